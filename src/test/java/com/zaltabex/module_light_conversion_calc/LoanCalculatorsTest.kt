/*
 * Robolectric tests for the loan forms of LightConversionActivity and their result screens. Each
 * test fills a form for one loan type, presses its start button, and checks that an empty or bare
 * "." amount stops it with a dialog or a toast. It then takes the intent the form started and
 * builds the result activity from it. The result texts are checked against worked amounts. Amounts
 * are typed in units of 10,000 yuan, so "100" is 1,000,000 yuan.
 */
package com.zaltabex.module_light_conversion_calc

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.zaltabex.libbasecoreui.PublicFunctionTest.Companion.latestToastText
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import com.zaltabex.module_light_conversion_calc.fragment.loan.ResultActivity
import com.zaltabex.module_light_conversion_calc.fragment.loan.ResultCombinationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoanCalculatorsTest {

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.years(id: Int, years: Int) {
        ShadowLooper.idleMainLooper() // lays the spinner out, so that it has a selected view
        // The spinner's first entry is one year, so 30 years is index 29.
        findViewById<Spinner>(id).setSelection(years - 1)
        ShadowLooper.idleMainLooper()
    }

    /** Taps the view, then waits a second as a person would before the next tap. */
    private fun Activity.press(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private inline fun <reified T : Activity> Activity.result(): T {
        // Takes the intent the form started, checks its target class, and builds that activity
        // from the same intent, so the result screen works from the extras the form put in it.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun assertEmptyAmountDialog(form: Activity) {
        // An empty or zero amount must stop the form with this dialog and start nothing.
        assertEquals("贷款金额不能为0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(shadowOf(form).nextStartedActivity)
    }

    /** The commercial form with 1,000,000 yuan over 30 years at 4.9 %. */
    private fun commercialForm(): LightConversionActivity {
        val form = openLightConversion(FuncType.FUNCTYPE_BUSINESS_LOAN)
        form.press(R.id.tvCommercialStart)
        assertEmptyAmountDialog(form)
        // A bare point counts as a zero amount, just as an empty field does.
        form.type(R.id.etLoansMoney, ".")
        form.press(R.id.tvCommercialStart)
        assertEmptyAmountDialog(form)
        form.type(R.id.etLoansMoney, "100")
        form.years(R.id.spinnerCommercialYear, 30)
        form.type(R.id.etLPR, "4.9")
        return form
    }

    @Test
    fun commercialLoanByEqualInstalments() {
        val form = commercialForm()
        form.press(R.id.tvCommercialStart)
        val result = form.result<ResultActivity>()
        // 1,000,000 at 4.9 %/12 per month over 360 months gives 5,307.27 a month; 360 unrounded
        // payments make 1,910,616.19, of which 910,616.19 is interest.
        assertEquals("5,307.27", result.text(R.id.tvMonthlyPayment))
        assertEquals("910,616.19", result.text(R.id.tvTotalInterest))
        assertEquals("1,910,616.19", result.text(R.id.tvTotalRepayment))
        // The early-repayment block stays hidden for a plain loan.
        assertEquals(View.GONE, result.findViewById<View>(R.id.llEarly).visibility)
    }

    @Test
    fun equalPrincipalShowsTheFirstMonthAndTheMonthlyDecrease() {
        val form = commercialForm()
        form.findViewById<RadioButton>(R.id.rbLoanPrincipal).isChecked = true
        form.press(R.id.tvCommercialStart)
        val result = form.result<ResultActivity>()
        // Principal falls by 1,000,000/360 = 2,777.78 each month; the first month adds 4,083.33
        // interest, making 6,861.11, and each later payment is 2,777.78 × 0.049/12 = 11.34
        // smaller.
        assertEquals("6,861.11", result.text(R.id.tvMonthlyPayment))
        assertEquals("11.34", result.text(R.id.tvMonthlyDecrease))
        // Interest is 4,083.33 × 361/2 = 737,041.67 over the whole term.
        assertEquals("737,041.67", result.text(R.id.tvTotalInterest))
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the + 1; the last of 360 payments falls 359 months
        // after the first.
        assertEquals("${now[Calendar.YEAR]}年${now[Calendar.MONTH] + 1}月", result.text(R.id.tvFirstMonth))
        val last = now.apply { add(Calendar.MONTH, 359) }
        assertEquals("${last[Calendar.YEAR]}年${last[Calendar.MONTH] + 1}月", result.text(R.id.tvLastMonth))
    }

    @Test
    fun aHouseOfTwentyMillionGivesItsLoanAsAPlainNumber() {
        val form = openLightConversion(FuncType.FUNCTYPE_BUSINESS_LOAN)
        form.findViewById<RadioButton>(R.id.rbHoansHouse).isChecked = true
        form.type(R.id.etAccumulationHouseArea, "200")
        form.type(R.id.etAccumulationHouseMoney, "100000")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // 200 m² at 100,000 each is 20,000,000; the loan field shows 90 % of it, 1,800 in units of
        // 10,000, as plain digits.
        assertEquals("1800.00", form.text(R.id.etAccumulationHouseLoansPrices))
        form.press(R.id.tvCommercialStart)
        assertEquals("18,000,000.00", form.result<ResultActivity>().text(R.id.tvLoanTotal))
    }

    @Test
    fun providentFundLoan() {
        val form = openLightConversion(FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN)
        form.press(R.id.tvAccumulationStart)
        assertEmptyAmountDialog(form)
        form.type(R.id.etAccumulationMoney, ".")
        form.press(R.id.tvAccumulationStart)
        assertEmptyAmountDialog(form)

        form.type(R.id.etAccumulationMoney, "50")
        form.years(R.id.spinnerAccumulationYear, 20)
        // A bare point leaves the rate empty, so 500,000 over 240 months at the default 4.48 %
        // gives 3,157.85 a month.
        form.type(R.id.etLPR, ".") // no rate: the default 4.48 %
        form.press(R.id.tvAccumulationStart)
        assertEquals("3,157.85", form.result<ResultActivity>().text(R.id.tvMonthlyPayment))
        form.type(R.id.etLPR, "3.25")
        form.press(R.id.tvAccumulationStart)
        val result = form.result<ResultActivity>()
        assertEquals("2,835.98", result.text(R.id.tvMonthlyPayment))
        // At 3.25 %, 240 payments of 2,835.98 total about 680,635, so the interest is 180,634.91.
        assertEquals("180,634.91", result.text(R.id.tvTotalInterest))
    }

    @Test
    fun combinedLoanAddsUpItsTwoParts() {
        val form = openLightConversion(FuncType.FUNCTYPE_PORTFOLIO_LOAN)
        form.type(R.id.etCommercialLoan, "100")
        // A commercial part alone is not enough: an empty provident-fund part stops the form with
        // the same dialog.
        form.press(R.id.tvSyndicatedStart)
        assertEmptyAmountDialog(form)
        form.type(R.id.etAccumulationFundMoney, ".")
        form.press(R.id.tvSyndicatedStart)
        assertEmptyAmountDialog(form)

        form.type(R.id.etCommercialLoanRate, "4.9")
        form.type(R.id.etAccumulationFundMoney, "50")
        form.type(R.id.etAccumulationFundRate, "3.25")
        form.years(R.id.spinnerSyndicationYear, 30)
        form.press(R.id.tvSyndicatedStart)
        val result = form.result<ResultCombinationActivity>()
        assertEquals("1,500,000.00", result.text(R.id.tvLoanTotal))
        // The monthly payment is the 5,307.27 of the commercial part plus 2,176.03 for 500,000 at
        // 3.25 % over 30 years, and the interest is 910,616.19 + 283,371.38.
        assertEquals("7,483.30", result.text(R.id.tvMonthlyPayment))
        assertEquals("1,193,987.57", result.text(R.id.tvTotalInterest))
    }

    private fun earlyRepaymentForm(): LightConversionActivity {
        val form = openLightConversion(FuncType.FUNCTYPE_REPAY_THE_LOAN_EARLY)
        form.press(R.id.tvCommercialStart)
        // This form warns with a toast rather than the dialog the other forms use.
        assertEquals("请输入贷款金额", latestToastText())
        form.type(R.id.etLoansMoney, ".")
        form.press(R.id.tvCommercialStart)
        assertNull(shadowOf(form).nextStartedActivity)
        form.type(R.id.etLoansMoney, "100")
        form.years(R.id.spinnerCommercialYear, 30)
        form.type(R.id.etLPR, "4.9")
        // the early repayment a year after the first one (this month)
        form.press(R.id.tvRepaymentTime1)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val inAYear = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }
        // Calendar months and DatePickerDialog months are both zero-based, so the month is passed
        // on without the - 1 that LocalDate needs.
        picker.updateDate(inAYear[Calendar.YEAR], inAYear[Calendar.MONTH], 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        return form
    }

    @Test
    fun earlyRepaymentOfAllThatIsOwed() {
        val form = earlyRepaymentForm()
        form.press(R.id.tvCommercialStart)
        val result = form.result<ResultActivity>()
        assertEquals("5,307.27", result.text(R.id.tvMonthlyPayment))
        // Twelve payments before the early repayment come to 63,687.21, and 984,978.41 of
        // principal is still owed.
        assertEquals("63,687.21", result.text(R.id.tvPaidBefore))
        assertEquals("984,978.41", result.text(R.id.tvEarlyAmount))
        // The saved interest is the 910,616.19 total less roughly 48,666 already paid in the first
        // twelve months.
        assertEquals("861,950.58", result.text(R.id.tvSavedInterest))
        assertEquals(View.GONE, result.findViewById<View>(R.id.llNewMonthly).visibility)
    }

    @Test
    fun earlyRepaymentOfPartOfTheLoanLowersTheMonthlyPayment() {
        val form = earlyRepaymentForm()
        form.findViewById<RadioButton>(R.id.rbHoansHouse).isChecked = true
        form.press(R.id.tvCommercialStart)
        // The partial option needs its own amount; empty and "." both start nothing.
        assertEquals("请输入提前还款金额", latestToastText())
        assertNull(shadowOf(form).nextStartedActivity)
        form.type(R.id.etLoansMoney2, ".")
        form.press(R.id.tvCommercialStart)
        assertNull(shadowOf(form).nextStartedActivity)

        form.type(R.id.etLoansMoney2, "20")
        form.press(R.id.tvCommercialStart)
        val result = form.result<ResultActivity>()
        assertEquals("200,000.00", result.text(R.id.tvEarlyAmount))
        // The term is kept, so the payment scales with what is owed: 5,307.27 × 784,978.41 /
        // 984,978.41 = 4,229.63.
        assertEquals("4,229.63", result.text(R.id.tvNewMonthly))
        // 348 months at 4,229.63 rather than 5,307.27 save about 375,019, less the 200,000 paid
        // now, which leaves 175,019.18.
        assertEquals("175,019.18", result.text(R.id.tvSavedInterest))
    }
}
