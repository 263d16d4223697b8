/*
 * Walks the app one activity at a time from a FIFO queue seeded with the launch intent, for at
 * most twenty steps, so activities that keep starting each other cannot run forever. Each step
 * builds and sets up one activity, idles the main looper, answers a pending permission request
 * with a denial, and runs three more seconds of posted work. It then screenshots the activity
 * through save and queues every start the application recorded since the last step.
 */
package com.melvozo.magic.imager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * Starts the app as a device would, under Robolectric: the manifest's launcher activity first, then
 * each activity that gets started, running the main looper in between. For each one it prints the
 * name and writes a PNG of its screen (with any popup over it) to target/screens/.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ArrayDeque with add and poll is first in, first out, so activities are visited in the
        // order they were started.
        Deque<Intent> started = new ArrayDeque<>();
        started.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        File screens = new File("target/screens");
        // mkdirs returns false when the folder already exists, and the result is ignored, so a
        // rerun overwrites files with the same step and name.
        screens.mkdirs();
        // The step counter both numbers the screenshots and caps the walk, so intents still queued
        // after step 20 are never opened.
        for (int step = 1; !started.isEmpty() && step <= 20; step++) {
            Intent intent = started.poll();
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // An intent with no component that resolves to nothing is reported and skipped;
            // continue still runs step++, so a skipped intent uses up one of the twenty steps.
            if (intent.getComponent() == null && info == null) {
                System.out.println("(no activity of this app handles " + intent.getAction() + ")");
                continue;
            }
            // An explicit component wins; otherwise the resolved activity's class name is used,
            // and Class.forName loads that name on the next line.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
            // setup runs create, start, postCreate, resume and visible in order; asSubclass throws
            // ClassCastException if the named class is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Runs messages already posted during setup, so a permission request made from them is
            // recorded before it is read below.
            shadowOf(Looper.getMainLooper()).idle();
            // The permission dialog has no one to answer it here: it closes as a denial.
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The denial array matches the request's length, so a request for two permissions gets
            // {DENIED, DENIED}, delivered straight to the activity's callback.
            if (request != null) {
                int[] denied = new int[request.requestedPermissions.length];
                Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            }
            // idleFor moves the looper's clock forward three seconds, so messages posted with
            // delays up to that long run before the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // A finishing activity is still captured, and the suffix marks it in the printed list.
            System.out.println(step + ". " + name + (activity.isFinishing() ? " (finished)" : ""));
            // The file name pairs the step with the simple class name, so step 3 of a class Foo
            // gives 3-Foo.png.
            save(app, activity, new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png"));
            // Drains every start recorded on the application, including starts made by activities
            // from earlier steps, and appends each one to the back of the queue.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
        }
    }

    /**
     * Draws the decor view into an ARGB bitmap, paints the latest popup over it while that popup
     * is showing, and writes the result as a PNG.
     */
    private static void save(Application app, Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that is not yet laid out reports 0, and createBitmap rejects a zero size, so each
        // side is raised to at least 1.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // This is the application's latest popup, not this activity's, so a popup from an earlier
        // step that is still showing is drawn over this screen too.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View content = popup.getContentView();
            // The content is measured and laid out to fill the whole frame from the top-left
            // corner, ignoring the popup's own size and position.
            content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, width, height);
            // The background is stretched to the frame and drawn first, so the content lands on
            // top of it.
            if (popup.getBackground() != null) {
                popup.getBackground().setBounds(0, 0, width, height);
                popup.getBackground().draw(canvas);
            }
            content.draw(canvas);
        }
        // try-with-resources closes the stream even when compress throws; the quality of 100 has
        // no effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
