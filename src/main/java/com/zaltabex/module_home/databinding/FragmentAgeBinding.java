/*
 * Binds fragment_age: inflate builds the layout and passes its root to bind, which looks up flBg
 * and then tvAge and returns a holder only when both are found. Otherwise it throws, naming the
 * first absent id. Callers read the views through the public final fields and attach getRoot().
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

/**
 * Holds the views of fragment_age, the home card of the saved age.
 */
public final class FragmentAgeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout flBg;

  public final TextView tvAge;

  /**
   * Private, so bind is the only way to get an instance, and each field is set once here and is
   * never null.
   */
  private FragmentAgeBinding(RelativeLayout rootView, FrameLayout flBg, TextView tvAge) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvAge = tvAge;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true returns the parent, not the layout
    // root. bind would then search and cast the wrong view, so the root is added by hand below
    // instead.
    View root = inflater.inflate(R.layout.fragment_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAgeBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      return new FragmentAgeBinding((RelativeLayout) rootView, flBg, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
