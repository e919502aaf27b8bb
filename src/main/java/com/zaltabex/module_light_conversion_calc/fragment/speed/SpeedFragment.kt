/*
 * Shows a speed conversion screen where one typed number in a chosen source unit is converted into
 * every unit of a fixed list, one result row per unit. Keypad input and the bottom-sheet unit
 * picker both change fragment state (inputValue, inputUnit) and then ask the result list's adapter
 * to redraw. Each result row recomputes its value through calcValue when it is bound. The picker
 * dialog must be built in onViewCreated before its opening click can be set, because the dialog
 * field is lateinit.
 */
package com.zaltabex.module_light_conversion_calc.fragment.speed

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.speed.SpeedCalcUtils
import com.zaltabex.lib_conversion_calc.speed.SpeedEnum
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

@Route(path = "/lightConver/route/SPEED_PAGE")
class SpeedFragment : Fragment() {

    /**
     * The result list and the picker both use this list, so they show the same nine units in the
     * same order.
     */
    private val unitList = arrayListOf(
        SpeedEnum.SPEED_C,
        SpeedEnum.SPEED_MA,
        SpeedEnum.SPEED_M_S,
        SpeedEnum.SPEED_KM_H,
        SpeedEnum.SPEED_KM_S,
        SpeedEnum.SPEED_KN,
        SpeedEnum.SPEED_MPH,
        SpeedEnum.SPEED_IPS,
        SpeedEnum.SPEED_FPS
    )

    private var inputValue = "0"

    private lateinit var binding: FragmentUnitOfLengthBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Builds the dialog first, because the click listener below shows the lateinit
        // pickUnitDialog.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener { pickUnitDialog.show() }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rows do not store results, so redrawing makes each bound row call calcValue with the
            // new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Runs after both adapters are bound so the default unit label and the value "0" appear at
        // start.
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<SpeedEnum> {
            setDataList(unitList)
            createViewHolder { parent, _ -> ItemConvertUnitBinding.inflate(layoutInflater, parent, false) }
            // Each row shows the unit name with its symbol in parentheses, and the input converted
            // from inputUnit into that row's unit.
            onConvert { holder, item, _ ->
                (holder.bindView as ItemConvertUnitBinding).let {
                    it.tvUnit.text = item.strUnit + "(" + item.letterUnit + ")"
                    calcValue(item, it.tvOutputUnitNum)
                }
            }
        }
    }

    lateinit var pickUnitDialog: BottomSheetDialog
    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val binding = DialogListBinding.inflate(pickUnitDialog.layoutInflater)
        pickUnitDialog.setContentView(binding.root)
        binding.clContainer.layoutParams.apply {
            // Integer division runs first: a heightPixels of 2400 gives 800 * 2 = 1600, and 2401
            // also gives 1600.
            height = resources.displayMetrics.heightPixels / 3 * 2
            // Setting the params object back on the view makes the new height take effect.
            binding.clContainer.layoutParams = this
        }
        binding.rclList.bindAdapter<SpeedEnum> {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                (holder.bindView as ItemDialogListBinding).tvUnit.text =
                    item.strUnit + " " + item.letterUnit
            }
            // Picking a unit changes only the source unit, so the current number is read again in
            // the new unit.
            onItemClick { _, item, _ ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * The source unit is km/s until the picker changes it.
     */
    var inputUnit = SpeedEnum.SPEED_KM_S
    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = inputUnit.strUnit + "(" + inputUnit.letterUnit + ")"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * Converts the current input from inputUnit into outputUnit through SpeedCalcUtils, then
     * writes the formatted result into the row's text view.
     */
    fun calcValue(outputUnit: SpeedEnum, tvOutputUnitNum: TextView) {
        val value = SpeedCalcUtils.calcSpeedConvert(
            inputValue.toDouble(),
            inputUnit, outputUnit
        )
        // Exact 0 and 1 skip rounding. Other results keep 9 significant digits with HALF_EVEN, and
        // large or tiny values are written with no exponent: 1234567890.5 gives "1234567890".
        tvOutputUnitNum.text = if (value == 0.0) "0" else if (value == 1.0) "1" else {
            val mathContext = MathContext(9, RoundingMode.HALF_EVEN)
            // Building from the Double's text keeps 0.1 as 0.1 instead of its full binary
            // expansion.
            var str = BigDecimal("" + value, mathContext)
                .toPlainString()
            // Whole results keep a trailing ".0" from the Double's text, so 100.0 becomes "100.0"
            // and is trimmed here to "100".
            if (str.endsWith(".0")) {
                str = str.substring(0, str.lastIndexOf(".0"))
            }
            str
        }
    }

}
