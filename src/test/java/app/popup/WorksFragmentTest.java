/*
 * Checks the tools page that MainActivity shows after a click on rightLayoutView. The five tiles
 * open MagicPictureActivity with netEditPhotoType 1 to 5 in tile order, and the works entry opens
 * UserWorksActivity. Without storage permission, a tile only requests it. openTools builds the
 * activity, drops one recorded start, clicks the tab and idles the main looper, so posted work
 * from the switch runs before views are looked up.
 */
package app.popup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.ui.MagicPictureActivity;
import com.melvozo.magic.imager.ui.MainActivity;
import com.melvozo.magic.imager.ui.UserWorksActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WorksFragmentTest {

    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private ShadowActivity openTools() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.getNextStartedActivity();
        activity.findViewById(R.id.rightLayoutView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadow;
    }

    @Test
    public void eachTileOpensThePickerWithItsTypeAndWorksOpensUserWorks() {
        // Storage is granted before the activity is built, so tile clicks skip the permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity shadow = openTools();

        // Array position fixes each tile's expected type: oldPhotoView is 1 and singPhotoView is
        // 5.
        int[] tiles = {R.id.oldPhotoView, R.id.photoRepairView, R.id.photoEditorView, R.id.mangePortraitView, R.id.singPhotoView};
        // Each click's intent is read right away, so a wrong type fails at the tile that produced
        // it.
        for (int type = 1; type <= 5; type++) {
            activity.findViewById(tiles[type - 1]).performClick();
            Intent picker = shadow.getNextStartedActivity();
            assertEquals(MagicPictureActivity.class.getName(), picker.getComponent().getClassName());
            // The default of 0 lies outside 1 to 5, so a missing extra fails instead of matching a
            // type.
            assertEquals(type, picker.getIntExtra("netEditPhotoType", 0));
        }
        activity.findViewById(R.id.worksNetView).performClick();
        assertEquals(UserWorksActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStorageATileOnlyAsksForIt() {
        ShadowActivity shadow = openTools();
        activity.findViewById(R.id.photoEditorView).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);
        // The request is recorded as a start with this action; nothing follows it, so the picker
        // did not open.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
    }
}
