/*
 * Gives typed access to the views of the combined loan form. The inflate methods build the layout
 * and pass its root to bind. bind looks up each of the eight required views by id and only then
 * constructs the binding through the private constructor. The first missing view stops it with a
 * NullPointerException naming that view's resource.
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
 * Holds the views of fragment_syndicated_loan, the combined loan form: a commercial and a provident
 * fund part, each with its amount and rate.
 */
public final class FragmentSyndicatedLoanBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; because of bind's cast, the layout root has to be a ScrollView.
   */
  private final ScrollView rootView;

  /**
   * The public fields are final and set once by the constructor from bind's lookups, so each holds
   * a non-null view for the binding's whole life.
   */
  public final EditText etAccumulationFundMoney;

  public final EditText etAccumulationFundRate;

  public final EditText etCommercialLoan;

  public final EditText etCommercialLoanRate;

  public final RadioGroup rgSyndicatedPatternsLending;

  public final Spinner spinnerSyndicationYear;

  public final TextView tvSyndicatedRepaymentTime;

  public final TextView tvSyndicatedStart;

  private FragmentSyndicatedLoanBinding(ScrollView rootView, EditText etAccumulationFundMoney, EditText etAccumulationFundRate, EditText etCommercialLoan, EditText etCommercialLoanRate, RadioGroup rgSyndicatedPatternsLending, Spinner spinnerSyndicationYear, TextView tvSyndicatedRepaymentTime, TextView tvSyndicatedStart) {
    this.rootView = rootView;
    this.etAccumulationFundMoney = etAccumulationFundMoney;
    this.etAccumulationFundRate = etAccumulationFundRate;
    this.etCommercialLoan = etCommercialLoan;
    this.etCommercialLoanRate = etCommercialLoanRate;
    this.rgSyndicatedPatternsLending = rgSyndicatedPatternsLending;
    this.spinnerSyndicationYear = spinnerSyndicationYear;
    this.tvSyndicatedRepaymentTime = tvSyndicatedRepaymentTime;
    this.tvSyndicatedStart = tvSyndicatedStart;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching.
   */
  public static FragmentSyndicatedLoanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSyndicatedLoanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own top view. With
    // attachToParent true it is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_syndicated_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSyndicatedLoanBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Checked in the order written. If only spinnerSyndicationYear and tvSyndicatedStart are
    // absent, the break happens at the spinner, so the message reports that id and not the later
    // one.
    missingId: {
      id = R.id.etAccumulationFundMoney;
      EditText etAccumulationFundMoney = rootView.findViewById(id);
      if (etAccumulationFundMoney == null) {
        break missingId;
      }

      id = R.id.etAccumulationFundRate;
      EditText etAccumulationFundRate = rootView.findViewById(id);
      if (etAccumulationFundRate == null) {
        break missingId;
      }

      id = R.id.etCommercialLoan;
      EditText etCommercialLoan = rootView.findViewById(id);
      if (etCommercialLoan == null) {
        break missingId;
      }

      id = R.id.etCommercialLoanRate;
      EditText etCommercialLoanRate = rootView.findViewById(id);
      if (etCommercialLoanRate == null) {
        break missingId;
      }

      id = R.id.rgSyndicatedPatternsLending;
      RadioGroup rgSyndicatedPatternsLending = rootView.findViewById(id);
      if (rgSyndicatedPatternsLending == null) {
        break missingId;
      }

      id = R.id.spinnerSyndicationYear;
      Spinner spinnerSyndicationYear = rootView.findViewById(id);
      if (spinnerSyndicationYear == null) {
        break missingId;
      }

      id = R.id.tvSyndicatedRepaymentTime;
      TextView tvSyndicatedRepaymentTime = rootView.findViewById(id);
      if (tvSyndicatedRepaymentTime == null) {
        break missingId;
      }

      id = R.id.tvSyndicatedStart;
      TextView tvSyndicatedStart = rootView.findViewById(id);
      if (tvSyndicatedStart == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast fails with ClassCastException for a root of
      // another class.
      return new FragmentSyndicatedLoanBinding((ScrollView) rootView, etAccumulationFundMoney, etAccumulationFundRate, etCommercialLoan, etCommercialLoanRate, rgSyndicatedPatternsLending, spinnerSyndicationYear, tvSyndicatedRepaymentTime, tvSyndicatedStart);
    }
    // Reached only through a break, so id is the first missing view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
