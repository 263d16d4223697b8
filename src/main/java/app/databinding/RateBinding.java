/*
 * Inflates or wraps the rating popup layout and exposes its root, a close button held as a plain
 * View, and a RatingBar. The inflate overloads end in bind, which checks both children in order
 * and throws on the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * Binding for R.layout.rate_layout, the RatePopup content. The root must be a LinearLayout.
 */
public final class RateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so a RateBinding exists only after bind has found both views.
   */
  private RateBinding(@NonNull LinearLayout rootView, @NonNull View closeButton,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.closeButton;
      View closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // A view with this id that is not a RatingBar fails here with ClassCastException, not with
      // the missing-view error.
      RatingBar ratingBar = ViewFinder.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new RateBinding((LinearLayout) rootView, closeButton, ratingBar);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
