/*
 * Binds the user works screen. bind finds the included title bar first and binds it through
 * TitleBarBinding, then checks the recycler, the tab layout and the text view in that order,
 * throwing with the first missing id. All found views are kept. The title bar is exposed as its
 * own binding, so callers reach its buttons through titleViews.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import util.ViewFinder;
import com.melvozo.magic.imager.R;

public final class UserWorksBinding {
  private final LinearLayout rootView;

  public final TitleBarBinding titleViews;

  public final RecyclerView useRecycleView;

  public final TabLayout useTableTitle;

  public final TextView userWorkText;

  private UserWorksBinding(LinearLayout rootView, TitleBarBinding titleViews,
      RecyclerView useRecycleView, TabLayout useTableTitle,
      TextView userWorkText) {
    this.rootView = rootView;
    this.titleViews = titleViews;
    this.useRecycleView = useRecycleView;
    this.useTableTitle = useTableTitle;
    this.userWorkText = userWorkText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static UserWorksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent before bind, so a failed bind leaves it attached. parent must be
   * non-null when attachToParent is true.
   */
  public static UserWorksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_works_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserWorksBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.titleViews;
      View titleViews = ViewFinder.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }
      // Because the title bar is bound here, before the remaining lookups, a missing title child
      // is reported by TitleBarBinding even when the recycler or the tabs are also missing.
      TitleBarBinding binding_titleViews = TitleBarBinding.bind(titleViews);

      id = R.id.useRecycleView;
      RecyclerView useRecycleView = ViewFinder.findChildViewById(rootView, id);
      if (useRecycleView == null) {
        break missingId;
      }

      id = R.id.useTableTitle;
      TabLayout useTableTitle = ViewFinder.findChildViewById(rootView, id);
      if (useTableTitle == null) {
        break missingId;
      }

      id = R.id.userWorkText;
      TextView userWorkText = ViewFinder.findChildViewById(rootView, id);
      if (userWorkText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new UserWorksBinding((LinearLayout) rootView, binding_titleViews, useRecycleView,
          useTableTitle, userWorkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
