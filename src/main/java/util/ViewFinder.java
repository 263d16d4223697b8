package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a binding's root: the first match in each child's subtree, in child
 * order. The root itself is not matched, and a root that is not a ViewGroup finds nothing.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
