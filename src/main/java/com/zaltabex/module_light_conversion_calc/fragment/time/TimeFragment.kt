/*
 * Converts a typed time value from one chosen unit into every unit in a fixed list and shows each
 * result as a list row. Keyboard input updates inputValue, and picking a unit in a bottom-sheet
 * dialog updates inputUnit. Either change refreshes the result list, whose row binding calls
 * calcValue to convert and format the number for that row. onViewCreated builds the dialog and the
 * list before the first updateSelectUnit, so that call's refresh reaches a bound adapter.
 */
package com.zaltabex.module_light_conversion_calc.fragment.time

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.time.TimeCalcUtils
import com.zaltabex.lib_conversion_calc.time.TimeEnum
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_light_conversion_calc.bindAdapter
import com.zaltabex.module_light_conversion_calc.databinding.DialogListBinding
import com.zaltabex.module_light_conversion_calc.databinding.FragmentUnitOfLengthBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemConvertUnitBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemDialogListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Registered with ARouter under this path so the page can be opened by path lookup.
 */
@Route(path = "/lightConver/route/TIME_PAGE")
class TimeFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * Starting input unit (hours) until the user picks another one in the dialog.
     */
    var inputUnit: TimeEnum = TimeEnum.TIME_H
    lateinit var pickUnitDialog: BottomSheetDialog
    /**
     * Kept as text, not a number, because it mirrors the keyboard output and is parsed anew for
     * each row.
     */
    private var inputValue = "0"
    /**
     * The same list feeds both the result rows and the dialog choices, so the chosen input unit
     * also appears among the outputs.
     */
    private val unitList = arrayListOf(
        TimeEnum.TIME_Y,
        TimeEnum.TIME_WK,
        TimeEnum.TIME_D,
        TimeEnum.TIME_H,
        TimeEnum.TIME_MIN,
        TimeEnum.TIME_S,
        TimeEnum.TIME_MS,
        TimeEnum.TIME_WS,
        TimeEnum.TIME_PS,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the click listener can fire, since pickUnitDialog is lateinit and is
        // only assigned here.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入："+it)
            inputValue = it
            if (it.isEmpty()){
                // An empty entry falls back to "0", so calcValue never parses an empty string.
                inputValue = "0"
            }
            binding.tvInputUnitNum.setText(inputValue)
            // Rebinds every row, and each row's onConvert calls calcValue again with the new
            // inputValue.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<TimeEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, position ->
                (holder.bindView as ItemConvertUnitBinding).tvUnit.text = item.strUnit+"(${item.letterUnit})"
                // Conversion runs at bind time, so results are recomputed whenever rows are
                // rebound.
                calcValue(item, holder.bindView.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val binding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(binding.root)
        binding.clContainer.apply {
            //高度改为屏幕的2/3
            layoutParams = layoutParams.apply {
                // Integer division comes first, so a 2000 px screen gives 666 * 2 = 1332 px, not
                // 1333.
                height = this@TimeFragment.resources.displayMetrics.heightPixels / 3 * 2
            }
        }
        binding.rclList.bindAdapter<TimeEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, position ->
                (holder.bindView as ItemDialogListBinding).tvUnit.text = item.strUnit+" "+item.letterUnit
            }
            // Choosing a unit updates the label and all results, then closes the sheet.
            onItemClick { itemView, item, position ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    fun updateSelectUnit(){
        binding.tvInputUnitPick.text = inputUnit.strUnit+"(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.setText(inputValue)
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: TimeEnum,tv:TextView){
        val tempValue  = TimeCalcUtils.calcTimeConvert(inputValue.toDouble(),inputUnit,outputUnit)
        // Exact 0 and 1 skip the BigDecimal path and print as plain integers.
        if (tempValue == 0.0){
            tv.text = "0"
        }else if (tempValue == 1.0){
            tv.text = "1"
        }
        else{
            // Rounds to 9 significant digits, HALF_EVEN. For example, 1/3600 h as seconds-to-hours
            // gives 2.77777777777...E-4, which becomes "0.000277777778". Very large or small
            // values print with no exponent, so 1.0E10 shows as "10000000000".
            val mc = MathContext(9, RoundingMode.HALF_EVEN)
            // Parsing Double.toString avoids the binary-fraction digits that BigDecimal(double)
            // would expose.
            var valueStr = BigDecimal(tempValue.toString(),mc).toPlainString()
            // Removes a trailing ".0" from whole numbers, so "5.0" shows as "5" and "10.0" as
            // "10".
            valueStr = if (valueStr.endsWith(".0")){
                valueStr.substring(0,valueStr.lastIndexOf(".0"))
            }else{
                valueStr
            }
            tv.text = valueStr
        }

    }



}
