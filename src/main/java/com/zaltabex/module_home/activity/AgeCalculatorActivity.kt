/*
 * Lets the user pick a start date and shows the elapsed days, two year counts, an animal string
 * and a constellation worked out from it, keeping one AgeBean through DaoUtils. onCreate loads the
 * first stored bean, if there is one, into ageBean and startTime. initTime then either fills the
 * views with today's defaults or recomputes from the saved date. pickDay changes only startTime
 * and the bean's date fields. calc refreshes the results and ageBean.age, and the calculate button
 * runs it before inserting or updating the bean.
 */
package com.zaltabex.module_home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.AgeBean
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_home.R
import com.zaltabex.module_home.util.LunarUtil
import com.zaltabex.module_home.util.TimeUtil

import java.util.Calendar
import java.util.Date

class AgeCalculatorActivity : BaseActivity() {
    /**
     * Epoch milliseconds of the chosen start date; calc subtracts it from endTime, so it must be
     * set before any calc.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var list: List<AgeBean>? = null
    /**
     * Assigned in onCreate before initTime or any listener runs, so the later !! reads find it
     * set.
     */
    private var ageBean: AgeBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_module_activity_age_calculator)
        MyStatusBarUtils.setStatusBar(this,"#F3F4FB")
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        list = DaoUtils.getAgeManager().queryAll(AgeBean::class.java)
        // Only the first stored record is used; any others returned by queryAll are ignored here.
        if (list!!.isNotEmpty()) {
            ageBean = list!!.get(0)
            startTime = ageBean!!.sTime
            var startTimeTv = findViewById<TextView>(R.id.tvStartTime)
            startTimeTv.text = ageBean!!.startTime
        } else {
            ageBean = AgeBean()
        }

        initTime()
        findViewById<ConstraintLayout>(R.id.clStartTime).setOnClickListener {
            pickDay()
        }

        findViewById<TextView>(R.id.btnClear).setOnClickListener {
            initTime()
        }
        findViewById<TextView>(R.id.btnCalc).setOnClickListener {
            // calc runs first so the bean carries the fresh age before it is written; a null id
            // sends it to insertData, otherwise to updateData.
            calc()
            if (ageBean!!.id == null) {

                DaoUtils.getAgeManager().insertData(ageBean)
            } else {

                DaoUtils.getAgeManager().updateData(ageBean)
            }

        }

    }

    private fun calc() {

        val calendar = Calendar.getInstance()
        endTime = calendar.timeInMillis
        val day: Long = TimeUtil.getDay(endTime - startTime)
        var dayTv = findViewById<TextView>(R.id.tvDay)
        dayTv.text = day.toString()
        val year: Long = TimeUtil.getYear(endTime - startTime)
        var xuSuiTv = findViewById<TextView>(R.id.tvXuSui)
        // tvXuSui shows one more than the year count: if getYear returns 3, it shows 4 while
        // tvZhouSui shows 3.
        xuSuiTv.text = (year + 1).toString()
        var zhousuiTv = findViewById<TextView>(R.id.tvZhouSui)
        zhousuiTv.text = year.toString()
        var tvShuXiang = findViewById<TextView>(R.id.tvShuXiang)
        tvShuXiang.text = LunarUtil.getAnimalString(this, startTime)
        // The calendar is moved back to the start date so the month and day given for the
        // constellation come from it, not from now; the zero-based MONTH is passed as it is.
        calendar.timeInMillis = startTime
        var tvXingZuo = findViewById<TextView>(R.id.tvXingZuo)
        tvXingZuo.text = LunarUtil.getConstellation(this, calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
        ageBean!!.age = year.toInt()
    }

    private fun initTime() {
        // A bean with no id gets today's date and zeroed results; a saved bean is recomputed
        // instead, so for it the clear button only refreshes the figures.
        if (ageBean!!.id == null) {
            val calendar = Calendar.getInstance()
            startTime = calendar.timeInMillis
            endTime = calendar.timeInMillis
            // %s adds no zero padding and MONTH is zero-based, so 5 March 2020 (MONTH 2) becomes
            // 2020-3-5.
            val startTimeStr = String.format(
                "%s-%s-%s",
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH]
            )
            var startTimeTv = findViewById<TextView>(R.id.tvStartTime)
            startTimeTv.text = startTimeStr
            val zero = getString(R.string.app_module_zero)
            var xuSuiTv = findViewById<TextView>(R.id.tvXuSui)
            xuSuiTv.text = "1"
            var zhousuiTv = findViewById<TextView>(R.id.tvZhouSui)
            zhousuiTv.text = zero
            var tvShuXiang = findViewById<TextView>(R.id.tvShuXiang)
            tvShuXiang.text = LunarUtil.getAnimalString(this, startTime)
            var tvXingZuo = findViewById<TextView>(R.id.tvXingZuo)
            tvXingZuo.text = LunarUtil.getConstellation(this, calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
            var dayTv = findViewById<TextView>(R.id.tvDay)
            dayTv.text = zero
        } else {
            calc()
        }
    }

    private fun pickDay() {
        // The picker shows only the year, month and day wheels, as set by the first three true
        // flags; its callback checks and stores the chosen date.
        TimePickerBuilder(this) { date: Date?, v: View? ->
            LogUtils.d("date:" + date)
            val startCal = Calendar.getInstance()
            // A date later than now shows a toast and returns, leaving startTime and the bean
            // unchanged.
            if (date!!.time > System.currentTimeMillis()) {
                ToastUtils.showShort("起始时间不能大于当前时间")
                return@TimePickerBuilder
            }
            startCal.time = date
            var startTimeTv = findViewById<TextView>(R.id.tvStartTime)
            startTimeTv.text = String.format(
                "%s-%s-%s",
                startCal[Calendar.YEAR],
                startCal[Calendar.MONTH] + 1,
                startCal[Calendar.DAY_OF_MONTH]
            )

            // The new date is kept in memory only; it reaches the database when the calculate
            // button saves the bean.
            startTime = date.time
            ageBean!!.sTime = date.time
            ageBean!!.startTime = String.format(
                "%s-%s-%s",
                startCal[Calendar.YEAR],
                startCal[Calendar.MONTH] + 1,
                startCal[Calendar.DAY_OF_MONTH]
            )
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.app_module_year),
                getString(R.string.app_module_month),
                getString(R.string.app_module_ri),
                getString(R.string.app_module_hour),
                getString(R.string.app_module_minute),
                getString(R.string.app_module_second)
            )
            .setTitleText(getString(R.string.app_module_start_time))
            .setContentTextSize(20)
            .setSubmitText(getString(R.string.app_module_complete))
            .setCancelColor(resources.getColor(R.color.app_module_color808080))
            .setSubmitColor(resources.getColor(R.color.app_module_color5AB4C7))
            .setTextColorCenter(resources.getColor(R.color.app_module_color4D4D4D))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(resources.getColor(R.color.app_module_colorF7F7F7))
            .setLineSpacingMultiplier(2.0f)
            .build().show()
    }
}
