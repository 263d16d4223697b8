package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * Binds the rotate panel (R.layout.spin_item) included as spinItemView in the editor layout. It
 * has no inflate method. The root must be a LinearLayout.
 */
public final class SpinItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView spinLeftView;

  @NonNull
  public final AppCompatImageView spinRightView;

  private SpinItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView spinLeftView,
      @NonNull AppCompatImageView spinRightView) {
    this.rootView = rootView;
    this.spinLeftView = spinLeftView;
    this.spinRightView = spinRightView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.spinLeftView;
      AppCompatImageView spinLeftView = ViewFinder.findChildViewById(rootView, id);
      if (spinLeftView == null) {
        break missingId;
      }

      id = R.id.spinRightView;
      AppCompatImageView spinRightView = ViewFinder.findChildViewById(rootView, id);
      if (spinRightView == null) {
        break missingId;
      }

      return new SpinItemBinding((LinearLayout) rootView, spinLeftView, spinRightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
