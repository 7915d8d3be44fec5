/*
 * Binds one options_menu_items row, a LinearLayout with an icon and a name label, to typed fields.
 * Either inflate path creates the row and passes it to bind, which requires both children and the
 * LinearLayout root before returning. bind alone can rebind a row view that already exists.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class OptionsMenuItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionMenuIcon;

  @NonNull
  public final TextView tvOptionMenuName;

  private OptionsMenuItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOptionMenuIcon, @NonNull TextView tvOptionMenuName) {
    this.rootView = rootView;
    this.ivOptionMenuIcon = ivOptionMenuIcon;
    this.tvOptionMenuName = tvOptionMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent-derived layout parameters, so the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.options_menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsMenuItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the name. A row lacking both reports only the icon id, because
    // id is overwritten just before each lookup and breaking out leaves it at the failing one.
    missingId: {
      id = R.id.iv_option_menu_icon;
      ImageView ivOptionMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_option_menu_name;
      TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new OptionsMenuItemsBinding((LinearLayout) rootView, ivOptionMenuIcon, tvOptionMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
