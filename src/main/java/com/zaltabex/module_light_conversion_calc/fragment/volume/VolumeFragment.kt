/*
 * Converts one typed volume into every listed unit and shows each result in a scrolling list. The
 * keyboard view sets the input value, and a bottom sheet of the same units sets the input unit.
 * Both are held in fields. After either changes, the list adapter is told its data changed, so
 * each row is rebound and recomputes its value through calcValue. The dialog is built before any
 * click can show it.
 */
package com.zaltabex.module_light_conversion_calc.fragment.volume

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.volume.VolumeCalcUtils
import com.zaltabex.lib_conversion_calc.volume.VolumeEnum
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
 * ARouter looks this fragment up by this path string rather than by its class.
 */
@Route(path = "/lightConver/route/VOLUME_PAGE")
class VolumeFragment : Fragment() {

    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * It is assigned in initPickUnitDialog, which onViewCreated runs before the click listener
     * that shows it can fire.
     */
    lateinit var pickUnitDialog: BottomSheetDialog //选择单位弹窗

    /**
     * 默认选择立方米
     */
    var inputUnit: VolumeEnum = VolumeEnum.VOLUME_M3
    /**
     * Kept as text so the display shows exactly what was typed; it is parsed only when a row is
     * converted.
     */
    private var inputValue: String = "0"
    /**
     * Both the result list and the picker dialog use this list, in this order, so a picked row
     * maps to the same enum shown in the results.
     */
    private val unitList = arrayListOf(
        VolumeEnum.VOLUME_M3,
        VolumeEnum.VOLUME_DM3,
        VolumeEnum.VOLUME_CM3,
        VolumeEnum.VOLUME_MM3,
        VolumeEnum.VOLUME_HL,
        VolumeEnum.VOLUME_L,
        VolumeEnum.VOLUME_DL,
        VolumeEnum.VOLUME_CL,
        VolumeEnum.VOLUME_ML,
        VolumeEnum.VOLUME_FT3,
        VolumeEnum.VOLUME_IN3,
        VolumeEnum.VOLUME_YD3,
        VolumeEnum.VOLUME_AF3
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
        // This must run first, because pickUnitDialog is lateinit and the listener below reads it.
        initPickUnitDialog()  //初始化选择单位弹窗
        initUnitConvertList() //初始化单位转换列表
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：$it")
            inputValue = it
            if (it.isEmpty()) {
                inputValue = "0"
            }
            binding.tvInputUnitNum.text = inputValue
            // A full rebind makes every row run calcValue again against the new inputValue.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Fills the picker label and number with the default cubic metre and "0", then rebinds the
        // rows.
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<VolumeEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, item, position ->
                (holder.bindView as ItemConvertUnitBinding).run {
                    // Row label reads like "name(letters)", while the dialog rows below put a
                    // space between the two parts.
                    tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                    calcValue(
                        outputUnit = item,
                        tvOutputUnitNum = tvOutputUnitNum
                    )
                }
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext()).apply {
            val bindDialog = DialogListBinding.inflate(layoutInflater, null, false)
            setContentView(bindDialog.root)
            bindDialog.clContainer.run {
                val layoutParams = layoutParams
                // Integer division happens before the multiply: a 2401-pixel screen gives 800 × 2
                // = 1600.
                layoutParams.height = resources.displayMetrics.heightPixels / 3 * 2
                this.layoutParams = layoutParams
            }

            bindDialog.rclList.bindAdapter<VolumeEnum> {
                setDataList(unitList)
                createViewHolder { parent, viewType ->
                    ItemDialogListBinding.inflate(layoutInflater, parent, false)
                }
                onConvert { holder, item, position ->
                    (holder.bindView as ItemDialogListBinding).run {
                        tvUnit.text = "${item.strUnit} ${item.letterUnit}"
                    }
                }
                onItemClick { view, data, position ->
                    inputUnit = data
                    updateSelectUnit()
                    // Picking a unit closes the sheet right after the rows are refreshed with the
                    // new input unit.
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

    /**
     * 保留9位精度 去掉末尾的0
     */

    fun calcValue(outputUnit: VolumeEnum, tvOutputUnitNum: TextView) {
        var valueStr: String //结果

        val calcVolumeConvert =
            VolumeCalcUtils.calcVolumeConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact 0.0 and 1.0 skip the BigDecimal path and print as bare integers.
        if (calcVolumeConvert == 0.0) {
            valueStr = "0"
        } else if (calcVolumeConvert == 1.0) {
            valueStr = "1"
        } else {
            // Rounds to 9 significant digits, not 9 decimal places: 35.31466672148859 becomes
            // "35.3146667", written with no exponent, so 1.0E10 shows as "10000000000".
            valueStr = BigDecimal(
                calcVolumeConvert.toString(),
                MathContext(9, RoundingMode.HALF_EVEN)
            ).toPlainString()
            // Double text such as "2.0" survives rounding unchanged, so "2.0" becomes "2" here;
            // "35.3146667" is left as is.
            if (valueStr.endsWith(".0")) {
                valueStr = valueStr.substring(0, valueStr.lastIndexOf(".0"))
            }
        }
        tvOutputUnitNum.text = valueStr
    }
}
