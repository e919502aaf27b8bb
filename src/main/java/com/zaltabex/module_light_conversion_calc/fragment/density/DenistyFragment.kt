/*
 * Converts a density value typed on the on-screen keyboard from one chosen unit into each of six
 * density units, with one result row per unit. The keyboard listener stores the typed string in
 * inputValue, and the bottom-sheet picker stores the chosen source unit in inputUnit. Both then
 * refresh the result list, whose bind callback calls calcValue for its row. Rows read inputValue
 * and inputUnit when they are bound, so both must be set before the list is told to refresh.
 */
package com.zaltabex.module_light_conversion_calc.fragment.density

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.density.DensityCalcUtils
import com.zaltabex.lib_conversion_calc.density.DensityEnum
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

@Route(path = "/lightConver/route/DENSITY_PAGE")
class DenistyFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    var inputUnit = DensityEnum.DENSITY_KG_M3
    private var inputValue = "0"
    /**
     * One list backs both the result rows and the picker entries, so the two show the same units
     * in the same order.
     */
    private val unitList = arrayListOf(
        DensityEnum.DENSITY_KG_M3,
        DensityEnum.DENSITY_KG_DM,
        DensityEnum.DENSITY_KG_CM3,
        DensityEnum.DENSITY_G_M3,
        DensityEnum.DENSITY_G_DM3,
        DensityEnum.DENSITY_G_CM3
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUnitOfLengthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before anything can call show on the dialog, since pickUnitDialog is lateinit
        // and would throw if read uninitialized.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            // Deleting every digit falls back to "0", so every row then shows 0.
            if (inputValue.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding all rows reruns calcValue for each unit with the new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Fills the labels for the default unit and "0" before any input arrives.
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<DensityEnum> {
            dataList = unitList
            createViewHolder { parent, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val bindView = holder.bindView as ItemConvertUnitBinding
                bindView.tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                // No result is cached; every bind recomputes from the current inputUnit and
                // inputValue.
                calcValue(item, bindView.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogListBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater, null, false)
        pickUnitDialog.setContentView(dialogListBinding.root)
        val layoutParams = dialogListBinding.clContainer.layoutParams
        // Integer division happens first, so a 2000-pixel screen gives 2000 / 3 = 666, then 666 *
        // 2 = 1332.
        layoutParams.height = resources.displayMetrics.heightPixels / 3 * 2
        dialogListBinding.clContainer.layoutParams = layoutParams
        dialogListBinding.rclList.bindAdapter<DensityEnum> {
            dataList = unitList
            createViewHolder { parent, _ ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val bindView = holder.bindView as ItemDialogListBinding
                bindView.tvUnit.text = "${item.strUnit} ${item.letterUnit}"
            }
            onItemClick { _, item, _ ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * Reads the shared inputValue and inputUnit, converts through DensityCalcUtils, and writes the
     * formatted text into the given row view.
     */
    fun calcValue(outputUnit: DensityEnum, tvOutputUnitNum: TextView) {
        val calcResult = DensityCalcUtils.calcDensityConvert(
            inputValue.toDouble(),
            inputUnit, outputUnit
        )
        // 如果计算结果是0，不需要转换就能输出结果
        if (calcResult == 0.0) {
            // Exact 0 and 1 skip the formatting below and print without a decimal point.
            tvOutputUnitNum.text = "0"
            return
        }
        if (calcResult == 1.0) {
            tvOutputUnitNum.text = "1"
            return
        }
        // Rounds to 9 significant digits, half-even, starting from the Double's decimal string.
        // For example, 0.12345678912 becomes "0.123456789". Very small or very large results are
        // written with no exponent.
        var tempResult = BigDecimal(calcResult.toString(), MathContext(9, RoundingMode.HALF_EVEN)).toPlainString()
        // Drops the ".0" that Double.toString leaves on whole numbers: 1000.0 becomes "1000.0"
        // after rounding, then "1000".
        if (tempResult.endsWith(".0")) {
            tempResult = tempResult.substring(0, tempResult.lastIndexOf(".0"))
        }
        tvOutputUnitNum.text = tempResult
    }


}
