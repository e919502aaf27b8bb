/*
 * Converts a resistance value typed on an on-screen keyboard into every unit in a fixed list and
 * shows one result per row. Two paths change the shared state: the keyboard listener writes
 * inputValue, and the bottom-sheet picker writes inputUnit. Both then call notifyDataSetChanged,
 * which rebinds each conversion row. Each rebind calls calcValue to convert from inputUnit to that
 * row's unit. Rows store no results, so they only change when the list is notified.
 */
package com.zaltabex.module_light_conversion_calc.fragment.resistance

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.resistance.ResistanceCalcUtils
import com.zaltabex.lib_conversion_calc.resistance.ResistanceEnum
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

@Route(path = "/lightConver/route/RESISTANCE_PAGE")
class ResistanceFragment:Fragment() {
    private lateinit var binding:FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog:BottomSheetDialog
    var inputUnit=ResistanceEnum.RESISTANCE_KO
    /**
     * The value is kept as text so it can be shown exactly as typed and parsed only in calcValue.
     */
    private var inputValue="0"
    /**
     * This one list feeds both the conversion rows and the picker rows, so the two show the units
     * in the same order.
     */
    private val unitList= arrayListOf(ResistanceEnum.RESISTANCE_VAO,ResistanceEnum.RESISTANCE_ABO,ResistanceEnum.RESISTANCE_GO,ResistanceEnum.RESISTANCE_ZO,ResistanceEnum.RESISTANCE_KO,ResistanceEnum.RESISTANCE_O,
        ResistanceEnum.RESISTANCE_MO,ResistanceEnum.RESISTANCE_WO,ResistanceEnum.RESISTANCE_NO)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentUnitOfLengthBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        // This must run before the click listener below, because show() uses the lateinit
        // pickUnitDialog.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener { input: String ->
            LogUtils.d("键盘输入：$input")
            inputValue = input
            if (input.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding the rows reruns calcValue for every unit with the new inputValue.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // The first call shows the default unit and "0" before any input is typed.
        updateSelectUnit()

    }

    private fun initUnitConvertList(){
        binding.rclUniCalc.bindAdapter<ResistanceEnum>{
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater,parent,false)
            }
            onConvert { holder, data, position ->
                (holder.bindView as ItemConvertUnitBinding).tvUnit.text="${data.strUnit}(${data.letterUnit})"
                calcValue(data, holder.bindView.tvOutputUnitNum)
            }
        }
    }
    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(this.requireContext())
        val viewBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(viewBinding.root)
        var layoutParams = viewBinding.clContainer.layoutParams
        // The division happens before the multiplication, so a 2000-pixel screen gives 666 * 2 =
        // 1332, not 1333.
        layoutParams.height = (resources.displayMetrics.heightPixels) / 3 * 2
        viewBinding.clContainer.layoutParams = layoutParams
        viewBinding.rclList.bindAdapter<ResistanceEnum>{
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater,parent,false)
            }
            onConvert { holder, data, position ->
                (holder.bindView as ItemDialogListBinding).tvUnit.text="${data.strUnit} ${data.letterUnit}"
            }
            onItemClick { v, data, position ->
                inputUnit=data
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text= "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text= inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * The source value and unit come from the fragment's shared fields, so the result depends on
     * the state at bind time.
     */
    fun calcValue(outputUnit: ResistanceEnum, tvOutputUnitNum: TextView) {
        val answer = ResistanceCalcUtils.calcResistanceConvert(
            inputValue.toDouble(),
            inputUnit,
            outputUnit
        )
        var strAnswer = ""
        when {
            // The exact results 0.0 and 1.0 skip rounding and print as plain integers.
            answer == 0.0 -> {
                strAnswer = "0"
            }
            answer == 1.0 -> {
                strAnswer = "1"
            }
            else -> {
                // Round to 9 significant digits and drop a trailing ".0"
                strAnswer = BigDecimal(answer.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toPlainString()
                // Double.toString turns 5000.0 into "5000.0", and this step shortens it to "5000".
                // toPlainString writes 1.0E7 as "10000000", so large values need no stripping.
                if (strAnswer.endsWith(".0")) {
                    strAnswer = strAnswer.substring(0, strAnswer.lastIndexOf(".0"))
                }
            }
        }
        tvOutputUnitNum.text = strAnswer
    }

}
