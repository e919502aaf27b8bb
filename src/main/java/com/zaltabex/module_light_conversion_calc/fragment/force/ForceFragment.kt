/*
 * Converts a force value typed on the page's keypad from one chosen unit into every unit of a
 * fixed list, showing one result per list row. A bottom sheet offers the same units, and picking
 * one sets the input unit and refreshes the page. Each keypad input stores the text, with empty
 * text becoming "0", and redraws the result list. Rebinding a row calls calcValue, so each refresh
 * recomputes every conversion. onViewCreated builds the dialog before the pick label's click
 * handler can show it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.force

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.force.ForceCalcUtils
import com.zaltabex.lib_conversion_calc.force.ForceEnum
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

@Route(path = "/lightConver/route/FORCE_PAGE")
class ForceFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    var inputUnit: ForceEnum = ForceEnum.FORCE_KN
    private var inputValue: String = "0"
    /**
     * Both the result list and the picker dialog show the units in this order.
     */
    private val unitList = arrayListOf(
        ForceEnum.FORCE_N,
        ForceEnum.FORCE_KN,
        ForceEnum.FORCE_KGF,
        ForceEnum.FORCE_GF,
        ForceEnum.FORCE_TF,
        ForceEnum.FORCE_LBF,
        ForceEnum.FORCE_KIP,
        ForceEnum.FORCE_DYN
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
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            // Empty text becomes "0" so the label shows 0 and parsing gets a number.
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row reruns calcValue against the new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<ForceEnum>() {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, position ->
                val binding = holder.bindView as ItemConvertUnitBinding
                binding.tvUnit.text = item.strUnit + "(" + item.letterUnit + ")"
                calcValue(item, binding.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogBinding =
            DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(dialogBinding.root)
        val clContainer = dialogBinding.clContainer
        val layoutParams = clContainer.layoutParams
        // Integer division runs first, so a 1920-pixel screen gives 1920 / 3 * 2 = 1280 pixels.
        layoutParams.height = resources.displayMetrics.heightPixels / 3 * 2
        clContainer.layoutParams = layoutParams
        dialogBinding.rclList.bindAdapter<ForceEnum>() {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemDialogListBinding.inflate(
                    pickUnitDialog.layoutInflater,
                    parent,
                    false
                )
            }
            onConvert { holder, item, position ->
                val v = holder.bindView as ItemDialogListBinding
                v.tvUnit.text = item.strUnit + " " + item.letterUnit
            }
            // The new unit is stored and the label and all rows are refreshed before the sheet
            // closes.
            onItemClick { view, item, position ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * Writes the current unit and value to the header, then rebinds the rows so each one is
     * recomputed from inputUnit.
     */
    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = inputUnit.strUnit + "(" + inputUnit.letterUnit + ")"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * Converts inputValue from inputUnit into outputUnit through ForceCalcUtils and writes the
     * formatted number into the row's text view.
     */
    fun calcValue(outputUnit: ForceEnum, tvOutputUnitNum: TextView) {
        val result =
            ForceCalcUtils.calcForceConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact 0.0 and 1.0 are written directly, skipping the BigDecimal formatting.
        val str = if (result == 0.0) {
            "0"
        } else if (result == 1.0) {
            "1"
        } else {
            //设置有效数字
            val thisMathContext = MathContext(9, RoundingMode.HALF_EVEN)
            // The double's decimal string is rounded to 9 significant digits with half-even
            // rounding. toPlainString then writes it without an exponent, so 1234.567890123
            // becomes "1234.56789".
            var valueStr = BigDecimal(result.toString(), thisMathContext).toPlainString()
            // Removes the ".0" that Double.toString leaves on whole numbers, so 1000.0 shows as
            // "1000".
            if (valueStr.endsWith(".0")) {
                valueStr = valueStr.substring(0, valueStr.lastIndexOf(".0"))
            }
            valueStr
        }
        tvOutputUnitNum.text = str
    }


}
