/*
 * Binds fragment_accumulation_fund: bind fetches six views from under a ScrollView root: two
 * EditTexts, a RadioGroup, a Spinner and two TextViews. It passes them with the root to the
 * private constructor. inflate creates the layout and leaves attaching to its own addView step.
 * Lookups run in a fixed order and stop at the first gap, so a returned holder has every field
 * set.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Holds the views of fragment_accumulation_fund, the provident fund loan form.
 */
public final class FragmentAccumulationFundBinding implements ViewBinding {
  private final ScrollView rootView;

  public final EditText etAccumulationMoney;

  public final EditText etLPR;

  public final RadioGroup rgFormulaMode;

  public final Spinner spinnerAccumulationYear;

  public final TextView tvAccumulationStart;

  public final TextView tvRepaymentTime;

  /**
   * All seven references are stored once, and the fields and class are final, so a holder never
   * changes after bind.
   */
  private FragmentAccumulationFundBinding(ScrollView rootView, EditText etAccumulationMoney, EditText etLPR, RadioGroup rgFormulaMode, Spinner spinnerAccumulationYear, TextView tvAccumulationStart, TextView tvRepaymentTime) {
    this.rootView = rootView;
    this.etAccumulationMoney = etAccumulationMoney;
    this.etLPR = etLPR;
    this.rgFormulaMode = rgFormulaMode;
    this.spinnerAccumulationYear = spinnerAccumulationYear;
    this.tvAccumulationStart = tvAccumulationStart;
    this.tvRepaymentTime = tvRepaymentTime;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentAccumulationFundBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is built detached, and only the returned
    // holder keeps it.
    return inflate(inflater, null, false);
  }

  public static FragmentAccumulationFundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accumulation_fund, parent, false);
    if (attachToParent) {
      // Only run when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccumulationFundBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // A break skips the return and leaves id at the view not found. E.g. a layout lacking
    // spinnerAccumulationYear stops there, and the two later lookups never run.
    missingId: {
      id = R.id.etAccumulationMoney;
      EditText etAccumulationMoney = rootView.findViewById(id);
      if (etAccumulationMoney == null) {
        break missingId;
      }

      id = R.id.etLPR;
      EditText etLPR = rootView.findViewById(id);
      if (etLPR == null) {
        break missingId;
      }

      id = R.id.rgFormulaMode;
      RadioGroup rgFormulaMode = rootView.findViewById(id);
      if (rgFormulaMode == null) {
        break missingId;
      }

      id = R.id.spinnerAccumulationYear;
      Spinner spinnerAccumulationYear = rootView.findViewById(id);
      if (spinnerAccumulationYear == null) {
        break missingId;
      }

      id = R.id.tvAccumulationStart;
      TextView tvAccumulationStart = rootView.findViewById(id);
      if (tvAccumulationStart == null) {
        break missingId;
      }

      id = R.id.tvRepaymentTime;
      TextView tvRepaymentTime = rootView.findViewById(id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      // rootView is cast to ScrollView here, so binding a view of another type fails with
      // ClassCastException.
      return new FragmentAccumulationFundBinding((ScrollView) rootView, etAccumulationMoney, etLPR, rgFormulaMode, spinnerAccumulationYear, tvAccumulationStart, tvRepaymentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to check the fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
