/*
 * Lets the user type a pressure value on an on-screen keypad, pick its unit from a bottom-sheet
 * list, and see that value converted into each of fourteen units in a scrolling list. Keypad input
 * and unit picks only change fragment state (inputValue, inputUnit) and then refresh the list
 * adapter. Each row computes its own figure in calcValue when it is bound. onViewCreated builds
 * the picker dialog before wiring the click that shows it, and binds the conversion list before
 * the first updateSelectUnit call.
 */
package com.zaltabex.module_light_conversion_calc.fragment.pressure

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.pressure.PressureCalcUtils
import com.zaltabex.lib_conversion_calc.pressure.PressureEnum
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
 * ARouter registers this fragment under this path string, so other modules can obtain it by path
 * without a compile-time reference.
 */
@Route(path = "/lightConver/route/PRESSURE_PAGE")
class PressureFragment : Fragment() {

    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * Holds the keypad text as typed. It is parsed to a double only inside calcValue, once for
     * each bound row.
     */
    private var inputValue = "0"
    /**
     * Defaults to kilopascals. A new value shows on screen only after updateSelectUnit runs.
     */
    var inputUnit = PressureEnum.PRESSURE_KPA
    /**
     * Gives the row order for both the conversion list and the picker list, since both adapters
     * are given this same list.
     */
    private val unitList = arrayListOf(
        PressureEnum.PRESSURE_PA,
        PressureEnum.PRESSURE_MPA,
        PressureEnum.PRESSURE_KPA,
        PressureEnum.PRESSURE_HPA,
        PressureEnum.PRESSURE_ATM,
        PressureEnum.PRESSURE_MMHG,
        PressureEnum.PRESSURE_INHG,
        PressureEnum.PRESSURE_BAR,
        PressureEnum.PRESSURE_MBAR,
        PressureEnum.PRESSURE_PSF,
        PressureEnum.PRESSURE_PSI,
        PressureEnum.PRESSURE_MMH2O,
        PressureEnum.PRESSURE_KGF_CM2,
        PressureEnum.PRESSURE_KGF_M2
    )
    /**
     * Assigned in initPickUnitDialog, which must run before the click listener that calls show().
     */
    lateinit var pickUnitDialog: BottomSheetDialog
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
        // The listener's string replaces inputValue outright. An empty string becomes "0", so
        // calcValue never parses an empty value.
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：${it}")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row reruns calcValue for all fourteen units. The safe call skips the
            // refresh if no adapter is set.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Fills the unit label and input text with the defaults and triggers the first calculation
        // pass.
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<PressureEnum> {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemConvertUnitBinding.inflate(
                    layoutInflater, parent,
                    false
                )
            }
            // Runs on each bind. The figure reflects inputValue and inputUnit at that moment, so
            // rows stay current only through adapter refreshes.
            onConvert { holder, item, position ->
                val itemBinding: ItemConvertUnitBinding = holder.bindView as ItemConvertUnitBinding
                itemBinding.tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                calcValue(item, itemBinding.tvOutputUnitNum)
            }
        }
    }


    private fun initPickUnitDialog() {
        pickUnitDialog =
            BottomSheetDialog(requireContext())
        val pickUnitDialogBinding =
            DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(pickUnitDialogBinding.root)
        // Integer division happens before the multiplication: a 1000-pixel screen gives 333 * 2 =
        // 666.
        pickUnitDialogBinding.clContainer.updateLayoutParams {
            height =
                resources.displayMetrics.heightPixels / 3 * 2
        }
        pickUnitDialogBinding.rclList.bindAdapter<PressureEnum> {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(
                    pickUnitDialog.layoutInflater,
                    parent, false
                )
            }
            onConvert { holder, item, _ ->
                val itemBind = holder.bindView as ItemDialogListBinding
                itemBind.tvUnit.text = "${item.strUnit} ${item.letterUnit}"
            }
            // inputValue is kept, so the same number is reinterpreted in the newly chosen unit.
            onItemClick { view, item, position ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * Syncs the unit label and input text with current state, then recalculates every row.
     */
    internal fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * Exact 0.0 and 1.0 results print as bare integers. Other results go through 9-digit rounding.
     */
    internal fun calcValue(outputUnit: PressureEnum, tvOutputUnitNum: TextView) {
        val result =
            PressureCalcUtils.calcPressureConvert(inputValue.toDouble(), inputUnit, outputUnit)
        if (result == 0.0) {
            tvOutputUnitNum.text = "0"
        } else if (result == 1.0) {
            tvOutputUnitNum.text = "1"
        } else {
            // Round to 9 significant digits and drop a trailing ".0"
            val mathContext = MathContext(9, RoundingMode.HALF_EVEN)
            // Parsing the double's string form rounds its shortest decimal text, e.g. 0.1234567891
            // becomes 0.123456789; toPlainString prints very small or large values with no
            // exponent.
            var bd = BigDecimal(result.toString(), mathContext)
            var resultStr = bd.toPlainString()
            // For example, 100000.0 prints as "100000.0" from toPlainString and is trimmed to
            // "100000".
            if (resultStr.endsWith(".0")) {
                resultStr = resultStr.substring(0, resultStr.lastIndexOf(".0"))
            }
            tvOutputUnitNum.text = resultStr
        }
    }
}
