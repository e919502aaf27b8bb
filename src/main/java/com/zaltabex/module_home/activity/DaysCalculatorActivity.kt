/*
 * Shows a screen where the user picks a start date and an end date, works out the days between
 * them and stores the result as a `DayBean` through the `DaoUtils` day manager. On open,
 * `onCreate` takes the first stored record if there is one, or starts a fresh bean. Each picker
 * writes the chosen date into both the shared `startTime`/`endTime` fields and the bean. The
 * calculate button then shows the difference and inserts or updates the bean. `initTime` and
 * `pickDay` change the same fields and bean, so any saved row holds whatever they last set.
 */
package com.zaltabex.module_home.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.DayBean
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_home.R
import com.zaltabex.module_home.util.TimeUtil
import java.util.Calendar

class DaysCalculatorActivity : BaseActivity() {
    /**
     * Epoch milliseconds of the chosen start. It is kept equal to `dayBean.sTime` by `initTime`
     * and `pickDay`, and the calculate button subtracts it from `endTime`.
     */
    private var startTime = 0L
    private var endTime = 0L
    private lateinit var list: List<DayBean>
    /**
     * The one record this screen edits. A null `id` means it is not yet stored, which makes the
     * calculate button insert rather than update, and makes `initTime` reset to today instead of
     * reloading.
     */
    private lateinit var dayBean: DayBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_module_activity_days_calculator)
        MyStatusBarUtils.setStatusBar(this, "#F3F4FB")
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        // Only element 0 of the result is used; any further rows are ignored by this screen.
        list = DaoUtils.getDayManager().queryAll(DayBean::class.java)
        if (list.isNotEmpty()) {
            dayBean = list[0]
            findViewById<TextView>(R.id.tvStartTime).text = dayBean.startTime
            findViewById<TextView>(R.id.tvEndTime).text = dayBean.endTime
            findViewById<TextView>(R.id.tvDiffDays).text = dayBean.diffDay.toString()
            startTime = dayBean.sTime
            endTime = dayBean.eTime
        } else {
            dayBean = DayBean()
        }
        findViewById<ConstraintLayout>(R.id.clStartTime)
            .setOnClickListener {
                pickDay(
                    true,
                    findViewById<TextView>(R.id.tvStartTime),
                    getString(R.string.app_module_start_time)
                )
            }
        findViewById<ConstraintLayout>(R.id.clEndTime)
            .setOnClickListener {
                pickDay(
                    false,
                    findViewById<TextView>(R.id.tvEndTime),
                    getString(R.string.app_module_end_time)
                )
            }

        // This runs after the bean is chosen above. For a stored bean it queries the database
        // again and shows the same values. For a new bean it fills in today's date.
        initTime()

        findViewById<TextView>(R.id.btnClear)
            .setOnClickListener { initTime() }
        findViewById<TextView>(R.id.btnCalc)
            .setOnClickListener {
                // The two values come from the pickers or from `initTime`. If the end date is
                // before the start date, `diffTime` is negative and is passed to `TimeUtil.getDay`
                // as it is.
                val diffTime = endTime - startTime
                findViewById<TextView>(R.id.tvDiffDays).text = TimeUtil.getDay(diffTime).toString()
                // Only `diffDay` is set here. The date strings and millisecond fields were already
                // written into the bean by `pickDay` or `initTime`, so this save stores them too.
                dayBean.diffDay = TimeUtil.getDay(diffTime).toInt()
                if (dayBean.id == null) //insert
                    DaoUtils.getDayManager().insertData(dayBean)
                else DaoUtils.getDayManager().updateData(dayBean) //update
            }
        val strArray = resources.getStringArray(R.array.color_random_string_array)
        strArray.shuffle()
    }

    /**
     * Resets to today only for an unsaved record; a saved record is reloaded and shown again with
     * its stored values.
     */
    private fun initTime() {
        if (dayBean.id == null) {
            val instance = Calendar.getInstance()
            // Start and end get the same instant, so calculating right away gives a difference of
            // zero.
            startTime = instance.timeInMillis
            endTime = instance.timeInMillis
            // `Calendar` months are zero-based, hence the +1, and no zero padding is added: month
            // index 2 with day 5 gives "…-3-5".
            val s = String.format(
                "%s-%s-%s"
                , instance[Calendar.YEAR]
                , instance[Calendar.MONTH] + 1
                , instance[Calendar.DAY_OF_MONTH]
            )
            findViewById<TextView>(R.id.tvStartTime).text = s
            findViewById<TextView>(R.id.tvEndTime).text = s
            findViewById<TextView>(R.id.tvDiffDays).text = getString(R.string.app_module_zero)
            dayBean.startTime = s
            dayBean.endTime = s
            dayBean.diffDay = 0
            dayBean.sTime = startTime
            dayBean.eTime = endTime
        } else {
            // The bean is replaced by the stored row, so picker changes that were not saved are
            // dropped. Pressing clear on a saved record therefore goes back to its last saved
            // values rather than to today.
            dayBean = DaoUtils.getDayManager().queryAll(DayBean::class.java)[0]
            startTime = dayBean.sTime
            endTime = dayBean.eTime
            findViewById<TextView>(R.id.tvStartTime).text = dayBean.startTime
            findViewById<TextView>(R.id.tvEndTime).text = dayBean.endTime
            findViewById<TextView>(R.id.tvDiffDays).text = dayBean.diffDay.toString()
        }
    }

    private fun pickDay(isStartTime: Boolean, dayView: TextView, title: String) {
        // The lambda runs when the user confirms a date. It formats the date the same way as
        // `initTime` and writes it into the given `TextView`.
        val pvTime = TimePickerBuilder(this) { date, _ ->
            //选中事件回调
            LogUtils.d("date:$date")
            val instance = Calendar.getInstance()
            instance.time = date
            val s = String.format(
                "%s-%s-%s"
                , instance[Calendar.YEAR]
                , instance[Calendar.MONTH] + 1
                , instance[Calendar.DAY_OF_MONTH]
            )
            dayView.text = s
            // `isStartTime` picks which millisecond field and which date string are updated. The
            // `TextView` passed in is updated in either case.
            if (isStartTime) {
                startTime = date.time
                dayBean.sTime = date.time
                dayBean.startTime = String.format(
                    "%s-%s-%s"
                    , instance[Calendar.YEAR]
                    , instance[Calendar.MONTH] + 1
                    , instance[Calendar.DAY_OF_MONTH]
                )
            } else {
                endTime = date.time
                dayBean.eTime = date.time
                dayBean.endTime = String.format(
                    "%s-%s-%s"
                    , instance[Calendar.YEAR]
                    , instance[Calendar.MONTH] + 1
                    , instance[Calendar.DAY_OF_MONTH]
                )
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false)) //年月的显示--true显示false不显示
            .setLabel(
                getString(R.string.app_module_year), getString(R.string.app_module_month), getString(
                    R.string.app_module_ri
                ), getString(R.string.app_module_hour), getString(R.string.app_module_minute), getString(
                    R.string.app_module_second
                )
            ) //年月日时分秒的单位
            .setTitleText(title)
            .setContentTextSize(20) //设置字体大小
            .setSubmitText(getString(R.string.app_module_complete))//确认按钮文字
            .setCancelColor(resources.getColor(R.color.app_module_color808080))
            .setSubmitColor(resources.getColor(R.color.app_module_color5AB4C7))
            .setTextColorCenter(resources.getColor(R.color.app_module_color4D4D4D)) //设置中间字体的颜色
            .setTitleBgColor(-0x1) //标题的背景颜色white
            .setBgColor(resources.getColor(R.color.app_module_colorF7F7F7)) //滚轮背景颜色
            .setLineSpacingMultiplier(2f) //设置两横线之间的间隔倍数
            .build()
        // A new picker is built and shown on every click; nothing keeps it after that.
        pvTime.show()
    }
}
