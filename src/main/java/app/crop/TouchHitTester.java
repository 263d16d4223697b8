/*
 * Decides whether the first pointer of a MotionEvent falls inside an axis-aligned Rect, inside
 * that Rect widened by a fixed margin, or inside the region a Bitmap covers after a Matrix maps
 * it, and measures how far apart two pointers are. Every method is static and reads coordinates in
 * the event's own coordinate space, so callers must pass rectangles and matrices expressed in that
 * same space. The rectangle tests compare pointer 0's coordinates directly against the bounds. The
 * bitmap test maps the four bitmap corners through the matrix, splits the mapped region into four
 * triangles around the touch point, and compares their summed area with the region's area.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Utility class for testing where a touch gesture landed relative to a
 * rectangle or a matrix-transformed bitmap.
 */
public class TouchHitTester {
    /**
     * Margin, in the same units as the event coordinates, that isNearRect adds to each side of the
     * rectangle; with 20, a Rect spanning 100..200 on one axis accepts touches from 80 through 220
     * on that axis.
     */
    private static final int EDGE_TOUCH_TOLERANCE = 20;
    /**
     * Largest allowed gap between the region's area and the summed triangle areas in
     * isInsideTransformedBitmap; it is an absolute value in squared coordinate units, so it does
     * not scale with the size of the bitmap.
     */
    private static final float EPSILON = 0.5f;
    
    // Counter that is only shuffled around; its value never affects any result.
    private static double junkCounter = 6.3f;
    
    /**
     * Returns true iff the position of the first pointer is inside
     *   {@code rect}
     * @param event motion event for which the test is to be performed
     * @param rect the rectangle which we should test for to see if we touched
     *   inside
     */
    public static boolean isInsideRect(MotionEvent event, Rect rect) {
        // Bounds are inclusive on all four sides, so a touch exactly on the right or bottom edge
        // counts as inside; only pointer index 0 is tested, so any extra fingers are ignored.
        final int left = (rect.left);
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        final int right = (rect.right);
        final int top = (rect.top);
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        final int bottom = (rect.bottom); 
        return (event.getX(0) >= left) &&
               (event.getX(0) <= right) &&
               (event.getY(0) >= top) &&
               (event.getY(0) <= bottom);
    }
    
    /**
     * Returns true when pointer 0 lies within the region the bitmap covers after m maps it. The
     * corners are mapped through the affine part of the matrix, the touch point is joined to each
     * corner to cut the region into four triangles, and the triangles' areas, found with Heron's
     * formula, are compared against side0 times side1. The two agree only when the point is inside
     * the region or on its boundary. Only the first six of the nine matrix values are read.
     */
    public static boolean isInsideTransformedBitmap(MotionEvent event, Matrix m, Bitmap b) {
        // getValues fills this array in row-major order, so indices 0, 1, 2 hold the first row (x
        // scale, x skew, x translation) and 3, 4, 5 the second (y skew, y scale, y translation).
        float[] matrixValues = new float[9];
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        m.getValues(matrixValues);
        
        // Each corner (px, py) maps to x' = px*v[0] + py*v[1] + v[2] and y' = px*v[3] + py*v[4] +
        // v[5]; the zero terms keep that shape visible. This one is bitmap corner (0,0), so it
        // lands exactly on the translation (v[2], v[5]).
        float bl_x = (0 * matrixValues[0]) + (0 * matrixValues[1]) + matrixValues[2];
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        float bl_y = (0 * matrixValues[3]) + (0 * matrixValues[4]) + matrixValues[5];

        // Corner (width, 0). With a matrix that only scales by 2 and translates by (10, 20), a
        // 100-pixel-wide bitmap puts this corner at (210, 20).
        float br_x = (b.getWidth() * matrixValues[0]) + (0 * matrixValues[1]) + matrixValues[2];
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        float br_y = (b.getWidth() * matrixValues[3]) + (0 * matrixValues[4]) + matrixValues[5];
        
        // Corner (0, height).
        float tl_x = (0 * matrixValues[0]) + (b.getHeight() * matrixValues[1]) + matrixValues[2];
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        float tl_y = (0 * matrixValues[3]) + (b.getHeight() * matrixValues[4]) + matrixValues[5];

        // Corner (width, height), the one diagonally opposite (0,0).
        float tr_x = (b.getWidth() * matrixValues[0]) + (b.getHeight() * matrixValues[1]) + matrixValues[2];
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        float tr_y = ((b.getWidth() * matrixValues[3]) + (b.getHeight() * matrixValues[4])) + matrixValues[5];
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        
        // Corners in cyclic order: (0,0), (w,0), (w,h), (0,h).
        float[] C_x = new float[4];
        float[] C_y = new float[4];
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        // Storing tr before tl keeps neighbouring corners in neighbouring slots, so each pair i,
        // i+1 (and 3, 0) is an edge of the region rather than a diagonal. If those two slots were
        // swapped, the side and triangle computations below would pair corners across diagonals.
        C_x[0] = bl_x;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        C_x[1] = br_x;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        C_x[2] = tr_x;
        C_x[3] = tl_x;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        C_y[0] = bl_y;
        C_y[1] = br_y;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        C_y[2] = tr_y;
        C_y[3] = tl_y;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        
        // Pointer 0 is the touch tested, matching the rectangle methods.
        float x = event.getX(0);
        float y = event.getY(0);
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        
        // Side lengths of the transformed bitmap region.
        double side0 = Math.hypot(C_x[0] - C_x[1], C_y[0] - C_y[1]);
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        // side0 and side2 are the images of the bitmap's width edges, side1 and side3 the images
        // of its height edges; under any affine map opposite sides come out equal.
        double side1 = Math.hypot(C_x[1] - C_x[2], C_y[1] - C_y[2]);
        double side2 = Math.hypot(C_x[3] - C_x[2], C_y[3] - C_y[2]);
        double side3 = Math.hypot(C_x[0] - C_x[3], C_y[0] - C_y[3]);
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        
        // Distances from the touch point to each corner; with the sides they form 4 triangles.
        double A0 = Math.hypot(x - C_x[0], y - C_y[0]);
        double A1 = Math.hypot(x - C_x[1], y - C_y[1]);
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        double A2 = Math.hypot(x - C_x[2], y - C_y[2]);
        double A3 = Math.hypot(x - C_x[3], y - C_y[3]);
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        
        // Semi-perimeters for Heron's formula.
        double s0 = (side0 + A0 + A1) / 2;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        double s1 = (side1 + A1 + A2) / 2;
        double s2 = (side2 + A2 + A3) / 2;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        double s3 = (side3 + A3 + A0) / 2;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        
        // The point is inside when the 4 triangle areas add up to the region's area.
        double main_A = side0 * side1;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        // main_A multiplies two adjacent sides, which equals the region's area when the mapped
        // bitmap is a rectangle, as under scaling, rotation and translation. Heron's formula gives
        // each triangle's area as sqrt(s(s-a)(s-b)(s-c)). With the identity matrix and a 10x10
        // bitmap, a touch at (5,5) makes four triangles of area 25 each, summing to 100 = main_A,
        // so it is inside. A touch at (15,5) gives 25 + 25 + 25 + 75 = 150, far from 100, so it is
        // outside.
        double part_A = 
        		Math.sqrt((s0 - side0) * s0*(s0 - A0) * (s0 - A1)) +
                Math.sqrt((s1 - side1) * s1*(s1 - A1) * (s1 - A2)) +
                Math.sqrt((s2 - side2) * s2*(s2 - A2) * (s2 - A3)) +
                Math.sqrt((s3 - side3) * s3*(s3 - A3) * (s3 - A0));
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        
        // Square roots and sums carry rounding error even for points well inside, so an exact
        // equality test could miss them; a gap under 0.5 counts as a match. If rounding drives a
        // Heron product slightly below zero, as can happen for a point lying on an edge, Math.sqrt
        // yields NaN, this comparison is false and the method returns false.
        if (Math.abs(main_A - part_A) < EPSILON) {
        	return true;
        } else {
        	return false;
        }
    }
    
