/*
 * Binds dialog_list: bind finds clContainer and rclList beneath a LinearLayout root and returns a
 * holder. The two inflate forms build the layout first, with or without adding it to a parent. A
 * missing view ends in a NullPointerException naming its id, so a returned holder always has both
 * views.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Holds the views of dialog_list, the bottom sheet that lists the units to pick from.
 */
public final class DialogListBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot(), whose LinearLayout return type narrows ViewBinding's
   * View.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clContainer;

  public final RecyclerView rclList;

  private DialogListBinding(LinearLayout rootView, ConstraintLayout clContainer, RecyclerView rclList) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rclList = rclList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog_list root, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogListBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.rclList;
      RecyclerView rclList = rootView.findViewById(id);
      if (rclList == null) {
        break missingId;
      }

      return new DialogListBinding((LinearLayout) rootView, clContainer, rclList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
