/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree from
 * that layout and hands its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks up each required view by id in a fixed order, stops at the first one that
 * is absent and throws with that id's resource name. Otherwise it returns an instance whose public
 * final fields hold the found views and whose getRoot returns the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class ActivityMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView checkOneFragment;

  @NonNull
  public final AppCompatTextView checkTwoFragment;

  @NonNull
  public final AppCompatImageView dimaImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout leftLayoutView;

  @NonNull
  public final AppCompatImageView oneFragImage;

  @NonNull
  public final AppCompatImageView oneImage;

  @NonNull
  public final AppCompatTextView oneText;

  @NonNull
  public final LinearLayout rightLayoutView;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView twoFragmentImage;

  @NonNull
  public final AppCompatImageView twoImage;

  @NonNull
  public final AppCompatTextView twoText;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat checkFragmentLayout, @NonNull AppCompatTextView checkOneFragment,
      @NonNull AppCompatTextView checkTwoFragment, @NonNull AppCompatImageView dimaImage,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout leftLayoutView,
      @NonNull AppCompatImageView oneFragImage, @NonNull AppCompatImageView oneImage,
      @NonNull AppCompatTextView oneText, @NonNull LinearLayout rightLayoutView,
      @NonNull AppCompatImageView shareImage, @NonNull AppCompatImageView twoFragmentImage,
      @NonNull AppCompatImageView twoImage, @NonNull AppCompatTextView twoText) {
    this.rootView = rootView;
    this.checkOneFragment = checkOneFragment;
    this.checkTwoFragment = checkTwoFragment;
    this.dimaImage = dimaImage;
    this.frameLayout = frameLayout;
    this.leftLayoutView = leftLayoutView;
    this.oneFragImage = oneFragImage;
    this.oneImage = oneImage;
    this.oneText = oneText;
    this.rightLayoutView = rightLayoutView;
    this.shareImage = shareImage;
    this.twoFragmentImage = twoFragmentImage;
    this.twoImage = twoImage;
    this.twoText = twoText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent from which to build layout params for the root,
    // so callers that need the root's layout_ attributes applied should use the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, which is what bind expects; passing parent still lets
    // LayoutInflater derive layout params from it. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing. The lookups run in the order below, so that order decides which id is reported
    // when several are absent.
    int id;
    missingId: {
      // checkFragmentLayout must exist for bind to succeed, like every other lookup here.
      id = R.id.checkFragmentLayout;
      // A null from ViewFinder counts as missing. A view that exists under this id but has another
      // class fails the cast with ClassCastException instead of the missing-view error.
      LinearLayoutCompat checkFragmentLayout = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (checkFragmentLayout == null) {
        break missingId;
      }

      id = R.id.checkOneFragment;
      AppCompatTextView checkOneFragment = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (checkOneFragment == null) {
        break missingId;
      }

      id = R.id.checkTwoFragment;
      AppCompatTextView checkTwoFragment = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (checkTwoFragment == null) {
        break missingId;
      }

      id = R.id.dimaImage;
      AppCompatImageView dimaImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (dimaImage == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.leftLayoutView;
      LinearLayout leftLayoutView = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (leftLayoutView == null) {
        break missingId;
      }

      id = R.id.oneFragImage;
      AppCompatImageView oneFragImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (oneFragImage == null) {
        break missingId;
      }

      id = R.id.oneImage;
      AppCompatImageView oneImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.oneText;
      AppCompatTextView oneText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.rightLayoutView;
      LinearLayout rightLayoutView = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (rightLayoutView == null) {
        break missingId;
      }

      id = R.id.shareImage;
      AppCompatImageView shareImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.twoFragmentImage;
      AppCompatImageView twoFragmentImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (twoFragmentImage == null) {
        break missingId;
      }

      id = R.id.twoImage;
      AppCompatImageView twoImage = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.twoText;
      AppCompatTextView twoText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, checkFragmentLayout,
          checkOneFragment, checkTwoFragment, dimaImage, frameLayout, leftLayoutView, oneFragImage,
          oneImage, oneText, rightLayoutView, shareImage, twoFragmentImage, twoImage, twoText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so a missing twoText reports the twoText id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
