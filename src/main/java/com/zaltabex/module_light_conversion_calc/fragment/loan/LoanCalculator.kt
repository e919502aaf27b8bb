package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zaltabex.module_light_conversion_calc.R
import java.text.DecimalFormat
import kotlin.math.pow

/**
 * A loan repaid monthly: principal in yuan, yearly rate in percent, months, method 0 equal
 * instalments (the same payment every month) or 1 equal principal (the same principal every
 * month plus the interest on what is still owed).
 */
class LoanCalculator(val principal: Double, yearRatePercent: Double, val months: Int, private val method: Int) {
    private val monthRate = yearRatePercent / 1200

    /** The payment of month [month], counted from 1. */
    fun payment(month: Int): Double = if (method == 0) {
        val growth = (1 + monthRate).pow(months)
        principal * monthRate * growth / (growth - 1)
    } else {
        principal / months + (principal - (month - 1) * principal / months) * monthRate
    }

    /** What the first [count] payments add up to. */
    fun paid(count: Int): Double = (1..count).sumOf { payment(it) }

    /** The principal still owed after the first [count] payments. */
    fun owedAfter(count: Int): Double = if (method == 0) {
        val growth = (1 + monthRate).pow(count)
        principal * growth - payment(1) * (growth - 1) / monthRate
    } else {
        principal - count * principal / months
    }

    /** How much less each equal-principal payment is than the one before; 0 for equal instalments. */
    val monthlyDecrease: Double get() = if (method == 0) 0.0 else principal / months * monthRate

    val totalRepayment: Double = paid(months)

    val totalInterest: Double = totalRepayment - principal
}

/** Money as the forms show it, e.g. 5,307.27. */
fun formatMoney(value: Double): String = DecimalFormat("#,##0.00").format(value)

/**
 * Fills the repayment rows of activity_loan_result: the first month's payment (with the monthly
 * decrease when there is one), total interest and repayment, and the first and last repayment
 * months. Amounts are in yuan.
 */
fun Activity.showRepayment(title: String, loanTotal: Double, firstPayment: Double, decrease: Double,
                           interest: Double, total: Double, firstYear: Int, firstMonth: Int, months: Int) {
    findViewById<TextView>(R.id.tvResultTitle).text = title
    findViewById<TextView>(R.id.tvLoanTotal).text = formatMoney(loanTotal)
    findViewById<TextView>(R.id.tvMonthlyPaymentLabel).text = if (decrease > 0) "首月月供（元）" else "每月月供（元）"
    findViewById<TextView>(R.id.tvMonthlyPayment).text = formatMoney(firstPayment)
    findViewById<View>(R.id.llMonthlyDecrease).visibility = if (decrease > 0) View.VISIBLE else View.GONE
    findViewById<TextView>(R.id.tvMonthlyDecrease).text = formatMoney(decrease)
    findViewById<TextView>(R.id.tvTotalInterest).text = formatMoney(interest)
    findViewById<TextView>(R.id.tvTotalRepayment).text = formatMoney(total)
    val first = firstYear * 12 + firstMonth - 1
    val last = first + months - 1
    findViewById<TextView>(R.id.tvFirstMonth).text = "${first / 12}年${first % 12 + 1}月"
    findViewById<TextView>(R.id.tvLastMonth).text = "${last / 12}年${last % 12 + 1}月"
}
