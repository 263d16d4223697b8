/*
 * Wraps the photo item layout in a typed holder. inflate loads the layout and hands its root to
 * bind, which looks up the one required child and fails fast with that child's resource name if it
 * is absent. Callers read photoImageView directly and use getRootView to place the item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import util.ViewFinder;
import com.melvozo.magic.imager.R;

public final class HomeRecycleViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView photoImageView;

  private HomeRecycleViewBinding(FrameLayout rootView,
      AppCompatImageView photoImageView) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static HomeRecycleViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout is inflated detached so that
   * parent only supplies layout params, and the root is then added explicitly.
   */
  public static HomeRecycleViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recycle_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeRecycleViewBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewFinder.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      return new HomeRecycleViewBinding((FrameLayout) rootView, photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
