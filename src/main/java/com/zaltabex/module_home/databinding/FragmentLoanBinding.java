/*
 * Binds the fragment_loan layout, whose root is a ConstraintLayout, to three ImageViews and a
 * TextView. Callers get an instance either from inflate, which builds the view tree and can add it
 * to a parent, or from bind on a view already inflated. Both paths check all four ids before any
 * field is set.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentLoanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivGongjijin;

  public final ImageView ivShangye;

  public final ImageView ivZuhe;

  public final TextView tv;

  private FragmentLoanBinding(ConstraintLayout rootView, ImageView ivGongjijin,
      ImageView ivShangye, ImageView ivZuhe, TextView tv) {
    this.rootView = rootView;
    this.ivGongjijin = ivGongjijin;
    this.ivShangye = ivShangye;
    this.ivZuhe = ivZuhe;
    this.tv = tv;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, cast to ConstraintLayout.
    return rootView;
  }

  public static FragmentLoanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loan, parent, false);
    if (attachToParent) {
      // Adding here, rather than passing attachToParent to the inflater, keeps root pointing at
      // the inflated layout; with attachToRoot true the inflater would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoanBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_gongjijin;
      ImageView ivGongjijin = rootView.findViewById(id);
      if (ivGongjijin == null) {
        break missingId;
      }

      id = R.id.iv_shangye;
      ImageView ivShangye = rootView.findViewById(id);
      if (ivShangye == null) {
        break missingId;
      }

      id = R.id.iv_zuhe;
      ImageView ivZuhe = rootView.findViewById(id);
      if (ivZuhe == null) {
        break missingId;
      }

      id = R.id.tv;
      // A view with id tv must exist in rootView's tree; otherwise control leaves the block and
      // the exception names this id.
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new FragmentLoanBinding((ConstraintLayout) rootView, ivGongjijin, ivShangye, ivZuhe,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
