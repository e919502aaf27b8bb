/*
 * Robolectric tests for the unit converters of LightConversionActivity. Input goes in through the
 * activity's own KeyboardView by clicking the button whose label matches each character. Results
 * are read by binding every row of the result list by hand, because Robolectric does not lay the
 * list out. One test runs a case per converter type; the other changes the input unit through the
 * picker sheet and checks that the results change.
 */
package com.zaltabex.module_light_conversion_calc

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_light_conversion_calc.databinding.DialogListBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemConvertUnitBinding
import com.zaltabex.module_light_conversion_calc.databinding.ItemDialogListBinding
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import com.zaltabex.module_light_conversion_calc.view.KeyboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {

    /**
     * Each character must match a key's label exactly; first throws NoSuchElementException when no
     * key has it.
     */
    private fun type(activity: LightConversionActivity, keys: String) {
        val keyboard = activity.findViewById<KeyboardView>(R.id.keybaordView)
        for (key in keys) {
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) as Button }
                .first { it.text == key.toString() }.performClick()
        }
    }

    /** Every row of a list, as its adapter binds it: label to value. */
    private fun rows(list: RecyclerView): Map<String, String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position is bound into a fresh holder of its own view type; associate keeps the
        // last value if two rows share a label.
        return (0 until adapter.itemCount).associate { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val row = ItemConvertUnitBinding.bind(holder.itemView)
            row.tvUnit.text.toString() to row.tvOutputUnitNum.text.toString()
        }
    }

    private fun resultRows(activity: LightConversionActivity) = rows(activity.findViewById(R.id.rclUniCalc))

    @Test
    fun eachConverterOpensWithItsTitleAndConvertsWhatIsTyped() {
        // Each case gives the type, the expected toolbar title, the typed input, the row label and
        // the expected text on that row, all with the converter's default input unit.
        val cases = listOf(
            Case(FuncType.FUNCTYPE_UNIT_OF_LENGTH, "长度单位换算", "1", "厘米(cm)", "100"),
            Case(FuncType.FUNCTYPE_AREA, "面积单位换算", "1", "平方厘米(cm²)", "10000"),
            Case(FuncType.FUNCTYPE_VOLUME, "体积单位换算", "1", "升(l)", "1000"),
            Case(FuncType.FUNCTYPE_VOLUME, "体积单位换算", "10", "立方毫米(mm³)", "10000000000"),
            Case(FuncType.FUNCTYPE_QUALITY, "质量单位换算", "2", "斤(斤)", "4"),
            Case(FuncType.FUNCTYPE_TEMPERATURE, "温度单位换算", "100", "华氏度(℉)", "212"),
            Case(FuncType.FUNCTYPE_PRESSURE, "压力单位换算", "101.325", "标准大气压(atm)", "1"),
            Case(FuncType.FUNCTYPE_POWER, "功率单位换算", "1", "瓦(W)", "1000"),
            Case(FuncType.FUNCTYPE_ABILITY_HEAT, "功/能/热单位换算", "3600", "千瓦·时(kW·h)", "1"),
            Case(FuncType.FUNCTYPE_DENSITY, "密度单位换算", "1", "克/立方厘米(g/cm³)", "0.001"),
            Case(FuncType.FUNCTYPE_FORCE, "力单位换算", "1", "牛顿(N)", "1000"),
            Case(FuncType.FUNCTYPE_TIME, "时间单位换算", "2", "分钟(min)", "120"),
            Case(FuncType.FUNCTYPE_SPEED, "速度单位换算", "1", "千米/时(km/h)", "3600"),
            Case(FuncType.FUNCTYPE_DATA_STORAGE, "数据存储单位换算", "1", "字节(B)", "1024"),
            Case(FuncType.FUNCTYPE_ANGLE, "角度单位换算", "1", "度(°)", "360"),
            Case(FuncType.FUNCTYPE_RESISTANCE, "电阻单位换算", "1", "欧姆(Ω)", "1000")
        )
        for (case in cases) {
            // Each case opens a fresh activity, so input and results never carry over from the
            // previous case.
            val activity = openLightConversion(case.type)
            assertEquals(case.title, activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.myActionBar).title)
            type(activity, case.input)
            // The typed digits must show unchanged as the input number.
            assertEquals(case.input, activity.findViewById<TextView>(R.id.tvInputUnitNum).text.toString())
            // The type name is the assertion message, so a failure tells which converter broke.
            assertEquals(case.type.name, case.value, resultRows(activity)[case.row])
        }
    }

    @Test
    fun pickingAnotherInputUnitInTheSheetChangesEveryRow() {
        val activity = openLightConversion(FuncType.FUNCTYPE_UNIT_OF_LENGTH)
        type(activity, "1")
        // Records every result row with the default input unit, for comparison after the unit is
        // changed.
        val before = resultRows(activity)
        activity.findViewById<TextView>(R.id.tvInputUnitPick).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.rclList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The sheet writes its labels as "千米 km", unlike the result rows' "千米(km)", so the
        // position is found by binding each sheet row and reading its label.
        val km = (0 until adapter.itemCount).first { position ->
            val holder = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(holder, position)
            ItemDialogListBinding.bind(holder.itemView).tvUnit.text == "千米 km"
        }
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, km)
        // The chosen row must be bound again before the click, since the holder used in the search
        // was last bound to another position.
        holder.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("千米(km)", activity.findViewById<TextView>(R.id.tvInputUnitPick).text.toString())
        val after = resultRows(activity)
        // With kilometres as the input unit, 1 must give 1000 m and 100000 cm.
        assertEquals("1000", after["米(m)"])
        assertEquals("100000", after["厘米(cm)"])
        // Rows labelled with km are left out; every other row must show a different value after
        // the change.
        before.keys.filter { it != "公里(km)" && it != "千米(km)" }.forEach { assertNotEquals(it, before[it], after[it]) }
    }

    private data class Case(val type: FuncType, val title: String, val input: String, val row: String, val value: String)
}
