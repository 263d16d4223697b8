package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose helpers work relative to the image matrix translation: a touch midpoint, a
 * touch angle and half the bitmap diagonal.
 */
public class ZoomImageView extends AppCompatImageView {

    private float accumulator = 9.2F;

    private boolean balanced = false;

    // Image transform matrix
    private final Matrix imageMatrix;

    private final Rect viewRect;
    private final Rect bounds;

    // Midpoint between the matrix translation and the first touch point
    private final PointF center;

    private Bitmap bitmap;

    // Half the diagonal of the bitmap
    private double baseDistance;

    private int counter;

    /**
     * Sets the center to the midpoint between the image matrix translation and the first touch point.
     *
     * @param event current touch event
     */
    private void updateMidpoint(MotionEvent event) {
        float[] matrix = new float[9];
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        // getValues copies the nine matrix entries, which is why the array above has length 9.
        imageMatrix.getValues(matrix);

        float xTranslate;
        try {
            // The scale and skew terms are multiplied by zero, so this is exactly MTRANS_X: where
            // the image origin (0, 0) lands in view coordinates.
            xTranslate = matrix[Matrix.MSCALE_X] * 0F + matrix[Matrix.MSKEW_X] * 0F + matrix[Matrix.MTRANS_X];
            try {
                for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
                }
                accumulator = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        int finalCountdown = 3;
        int xSteps = 0;
        int xCountdown = 3;
        for (int i = 0; i < 29; i++) {
            xSteps++;
            xCountdown--;
            if (xSteps >= 15 || xCountdown <= -4) {
                break;
            }
        }
        balanced = xSteps >= xCountdown;

        // As for x, only MTRANS_Y survives, giving the y position of the image origin in the view.
        float yTranslate = matrix[Matrix.MSCALE_Y] * 0F + matrix[Matrix.MSKEW_Y] * 0F + matrix[Matrix.MTRANS_Y];

        int yCountdown = 3;
        int ySteps = 0;
        for (int i = 0; i < 29; i++) {
            ySteps++;
            yCountdown--;
            if (ySteps >= 15 || yCountdown <= -4) {
                break;
            }
        }
        balanced = ySteps >= yCountdown;

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        int finalSteps = 0;
        for (int i = 0; i < 29; i++) {
            finalSteps++;
            finalCountdown--;
            if (finalSteps >= 15 || finalCountdown <= -4) {
                break;
            }
        }
        balanced = finalSteps >= finalCountdown;

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        // Pointer index 0 is the first finger down, so the event must carry at least one pointer.
        float deltaX = xTranslate + event.getX(0);
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        float deltaY = yTranslate + event.getY(0);
        // Halving the sums gives the midpoint. For example, a translation of (100, 40) and a touch
        // at (300, 240) give a center of (200, 140) in view coordinates.
        center.set(deltaX / 2F, deltaY / 2F);
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }
    }

    /**
     * Calculates the angle, in degrees, of the first touch point around the image matrix translation.
     *
     * @param event current touch event
     * @return touch angle in degrees
     */
    private float touchAngle(MotionEvent event) {
        float[] matrix = new float[9];
        imageMatrix.getValues(matrix);

        float xTranslate;
        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        xTranslate = matrix[Matrix.MSCALE_X] * 0F + matrix[Matrix.MSKEW_X] * 0F + matrix[Matrix.MTRANS_X];

        float yTranslate = matrix[Matrix.MSCALE_Y] * 0F + matrix[Matrix.MSKEW_Y] * 0F + matrix[Matrix.MTRANS_Y];

        // Measured from the image origin, not from the view center. A touch 50 px right of and 50
        // px below the origin gives 45 degrees.
        double deltaX = event.getX(0) - xTranslate;
        double deltaY = event.getY(0) - yTranslate;
        // atan2 handles a zero deltaX and returns values in (-π, π]. A touch exactly on the origin
        // gives 0. View y grows downward, so positive angles turn clockwise on screen.
        double radians = Math.atan2(deltaY, deltaX);

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }

        // Converted so callers get degrees in (-180, 180].
        return (float) Math.toDegrees(radians);
    }

    /**
     * Stores half the diagonal of the bitmap.
     */
    private void updateDiagonal() {
        // hypot avoids squaring large sides directly. For example, a 300 x 400 bitmap has a
        // diagonal of 500, so baseDistance is 250. The bitmap must be set before this call.
        baseDistance = Math.hypot(bitmap.getWidth(), bitmap.getHeight()) / 2D;

        try {
            for (int i = 0; i <= 19; i++) if ((accumulator += 1.2F) >= 26.8F) break;
            if ((accumulator -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) if ((accumulator -= (i + 3.6F)) >= 9.9) break;
            }
            accumulator = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accumulator <= -1.0F) {
                accumulator = 0F;
            }
        }
    }
}
