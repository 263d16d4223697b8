/*
 * Inflates the coupon layout, or wraps one that is already inflated, and exposes its root and
 * three required children as final fields. Both inflate overloads end in bind, which does all the
 * lookups; a missing child stops binding with an exception naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * Binding for R.layout.coupon_layout, the CouponPopup content. The root must be a LinearLayout.
 */
public final class CouponBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView countText;

  /**
   * Only bind calls this, after all three lookups have succeeded, so no field is null.
   */
  private CouponBinding(@NonNull LinearLayout rootView, @NonNull View clickArea,
      @NonNull ImageView icon, @NonNull TextView countText) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.icon = icon;
    this.countText = countText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind always gets the layout
    // root, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.clickArea;
      View clickArea = ViewFinder.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CouponBinding((LinearLayout) rootView, clickArea, icon, countText);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
