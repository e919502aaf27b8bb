/*
 * Converts a power value the user types into every unit in a fixed list. The fragment keeps the
 * current input string and input unit. The on-screen keyboard updates the string and a
 * bottom-sheet picker updates the unit. Either change refreshes the result list, and each row
 * calls calcValue to convert the input from the chosen unit into that row's unit. The result list
 * and the picker both read the same unit list, so a unit added there appears in both places.
 */
package com.zaltabex.module_light_conversion_calc.fragment.power

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.power.PowerCalcUtils
import com.zaltabex.lib_conversion_calc.power.PowerEnum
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

@Route(path = "/lightConver/route/POWER_PAGE")
class PowerFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    /**
     * Built in initPickUnitDialog, which onViewCreated runs before it registers the click listener
     * that shows the dialog.
     */
    lateinit var pickUnitDialog: BottomSheetDialog
    /**
     * This is the source unit until the user picks another one from the dialog.
     */
    var inputUnit: PowerEnum=PowerEnum.POWER_KW
    /**
     * Kept at "0" instead of empty, so calcValue always has a number string to parse.
     */
    private var inputValue: String="0"
    private val unitList= arrayListOf<PowerEnum>(
        PowerEnum.POWER_W,
        PowerEnum.POWER_KW,PowerEnum.POWER_HP,
        PowerEnum.POWER_PS,PowerEnum.POWER_KG_M_S,
        PowerEnum.POWER_KCAL_S,PowerEnum.POWER_BUT_S,
        PowerEnum.POWER_FT_LB_S,PowerEnum.POWER_J_S,
        PowerEnum.POWER_N_M_S
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding =  FragmentUnitOfLengthBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPickUnitDialog()
        initUnitConvertList()
        binding.tvInputUnitPick.setOnFastClickListener {
            pickUnitDialog.show()
        }
        // Each callback delivers the whole current input string, not a single keystroke. An empty
        // string, meaning everything was cleared, is shown and computed as "0".
        binding.keybaordView.setOnInputListener {
            LogUtils.d("键盘输入：${it}")
            inputValue=it
            if (inputValue.length==0){
                inputValue="0"
            }
            binding.tvInputUnitNum.text=inputValue
            // Rebinding every row makes each one run calcValue again with the new input.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        // Draws the default unit and "0" before any key is pressed, so the screen starts out
        // filled in.
        updateSelectUnit()
    }
    private fun initUnitConvertList(){
        binding.rclUniCalc.bindAdapter<PowerEnum>{
            setDataList(unitList)
            createViewHolder<ItemConvertUnitBinding> { parent, _->
                return@createViewHolder ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder, itemData, _ ->
                (holder.bindView as ItemConvertUnitBinding).run {
                    tvUnit.text=itemData.strUnit+"("+itemData.letterUnit+")"
                    calcValue(itemData,tvOutputUnitNum)
                }
            }
        }
    }
    private fun initPickUnitDialog(){
        pickUnitDialog = BottomSheetDialog(requireContext())
        val binding = DialogListBinding.inflate(pickUnitDialog.layoutInflater,null,false)
        pickUnitDialog.setContentView(binding.root)
        val params = binding.clContainer.layoutParams
        // The integer division runs first, so a 2400-pixel screen gives 1600 and a 2000-pixel
        // screen gives 666 * 2 = 1332.
        params.height = resources.displayMetrics.heightPixels / 3 * 2
        binding.clContainer.layoutParams = params


        binding.rclList.bindAdapter<PowerEnum>{
            setDataList(unitList)
            createViewHolder<ItemDialogListBinding> { parent, _->
                return@createViewHolder ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater,parent,false)
            }
            onConvert { holder, itemData, _ ->
                (holder.bindView as ItemDialogListBinding).run {
                    tvUnit.text=itemData.strUnit+" "+itemData.letterUnit
                }
            }
            // Picking a unit changes only the source unit. updateSelectUnit then relabels the
            // picker and recomputes every row before the sheet closes.
            onItemClick { clickedView, itemData, itemPosition ->
                inputUnit=itemData
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    fun updateSelectUnit(){
        binding.tvInputUnitPick.text=inputUnit.strUnit+"("+inputUnit.letterUnit+")"
        binding.tvInputUnitNum.text=inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    /**
     * Converts inputValue from inputUnit into the row's unit through PowerCalcUtils, then formats
     * the result for display. Exact results of 0.0 and 1.0 are written directly as "0" and "1"
     * without going through BigDecimal.
     */
    fun calcValue(it: PowerEnum, tvOutputUnitNum: TextView) {
        val result=PowerCalcUtils.calcPowerConvert(inputValue.toDouble(),inputUnit,it)
        tvOutputUnitNum.text=when(result){
            0.0->"0"
            1.0->"1"
            else->{
                val mathContext = MathContext(9, RoundingMode.HALF_EVEN);
                // Rounds to 9 significant digits, half-even, so 1234.567890123 shows as
                // "1234.56789"; large or tiny values print with no exponent, so 1.23456789E10
                // shows as "12345678900".
                val bigDecimal = BigDecimal(result.toString(), mathContext); //有效保留9位
                var strReslt = bigDecimal.toPlainString()
                // A whole-number result such as 5.0 still carries ".0" after toPlainString, so
                // this step cuts it down to "5".
                if (strReslt.endsWith(".0")) {
                    strReslt = strReslt.substring(0, strReslt.lastIndexOf(".0"))
                }
                strReslt
            }
        }
    }
}
