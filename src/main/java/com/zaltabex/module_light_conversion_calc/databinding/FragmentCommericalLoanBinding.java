/*
 * Binds fragment_commerical_loan: bind looks up fifteen views under a ScrollView root, in id order
 * sorted by character code. It hands them with the root to the private constructor. inflate builds
 * the layout, adds it to a parent when asked and calls bind. If any id is absent, bind throws
 * before building a holder, so every public field of a returned holder refers to a real view in
 * that layout.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Holds the views of fragment_commerical_loan, the commercial loan form: the amount, or the house
 * price block it is derived from, the years, the rate, the repayment method and the first
 * repayment month.
 */
public final class FragmentCommericalLoanBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * clHouse and llLoansMoney are bound as layouts, a ConstraintLayout and a LinearLayout, rather
   * than as input widgets, so the holder reaches their whole groups.
   */
  public final ConstraintLayout clHouse;

  public final EditText etAccumulationHouseArea;

  public final EditText etAccumulationHouseFirstPrices;

  public final EditText etAccumulationHouseLoansPrices;

  public final EditText etAccumulationHouseMoney;

  public final EditText etAccumulationHouseTotalPrices;

  public final EditText etLPR;

  public final EditText etLoansMoney;

  public final LinearLayout llLoansMoney;

  public final RadioGroup rgFormulaMode;

  public final RadioGroup rgPatternsLending;

  public final Spinner spinnerCommercialYear;

  public final Spinner spinnerFirstMoney;

  public final TextView tvCommercialStart;

  public final TextView tvRepaymentTime;

  /**
   * Takes the root and then the fifteen views in the same order bind finds them. Since only bind
   * calls it, the final fields are never null.
   */
  private FragmentCommericalLoanBinding(ScrollView rootView, ConstraintLayout clHouse, EditText etAccumulationHouseArea, EditText etAccumulationHouseFirstPrices, EditText etAccumulationHouseLoansPrices, EditText etAccumulationHouseMoney, EditText etAccumulationHouseTotalPrices, EditText etLPR, EditText etLoansMoney, LinearLayout llLoansMoney, RadioGroup rgFormulaMode, RadioGroup rgPatternsLending, Spinner spinnerCommercialYear, Spinner spinnerFirstMoney, TextView tvCommercialStart, TextView tvRepaymentTime) {
    this.rootView = rootView;
    this.clHouse = clHouse;
    this.etAccumulationHouseArea = etAccumulationHouseArea;
    this.etAccumulationHouseFirstPrices = etAccumulationHouseFirstPrices;
    this.etAccumulationHouseLoansPrices = etAccumulationHouseLoansPrices;
    this.etAccumulationHouseMoney = etAccumulationHouseMoney;
    this.etAccumulationHouseTotalPrices = etAccumulationHouseTotalPrices;
    this.etLPR = etLPR;
    this.etLoansMoney = etLoansMoney;
    this.llLoansMoney = llLoansMoney;
    this.rgFormulaMode = rgFormulaMode;
    this.rgPatternsLending = rgPatternsLending;
    this.spinnerCommercialYear = spinnerCommercialYear;
    this.spinnerFirstMoney = spinnerFirstMoney;
    this.tvCommercialStart = tvCommercialStart;
    this.tvRepaymentTime = tvRepaymentTime;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentCommericalLoanBinding inflate(LayoutInflater inflater) {
    // Builds the layout with no parent and attaches nothing, like inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  public static FragmentCommericalLoanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, inflate would return parent, and bind
    // would search and cast parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_commerical_loan, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommericalLoanBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before calling findViewById, so after a break id names the absent
    // view. findViewById also matches rootView itself and searches all descendants, so the views
    // may sit at any depth.
    missingId: {
      id = R.id.clHouse;
      ConstraintLayout clHouse = rootView.findViewById(id);
      if (clHouse == null) {
        break missingId;
      }

      id = R.id.etAccumulationHouseArea;
      EditText etAccumulationHouseArea = rootView.findViewById(id);
      if (etAccumulationHouseArea == null) {
        break missingId;
      }

      id = R.id.etAccumulationHouseFirstPrices;
      EditText etAccumulationHouseFirstPrices = rootView.findViewById(id);
      if (etAccumulationHouseFirstPrices == null) {
        break missingId;
      }

      id = R.id.etAccumulationHouseLoansPrices;
      EditText etAccumulationHouseLoansPrices = rootView.findViewById(id);
      if (etAccumulationHouseLoansPrices == null) {
        break missingId;
      }

      id = R.id.etAccumulationHouseMoney;
      EditText etAccumulationHouseMoney = rootView.findViewById(id);
      if (etAccumulationHouseMoney == null) {
        break missingId;
      }

      id = R.id.etAccumulationHouseTotalPrices;
      EditText etAccumulationHouseTotalPrices = rootView.findViewById(id);
      if (etAccumulationHouseTotalPrices == null) {
        break missingId;
      }

      // With both etLPR and etLoansMoney absent, the error names etLPR because it is looked up
      // first, e.g. "Missing required view with ID:
      // com.zaltabex.module_light_conversion_calc:id/etLPR".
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

      id = R.id.llLoansMoney;
      LinearLayout llLoansMoney = rootView.findViewById(id);
      if (llLoansMoney == null) {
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

      // Both Spinners are required like every other view, and leaving either out of the layout
      // fails the whole bind.
      id = R.id.spinnerCommercialYear;
      Spinner spinnerCommercialYear = rootView.findViewById(id);
      if (spinnerCommercialYear == null) {
        break missingId;
      }

      id = R.id.spinnerFirstMoney;
      Spinner spinnerFirstMoney = rootView.findViewById(id);
      if (spinnerFirstMoney == null) {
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

      // The root must itself be a ScrollView, and any other root type throws ClassCastException
      // here after all fifteen lookups succeed.
      return new FragmentCommericalLoanBinding((ScrollView) rootView, clHouse, etAccumulationHouseArea, etAccumulationHouseFirstPrices, etAccumulationHouseLoansPrices, etAccumulationHouseMoney, etAccumulationHouseTotalPrices, etLPR, etLoansMoney, llLoansMoney, rgFormulaMode, rgPatternsLending, spinnerCommercialYear, spinnerFirstMoney, tvCommercialStart, tvRepaymentTime);
    }
    // Reached only through a break, so id always holds the id of a lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a holder with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
