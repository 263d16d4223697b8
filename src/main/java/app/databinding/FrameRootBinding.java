/*
 * Wraps an already inflated FrameLayout root in one typed object; there is no inflate method, so
 * bind is the only way to get an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameRootBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private FrameRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FrameRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are filled from this single cast, so rootView and frameLayout are the same
    // object, and a root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout rootView_ = (FrameLayout) rootView;

    return new FrameRootBinding((FrameLayout) rootView, rootView_);
  }
}
