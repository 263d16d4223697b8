/*
 * Tracks Glide requests and starts, pauses, restarts or clears them as a group. Every request
 * lives in a weakly keyed set, and pendingRequests is an ArrayList that also holds the requests
 * kept back while paused. The paused flag decides whether runRequest and restartRequests begin a
 * request at once or queue it, and only resumeRequests sets the flag back to false.
 */
package request;

import android.util.Log;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    private static final String TAG = "RequestTracker";
    private final Set<Request> requests =
            Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    private final List<Request> pendingRequests = new ArrayList<>();
    private boolean paused;

    /**
     * A null request counts as success. The request is cleared only if either collection held it;
     * because the list removal is the left operand of ||, it always runs, so no pending entry is
     * left behind when the set already matched.
     */
    public boolean removeRequest(Request request) {
        if (request == null) {

            return true;
        }
        boolean isOwnedByUs = requests.remove(request);

        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    /**
     * Each tracked request goes through removeRequest, which clears it, and then the pending list
     * is emptied; the paused flag is not changed.
     */
    public void clearRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    /**
     * Only requests that are running or complete are cleared and queued. Other requests stay in
     * requests untouched.
     */
    public void pauseRequests() {
        // The flag is set before the loop, so any runRequest call made afterwards queues its
        // request instead of beginning it.
        paused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Unlike pauseRequests, running requests are paused rather than cleared, and complete
     * requests are left alone.
     */
    public void pauseAllRequests() {
        paused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {

                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Every request that is neither complete nor cleared is cleared and then begun again; for
     * example, with paused true, a running request is cleared and appended to pendingRequests
     * instead.
     */
    public void restartRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            // Requests that are complete or cleared are left as they are.
            if (request.isComplete() || request.isCleared()) {
                continue;
            }
            request.clear();
            if (!paused) {
                request.begin();
            } else {
                pendingRequests.add(request);
            }
        }
    }

    /**
     * The requests to begin are chosen from the tracked set, not from pendingRequests, so a
     * request that was never queued also starts here; the pending list is simply dropped
     * afterwards.
     */
    public void resumeRequests() {
        paused = false;
        for (Request request : Util.getSnapshot(requests)) {
            // Requests that are complete or already running are not restarted.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    /**
     * The request is added to the set first, so pause, restart and clear can all reach it; while
     * paused it is cleared and queued instead of begun.
     */
    public void runRequest(Request request) {
        requests.add(request);
        if (!paused) {
            request.begin();
        } else {
            request.clear();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }
}
