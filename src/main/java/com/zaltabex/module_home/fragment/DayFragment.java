/*
 * Shows a day-difference count on a tile and opens DaysCalculatorActivity when the tile is tapped
 * and the gate check passes. On every resume it re-reads the day table and shows the diff value of
 * the first row, or "0" when the table is empty.
 */
package com.zaltabex.module_home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_data.database.DaoUtils;
import com.zaltabex.lib_data.entity.db.DayBean;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_home.activity.DaysCalculatorActivity;
import com.zaltabex.module_home.databinding.FragmentDayBinding;

import java.util.List;

public class DayFragment extends BaseFragment {
    private FragmentDayBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDayBinding.inflate(getLayoutInflater());
        binding.flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calculator opens only when checkCanUsedByPosition(1, true) returns true.
                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                    startActivity(new Intent(getActivity(), DaysCalculatorActivity.class));
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        List<DayBean> listFromDB = DaoUtils.getDayManager().queryAll(DayBean.class);
        // An empty table shows "0"; otherwise only the first row's diff value is shown, turned
        // into text by string concatenation.
        if (listFromDB.size() == 0) {
            binding.tvDay.setText("0");
        } else {
            binding.tvDay.setText(listFromDB.get(0).getDiffDay() + "");
        }
    }
}
