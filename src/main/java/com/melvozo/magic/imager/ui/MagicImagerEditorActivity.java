package com.melvozo.magic.imager.ui;

import android.app.Activity;

/**
 * The photo editor, opened with the photo at edit_image_path.
 */
public class MagicImagerEditorActivity extends Activity {
}
