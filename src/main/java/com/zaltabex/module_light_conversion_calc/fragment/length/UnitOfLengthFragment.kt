/*
 * A length-conversion screen: the user types a number on a custom keyboard, picks an input unit
 * from a bottom sheet, and a list shows that number converted into every unit in unitList. Both
 * lists are built from the same unitList, so the picker and the results keep the same order. The
 * state lives in inputUnit and inputValue. Any change to either refreshes the result adapter,
 * which calls calcValue again for each bound row.
 */
package com.zaltabex.module_light_conversion_calc.fragment.length

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.length.UnitCalcUtils
import com.zaltabex.lib_conversion_calc.length.UnitOfLengthEnum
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
 * Registered with ARouter, so other modules can open this screen by its path string.
 */
@Route(path = "/lightConver/route/UNIT_OF_LENGTH_PAGE")
class UnitOfLengthFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    var inputUnit = UnitOfLengthEnum.UNIT_M
    /**
     * Kept as the raw keyboard string rather than a number, and parsed only when a row is
     * converted.
     */
    private var inputValue: String = "0"

    /**
     * This order is used both for the conversion rows and for the unit picker.
     */
    private val unitList: ArrayList<UnitOfLengthEnum> = arrayListOf(
        UnitOfLengthEnum.UNIT_KM,
        UnitOfLengthEnum.UNIT_M,
        UnitOfLengthEnum.UNIT_DM,
        UnitOfLengthEnum.UNIT_CM,
        UnitOfLengthEnum.UNIT_MM,
        UnitOfLengthEnum.UNIT_WM,
        UnitOfLengthEnum.UNIT_NM,
        UnitOfLengthEnum.UNIT_PM,
        UnitOfLengthEnum.UNIT_NMI,
        UnitOfLengthEnum.UNIT_MI,
        UnitOfLengthEnum.UNIT_FUR,
        UnitOfLengthEnum.UNIT_FTM,
        UnitOfLengthEnum.UNIT_YD,
        UnitOfLengthEnum.UNIT_IN,
        UnitOfLengthEnum.UNIT_FT,
        UnitOfLengthEnum.UNIT_GONGLI,
        UnitOfLengthEnum.UNIT_LI,
        UnitOfLengthEnum.UNIT_ZHANG,
        UnitOfLengthEnum.UNIT_CHI,
        UnitOfLengthEnum.UNIT_CUN,
        UnitOfLengthEnum.UNIT_FEN,
        UnitOfLengthEnum.UNIT_LII,
        UnitOfLengthEnum.UNIT_HAO,
        UnitOfLengthEnum.UNIT_PC,
        UnitOfLengthEnum.UNIT_LD,
        UnitOfLengthEnum.UNIT_TIANWEN,
        UnitOfLengthEnum.UNIT_LY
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
        // The dialog must be built here, before the click listener below can call show(), because
        // pickUnitDialog is lateinit.
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：" + it)
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // Rebinding the rows re-runs onConvert, which calls calcValue with the new inputValue
            // for each visible unit.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // This runs after initUnitConvertList, so the adapter already exists and the first refresh
        // shows conversions of "0" from metres.
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        val rclUniCalc = binding.rclUniCalc
        rclUniCalc.bindAdapter<UnitOfLengthEnum> {
            setDataList(unitList)
            createViewHolder { parent, _ ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val bindView = holder.bindView as ItemConvertUnitBinding
                bindView.tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                // The output text view belongs to this recycled row, so calcValue overwrites
                // whatever an earlier binding left in it.
                calcValue(item, bindView.tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext()).apply {
            // This local binding shadows the fragment's binding field inside this block.
            val binding = DialogListBinding.inflate(layoutInflater, null, false)
            setContentView(binding.root)
            val layoutParams = binding.clContainer.layoutParams
            // The integer division happens before the multiplication, so a 2400 px or a 2401 px
            // screen both get a sheet 1600 px tall.
            layoutParams.height = resources.displayMetrics.heightPixels / 3 * 2
            binding.clContainer.layoutParams = layoutParams
            val rclList = binding.rclList
            rclList.bindAdapter<UnitOfLengthEnum> {
                setDataList(unitList)
                createViewHolder { parent, _ ->
                    ItemDialogListBinding.inflate(layoutInflater, parent, false)
                }
                onConvert { holder, item, _ ->
                    val bindView = holder.bindView as ItemDialogListBinding
                    bindView.tvUnit.text = "${item.strUnit} ${item.letterUnit}"
                }
                onItemClick { _, item, _ ->
                    inputUnit = item
                    updateSelectUnit()
                    // This refers to the outer property, which is already assigned by the time a
                    // tap can happen.
                    pickUnitDialog.dismiss()
                }
            }
        }
    }

    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: UnitOfLengthEnum, tvOutputUnitNum: TextView) {
        val calcUnitConvert =
            UnitCalcUtils.calcUnitConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact 0 and 1, for example converting 1 m into m, skip BigDecimal and are shown without
        // any decimal part.
        val result = if (calcUnitConvert == 0.0) {
            "0"
        } else if (calcUnitConvert == 1.0) {
            "1"
        } else {
            val mc = MathContext(9, RoundingMode.HALF_EVEN)

            // Rounds to 9 significant digits with half-even rounding, so 3.280839895013123 becomes
            // "3.28083990". Very large or small values are written with no exponent.
            var tempStr = BigDecimal(calcUnitConvert.toString(), mc).toPlainString()
            // Only a bare ".0" is removed, so "1000.0" becomes "1000", while longer trailing zeros
            // such as "3.28083990" stay.
            if (tempStr.endsWith(".0")) {
                tempStr = tempStr.substring(0, tempStr.lastIndexOf(".0"))
            }
            tempStr
        }
        tvOutputUnitNum.text = result

    }

}
