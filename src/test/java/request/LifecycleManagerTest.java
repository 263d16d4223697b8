/*
 * Checks that a LifecycleManager passes start, stop and destroy on to each Glide target added to
 * it. Each NamedTarget appends "name.event" to the shared calls list, and assertCalls sorts that
 * list, compares it with the expected calls and empties it. The test also checks what getListeners
 * returns, that a target can remove itself during onDestroy, and that clear leaves no targets.
 */
package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleManagerTest {

    /**
     * Shared by every NamedTarget in a test; assertCalls sorts it, so the checks cover which calls
     * happened but not their order across targets.
     */
    private final List<String> calls = new ArrayList<>();

    /** A Glide target that logs the lifecycle calls it gets under its name. */
    private class NamedTarget extends CustomTarget<Object> {
        final String name;

        NamedTarget(String name) {
            this.name = name;
        }

        @Override
        public void onStart() {
            calls.add(name + ".start");
        }

        @Override
        public void onStop() {
            calls.add(name + ".stop");
        }

        @Override
        public void onDestroy() {
            calls.add(name + ".destroy");
        }

        @Override
        public void onResourceReady(Object resource, Transition<? super Object> transition) {
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }

    private void assertCalls(String... expected) {
        // Sorting removes the order dependency: a.start, b.start, a.stop, b.stop becomes a.start,
        // a.stop, b.start, b.stop, which is what the first check expects.
        Collections.sort(calls);
        assertEquals(Arrays.asList(expected), calls);
        // Emptying the list lets each check see only the calls made since the one before it.
        calls.clear();
    }

    @Test
    public void handsStartStopAndDestroyToEachTrackedTarget() {
        LifecycleManager manager = new LifecycleManager();
        NamedTarget a = new NamedTarget("a");
        NamedTarget b = new NamedTarget("b");
        manager.addListener(a);
        manager.addListener(b);
        manager.onStart();
        manager.onStop();
        assertCalls("a.start", "a.stop", "b.start", "b.stop");

        // Taken before b is removed and still holding two entries afterwards, so the test expects
        // getListeners to return a list that later removals do not change.
        List<Target<?>> before = manager.getListeners();
        manager.removeListener(b);
        assertEquals(2, before.size());
        assertEquals(Collections.singletonList(a), manager.getListeners());
        // This target removes itself while the manager is still in its destroy pass. The test
        // expects the pass to reach both a and c anyway, and c to be gone afterwards.
        manager.addListener(new NamedTarget("c") {
            @Override
            public void onDestroy() {
                super.onDestroy();
                manager.removeListener(this);
            }
        });
        manager.onDestroy();
        assertCalls("a.destroy", "c.destroy");
        assertEquals(Collections.singletonList(a), manager.getListeners());

        manager.clear();
        // After clear, onStart reaches no target, so nothing is logged.
        manager.onStart();
        assertTrue(calls.isEmpty());
    }
}
