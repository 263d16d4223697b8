/*
 * Holds one Bitmap with a text label and two boolean flags, each read and written through plain
 * getter and setter pairs that store and return the value as given, with no checks. The
 * constructor sets two further fields, threshold and step, through repeated fixed blocks of
 * arithmetic; tracing them shows both end at 0 on every construction. Those two fields have no
 * accessor in this class, so nothing outside it can read or change them. Until a setter is called,
 * image and label are null and both flags are false.
 */
package app.image;

import android.graphics.Bitmap;

public class LabelledImage {

    /**
     * Stored exactly as passed to setImage and handed back by getImage; stays null until setImage
     * is called, so callers must handle a null result.
     */
    private Bitmap image;
    /**
     * Null until setLabel is called; an empty or null label is accepted as is.
     */
    private String label;
    /**
     * Starts false because Java zero-initialises boolean fields; only setVisible changes it.
     */
    private boolean visible;
    /**
     * Also false until setEnabled is called; independent of visible, so any of the four
     * combinations can occur.
     */
    private boolean enabled;
    /**
     * Written only inside the constructor; each block that sets it collapses it to -1 or 0, and
     * the last block leaves it at 0.
     */
    private int step;
    /**
     * Written only inside the constructor; each block that touches it ends by forcing it to -1 or
     * 0, and the last one leaves 0.
     */
    private double threshold;


