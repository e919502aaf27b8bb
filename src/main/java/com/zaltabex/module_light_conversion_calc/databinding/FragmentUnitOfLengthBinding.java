/*
 * Binds the converter page's four views: the keypad, the list of converted rows and the two input
 * text views. inflate builds the layout and passes its root to bind. bind checks each id in turn
 * and constructs the binding only when all four are found.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;
import com.zaltabex.module_light_conversion_calc.view.KeyboardView;

/**
 * Holds the views of fragment_unit_of_length, the page every unit converter shows: the input
 * unit and number, the converted rows and the keypad.
 */
public final class FragmentUnitOfLengthBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so only a layout with that root class binds here.
   */
  private final LinearLayout rootView;

  public final KeyboardView keybaordView;

  public final RecyclerView rclUniCalc;

  public final TextView tvInputUnitNum;

  public final TextView tvInputUnitPick;

  private FragmentUnitOfLengthBinding(LinearLayout rootView, KeyboardView keybaordView, RecyclerView rclUniCalc, TextView tvInputUnitNum, TextView tvInputUnitPick) {
    this.rootView = rootView;
    this.keybaordView = keybaordView;
    this.rclUniCalc = rclUniCalc;
    this.tvInputUnitNum = tvInputUnitNum;
    this.tvInputUnitPick = tvInputUnitPick;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUnitOfLengthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUnitOfLengthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout itself. Attaching, when asked,
    // goes through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_of_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnitOfLengthBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The first view not found triggers the break with its id still in place. For example, a
    // layout lacking rclUniCalc fails there, and the message names rclUniCalc before
    // tvInputUnitNum is even looked up.
    missingId: {
      id = R.id.keybaordView;
      KeyboardView keybaordView = rootView.findViewById(id);
      if (keybaordView == null) {
        break missingId;
      }

      id = R.id.rclUniCalc;
      RecyclerView rclUniCalc = rootView.findViewById(id);
      if (rclUniCalc == null) {
        break missingId;
      }

      id = R.id.tvInputUnitNum;
      TextView tvInputUnitNum = rootView.findViewById(id);
      if (tvInputUnitNum == null) {
        break missingId;
      }

      id = R.id.tvInputUnitPick;
      TextView tvInputUnitPick = rootView.findViewById(id);
      if (tvInputUnitPick == null) {
        break missingId;
      }

      return new FragmentUnitOfLengthBinding((LinearLayout) rootView, keybaordView, rclUniCalc, tvInputUnitNum, tvInputUnitPick);
    }
    // getResourceName yields the full name of the missing id for the NullPointerException's
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
