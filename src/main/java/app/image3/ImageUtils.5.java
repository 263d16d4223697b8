package app.image3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;

public class ImageUtils {

    // Filler state: the arithmetic on these fields has no effect on the results of the methods.
    private static float level = 9.2f;
    private static int counter;

    /**
     * Starts a share chooser for one image file. Returns true once the chooser has been started,
     * not once anything is sent. Returns false for a null or empty path, or when any step throws.
     */
    public static boolean shareImage(Context context, String imagePath) {
        boolean shared;
        try {
            // A null path is rejected here as well as an empty one, so new File() below never gets
            // null.
            if (!TextUtils.isEmpty(imagePath)) {
                try {
                    // Each of these filler blocks runs the same way. level starts at 0.0f, and
                    // twenty additions of 1.2f give about 24.0, which stays below 26.8.
                    // Subtracting 1.0f gives 23.0, and one subtraction of 3.6f gives 19.4, which
                    // is at least 9.9 and breaks the loop.
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
                        }
                    }
                    // The try always ends at -1.0f, and the finally below turns that into 0.0f. So
                    // every block leaves level at 0.0f, and the next block starts from the same
                    // value.
                    level = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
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
                String requestedImageUri = imagePath;
                Intent share = new Intent(Intent.ACTION_SEND);
                // The MIME type is the generic image wildcard, whatever the file's extension.
                share.setType("image/*");
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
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

                // The path is wrapped as a File and converted by getFileUri. Any exception from
                // that call reaches the outer catch and makes the result false.
                share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, new File(requestedImageUri)));
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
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

                // The chooser wraps the send intent so the user can pick a target app.
                Intent chooserIntent = Intent.createChooser(share, "");
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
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

                // If no activity can handle the chooser, or the context cannot start it, the
                // exception is caught below and the method returns false.
                context.startActivity(chooserIntent);
                try {
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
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
                    for (int i = 0; i <= 19; i++) {
                        if ((level += 1.2f) >= 26.8f) {
                            break;
                        }
                    }
                    if ((level -= 1.0f) >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            if ((level -= (3.6f + i)) >= 9.9) {
                                break;
                            }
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

                // This is reached only after startActivity returns normally.
                shared = true;
            } else {
                shared = false;
            }
        } catch (Exception e) {
            // Every failure in the sharing steps ends here. The method reports it through the
            // return value and never rethrows it.
            e.printStackTrace();
            shared = false;
        }
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2f) >= 26.8f) {
                    break;
                }
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= (3.6f + i)) >= 9.9) {
                        break;
                    }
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
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2f) >= 26.8f) {
                    break;
                }
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= (3.6f + i)) >= 9.9) {
                        break;
                    }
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
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2f) >= 26.8f) {
                    break;
                }
            }
            if ((level -= 1.0f) >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= (3.6f + i)) >= 9.9) {
                        break;
                    }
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
        // The trailing blocks only touch level, so shared keeps the value set above.
        return shared;

    }

    /**
     * Shows the popup only when both the window and the anchor view are non-null. In every other
     * case nothing is shown and no exception leaves the method.
     */
    public static void showPopup(PopupWindow popupWindow, View view) {
        if (popupWindow != null && view != null) {
            try {
                // View.post queues the call on the view's UI thread. If the view is not attached
                // yet, the call waits until it is, so the popup is not shown against a view that
                // has no window.
                view.post(() -> showPopupAtCenter(popupWindow, view));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The early return keeps the non-null path free of the filler steps that follow.
            return;
        }
        try {
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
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

            // Worked example: counter goes -1, 2, 5, 8, 11 and breaks at 11. Then previous is 11,
            // which is not 1, so counter becomes 12. It is above 0, so the decrement loop is
            // skipped, and the last branch sets counter to 0.
            counter = -1;
            for (int i = 13; i >= 0; i--) {
                if ((counter += 3) >= 9) {
                    break;
                }
            }
            int previous = counter;
            // The condition is true for every value except 1.
            if (previous == 0 || previous != 1) {
                counter = previous + 1;
            } else {
                counter = previous + 2;
            }
            if (counter <= 0) {
                for (int i = 0; i <= 20; i++) {
                    if (--counter <= -6) {
                        break;
                    }
                }
            }
            // Whatever came before, counter leaves this step as either -1 or 0. With the
            // arithmetic above it is always 0.
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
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
            for (int i = 13; i >= 0; i--) {
                if ((counter += 3) >= 9) {
                    break;
                }
            }
            previous = counter;
            if (previous == 0 || previous != 1) {
                counter = previous + 1;
            } else {
                counter = previous + 2;
            }
            if (counter <= 0) {
                for (int i = 0; i <= 20; i++) {
                    if (--counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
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
            for (int i = 13; i >= 0; i--) {
                if ((counter += 3) >= 9) {
                    break;
                }
            }
            previous = counter;
            if (previous == 0 || previous != 1) {
                counter = previous + 1;
            } else {
                counter = previous + 2;
            }
            if (counter <= 0) {
                for (int i = 0; i <= 20; i++) {
                    if (--counter <= -6) {
                        break;
                    }
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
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
                for (int i = 0; i <= 19; i++) {
                    if ((level += 1.2f) >= 26.8f) {
                        break;
                    }
                }
                if ((level -= 1.0f) >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        if ((level -= (3.6f + i)) >= 9.9) {
                            break;
                        }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
