/*
 * Works out the date reached by adding a typed number of days to a chosen start date, lists every
 * day the calculation returns, and keeps one DateBean record in the database. onCreate loads the
 * first stored record or a new empty one, sets up the list adapter and the handlers, then calls
 * initTime. pickDay changes the start date, calc rebuilds the end date and the list, and btnClear
 * calls initTime. All of them share startTime, endTime and dateBean. The record is written to the
 * database only when btnCalc is pressed; other changes stay in memory.
 */
package com.zaltabex.module_home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.DateBean
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.invisible
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_light_conversion_calc.RecyclerAdapter
import com.zaltabex.module_light_conversion_calc.deployAdapter
import com.zaltabex.module_home.util.TimeUtil
import com.zaltabex.module_home.util.getWeek
import java.util.Calendar
import com.zaltabex.module_home.R

class DateCalculatorActivity : BaseActivity() {
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var dateBean: DateBean? = null

    /**
     * Read lazily from the WORKDAY extra and false when the extra is absent. When true, onCreate
     * hides the work-day group and the date list, and swaps the title and label texts.
     */
    private val isWorkDay by lazy {
        intent.getBooleanExtra(WORKDAY, false)
    }

    companion object {
        val WORKDAY = "work_day"
    }

    private lateinit var rclDateAdapter: RecyclerAdapter<Long>

