/*
 * Checks RequestTracker's pause, resume, restart, remove and clear against FakeRequest. Each
 * FakeRequest logs its own calls and updates running, complete and cleared the way the tracker
 * would see a Glide request change. After runRequest, a test sets a request's flags by hand to
 * model a load that finished or failed. It then asserts exactly which calls the tracker made on
 * each request.
 */
package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTrackerTest {

    /** A Glide request that keeps its state the way Glide's requests do and logs the calls. */
    private static final class FakeRequest implements Request {
        final List<String> calls = new ArrayList<>();
        /**
         * begin sets running and unsets cleared but leaves complete alone; clear resets all three
         * flags; pause resets only running.
         */
        boolean running;
        boolean complete;
        boolean cleared;

        /**
         * Models a successful load: the request stops running and counts as complete.
         */
        void finish() {
            running = false;
            complete = true;
        }

        void assertCalls(String... expected) {
            assertEquals(Arrays.asList(expected), calls);
        }

        @Override
        public void begin() {
            calls.add("begin");
            running = true;
            cleared = false;
        }

        @Override
        public void clear() {
            calls.add("clear");
            running = false;
            complete = false;
            cleared = true;
        }

        @Override
        public void pause() {
            calls.add("pause");
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public boolean isCleared() {
            return cleared;
        }

        /**
         * A resource counts as set only once finish has run.
         */
        @Override
        public boolean isAnyResourceSet() {
            return complete;
        }

        @Override
        public boolean isEquivalentTo(Request other) {
            // Identity comparison, so no two FakeRequests are ever equivalent.
            return other == this;
        }
    }

    @Test
    public void pauseClearsRunningAndCompleteRequestsAndResumeBeginsThemAgain() {
        RequestTracker tracker = new RequestTracker();
        FakeRequest running = new FakeRequest();
        FakeRequest complete = new FakeRequest();
        FakeRequest failed = new FakeRequest();
        tracker.runRequest(running);
        tracker.runRequest(complete);
        tracker.runRequest(failed);
        complete.finish();
        // Neither running, complete nor cleared, which models a load that ended without a result.
        failed.running = false;

        // pauseRequests is expected to clear the running and the complete request but leave the
        // failed one untouched.
        tracker.pauseRequests();
        running.assertCalls("begin", "clear");
        complete.assertCalls("begin", "clear");
        failed.assertCalls("begin");
        FakeRequest late = new FakeRequest();
        // A request started while the tracker is paused is only cleared, never begun.
        tracker.runRequest(late);
        late.assertCalls("clear");

        // Resume begins every tracked request that is not running, including the failed one and
        // the late one.
        tracker.resumeRequests();
        running.assertCalls("begin", "clear", "begin");
        complete.assertCalls("begin", "clear", "begin");
        failed.assertCalls("begin", "begin");
        late.assertCalls("clear", "begin");
    }

    @Test
    public void pauseAllPausesRunningRequestsAndRestartSkipsCompleteAndClearedOnes() {
        RequestTracker tracker = new RequestTracker();
        FakeRequest running = new FakeRequest();
        FakeRequest complete = new FakeRequest();
        FakeRequest cleared = new FakeRequest();
        tracker.runRequest(running);
        tracker.runRequest(complete);
        tracker.runRequest(cleared);
        complete.finish();
        cleared.clear();

        // pauseAllRequests pauses only the running request. The complete request is not touched,
        // and neither is the cleared one, whose log below holds only its own begin and clear.
        tracker.pauseAllRequests();
        running.assertCalls("begin", "pause");
        complete.assertCalls("begin");

        // The tracker is still paused, so restart clears the paused request without beginning it.
        // The complete and cleared requests are skipped.
        tracker.restartRequests();
        running.assertCalls("begin", "pause", "clear");
        complete.assertCalls("begin");
        cleared.assertCalls("begin", "clear");

        tracker.resumeRequests();
        // Once resumed, restart clears and begins the request at once. Its log therefore grows by
        // begin from the resume, then clear and begin from the restart.
        tracker.restartRequests();
        running.assertCalls("begin", "pause", "clear", "begin", "clear", "begin");
        complete.assertCalls("begin");
    }

    @Test
    public void removeAndClearOnlyTouchTrackedRequests() {
        RequestTracker tracker = new RequestTracker();
        // Removing null reports true.
        assertTrue(tracker.removeRequest(null));
        FakeRequest first = new FakeRequest();
        FakeRequest second = new FakeRequest();
        FakeRequest stranger = new FakeRequest();
        tracker.runRequest(first);
        tracker.runRequest(second);

        // An untracked request gives false and gets no calls. A tracked one is cleared once, and a
        // second removal of it gives false.
        assertFalse(tracker.removeRequest(stranger));
        stranger.assertCalls();
        assertTrue(tracker.removeRequest(first));
        assertFalse(tracker.removeRequest(first));
        first.assertCalls("begin", "clear");

        // The remaining request is cleared. Resuming afterwards begins neither request, so
        // clearRequests is expected to stop tracking what it cleared and removeRequest to stop
        // tracking what it removed.
        tracker.clearRequests();
        second.assertCalls("begin", "clear");
        tracker.resumeRequests();
        first.assertCalls("begin", "clear");
        second.assertCalls("begin", "clear");
    }
}
