/*
 * Binds the exit_app_layout resource: a LinearLayout root with a content area, a native ad view,
 * name and description text and three TappableButton controls. inflate builds the view tree and
 * hands it to bind. bind resolves each child by id, stops at the first one absent, and otherwise
 * returns one object exposing them all. The root itself is exposed twice, through getRoot and as
 * parentContainer.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obriria.inapp.view.InAppNativeAdView;
import com.synotro.safeguardvpn.R;
import com.synotro.safeguardvpn.ui.views.TappableButton;

public final class ExitAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final InAppNativeAdView inappNativeAdView;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TappableButton negativeButton;

  /**
   * parentContainer is not looked up. bind sets it to the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TappableButton positiveButton;

  @NonNull
  public final TappableButton rateButton;

  @NonNull
  public final TextView tvDescription;

  private ExitAppLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull InAppNativeAdView inappNativeAdView,
      @NonNull TextView nameTextview, @NonNull TappableButton negativeButton,
      @NonNull LinearLayout parentContainer, @NonNull TappableButton positiveButton,
      @NonNull TappableButton rateButton, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.inappNativeAdView = inappNativeAdView;
    this.nameTextview = nameTextview;
    this.negativeButton = negativeButton;
    this.parentContainer = parentContainer;
    this.positiveButton = positiveButton;
    this.rateButton = rateButton;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gives the root no container-derived layout parameters and leaves
    // it detached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_app_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each assigns id first, so a failure reports the first
    // missing child in that order. For example, if rate_button and tv_description were both
    // absent, only rate_button would be named.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.inapp_native_ad_view;
      InAppNativeAdView inappNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (inappNativeAdView == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TappableButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself. The cast throws
      // ClassCastException if rootView is not a LinearLayout, and id is left unchanged since this
      // step cannot end in a null break.
      LinearLayout parentContainer = (LinearLayout) rootView;

      id = R.id.positive_button;
      TappableButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      TappableButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ExitAppLayoutBinding((LinearLayout) rootView, contentContainer, inappNativeAdView,
          nameTextview, negativeButton, parentContainer, positiveButton, rateButton, tvDescription);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
