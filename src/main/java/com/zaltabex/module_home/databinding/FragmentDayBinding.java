/*
 * Holds the fragment_day layout's RelativeLayout root, a FrameLayout and a TextView. Both inflate
 * forms delegate to bind, which builds the holder only once both child views are found.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentDayBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout flBg;

  public final TextView tvDay;

  private FragmentDayBinding(RelativeLayout rootView, FrameLayout flBg,
      TextView tvDay) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvDay = tvDay;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDayBinding inflate(LayoutInflater inflater) {
    // Passing no parent and no attach means the returned root gets no layout params from a
    // container and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  public static FragmentDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDayBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      // Lookups run in the written order, so if both views are absent the error names fl_bg, the
      // first one checked.
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new FragmentDayBinding((RelativeLayout) rootView, flBg, tvDay);
    }
    // getResourceName turns the integer id into a package:type/entry name, for example one ending
    // in id/tv_day, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
