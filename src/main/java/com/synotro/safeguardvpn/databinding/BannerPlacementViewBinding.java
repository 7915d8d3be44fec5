/*
 * Wraps the banner_placement_view layout, whose root is itself the banner frame, so there are no
 * id lookups and rootView and bannerAdView refer to the same FrameLayout.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synotro.safeguardvpn.R;

public final class BannerPlacementViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  private BannerPlacementViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerAdView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPlacementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPlacementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_placement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPlacementViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView; a cast alone
    // would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a root that is not a FrameLayout throws ClassCastException; when called from the
    // activity bindings, the root is the view found under ad_view.
    FrameLayout bannerAdView = (FrameLayout) rootView;

    return new BannerPlacementViewBinding((FrameLayout) rootView, bannerAdView);
  }
}
