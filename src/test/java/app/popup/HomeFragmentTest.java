/*
 * Drives MainActivity's home screen. It covers the recent-photo list filled from FakeMediaStore,
 * the camera and album buttons with their permission checks, and the results that send a captured
 * or picked image to the editor or to ImageBeautification. Each test builds the activity through
 * start, clicks views, and reads the next recorded start from the shadow. TestState.reset after
 * each test clears the statics that would otherwise carry over into the next one.
 */
package app.popup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.FakeMediaStore;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.ui.ImageBeautification;
import com.melvozo.magic.imager.ui.MagicImagerEditorActivity;
import com.melvozo.magic.imager.ui.MagicPictureActivity;
import com.melvozo.magic.imager.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private ShadowActivity start() throws InterruptedException {
        // The assignment runs inside awaitScan after its watcher is registered, so the scan event
        // posted while the activity is set up cannot be missed.
        FakeMediaStore.awaitScan(() -> activity = Robolectric.buildActivity(MainActivity.class).setup().get());
        ShadowActivity shadow = shadowOf(activity);
        // Drops the first start recorded during setup, if any, so later getNextStartedActivity
        // calls return only starts caused by the test's clicks.
        shadow.getNextStartedActivity();
        return shadow;
    }

    private void grant(String permission) {
        // The grant applies to checks made after the call, which is why one test rebuilds the
        // activity after granting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    @Test
    public void showsTheFifteenNewestPhotosAndATapOpensTheEditor() throws Exception {
        // Sixteen paths get date_added 1000 through 1015, so a list of fifteen must leave one out,
        // and its first item must be the newest, p15.
        String[] paths = new String[16];
        for (int i = 0; i < paths.length; i++) paths[i] = "/sdcard/DCIM/p" + i + ".jpg";
        FakeMediaStore.install(RuntimeEnvironment.getApplication(), paths);
        ShadowActivity shadow = start();

        RecyclerView recent = activity.findViewById(R.id.photoRecycleView);
        assertEquals(15, recent.getAdapter().getItemCount());
        // Taps the first bound row, which must be p15 for the path check below to pass.
        recent.getChildAt(0).performClick();
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/p15.jpg", editor.getStringExtra("edit_image_path"));
    }

    @Test
    public void cameraCapturesIntoTheProviderFileAndTheResultOpensTheEditor() throws Exception {
        // With both permissions granted, the camera click goes straight to the capture intent.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grant(Manifest.permission.CAMERA);
        ShadowActivity shadow = start();

        activity.findViewById(R.id.cameraImageView).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // 3 is the request code the activity uses for a capture; the result below is delivered
        // under it.
        assertEquals(3, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT is a content URI from the app's own file provider, so the camera app writes
        // into the app's file.
        assertEquals("com.melvozo.magic.imager.MagicImagerFile", output.getAuthority());

        // The result carries no data, so the editor path must come from the capture file the
        // activity chose, not from the result.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("edit_image_path").endsWith("/MagicImager/MagCameras/mageImageCamera.jpg"));
    }

    @Test
    public void cameraAndAlbumAskForTheMissingPermissionFirst() throws Exception {
        // With no permissions granted, the camera click asks for storage alone and the album click
        // starts nothing.
        ShadowActivity shadow = start();
        activity.findViewById(R.id.cameraImageView).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);
        // Robolectric records a permission request as a started activity with this action; reading
        // it here keeps it out of the assertNull below.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        activity.findViewById(R.id.photoImageView).performClick();
        assertNull(shadow.getNextStartedActivity());

        // After storage is granted, the rebuilt activity asks only for CAMERA on a camera click,
        // while the album now opens MagicPictureActivity.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadow = start();
        activity.findViewById(R.id.cameraImageView).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        activity.findViewById(R.id.photoImageView).performClick();
        assertEquals(MagicPictureActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherPickedImageOpensBeautificationWithItsPath() throws Exception {
        FakeMediaStore.install(RuntimeEnvironment.getApplication(), "/sdcard/DCIM/picked.jpg");
        ShadowActivity shadow = start();

        // Id 1 is the single installed row, so FakeMediaStore's id branch answers it with the
        // picked file's _data.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The test starts the pick itself with request code 2, the code whose result the activity
        // turns into a path through the media store.
        activity.startActivityForResult(pick, 2);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        Intent beautify = shadow.getNextStartedActivity();
        // A picked image opens ImageBeautification, while recent-list taps and captures open the
        // editor.
        assertEquals(ImageBeautification.class.getName(), beautify.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/picked.jpg", beautify.getStringExtra("edit_image_path"));
    }
}
