/*
 * Robolectric tests for the home module's three date calculators and its loan card. Each test
 * picks dates through the real date-picker dialogs, presses the calculate and clear buttons, and
 * checks the result texts. It then reads the saved rows from DaoUtils and checks the matching home
 * card in a bare FragmentActivity. Each click is followed by idling the main looper, so posted
 * work has run before anything is read.
 */
package com.zaltabex.module_home

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.AgeBean
import com.zaltabex.lib_data.entity.db.DateBean
import com.zaltabex.lib_data.entity.db.DayBean
import com.zaltabex.libbasecoreui.PublicFunctionTest.Companion.latestToastText
import com.zaltabex.module_home.activity.AgeCalculatorActivity
import com.zaltabex.module_home.activity.DateCalculatorActivity
import com.zaltabex.module_home.activity.DaysCalculatorActivity
import com.zaltabex.module_home.fragment.AgeFragment
import com.zaltabex.module_home.fragment.DateFragment
import com.zaltabex.module_home.fragment.DayFragment
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks the view and then runs everything queued on the main looper, so handlers and layout
     * changes the click posts are done before the caller reads any view.
     */
    private fun Activity.press(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Opens the date picker behind [id] and picks the day. */
    private fun Activity.pick(id: Int, day: LocalDate) {
        press(id)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based while LocalDate.monthValue runs 1 to 12, so May
        // 15 is set as month 4.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Shows the home card in an activity, as the home tab does, and returns its text. */
    private fun cardText(card: Fragment, id: Int): String {
        // A plain FragmentActivity is enough to host a card; commitNow adds the fragment
        // synchronously, so requireView does not throw when it is read just below.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        return card.requireView().findViewById<TextView>(id).text.toString()
    }

    @Test
    fun ageOfABirthDateIsSavedOnceAndShownOnItsCard() {
        val birth = LocalDate.of(1990, 5, 15)
        val screen = Robolectric.buildActivity(AgeCalculatorActivity::class.java).setup().get()
        // Tomorrow is rejected with a toast before the real birth date is picked.
        screen.pick(R.id.clStartTime, LocalDate.now().plusDays(1))
        assertEquals("起始时间不能大于当前时间", latestToastText())
        screen.pick(R.id.clStartTime, birth)
        // The shown date has no zero padding: 1990-05-15 prints as 1990-5-15.
        assertEquals("1990-5-15", screen.text(R.id.tvStartTime))
        screen.press(R.id.btnCalc)

        // ChronoUnit.YEARS counts only whole years, so the age drops by one until the birthday of
        // the current year has passed.
        val fullYears = ChronoUnit.YEARS.between(birth, LocalDate.now())
        assertEquals(ChronoUnit.DAYS.between(birth, LocalDate.now()).toString(), screen.text(R.id.tvDay))
        assertEquals(fullYears.toString(), screen.text(R.id.tvZhouSui))
        // The second age shown is always one more than the whole years.
        assertEquals((fullYears + 1).toString(), screen.text(R.id.tvXuSui))
        // 1990 is a Horse year in the Chinese zodiac, and May 15 falls under Taurus.
        assertEquals("马", screen.text(R.id.tvShuXiang))
        assertEquals("金牛座", screen.text(R.id.tvXingZuo))

        // A second calculation with the same birth date must not add a second row; the size check
        // below depends on it.
        screen.press(R.id.btnCalc)
        val rows = DaoUtils.getAgeManager().queryAll(AgeBean::class.java)
        assertEquals(1, rows.size)
        assertEquals(fullYears.toInt(), rows[0].age)
        assertEquals(fullYears.toString(), cardText(AgeFragment(), R.id.tv_age))
    }

    @Test
    fun aStartDatePlusDaysGivesTheEndDateItsWeekdayAndTheDays() {
        val screen = Robolectric.buildActivity(DateCalculatorActivity::class.java).setup().get()
        screen.pick(R.id.clStartTime, LocalDate.of(2024, 1, 31))
        // An empty day count must leave the end date equal to the start date.
        screen.findViewById<EditText>(R.id.edtDiffDay).setText("")
        screen.press(R.id.btnCalc)
        assertEquals("2024-1-31", screen.text(R.id.tvEndTime))
        screen.findViewById<EditText>(R.id.edtDiffDay).setText("30")
        screen.press(R.id.btnCalc)
        // 2024 is a leap year: Jan 31 plus 29 days is Feb 29, and plus 30 is Mar 1, a Friday.
        assertEquals("2024-3-1", screen.text(R.id.tvEndTime))
        assertEquals("星期五", screen.text(R.id.tvWeek))
        val list = screen.findViewById<RecyclerView>(R.id.rclDate)
        // The list holds the start day plus one row per day, so 30 days gives 31 rows.
        assertEquals(31, list.adapter!!.itemCount)
        // the last row, and only it, has the rounded bottom
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds the last two rows by hand into fresh holders, because Robolectric does not lay the
        // list out, and reads the drawable each background was inflated from.
        val rowBackgrounds = listOf(29, 30).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            shadowOf(holder.itemView.findViewById<View>(R.id.itemConstraintLayout).background).createdFromResId
        }
        assertEquals(listOf(R.drawable.app_module_bg_w, R.drawable.app_module_bottom_round10_w), rowBackgrounds)

        screen.findViewById<EditText>(R.id.edtDiffDay).setText("-31")
        screen.press(R.id.btnCalc)
        // Going back 31 days from Jan 31, 2024 lands on Dec 31, 2023, and the list then has 32
        // rows.
        assertEquals("2023-12-31", screen.text(R.id.tvEndTime))
        assertEquals(32, list.adapter!!.itemCount)
        // clearing brings back what was saved, not a date picked since
        screen.pick(R.id.clStartTime, LocalDate.of(2025, 1, 1))
        screen.press(R.id.btnClear)
        assertEquals("2024-1-31", screen.text(R.id.tvStartTime))

        // Three calculations ran, yet only one row exists, and it holds the last one: -31 days.
        val rows = DaoUtils.getDateManager().queryAll(DateBean::class.java)
        assertEquals(1, rows.size)
        assertEquals(-31, rows[0].diffDays)
        // The date card shows only month and day of the saved end date, 12/31.
        assertEquals("12/31", cardText(DateFragment(), R.id.tv_date))
    }

    @Test
    fun theWorkdayExtraGivesTheWorkdayLook() {
        // The WORKDAY extra must be set before the activity is built, because it changes the title
        // and hides the day list.
        val intent = Intent(RuntimeEnvironment.getApplication(), DateCalculatorActivity::class.java)
            .putExtra(DateCalculatorActivity.WORKDAY, true)
        val screen = Robolectric.buildActivity(DateCalculatorActivity::class.java, intent).setup().get()
        assertEquals("工作日计算", screen.text(R.id.tvTitle))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rclDate).visibility)
    }

    @Test
    fun theDaysBetweenTwoDatesAreSavedOnceAndShownOnTheirCard() {
        val screen = Robolectric.buildActivity(DaysCalculatorActivity::class.java).setup().get()
        screen.pick(R.id.clStartTime, LocalDate.of(2024, 1, 1))
        screen.pick(R.id.clEndTime, LocalDate.of(2024, 3, 1))
        screen.press(R.id.btnCalc)
        // Jan 1 to Mar 1, 2024 is 31 + 29 = 60 days.
        assertEquals("60", screen.text(R.id.tvDiffDays))
        screen.pick(R.id.clEndTime, LocalDate.of(2024, 1, 11))
        screen.press(R.id.btnCalc)
        assertEquals("10", screen.text(R.id.tvDiffDays))
        // May 1 is picked but never calculated, so clearing must bring back the Jan 11 end date
        // that was last calculated.
        screen.pick(R.id.clEndTime, LocalDate.of(2024, 5, 1))
        screen.press(R.id.btnClear)
        assertEquals("2024-1-11", screen.text(R.id.tvEndTime))
        screen.press(R.id.btnCalc)
        assertEquals("10", screen.text(R.id.tvDiffDays))

        // The single row holds the last calculated end date, so the card shows 10.
        val rows = DaoUtils.getDayManager().queryAll(DayBean::class.java)
        assertEquals(1, rows.size)
        assertEquals("2024-1-11", rows[0].endTime)
        assertEquals("10", cardText(DayFragment(), R.id.tv_day))
    }

    @Test
    fun eachLoanImageStartsItsCalculator() {
        val app = RuntimeEnvironment.getApplication()
        // Maps each loan image to the FuncType whose name the started activity must carry as its
        // extra.
        val expected = mapOf(
            R.id.iv_shangye to FuncType.FUNCTYPE_BUSINESS_LOAN,
            R.id.iv_gongjijin to FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN,
            R.id.iv_zuhe to FuncType.FUNCTYPE_PORTFOLIO_LOAN
        )
        val loan = LoanFragment()
        // Hosts the loan fragment so that its view exists; the returned text is not used.
        cardText(loan, R.id.tv)
        for ((image, type) in expected) {
            loan.requireView().findViewById<View>(image).performClick()
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own click.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(LightConversionActivity::class.java.name, started.component!!.className)
            assertEquals(type.name, started.getStringExtra(LightConversionActivity.FUNC_TYPE))
        }
        // No intent remains, so each of the three clicks started exactly one activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
