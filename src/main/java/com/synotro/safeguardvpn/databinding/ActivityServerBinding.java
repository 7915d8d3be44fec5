/*
 * Binds the activity_server layout: a progress bar and a RecyclerView that are looked up directly,
 * plus two included sections, the banner placement and the toolbar, each wrapped in its own
 * binding. inflate produces the root and hands it to bind, which checks the ids in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerPlacementViewBinding adView;

  @NonNull
  public final ProgressBar regionsProgress;

  @NonNull
  public final RecyclerView regionsRecyclerView;

  /**
   * Nested toolbar binding; its back button and title are reached through topBar rather than as
   * fields of this class.
   */
  @NonNull
  public final AppToolbarBinding topBar;

  private ActivityServerBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerPlacementViewBinding adView, @NonNull ProgressBar regionsProgress,
      @NonNull RecyclerView regionsRecyclerView, @NonNull AppToolbarBinding topBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.regionsProgress = regionsProgress;
    this.regionsRecyclerView = regionsRecyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back; when attachToParent is true, a
    // null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      BannerPlacementViewBinding binding_adView = BannerPlacementViewBinding.bind(adView);

      id = R.id.regions_progress;
      ProgressBar regionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (regionsProgress == null) {
        break missingId;
      }

      id = R.id.regions_recycler_view;
      RecyclerView regionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View and passed to AppToolbarBinding.bind, which casts it to Toolbar
      // and runs its own lookups; if back_btn or toolbar_title is missing, the exception raised
      // there names that inner id, not top_bar.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      AppToolbarBinding binding_topBar = AppToolbarBinding.bind(topBar);

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ActivityServerBinding((RelativeLayout) rootView, binding_adView, regionsProgress,
          regionsRecyclerView, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