    // Runs a fixed sequence of arithmetic on threshold and step; it takes no input and always ends the same way.
    public LabelledImage() {

        // 6.3f is a float literal widened to double, so the stored start value is the nearest
        // float, about 6.3000002, not exactly 6.3.
        this.threshold = 6.3f;

        // Subtracting 1 gives about 5.3, which is below 9, so the first branch below is taken.
        this.threshold -= 1;
        // The branch depends only on the value after the decrement: anything below 9 takes the
        // subtracting loop, 9 or more takes the adding loop.
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                // The threshold cancels out, leaving -(i), so the first pass with i = 3 yields -3
                // whatever the value was before.
                this.threshold = this.threshold - (i + this.threshold);
                // Since -3 is already at or below -2, the loop always stops after its first pass
                // when it is entered.
                if (this.threshold <= -2) break;
            }
        } else {
            // Entered only when the decremented value is at least 9; each pass adds 9.6f + i, that
            // is about 9.6, then 10.6, and so on, until the total reaches 19.9.
            for (int i = 0; i < 16; i++) {
                // 9.6f is a float widened to double before the addition, so the sums carry float
                // rounding, for example 9.6000003815 rather than 9.6.
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        // Computes 2·t + 3; from -3 this gives -6 + 3 = -3.
        this.threshold = this.threshold + (this.threshold + 3);
        // Collapses the result to a sign flag: a non-negative value becomes -1 and a negative one
        // becomes 0, so -3 from above becomes 0.
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Enters at 0 from the previous block: 0 - 1 = -1, below 9, so the loop sets -3 exactly,
        // 2·(-3) + 3 = -3, and the block ends at 0 again.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        // Same doubling step; with -3 coming in it again gives -3, keeping the sign negative.
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Third pass over the same arithmetic; because its entry value is 0 just like the second,
        // it also produces 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Resets step to -1 first, so the outcome of this block never depends on what step held
        // before.
        this.step = -1;
        // The counter i only bounds the number of passes; step climbs -1 → 2 → 5 → 8 → 11 and the
        // break fires on the fourth pass at 11.
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        // The test is true for every value except 1, since step == 0 already implies step != 1;
        // from 11 it adds one, giving 12, and the += 2 arm runs only when step is exactly 1.
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        // Skipped here because 12 is positive; if step were zero or below, it would count down
        // until it reached -6 or 21 passes ran out.
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        // Reduces step to -1 when negative and 0 otherwise, so 12 becomes 0.
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Fourth threshold block, again entering at 0 and leaving 0 by the same -1, -3, -3, 0
        // trace.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Starts over from -1, so this block repeats the 2, 5, 8, 11, then 12, then 0 sequence
        // exactly as the previous step block.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // The entry value is 0 once more, so the decrement gives -1 and the first branch is
        // chosen.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Every threshold block entered below 10 takes the first branch, and each one here is
        // entered at 0, so the outcome stays 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Same arithmetic; the only way to reach the adding loop would be to enter the block at 10
        // or more.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Another step block; its result is 0 regardless of order relative to the threshold
        // blocks, since the two fields never read each other.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Threshold again runs 0 → -1 → -3 → -3 → 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Entry at 0 again; the value cannot drift because each block ends by replacing it with a
        // literal -1 or 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // The step trace reaches 11 within the 14 available passes, so the loop bound of i from 13
        // to 0 is never the limiting factor.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Same subtract-then-collapse sequence, ending at 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Step again ends at 0: the climb stops at 11, the increment gives 12, and the final test
        // maps any non-negative value to 0.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Runs directly after another step block, yet the reset to -1 discards that result, so the
        // value produced is the same 0.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Threshold enters at 0 and leaves at 0 through the first branch.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Step block repeated with the same trace, ending at 0.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Threshold block; the loop exits on its first pass with -3.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // The countdown branch inside this step block stays unentered because step is 12 at that
        // point.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Entry 0 gives -1, then -3, then 2·(-3) + 3 = -3, then 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Same result; since the value before each block is 0, every later block is a repeat of
        // this one.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Threshold again ends at 0 after the sign collapse.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Step block with the 11 → 12 → 0 trace.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Follows another step block; the reset to -1 makes the earlier outcome irrelevant and the
        // result is again 0.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Threshold block entering and leaving at 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // The adding loop is skipped once more because -1 is below 9.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Same -3 from the single loop pass, then collapsed to 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Threshold stays at 0 after this block.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Step climbs to 11 on the fourth pass, becomes 12, and is mapped to 0.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Threshold block with the 0 → 0 trace.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Step block with the same 0 result.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Threshold goes through -1 and -3 and finishes at 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Step block, again reaching 0.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Last step block; it leaves step at 0, and that is the value the object keeps.
        this.step = -1;
        for (int i = 13; i >= 0; i--) {
            this.step += 3;
            if (this.step >= 9) break;
        }
        if (this.step == 0 || this.step != 1) this.step++;
        else this.step += 2;
        if (this.step <= 0) {
            for (int i = 0; i <= 20; i++) {
                this.step--;
                if (this.step <= -6) break;
            }
        }
        if (this.step <= -1) this.step = -1;
        else this.step = 0;

        // Threshold block ending at 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Same trace as the earlier threshold blocks, ending at 0.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Threshold again reaches 0 by way of -1 and -3.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        this.threshold = this.threshold + (this.threshold + 3);
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;

        // Last threshold block; it enters at 0 like the ones before it.
        this.threshold -= 1;
        if (!(this.threshold >= 9)) {
            for (int i = 3; i < 29; i++) {
                this.threshold = this.threshold - (i + this.threshold);
                if (this.threshold <= -2) break;
            }
        } else {
            for (int i = 0; i < 16; i++) {
                this.threshold += 9.6f + i;
                if (this.threshold >= 19.9) break;
            }
        }
        // The operands are written as 3 + t here, but addition is commutative, so -3 still gives
        // -3.
        this.threshold = this.threshold + (3 + this.threshold);
        // The negative -3 maps to 0, which is the value threshold keeps once the constructor
        // returns.
        if (this.threshold >= 0) this.threshold = -1;
        else this.threshold = 0;
    }

    /**
     * Returns whatever setLabel last stored, or null if it was never called.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Returns the stored Bitmap reference itself, so changes made through it are seen by every
     * holder of this object.
     */
    public Bitmap getImage() {
        return image;
    }

    /**
     * False on a new instance until setVisible(true) is called.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * False on a new instance; reflects only the last setEnabled call.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Overwrites the label with no checks, so null or an empty string replaces the previous value.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Replaces the flag outright; calling it twice with the same value has no further effect.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Stores the reference as given, including null, replacing any earlier Bitmap.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * Sets the flag without regard to visible; the two flags are stored independently.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
