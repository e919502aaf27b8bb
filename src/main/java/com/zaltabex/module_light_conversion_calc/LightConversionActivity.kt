/*
 * Shows one unit converter or loan calculator page, chosen by a type string. start() runs an
 * access check and then navigates here through ARouter, putting the enum name under FUNC_TYPE.
 * onCreate reads that extra and matches it against FuncType names to pick an action bar title and
 * a route path. It then asks ARouter for the fragment at that path and places it in flContainer.
 * The extra has to be read before the branch chain, because the chain looks only at funcType.
 */
package com.zaltabex.module_light_conversion_calc

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_light_conversion_calc.databinding.ActivityLightConversionBinding
import com.zaltabex.module_light_conversion_calc.enum_.FuncType

@Route(path = "/lightConver/route/LIGHT_CONVERSION_PAGE")
class LightConversionActivity : BaseActivity() {
    private lateinit var binding: ActivityLightConversionBinding
    @JvmField
    var funcType = FuncType.FUNCTYPE_REPAY_THE_LOAN_EARLY.name
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra keeps the default. A string that matches no FuncType name passes through
        // every branch below untouched.
        intent.getStringExtra(FUNC_TYPE)?.let { funcType = it }
        binding = ActivityLightConversionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The colour string is ARGB with alpha 00, so the status bar is fully transparent over the
        // layout.
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Unknown types fall back to the length page without a title
        var fragment_Router = "/lightConver/route/UNIT_OF_LENGTH_PAGE"
        // Strings are compared with enum names, so callers must pass FuncType.name rather than a
        // label; for example, "FUNCTYPE_AREA" selects the area route and its title. Each branch
        // sets the title and the route together.
        if (funcType == FuncType.FUNCTYPE_UNIT_OF_LENGTH.name) {
            binding.myActionBar.title = "长度单位换算"
            fragment_Router = "/lightConver/route/UNIT_OF_LENGTH_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_AREA.name) {
            binding.myActionBar.title = "面积单位换算"
            fragment_Router = "/lightConver/route/AREA_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_VOLUME.name) {
            binding.myActionBar.title = "体积单位换算"
            fragment_Router = "/lightConver/route/VOLUME_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_QUALITY.name) {
            binding.myActionBar.title = "质量单位换算"
            fragment_Router = "/lightConver/route/QUALITY_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_TEMPERATURE.name) {
            binding.myActionBar.title = "温度单位换算"
            fragment_Router = "/lightConver/route/TEMPERATURE_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_PRESSURE.name) {
            binding.myActionBar.title = "压力单位换算"
            fragment_Router = "/lightConver/route/PRESSURE_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_POWER.name) {
            binding.myActionBar.title = "功率单位换算"
            fragment_Router = "/lightConver/route/POWER_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_ABILITY_HEAT.name) {
            binding.myActionBar.title = "功/能/热单位换算"
            fragment_Router = "/lightConver/route/ABILITY_HEAT_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_DENSITY.name) {
            binding.myActionBar.title = "密度单位换算"
            fragment_Router = "/lightConver/route/DENSITY_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_FORCE.name) {
            binding.myActionBar.title = "力单位换算"
            fragment_Router = "/lightConver/route/FORCE_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_TIME.name) {
            binding.myActionBar.title = "时间单位换算"
            fragment_Router = "/lightConver/route/TIME_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_SPEED.name) {
            binding.myActionBar.title = "速度单位换算"
            fragment_Router = "/lightConver/route/SPEED_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_DATA_STORAGE.name) {
            binding.myActionBar.title = "数据存储单位换算"
            fragment_Router = "/lightConver/route/DATA_STORAGE_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_ANGLE.name) {
            binding.myActionBar.title = "角度单位换算"
            fragment_Router = "/lightConver/route/ANGLE_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_RESISTANCE.name) {
            binding.myActionBar.title = "电阻单位换算"
            fragment_Router = "/lightConver/route/RESISTANCE_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_BUSINESS_LOAN.name) {
            binding.myActionBar.title = "商业贷计算"
            fragment_Router = "/lightConver/route/BUSINESS_LOAN_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN.name) {
            binding.myActionBar.title = "公积金贷计算"
            fragment_Router = "/lightConver/route/PROVIDENT_FUND_LOAN_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_PORTFOLIO_LOAN.name) {
            binding.myActionBar.title = "组合贷款计算"
            fragment_Router = "/lightConver/route/PORTFOLIO_LOAN_PAGE"
        } else if (funcType == FuncType.FUNCTYPE_REPAY_THE_LOAN_EARLY.name) {
            binding.myActionBar.title = "提前还贷计算"
            fragment_Router = "/lightConver/route/REPAY_THE_LOAN_EARLY_PAGE"
        }
        // navigation() returns an untyped object, so the cast needs every route above to be
        // registered as a Fragment. replace removes any fragment already held in flContainer.
        transaction.replace(R.id.flContainer, ARouter.getInstance().build(fragment_Router).navigation() as Fragment)
        transaction.commit()
    }

    companion object {
        /**
         * start writes this key and onCreate reads it, so both must use the same value.
         */
        const val FUNC_TYPE = "func_type"
        fun start(funcType : FuncType) {
            // Navigation happens only when this check returns true. Otherwise start does nothing
            // and gives the caller no result.
            if (PublicFunction.checkCanUsedByPosition(2, true)) {
                ARouter.getInstance().build("/lightConver/route/LIGHT_CONVERSION_PAGE")
                    .withString(FUNC_TYPE,funcType.name).navigation()
            }
        }
    }
}
