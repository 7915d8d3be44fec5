/*
 * Binds the app_toolbar layout, whose root is a Toolbar, exposing its back button image and title
 * text. It can be inflated alone or bound to an included toolbar, as ActivityServerBinding does;
 * bind requires back_btn and toolbar_title and throws a NullPointerException naming whichever one
 * is missing first.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class AppToolbarBinding implements ViewBinding {
  /**
   * Typed Toolbar, so getRoot returns it without a cast; bind casts the given root to Toolbar and
   * throws ClassCastException for any other view type.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView toolbarTitle;

  private AppToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView backBtn,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the Toolbar itself; passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Only reached once both children are found.
      return new AppToolbarBinding((Toolbar) rootView, backBtn, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
