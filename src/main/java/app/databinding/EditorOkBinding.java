/*
 * Wraps the views of a layout whose root is a LinearLayout. The two inflate overloads build the
 * view tree from R.layout.editor_ok_layout and pass its root to bind. bind resolves nine children
 * by ID in order and throws a NullPointerException named after the first absent one. Otherwise it
 * stores all nine, with the root, through the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * Fields are final and assigned once, so an instance always reflects the tree it was bound to.
 */
public final class EditorOkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final ImageView okImage;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final TextView editorText;

  @NonNull
  public final AppCompatTextView detailButton;

  @NonNull
  public final TextView magiarText;

  @NonNull
  public final TextView oldPhotoText;

  @NonNull
  public final TextView repairPhotoText;

  @NonNull
  public final AppCompatTextView shareText;

  /**
   * Every argument is stored, so the fields mirror exactly the nine views bind found.
   */
  private EditorOkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView homeIcon,
      @NonNull ImageView okImage, @NonNull AppCompatImageView titleIcon, @NonNull TextView editorText,
      @NonNull AppCompatTextView detailButton, @NonNull TextView magiarText,
      @NonNull TextView oldPhotoText, @NonNull TextView repairPhotoText,
      @NonNull AppCompatTextView shareText) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.okImage = okImage;
    this.titleIcon = titleIcon;
    this.editorText = editorText;
    this.detailButton = detailButton;
    this.magiarText = magiarText;
    this.oldPhotoText = oldPhotoText;
    this.repairPhotoText = repairPhotoText;
    this.shareText = shareText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment keeps the inflated root as the return value; parent, if given,
    // still supplies layout params during inflation. When attachToParent is true the root is added
    // to parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.editor_ok_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static EditorOkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.editOkHomeIcon;
      AppCompatImageView homeIcon = ViewFinder.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.editOkImage;
      ImageView okImage = ViewFinder.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      id = R.id.editTitleIcon;
      AppCompatImageView titleIcon = ViewFinder.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.expronEditor;
      TextView editorText = ViewFinder.findChildViewById(rootView, id);
      if (editorText == null) {
        break missingId;
      }

      id = R.id.goToImageDetailView;
      AppCompatTextView detailButton = ViewFinder.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.magiarEditor;
      TextView magiarText = ViewFinder.findChildViewById(rootView, id);
      if (magiarText == null) {
        break missingId;
      }

      id = R.id.toOldPhotoView;
      TextView oldPhotoText = ViewFinder.findChildViewById(rootView, id);
      if (oldPhotoText == null) {
        break missingId;
      }

      id = R.id.toRepairPhoto;
      TextView repairPhotoText = ViewFinder.findChildViewById(rootView, id);
      if (repairPhotoText == null) {
        break missingId;
      }

      id = R.id.totoShareView;
      AppCompatTextView shareText = ViewFinder.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      return new EditorOkBinding((LinearLayout) rootView, homeIcon, okImage, titleIcon, editorText,
          detailButton, magiarText, oldPhotoText, repairPhotoText, shareText);
    }
    // Reached only when a break left the labelled block, with id still set to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
