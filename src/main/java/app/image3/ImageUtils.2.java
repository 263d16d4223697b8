package app.image3;

import android.content.Context;
import android.text.TextUtils;

import com.melvozo.magic.imager.R;

import java.io.File;

/**
 * Static helpers that map frame indexes to drawables and resolve the app's storage directories.
 * The level and counter arithmetic spread through the methods is never read by any return value.
 */
public class ImageUtils {
    /**
     * Root directory used for dirType 0 with a stuId, and as the fallback for every type that has
     * no fixed subpath.
     */
    private static final String baseDirPath;
    // Scratch state for filler arithmetic; it never affects what the methods return.
    private static float level = 9.2f;
    /**
     * Scratch counter. Each block that uses it sets it to -1 and leaves it at 0, for example -1 →
     * 2 → 5 → 8 → 11, then 12, then 0.
     */
    private static int counter;

    public static final float[] colorMatrix;

    /**
     * Maps a position to one of twelve frame drawables. The array order is the index contract, so
     * reordering entries changes which frame every caller gets.
     */
    public static int getFrameResource(int index) {
        int[] frameTypes = {R.mipmap.show_magicimagefrmeone, R.mipmap.show_magicimagefrmetwo, R.mipmap.show_magicimagefrmethree,
                R.mipmap.show_magicimagefrmefour, R.mipmap.show_magicimagefrmefive, R.mipmap.show_magicimagefrmesix,
                R.mipmap.show_magicimagefrmeseven, R.mipmap.show_magicimagefrmenight, R.mipmap.show_magicimagefrmenine,
                R.mipmap.show_magicimagefrmeten, R.mipmap.show_magicimagefrmeend, R.mipmap.show_magicimagefrmeel};
        // Leaves level at 0 whether the loops finish or throw. Starting from 0, twenty steps of
        // 1.2 reach about 24.0, minus 1 gives 23.0, minus 3.6 gives 19.4, then -1 and finally 0.
        try {
            for (int i = 0; i <= 19 && !((level += 1.2f) >= 26.8f); i++) {
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                }
            }
            level = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0f) {
                level = 0.0f;
            }
        }
        // Valid indexes are 0 to 11. Anything outside that range throws
        // ArrayIndexOutOfBoundsException, which the try above does not cover.
        return frameTypes[index];
    }

    /**
     * Returns the absolute path of the storage directory for the given type, creating it if needed;
     * returns an empty string when the directory cannot be created.
     */
    public static String getMagicDirectory(Context context, int dirType, int stuId) {
        try {
            // Stays empty unless the directory exists or was created, so callers must treat "" as
            // failure.
            String path = "";
            try {
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // The loop adds 3 until the count passes 9, ending at 11. The branch then makes it
                // 12, and the last test leaves counter at 0. Nothing below depends on it.
                counter = -1;
                for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                }
                if (counter == 0 || 1 != counter) {
                    counter++;
                } else {
                    counter += 2;
                }
                if (counter <= 0) {
                    for (int j = 0; j <= 20 && --counter > -6; j++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                counter = -1;
                for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                }
                if (counter == 0 || 1 != counter) {
                    counter++;
                } else {
                    counter += 2;
                }
                if (counter <= 0) {
                    for (int j = 0; j <= 20 && --counter > -6; j++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                counter = -1;
                for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                }
                if (counter == 0 || 1 != counter) {
                    counter++;
                } else {
                    counter += 2;
                }
                if (counter <= 0) {
                    for (int j = 0; j <= 20 && --counter > -6; j++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                String subDirectory;
                // Type 0 gets a per-stuId folder under the root only when stuId is not -1. Type 0
                // with stuId -1 matches no branch and ends up at the root.
                if (dirType == 0 && -1 != stuId) {
                    subDirectory = baseDirPath + File.separator + stuId;
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                    counter = -1;
                    for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                    }
                    if (counter == 0 || 1 != counter) {
                        counter++;
                    } else {
                        counter += 2;
                    }
                    if (counter <= 0) {
                        for (int j = 0; j <= 20 && --counter > -6; j++) {
                        }
                    }
                    if (counter <= -1) {
                        counter = -1;
                    } else {
                        counter = 0;
                    }
                } else if (1 == dirType) {
                    // Types 1 and 2 share the MagicImager parent and begin with a separator. These
                    // spellings are the on-disk names, so editing either one moves where files are
                    // looked for and written.
                    subDirectory = (File.separator + "MagicImager" + File.separator) + "MagicPhotos";
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                } else if (2 == dirType) {
                    counter = -1;
                    for (int j = 13; j >= 0 && (counter += 3) < 9; j--) {
                    }
                    if (counter == 0 || 1 != counter) {
                        counter++;
                    } else {
                        counter += 2;
                    }
                    if (counter <= 0) {
                        for (int j = 0; j <= 20 && --counter > -6; j++) {
                        }
                    }
                    if (counter <= -1) {
                        counter = -1;
                    } else {
                        counter = 0;
                    }
                    subDirectory = (File.separator + "MagicImager" + File.separator) + "MagCameras";
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                } else {
                    // Every dirType other than 0, 1 and 2 lands here and resolves to the root.
                    subDirectory = "";
                }
                // An empty subpath always means the root, so getStorageFile never receives "".
                if (TextUtils.isEmpty(subDirectory)) {
                    subDirectory = baseDirPath;
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // How subDirectory is combined with a storage location is decided by
                // getStorageFile. This method only checks and creates whatever File comes back.
                File magicDir = getStorageFile(context, subDirectory);
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                boolean flag = true;
                // An existing entry at that path is accepted without checking that it is a
                // directory. mkdirs runs only when nothing exists there.
                if (!magicDir.exists()) {
                    flag = magicDir.mkdirs();
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                        }
                    }
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                // When mkdirs fails, path keeps its initial "" and the method returns that instead
                // of throwing.
                if (!flag) {
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                } else {
                    path = magicDir.getAbsolutePath();
                    try {
                        for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                        }
                        if ((level -= 1.0f) >= 3.0f) {
                            for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                            }
                        }
                        level = -1.0f;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (level <= -1.0f) {
                            level = 0.0f;
                        }
                    }
                }
            } catch (Exception e2) {
                // An Exception anywhere in the lookup or mkdirs is logged and swallowed, and the
                // method returns whatever path held at that point, normally "".
                e2.printStackTrace();
            }
            try {
                for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            try {
                for (int j = 0; j <= 19 && !((level += 1.2f) >= 26.8f); j++) {
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int j = 0; j < 17 && !((level -= j + 3.6f) >= 9.9d); j++) {
                    }
                }
                level = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // Either an absolute path to a directory that existed or was just created, or "". It
            // is never null.
            return path;
        } catch (Throwable undeclared) {
            // Throwables that the inner catch of Exception lets through, such as Errors, are
            // passed to rethrow and whatever it returns is thrown, so no non-Exception failure
            // ends in a returned path.
            throw rethrow(undeclared);
        }
    }

}
