/*
 * Holds a list of Settings objects behind a getter and a setter, plus two private numeric fields
 * that the constructor drives through repeated fixed loops. The constructor alternates blocks on
 * the float level with blocks on the int phase. Each level block adds, subtracts, then sets the
 * value to -1, so its finally turns it to 0. Each phase block restarts from -1 and collapses to 0,
 * so no block depends on outside input. The list is set only through setItems; the constructor
 * never touches it.
 */
package app.selection;

import java.util.ArrayList;

public class ItemHolder {


    /**
     * Starts null and the constructor leaves it alone, so getItems returns null until setItems has
     * been called.
     */
    private ArrayList<Settings> items;
    /**
     * Holds 9.2 only until the first level block in the constructor; after that, it is 0 at every
     * boundary between blocks.
     */
    private float level = 9.2f;
    /**
     * The starting value is never read, because every phase block in the constructor begins by
     * assigning -1.
     */
    private int phase = 0;

    // Runs fixed arithmetic sequences over level and phase; both always end at 0.
    public ItemHolder() {
        // First pass, traced from 9.2: the loop adds 1.2 fifteen times to reach about 27.2, the
        // first value at or over 26.8, and the subtraction after it gives about 26.2.
        try {
            // The bound i <= 19 allows at most 20 additions, which caps growth at 24 above the
            // starting value.
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            // With about 26.2, the inner loop runs once: i is 0, so 3.6 is taken off, leaving
            // about 22.6, which already passes the 9.9 test and breaks.
            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    // The float is widened to double for this comparison with the double literal
                    // 9.9.
                    if (level >= 9.9) break;
                }
            }

            // Whatever the loops produced is overwritten here, so their results never leave this
            // try block.
            level = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after the try completes; since the try ends at -1, this check
            // holds and the next block starts from 0.
            if (level <= -1.0f) {
                level = 0.0f;
            }
        }

        // Second pass, starting from 0: twenty additions of 1.2 reach only about 24.0, still below
        // 26.8, so the loop runs to its bound. The subtraction then gives about 23.0, and one
        // inner step gives about 19.4.
        try {
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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

        // Phase trace: from -1, the loop adds 3 four times (2, 5, 8, 11) and breaks at 11, long
        // before i reaches 0.
        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        // The test is true for every phase except 1, so 11 becomes 12 here; the += 2 branch runs
        // only when phase is exactly 1.
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        // Only a phase of 0 or less enters the countdown, which stops at -6 or after 21 steps;
        // with 12 it is skipped.
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        // The block collapses the result to -1 or 0; 12 maps to 0.
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        // Every phase block starts from the same -1, so this block and the later copies repeat the
        // 11, 12, 0 trace whatever came before.
        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        // Level is 0 here, as after every earlier block, so this pass follows the 24.0, 23.0, 19.4
        // path and ends at 0 again.
        try {
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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

        // Level blocks and phase blocks touch separate fields, so alternating them changes neither
        // trace.
        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        // Starting again from 0, the addition loop runs all 20 iterations without reaching 26.8.
        try {
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        try {
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        try {
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        // The reset to 0 in finally depends on the try having reached its -1 assignment; a value
        // above -1 would be left as it is.
        try {
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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

        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }

        // Last level pass; after its finally, level is 0 when the constructor returns.
        try {
            for (int i = 0; i <= 19; i++) {
                level += 1.2f;
                if (level >= 26.8f) break;
            }

            level -= 1.0f;

            if (level >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    level -= 3.6f + i;
                    if (level >= 9.9) break;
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

        // Last phase pass; phase leaves the constructor at 0, the same value it was declared with.
        phase = -1;
        for (int i = 13; i >= 0; i--) {
            phase += 3;
            if (phase >= 9) break;
        }
        if (phase == 0 || 1 != phase) {
            phase++;
        } else {
            phase += 2;
        }
        if (phase <= 0) {
            for (int i = 0; i <= 20; i++) {
                if (--phase <= -6) break;
            }
        }
        if (phase <= -1) {
            phase = -1;
        } else {
            phase = 0;
        }
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it alter the list
     * this holder keeps; the result is null if setItems was never called.
     */
    public ArrayList<Settings> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference as given, with no copy and no null check; a later call
     * replaces it.
     */
    public void setItems(ArrayList<Settings> items) {
        this.items = items;
    }

}
