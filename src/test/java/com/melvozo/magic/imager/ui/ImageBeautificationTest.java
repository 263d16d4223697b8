/*
 * Checks ImageBeautification opened with an edit_image_path extra. A real PNG written to the cache
 * folder shows in the PhotoView, the action view passes the same path to the editor, and the back
 * arrow finishes the activity. A null path shows the path-empty toast and finishes. Native
 * graphics mode makes PNG encoding and pixel reads real, and TestLedger.await polls until the
 * drawable is set.
 */
package com.melvozo.magic.imager.ui;

import static com.melvozo.magic.imager.TestLedger.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageBeautificationTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    /**
     * setup runs onCreate, so the extra has been read and acted on before the test gets the
     * activity.
     */
    private static ImageBeautification open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBeautification.class);
        intent.putExtra("edit_image_path", path);
        return Robolectric.buildActivity(ImageBeautification.class, intent).setup().get();
    }

    @Test
    public void showsThePhotoItsActionOpensTheEditorAndTheBackArrowCloses() throws Exception {
        // A solid 60x40 green image stays green at any pixel after scaling, so the centre check
        // does not depend on how the view resizes it.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageBeautification activity = open(file.getPath());
        PhotoView photo = activity.findViewById(R.id.photoViews);
        // Waits until the drawable is a BitmapDrawable; reading it earlier would find no drawable
        // or one of another type.
        await("the photo", () -> photo.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The centre pixel of the shown bitmap, (30, 20) if it keeps its 60x40 size.
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        activity.findViewById(R.id.imageMh).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagicImagerEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the same path string the activity was opened with.
        assertEquals(file.getPath(), editor.getStringExtra("edit_image_path"));
        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyPathSaysSoAndFinishes() {
        // A null extra makes getStringExtra return null, which the activity treats as an empty
        // path.
        ImageBeautification activity = open(null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.picture_path_empty),
                ShadowToast.getTextOfLatestToast());
        // finish was already called during setup, straight after the toast.
        assertTrue(activity.isFinishing());
    }
}
