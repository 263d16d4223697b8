/*
 * Binds the user sticker screen. inflate loads the layout, bind checks ten children in a fixed
 * order and throws naming the first missing id, and the constructor keeps six of them as public
 * fields alongside the root. The title controls are found directly by id among the root's
 * descendants rather than bound through TitleBarBinding, so this holder has no nested title
 * binding. The two images, the title text and the useTitleViews container are required but not
 * exposed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewFinder;
import com.melvozo.magic.imager.R;

public final class UserStickLayoutBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView endSaveImageView;

  public final AppCompatTextView oneText;

  public final AppCompatImageView titleExitImageView;

  public final AppCompatTextView toLuckView;

  public final AppCompatTextView twoText;

  public final RecyclerView userStickRecycleView;

  private UserStickLayoutBinding(RelativeLayout rootView,
      AppCompatImageView endSaveImageView, AppCompatImageView oneImage,
      AppCompatTextView oneText, AppCompatImageView titleExitImageView,
      AppCompatTextView titleText, AppCompatTextView toLuckView,
      AppCompatImageView twoImage, AppCompatTextView twoText,
      RelativeLayout useTitleViews, RecyclerView userStickRecycleView) {
    this.rootView = rootView;
    this.endSaveImageView = endSaveImageView;
    this.oneText = oneText;
    this.titleExitImageView = titleExitImageView;
    this.toLuckView = toLuckView;
    this.twoText = twoText;
    this.userStickRecycleView = userStickRecycleView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the layout file are not applied
   * the way a container would apply them.
   */
  public static UserStickLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added before bind runs, so a bind failure leaves the
   * view already in parent. parent must then be non-null.
   */
  public static UserStickLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_stick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserStickLayoutBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, with both oneImage and
      // twoText missing, the block breaks at oneImage and the error names only that one.
      id = R.id.endSaveImageView;
      AppCompatImageView endSaveImageView = ViewFinder.findChildViewById(rootView, id);
      if (endSaveImageView == null) {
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
      AppCompatImageView titleExitImageView = ViewFinder.findChildViewById(rootView, id);
      if (titleExitImageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toLuckView;
      AppCompatTextView toLuckView = ViewFinder.findChildViewById(rootView, id);
      if (toLuckView == null) {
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

      id = R.id.useTitleViews;
      RelativeLayout useTitleViews = ViewFinder.findChildViewById(rootView, id);
      if (useTitleViews == null) {
        break missingId;
      }

      id = R.id.userStickRecycleView;
      RecyclerView userStickRecycleView = ViewFinder.findChildViewById(rootView, id);
      if (userStickRecycleView == null) {
        break missingId;
      }

      // The constructor's argument order differs from the field order. Swapping two same-typed
      // arguments, such as oneText and titleText, would still compile but would bind the wrong
      // view.
      return new UserStickLayoutBinding((RelativeLayout) rootView, endSaveImageView, oneImage,
          oneText, titleExitImageView, titleText, toLuckView, twoImage, twoText, useTitleViews,
          userStickRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
