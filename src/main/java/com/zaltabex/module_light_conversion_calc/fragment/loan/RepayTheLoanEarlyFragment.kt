/*
 * Gathers the inputs for an early loan repayment calculation and opens ResultActivity with them.
 * Text watchers, radio groups, a year spinner and one shared date picker each write their input
 * into a single LoanEntity as the user edits. resetView copies the entity's values back into the
 * widgets, both at startup and after a reset. The date callback adjusts the two timestamps so the
 * early date never falls before the due date and stays within loansYear years of it. The start
 * button checks the entity, works out the month gap between the two dates and sends everything as
 * intent extras.
 */
package com.zaltabex.module_light_conversion_calc.fragment.loan

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.FragmentRepaytheloanearlyBinding
import com.zaltabex.module_light_conversion_calc.fragment.loan.entiey.LoanEntity
import com.zaltabex.module_light_conversion_calc.fragment.loan.entiey.getTime as getLoanTime

import java.util.Calendar

/**
 * 提前还款
 */
@Route(path = "/lightConver/route/REPAY_THE_LOAN_EARLY_PAGE")
class RepayTheLoanEarlyFragment: OtherBaseFragment() {
    private lateinit var binding : FragmentRepaytheloanearlyBinding
    private lateinit var datePickerDialog : DatePickerDialog
    /**
     * Set by whichever date field was tapped, true for tvRepaymentTime and false for
     * tvRepaymentTime1, and read in the dialog callback to choose which timestamp it writes.
     */
    private var isDuePick : Boolean = false
    private lateinit var timeAdapter : ArrayAdapter<String>
    /**
     * The single state holder for this screen: every listener writes to it, and loanAmount and
     * resetView read from it.
     */
    private val loanEntity : LoanEntity = LoanEntity()
    override fun getContentViewId(): Int = R.layout.fragment_repaytheloanearly

