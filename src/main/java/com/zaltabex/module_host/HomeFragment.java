/*
 * Builds the home tab from FragmentHomeBinding. The three cards go into a ViewPager through a
 * FragmentPagerAdapter on the child fragment manager. Two listeners keep the radio group and the
 * pager in step, sharing the buttons array, where index i is the page of cards[i].
 */
package com.zaltabex.module_host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_home.databinding.FragmentHomeBinding;
import com.zaltabex.module_home.fragment.AgeFragment;
import com.zaltabex.module_home.fragment.DateFragment;
import com.zaltabex.module_home.fragment.DayFragment;

/**
 * The home tab: the age, date and days cards in a pager, with a radio button each; the checked
 * button and the shown page follow each other.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container, false);
        Fragment[] cards = {new AgeFragment(), new DateFragment(), new DayFragment()};
        // buttons must match cards in order and length, since onPageSelected indexes it by page
        // position.
        int[] buttons = {binding.rbAge.getId(), binding.rbDate.getId(), binding.rbDay.getId()};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown card reaches the resumed
        // state, and the neighbours the pager keeps stay at started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return cards[position];
            }

            @Override
            public int getCount() {
                return cards.length;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // check on the already-checked button does nothing, and setCurrentItem on the
                // current page dispatches no new selection, so these two listeners don't keep
                // calling each other.
                binding.rg.check(buttons[position]);
            }
        });
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked id back to its page, e.g. rbDate at index 1 shows DateFragment. An
            // id outside buttons, such as -1 after a cleared check, moves nothing.
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] == checkedId) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
        });
        return binding.getRoot();
    }
}
