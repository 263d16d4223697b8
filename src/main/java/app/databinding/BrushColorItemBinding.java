/*
 * Binds a layout with a FrameLayout root and a single image child. inflate turns
 * R.layout.brush_color_item into views and hands the root to bind, which looks up the one image
 * and wraps both in an immutable holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class BrushColorItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView colorImage;

  private BrushColorItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView colorImage) {
    this.rootView = rootView;
    this.colorImage = colorImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is done separately with addView when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.brush_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushColorItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.brushColorImage;
      AppCompatImageView colorImage = ViewFinder.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      return new BrushColorItemBinding((FrameLayout) rootView, colorImage);
    }
    // Reached only through the break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
