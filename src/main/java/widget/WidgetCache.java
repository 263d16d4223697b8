/*
 * Has no fields, so an object built from a ConstraintWidget carries no state.
 */
package widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class WidgetCache {

    public WidgetCache(ConstraintWidget widget) {
        new HashMap<>();
    }
}