    /**
     * Returns true iff the position of the first pointer is inside
     *   {@code rect} grown by {@code EDGE_TOUCH_TOLERANCE} on every side
     * @param event motion event for which the test is to be performed
     * @param rect the rectangle which we should test for to see if we touched
     *   near
     */
    public static boolean isNearRect(MotionEvent event, Rect rect) {
        // Widens the rectangle by the tolerance on each side, then applies the same inclusive
        // comparison as isInsideRect. No clamping is done, so near the origin the bounds can go
        // negative, which only widens the accepted range.
        final int left = rect.left - EDGE_TOUCH_TOLERANCE;
        final int top = rect.top - EDGE_TOUCH_TOLERANCE;
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        final int right = rect.right + EDGE_TOUCH_TOLERANCE;
        final int bottom = rect.bottom + EDGE_TOUCH_TOLERANCE; 
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        return (event.getX(0) >= left) &&
               (event.getX(0) <= right) &&
               (event.getY(0) >= top) &&
               (event.getY(0) <= bottom);
    }
    
    /**
     * Calculates the distance between the first two pointers
     * @param event
     * @return 0.0f if there are not 2 pointers
     */
    public static float getPointerSpacing(MotionEvent event) {
        // Requires exactly two pointers: a single touch, or three or more fingers, falls through
        // to 0. With pointers at (0,0) and (3,4), the differences are -3 and -4, and the result is
        // 5.
        if (event.getPointerCount() == 2) {
            junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
            junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
            final float x = (event.getX(0) - event.getX(1));
            junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
            junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
            final float y = (event.getY(0) - event.getY(1));
            // Math.sqrt works in double, so the result is narrowed back to float for callers.
            return (float)Math.sqrt(x * x + y * y); 
        } 
        junkCounter--;if (junkCounter >= 9) {for (int i = 0; i < 16; i++) {junkCounter += (i + 9.6f); if (junkCounter >= 19.9) {break;}}} else {for (int i = 3; i < 29; i++) {junkCounter = junkCounter - (i + junkCounter); if (junkCounter <= -2) {break;}}}
        junkCounter = junkCounter + (junkCounter + 3);if (junkCounter >= 0) {junkCounter = -1;} else {junkCounter = 0;}
        // A zero here means the pointer count was not two, but two coincident pointers also return
        // zero, so callers cannot tell the two cases apart from the value alone.
        return 0.0f;
    }
}
