/*
 * Lists the tools in a RecyclerView built in code. bindAdapter takes TOOLS as its data and
 * inflates an ItemDialogListBinding row per holder. Each pair's title is written into tvUnit, and
 * a tap starts LightConversionActivity with the pair's FuncType.
 */
package com.zaltabex.module_host

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.bindAdapter
import com.zaltabex.module_light_conversion_calc.databinding.ItemDialogListBinding
import com.zaltabex.module_light_conversion_calc.enum_.FuncType

/**
 * The tools tab: every page of LightConversionActivity that the loan tab does not offer, by the
 * title that page shows; a tap opens it.
 */
class ToolsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        // The list is the whole fragment view with no layout behind it, so it sets its own white
        // background.
        list.setBackgroundColor(Color.WHITE)
        list.bindAdapter<Pair<FuncType, String>> {
            setDataList(TOOLS)
            createViewHolder { parent, _ -> ItemDialogListBinding.inflate(inflater, parent, false) }
            // The cast holds only because createViewHolder above returns an ItemDialogListBinding,
            // and a different row binding there would fail here.
            onConvert { holder, item, _ -> (holder.bindView as ItemDialogListBinding).tvUnit.text = item.second }
            // Only item.first goes to the activity, and the row's title is not passed on.
            onItemClick { _, item, _ -> LightConversionActivity.start(item.first) }
        }
        return list
    }

    companion object {
        /**
         * Pairs of page type and row title, in the order given to setDataList. Being in the
         * companion, one list is shared by every instance.
         */
        val TOOLS = listOf(
            FuncType.FUNCTYPE_UNIT_OF_LENGTH to "长度单位换算",
            FuncType.FUNCTYPE_AREA to "面积单位换算",
            FuncType.FUNCTYPE_VOLUME to "体积单位换算",
            FuncType.FUNCTYPE_QUALITY to "质量单位换算",
            FuncType.FUNCTYPE_TEMPERATURE to "温度单位换算",
            FuncType.FUNCTYPE_PRESSURE to "压力单位换算",
            FuncType.FUNCTYPE_POWER to "功率单位换算",
            FuncType.FUNCTYPE_ABILITY_HEAT to "功/能/热单位换算",
            FuncType.FUNCTYPE_DENSITY to "密度单位换算",
            FuncType.FUNCTYPE_FORCE to "力单位换算",
            FuncType.FUNCTYPE_TIME to "时间单位换算",
            FuncType.FUNCTYPE_SPEED to "速度单位换算",
            FuncType.FUNCTYPE_DATA_STORAGE to "数据存储单位换算",
            FuncType.FUNCTYPE_ANGLE to "角度单位换算",
            FuncType.FUNCTYPE_RESISTANCE to "电阻单位换算",
            FuncType.FUNCTYPE_REPAY_THE_LOAN_EARLY to "提前还贷计算"
        )
    }
}
