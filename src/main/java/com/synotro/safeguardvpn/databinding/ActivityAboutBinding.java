/*
 * Binds the activity_about layout, rooted in a RelativeLayout, to its progress bar, recycler view
 * and the included toolbar. inflate creates the tree and calls bind, which looks up each child by
 * id and throws NullPointerException naming the first one missing. The toolbar is not stored as a
 * plain view but wrapped in its own AppToolbarBinding, so its inner views are reached through
 * topBar.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view with id top_bar.
   */
  @NonNull
  public final AppToolbarBinding topBar;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppToolbarBinding topBar) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // resolved by AppToolbarBinding.bind on the next step.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the top_bar view was found, so the nested bind always receives a non-null
      // view.
      AppToolbarBinding binding_topBar = AppToolbarBinding.bind(topBar);

      // The cast requires the activity_about root to be a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, loadingProgressBar, recyclerView,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