    override fun initView(savedInstanceState: Bundle?) {
        binding = FragmentRepaytheloanearlyBinding.bind(contentView)
        binding.etLoansMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int,
                                           count: Int, after: Int) { }
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                // Kept as raw text; it is checked as a number only when the start button runs
                // loanAmount.
                loanEntity.loanAmount = editable?.toString()?:""
            }
        })
        initLoansYearAdapter()
        binding.rgPatternsLending.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rbPrincipalInterest ->{
                    // The repayment codes 0 and 1 are sent unchanged as the loansWay extra.
                    loanEntity.repayment = 0
                }
                R.id.rbLoanPrincipal ->{
                    loanEntity.repayment = 1
                }
            }
        }
        binding.etLPR.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int,
                                           count: Int, after: Int) { }
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                // An empty LPR field, or one that is no number, falls back to 4.48, so
                // rateInterest is never left empty by this watcher.
                if (editable?.toString()?.toDoubleOrNull() == null){
                    loanEntity.rateInterest = LoanEntity.DEFAULT_RATE
                }else{
                    loanEntity.rateInterest = editable.toString()
                }
            }
        })
        initDatePickDialog()
        binding.tvRepaymentTime.setOnFastClickListener {
            // Both fields share one dialog, so the flag must be set before show for the callback
            // to write the correct timestamp.
            isDuePick = true
            datePickerDialog.show()
        }
        binding.tvRepaymentTime1.setOnFastClickListener {
            isDuePick = false
            datePickerDialog.show()
        }
        binding.rgFormulaMode.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rbLoansPrise ->{
                    loanEntity.earlyRepayment = 0
                    // The second amount row is shown only for code 1, and loanAmount requires
                    // prepaymentAmount only in that case.
                    binding.llLoansMoney2.hide()
                }
                R.id.rbHoansHouse ->{
                    loanEntity.earlyRepayment = 1
                    binding.llLoansMoney2.show()
                }
            }
        }
        binding.etLoansMoney2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int,
                                           count: Int, after: Int) { }
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                loanEntity.prepaymentAmount = editable?.toString()?:""
            }
        })
        binding.tvCommercialStart.setOnFastClickListener {
            loanAmount()
        }
        binding.tvCommercialReset.setOnFastClickListener {
            // The entity is reset first so that resetView copies its restored values into the
            // widgets; those setText calls fire the watchers again, which write the same values
            // back.
            loanEntity.resetValue()
            resetView()
        }
        // Runs after the listeners are attached, so clearing etLPR triggers its watcher and
        // rateInterest starts at LoanEntity.DEFAULT_RATE.
        resetView()
    }

    private fun initDatePickDialog() {
        val today = Calendar.getInstance()
        // Built once with today's date; the picked day is discarded and only the year and month
        // are set on the calendar.
        datePickerDialog = DatePickerDialog(requireContext(),{
                datePicker, year, month, _ ->
            val ca = Calendar.getInstance()
            ca.getLoanTime()
            ca.set(Calendar.YEAR,year)
            ca[Calendar.MONTH] = month
            // Moving the due date drags the early date with it. If the new due date is later,
            // early becomes equal to due; otherwise early is capped at due plus loansYear years,
            // e.g. due 2020-03, loansYear 10 and early 2035-06 give early 2030-03.
            if (isDuePick){
                loanEntity.dueTime = ca.timeInMillis
                if (ca.timeInMillis > loanEntity.earlyTime){
                    loanEntity.earlyTime = ca.timeInMillis
                }else{
                    ca[Calendar.YEAR] = ca[Calendar.YEAR] + loanEntity.loansYear
                    if (loanEntity.earlyTime > ca.timeInMillis){
                        loanEntity.earlyTime = ca.timeInMillis
                    }
                }
            }else{
                // Mirror case: an early date before due pulls due back to it; otherwise due is
                // raised to at least early minus loansYear years, e.g. early 2040-01, loansYear 10
                // and due 2025-05 give due 2030-01.
                loanEntity.earlyTime = ca.timeInMillis
                if (ca.timeInMillis < loanEntity.dueTime){
                    loanEntity.dueTime = ca.timeInMillis
                }else{
                    ca[Calendar.YEAR] = ca[Calendar.YEAR] - loanEntity.loansYear
                    if (loanEntity.dueTime <= ca.timeInMillis){
                        loanEntity.dueTime = ca.timeInMillis
                    }
                }
            }
            // Both labels are refreshed because either branch may have changed both timestamps.
            setSelectime()
        },today.get(Calendar.YEAR),today.get(Calendar.MONTH),today.get(Calendar.DAY_OF_MONTH))
    }

    private fun setSelectime() {
        val due = Calendar.getInstance()
        due.timeInMillis = loanEntity.dueTime
        val early = Calendar.getInstance()
        early.timeInMillis = loanEntity.earlyTime
        // Calendar.MONTH is zero-based, so MONTH 0 is shown as 1月.
        binding.tvRepaymentTime.text = "${due[Calendar.YEAR]}年 ${due[Calendar.MONTH]+1}月"
        binding.tvRepaymentTime1.text = "${early[Calendar.YEAR]}年 ${early[Calendar.MONTH]+1}月"
    }

    private fun initLoansYearAdapter() {
        // Thirty entries where index i stands for i+1 years, e.g. index 4 is "5年(60期)".
        // onItemSelected adds 1 and resetView subtracts 1, so loansYear must stay in 1..30 for
        // setSelection to be valid.
        val yearStrings = Array(30){
            "${it+1}年(${(it+1)*12}期)"
        }
        timeAdapter = object : ArrayAdapter<String>(requireContext(), R.layout.spinner, yearStrings) {
            override fun getDropDownView(position: Int, convertView: View?,parent: ViewGroup):View {
                // Each drop-down row is inflated fresh and convertView is ignored; the closed
                // spinner uses the R.layout.spinner row from the base adapter.
                val view = LayoutInflater.from(context).inflate(R.layout.spinner_loans_year,parent,false)
                val spinnerTextView = view.findViewById<TextView>(R.id.Spinner_Item_TextView)
                spinnerTextView.text = yearStrings[position]
                return view
            }
        }
        binding.spinnerCommercialYear.adapter = timeAdapter
        binding.spinnerCommercialYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?,
                                            position: Int, id: Long){
                    loanEntity.loansYear = position+1
                }
                override fun onNothingSelected(adapterView: AdapterView<*>?) { }
        }
    }

    private fun resetView() {
        binding.etLoansMoney.setText(loanEntity.loanAmount)
        binding.spinnerCommercialYear.setSelection(loanEntity.loansYear-1)
        binding.rbPrincipalInterest.isChecked = loanEntity.repayment == 0
        binding.rbLoanPrincipal.isChecked = loanEntity.repayment == 1
        // The LPR field is cleared rather than filled from the entity; its watcher then stores the
        // default rate.
        binding.etLPR.setText("")
        setSelectime()
        binding.rbLoansPrise.isChecked = loanEntity.earlyRepayment == 0
        binding.rbHoansHouse.isChecked = loanEntity.earlyRepayment == 1
        binding.etLoansMoney2.setText(loanEntity.prepaymentAmount)
    }

    private fun loanAmount() {
        // Checks run in order (amount, rate, then prepayment only when earlyRepayment is 1); the
        // first failure shows a toast and stops before anything is launched.
        if (loanEntity.loanAmount.toDoubleOrNull() == null){
            ToastUtils.showShort("请输入贷款金额")
            return
        }
        // This only checks for empty text and does not parse the rate as a number.
        if (loanEntity.rateInterest.isEmpty()){
            ToastUtils.showShort("请输入利息")
            return
        }
        if (loanEntity.earlyRepayment ==1 && loanEntity.prepaymentAmount.toDoubleOrNull() == null){
            ToastUtils.showShort("请输入提前还款金额")
            return
        }
        val due = Calendar.getInstance().apply { timeInMillis = loanEntity.dueTime }
        val early = Calendar.getInstance().apply { timeInMillis = loanEntity.earlyTime }
        // Whole-month gap from due to early, e.g. due 2020 March (MONTH 2) and early 2022 January
        // (MONTH 0) give 2*12 + 0 - 2 = 22. It is not negative while the picker keeps early at or
        // after due.
        val aheadTime = (early[Calendar.YEAR] - due[Calendar.YEAR]) * 12 + early[Calendar.MONTH] - due[Calendar.MONTH]
        // aheadTime is sent as a String and loansYear as an Int, and dueMouth carries the 1-based
        // month to match the on-screen labels.
        startActivity(Intent(activity, ResultActivity::class.java)
            .putExtra("loan", 2)
            .putExtra("loanMoney", loanEntity.loanAmount)
            .putExtra("loanRateInterest", loanEntity.rateInterest)
            .putExtra("loansYear", loanEntity.loansYear)
            .putExtra("aheadTime", aheadTime.toString())
            .putExtra("dueYear", due[Calendar.YEAR])
            .putExtra("dueMouth", due[Calendar.MONTH] + 1)
            .putExtra("loansWay", loanEntity.repayment)
            .putExtra("calculationMethod", loanEntity.earlyRepayment)
            .putExtra("prepaymentAmount", loanEntity.prepaymentAmount))
    }

}
