/*
 * Shows three image views, each of which opens LightConversionActivity with its own FuncType:
 * ivShangye the business loan type, ivGongjijin the provident fund loan type and ivZuhe the
 * portfolio loan type. The view binding is inflated in onCreateView and must exist before
 * onViewCreated attaches the listeners.
 */
package com.zaltabex.module_home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.module_home.databinding.FragmentLoanBinding
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.enum_.FuncType

class LoanFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoanBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentLoanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivShangye.setOnClickListener {
            LightConversionActivity.start(FuncType.FUNCTYPE_BUSINESS_LOAN)
        }
        binding.ivGongjijin.setOnClickListener {
            LightConversionActivity.start(FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN)
        }
        binding.ivZuhe.setOnClickListener {
            LightConversionActivity.start(FuncType.FUNCTYPE_PORTFOLIO_LOAN)
        }

    }
}
