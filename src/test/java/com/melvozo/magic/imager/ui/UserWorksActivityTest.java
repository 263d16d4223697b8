/*
 * Tests the works screen with two tabs over two picture folders. picture writes JPEG files into
 * the folder ImageUtils.getMagicDirectory returns, and grid idles the main looper before reading
 * the list. The tests check which tab lists which folder, the empty-state text, the path handed to
 * PictureDetailsActivity, and that a deletion there is gone after the works screen resumes.
 */
package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.image3.ImageUtils;

@RunWith(RobolectricTestRunner.class)
public class UserWorksActivityTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    /** Writes a small JPEG into the folder getMagicDirectory gives for dirType and stuId. */
    static File picture(int dirType, int stuId, String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(ImageUtils.getMagicDirectory(context, dirType, stuId), name);
        // The file is a 4×4 all-black RGB JPEG; only its presence and path matter to the tests.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static RecyclerView grid(UserWorksActivity activity) {
        // Idling first lets pending adapter updates and layout run, so the item count and child
        // views are current.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.useRecycleView);
    }

    private static boolean saysEmpty(UserWorksActivity activity) {
        return activity.findViewById(R.id.userWorkText).getVisibility() == View.VISIBLE;
    }

    @Test
    public void titleBarShowsNoSaveAndExitClosesIt() {
        UserWorksActivity activity = Robolectric.buildActivity(UserWorksActivity.class).setup().get();
        // The save icon must not be shown on this screen's title bar.
        assertFalse(activity.findViewById(R.id.endSaveImageView).isShown());
        activity.findViewById(R.id.titleExitImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedPicturesTabListsThePhotoFolderAndATapOpensTheDetails() throws Exception {
        // Folder type 1 with id −1 backs the first tab, which is selected when the screen opens. A
        // tap passes the file's absolute path to PictureDetailsActivity.
        File saved = picture(1, -1, "MagicImager1.jpeg");
        UserWorksActivity activity = Robolectric.buildActivity(UserWorksActivity.class).setup().get();
        RecyclerView grid = grid(activity);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(saysEmpty(activity));

        grid.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), details.getStringExtra("edit_image_path"));
    }

    @Test
    public void anEmptyTabSaysSoAndTheAiTabListsTheVolcanicFolder() throws Exception {
        // Folder type 0 with id 1 is listed only under the second tab, so the first tab opens
        // empty and shows the empty text. Switching back empties it again.
        File result = picture(0, 1, "1VolcanicImage.jpeg");
        UserWorksActivity activity = Robolectric.buildActivity(UserWorksActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.useTableTitle);
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertTrue(saysEmpty(activity));

        tabs.getTabAt(1).select();
        RecyclerView grid = grid(activity);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(saysEmpty(activity));
        grid.getChildAt(0).performClick();
        assertEquals(result.getAbsolutePath(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("edit_image_path"));

        tabs.getTabAt(0).select();
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertTrue(saysEmpty(activity));
    }

    @Test
    public void deleteOnTheDetailsRemovesTheFileAndBackTheListNoLongerShowsIt() throws Exception {
        picture(1, -1, "MagicImager1.jpeg");
        File kept = picture(1, -1, "MagicImager2.jpeg");
        ActivityController<UserWorksActivity> works = Robolectric.buildActivity(UserWorksActivity.class).setup();
        RecyclerView grid = grid(works.get());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Which of the two files is first is not assumed: the path actually opened is read from
        // the intent.
        grid.getChildAt(0).performClick();
        Intent open = shadowOf(works.get()).getNextStartedActivity();
        File shown = new File(open.getStringExtra("edit_image_path"));
        // The works screen is paused and stopped before the details screen starts, matching what
        // happens when one activity covers another.
        works.pause().stop();

        PictureDetailsActivity details = Robolectric.buildActivity(PictureDetailsActivity.class, open).setup().get();
        // Delete must remove the opened file and finish the details screen.
        details.findViewById(R.id.magicToDelete).performClick();
        assertFalse(shown.exists());
        assertTrue(details.isFinishing());

        // After restart and resume the list must hold one item: the remaining file, which still
        // exists on disk.
        works.restart().start().resume();
        grid = grid(works.get());
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        String left = shadowOf(works.get()).getNextStartedActivity().getStringExtra("edit_image_path");
        assertFalse(shown.getAbsolutePath().equals(left));
        assertTrue(new File(left).exists());
    }
}
