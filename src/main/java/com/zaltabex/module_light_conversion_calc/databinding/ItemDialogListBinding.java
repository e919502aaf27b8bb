/*
 * Binds the picker row layout to its single text view. inflate builds the row, and bind looks up
 * tvUnit. The binding is constructed only when tvUnit exists; otherwise bind throws a
 * NullPointerException carrying the id's resource name.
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
 * Holds the views of item_dialog_list, one unit in the picker.
 */
public final class ItemDialogListBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the row's root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView tvUnit;

  private ItemDialogListBinding(LinearLayout rootView, TextView tvUnit) {
    this.rootView = rootView;
    this.tvUnit = tvUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDialogListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDialogListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true the row is added by hand, and a
    // null parent then fails.
    View root = inflater.inflate(R.layout.item_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialogListBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemDialogListBinding((LinearLayout) rootView, tvUnit);
    }
    // There is only one lookup, so reaching this line always means tvUnit was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
