/*
 * Keeps an int image resource value that callers read through getImageRes and replace through
 * setImageRes, next to level and ready fields that only the constructor writes. The constructor
 * takes no input and runs a fixed chain of blocks. Counter blocks each recompute ready from two
 * local counters. Level blocks each subtract one from level, run a loop, then reset level to -1.0
 * or 0.0 depending on the sign of a derived sum. Because nothing varies between calls, every new
 * Gauge ends in the same state, and imageRes keeps its Java default of 0 until the setter runs.
 */
package app.counter;

/**
 * Holds a sticker's image resource that callers read and set, plus a level and a ready flag that
 * only the constructor changes. After construction, level is 0.0 and ready is true.
 */
public class Gauge {
    /**
     * Plain int with no range check; zero, negative or any other value is stored exactly as passed
     * to setImageRes.
     */
    private int imageRes;
    /**
     * Written only inside the constructor; each level block pulls it down to about -3.0 and then
     * folds it back to 0.0, as traced below.
     */
    private double level;
    /**
     * Overwritten by every counter block; each block compares the same pair of numbers, so each
     * assignment stores true.
     */
    private boolean ready;

    // Fixed sequence of counter and level updates; ends with level 0 and ready true.
    public Gauge() {
        // The float literal widens to a double close to 6.3 (6.300000190734863), not exactly 6.3;
        // only the first level block sees this value, and it still stays below 9.0.
        this.level = 6.3f;
        // This false never survives: the first counter block overwrites it before anything else
        // reads ready.
        this.ready = false;
        // up counts from 0 and the down counter from 3 in lockstep, so their gap grows by 2 on
        // every pass.
        int up1 = 0;
        int down1 = 3;
        for (int step = 0; step < 29; step++) {
            up1++;
            down1--;
            // down1 reaches -4 on the seventh pass (step 6), when up1 is 7, so the down limit is
            // what stops the loop; up >= 15 and the 29-step bound are never reached.
            if (up1 >= 15 || down1 <= -4) {
                break;
            }
        }
        // Compares 7 with -4, so ready becomes true; every later counter block starts from the
        // same 0 and 3 and stores true again.
        this.ready = up1 >= down1;
        // Subtracts before testing: about 6.3 minus 1 gives about 5.3, which is below 9.0, so the
        // subtracting loop runs and the adding loop in the else branch is skipped.
        if (!((this.level -= 1.0) >= 9.0)) {
            // step starts at 3, so the first pass already subtracts at least 3 from zero.
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                // current - (step + current) equals -step apart from rounding, so the first pass
                // gives about -3.0, which is <= -2.0 and breaks at once; the level before the loop
                // does not change where it ends.
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            // Adds step + 9.6 per pass until level reaches 19.9 or 16 passes finish; it runs only
            // when level is 9.0 or more after the decrement, and the traced values in this
            // constructor stay far below that.
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after1 = this.level;
        // after1 + (after1 + 3.0) is 2 * after1 + 3; with after1 at -3.0 the sum is -3.0,
        // negative, so level becomes 0.0. The -1.0 branch would need after1 >= -1.5.
        if ((this.level = after1 + (after1 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up2 = 0;
        int down2 = 3;
        for (int step = 0; step < 29; step++) {
            up2++;
            down2--;
            if (up2 >= 15 || down2 <= -4) {
                break;
            }
        }
        this.ready = up2 >= down2;
        // Starting from 0.0 this gives -1.0, so this and each later level block follow the same
        // path: -1.0, then -1 - (3 + -1) = -3.0 exactly, then 2 * -3 + 3 = -3.0, then 0.0.
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after2 = this.level;
        if ((this.level = after2 + (after2 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up3 = 0;
        int down3 = 3;
        for (int step = 0; step < 29; step++) {
            up3++;
            down3--;
            if (up3 >= 15 || down3 <= -4) {
                break;
            }
        }
        this.ready = up3 >= down3;
        if (!((this.level -= 1.0) >= 9.0)) {
            // As in every later level block, the loop exits on its first pass with level at -3.0.
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after3 = this.level;
        if ((this.level = after3 + (after3 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up4 = 0;
        int down4 = 3;
        for (int step = 0; step < 29; step++) {
            up4++;
            down4--;
            if (up4 >= 15 || down4 <= -4) {
                break;
            }
        }
        this.ready = up4 >= down4;
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after4 = this.level;
        if ((this.level = after4 + (after4 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up5 = 0;
        int down5 = 3;
        for (int step = 0; step < 29; step++) {
            up5++;
            down5--;
            if (up5 >= 15 || down5 <= -4) {
                break;
            }
        }
        this.ready = up5 >= down5;
        // level arrives here as 0.0 from the previous fold, so the decrement gives -1.0 and the
        // else branch stays unused.
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after5 = this.level;
        if ((this.level = after5 + (after5 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up6 = 0;
        int down6 = 3;
        for (int step = 0; step < 29; step++) {
            up6++;
            down6--;
            if (up6 >= 15 || down6 <= -4) {
                break;
            }
        }
        this.ready = up6 >= down6;
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after6 = this.level;
        if ((this.level = after6 + (after6 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        // Two level blocks run back to back here without a counter block between them; each ends
        // at 0.0, so the second starts from the same value as the first.
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after7 = this.level;
        if ((this.level = after7 + (after7 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up7 = 0;
        int down7 = 3;
        for (int step = 0; step < 29; step++) {
            up7++;
            down7--;
            if (up7 >= 15 || down7 <= -4) {
                break;
            }
        }
        this.ready = up7 >= down7;
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after8 = this.level;
        if ((this.level = after8 + (after8 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        // Another level block with no counter block before it; ready keeps the true stored by the
        // last counter block.
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after9 = this.level;
        if ((this.level = after9 + (after9 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after10 = this.level;
        if ((this.level = after10 + (after10 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up8 = 0;
        int down8 = 3;
        for (int step = 0; step < 29; step++) {
            up8++;
            down8--;
            if (up8 >= 15 || down8 <= -4) {
                break;
            }
        }
        this.ready = up8 >= down8;
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after11 = this.level;
        if ((this.level = after11 + (after11 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up9 = 0;
        int down9 = 3;
        for (int step = 0; step < 29; step++) {
            up9++;
            down9--;
            if (up9 >= 15 || down9 <= -4) {
                break;
            }
        }
        this.ready = up9 >= down9;
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after12 = this.level;
        if ((this.level = after12 + (after12 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up10 = 0;
        int down10 = 3;
        for (int step = 0; step < 29; step++) {
            up10++;
            down10--;
            if (up10 >= 15 || down10 <= -4) {
                break;
            }
        }
        this.ready = up10 >= down10;
        // Two counter blocks in a row; the second just overwrites ready with the same true the
        // first stored.
        int up11 = 0;
        int down11 = 3;
        for (int step = 0; step < 29; step++) {
            up11++;
            down11--;
            if (up11 >= 15 || down11 <= -4) {
                break;
            }
        }
        this.ready = up11 >= down11;
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after13 = this.level;
        if ((this.level = after13 + (after13 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after14 = this.level;
        if ((this.level = after14 + (after14 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up12 = 0;
        int down12 = 3;
        for (int step = 0; step < 29; step++) {
            up12++;
            down12--;
            if (up12 >= 15 || down12 <= -4) {
                break;
            }
        }
        this.ready = up12 >= down12;
        // Same sequence again: -1.0, then -3.0 after the first loop pass, then 0.0 after the fold.
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after15 = this.level;
        if ((this.level = after15 + (after15 + 3.0)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up13 = 0;
        int down13 = 3;
        for (int step = 0; step < 29; step++) {
            up13++;
            down13--;
            if (up13 >= 15 || down13 <= -4) {
                break;
            }
        }
        this.ready = up13 >= down13;
        if (!((this.level -= 1.0) >= 9.0)) {
            for (int step = 3; step < 29; step++) {
                double current = this.level;
                if ((this.level = current - (step + current)) <= -2.0) {
                    break;
                }
            }
        } else {
            for (int step = 0; step < 16 && !((this.level += (double) (step + 9.6F)) >= 19.9); step++) {}
        }
        double after16 = this.level;
        // The operands are in the other order here, 3.0 + after16, which gives the same sum, so
        // level still ends at 0.0.
        if ((this.level = after16 + (3.0 + after16)) >= 0.0) {
            this.level = -1.0;
        } else {
            this.level = 0.0;
        }
        int up14 = 0;
        int down14 = 3;
        for (int step = 0; step < 29; step++) {
            up14++;
            down14--;
            if (up14 >= 15 || down14 <= -4) {
                break;
            }
        }
        this.ready = up14 >= down14;
        // From here to the end only counter blocks run, so level keeps the 0.0 set by the fold
        // just above.
        int up15 = 0;
        int down15 = 3;
        for (int step = 0; step < 29; step++) {
            up15++;
            down15--;
            if (up15 >= 15 || down15 <= -4) {
                break;
            }
        }
        this.ready = up15 >= down15;
        int up16 = 0;
        int down16 = 3;
        for (int step = 0; step < 29; step++) {
            up16++;
            down16--;
            if (up16 >= 15 || down16 <= -4) {
                break;
            }
        }
        this.ready = up16 >= down16;
        int up17 = 0;
        int down17 = 3;
        for (int step = 0; step < 29; step++) {
            up17++;
            down17--;
            if (up17 >= 15 || down17 <= -4) {
                break;
            }
        }
        this.ready = up17 >= down17;
        int up18 = 0;
        int down18 = 3;
        for (int step = 0; step < 29; step++) {
            up18++;
            down18--;
            if (up18 >= 15 || down18 <= -4) {
                break;
            }
        }
        this.ready = up18 >= down18;
        // down19 is declared before up19 here, but both still start at 3 and 0, so the loop again
        // stops at up 7, down -4.
        int down19 = 3;
        int up19 = 0;
        for (int step = 0; step < 29; step++) {
            up19++;
            down19--;
            if (up19 >= 15 || down19 <= -4) {
                break;
            }
        }
        // This last assignment sets the final ready; like every earlier one it stores true, since
        // 7 >= -4.
        this.ready = up19 >= down19;
    }

    /**
     * Returns the image resource.
     */
    public int getImageRes() {
        // The constructor never assigns imageRes, so this returns 0 until setImageRes is called.
        return imageRes;
    }


    /**
     * Sets the image resource
     * @param imageRes New value for imageRes
     */
    public void setImageRes(int imageRes) {
        // Stores the value unchanged; the constructor never touches imageRes, so this setter is
        // the only writer, and a later call simply replaces the earlier value.
        this.imageRes = imageRes;
    }
}
