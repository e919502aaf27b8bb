/*
 * Collects loan inputs and passes them to ResultActivity. initView binds the layout, sets the
 * repayment year and month from today's date, then wires the listeners. The radio group, spinner
 * and date picker each write one field as the user acts. The start button reads the two text
 * fields, checks the amount and sends every field as an Intent extra. No result is computed here;
 * the fields only hold the last chosen values until the start button is pressed.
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
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentAccumulationFundBinding
import java.util.Calendar

@Route(path = "/lightConver/route/PROVIDENT_FUND_LOAN_PAGE")
class AccumulationLoanFragment : OtherBaseFragment() {

    private lateinit var accumulationFundBinding: FragmentAccumulationFundBinding
    /**
     * Holds a 1-based month, since Calendar.MONTH is 0-based; both this and dueYear are
     * overwritten in initView and on each date pick.
     */
    private var dueMouth: Int = 1
    private var dueYear: Int = 1//还款年份
    /**
     * Ranges from 1 to 30, taken from the spinner position plus one.
     */
    private var loansYear: Int = 1//贷款年
    private lateinit var loansMoney: String
    private var rateInterest: String = "4.48"
    /**
     * 0 for rb_accumulation_principal_interest, 1 for rb_accumulation_loan_principal; stays 0
     * until the radio group changes.
     */
    private var loans_way: Int = 0
    /**
     * Fixed value sent as the "loan" extra.
     */
    private val loan:Int = 1
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var calendar :Calendar

    override fun getContentViewId(): Int {
        return R.layout.fragment_accumulation_fund
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding must be set before initClick runs, because initClick reads its views.
        accumulationFundBinding = FragmentAccumulationFundBinding.bind(getContentView())

        calendar = Calendar.getInstance();
        dueYear=calendar.get(Calendar.YEAR)
        // Example: in March Calendar.MONTH is 2, so dueMouth becomes 3.
        dueMouth = calendar.get(Calendar.MONTH) + 1
        accumulationFundBinding.tvRepaymentTime.setText("$dueYear 年$dueMouth 月")
        initClick()
    }

    private fun initClick() {
        accumulationFundBinding.rgFormulaMode.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_accumulation_principal_interest) {
                loans_way = 0
            } else if (checkedId == R.id.rb_accumulation_loan_principal) {
                loans_way = 1
            }
        }
        // Builds 30 labels where index i shows year i+1 and its month count, e.g. index 9 gives
        // "10年(120期)".
        val arr = Array(30) { "" }
        for (i in 0..29) {
            arr[i] = (i + 1).toString() + "年(" + (i + 1) * 12 + "期)"
        }
        val spinnerAdapter = object : ArrayAdapter<String>(requireContext(), R.layout.spinner, arr) {
            // Inflates a new row on every call and ignores convertView, so drop-down rows are not
            // reused.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup?
            ): View {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.spinner_loans_year, parent, false)
                val textView = view.findViewById<TextView>(R.id.Spinner_Item_TextView)
                textView.text = arr[position]
                return view
            }
        }
        accumulationFundBinding.spinnerAccumulationYear.adapter = spinnerAdapter
        accumulationFundBinding.spinnerAccumulationYear.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 maps to 1 year and position 29 to 30, matching the labels built
                    // above.
                    loansYear = position + 1
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        accumulationFundBinding.tvRepaymentTime.setOnClickListener(View.OnClickListener {
            // The picker always opens on the date captured in initView, not on the last picked
            // date, because calendar is never updated.
            datePickerDialog= DatePickerDialog(requireContext(),
                { view, year, month, dayOfMonth ->
                    accumulationFundBinding.tvRepaymentTime.setText("$year 年${month + 1} 月")
                    dueYear = year
                    // The day of month is dropped; only the year and month are kept.
                    dueMouth = month+1
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))
            datePickerDialog.show()
        })

        accumulationFundBinding.tvAccumulationStart.setOnClickListener {
            loanAmount()
        }
    }

    private fun loanAmount() {
        // The amount is kept as raw text and sent on as a string; it is only parsed for the check
        // below.
        loansMoney = accumulationFundBinding.etAccumulationMoney.text.toString()
        rateInterest = accumulationFundBinding.etLPR.text.toString()
        // An empty rate field, or one that is no number, falls back to 4.48, the same as the
        // initial value.
        if (rateInterest.toDoubleOrNull() == null) {
            rateInterest = "4.48"
        }
        val builder = AlertDialog.Builder(context)
        // An empty field, one that is no number such as ".", or any value equal to 0.0, such as
        // "0.00", shows the dialog and does not open the result screen.
        if (loansMoney.isEmpty() || (loansMoney.toDoubleOrNull() ?: 0.0).equals(0.0)) {
            builder.setMessage("贷款金额不能为0")
            builder.setTitle("提示")
            builder.setPositiveButton("好的") { dialog, which -> dialog.dismiss() }
            builder.create().show()
        } else {
            startResultActivity()
        }
    }

    private fun startResultActivity() {
        // The amount and rate go as strings and the rest as Ints; "aheadTime" is always "0" and
        // "calculationMethod" always 0 from this screen.
        startActivity(Intent(activity, ResultActivity::class.java)
            .putExtra("loan",loan)
            .putExtra("loanMoney", loansMoney)
            .putExtra("loanRateInterest", rateInterest)
            .putExtra("loansYear", loansYear)
            .putExtra("aheadTime", "0")
            .putExtra("dueYear",dueYear)
            .putExtra("dueMouth",dueMouth)
            .putExtra("loansWay",loans_way)
            .putExtra("calculationMethod",0))
    }
}
