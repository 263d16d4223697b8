/*
 * Binds the sticker pop-up layout. bind requires bottomViews and textPicTextview to exist under
 * the root, throws with the first missing one's resource name, and keeps only the text view and
 * the root. inflate runs the same checks, so the layout must keep both ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ViewFinder;
import com.melvozo.magic.imager.R;

public final class UserStickPopBinding {
  private final LinearLayout rootView;

  public final TextView textPicTextView;

  private UserStickPopBinding(LinearLayout rootView, View bottomViews,
      TextView textPicTextView) {
    this.rootView = rootView;
    this.textPicTextView = textPicTextView;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static UserStickPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserStickPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userstick_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserStickPopBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.bottomViews;
      View bottomViews = ViewFinder.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      // The layout id is textPicTextview with a lowercase v, while the field spelling differs, so
      // search by the id when tracing this view in the layout.
      id = R.id.textPicTextview;
      TextView textPicTextView = ViewFinder.findChildViewById(rootView, id);
      if (textPicTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new UserStickPopBinding((LinearLayout) rootView, bottomViews, textPicTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
