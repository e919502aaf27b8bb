/*
 * Binds the views of the early repayment form layout to typed fields, so callers reach them
 * without looking each one up. Either inflate method builds the layout and hands its root to bind.
 * bind finds every required view by id and passes them all to the private constructor. If the
 * layout lacks any of them, bind throws instead of returning a partly filled object.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Holds the views of fragment_repaytheloanearly, the early repayment form: the loan, its first
 * repayment month, the early repayment month and how much is repaid.
 */
public final class FragmentRepaytheloanearlyBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ScrollView there, so only a root of that class binds.
   * getRoot returns this same instance.
   */
  private final ScrollView rootView;

  /**
   * Each public field holds the view bind found under the id of the same name. None is null,
   * because bind throws before constructing when a lookup fails.
   */
  public final EditText etLPR;

  public final EditText etLoansMoney;

  public final EditText etLoansMoney2;

  public final LinearLayout llLoansMoney2;

  public final RadioButton rbHoansHouse;

  public final RadioButton rbLoanPrincipal;

  public final RadioButton rbLoansPrise;

  public final RadioButton rbPrincipalInterest;

  public final RadioGroup rgFormulaMode;

  public final RadioGroup rgPatternsLending;

  public final Spinner spinnerCommercialYear;

  public final TextView tvCommercialReset;

  public final TextView tvCommercialStart;

  public final TextView tvRepaymentTime;

  public final TextView tvRepaymentTime1;

  /**
   * Private, so instances come only from bind, which passes the views in the order the fields are
   * declared.
   */
  private FragmentRepaytheloanearlyBinding(ScrollView rootView, EditText etLPR, EditText etLoansMoney, EditText etLoansMoney2, LinearLayout llLoansMoney2, RadioButton rbHoansHouse, RadioButton rbLoanPrincipal, RadioButton rbLoansPrise, RadioButton rbPrincipalInterest, RadioGroup rgFormulaMode, RadioGroup rgPatternsLending, Spinner spinnerCommercialYear, TextView tvCommercialReset, TextView tvCommercialStart, TextView tvRepaymentTime, TextView tvRepaymentTime1) {
    this.rootView = rootView;
    this.etLPR = etLPR;
    this.etLoansMoney = etLoansMoney;
    this.etLoansMoney2 = etLoansMoney2;
    this.llLoansMoney2 = llLoansMoney2;
    this.rbHoansHouse = rbHoansHouse;
    this.rbLoanPrincipal = rbLoanPrincipal;
    this.rbLoansPrise = rbLoansPrise;
    this.rbPrincipalInterest = rbPrincipalInterest;
    this.rgFormulaMode = rgFormulaMode;
    this.rgPatternsLending = rgPatternsLending;
    this.spinnerCommercialYear = spinnerCommercialYear;
    this.tvCommercialReset = tvCommercialReset;
    this.tvCommercialStart = tvCommercialStart;
    this.tvRepaymentTime = tvRepaymentTime;
    this.tvRepaymentTime1 = tvRepaymentTime1;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not built for any container; use
   * the three-argument form when the view goes into one.
   */
  public static FragmentRepaytheloanearlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRepaytheloanearlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the inflater is told
    // not to attach. That way the returned view is always the layout root rather than the parent.
    // Attaching is done by hand below, and attachToParent true with a null parent ends in a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_repaytheloanearly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRepaytheloanearlyBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in declaration order, and the first null one breaks out with id still holding
    // its id. For example, if etLPR and etLoansMoney are found but etLoansMoney2 is absent, the
    // block is left at that check and the error names etLoansMoney2, even if later views are
    // missing too.
    missingId: {
      id = R.id.etLPR;
      EditText etLPR = rootView.findViewById(id);
      if (etLPR == null) {
        break missingId;
      }

      id = R.id.etLoansMoney;
      EditText etLoansMoney = rootView.findViewById(id);
      if (etLoansMoney == null) {
        break missingId;
      }

      id = R.id.etLoansMoney2;
      EditText etLoansMoney2 = rootView.findViewById(id);
      if (etLoansMoney2 == null) {
        break missingId;
      }

      id = R.id.llLoansMoney2;
      LinearLayout llLoansMoney2 = rootView.findViewById(id);
      if (llLoansMoney2 == null) {
        break missingId;
      }

      id = R.id.rbHoansHouse;
      RadioButton rbHoansHouse = rootView.findViewById(id);
      if (rbHoansHouse == null) {
        break missingId;
      }

      id = R.id.rbLoanPrincipal;
      RadioButton rbLoanPrincipal = rootView.findViewById(id);
      if (rbLoanPrincipal == null) {
        break missingId;
      }

      id = R.id.rbLoansPrise;
      RadioButton rbLoansPrise = rootView.findViewById(id);
      if (rbLoansPrise == null) {
        break missingId;
      }

      id = R.id.rbPrincipalInterest;
      RadioButton rbPrincipalInterest = rootView.findViewById(id);
      if (rbPrincipalInterest == null) {
        break missingId;
      }

      id = R.id.rgFormulaMode;
      RadioGroup rgFormulaMode = rootView.findViewById(id);
      if (rgFormulaMode == null) {
        break missingId;
      }

      id = R.id.rgPatternsLending;
      RadioGroup rgPatternsLending = rootView.findViewById(id);
      if (rgPatternsLending == null) {
        break missingId;
      }

      id = R.id.spinnerCommercialYear;
      Spinner spinnerCommercialYear = rootView.findViewById(id);
      if (spinnerCommercialYear == null) {
        break missingId;
      }

      id = R.id.tvCommercialReset;
      TextView tvCommercialReset = rootView.findViewById(id);
      if (tvCommercialReset == null) {
        break missingId;
      }

      id = R.id.tvCommercialStart;
      TextView tvCommercialStart = rootView.findViewById(id);
      if (tvCommercialStart == null) {
        break missingId;
      }

      id = R.id.tvRepaymentTime;
      TextView tvRepaymentTime = rootView.findViewById(id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      id = R.id.tvRepaymentTime1;
      TextView tvRepaymentTime1 = rootView.findViewById(id);
      if (tvRepaymentTime1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentRepaytheloanearlyBinding((ScrollView) rootView, etLPR, etLoansMoney, etLoansMoney2, llLoansMoney2, rbHoansHouse, rbLoanPrincipal, rbLoansPrise, rbPrincipalInterest, rgFormulaMode, rgPatternsLending, spinnerCommercialYear, tvCommercialReset, tvCommercialStart, tvRepaymentTime, tvRepaymentTime1);
    }
    // getResourceName turns the id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
