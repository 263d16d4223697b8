/*
 * Binds the shared title bar. bind finds the save image, the exit image and the title text under a
 * given view, and throws naming the first missing id. The class has no inflate or root getter, so
 * it works on a view already inside a larger layout, as the image beautification and user works
 * bindings use it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import util.ViewFinder;
import com.melvozo.magic.imager.R;

public final class TitleBarBinding {
  public final AppCompatImageView endSaveImageView;

  public final AppCompatImageView titleExitImageView;

  public final AppCompatTextView titleText;

  private TitleBarBinding(RelativeLayout rootView,
      AppCompatImageView endSaveImageView,
      AppCompatImageView titleExitImageView, AppCompatTextView titleText) {
    this.endSaveImageView = endSaveImageView;
    this.titleExitImageView = titleExitImageView;
    this.titleText = titleText;
  }

  public static TitleBarBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.endSaveImageView;
      AppCompatImageView endSaveImageView = ViewFinder.findChildViewById(rootView, id);
      if (endSaveImageView == null) {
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

      // The cast requires the bound view to be a RelativeLayout. Any other type throws
      // ClassCastException here rather than the missing-view error.
      return new TitleBarBinding((RelativeLayout) rootView, endSaveImageView, titleExitImageView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
