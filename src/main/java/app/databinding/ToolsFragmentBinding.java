/*
 * Inflates magic_tools_fragment, whose root is a ScrollView, and turns it into typed references.
 * inflate passes the new root to bind, which looks each ID up in a fixed order and casts it,
 * stopping at the first absent one with a NullPointerException naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

/**
 * Typed references for magic_tools_fragment, rooted in a ScrollView. Five FrameLayout entries
 * and worksNetView are exposed, and an instance exists only if all of them were found.
 */
public final class ToolsFragmentBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout mangePortraitView;

  @NonNull
  public final FrameLayout oldPhotoView;

  @NonNull
  public final FrameLayout photoEditorView;

  @NonNull
  public final FrameLayout photoRepairView;

  @NonNull
  public final FrameLayout singPhotoView;

  @NonNull
  public final TextView worksNetView;

  /**
   * Parameters come in bind's lookup order; the five FrameLayout parameters are adjacent, so a
   * swap still compiles and silently crosses two fields.
   */
  private ToolsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout centerNetLayout, @NonNull FrameLayout mangePortraitView,
      @NonNull FrameLayout oldPhotoView, @NonNull FrameLayout photoEditorView,
      @NonNull FrameLayout photoRepairView, @NonNull FrameLayout singPhotoView,
      @NonNull TextView worksNetView) {
    this.rootView = rootView;
    this.mangePortraitView = mangePortraitView;
    this.oldPhotoView = oldPhotoView;
    this.photoEditorView = photoEditorView;
    this.photoRepairView = photoRepairView;
    this.singPhotoView = singPhotoView;
    this.worksNetView = worksNetView;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, comes back for bind; a given
    // parent still supplies layout params, and attachToParent true requires it non-null.
    View root = inflater.inflate(R.layout.magic_tools_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Control leaves the block either by the return once all seven lookups pass, or by break at
    // the first null, which carries id to the throw below.
    missingId: {
      // centerNetLayout is checked first, so a layout lacking it reports that ID even if later
      // views are missing too.
      id = R.id.centerNetLayout;
      LinearLayout centerNetLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (centerNetLayout == null) {
        break missingId;
      }

      id = R.id.mangePortraitView;
      FrameLayout mangePortraitView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (mangePortraitView == null) {
        break missingId;
      }

      id = R.id.oldPhotoView;
      FrameLayout oldPhotoView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (oldPhotoView == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      FrameLayout photoEditorView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.photoRepairView;
      FrameLayout photoRepairView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (photoRepairView == null) {
        break missingId;
      }

      id = R.id.singPhotoView;
      FrameLayout singPhotoView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (singPhotoView == null) {
        break missingId;
      }

      id = R.id.worksNetView;
      // The cast to TextView accepts any TextView subclass in the layout; a view that is not a
      // TextView fails with ClassCastException.
      TextView worksNetView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (worksNetView == null) {
        break missingId;
      }

      return new ToolsFragmentBinding((ScrollView) rootView, centerNetLayout, mangePortraitView,
          oldPhotoView, photoEditorView, photoRepairView, singPhotoView, worksNetView);
    }
    // getResourceName yields, for example, package:id/oldPhotoView for a missing oldPhotoView; an
    // ID unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
