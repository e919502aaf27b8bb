/*
 * Binds one converted-row layout to its two text views. inflate creates the row and hands it to
 * bind, which finds tvOutputUnitNum and then tvUnit by id. It throws, naming the first one
 * missing.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Holds the views of item_convert_unit, one converted row: the unit and the value in it.
 */
public final class ItemConvertUnitBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to it.
   */
  private final LinearLayout rootView;

  public final TextView tvOutputUnitNum;

  public final TextView tvUnit;

  private ItemConvertUnitBinding(LinearLayout rootView, TextView tvOutputUnitNum, TextView tvUnit) {
    this.rootView = rootView;
    this.tvOutputUnitNum = tvOutputUnitNum;
    this.tvUnit = tvUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemConvertUnitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConvertUnitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row layout params built for that parent, and the
    // returned view is the row itself.
    View root = inflater.inflate(R.layout.item_convert_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConvertUnitBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvOutputUnitNum;
      TextView tvOutputUnitNum = rootView.findViewById(id);
      if (tvOutputUnitNum == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Both views were found; the root cast throws ClassCastException if the layout root is
      // another class.
      return new ItemConvertUnitBinding((LinearLayout) rootView, tvOutputUnitNum, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
