/*
 * Converts a typed data-storage amount from one chosen unit into each unit of a fixed list and
 * shows every result. The fragment holds the input unit and the input text as state. The keypad
 * listener changes the text and the bottom-sheet picker changes the unit, and both then rebind the
 * result list. Each result row calls calcValue while binding, so it works out and formats its own
 * figure. The dialog has to be built before the picker click can show it, so onViewCreated builds
 * it first.
 */
package com.zaltabex.module_light_conversion_calc.fragment.datastorage

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lib_conversion_calc.datastorage.DataStorageCalcUtils
import com.zaltabex.lib_conversion_calc.datastorage.DataStorageEnum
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

@Route(path = "/lightConver/route/DATA_STORAGE_PAGE")
class DataStorageFragment : Fragment() {
    private lateinit var binding: FragmentUnitOfLengthBinding
    private var inputUnit = DataStorageEnum.DATASTORAGE_KB
    private var inputValue: String = "0"
    /**
     * The result rows and the picker rows both use this one list, so it sets the display order in
     * both places.
     */
    private val unitList = arrayListOf(
            DataStorageEnum.DATASTORAGE_BIT,
            DataStorageEnum.DATASTORAGE_B,
            DataStorageEnum.DATASTORAGE_KB,
            DataStorageEnum.DATASTORAGE_MB,
            DataStorageEnum.DATASTORAGE_GB,
            DataStorageEnum.DATASTORAGE_TB,
            DataStorageEnum.DATASTORAGE_PB,
            DataStorageEnum.DATASTORAGE_EB,
    )

    /**
     * Assigned in initPickUnitDialog. Reading it before onViewCreated has run throws, because it
     * is lateinit.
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
        // Runs before the click listener below is attached, because that listener reads
        // pickUnitDialog.
        initPickUnitDialog()
        initUnitConvertList()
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
            // Rebinding every row makes each row run calcValue again with the new inputValue.
            binding.rclUniCalc.adapter?.notifyDataSetChanged()
        }
        updateSelectUnit()
    }

    private fun initUnitConvertList() {
        binding.rclUniCalc.bindAdapter<DataStorageEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemConvertUnitBinding.inflate(layoutInflater, parent, false)
            }
            // Runs on each row bind, so conversions are worked out again on every notify and are
            // not cached.
            onConvert { holder, item, _ ->
                val itemBinding = holder.bindView as ItemConvertUnitBinding
                itemBinding.tvUnit.text = "${item.strUnit}(${item.letterUnit})"
                val tvOutputUnitNum = itemBinding.tvOutputUnitNum
                calcValue(item, tvOutputUnitNum)
            }
        }
    }

    private fun initPickUnitDialog() {
        pickUnitDialog = BottomSheetDialog(requireContext())
        val dialogBinding = DialogListBinding.inflate(pickUnitDialog.layoutInflater)
        pickUnitDialog.setContentView(dialogBinding.root)
        val layoutParams = dialogBinding.clContainer.layoutParams
        // Sets the sheet to two thirds of the screen height. The integer division happens first:
        // 2400 / 3 * 2 = 1600, while 2000 / 3 * 2 = 666 * 2 = 1332.
        layoutParams.height = (resources.displayMetrics.heightPixels / 3 * 2)
        dialogBinding.clContainer.layoutParams = layoutParams
        dialogBinding.rclList.bindAdapter<DataStorageEnum> {
            setDataList(unitList)
            createViewHolder { parent, viewType ->
                ItemDialogListBinding.inflate(pickUnitDialog.layoutInflater, parent, false)
            }
            onConvert { holder, item, _ ->
                val itemBinding = holder.bindView as ItemDialogListBinding
                itemBinding.tvUnit.text = "${item.strUnit} ${item.letterUnit}"
            }
            // A pick changes only inputUnit and leaves inputValue as it is, so the same number is
            // read again in the new unit.
            onItemClick { v, item, _ ->
                inputUnit = item
                updateSelectUnit()
                pickUnitDialog.dismiss()
            }
        }
    }

    /**
     * Called once at setup and again after each pick. It refreshes the unit label, the shown
     * number and all result rows.
     */
    fun updateSelectUnit() {
        binding.tvInputUnitPick.text = "${inputUnit.strUnit}(${inputUnit.letterUnit})"
        binding.tvInputUnitNum.text = inputValue
        binding.rclUniCalc.adapter?.notifyDataSetChanged()
    }

    fun calcValue(outputUnit: DataStorageEnum, tvOutputUnitNum: TextView) {
        val calcDataStorageConvert =
                DataStorageCalcUtils.calcDataStorageConvert(inputValue.toDouble(), inputUnit, outputUnit)
        // Exact results of 0.0 and 1.0 are written directly and skip the BigDecimal formatting
        // below.
        val strValue = if (calcDataStorageConvert == 0.0) {
            "0"
        } else if (calcDataStorageConvert == 1.0) {
            "1"
        } else {
            // Round to 9 significant digits and drop a trailing ".0"
            val mathContext = MathContext(9, RoundingMode.HALF_EVEN)
            // The value is rounded to 9 significant digits with HALF_EVEN, e.g. 0.1234567891
            // becomes "0.123456789", written with no exponent.
            var string = BigDecimal(calcDataStorageConvert.toString(), mathContext).toPlainString()
            // A whole-valued result such as 2048.0 has the Double text "2048.0". BigDecimal keeps
            // its single decimal place, so the plain string is "2048.0", and this step shortens it
            // to "2048".
            if (string.endsWith(".0")) {
                string = string.substring(0, string.lastIndexOf(".0"))
            }
            string
        }
        tvOutputUnitNum.text = strValue
    }
}
