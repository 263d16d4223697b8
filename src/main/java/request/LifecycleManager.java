/*
 * Forwards Glide lifecycle callbacks to a set of registered targets that is held weakly, so a
 * target no longer referenced anywhere else leaves the set without a call to removeListener. Each
 * callback loops over Util.getSnapshot(listeners) rather than over the set itself, and
 * getListeners returns the same kind of snapshot.
 */
package request;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleManager implements LifecycleListener {
    /**
     * The set is keyed by a WeakHashMap, so adding one target twice keeps a single entry, and an
     * entry is dropped once its target is garbage collected.
     */
    private final Set<Target<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void clear(){
        listeners.clear();
    }

    public List<Target<?>> getListeners(){
        return Util.getSnapshot(listeners);
    }
    public void addListener(Target<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(Target<?> listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        for (Target<?> listener : Util.getSnapshot(listeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> listener : Util.getSnapshot(listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> listener : Util.getSnapshot(listeners)) {
            listener.onStop();
        }
    }
}
