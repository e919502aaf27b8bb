/*
 * Binds the fragment_settings layout: a NestedScrollView root plus ten child views (two
 * ImageViews, seven TextViews and one ConstraintLayout) kept as public final fields. inflate
 * builds the view tree and passes it to bind. bind resolves the ten ids one after another and
 * throws on the first missing one, so a returned binding has every field set. Callers then reach
 * the views through the fields instead of repeated lookups.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

public final class FragmentSettingsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ImageView ivUserHead;

  public final TextView stAboutUs;

  public final TextView stAllAgreement;

  public final TextView stClearCache;

  public final TextView stContactServer;

  public final TextView stUserFeedBack;

  /**
   * Declared and looked up as an ImageView, so a view of another type under stVipContainer would
   * fail the assignment in bind with ClassCastException.
   */
  public final ImageView stVipContainer;

  public final TextView tvUserHint;

  public final TextView tvUserName;

  public final ConstraintLayout userInfoContainer;

  /**
   * Arguments must follow the order in which bind passes them. Several share the TextView type, so
   * a swap would still compile and would wire the wrong view to a field.
   */
  private FragmentSettingsBinding(NestedScrollView rootView,
      ImageView ivUserHead, TextView stAboutUs, TextView stAllAgreement,
      TextView stClearCache, TextView stContactServer,
      TextView stUserFeedBack, ImageView stVipContainer,
      TextView tvUserHint, TextView tvUserName,
      ConstraintLayout userInfoContainer) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.stAboutUs = stAboutUs;
    this.stAllAgreement = stAllAgreement;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stUserFeedBack = stUserFeedBack;
    this.stVipContainer = stVipContainer;
    this.tvUserHint = tvUserHint;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root NestedScrollView gets no layout params from a container and is not
    // attached; getRoot returns it for the caller to place.
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.stAboutUs;
      TextView stAboutUs = rootView.findViewById(id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stAllAgreement;
      TextView stAllAgreement = rootView.findViewById(id);
      if (stAllAgreement == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      TextView stClearCache = rootView.findViewById(id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      TextView stContactServer = rootView.findViewById(id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      TextView stUserFeedBack = rootView.findViewById(id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.stVipContainer;
      ImageView stVipContainer = rootView.findViewById(id);
      if (stVipContainer == null) {
        break missingId;
      }

      id = R.id.tvUserHint;
      TextView tvUserHint = rootView.findViewById(id);
      if (tvUserHint == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      // This is the last lookup; getting past it means all ten views exist, so the constructor
      // below receives no nulls.
      ConstraintLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((NestedScrollView) rootView, ivUserHead, stAboutUs,
          stAllAgreement, stClearCache, stContactServer, stUserFeedBack, stVipContainer, tvUserHint,
          tvUserName, userInfoContainer);
    }
    // The message uses the full resource name, so a missing userInfoContainer reports a name
    // ending in id/userInfoContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
