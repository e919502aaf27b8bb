/*
 * Shows a date on a tile and opens DateCalculatorActivity when the tile is tapped and the gate
 * check passes. onResume reads the date table each time the fragment returns to the foreground. It
 * formats the end time of the first stored row with the pattern MM/dd and falls back to the
 * current time when nothing is stored.
 */
package com.zaltabex.module_home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_data.database.DaoUtils;
import com.zaltabex.lib_data.entity.db.DateBean;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_home.activity.DateCalculatorActivity;
import com.zaltabex.module_home.databinding.FragmentDateBinding;
import com.zaltabex.module_home.util.DateUtil;

import java.util.List;

public class DateFragment extends BaseFragment {
    private FragmentDateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDateBinding.inflate(getLayoutInflater());
        binding.flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when checkCanUsedByPosition(1, true) returns true.
                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                    startActivity(new Intent(getActivity(), DateCalculatorActivity.class));
                }
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The table is queried again on every resume, so changes made on the calculator screen
        // show up without any callback.
        List<DateBean> listFromDB = DaoUtils.getDateManager().queryAll(DateBean.class);
        if (listFromDB.size() > 0) {
            DateBean dateBean = listFromDB.get(0);
            // Only the first row's end time is used. Any later rows are ignored.
            String time = DateUtil.longToString(dateBean.getETime(), "MM/dd");
            binding.tvDate.setText(time);
        } else {
            // With an empty table the tile still shows a date, today's, rather than a placeholder.
            String time = DateUtil.longToString(System.currentTimeMillis(), "MM/dd");
            binding.tvDate.setText(time);
        }
    }
}
