/*
 * Tests PictureDetailsActivity on a picture file made by the helper in UserWorksActivityTest, with
 * the file's path passed in the edit_image_path extra. The tests cover showing the picture, the
 * title bar, opening the editor with the same path, setting the wallpaper on success and on a
 * deleted file, and sharing through a content URI.
 */
package com.melvozo.magic.imager.ui;

import static com.melvozo.magic.imager.TestLedger.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureDetailsActivityTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private static PictureDetailsActivity open(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureDetailsActivity.class);
        intent.putExtra("edit_image_path", picture.getAbsolutePath());
        // setup runs the full lifecycle, so the returned activity is already resumed.
        return Robolectric.buildActivity(PictureDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePicture() throws Exception {
        PictureDetailsActivity activity = open(UserWorksActivityTest.picture(1, -1, "MagicImager1.jpeg"));
        ImageView image = activity.findViewById(R.id.detailImage);
        // The image is loaded asynchronously, so the test waits for a drawable instead of checking
        // it at once.
        await("the picture", () -> image.getDrawable() != null);
    }

    @Test
    public void titleBarShowsNoSaveAndExitClosesIt() throws Exception {
        PictureDetailsActivity activity = open(UserWorksActivityTest.picture(1, -1, "MagicImager1.jpeg"));
        // The save button must not be on screen, whether it is hidden itself or inside a hidden
        // parent.
        assertFalse(activity.findViewById(R.id.endSaveImageView).isShown());
        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editOpensTheEditorWithThePicture() throws Exception {
        File picture = UserWorksActivityTest.picture(1, -1, "MagicImager1.jpeg");
        PictureDetailsActivity activity = open(picture);
        activity.findViewById(R.id.magicPictureEditIcon).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), editor.getStringExtra("edit_image_path"));
    }

    @Test
    public void setMakesItTheWallpaper() throws Exception {
        PictureDetailsActivity activity = open(UserWorksActivityTest.picture(1, -1, "MagicImager1.jpeg"));
        activity.findViewById(R.id.magicToSet).performClick();
        // A non-null system wallpaper file shows that the picture was written as the wallpaper,
        // and the toast confirms success.
        assertNotNull(WallpaperManager.getInstance(activity).getWallpaperFile(WallpaperManager.FLAG_SYSTEM));
        assertEquals(activity.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setOnAPictureThatIsGoneSaysItFailed() throws Exception {
        File picture = UserWorksActivityTest.picture(1, -1, "MagicImager1.jpeg");
        PictureDetailsActivity activity = open(picture);
        // Deleted after the activity opened, so only the set step meets a missing file and must
        // toast the failure text.
        picture.delete();
        activity.findViewById(R.id.magicToSet).performClick();
        assertEquals(activity.getString(R.string.wallpaper_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePictureThroughTheFileProvider() throws Exception {
        File picture = UserWorksActivityTest.picture(1, -1, "MagicImager1.jpeg");
        PictureDetailsActivity activity = open(picture);
        activity.findViewById(R.id.magicToShear).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI must be a content URI whose authority is the package name plus .MagicImagerFile,
        // not a raw file path.
        assertEquals(activity.getPackageName() + ".MagicImagerFile", stream.getAuthority());
        // Querying the URI must resolve it back to the same file, with a matching display name and
        // byte size.
        try (Cursor file = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(picture.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(picture.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
