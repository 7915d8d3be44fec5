/*
 * Binds the activity_splash layout, exposing the text view stored under the id Version and the
 * splash image. bind looks up Version first and splash_icon second, builds the binding only when
 * both exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.synotro.safeguardvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synotro.safeguardvpn.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Version;

  @NonNull
  public final ImageView splashIcon;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView Version,
      @NonNull ImageView splashIcon) {
    this.rootView = rootView;
    this.Version = Version;
    this.splashIcon = splashIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; the parent, if given, only lends layout
    // parameters, and passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Version;
      TextView Version = ViewBindings.findChildViewById(rootView, id);
      if (Version == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind received a root of another
      // type.
      return new ActivitySplashBinding((RelativeLayout) rootView, Version, splashIcon);
    }
    // If both ids are missing, only Version is named, since it was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
