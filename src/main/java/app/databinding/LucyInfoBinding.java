/*
 * Binds a small layout with a LinearLayout root and one text child. inflate builds
 * R.layout.turnable_info_view and forwards the root to bind, which finds the text view or throws a
 * NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class LucyInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoOkText;

  private LucyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoOkText) {
    this.rootView = rootView;
    this.infoOkText = infoOkText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LucyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LucyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null; otherwise the caller attaches it later.
    View root = inflater.inflate(R.layout.turnable_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LucyInfoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lucnInfoOk;
      TextView infoOkText = ViewFinder.findChildViewById(rootView, id);
      if (infoOkText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LucyInfoBinding((LinearLayout) rootView, infoOkText);
    }
    // Reached only via the break above, with id still holding R.id.lucnInfoOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
