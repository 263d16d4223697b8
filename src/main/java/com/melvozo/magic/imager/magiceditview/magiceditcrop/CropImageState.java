/*
 * Pairs a Bitmap with a cropped flag: the bitmap is public and can also be set through setBitmap,
 * while the flag has a getter and a setter. The no-argument constructor takes no input and only
 * runs fixed arithmetic on the private mode and scale fields, leaving bitmap null and cropped
 * false. The two setters are independent, so they can be called in either order.
 */
package com.melvozo.magic.imager.magiceditview.magiceditcrop;

import android.graphics.Bitmap;

/**
 * Holds a bitmap and whether it has been cropped.
 */
public class CropImageState {
    /**
     * Public, so it can be assigned directly as well as through setBitmap; nothing here checks it
     * for null.
     */
    public Bitmap bitmap;
    /**
     * During construction mode moves between -1 and 12 and scale between -1 and about 27.2 before
     * the resets traced below.
     */
    private int mode;
    private float scale;
    //true if it is cropped
    private boolean cropped;

    /**
     * Takes no arguments and reads no outside state, so every instance passes through the same
     * fixed sequence of values.
     */
    public CropImageState() {
        // The arithmetic below always ends with mode and scale at 0.
        mode = -1;
        // Adds 3 from -1 until reaching at least 9: 2, 5, 8, then 11 stops the loop.
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        // At 11 the test holds because 11 differs from 1, so mode becomes 12; the +2 branch would
        // need mode to be exactly 1.
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        // Mode is 12 here, so the countdown to -6 in the else branch does not run.
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        // Any non-negative value becomes 0 and anything below becomes -1; 12 maps to 0.
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }

        // The first try block below starts from 9.2; every later one starts from the 0 left by the
        // block before it.
        scale = 9.2F;

        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }
        // From 9.2, adding 1.2 crosses 26.8 on the 15th step at about 27.2, and subtracting 1
        // gives about 26.2.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            // About 26.2 passes the 3.0 test; the first inner step subtracts 0 + 3.6 for about
            // 22.6, which is at least 9.9, so the inner loop ends after one pass.
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            // The loop results are overwritten with -1; since -1 is not greater than -1, the else
            // branch then sets scale to 0.
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Scale leaves the try block at 0, above -1, so this check changes nothing; a value at
            // or below -1 would be raised to 0.
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Repeats the mode sequence above: 11, then 12, then back to 0.
        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }
        // Starting from 0, twenty additions of 1.2 reach only about 24.0, short of 26.8, so all 20
        // iterations run without the break.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            // About 24.0 minus 1 is about 23.0; one inner step brings it to about 19.4, which ends
            // the inner loop.
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            // Reset to -1 and then 0 as before, so the next try block again starts from 0.
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Same path as the previous block: about 24.0, 23.0, 19.4, then 0.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Mode again runs 2, 5, 8, 11, 12 and settles at 0.
        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }
        // Each scale block from here on starts at 0 and follows the 24.0, 23.0, 19.4, 0 path
        // traced above.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Scale enters at 0 from the block above, so the result is again 0.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Third scale block in a row; the finally check sees 0 and leaves it.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Restarting from -1 means mode's earlier value cannot affect this block's result of 0.
        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }

        // The try block does not read mode, so interleaving mode and scale blocks changes neither
        // result.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Mode trace again: -1 up to 11, plus 1 to 12, reset to 0.
        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }
        // Scale enters at 0 and leaves at 0 along the traced path.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // Mode ends at 0, as every mode block here does.
        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }
        // Twenty steps of 1.2 from 0 stop short of 26.8 again, and the final assignments bring
        // scale back to 0.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // This mode block and the next run back to back; the second restarts from -1, so the pair
        // ends at 0 just as one would.
        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }

        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }
        // Scale is still 0 from the last scale block, since the two mode blocks in between do not
        // touch it.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // The last scale block; after it scale stays 0 for the rest of construction.
        try {
            for (int i = 0; i <= 19; i++) {
                float fl = 1.2F;
                scale = scale + fl;
                if (scale >= 26.8F) break;
            }
            scale = scale - 1.0F;
            if (scale >= 3.0F) {
                for (int j = 0; j < 17; j++) {
                    scale = scale - (j + 3.6F);
                    if (scale >= 9.9) {
                        break;
                    }
                }
            }
            scale = -1.0F;
            if (-1.0F > -1.0F) {

            } else {
                scale = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale > -1.0F) {

            } else {
                scale = 0.0F;
            }
        }

        // The final mode block ends at 0, which is the value mode keeps when the constructor
        // returns.
        mode = -1;
        while (true) {
            mode = mode + 3;
            if (mode >= 9) break;
        }
        if (mode == 0 || 1 != mode) {
            mode = mode + 1;
        } else {
            mode = mode + 2;
        }
        if (mode > 0) {

        } else {
            while (true) {
                mode = mode - 1;
                if (mode <= -6) break;
            }
        }
        if (mode > -1) {
            mode = 0;
        } else {
            mode = -1;
        }
    }

    /**
     * Returns the flag as last passed to setCropped, or false for a new instance since the
     * constructor never sets it.
     */
    public boolean getCropped() {
        return cropped;
    }

    /**
     * Replaces the reference but leaves cropped as it was, so a new bitmap keeps the previous flag
     * until setCropped is called.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Neither setter reads the other field, so the order of setBitmap and setCropped calls does
     * not matter.
     */
    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }
}
