/*
 * Builds one LoanCalculator per part of a combined loan from paired amount and rate extras, both
 * on the same term and method. It then shows their sums through showRepayment.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import android.os.Bundle
import android.view.View
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_light_conversion_calc.R

/**
 * The result of a combined loan: its commercial and provident fund parts, each at its own rate
 * over the same years and method, added up.
 */
class ResultCombinationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_result)
        MyStatusBarUtils.setStatusBar(this, "#F3F4FB")
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        val months = intent.getIntExtra("time", 1) * 12
        val way = intent.getIntExtra("paybackMethod", 0)
        // Each pair names an amount extra and its rate extra. Amounts are in ten-thousand yuan,
        // and all four extras are required: a missing one throws at !!.
        val parts = listOf("commMortgage" to "commRate", "HAFMortgage" to "HAFRate").map { (money, rate) ->
            LoanCalculator(intent.getStringExtra(money)!!.toDouble() * 10000,
                intent.getStringExtra(rate)!!.toDouble(), months, way)
        }
        // The loan total shown comes from the separate mortgage extra, not from adding the two
        // parts.
        showRepayment("组合贷款", intent.getStringExtra("mortgage")!!.toDouble() * 10000,
            parts.sumOf { it.payment(1) }, parts.sumOf { it.monthlyDecrease }, parts.sumOf { it.totalInterest },
            parts.sumOf { it.totalRepayment }, intent.getIntExtra("firstYear", 0), intent.getIntExtra("firstMonth", 1), months)
    }
}
