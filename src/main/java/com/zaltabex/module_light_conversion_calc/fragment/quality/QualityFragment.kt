/*
 * Converts a typed mass value from one chosen unit into every unit of a fixed list and shows each
 * result as a row. Keyboard input rewrites inputValue and the bottom-sheet picker rewrites
 * inputUnit. Both paths end by refreshing the result list's adapter, whose bind callback calls
 * calcValue for each visible row. calcValue reads those two shared fields, so they must be updated
 * before the adapter is notified.
 */
package com.zaltabex.module_light_conversion_calc.fragment.quality

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.quality.QualityCalcUtils
import com.zaltabex.lib_conversion_calc.quality.QualityEnum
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

@Route(path = "/lightConver/route/QUALITY_PAGE")
class QualityFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentUnitOfLengthBinding
    lateinit var pickUnitDialog: BottomSheetDialog
    /**
     * Starting source unit until the picker replaces it.
     */
    var inputUnit: QualityEnum = QualityEnum.QUALITY_KG
    private var inputValue="0"
    /**
     * One list feeds both the result rows and the picker rows, so its order is the display order
     * in both.
     */
    private val unitList= arrayListOf(

        QualityEnum.QUALITY_T,
        QualityEnum.QUALITY_KG,
        QualityEnum.QUALITY_G,
        QualityEnum.QUALITY_MG,
        QualityEnum.QUALITY_WG,
        QualityEnum.QUALITY_Q,
        QualityEnum.QUALITY_LB,
        QualityEnum.QUALITY_OZ,
        QualityEnum.QUALITY_CT,
        QualityEnum.QUALITY_GR,
        QualityEnum.QUALITY_LT,
        QualityEnum.QUALITY_SHT,
        QualityEnum.QUALITY_CWT_EN,
        QualityEnum.QUALITY_CWT_US,
        QualityEnum.QUALITY_ST,
        QualityEnum.QUALITY_DR,
        QualityEnum.QUALITY_DAN,
        QualityEnum.QUALITY_JIN,
        QualityEnum.QUALITY_QIAN,
        QualityEnum.QUALITY_LIANG,
        QualityEnum.QUALITY_JIN_TW)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentUnitOfLengthBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Builds the dialog before the click listener can show it. updateSelectUnit runs last so
        // the label and rows show the starting unit with "0".
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入："+it)
            inputValue=it
            // Deleting every digit yields an empty string; "0" keeps both the label and the parse
            // in calcValue valid.
            if(inputValue.isEmpty()){
                inputValue="0"
            }
            binding.tvInputUnitNum.text=inputValue
            // Rebinds every row, and each rebind recomputes its value from the new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()
    }

    private fun initUnitConvertList(){
        binding.rclUniCalc.bindAdapter<QualityEnum> {
            setDataList(unitList)

            createViewHolder {parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater,parent,false)

            }
            // Runs on each bind, so a row always reflects the current inputValue and inputUnit
            // instead of a cached result.
            onConvert {holder, t, position ->

                (holder.bindView as ItemConvertUnitBinding).apply {
                    tvUnit.text="${t.strUnit}(${t.letterUnit})"
                    calcValue(t,tvOutputUnitNum)
                }
            }

        }

    }

    private fun initPickUnitDialog(){
        pickUnitDialog= BottomSheetDialog(requireContext())

        val dialogLayout= DialogListBinding.inflate(pickUnitDialog.layoutInflater,null,false)

        pickUnitDialog.setContentView(dialogLayout.root)
        dialogLayout.clContainer.apply {
            val heightPixels=requireContext().resources.displayMetrics.heightPixels
            val layoutParams = layoutParams
            // Divides before multiplying, so a 2000 px screen gives 666 * 2 = 1332 px.
            layoutParams.height=(heightPixels/3)*2
            this.layoutParams=layoutParams
        }
        dialogLayout.rclList.bindAdapter<QualityEnum> {
            setDataList(unitList)

            createViewHolder {parent, viewType ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater,parent,false)

            }
            onConvert {holder, t, position ->

                (holder.bindView as ItemDialogListBinding).apply {
                    tvUnit.text="${t.strUnit} ${t.letterUnit}"

                }
            }

            // Only the source unit changes; the typed number stays and is reinterpreted in the new
            // unit before the sheet closes.
            onItemClick { view, item, position ->
                inputUnit=item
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
    fun calcValue(outputUnit:QualityEnum,tvOutputUnitNum:TextView){

        // The string is parsed to a double and converted from the selected source unit into this
        // row's unit.
        val result = QualityCalcUtils.calcQualityConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact results of 0 and 1 skip formatting and show as bare integers.
        if (result == 0.0) {
            tvOutputUnitNum?.text = "0"
        } else if (result == 1.0) {
            tvOutputUnitNum?.text = "1"
        } else {
            // Nine significant digits with half-even rounding, e.g. 0.3333333333333333 becomes
            // "0.333333333". toPlainString writes very large or small results with no exponent.
            val mathContext = MathContext(9, RoundingMode.HALF_EVEN)
            // Starts from the double's shortest decimal text instead of its exact binary value, so
            // 0.1 stays 0.1 before the rounding to nine digits.
            var stringResult = BigDecimal(result.toString(), mathContext).toPlainString()
            // drop a trailing ".0" so whole numbers show without decimals
            if (stringResult.endsWith(".0")) {
                // For example, 1000.0 becomes "1000.0" in plain form and is trimmed to "1000".
                stringResult = stringResult.substring(0, stringResult.lastIndexOf(".0"))
            }
            tvOutputUnitNum?.text = stringResult
        }

    }
}
