/*
 * Collects the inputs for a loan that combines a commercial part and a housing-fund part, then
 * opens ResultCombinationActivity with them. Listeners on the date picker, the term spinner and
 * the repayment-method radio group write their choices into fields. The start button's click
 * handler reads those fields together with the four text inputs, checks the amounts and fills in
 * missing rates. It then passes everything to the result screen as intent extras. Until the user
 * changes them, the term is 1 year, the method is 0, and the first repayment falls in the current
 * month.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentSyndicatedLoanBinding
import java.util.Calendar

/**
 * The ARouter path lets other modules get this fragment by route string instead of by class.
 */
@Route(path = "/lightConver/route/PORTFOLIO_LOAN_PAGE")
class SyndicatedFragment: OtherBaseFragment() {

    /**
     * Both amount strings are first assigned in the start click handler, so nothing may read them
     * before that.
     */
    private lateinit var accumulationFundMoney: String
    private lateinit var commercialLoanMoney: String
    private var commercialLoanRate: String= "4.48"
    private var accumulationFundRate: String = "4.48"
    /**
     * The year and month of the first repayment, with the month counted from 1. The initial 1
     * values are replaced by the current date in initView.
     */
    private var dueYear = 1
    private var dueMouth = 1
    /**
     * The loan term in years, from 1 to 30, taken from the spinner position.
     */
    private var loansYear = 1
    /**
     * The repayment method code: the rb_syndicated_principal_interest button sets 0 and the
     * rb_syndicated_loan_principal button sets 1. It is sent as "paybackMethod".
     */
    private var loans_way = 0
    private lateinit var syndicatedLoanBinding: FragmentSyndicatedLoanBinding
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var calendar: Calendar
    /**
     * The sum of both amounts, kept as the text of a Double.
     */
    private lateinit var loanMoney: String
    private var loan=3

    override fun getContentViewId(): Int {
        return R.layout.fragment_syndicated_loan
    }

    override fun initView(savedInstanceState: Bundle?) {
        syndicatedLoanBinding = FragmentSyndicatedLoanBinding.bind(contentView)
        //获取系统日期
        calendar = Calendar.getInstance()
        dueYear = calendar[Calendar.YEAR] // 当前年
        // Calendar.MONTH counts from 0, so March reads 2 and is shown and stored as 3.
        dueMouth = calendar[Calendar.MONTH] + 1 // 当前月
        syndicatedLoanBinding.tvSyndicatedRepaymentTime.text = dueYear.toString() +" 年"+dueMouth.toString()+" 月"
        syndicatedLoanBinding.tvSyndicatedRepaymentTime.setOnClickListener {
            val listener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                val month = month + 1;
                syndicatedLoanBinding.tvSyndicatedRepaymentTime.text = "$year 年$month 月"
                dueYear = year
                dueMouth = month
            }
            // The calendar is captured once in initView, so the picker always opens at that date
            // rather than at the last choice.
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            datePickerDialog = DatePickerDialog(requireContext(), listener, year, month, day)
            datePickerDialog.show()
        }
        // The labels run from index 0, "1年(12期)", to index 29, "30年(360期)", where the number of
        // periods is the years times 12.
        val yearStrings = arrayOfNulls<String>(30)
        for(i in yearStrings.indices){
            yearStrings[i] = (i+1).toString() + "年(" + (i+1) * 12 + "期" + ")"
        }
        // The closed spinner uses R.layout.spinner. Each drop-down row is inflated fresh from
        // spinner_loans_year, and convertView is not reused.
        val timeAdapter: ArrayAdapter<String?> = object : ArrayAdapter<String?> //适配器
            (requireContext(), R.layout.spinner, yearStrings) {
            //自定义下拉框的显示样式
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.spinner_loans_year, parent, false)
                val textView = view.findViewById<TextView>(R.id.Spinner_Item_TextView)
                textView.text = yearStrings[position]
                return view
            }

        }
        syndicatedLoanBinding.spinnerSyndicationYear.adapter = timeAdapter
        syndicatedLoanBinding.spinnerSyndicationYear.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 gives 1 year and position 29 gives 30, so the term matches the label
                // at that position.
                loansYear = position + 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }


        syndicatedLoanBinding.rgSyndicatedPatternsLending.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rb_syndicated_principal_interest ->{
                    loans_way = 0
                }

                R.id.rb_syndicated_loan_principal ->{
                    loans_way = 1
                }
            }


        }
        syndicatedLoanBinding.tvSyndicatedStart.setOnClickListener {

            // All four fields are read again on every tap, so edits made after an earlier tap are
            // used.
            commercialLoanMoney = syndicatedLoanBinding.etCommercialLoan.text.toString()
            commercialLoanRate = syndicatedLoanBinding.etCommercialLoanRate.text.toString()
            accumulationFundMoney = syndicatedLoanBinding.etAccumulationFundMoney.text.toString()
            accumulationFundRate = syndicatedLoanBinding.etAccumulationFundRate.text.toString()
            val builder = AlertDialog.Builder(context)
            // An empty amount, or one that is no number, is rejected; both parts of the combined
            // loan must be filled.
            if(commercialLoanMoney.toDoubleOrNull() == null || accumulationFundMoney.toDoubleOrNull() == null){
                builder.setMessage("贷款金额不能为0")
                builder.setTitle("提示")
                //点击按钮后调用的方法
                builder.setPositiveButton(
                    "好的"
                ) { dialog, which -> dialog.dismiss() }
                builder.create().show()
                return@setOnClickListener
            }
            // For example, 1000000 plus 500000 gives "1500000.0". The text of the Double is sent,
            // not what the user typed.
            loanMoney = (commercialLoanMoney.toDouble() + accumulationFundMoney.toDouble()).toString()
            // An empty rate, or one that is no number, falls back to 4.48, the same as the field
            // defaults.
            if(commercialLoanRate.toDoubleOrNull() == null){
                commercialLoanRate = "4.48"
            }
            if(accumulationFundRate.toDoubleOrNull() == null){
                accumulationFundRate = "4.48"
            }
            if (loanMoney.isEmpty()) {
                builder.setMessage("贷款金额不能为0")
                builder.setTitle("提示")
                //点击按钮后调用的方法
                builder.setPositiveButton(
                    "好的"
                ) { dialog, which -> dialog.dismiss() }
                builder.create().show()
                return@setOnClickListener
            }
            LogUtils.d(loanMoney, accumulationFundMoney, commercialLoanMoney,
                loansYear, accumulationFundRate, commercialLoanRate,
                dueYear, dueMouth, loans_way)
            // The amounts and rates go as String extras, while the term, first year, first month
            // and method go as Int extras. The result screen must read each extra with the
            // matching type. "aheadTime" is always "0".
            val intent = Intent(activity, ResultCombinationActivity::class.java)
            intent.putExtra("mortgage", loanMoney)
                .putExtra("HAFMortgage", accumulationFundMoney)
                .putExtra("commMortgage", commercialLoanMoney)
                .putExtra("time", loansYear)
                .putExtra("HAFRate", accumulationFundRate)
                .putExtra("commRate", commercialLoanRate)
                .putExtra("aheadTime", "0")
                .putExtra("firstYear", dueYear)
                .putExtra("firstMonth", dueMouth)
                .putExtra("paybackMethod", loans_way)
            startActivity(intent)

        }

    }
}