    /**
     * Holds every stored DateBean, but only the first one is used.
     */
    private var list: List<DateBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_module_activity_date_calculator)
        val activity = this
        this.list = DaoUtils.getDateManager().queryAll(DateBean::class.java)
        // With no stored record, dateBean is a new DateBean with a null id, which sends initTime
        // down its reset branch.
        list!!.let {
            if (it.isNotEmpty()) {
                dateBean = it[0]
                findViewById<TextView>(R.id.tvStartTime).text = (dateBean?.startTime)
                findViewById<TextView>(R.id.tvEndTime).text = (dateBean?.endTime)
                findViewById<EditText>(R.id.edtDiffDay).setText((dateBean?.diffDays).toString())
                startTime = dateBean?.sTime ?:0
                endTime = dateBean?.eTime ?:0
            } else {
                dateBean = DateBean()
            }
        }
        MyStatusBarUtils.setStatusBar(activity, "#F3F4FB")
        if (isWorkDay) {
            findViewById<Group>(R.id.groupWorkDay).hide()
            findViewById<RecyclerView>(R.id.rclDate).hide()
            findViewById<TextView>(R.id.tvTitle).text = (getString(R.string.app_module_workday_calc))
            findViewById<TextView>(R.id.textView).text = (getString(R.string.app_module_workday))
            findViewById<View>(R.id.viewLine).invisible()
            findViewById<ConstraintLayout>(R.id.constraintLayout2).setBackgroundResource(R.drawable.app_module_round10_w)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // This must run before initTime, because initTime and calc write to
        // rclDateAdapter.dataList and a lateinit read before assignment throws.
        rclDateAdapter =
            findViewById<RecyclerView>(R.id.rclDate).deployAdapter(R.layout.app_module_item_rcl_date) {
                onConvert { holder, item, index ->
                    LogUtils.d("item---$item")
                    val c = Calendar.getInstance()
                    c.timeInMillis = item

                    // The one-based position is zero-padded to two digits: index 0 shows "01",
                    // index 9 shows "10", and index 10 shows "11".
                    holder.convertView.findViewById<TextView>(R.id.itemTvNum).text = if (index + 1 < 10) {
                        "0${index + 1}"
                    } else {
                        (index + 1).toString()
                    }
                    holder.convertView.findViewById<TextView>(R.id.itemTvWeek).text =
                        activity.getWeek(c[Calendar.DAY_OF_WEEK])
                    // Calendar.MONTH is zero-based, hence the +1. Nothing is padded, so month
                    // index 0 with day 5 shows as "1" and "5".
                    holder.convertView.findViewById<TextView>(R.id.itemTvTime).text =
                        String.format(
                            "%s-%s-%s",
                            c[Calendar.YEAR],
                            c[Calendar.MONTH] + 1,
                            c[Calendar.DAY_OF_MONTH]
                        )

                    // The last item gets rounded bottom corners
                    if (index == (dataList?.size ?: 0) - 1) {
                        // The index is compared with the last position of dataList. An empty or
                        // null list gives -1, which no index matches.
                        holder.convertView.findViewById<ConstraintLayout>(R.id.itemConstraintLayout)
                            .setBackgroundResource(R.drawable.app_module_bottom_round10_w)
                    } else {
                        holder.convertView.findViewById<ConstraintLayout>(R.id.itemConstraintLayout)
                            .setBackgroundResource(R.drawable.app_module_bg_w)
                    }

                }
            }

        initTime()

        findViewById<ConstraintLayout>(R.id.clStartTime).setOnClickListener {
            activity.pickDay()
        }

        findViewById<TextView>(R.id.btnClear).setOnClickListener {
            activity.initTime()
        }


        // The keyboard's Done action recalculates and hides the keyboard, and returns true to
        // consume the event. Any other action returns false and keeps its default handling. This
        // path never saves to the database.
        findViewById<EditText>(R.id.edtDiffDay).setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                activity.calc()
                KeyboardUtils.hideSoftInput(activity)
                true
            } else {
                false
            }
        }

        findViewById<TextView>(R.id.btnCalc).setOnClickListener {
            activity.calc()
            // A bean with no id is inserted, and one with an id is updated. initTime later reloads
            // whichever record queryAll returns first.
            if (dateBean!!.id == null) {
                DaoUtils.getDateManager().insertData(dateBean)
            } else {
                DaoUtils.getDateManager().updateData(dateBean)
            }
        }

    }

    /**
     * A day-count field that holds no whole number, such as an empty one, counts as 0. The end
     * date is the last entry of the generated list, so that list must not be empty, or last()
     * throws.
     */
    private fun calc() {
        // The day count is parsed again here on each call, so whatever is in the field at that
        // moment is used.
        val startToEndDayList =
            TimeUtil.getStartToEndDayList(
                startTime,
                (findViewById<EditText>(R.id.edtDiffDay).text.toString().toIntOrNull() ?: 0)
            )
        val c = Calendar.getInstance()
        // The end date is read from the list's last entry, not from endTime, and endTime is left
        // unchanged.
        c.timeInMillis = startToEndDayList.last()
        findViewById<TextView>(R.id.tvEndTime).text =
            String.format("%s-%s-%s", c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])

        findViewById<TextView>(R.id.tvWeek).text = getWeek(c[Calendar.DAY_OF_WEEK])
        // The list is cleared before the new days are added, so no entries from an earlier run
        // remain.
        rclDateAdapter.dataList.clear()
        rclDateAdapter.dataList.addAll(startToEndDayList)
        rclDateAdapter.notifyDataSetChanged()

        // These updates stay in memory only. They reach the database when the btnCalc handler
        // saves dateBean after calling calc.
        dateBean!!.endTime = String.format(
            "%s-%s-%s",
            c[Calendar.YEAR],
            c[Calendar.MONTH] + 1,
            c[Calendar.DAY_OF_MONTH]
        )
        dateBean!!.eTime = startToEndDayList.last()
        dateBean!!.week =getWeek(c[Calendar.DAY_OF_WEEK])
        dateBean!!.diffDays = (findViewById<EditText>(R.id.edtDiffDay).text.toString().toIntOrNull() ?: 0)
    }



    /**
     * With no stored id, this resets everything to today with a difference of 0. Once a record has
     * an id, it instead reloads the saved values and rebuilds the list through calc, so btnClear
     * brings back the saved state rather than today.
     */
    private fun initTime() {
        // A null id means the record has never been saved, so the screen is reset to today.
        if (dateBean!!.id == null) {
            val c = Calendar.getInstance()
            // Both times keep the current time of day as well as the date, and later calculations
            // start from that instant.
            startTime = c.timeInMillis
            endTime = c.timeInMillis
            val date = String.format(
                "%s-%s-%s",
                c[Calendar.YEAR],
                c[Calendar.MONTH] + 1,
                c[Calendar.DAY_OF_MONTH]
            )

            findViewById<EditText>(R.id.edtDiffDay).setText(getString(R.string.app_module_zero))
            findViewById<TextView>(R.id.tvStartTime).text = (date)
            findViewById<TextView>(R.id.tvEndTime).text = (date)
            findViewById<TextView>(R.id.tvWeek).text = getWeek(c[Calendar.DAY_OF_WEEK])
            rclDateAdapter.dataList.clear()
            // Today is the list's only entry, which matches a difference of 0.
            rclDateAdapter.dataList.add(c.timeInMillis)
            rclDateAdapter.notifyDataSetChanged()

            dateBean!!.diffDays = 0
            dateBean!!.startTime = date
            dateBean!!.endTime = date
            dateBean!!.week = getWeek(c[Calendar.DAY_OF_WEEK])
            dateBean!!.sTime = startTime
            dateBean!!.eTime = endTime
        } else {
            // This replaces the in-memory bean with the first stored record and discards unsaved
            // changes made through pickDay or calc. calc then rebuilds the list from the stored
            // sTime and the diffDays just written into the field.
            dateBean = DaoUtils.getDateManager().queryAll(DateBean::class.java)[0]
            startTime = dateBean!!.sTime
            endTime = dateBean!!.eTime
            findViewById<TextView>(R.id.tvEndTime).text = dateBean!!.endTime
            findViewById<TextView>(R.id.tvStartTime).text = dateBean!!.startTime
            findViewById<TextView>(R.id.tvWeek).text = dateBean!!.week
            findViewById<EditText>(R.id.edtDiffDay).setText(dateBean!!.diffDays.toString())
            calc()
        }

    }

    /**
     * Opens a date picker. The type array shows only the year, month and day columns, with hour,
     * minute and second hidden.
     */
    private fun pickDay() {
        val activity = this
        TimePickerBuilder(
            this
        ) { date, v ->
            LogUtils.d("date:$date")
            val c = Calendar.getInstance()
            c.time = date
            findViewById<TextView>(R.id.tvStartTime).text =
                String.format("%s-%s-%s", c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])

            // Only the start values change here. The end date, weekday and list keep their old
            // values until calc runs through Done or btnCalc.
            activity.startTime = date.time
            dateBean!!.startTime = String.format("%s-%s-%s", c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
            // sTime takes the picker's own timestamp, so whatever time of day that Date carries
            // goes into later calculations.
            dateBean!!.sTime = date.time
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.app_module_year),
                getString(R.string.app_module_month),
                getString(R.string.app_module_ri),
                getString(R.string.app_module_hour),
                getString(R.string.app_module_minute),
                getString(R.string.app_module_second)
            ).setTitleText(getString(R.string.app_module_start_time)).setContentTextSize(20)
            .setSubmitText(getString(R.string.app_module_complete))
            .setCancelColor(resources.getColor(R.color.app_module_color808080))
            .setSubmitColor(resources.getColor(R.color.app_module_color5AB4C7))
            .setTextColorCenter(resources.getColor(R.color.app_module_color4D4D4D))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(resources.getColor(R.color.app_module_colorF7F7F7))
            .setLineSpacingMultiplier(2f).build().show()
    }
}
