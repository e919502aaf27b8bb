/*
 * Shows an energy and heat unit converter in which one typed value, in a chosen input unit, is
 * converted live into each of eleven units listed below it. The typed number and the input unit
 * live in two fields: the keyboard listener and the bottom-sheet picker write them and then ask
 * the result list to rebind. Each rebound row calls calcValue, which reads both fields, converts
 * through AbilityHeatCalcUtils and formats the result. The picker dialog and both lists are built
 * in onViewCreated before any listener can fire.
 */
package com.zaltabex.module_light_conversion_calc.fragment.abilityheat

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.abilityheat.AbilityHeatCalcUtils
import com.zaltabex.lib_conversion_calc.abilityheat.AbilityHeatEnum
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
 * Registers this fragment under an ARouter path so other modules can open it by that string alone.
 */
@Route(path = "/lightConver/route/ABILITY_HEAT_PAGE")
class AbilityHeatFragment : Fragment() {

    private lateinit var binding: FragmentUnitOfLengthBinding
    var inputUnit: AbilityHeatEnum = AbilityHeatEnum.ABILITY_HEAT_KJ
    /**
     * Kept as the keyboard's raw text and parsed again for every row; the keyboard listener turns
     * an empty entry into "0", so it is never empty.
     */
    private var inputValue = "0"

    /**
     * The same list feeds both the result rows and the picker, so any unit offered as input also
     * appears as an output row.
     */
    private val unitList = arrayListOf(
        AbilityHeatEnum.ABILITY_HEAT_J,
        AbilityHeatEnum.ABILITY_HEAT_KG_M,
        AbilityHeatEnum.ABILITY_HEAT_PS_H,
        AbilityHeatEnum.ABILITY_HEAT_HP_H,
        AbilityHeatEnum.ABILITY_HEAT_KW_H,
        AbilityHeatEnum.ABILITY_HEAT_DU_H,
        AbilityHeatEnum.ABILITY_HEAT_CAL,
        AbilityHeatEnum.ABILITY_HEAT_KCAL,
        AbilityHeatEnum.ABILITY_HEAT_BTU,
        AbilityHeatEnum.ABILITY_HEAT_FT_LB,
        AbilityHeatEnum.ABILITY_HEAT_KJ
    )

    lateinit var pickUnitDialog: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the click listener below, because that listener shows the lateinit
        // dialog created here.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }

        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入："+it)
            inputValue=it
            if (inputValue.isEmpty()){
                inputValue="0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row reruns calcValue with the new inputValue, so all outputs refresh
            // together.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Fills the label and number for the default kilojoule unit and "0" before any input
        // arrives.
        updateSelectUnit()
    }

    private fun initUnitConvertList(){
        binding.rclUniCalc.bindAdapter{
            setDataList(unitList)
            createViewHolder {  parent, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater,parent,false)
            }

            onConvert { convertData, item, _ ->
                convertData.bindView as ItemConvertUnitBinding
                convertData.bindView.tvUnit.text =  "${item.strUnit}(${item.letterUnit})"
                // Each row's output is computed when the row is bound, not stored, so it always
                // reflects the current input fields.
                calcValue(item,convertData.bindView.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog(){
        pickUnitDialog = BottomSheetDialog(requireContext())
        val bottomSheetDialogBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater,null,false)
        pickUnitDialog.setContentView(bottomSheetDialogBinding.root)
        val bottomSheetLayout: View = bottomSheetDialogBinding.clContainer
        val bottomSheetLayoutParams = bottomSheetLayout.layoutParams
        // The picker takes two thirds of the screen height
        bottomSheetLayoutParams.height = (resources.displayMetrics.heightPixels/3)*2
        bottomSheetLayout.layoutParams = bottomSheetLayoutParams
        bottomSheetDialogBinding.rclList.bindAdapter{
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater,parent,false)
            }

            onConvert { convertData, item, _ ->
                convertData.bindView as ItemDialogListBinding
                convertData.bindView.tvUnit.text =  "${item.strUnit} ${item.letterUnit}"
            }

            onItemClick { _, item, _ ->
                inputUnit = item
                // Updates the label and refreshes the result list before the sheet closes, so the
                // new unit applies at once.
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }

    }

    fun updateSelectUnit(){
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: AbilityHeatEnum, tvOutputUnitNum:TextView) {
        // Converts from the current inputUnit to this row's unit; both fields are read at call
        // time.
        val value = AbilityHeatCalcUtils.calcAbilityHeatConvert(inputValue.toDouble(),inputUnit,outputUnit)
        val showValue = if (value==0.0){
            "0"
        }else if (value==1.0){
            "1"
        }else{
            // Rounds to 9 significant digits with half-even rounding, so 1234.567890123 shows as
            // "1234.56789". Very large or small results are written out with no exponent, so
            // 1.23456789E10 shows as "12345678900".
            val read = BigDecimal(value.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toPlainString()
            // Drop a trailing ".0" from whole numbers
            if (read.endsWith(".0")){
                // A whole number such as "1234.0" becomes "1234".
                read.substring(0,read.lastIndexOf(".0"))
            }else{
                read
            }
        }
        tvOutputUnitNum.text = showValue
    }
}
