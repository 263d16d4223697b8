/*
 * Exposes the magic_picture_details layout as typed fields: inflate builds the tree, bind looks up
 * the detail image, the menu entries and the title view in a fixed order, and the private
 * constructor stores them. Any absent ID stops bind with a NullPointerException that names it, so
 * getting an instance means every required view was present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvozo.magic.imager.R;

import util.ViewFinder;
import uk.co.senab.photoview.PhotoView;

public final class PictureDetailsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView detailImage;

  @NonNull
  public final LinearLayout magicPictureEditIcon;

  @NonNull
  public final LinearLayout magicToDelete;

  @NonNull
  public final LinearLayout magicToSet;

  @NonNull
  public final LinearLayout magicToShear;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Argument order matches bind's lookup order; five adjacent LinearLayout parameters mean a
   * swapped argument still compiles, so the call in bind and this list must change together.
   */
  private PictureDetailsBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView detailImage,
      @NonNull LinearLayout magicEditMenuLayout, @NonNull LinearLayout magicPictureEditIcon,
      @NonNull LinearLayout magicToDelete, @NonNull LinearLayout magicToSet,
      @NonNull LinearLayout magicToShear, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.detailImage = detailImage;
    this.magicPictureEditIcon = magicPictureEditIcon;
    this.magicToDelete = magicToDelete;
    this.magicToSet = magicToSet;
    this.magicToShear = magicToShear;
    this.titleBar = titleBar;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PictureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned rather than the parent; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.magic_picture_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // On any failed check, control breaks out of this block past the return and reaches the throw
    // with id set to the missing ID; for example, without magicToSet the message ends in
    // id/magicToSet and magicToShear is never looked up.
    missingId: {
      id = R.id.detailImage;
      PhotoView detailImage = (PhotoView) ViewFinder.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.magicEditMenuLayout;
      LinearLayout magicEditMenuLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (magicEditMenuLayout == null) {
        break missingId;
      }

      id = R.id.magicPictureEditIcon;
      LinearLayout magicPictureEditIcon = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (magicPictureEditIcon == null) {
        break missingId;
      }

      id = R.id.magicToDelete;
      LinearLayout magicToDelete = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (magicToDelete == null) {
        break missingId;
      }

      id = R.id.magicToSet;
      LinearLayout magicToSet = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (magicToSet == null) {
        break missingId;
      }

      id = R.id.magicToShear;
      LinearLayout magicToShear = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (magicToShear == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title is bound as a nested binding only after its view was found, so its own checks
      // run after all of this screen's direct lookups.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleView);

      return new PictureDetailsBinding((RelativeLayout) rootView, detailImage, magicEditMenuLayout,
          magicPictureEditIcon, magicToDelete, magicToSet, magicToShear, titleBar);
    }
    // The name lookup runs only on failure, so the successful path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
