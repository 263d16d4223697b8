/*
 * Binds one user works list item. inflate loads the item layout, and bind requires its single
 * photo image and throws naming that id if it is absent. The holder exposes the image and the
 * LinearLayoutCompat root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import util.ViewFinder;
import com.melvozo.magic.imager.R;

public final class UserWorksRecycleItemBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView photoImageView;

  private UserWorksRecycleItemBinding(LinearLayoutCompat rootView,
      AppCompatImageView photoImageView) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
  }

  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  public static UserWorksRecycleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is a RecyclerView, attachToParent should stay false, since the list adds item
   * views itself. parent is still passed so the item's layout params resolve against it.
   */
  public static UserWorksRecycleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userworks_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserWorksRecycleItemBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewFinder.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root.
      return new UserWorksRecycleItemBinding((LinearLayoutCompat) rootView, photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
