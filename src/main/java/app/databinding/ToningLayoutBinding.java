/*
 * Gives typed access to an already-inflated view tree rooted in a RelativeLayout. The tree holds
 * seek bar views, a title text, and several LinearLayoutCompat containers with image and text
 * views. There is no inflate method; callers pass the root to bind. bind checks eighteen ids in a
 * fixed order and throws a NullPointerException naming the first one absent. Only when all
 * eighteen are found does the private constructor run, exposing the views through public final
 * fields, with getRoot returning the cast root.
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

public final class ToningLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endSeekbarValue;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View seekbarBackgroundView;

  @NonNull
  public final AppCompatSeekBar seekbarView;

  @NonNull
  public final LinearLayoutCompat toninStaturView;

  @NonNull
  public final AppCompatImageView toningBrightImage;

  @NonNull
  public final AppCompatTextView toningBrightText;

  @NonNull
  public final LinearLayoutCompat toningBrightView;

  @NonNull
  public final AppCompatImageView toningContrastImage;

  @NonNull
  public final AppCompatTextView toningContrastText;

  @NonNull
  public final LinearLayoutCompat toningContrastView;

  @NonNull
  public final AppCompatImageView toningHueImage;

  @NonNull
  public final AppCompatTextView toningHueText;

  @NonNull
  public final LinearLayoutCompat toningHueView;

  @NonNull
  public final TextView toningTitleText;

  @NonNull
  public final AppCompatImageView toningSaturationImage;

  @NonNull
  public final AppCompatTextView toningSaturationText;

  /**
   * Private, so instances come only from bind. seekbarLayoutView and toningButtonLayoutView are
   * required arguments, so their presence in the layout is still needed for bind to succeed.
   */
  private ToningLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView endSeekbarValue,
      @NonNull View seekbarBackgroundView, @NonNull FrameLayout seekbarLayoutView,
      @NonNull AppCompatSeekBar seekbarView, @NonNull LinearLayoutCompat toninStaturView,
      @NonNull AppCompatImageView toningBrightImage, @NonNull AppCompatTextView toningBrightText,
      @NonNull LinearLayoutCompat toningBrightView,
      @NonNull LinearLayoutCompat toningButtonLayoutView,
      @NonNull AppCompatImageView toningContrastImage,
      @NonNull AppCompatTextView toningContrastText,
      @NonNull LinearLayoutCompat toningContrastView, @NonNull AppCompatImageView toningHueImage,
      @NonNull AppCompatTextView toningHueText, @NonNull LinearLayoutCompat toningHueView,
      @NonNull TextView toningTitleText, @NonNull AppCompatImageView toningSaturationImage,
      @NonNull AppCompatTextView toningSaturationText) {
    this.rootView = rootView;
    this.endSeekbarValue = endSeekbarValue;
    this.seekbarBackgroundView = seekbarBackgroundView;
    this.seekbarView = seekbarView;
    this.toninStaturView = toninStaturView;
    this.toningBrightImage = toningBrightImage;
    this.toningBrightText = toningBrightText;
    this.toningBrightView = toningBrightView;
    this.toningContrastImage = toningContrastImage;
    this.toningContrastText = toningContrastText;
    this.toningContrastView = toningContrastView;
    this.toningHueImage = toningHueImage;
    this.toningHueText = toningHueText;
    this.toningHueView = toningHueView;
    this.toningTitleText = toningTitleText;
    this.toningSaturationImage = toningSaturationImage;
    this.toningSaturationText = toningSaturationText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToningLayoutBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; after a break it still holds the id that failed, which
    // the code after the block turns into the error message. Order matters: when several views are
    // missing, only the first in this sequence is named.
    int id;
    missingId: {
      id = R.id.endSeekbarValue;
      // Null from ViewFinder means the view is absent. A view of another class under this id
      // throws ClassCastException on the cast instead, so changing a widget's type in the layout
      // surfaces as a different exception than removing the view.
      TextView endSeekbarValue = (TextView) ViewFinder.findChildView(rootView, id);
      if (endSeekbarValue == null) {
        break missingId;
      }

      id = R.id.seekbarBackgroundView;
      // Any class of view passes this lookup; only absence fails it.
      View seekbarBackgroundView = ViewFinder.findChildView(rootView, id);
      if (seekbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.seekbarLayoutView;
      FrameLayout seekbarLayoutView = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (seekbarLayoutView == null) {
        break missingId;
      }

      id = R.id.seekbarView;
      AppCompatSeekBar seekbarView = (AppCompatSeekBar) ViewFinder.findChildView(rootView, id);
      if (seekbarView == null) {
        break missingId;
      }

      // The id toninStaturView is used exactly as spelled and must match the layout's id character
      // for character.
      id = R.id.toninStaturView;
      LinearLayoutCompat toninStaturView = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (toninStaturView == null) {
        break missingId;
      }

      id = R.id.toningBrightImage;
      AppCompatImageView toningBrightImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (toningBrightImage == null) {
        break missingId;
      }

      id = R.id.toningBrightText;
      AppCompatTextView toningBrightText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (toningBrightText == null) {
        break missingId;
      }

      id = R.id.toningBrightView;
      LinearLayoutCompat toningBrightView = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (toningBrightView == null) {
        break missingId;
      }

      id = R.id.toningButtonLayoutView;
      LinearLayoutCompat toningButtonLayoutView = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (toningButtonLayoutView == null) {
        break missingId;
      }

      id = R.id.toningContrastImage;
      AppCompatImageView toningContrastImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (toningContrastImage == null) {
        break missingId;
      }

      id = R.id.toningContrastText;
      AppCompatTextView toningContrastText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (toningContrastText == null) {
        break missingId;
      }

      id = R.id.toningContrastView;
      LinearLayoutCompat toningContrastView = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (toningContrastView == null) {
        break missingId;
      }

      id = R.id.toningHueImage;
      AppCompatImageView toningHueImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (toningHueImage == null) {
        break missingId;
      }

      id = R.id.toningHueText;
      AppCompatTextView toningHueText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (toningHueText == null) {
        break missingId;
      }

      id = R.id.toningHueView;
      LinearLayoutCompat toningHueView = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (toningHueView == null) {
        break missingId;
      }

      id = R.id.toningTitleText;
      TextView toningTitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (toningTitleText == null) {
        break missingId;
      }

      // The id is toningToningSaturaionImage while the field is toningSaturationImage. Renaming
      // either the layout id or the field does not change the other, so searching by the field
      // name will not find the layout id.
      id = R.id.toningToningSaturaionImage;
      AppCompatImageView toningSaturationImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (toningSaturationImage == null) {
        break missingId;
      }

      // The same split applies to the text: id toningToningSaturaionText feeds field
      // toningSaturationText.
      id = R.id.toningToningSaturaionText;
      AppCompatTextView toningSaturationText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (toningSaturationText == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here. The argument list must keep the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new ToningLayoutBinding((RelativeLayout) rootView, endSeekbarValue,
          seekbarBackgroundView, seekbarLayoutView, seekbarView, toninStaturView, toningBrightImage,
          toningBrightText, toningBrightView, toningButtonLayoutView, toningContrastImage,
          toningContrastText, toningContrastView, toningHueImage, toningHueText, toningHueView,
          toningTitleText, toningSaturationImage, toningSaturationText);
    }
    // Reached only through a break. getResourceName expands the failing id into its full resource
    // name, so the exception tells which layout id to restore rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
