/*
 * Binds activity_light_conversion: bind looks up flContainer and myActionBar below the given root,
 * casts that root to LinearLayout and wraps all three. inflate creates the layout first and may
 * add it to a parent. After a successful bind, views are read straight from the public fields.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Holds the views of activity_light_conversion: the title bar and the container of the page.
 */
public final class ActivityLightConversionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final Toolbar myActionBar;

  private ActivityLightConversionBinding(LinearLayout rootView, FrameLayout flContainer, Toolbar myActionBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.myActionBar = myActionBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLightConversionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView on a null parent throws
   * NullPointerException.
   */
  public static ActivityLightConversionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_light_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLightConversionBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      Toolbar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, and any other root type fails this cast
      // with ClassCastException even after both views were found.
      return new ActivityLightConversionBinding((LinearLayout) rootView, flContainer, myActionBar);
    }
    // getResourceName turns the int id into "package:type/entry" text, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
