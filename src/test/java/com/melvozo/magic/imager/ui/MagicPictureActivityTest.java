/*
 * Tests the picture screen, which lists the images from FakeMediaStore and sends a tapped one on
 * by its "edit_image_path" extra. The target depends on the "netEditPhotoType" extra: with none it
 * is the editor, type 4 is NetEditPhotoActivity, and type 5 is PolaroidActivity. The title icons
 * ask for the camera permission, take a capture into a fixed file, pick through the system
 * gallery, or close the screen. open() sets the activity field that pick() reads, so open() must
 * run first. A capture result still reaches the editor after the screen is recreated.
 */
package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.FakeMediaStore;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MagicPictureActivityTest {

    /**
     * Set inside open()'s lambda, since a lambda cannot assign a local variable.
     */
    private MagicPictureActivity activity;

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private RecyclerView open(Intent intent, String... paths) throws InterruptedException {
        // Puts the given paths in the fake store before the activity queries it.
        FakeMediaStore.install(RuntimeEnvironment.getApplication(), paths);
        // The activity is built inside awaitScan, which returns only after the store's scan.
        FakeMediaStore.awaitScan(() -> activity = Robolectric.buildActivity(MagicPictureActivity.class, intent).setup().get());
        return activity.findViewById(R.id.imageRecycleView);
    }

    private Intent pick(RecyclerView list, int position) {
        // getChildAt takes a child index, not an adapter position, so it matches the position only
        // while the list is scrolled to the top.
        list.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEveryImageNewestFirstAndAPickFromHomeOpensTheEditor() throws Exception {
        String[] paths = new String[16];
        // Paths p0 to p15 are installed in that order.
        for (int i = 0; i < paths.length; i++) paths[i] = "/sdcard/DCIM/p" + i + ".jpg";
        RecyclerView list = open(null, paths);

        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingTextView).getVisibility());
        // Newest first puts p15 at position 0, so position 1 is p14.
        Intent editor = pick(list, 1);
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/p14.jpg", editor.getStringExtra("edit_image_path"));
    }

    @Test
    public void anAiToolTypeOpensTheEffectScreenWithItsType() throws Exception {
        // Type 4 opens the effect screen, and the type is passed on with the path.
        Intent tool = new Intent(RuntimeEnvironment.getApplication(), MagicPictureActivity.class).putExtra("netEditPhotoType", 4);
        Intent effect = pick(open(tool, "/sdcard/DCIM/old.jpg"), 0);
        assertEquals(NetEditPhotoActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/old.jpg", effect.getStringExtra("edit_image_path"));
        assertEquals(4, effect.getIntExtra("netEditPhotoType", 0));
    }

    @Test
    public void theSignPhotoTypeOpensThePolaroid() throws Exception {
        // Type 5 opens PolaroidActivity with the path.
        Intent tool = new Intent(RuntimeEnvironment.getApplication(), MagicPictureActivity.class).putExtra("netEditPhotoType", 5);
        Intent polaroid = pick(open(tool, "/sdcard/DCIM/me.jpg"), 0);
        assertEquals(PolaroidActivity.class.getName(), polaroid.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/me.jpg", polaroid.getStringExtra("edit_image_path"));
    }

    @Test
    public void withNoImagesTheLoadingTextStays() throws Exception {
        // With no images the list is empty and the loading text stays visible.
        RecyclerView list = open(null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingTextView).getVisibility());
    }

    @Test
    public void titleIconsCaptureOrPickAPhotoAndExitCloses() throws Exception {
        // Storage is granted up front, so the only request expected is for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(null, "/sdcard/DCIM/picked.jpg");
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.cameraImageIcon).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
        // Drops whatever the first click started, so the next lookup sees only the second click's
        // result.
        shadow.getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.cameraImageIcon).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture runs under request code 3. Its result carries no data, because the photo is
        // written to the fixed MagCameras file.
        assertEquals(3, capture.requestCode);
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("edit_image_path").endsWith("/MagicImager/MagCameras/mageImageCamera.jpg"));

        activity.findViewById(R.id.photoImageIcon).performClick();
        Intent system = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, system.getAction());
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        // The picked row id 1 maps to the only installed path, which then goes to
        // ImageBeautification.
        shadow.receiveResult(system, Activity.RESULT_OK, new Intent().setData(picked));
        Intent beautify = shadow.getNextStartedActivity();
        assertEquals(ImageBeautification.class.getName(), beautify.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/picked.jpg", beautify.getStringExtra("edit_image_path"));

        // The exit icon finishes the activity.
        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCaptureReachesTheEditorAfterTheScreenIsRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // An empty store is enough, since only the capture path matters here.
        FakeMediaStore.install(RuntimeEnvironment.getApplication());
        ActivityController<MagicPictureActivity> screen = Robolectric.buildActivity(MagicPictureActivity.class).setup();
        screen.get().findViewById(R.id.cameraImageIcon).performClick();
        Intent capture = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The capture result is delivered to the recreated activity, yet the fixed file path still
        // reaches the editor.
        screen.recreate();
        shadowOf(screen.get()).receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadowOf(screen.get()).getNextStartedActivity();
        assertTrue(editor.getStringExtra("edit_image_path").endsWith("/MagicImager/MagCameras/mageImageCamera.jpg"));
    }
}
