/*
 * Wraps the fragment_date layout, exposing its RelativeLayout root plus one EditText, one
 * FrameLayout and one TextView as fields so callers skip repeated lookups. Both inflate overloads
 * lead into bind, which finds every required view before building the holder, so a built instance
 * never holds a null view.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentDateBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etName;

  public final FrameLayout flBg;

  public final TextView tvDate;

  private FragmentDateBinding(RelativeLayout rootView, EditText etName,
      FrameLayout flBg, TextView tvDate) {
    this.rootView = rootView;
    this.etName = etName;
    this.flBg = flBg;
    this.tvDate = tvDate;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means a parent only supplies layout params here. Adding
    // the view by hand afterwards keeps root, not the parent, as the returned view. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDateBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentDateBinding((RelativeLayout) rootView, etName, flBg, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
