/*
 * Shows one age value on a tile and opens AgeCalculatorActivity when the tile is tapped and the
 * gate check passes. The view and click handler are built in onCreateView. onResume reads the age
 * table again each time the fragment comes back to the foreground, so a value saved on the
 * calculator screen appears on return.
 */
package com.zaltabex.module_home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_data.database.DaoUtils;
import com.zaltabex.lib_data.entity.db.AgeBean;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_home.activity.AgeCalculatorActivity;
import com.zaltabex.module_home.databinding.FragmentAgeBinding;

import java.util.List;

public class AgeFragment extends BaseFragment {
    private FragmentAgeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAgeBinding.inflate(getLayoutInflater());
        binding.flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts only when checkCanUsedByPosition(1, true) returns true;
                // otherwise the tap does nothing here.
                if (PublicFunction.checkCanUsedByPosition(1, true)) {
                    startActivity(new Intent(getActivity(), AgeCalculatorActivity.class));
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The binding used below is set in onCreateView, which the fragment lifecycle runs before
        // onResume.
        super.onResume();
        List<AgeBean> listFromDB = DaoUtils.getAgeManager().queryAll(AgeBean.class);
        // Only the first stored row is shown, and an empty table shows "0".
        if (listFromDB.size() > 0) {
            AgeBean ageBean = listFromDB.get(0);
            binding.tvAge.setText(ageBean.getAge() + "");
        } else {
            binding.tvAge.setText("0");
        }
    }
}
