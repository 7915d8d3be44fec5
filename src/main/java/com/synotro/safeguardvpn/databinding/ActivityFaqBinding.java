/*
 * Binds the activity_faq layout, a RelativeLayout root, to two included layouts, a banner
 * placement and the toolbar, each wrapped in its own nested binding. inflate creates the tree and
 * passes it to bind, which resolves both includes by id and throws NullPointerException naming the
 * first id not found.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the banner include found under id banner_ad_view.
   */
  @NonNull
  public final BannerPlacementViewBinding bannerAdView;

  @NonNull
  public final AppToolbarBinding topBar;

  private ActivityFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerPlacementViewBinding bannerAdView, @NonNull AppToolbarBinding topBar) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_ad_view;
      View bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }
      // The banner's nested binding is built before top_bar is looked up, so it is created even
      // when that later lookup fails and the whole bind then throws.
      BannerPlacementViewBinding binding_bannerAdView = BannerPlacementViewBinding.bind(bannerAdView);

      // id is reassigned before this lookup, so a missing top_bar produces a message naming
      // top_bar rather than banner_ad_view.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      AppToolbarBinding binding_topBar = AppToolbarBinding.bind(topBar);

      return new ActivityFaqBinding((RelativeLayout) rootView, binding_bannerAdView,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
