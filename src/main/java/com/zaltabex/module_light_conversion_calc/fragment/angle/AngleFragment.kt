/*
 * Shows an angle conversion screen: the user types a number on an on-screen keyboard and picks an
 * input unit from a bottom sheet, and a list shows that number converted into each of eight angle
 * units. The typed value and the chosen unit are kept in fields. A change to either calls
 * notifyDataSetChanged on the result list, and its bind callback runs calcValue once for each row.
 * onViewCreated builds the dialog and the list before it attaches listeners or calls
 * updateSelectUnit, because both of those use what the builders set up.
 */
package com.zaltabex.module_light_conversion_calc.fragment.angle

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.angle.AngleCalcUtils
import com.zaltabex.lib_conversion_calc.angle.AngleEnum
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

@Route(path = "/lightConver/route/ANGLE_PAGE")
class AngleFragment : Fragment() {


    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * Starts as ANGLE_C and changes only when a unit is tapped in the pick dialog.
     */
    var inputUnit: AngleEnum = AngleEnum.ANGLE_C
    private var inputValue = "0"


    lateinit var pickUnitDialog: BottomSheetDialog

    /**
     * The same list supplies both the result rows and the dialog choices, so the chosen input unit
     * also appears as an output row.
     */
    private val unitList = arrayListOf(
        AngleEnum.ANGLE_C, AngleEnum.ANGLE_D, AngleEnum.ANGLE_S, AngleEnum.ANGLE_RAD,
        AngleEnum.ANGLE_Z, AngleEnum.ANGLE_M, AngleEnum.ANGLE_MRAD, AngleEnum.ANGLE_GON
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitOfLengthBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first, because pickUnitDialog is lateinit and the click listener below shows
        // it.
        initPickUnitDialog()
        initUnitConvertList()

        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (inputValue.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding every row runs calcValue again for each unit with the new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()
    }


    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val itemBind = holder.bindView as ItemConvertUnitBinding
                itemBind.tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                val tvOutputUnitNum = itemBind.tvOutputUnitNum
                // The result is written straight into this row's TextView while the row is bound,
                // so nothing is cached between refreshes.
                calcValue(item, tvOutputUnitNum)
            }
        }
    }


    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogBind = DialogListBinding.inflate(pickUnitDialog.layoutInflater)
        pickUnitDialog.setContentView(dialogBind.root)
        dialogBind.clContainer.layoutParams =
            dialogBind.clContainer.layoutParams.apply {
                // Integer division happens first: a 2400 px screen gives 2400 / 3 * 2 = 1600 px.
                height = resources.displayMetrics.heightPixels / 3 * 2
            }
        dialogBind.rclList.bindAdapter {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val itemBind = holder.bindView as ItemDialogListBinding
                itemBind.tvUnit.text = "${item.strUnit} ${item.letterUnit}"
            }
            // Picking a unit updates the header text, recomputes every row, then closes the sheet.
            onItemClick { _, item, _ ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    internal fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    internal fun calcValue(
        outputUnit: AngleEnum,
        tvOutputUnitNum: TextView) {
        // The conversion runs in Double; rounding is applied only to the finished result.
        val calcAngleConvert = AngleCalcUtils.calcAngleConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Results of exactly 0.0 or 1.0 skip formatting and show as plain digits.
        val calcValue = when (calcAngleConvert) {
            0.0 -> {
                "0"
            }

            1.0 -> {
                "1"
            }

            else -> {
                // Round to 9 significant digits and drop a trailing ".0"
                val bigDecimal = BigDecimal(
                    calcAngleConvert.toString(),
                    MathContext(9, RoundingMode.HALF_EVEN)
                )
                // toPlainString() writes very large or very small values with no exponent.
                var s = bigDecimal.toPlainString()
                if (s.endsWith(".0")) {
                    // Trims only a trailing ".0", for example "12.0" becomes "12".
                    s = s.substring(0, s.lastIndexOf(".0"))
                }
                // For example, 0.0174532925199433 rounds to nine significant digits as
                // 0.0174532925, because the next digit is 1.
                s
            }
        }
        tvOutputUnitNum.text = calcValue
    }

}
