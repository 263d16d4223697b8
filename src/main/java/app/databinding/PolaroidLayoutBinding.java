/*
 * Gives typed access to the views of polaroid_layout_view, including a text input, a framed photo
 * and a title bar. inflate produces the tree and bind looks up each required ID in turn, casting
 * each to its widget type. The first ID that yields null ends bind with a NullPointerException
 * naming it, so no partly filled binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;
import uk.co.senab.photoview.PhotoView;

public final class PolaroidLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText clickEnterSignName;

  /**
   * Holds the view with ID photoLayoutView; inside bind and the constructor this same view travels
   * under the name clickUserImage.
   */
  @NonNull
  public final FrameLayout photoLayoutView;

  @NonNull
  public final PhotoView photoViews;

  @NonNull
  public final TextView polVertactlTitleText;

  @NonNull
  public final TextView polVerticalText;

  @NonNull
  public final AppCompatImageView polaroidBackgroundImage;

  @NonNull
  public final AppCompatTextView startButton;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Parameters follow bind's lookup order; clickUserImage is stored as photoLayoutView, and the
   * adjacent TextView pair polVertactlTitleText and polVerticalText would still compile if
   * swapped, so keep the call in bind and this signature in step.
   */
  private PolaroidLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText clickEnterSignName, @NonNull FrameLayout clickUserImage,
      @NonNull PhotoView photoViews, @NonNull TextView polVertactlTitleText,
      @NonNull TextView polVerticalText, @NonNull AppCompatImageView polaroidBackgroundImage,
      @NonNull AppCompatTextView startButton,
      @NonNull LinearLayout startViewButton, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.clickEnterSignName = clickEnterSignName;
    this.photoLayoutView = clickUserImage;
    this.photoViews = photoViews;
    this.polVertactlTitleText = polVertactlTitleText;
    this.polVerticalText = polVerticalText;
    this.polaroidBackgroundImage = polaroidBackgroundImage;
    this.startButton = startButton;
    this.titleBar = titleBar;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PolaroidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolaroidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets the new root back instead of the parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.polaroid_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolaroidLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Each failed check breaks out of this block, skipping the return, and the throw below reports
    // whatever id was last assigned, which is the ID that was not found.
    missingId: {
      id = R.id.clickEnterSignName;
      EditText clickEnterSignName = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (clickEnterSignName == null) {
        break missingId;
      }

      // The local name clickUserImage differs from the ID, but a miss here reports
      // photoLayoutView, since the message comes from id, not from the variable.
      id = R.id.photoLayoutView;
      FrameLayout clickUserImage = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (clickUserImage == null) {
        break missingId;
      }

      id = R.id.photoViews;
      PhotoView photoViews = (PhotoView) ViewFinder.findChildViewById(rootView, id);
      if (photoViews == null) {
        break missingId;
      }

      id = R.id.polVertactlTitleText;
      TextView polVertactlTitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (polVertactlTitleText == null) {
        break missingId;
      }

      id = R.id.polVerticalText;
      TextView polVerticalText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (polVerticalText == null) {
        break missingId;
      }

      id = R.id.polaroidBackgroundImage;
      AppCompatImageView polaroidBackgroundImage =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (polaroidBackgroundImage == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatTextView startButton = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Required like every other lookup: a layout without startViewButton makes bind throw.
      id = R.id.startViewButton;
      LinearLayout startViewButton = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (startViewButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested title binding is built last, after all direct children were found.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleView);

      return new PolaroidLayoutBinding((RelativeLayout) rootView, clickEnterSignName,
          clickUserImage, photoViews, polVertactlTitleText, polVerticalText, polaroidBackgroundImage,
          startButton, startViewButton, titleBar);
    }
    // The name comes from the root's resources; for example, a missing polaroidBackgroundImage
    // gives a message ending in id/polaroidBackgroundImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
