/*
 * Binds the image beautification screen. inflate loads the layout, and bind looks up four required
 * children in a fixed order, stopping at the first missing one and throwing with its resource
 * name. The nested title bar is bound by handing its view to TitleBarBinding.bind, so a problem
 * inside the title bar surfaces from that call instead. Only the text, photo view and title bar
 * are kept as fields, and the root must be a CircularRevealRelativeLayout or the cast in bind
 * fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import util.ViewFinder;
import com.melvozo.magic.imager.R;

import uk.co.senab.photoview.PhotoView;

public final class ImageBeautificationBinding {
  private final CircularRevealRelativeLayout rootView;

  public final AppCompatTextView imageText;

  public final PhotoView photoView;

  public final TitleBarBinding titleView;

  private ImageBeautificationBinding(CircularRevealRelativeLayout rootView,
      LinearLayoutCompat actionComplete, AppCompatTextView imageText,
      PhotoView photoView, TitleBarBinding titleView) {
    this.rootView = rootView;
    this.imageText = imageText;
    this.photoView = photoView;
    this.titleView = titleView;
  }

  public CircularRevealRelativeLayout getRootView() {
    return rootView;
  }

  public static ImageBeautificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached lets parent supply layout params without adding the view. parent is only
   * touched when attachToParent is true, and it must then be non-null.
   */
  public static ImageBeautificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_beautification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageBeautificationBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // This view is required even though no field holds it, so removing it from the layout makes
      // every bind throw.
      id = R.id.actionDoLayout;
      LinearLayoutCompat actionDoLayout = ViewFinder.findChildViewById(rootView, id);
      if (actionDoLayout == null) {
        break missingId;
      }

      id = R.id.imageMh;
      AppCompatTextView imageText = ViewFinder.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.photoViews;
      PhotoView photoView = ViewFinder.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleView = TitleBarBinding.bind(titleView);

      return new ImageBeautificationBinding((CircularRevealRelativeLayout) rootView,
          actionDoLayout, imageText, photoView, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
