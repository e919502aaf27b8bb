/*
 * Binds the fragment_home layout: a LinearLayout root holding an intro TextView, three
 * RadioButtons, their RadioGroup and a ViewPager, each exposed as a public final field. inflate
 * builds the view tree and hands it to bind. bind looks up six ids in a fixed order and stops at
 * the first absent one, so callers can use every field without null checks.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.module_home.R;

/**
 * Instances come only from bind, since the constructor is private, and the fields never change
 * after construction.
 */
public final class FragmentHomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView intro;

  public final RadioButton rbAge;

  public final RadioButton rbDate;

  public final RadioButton rbDay;

  public final RadioGroup rg;

  public final ViewPager viewPager;

  private FragmentHomeBinding(LinearLayout rootView, TextView intro,
      RadioButton rbAge, RadioButton rbDate, RadioButton rbDay,
      RadioGroup rg, ViewPager viewPager) {
    this.rootView = rootView;
    this.intro = intro;
    this.rbAge = rbAge;
    this.rbDate = rbDate;
    this.rbDay = rbDay;
    this.rg = rg;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout parameters to the root without attaching it; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.rb_age;
      RadioButton rbAge = rootView.findViewById(id);
      if (rbAge == null) {
        break missingId;
      }

      id = R.id.rb_date;
      RadioButton rbDate = rootView.findViewById(id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rg;
      // The RadioGroup is looked up on its own, apart from its buttons; findViewById searches the
      // whole tree under rootView, so nesting depth does not matter.
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, intro, rbAge, rbDate, rbDay, rg,
          viewPager);
    }
    // id still holds the last value assigned before the break, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
