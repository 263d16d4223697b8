/*
 * Binds a title row by its three AppCompatImageView icons; with no inflate methods it is built
 * only through bind, which PictureListBinding calls with the view it found under titleView.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class TitleIconsBinding {
  @NonNull
  public final AppCompatImageView cameraImageIcon;

  @NonNull
  public final AppCompatImageView photoImageIcon;

  @NonNull
  public final AppCompatImageView titleExitImageView;

  private TitleIconsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cameraImageIcon, @NonNull AppCompatImageView photoImageIcon,
      @NonNull AppCompatImageView titleExitImageView) {
    this.cameraImageIcon = cameraImageIcon;
    this.photoImageIcon = photoImageIcon;
    this.titleExitImageView = titleExitImageView;
  }

  /**
   * Each icon is looked up inside the given view; if, for example, photoImageIcon is absent, bind
   * throws naming photoImageIcon, and PictureListBinding.bind does not catch it, so its caller
   * sees that ID rather than titleView.
   */
  @NonNull
  public static TitleIconsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.cameraImageIcon;
      AppCompatImageView cameraImageIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (cameraImageIcon == null) {
        break missingId;
      }

      id = R.id.photoImageIcon;
      AppCompatImageView photoImageIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (photoImageIcon == null) {
        break missingId;
      }

      id = R.id.titleExitImageView;
      AppCompatImageView titleExitImageView =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (titleExitImageView == null) {
        break missingId;
      }

      // The cast to RelativeLayout means the view passed in must be a RelativeLayout, or bind
      // fails with ClassCastException after all three icons were found.
      return new TitleIconsBinding((RelativeLayout) rootView, cameraImageIcon, photoImageIcon,
          titleExitImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
