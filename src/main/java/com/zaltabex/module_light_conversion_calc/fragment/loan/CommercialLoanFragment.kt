/*
 * Collects the inputs for a commercial loan and opens ResultActivity with them. A radio group
 * picks one of two ways to get the loan amount: typed directly, or worked out from a house unit
 * price, an area and a down-payment share. In the second mode, the three derived fields are
 * refilled each time the share changes and after typing in the price field pauses. Listeners keep
 * the term, the start month and the repayment way in fields. The start button reads those fields
 * when it is tapped, then either shows a warning or passes them on as intent extras.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentCommericalLoanBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

@Route(path = "/lightConver/route/BUSINESS_LOAN_PAGE")
class CommercialLoanFragment : OtherBaseFragment() {
    /**
     * Loan source mode. 0 means the amount is typed into etLoansMoney, and 1 means it comes from
     * the house fields. initGone and loanAmount both branch on it.
     */
    private var loans_prise_way = 0
    private lateinit var calendar: Calendar
    /**
     * Loan term in years, from 1 to 30. The year spinner sets it to its position plus one.
     */
    private var loansYear = 1
    private var dueYear = 1
    /**
     * Month of the repayment start, kept 1-based for display and for the extra.
     */
    private var dueMouth = 1
    private var loan = 0
    private lateinit var loansMoney: String
    /**
     * Rate kept as text and sent on as a string. Its starting value is the same default that
     * loanAmount falls back to.
     */
    private var rateInterest = "4.48"
    /**
     * Repayment way sent as loansWay. It is 0 for rbPrincipalInterest and 1 for rbLoanPrincipal.
     */
    private var loans_way = 0
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Number of tenths of the price paid down, as text from "1" to "10". It is not a percentage,
     * and setFirstPay divides it by 10.
     */
    private lateinit var houseFirstPayPercent: String
    private lateinit var commercialLoanBinding: FragmentCommericalLoanBinding


    override fun getContentViewId(): Int {
        return R.layout.fragment_commerical_loan
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds to the view already inflated from getContentViewId. Every listener below uses this
        // binding, so it has to be set first.
        commercialLoanBinding = FragmentCommericalLoanBinding.bind(getContentView())
        //init date
        calendar = Calendar.getInstance()
        // Until the user picks a date, the repayment start is the current year and month.
        dueYear = calendar.get(Calendar.YEAR)
        dueMouth = calendar.get(Calendar.MONTH) + 1
        commercialLoanBinding.tvRepaymentTime.text = "$dueYear 年$dueMouth 月"
        // Changing the mode only swaps which inputs are visible. Values in the hidden fields stay,
        // and loanAmount reads the field that matches the current mode.
        commercialLoanBinding.rgFormulaMode.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rbLoansPrise) {
                loans_prise_way = 0
                initGone()
            } else if (checkedId == R.id.rbHoansHouse) {
                loans_prise_way = 1
                initGone()
            }
        }
        commercialLoanBinding.rgPatternsLending.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rbPrincipalInterest) {
                loans_way = 0
            } else if (checkedId == R.id.rbLoanPrincipal) {
                loans_way = 1
            }
        }
        // Applies the visibility for the starting mode 0 before any radio change happens.
        initGone()
        //Here is a customized spinner for year
        val yearsSpinnerArr = Array<String>(30) {
            "${it + 1}年(${(1 + it) * 12}期)"
        }
        val yearSpinnerAdapter: ArrayAdapter<*> = object : ArrayAdapter<String>(
            requireContext(), R.layout.spinner, yearsSpinnerArr
        ) {
            // Only the dropdown rows use spinner_loans_year. The closed spinner keeps
            // R.layout.spinner.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return LayoutInflater.from(this.context).inflate(R.layout.spinner_loans_year,parent,false).apply {
                    findViewById<TextView>(R.id.Spinner_Item_TextView).text =
                        yearsSpinnerArr[position]
                }
            }
        }
        commercialLoanBinding.spinnerCommercialYear.setAdapter(yearSpinnerAdapter)
        commercialLoanBinding.spinnerCommercialYear.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loansYear = position + 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        // Ten down-payment choices. Index i is i+1 tenths, shown as (i+1)*10 percent, so index 2
        // reads "3成(30%)".
        val spinnerArrays = Array<String>(10){"${it+1}成(${(1+it)*10}%)"}
        val spinnerAdapter =
            object : ArrayAdapter<String>(requireContext(), R.layout.spinner, spinnerArrays) {
                override fun getDropDownView(
                    position: Int, convertView: View?,
                    parent: ViewGroup
                ): View {
                    return LayoutInflater.from(this.context).inflate(R.layout.spinner_loans_year,parent,false).apply {
                        this.findViewById<TextView>(R.id.Spinner_Item_TextView).text=spinnerArrays[position]
                    }
                }
            }
        commercialLoanBinding.spinnerFirstMoney.setAdapter(spinnerAdapter)
        commercialLoanBinding.spinnerFirstMoney.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the tenths count and recomputes at once, so changing the share refreshes
                // the three house results.
                houseFirstPayPercent = (position + 1).toString()
                setFirstPay()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        // Starts the down-payment share at its first entry, one tenth.
        commercialLoanBinding.spinnerFirstMoney.setSelection(0, true)
        initClick()
    }

    private fun initClick() {
        commercialLoanBinding.tvCommercialStart.setOnClickListener { v: View? -> loanAmount() }
        // The picker always opens on the date captured in initView, not on the date picked last.
        commercialLoanBinding.tvRepaymentTime.setOnClickListener { v: View? ->
            val listener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                commercialLoanBinding.tvRepaymentTime.text = "$year 年${month + 1} 月"
                dueYear = year
                dueMouth = month + 1
            }
            datePickerDialog = DatePickerDialog(
                requireContext(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
        }
        commercialLoanBinding.etAccumulationHouseMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Debounce. Each edit cancels the pending recompute and schedules a new one 800 ms
            // later, so setFirstPay runs once typing pauses. Only the price field is watched, so
            // an edit to the area shows up at the next price or share change.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                mHandler.removeCallbacks(mRunnable)
                mHandler.postDelayed(mRunnable, 800)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun initGone() {
        if (loans_prise_way == 0) {
            commercialLoanBinding.llLoansMoney.setVisibility(View.VISIBLE)
            commercialLoanBinding.clHouse.setVisibility(View.GONE)
        } else {
            commercialLoanBinding.llLoansMoney.setVisibility(View.GONE)
            commercialLoanBinding.clHouse.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Turns message 1 into a call to setFirstPay. Any other message is ignored.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (1 == msg.what) setFirstPay()
        }
    }
    /**
     * The same Runnable instance is posted each time, which is what lets removeCallbacks cancel
     * the one still pending.
     */
    private val mRunnable = Runnable { mHandler.sendEmptyMessage(1) }
    private fun setFirstPay() {
        //Total price, down payment and loan amount, in units of 10,000
        val houseMoney = commercialLoanBinding.etAccumulationHouseMoney.text
            .toString()
        val houseArea = commercialLoanBinding.etAccumulationHouseArea.text
            .toString()
        // With either field empty or no number, the three result fields keep their previous text.
        if (houseMoney.toDoubleOrNull() != null && houseArea.toDoubleOrNull() != null) {
            val houseMoneyValue = houseMoney.toDouble()
            val houseAreaValue = houseArea.toDouble()
            // For example, "3" becomes 0.3 here.
            val housePayPercent = houseFirstPayPercent.toDouble() / 10.0
            // Worked example: unit price 20000 and area 100 give 2,000,000, shown as "200.00"
            // (ten-thousands); with 3 tenths down, down payment is "60.00" and loan is "140.00".
            // No grouping and a point in every locale, as the loan is read back as a number.
            val housePriceTotal = houseMoneyValue * houseAreaValue
            val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
            val strHousePriceTotal = decimalFormat.format(housePriceTotal / 10000.0)
            val strHousePriceFirst =
                decimalFormat.format(housePriceTotal * housePayPercent / 10000.0)
            val strHousePriceLoans =
                decimalFormat.format(housePriceTotal * (1 - housePayPercent) / 10000.0)
            // In house mode, loanAmount later reads back the loan field written here as the
            // amount.
            commercialLoanBinding.etAccumulationHouseTotalPrices.setText(strHousePriceTotal)
            commercialLoanBinding.etAccumulationHouseFirstPrices.setText(strHousePriceFirst)
            commercialLoanBinding.etAccumulationHouseLoansPrices.setText(strHousePriceLoans)
        }
    }

    private fun loanAmount() {
        // Picks the amount text by mode: the typed amount in mode 0, or the derived house loan in
        // mode 1.
        if (loans_prise_way == 0) loansMoney =
            commercialLoanBinding.etLoansMoney.text.toString() else loansMoney =
            commercialLoanBinding.etAccumulationHouseLoansPrices.text.toString()
        rateInterest = commercialLoanBinding.etLPR.text.toString()
        // An empty LPR field, or one that is no number, falls back to the same default rate the
        // field starts with.
        if (rateInterest.toDoubleOrNull() == null) {
            rateInterest = "4.48"
        }
        val builder = AlertDialog.Builder(context)
        // Goes on only when the text parses to a number other than zero. Empty text, text that is
        // no number (null is treated as 0.0) and zero all show the warning dialog instead.
        if (!(loansMoney.isEmpty() || (loansMoney.toDoubleOrNull() ?: 0.0) == 0.0)) {
            startResultActivity()
        } else {
            builder.setMessage("贷款金额不能为0")
            builder.setTitle("提示")
            builder.setPositiveButton(
                "好的"
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            builder.create().show()
        }
    }

    private fun startResultActivity() {
        LogUtils.d(loansYear)
        // Amount and rate travel as strings, term and dates as ints. aheadTime is fixed at "0" and
        // calculationMethod at 0 from this screen.
        startActivity(
            Intent(getActivity(), ResultActivity::class.java)
                .putExtra("loan", loan)
                .putExtra("loanMoney", loansMoney)
                .putExtra("loanRateInterest", rateInterest)
                .putExtra("loansYear", loansYear)
                .putExtra("aheadTime", "0")
                .putExtra("dueYear", dueYear)
                .putExtra("dueMouth", dueMouth)
                .putExtra("loansWay", loans_way)
                .putExtra("calculationMethod", 0)
        )
    }
}
