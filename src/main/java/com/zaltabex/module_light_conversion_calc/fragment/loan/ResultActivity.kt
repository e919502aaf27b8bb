/*
 * Computes a single loan's repayment from the intent extras and fills the shared result layout
 * through showRepayment. The rate, term, method and amount feed one LoanCalculator. When an early
 * repayment month is given, the same calculator gives what was paid and what is still owed at that
 * point. For a partial repayment, a second calculator covers the remaining months.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_light_conversion_calc.R
import kotlin.math.min

/**
 * The result of a commercial (loan 0), provident fund (1) or early-repaid (2) loan. With an
 * aheadTime above 0 it also shows the early repayment made that many months after the first
 * repayment: calculationMethod 0 repays all that is owed, 1 repays prepaymentAmount and keeps the
 * term, with a new monthly payment.
 */
class ResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_result)
        MyStatusBarUtils.setStatusBar(this, "#F3F4FB")
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        // The rate and amount extras are strings and are required: a missing one throws at !!, and
        // text that is not a number throws NumberFormatException.
        val rate = intent.getStringExtra("loanRateInterest")!!.toDouble()
        val months = intent.getIntExtra("loansYear", 1) * 12
        val way = intent.getIntExtra("loansWay", 0)
        // The amount extra is in ten-thousand yuan, so 30 becomes 300000 yuan.
        val loan = LoanCalculator(intent.getStringExtra("loanMoney")!!.toDouble() * 10000, rate, months, way)
        val title = when (intent.getIntExtra("loan", 0)) {
            0 -> "商业贷款"
            1 -> "公积金贷款"
            else -> "提前还款"
        }
        showRepayment(title, loan.principal, loan.payment(1), loan.monthlyDecrease, loan.totalInterest,
            loan.totalRepayment, intent.getIntExtra("dueYear", 0), intent.getIntExtra("dueMouth", 1), months)

        // Clamped to the term, so a value of 400 on a 360-month loan is treated as 360. An absent
        // extra counts as 0, and the early section stays hidden.
        val ahead = min(intent.getStringExtra("aheadTime")?.toInt() ?: 0, months)
        if (ahead <= 0) {
            return
        }
        findViewById<View>(R.id.llEarly).visibility = View.VISIBLE
        val paidBefore = loan.paid(ahead)
        val owed = loan.owedAfter(ahead)
        // Interest still ahead is the total interest minus the interest part of the payments made.
        // That interest part is what was paid less the principal cleared, which is principal minus
        // owed.
        val interestLeft = loan.totalInterest - (paidBefore - (loan.principal - owed))
        findViewById<TextView>(R.id.tvPaidBefore).text = formatMoney(paidBefore)
        if (intent.getIntExtra("calculationMethod", 0) == 0) {
            findViewById<TextView>(R.id.tvEarlyAmount).text = formatMoney(owed)
            findViewById<TextView>(R.id.tvSavedInterest).text = formatMoney(interestLeft)
        } else {
            // The repaid amount is capped at what is owed, so asking for more repays the whole
            // rest and the loan below gets principal 0.
            val prepaid = min(intent.getStringExtra("prepaymentAmount")!!.toDouble() * 10000, owed)
            // The remainder is re-spread over the months left, at the same rate and method, to
            // find the new payment and the interest still due.
            val rest = LoanCalculator(owed - prepaid, rate, months - ahead, way)
            findViewById<TextView>(R.id.tvEarlyAmount).text = formatMoney(prepaid)
            findViewById<TextView>(R.id.tvSavedInterest).text = formatMoney(interestLeft - rest.totalInterest)
            findViewById<View>(R.id.llNewMonthly).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNewMonthly).text = formatMoney(rest.payment(1))
        }
    }
}
