/*
 * Holds typed references to the views of a panel whose root is a RelativeLayout. The static bind
 * method is the only way to build one. Given a view tree the caller has already inflated, it
 * resolves twenty-one children by resource ID in a fixed order. It stops at the first absent one
 * and throws a NullPointerException carrying that ID's resource name. When every lookup succeeds,
 * it hands the views to the private constructor, which stores the root and seventeen of them as
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * No setters exist and every field is final, so an instance always reflects the tree it was bound
 * to.
 */
public final class BeautyPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below are never null once bind returns, because bind throws instead of
   * constructing when any lookup yields null.
   */
  @NonNull
  public final AppCompatImageView buttImage;

  @NonNull
  public final AppCompatImageView chestImage;

  @NonNull
  public final AppCompatImageView faceImage;

  @NonNull
  public final AppCompatImageView legImage;

  @NonNull
  public final AppCompatImageView waistImage;

  @NonNull
  public final AppCompatTextView buttText;

  @NonNull
  public final AppCompatTextView chestText;

  @NonNull
  public final AppCompatTextView faceText;

  @NonNull
  public final AppCompatTextView legText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView endSeekbarValue;

  @NonNull
  public final LinearLayoutCompat buttLayout;

  @NonNull
  public final LinearLayoutCompat chestLayout;

  @NonNull
  public final LinearLayoutCompat faceLayout;

  @NonNull
  public final LinearLayoutCompat legLayout;

  @NonNull
  public final LinearLayoutCompat waistLayout;

  /**
   * Filled from R.id.seekbarView, the last of the lookups in bind, so it is checked only after all
   * twenty others succeed.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * Private so that bind is the only way to create an instance; it copies references and does no
   * lookups or checks of its own.
   */
  private BeautyPanelBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView buttImage,
      @NonNull AppCompatImageView chestImage, @NonNull AppCompatImageView faceImage,
      @NonNull AppCompatImageView legImage, @NonNull AppCompatImageView waistImage,
      @NonNull AppCompatTextView buttText, @NonNull AppCompatTextView chestText,
      @NonNull AppCompatTextView faceText, @NonNull AppCompatTextView legText,
      @NonNull AppCompatTextView waistText, @NonNull TextView titleText,
      @NonNull AppCompatTextView endSeekbarValue, @NonNull LinearLayoutCompat layout4_3,
      @NonNull LinearLayoutCompat buttLayout, @NonNull LinearLayoutCompat chestLayout,
      @NonNull LinearLayoutCompat faceLayout, @NonNull LinearLayoutCompat legLayout,
      @NonNull LinearLayoutCompat waistLayout, @NonNull View seekbarBackgroundView,
      @NonNull FrameLayout seekbarLayout, @NonNull AppCompatSeekBar seekbar) {
    this.rootView = rootView;
    this.buttImage = buttImage;
    this.chestImage = chestImage;
    this.faceImage = faceImage;
    this.legImage = legImage;
    this.waistImage = waistImage;
    this.buttText = buttText;
    this.chestText = chestText;
    this.faceText = faceText;
    this.legText = legText;
    this.titleText = titleText;
    this.endSeekbarValue = endSeekbarValue;
    this.buttLayout = buttLayout;
    this.chestLayout = chestLayout;
    this.faceLayout = faceLayout;
    this.legLayout = legLayout;
    this.waistLayout = waistLayout;
    this.seekbar = seekbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the throw below; the block itself never completes normally,
    // since its last statement returns.
    missingId: {
      id = R.id.beautyImageButt;
      AppCompatImageView buttImage = ViewFinder.findChildViewById(rootView, id);
      if (buttImage == null) {
        break missingId;
      }

      id = R.id.beautyImageChest;
      AppCompatImageView chestImage = ViewFinder.findChildViewById(rootView, id);
      if (chestImage == null) {
        break missingId;
      }

      id = R.id.beautyImageFace;
      AppCompatImageView faceImage = ViewFinder.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.beautyImageLeg;
      AppCompatImageView legImage = ViewFinder.findChildViewById(rootView, id);
      if (legImage == null) {
        break missingId;
      }

      id = R.id.beautyImageWaist;
      AppCompatImageView waistImage = ViewFinder.findChildViewById(rootView, id);
      if (waistImage == null) {
        break missingId;
      }

      id = R.id.beautyTextButt;
      AppCompatTextView buttText = ViewFinder.findChildViewById(rootView, id);
      if (buttText == null) {
        break missingId;
      }

      id = R.id.beautyTextChest;
      AppCompatTextView chestText = ViewFinder.findChildViewById(rootView, id);
      if (chestText == null) {
        break missingId;
      }

      id = R.id.beautyTextFace;
      AppCompatTextView faceText = ViewFinder.findChildViewById(rootView, id);
      if (faceText == null) {
        break missingId;
      }

      id = R.id.beautyTextLeg;
      AppCompatTextView legText = ViewFinder.findChildViewById(rootView, id);
      if (legText == null) {
        break missingId;
      }

      id = R.id.beautyTextWaist;
      AppCompatTextView waistText = ViewFinder.findChildViewById(rootView, id);
      if (waistText == null) {
        break missingId;
      }

      id = R.id.beautyTitleText;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.endSeekbarValue;
      AppCompatTextView endSeekbarValue = ViewFinder.findChildViewById(rootView, id);
      if (endSeekbarValue == null) {
        break missingId;
      }

      id = R.id.layoutView4_3;
      LinearLayoutCompat layout4_3 = ViewFinder.findChildViewById(rootView, id);
      if (layout4_3 == null) {
        break missingId;
      }

      id = R.id.layoutViewButt;
      LinearLayoutCompat buttLayout = ViewFinder.findChildViewById(rootView, id);
      if (buttLayout == null) {
        break missingId;
      }

      id = R.id.layoutViewChest;
      LinearLayoutCompat chestLayout = ViewFinder.findChildViewById(rootView, id);
      if (chestLayout == null) {
        break missingId;
      }

      id = R.id.layoutViewFace;
      LinearLayoutCompat faceLayout = ViewFinder.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.layoutViewLeg;
      LinearLayoutCompat legLayout = ViewFinder.findChildViewById(rootView, id);
      if (legLayout == null) {
        break missingId;
      }

      id = R.id.layoutViewWaist;
      LinearLayoutCompat waistLayout = ViewFinder.findChildViewById(rootView, id);
      if (waistLayout == null) {
        break missingId;
      }

      id = R.id.seekbarBackgroundView;
      View seekbarBackgroundView = ViewFinder.findChildViewById(rootView, id);
      if (seekbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.seekbarLayoutView;
      FrameLayout seekbarLayout = ViewFinder.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.seekbarView;
      AppCompatSeekBar seekbar = ViewFinder.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null values.
      return new BeautyPanelBinding((RelativeLayout) rootView, buttImage, chestImage, faceImage,
          legImage, waistImage, buttText, chestText, faceText, legText, waistText, titleText,
          endSeekbarValue, layout4_3, buttLayout, chestLayout, faceLayout, legLayout, waistLayout,
          seekbarBackgroundView, seekbarLayout, seekbar);
    }
    // Turns the integer ID into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind: a caller never receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
