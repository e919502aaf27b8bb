/*
 * A fragment, registered under an ARouter path, that converts an area typed on an on-screen keypad
 * into every unit in a fixed list. Each keypad change updates inputValue and redraws the whole
 * result list, whose rows call calcValue to convert from inputUnit into their own unit. A
 * bottom-sheet dialog lists the same units, and picking one replaces inputUnit, then refreshes the
 * header and results. onViewCreated builds the dialog first, so pickUnitDialog is set before its
 * click listener can show it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.area

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.area.AreaCalcUtils
import com.zaltabex.lib_conversion_calc.area.AreaEnum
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

@Route(path = "/lightConver/route/AREA_PAGE")
class AreaFragment : Fragment() {

    private lateinit var binding: FragmentUnitOfLengthBinding

    lateinit var pickUnitDialog: BottomSheetDialog

    /**
     * Source unit for every row's conversion; within this fragment only the dialog's item click
     * changes it.
     */
    var inputUnit: AreaEnum = AreaEnum.AREA_M2

    private var inputValue: String = "0"

    /**
     * The result list and the picker dialog share this list, so both show the units in the same
     * order.
     */
    private val unitList = arrayListOf(
        AreaEnum.AREA_KM2,
        AreaEnum.AREA_HA,
        AreaEnum.AREA_A,
        AreaEnum.AREA_M2,
        AreaEnum.AREA_DM2,
        AreaEnum.AREA_CM2,
        AreaEnum.AREA_MM2,
        AreaEnum.AREA_WM,
        AreaEnum.AREA_AC,
        AreaEnum.AREA_MILE2,
        AreaEnum.AREA_YD2,
        AreaEnum.AREA_FT2,
        AreaEnum.AREA_IN2,
        AreaEnum.AREA_RD2,
        AreaEnum.AREA_QING,
        AreaEnum.AREA_MU,
        AreaEnum.AREA_CHI2,
        AreaEnum.AREA_CUN2,
        AreaEnum.AREA_GONGLI2
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        // The listener receives the full current text. Every row's value depends on inputValue, so
        // the whole list is redrawn instead of single rows.
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Fills the header with the default unit and the starting "0" on first display.
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<AreaEnum> {
            this.setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemConvertUnitBinding.inflate(
                    layoutInflater, parent, false
                )
            }
            onConvert { holder, item, _ ->
                val viewBinding = holder.bindView as ItemConvertUnitBinding
                viewBinding.tvUnit.text = item.strUnit + "(" + item.letterUnit + ")"
                // The row's number is recomputed on every bind, so notifyDataSetChanged is what
                // refreshes the outputs.
                calcValue(item, viewBinding.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        // This local binding holds the dialog's own layout and shadows the fragment's binding
        // field within this method.
        val binding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(binding.root)
        val clContainer = binding.clContainer
        val layoutParams = clContainer.layoutParams
        // Sets the height to two thirds of the screen, dividing first in integers, e.g. 2400 / 3 *
        // 2 = 1600.
        layoutParams.height = (resources.displayMetrics.heightPixels / 3 * 2)
        clContainer.layoutParams = layoutParams
        binding.rclList.bindAdapter<AreaEnum> {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(
                    pickUnitDialog.layoutInflater,
                    parent,
                    false
                )
            }
            onConvert { holder, item, _ ->
                val viewBinding = holder.bindView as ItemDialogListBinding
                viewBinding.tvUnit.text = item.strUnit + " " + item.letterUnit
            }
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

    // Converts the current input into outputUnit, rounded to 9 significant digits
    fun calcValue(outputUnit: AreaEnum, tvOutputUnitNum: TextView) {
        val result =
            AreaCalcUtils.calcAreaConvert(inputValue.toDouble(), inputUnit, outputUnit)
        var resultStr = when (result) {
            // Exact 0.0 and 1.0 skip the BigDecimal formatting below.
            0.0 -> "0"
            1.0 -> "1"
            else -> {
                // Building from result.toString() starts from the double's decimal text.
                // toPlainString then prints very small or very large values without an exponent.
                BigDecimal(
                    result.toString(),
                    MathContext(9, RoundingMode.HALF_EVEN)
                ).toPlainString().let {
                    // Drops a trailing ".0", e.g. 2500.0 gives the text "2500.0", which becomes
                    // "2500".
                    if (!it.endsWith(".0")) {
                        it
                    } else {
                        it.substring(0, it.lastIndexOf(".0"))
                    }
                }
            }
        }
        tvOutputUnitNum.text = resultStr
    }
}
