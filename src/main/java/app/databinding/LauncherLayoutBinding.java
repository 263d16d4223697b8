/*
 * Inflates magic_launcher_layout and wraps its LinearLayout root; both inflate overloads end in
 * bind, which only checks for null and casts, because this layout exposes no child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvozo.magic.imager.R;

public final class LauncherLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private LauncherLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LauncherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent, while
    // a given parent still supplies layout params; with attachToParent true the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.magic_launcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LauncherLayoutBinding((LinearLayout) rootView);
  }
}
