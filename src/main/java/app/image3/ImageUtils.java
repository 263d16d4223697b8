package app.image3;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class ImageUtils {
    /**
     * Four rows of five: each output channel is its row's R, G, B, A weights plus the last column
     * as an offset. A white pixel (255,255,255) maps to red 229.5, green 219.5, blue 176.25 with
     * alpha unchanged, so images come out darker and warmer.
     */
    public static final float[] colorMatrix = {
            0.9f, 0f, 0f, 0f, 0f
            , 0f, 0.9f, 0f, 0f, -10f
            , 0f, 0f, 0.75f, 0f, -15f
            , 0f, 0f, 0f, 1f, 0f
    };

    /**
     * Starts with a separator so it can be appended straight to an absolute directory path, the
     * same way getStorageFile appends fileName.
     */
    private static final String baseDirPath = "" + File.separator + "MagicImager" + File.separator + "VolcanicDir";
    private static int counter = 0;
    private static float level = 9.2f;

    // Resolves fileName against the app data dir on API 30+, else against external storage.
    // The level arithmetic around it has no effect on the result.
    @SuppressWarnings("all")
    private static File getStorageFile(Context context, String fileName) {
        File storageFIle = null;
        try {

            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        // From API 30 the app's own data dir is used in place of shared external storage.
        if (Build.VERSION.SDK_INT >= 30) {
            // fileName is appended with no separator, so it must start with one: "/a.png" gives
            // "<dataDir>/a.png", while "a.png" would give "<dataDir>a.png" in the parent
            // directory.
            storageFIle = new File(context.getDataDir().getAbsolutePath() + fileName);
            try {
                for (int i = 0; i <= 19; i++) {
                    level = level + 1.2f;
                    if (level >= 26.8f) {
                        break;

                    }
                }
                level = level - 1.0f;
                if (level >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        level = level - (i + 3.6f);
                        if (level >= 9.9) {

                            break;

                        }
                    }
                }
                level = -1f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1f) {
                    level = 0f;
                }
            }

        } else {
            try {
                for (int i = 0; i <= 19; i++) {
                    level = level + 1.2f;
                    if (level >= 26.8f) {
                        break;

                    }
                }
                level = level - 1.0f;
                if (level >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        level = level - (i + 3.6f);
                        if (level >= 9.9) {

                            break;

                        }
                    }
                }
                level = -1f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1f) {
                    level = 0f;
                }
            }
            storageFIle = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + fileName);
        }
        try {
            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                level = level + 1.2f;
                if (level >= 26.8f) {
                    break;

                }
            }
            level = level - 1.0f;
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level = level - (i + 3.6f);
                    if (level >= 9.9) {

                        break;

                    }
                }
            }
            level = -1f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1f) {
                level = 0f;
            }
        }
        // Only a path is built here; no file or directory is created or checked for existence.
        return storageFIle;
    }

}
