/*
 * Binds polaroid_view, whose root is a Material CircularRevealRelativeLayout, exposing its
 * PhotoView, start button and title bar. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one that is absent; otherwise it casts the root and builds
 * the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.melvozo.magic.imager.R;

import util.ViewFinder;
import uk.co.senab.photoview.PhotoView;

public final class PolaroidViewBinding {
  /**
   * Typed as CircularRevealRelativeLayout so getRootView hands it out without the caller casting;
   * a root of any other type fails the cast in bind.
   */
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final PhotoView photoViews;

  @NonNull
  public final AppCompatTextView startButton;

  @NonNull
  public final TitleBarBinding titleBar;

  private PolaroidViewBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull PhotoView photoViews, @NonNull AppCompatTextView startButton,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.photoViews = photoViews;
    this.startButton = startButton;
    this.titleBar = titleBar;
  }

  @NonNull
  public CircularRevealRelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PolaroidViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolaroidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, is returned to bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.polaroid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolaroidViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // If, for example, startButton is absent, id equals R.id.startButton when break runs,
    // titleView is never looked up, and the throw below names startButton.
    missingId: {
      id = R.id.photoViews;
      PhotoView photoViews = (PhotoView) ViewFinder.findChildViewById(rootView, id);
      if (photoViews == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatTextView startButton = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(titleView);

      return new PolaroidViewBinding((CircularRevealRelativeLayout) rootView, photoViews,
          startButton, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
