/*
 * Binds the magic_picture_layout screen: a RecyclerView for images, a loading text and a title row
 * bound through TitleIconsBinding. inflate creates the tree without attaching it during inflation
 * and passes the root to bind, which throws a NullPointerException naming the first ID it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class PictureListBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView imageRecycleView;

  @NonNull
  public final AppCompatTextView loadingTextView;

  /**
   * Unlike the screens here that use TitleBarBinding, this title is bound with TitleIconsBinding,
   * so the view with ID titleView must contain the camera, photo and exit icons that
   * TitleIconsBinding.bind looks up.
   */
  @NonNull
  public final TitleIconsBinding titleBar;

  private PictureListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView imageRecycleView, @NonNull AppCompatTextView loadingTextView,
      @NonNull TitleIconsBinding titleBar) {
    this.rootView = rootView;
    this.imageRecycleView = imageRecycleView;
    this.loadingTextView = loadingTextView;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static PictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which attachToParent then
    // adds explicitly; a given parent still supplies layout params, and attaching needs it
    // non-null.
    View root = inflater.inflate(R.layout.magic_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.imageRecycleView;
      RecyclerView imageRecycleView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (imageRecycleView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      AppCompatTextView loadingTextView =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // A titleView lacking one of its icons throws from inside TitleIconsBinding.bind, so the
      // message names that icon's ID, for example cameraImageIcon, not titleView.
      TitleIconsBinding titleBar = TitleIconsBinding.bind(titleView);

      return new PictureListBinding((LinearLayoutCompat) rootView, imageRecycleView, loadingTextView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
