/*
 * Binds the views of the R.layout.turntable_viewlayout layout, whose root is a RelativeLayout and
 * which contains a custom LucyDrawLayoutView. Both inflate overloads inflate that layout and
 * delegate to bind. bind checks twelve children by ID in a fixed order and throws a
 * NullPointerException with the resource name of the first that is absent. Otherwise it builds the
 * holder, whose public fields expose eight of those children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.drawLucky.LucyDrawLayoutView;

import util.ViewFinder;

/**
 * All state is final and set once at construction.
 */
public final class TurntableViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout lucyDrawStart;

  @NonNull
  public final FrameLayout videoPlayerStart;

  @NonNull
  public final AppCompatImageView endInfoImage;

  @NonNull
  public final AppCompatImageView lucyRunImage;

  @NonNull
  public final AppCompatTextView oneText;

  @NonNull
  public final AppCompatImageView titleExitImage;

  @NonNull
  public final AppCompatTextView twoText;

  /**
   * Assigned from a LucyDrawLayoutView variable in bind, so the view with R.id.weekSurfViews must
   * be of that class.
   */
  @NonNull
  public final LucyDrawLayoutView weekSurfView;

  /**
   * Private; bind is its only caller in this class and passes views already checked non-null.
   */
  private TurntableViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout lucyDrawStart, @NonNull FrameLayout videoPlayerStart,
      @NonNull LinearLayout bottomLuckView, @NonNull AppCompatImageView endInfoImage,
      @NonNull AppCompatImageView lucyRunImage, @NonNull AppCompatImageView oneImage,
      @NonNull AppCompatTextView oneText, @NonNull AppCompatImageView titleExitImage,
      @NonNull RelativeLayout turntableTitleView, @NonNull AppCompatImageView twoImage,
      @NonNull AppCompatTextView twoText, @NonNull LucyDrawLayoutView weekSurfView) {
    this.rootView = rootView;
    this.lucyDrawStart = lucyDrawStart;
    this.videoPlayerStart = videoPlayerStart;
    this.endInfoImage = endInfoImage;
    this.lucyRunImage = lucyRunImage;
    this.oneText = oneText;
    this.titleExitImage = titleExitImage;
    this.twoText = twoText;
    this.weekSurfView = weekSurfView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurntableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurntableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's own root, which is what bind expects.
    // Attachment, when requested, is done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.turntable_viewlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is absent, bind throws after the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static TurntableViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.beginLucyDraw;
      FrameLayout lucyDrawStart = ViewFinder.findChildViewById(rootView, id);
      if (lucyDrawStart == null) {
        break missingId;
      }

      id = R.id.beginVideoPlayer;
      FrameLayout videoPlayerStart = ViewFinder.findChildViewById(rootView, id);
      if (videoPlayerStart == null) {
        break missingId;
      }

      id = R.id.bottomLuckView;
      LinearLayout bottomLuckView = ViewFinder.findChildViewById(rootView, id);
      if (bottomLuckView == null) {
        break missingId;
      }

      id = R.id.endInfoImage;
      AppCompatImageView endInfoImage = ViewFinder.findChildViewById(rootView, id);
      if (endInfoImage == null) {
        break missingId;
      }

      id = R.id.lucyRunImage;
      AppCompatImageView lucyRunImage = ViewFinder.findChildViewById(rootView, id);
      if (lucyRunImage == null) {
        break missingId;
      }

      id = R.id.oneImage;
      AppCompatImageView oneImage = ViewFinder.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.oneText;
      AppCompatTextView oneText = ViewFinder.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.titleExitImageView;
      AppCompatImageView titleExitImage = ViewFinder.findChildViewById(rootView, id);
      if (titleExitImage == null) {
        break missingId;
      }

      id = R.id.turntableTitleView;
      RelativeLayout turntableTitleView = ViewFinder.findChildViewById(rootView, id);
      if (turntableTitleView == null) {
        break missingId;
      }

      id = R.id.twoImage;
      AppCompatImageView twoImage = ViewFinder.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.twoText;
      AppCompatTextView twoText = ViewFinder.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      id = R.id.weekSurfViews;
      LucyDrawLayoutView weekSurfView = ViewFinder.findChildViewById(rootView, id);
      if (weekSurfView == null) {
        break missingId;
      }

      return new TurntableViewBinding((RelativeLayout) rootView, lucyDrawStart, videoPlayerStart,
          bottomLuckView, endInfoImage, lucyRunImage, oneImage, oneText, titleExitImage,
          turntableTitleView, twoImage, twoText, weekSurfView);
    }
    // Converts the failing integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
