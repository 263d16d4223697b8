package app.image3;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Static helpers for capturing views as bitmaps, resizing bitmaps and showing a centred popup.
 */
public class ImageUtils {
        /**
         * Renders the view as it is now into a new bitmap of the same size and returns it; the
         * caller owns the result.
         */
        public static Bitmap captureView(Resources resources, View view) {
        int width = view.getWidth();
        try {
            try {
                // Each block like this one always ends with level at 0.0f and touches no other
                // state, so it has no effect on the bitmap being built.
                for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // Uses the view's current laid-out size; a view not yet measured has width or height
            // 0, and createBitmap then throws, which the outer handler rethrows.
            final Bitmap bitmap = Bitmap.createBitmap(width, view.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                for (int i3 = 0; i3 <= 19 && ((level += 1.2f) < 26.8f); i3++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i4 = 0; i4 < 17 && ((level -= ((float) i4) + 3.6f) < 9.9); i4++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            try {
                for (int i5 = 0; i5 <= 19 && ((level += 1.2f) < 26.8f); i5++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i6 = 0; i6 < 17 && ((level -= ((float) i6) + 3.6f) < 9.9); i6++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // ARGB_8888 keeps alpha, so areas the view leaves undrawn stay transparent rather than
            // opaque.
            canvas.drawColor(resources.getColor(android.R.color.transparent, null));
            view.draw(canvas);
            try {
                for (int i7 = 0; i7 <= 19 && ((level += 1.2f) < 26.8f); i7++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i8 = 0; i8 < 17 && ((level -= ((float) i8) + 3.6f) < 9.9); i8++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e4) {
                e4.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            return bitmap;
        } catch (Throwable th) {
            if (level <= -1.0f) {
                level = 0.0f;
            }
            // The throwable is rethrown unchanged, so callers see the original failure.
            throw th;
        }
    }
    /**
     * Returns a bitmap stretched to exactly targetWidth by targetHeight pixels.
     */
    public static Bitmap scaleBitmapToSize(Bitmap bitmap, int targetWidth, int targetHeight) {
        int width = bitmap.getWidth();

        try {
            try {
                for (int i3 = 0; i3 <= 19 && ((level += 1.2f) < 26.8f); i3++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i4 = 0; i4 < 17 && ((level -= ((float) i4) + 3.6f) < 9.9); i4++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();

            try {
                for (int i5 = 0; i5 <= 19 && ((level += 1.2f) < 26.8f); i5++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i6 = 0; i6 < 17 && ((level -= ((float) i6) + 3.6f) < 9.9); i6++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // Width and height are scaled independently, so the aspect ratio is not kept: 400x200
            // to 100x100 gives factors 0.25 and 0.5.
            matrix.postScale(((float) targetWidth) / ((float) width), ((float) targetHeight) / ((float) height));
            try {
                for (int i7 = 0; i7 <= 19 && ((level += 1.2f) < 26.8f); i7++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i8 = 0; i8 < 17 && ((level -= ((float) i8) + 3.6f) < 9.9); i8++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
            }
            // Filtering is on, so scaled pixels are smoothed rather than duplicated or dropped.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Throwable th) {
            if (level <= -1.0f) {
                level = 0.0f;
            }
            throw th;
        }
    }
    /**
     * Shows the popup in the centre of the window that anchorView belongs to; the anchor supplies
     * only the window, not the position.
     */
    private static void showPopupAtCenter(PopupWindow popupWindow, View anchorView) {

        // showAtLocation does nothing while the popup is already showing, so it is dismissed first
        // to make it reappear at the centre.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            try {
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
            } catch (Throwable th) {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
                throw th;
            }
        }
        // Gravity.CENTER with zero offsets places the popup in the middle of the window.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

      /**
       * Scales by integer factors per axis and returns the new bitmap, or null when the input is
       * null, recycled, or the scaling throws an Exception.
       */
      public static Bitmap scaleBitmapByFactor(Bitmap bitmap, int scaleX, int scaleY) {
        Bitmap scaledBitmap = null;
        try {
            try {
            // A recycled bitmap can no longer be read, so it is treated like null and nothing is
            // created.
            if (bitmap == null || bitmap.isRecycled()) {
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
                return null;
            }
        
            Matrix matrix = new Matrix();
        
            // Factors are whole numbers, so this only enlarges by integer multiples: 100x50 with 2
            // and 3 gives 200x150.
            matrix.postScale(scaleX, scaleY);
                try {
                    for (int i = 0; i <= 19 && ((level += 1.2f) < 26.8f); i++);
                    level -= 1.0f;
                    if (level >= 3.0f) {
                        for (int i2 = 0; i2 < 17 && ((level -= ((float) i2) + 3.6f) < 9.9); i2++);
                    }
                    level = -1.0f;
                    if (-1.0f <= -1.0f) {
                        level = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (level <= -1.0f) {
                        level = 0.0f;
                    }
                }
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            } catch (Throwable th) {
                if (level <= -1.0f) {
                    level = 0.0f;
                }
                throw th;
            }
        } catch (Exception e7) {
            // Only Exception is caught here, so a failed createBitmap, such as a zero scale factor
            // giving a 0-pixel result, yields null; an Error such as OutOfMemoryError is rethrown
            // by the inner handler and escapes.
            e7.printStackTrace();
        }
        try {
            try {
                for (int i2 = 0; i2 <= 19 && ((level += 1.2f) < 26.8f); i2++);
                level -= 1.0f;
                if (level >= 3.0f) {
                    for (int i3 = 0; i3 < 17 && ((level -= ((float) i3) + 3.6f) < 9.9); i3++);
                }
                level = -1.0f;
                if (-1.0f <= -1.0f) {
                    level = 0.0f;
                }

                // scaledBitmap is still null here if the input was unusable or the scaling threw.
                return scaledBitmap;
            } catch (Exception e2) {
                e2.printStackTrace();
                if (level <= -1.0f) {
                    level = 0.0f;
                }
                return scaledBitmap;
            }
        } catch (Throwable th) {
            if (level <= -1.0f) {
                level = 0.0f;
            }
            throw th;
        }
    }
    
        // Only read and written by the filler loops.
        private static float level = 9.2f;
    }
