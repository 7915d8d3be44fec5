/*
 * Binds the activity_terms layout: two MyButtonView buttons, two linear containers and an
 * AppCompatTextView. Callers either inflate the layout, which passes its root to bind, or call
 * bind on a root they already have. bind resolves accept_btn, exit_btn, main_root_layout, menus
 * and terms_textview in that order and throws a NullPointerException naming the first one that is
 * absent, so a returned binding has all five fields set.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;
import com.synotro.safeguardvpn.ui.views.MyButtonView;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButtonView acceptBtn;

  @NonNull
  public final MyButtonView exitBtn;

  @NonNull
  public final LinearLayout mainRootLayout;

  @NonNull
  public final LinearLayoutCompat menus;

  /**
   * Typed as AppCompatTextView, so the view under terms_textview must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView termsTextview;

  private ActivityTermsBinding(@NonNull RelativeLayout rootView, @NonNull MyButtonView acceptBtn,
      @NonNull MyButtonView exitBtn, @NonNull LinearLayout mainRootLayout,
      @NonNull LinearLayoutCompat menus, @NonNull AppCompatTextView termsTextview) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.exitBtn = exitBtn;
    this.mainRootLayout = mainRootLayout;
    this.menus = menus;
    this.termsTextview = termsTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root; any attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accept_btn;
      MyButtonView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      MyButtonView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.main_root_layout;
      LinearLayout mainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRootLayout == null) {
        break missingId;
      }

      id = R.id.menus;
      LinearLayoutCompat menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.terms_textview;
      AppCompatTextView termsTextview = ViewBindings.findChildViewById(rootView, id);
      if (termsTextview == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a RelativeLayout, or the
      // cast throws.
      return new ActivityTermsBinding((RelativeLayout) rootView, acceptBtn, exitBtn,
          mainRootLayout, menus, termsTextview);
    }
    // Translates the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
