/*
 * Binds activity_main: inflate builds the layout without attaching it first, and bind finds
 * navBottom and navHostFragmentContainer under the root. The result exposes them as public final
 * fields beside getRoot(). A layout missing either id makes bind throw instead of returning a
 * half-filled holder.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zaltabex.module_host.R;

/**
 * Holds the views of activity_main: the nav host of the three tabs and the bottom bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView navBottom;

  public final FragmentContainerView navHostFragmentContainer;

  /**
   * Reached only from bind after both lookups succeed, so neither field is ever null.
   */
  private ActivityMainBinding(LinearLayout rootView, BottomNavigationView navBottom, FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.navBottom = navBottom;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root tag's own layout_ attributes are not turned into LayoutParams
    // at inflate time.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The ids are checked in field order, so with both views absent the message names nav_bottom,
    // e.g. "com.zaltabex.module_host:id/nav_bottom".
    missingId: {
      id = R.id.nav_bottom;
      BottomNavigationView navBottom = rootView.findViewById(id);
      if (navBottom == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = rootView.findViewById(id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, navBottom, navHostFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
