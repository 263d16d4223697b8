/*
 * Binds the home screen layout. bind checks six children in a fixed order, throws naming the first
 * id that cannot be found, and otherwise builds the holder. Only the camera image, photo image and
 * recycler are kept as fields, but the start and end icons and the recycler's container must still
 * exist for bind to succeed. inflate routes through bind, so both entry points apply the same
 * checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewFinder;
import com.melvozo.magic.imager.R;

public final class MagicHomeBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView cameraImageView;

  public final AppCompatImageView photoImageView;

  public final RecyclerView photoRecycleView;

  private MagicHomeBinding(FrameLayout rootView,
      AppCompatImageView cameraImageView, AppCompatImageView endIconImage,
      AppCompatImageView photoImageView, RecyclerView photoRecycleView,
      FrameLayout recycleViewLayout, AppCompatImageView startIconImage) {
    this.rootView = rootView;
    this.cameraImageView = cameraImageView;
    this.photoImageView = photoImageView;
    this.photoRecycleView = photoRecycleView;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static MagicHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The root is added to parent before bind
   * runs, so a failing bind still leaves the view attached to parent.
   */
  public static MagicHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.magic_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if recycleViewLayout is missing, id holds R.id.recycleViewLayout when the block
   * breaks, so the exception names that resource and the start icon is never looked up.
   */
  public static MagicHomeBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cameraImageView;
      AppCompatImageView cameraImageView = ViewFinder.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.endIconImage;
      AppCompatImageView endIconImage = ViewFinder.findChildViewById(rootView, id);
      if (endIconImage == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewFinder.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photoRecycleView;
      RecyclerView photoRecycleView = ViewFinder.findChildViewById(rootView, id);
      if (photoRecycleView == null) {
        break missingId;
      }

      id = R.id.recycleViewLayout;
      FrameLayout recycleViewLayout = ViewFinder.findChildViewById(rootView, id);
      if (recycleViewLayout == null) {
        break missingId;
      }

      id = R.id.startIconImage;
      AppCompatImageView startIconImage = ViewFinder.findChildViewById(rootView, id);
      if (startIconImage == null) {
        break missingId;
      }

      return new MagicHomeBinding((FrameLayout) rootView, cameraImageView, endIconImage,
          photoImageView, photoRecycleView, recycleViewLayout, startIconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
