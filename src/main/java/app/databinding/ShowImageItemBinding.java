/*
 * Binds magic_show_image_item, a layout with a LinearLayoutCompat root and one AppCompatImageView.
 * inflate creates it and bind checks for photoImageView, throwing a NullPointerException that
 * names the ID if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class ShowImageItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView photoImageView;

  private ShowImageItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView photoImageView) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static ShowImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; attachToParent true adds the view here and then requires a non-null parent.
    View root = inflater.inflate(R.layout.magic_show_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.photoImageView;
      AppCompatImageView photoImageView =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a root that is not a
      // LinearLayoutCompat shows up as ClassCastException, not as the missing-ID message.
      return new ShowImageItemBinding((LinearLayoutCompat) rootView, photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
