/*
 * Shows a temperature converter: the user picks an input unit from a bottom sheet, types a value
 * on the custom keyboard, and a list shows that value converted into each of the five units. The
 * input unit and input text are the only state, and both are shared by the dialog, the keyboard
 * and the result list. Every change to them calls notifyDataSetChanged, which rebinds each result
 * row, and each rebind calls calcValue. The binding is set in onCreateView, and the dialog is
 * built in onViewCreated before any click can show it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.temperature

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.temperature.TemperatureCalcUtils
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum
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
 * Registered with ARouter under this path so the page can be opened by route.
 */
@Route(path = "/lightConver/route/TEMPERATURE_PAGE")
class TemperatureFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    /**
     * Unit the typed value is read in; it starts as Celsius and only a dialog item click changes
     * it.
     */
    var inputUnit = TemperatureEnum.TEMPERATURE_C
    /**
     * Keyboard text kept as a string; the listener turns empty input into "0", so calcValue always
     * has digits to parse.
     */
    private var inputValue = "0"

    /**
     * One list feeds both the picker dialog and the result rows, so results appear in this order
     * and include the input unit itself.
     */
    private val unitList = arrayListOf(
        TemperatureEnum.TEMPERATURE_C, TemperatureEnum.TEMPERATURE_F, TemperatureEnum.TEMPERATURE_K,
        TemperatureEnum.TEMPERATURE_R, TemperatureEnum.TEMPERATURE_RE,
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
        // Must run before the click listener below, because pickUnitDialog is lateinit and show()
        // needs it built.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：" + it)
            inputValue = it
            if (TextUtils.isEmpty(inputValue)) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row recomputes every conversion from the new text.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Paints the default unit label, "0" and the initial conversions.
        updateSelectUnit()
    }


    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<TemperatureEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val itemBinding = (holder.bindView as ItemConvertUnitBinding)
                itemBinding.tvUnit.text = item.strUnit + "(" + item.letterUnit + ")"
                val tvOutputUnitNum = itemBinding.tvOutputUnitNum
                // Conversion is computed at bind time, not cached, so each refresh recomputes it
                // from the current inputUnit and inputValue.
                calcValue(item, tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogBinding =
            DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false).also {
                pickUnitDialog.setContentView(it.root)
            }
        //设置dialog高度
        dialogBinding.clContainer.updateLayoutParams {
            // Integer division happens first: for 2400 px, 2400 / 3 * 2 = 1600.
            height = resources.displayMetrics.heightPixels / 3 * 2
        }
        dialogBinding.rclList.bindAdapter<TemperatureEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                (holder.bindView as ItemDialogListBinding).tvUnit.text =
                    item.strUnit + " " + item.letterUnit
            }
            // The typed value is kept but read in the new unit, then every row is refreshed.
            onItemClick { view, item, _ ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = inputUnit.strUnit + "(" + inputUnit.letterUnit + ")"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * Converts the current input into outputUnit and writes the formatted result into the given
     * row's TextView.
     */
    fun calcValue(outputUnit: TemperatureEnum, tvOutputUnitNum: TextView) {
        var calcTempConvert =
            TemperatureCalcUtils.calcTempConvert(inputValue.toDouble(), inputUnit, outputUnit)
        var outputStr = when {
            // Exact 0.0 and 1.0 skip the BigDecimal path and print without a decimal part.
            calcTempConvert == 0.0 -> {
                "0"
            }
            calcTempConvert == 1.0 -> {
                "1"
            }
            else -> {
                // Rounds to 9 significant digits with HALF_EVEN, and toPlainString keeps the
                // result free of an exponent.
                BigDecimal(
                    calcTempConvert.toString(),
                    MathContext(9, RoundingMode.HALF_EVEN)
                ).toPlainString().let {
                    // Trims a trailing ".0" from whole numbers, so "212.0" is shown as "212".
                    if (it.endsWith(".0")) {
                        it.substring(0, it.lastIndexOf(".0"))
                    } else {
                        it
                    }
                }
            }
        }
        tvOutputUnitNum.text = outputStr
    }
}
