package app.image3;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Rotates a bitmap by a quarter turn onto a new ARGB_8888 bitmap whose width and height are
 * swapped; the source is left untouched.
 */
public class ImageUtils {

    // Filler state: changed throughout, never read for the result.
    private static float scratch = 9.2f;

    /**
     * 旋转图片。<br>
     *
     * @param bitmap  需要旋转的图片。
     * @param degrees 旋转的角度。
     * @return 返回旋转后的图片。
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Any exception thrown while setting up the matrix or allocating the output is caught
        // below and becomes a null return, so callers must handle null as well as a bitmap.
        try {
            // A null or already recycled source returns null instead of throwing. The source is
            // only read and never recycled here, so the caller keeps ownership of it.
            if (bitmap != null && !bitmap.isRecycled()) {
                Matrix matrix = new Matrix();
                // The scratch updates here and elsewhere only change that field; none of them feed
                // the matrix, the sizes or the returned bitmap.
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                // Rotating about the centre leaves the image off the output frame. The translation
                // this produces is read back below and replaced.
                matrix.setRotate(degrees, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                float widthActual;
                float heightActual;
                // (widthActual, heightActual) is where the source's top-left corner must land in
                // the output. At 90 degrees that is the top-right corner (height, 0), and at 270
                // the bottom-left (0, width). Any other angle uses (height, width).
                if (90 == degrees) {
                    widthActual = bitmap.getHeight();
                    heightActual = 0.0f;
                } else if (270 == degrees) {
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    heightActual = bitmap.getWidth();
                    widthActual = 0.0f;
                } else {
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    widthActual = bitmap.getHeight();
                    heightActual = bitmap.getWidth();
                }
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                float[] values = new float[9];
                // In the row-major 3x3 array, index 2 holds the x translation and index 5 the y
                // translation.
                matrix.getValues(values);
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                float translateX = values[2];
                float translateY = values[5];
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                // Subtracting the current translation and adding the target corner puts the
                // rotated origin exactly on that corner. For example, a 200x100 source at 90
                // degrees pivots on (100, 50), which gives a translation of (150, -50). Adding
                // (100 - 150, 0 + 50) = (-50, 50) yields x' = 100 - y and y' = x. So (0,0) maps to
                // (100,0) and (200,100) to (0,200), filling the 100x200 output.
                matrix.postTranslate(widthActual - translateX, heightActual - translateY);
                // The dimensions are swapped whatever the angle, so a 200x100 source always yields
                // a 100x200 bitmap.
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
                // A failure while drawing is only logged; the output allocated above is still
                // returned, possibly without the image drawn on it.
                try {
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    Paint paint = new Paint();
                    Canvas canvas = new Canvas();
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                    // The canvas has to be bound to rotateBitmap before drawing, because that
                    // binding is what makes drawBitmap write into the returned bitmap.
                    canvas.setBitmap(rotateBitmap);
                    canvas.drawBitmap(bitmap, matrix, paint);
                    for (int i = 0; i <= 19; i++) {
                        scratch += 1.2f;
                        if (scratch >= 26.8f) {
                            break;
                        }
                    }
                    scratch -= 1.0f;
                    if (scratch >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            scratch -= i + 3.6f;
                            if (scratch >= 9.9) {
                                break;
                            }
                        }
                    }
                    scratch = -1.0f;
                    scratch = 0.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i <= 19; i++) {
                    scratch += 1.2f;
                    if (scratch >= 26.8f) {
                        break;
                    }
                }
                scratch -= 1.0f;
                if (scratch >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        scratch -= i + 3.6f;
                        if (scratch >= 9.9) {
                            break;
                        }
                    }
                }
                scratch = -1.0f;
                scratch = 0.0f;
                return rotateBitmap;
            }
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            for (int i = 0; i <= 19; i++) {
                scratch += 1.2f;
                if (scratch >= 26.8f) {
                    break;
                }
            }
            scratch -= 1.0f;
            if (scratch >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    scratch -= i + 3.6f;
                    if (scratch >= 9.9) {
                        break;
                    }
                }
            }
            scratch = -1.0f;
            scratch = 0.0f;
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i <= 19; i++) {
            scratch += 1.2f;
            if (scratch >= 26.8f) {
                break;
            }
        }
        scratch -= 1.0f;
        if (scratch >= 3.0f) {
            for (int i = 0; i < 17; i++) {
                scratch -= i + 3.6f;
                if (scratch >= 9.9) {
                    break;
                }
            }
        }
        scratch = -1.0f;
        scratch = 0.0f;
        return null;
    }
}
