/*
 * Carries a rectangle and two flags that start false. Each flag has a second setter: setCancelled
 * stores the inverse into active, and setConfirmed stores straight into iconTapped.
 */
package event;

import android.graphics.Rect;

/** Leg views' band plus two flags: active (= not cancelled) and icon tapped (= confirmed). */
public class CropRectEvent {
    private Rect rect;
    private boolean active;
    private boolean iconTapped;

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Example: setCancelled(true) makes isActive() false; setCancelled(false) makes it true.
     */
    public void setCancelled(boolean cancelled) {
        this.active = !cancelled;
    }

    public boolean isIconTapped() {
        return iconTapped;
    }

    public void setIconTapped(boolean iconTapped) {
        this.iconTapped = iconTapped;
    }

    public void setConfirmed(boolean confirmed) {
        this.iconTapped = confirmed;
    }
}
