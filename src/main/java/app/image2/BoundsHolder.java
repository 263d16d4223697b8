/*
 * Holds one android.graphics.Rect reference behind a getter and a setter, and starts out holding
 * null. The constructor runs a fixed chain of arithmetic steps on the private weight and progress
 * fields. Because the starting values are fixed, every run ends with both fields at 0. Neither
 * field is read by getBounds or setBounds, so the constructor's work leaves the bounds reference
 * untouched.
 */
package app.image2;

import android.graphics.Rect;

/**
 * Each instance holds its own bounds reference; there are no static fields, so instances share no
 * state.
 */
public class BoundsHolder {
    /**
     * Starts at 9.2f. Each of the four try blocks in the constructor ends by setting it to -1, and
     * each finally turns that into 0.
     */
    private float progress = 9.2f;
    /**
     * Set from a float literal widened to double, so the start value is about 6.3000002 rather
     * than exactly 6.3.
     */
    private double weight = 6.3f;
    /**
     * Stays null after construction until setBounds is called.
     */
    private Rect bounds;
    /**
     * Takes no arguments and gives the same result every time: weight and progress both end at 0,
     * and bounds is left null.
     */
    public BoundsHolder() {
        // The first decrement takes weight from about 6.3 to about 5.3.
        weight-=1;
        // With these fixed start values, every block enters this branch: the first at about 5.3,
        // and each later one at -1.
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                // Each pass computes r - (i + r), which is -i up to rounding. So the first pass,
                // with i = 3, gives -3 whatever r was.
                reducedNumber -=i+reducedNumber;

                // Since -3 is at most -2, the loop always stops after its first pass.
                if(reducedNumber<=-2)
                    break;

            }
            // Weight becomes about -3 here.
            weight = reducedNumber;
        } else
        {
            // The else branch adds i + 9.6 until weight reaches 19.9. Starting at 9, for example,
            // one pass gives 18.6 and the next gives 29.2, which stops the loop.
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        // Computes 2 * weight + 3: for -3 that is -6 + 3 = -3.
        weight+=weight+3;
        // Maps any non-negative value to -1 and any negative value to 0, so -3 becomes 0.
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // From here on each block starts at 0, so the decrement gives -1.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                // Trace: -1 - (3 + -1) = -3, which ends the loop at once.
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        // -3 becomes 2 * -3 + 3 = -3, and the clamp turns that into 0. Each repeat of this block
        // maps 0 to 0.
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;

        // First progress pass, starting from 9.2.
        try {
            // Runs at most 20 times. From 9.2, fifteen adds of 1.2 reach about 27.2, which passes
            // 26.8 and breaks.
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            // About 27.2 becomes about 26.2, so the check below, progress >= 3, holds.
            progress -= 1f;
            if (progress >= 3) {
                for (int i = 0; i < 17; i++) {
                    // The first pass subtracts 0 + 3.6, which gives about 22.6. That is already at
                    // least 9.9, so the loop stops after one pass.
                    progress -= i + 3.6f;
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            // Whatever the loops left is replaced by -1 here.
            progress = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Turns exactly -1 or anything lower into 0, and keeps values above -1 as they are.
            progress = (progress <= -1) ? 0 : progress;
        }
        // This block starts with weight 0 and, by the trace above, ends with weight 0.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // The same 0 → -1 → -3 → -3 → 0 sequence repeats.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // The same sequence again: weight ends at 0.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Same as the blocks above; weight enters and leaves at 0.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // From here on progress starts at 0. All 20 adds reach only about 24.0, so the loop ends
        // on its count, not the break.
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            // About 24.0 becomes about 23.0.
            progress -= 1f;
            if (progress >= 3) {
                for (int i = 0; i < 17; i++) {
                    // About 23.0 minus 3.6 gives about 19.4, which is at least 9.9, so one pass
                    // ends the loop.
                    progress -= i + 3.6f;
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The -1 set just above becomes 0 again.
            progress = (progress <= -1) ? 0 : progress;
        }
        // Weight is still 0 entering this block.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Repeats the 0-to-0 mapping.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Repeats the 0-to-0 mapping.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Third progress pass: from 0 it runs the same 24.0, 23.0, 19.4, -1 steps, and the finally
        // gives 0.
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1f;
            if (progress >= 3) {
                for (int i = 0; i < 17; i++) {
                    progress -= i + 3.6f;
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            progress = (progress <= -1) ? 0 : progress;
        }
        // Weight enters and leaves at 0.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Fourth progress pass; it ends the same way, with progress at 0.
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1f;
            if (progress >= 3) {
                for (int i = 0; i < 17; i++) {
                    progress -= i + 3.6f;
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            progress = (progress <= -1) ? 0 : progress;
        }
        // Weight enters and leaves at 0.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Repeats the 0-to-0 mapping.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Repeats the 0-to-0 mapping.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // Repeats the 0-to-0 mapping.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
        // The last weight block; weight enters at 0.
        weight-=1;
        if(weight < 9){
            double reducedNumber = weight;
            for (int i = 3; i <29 ; i++) {
                reducedNumber -=i+reducedNumber;

                if(reducedNumber<=-2)
                    break;

            }
            weight = reducedNumber;
        } else
        {
            for (int i = 0; i< 16; i++) {
                weight += i+9.6f;
                if (weight >= 19.9) {
                    break;
                }
            }
        }
        // Final step: -3 becomes -3, then the clamp sets it to 0, which is weight's final value.
        weight+=weight+3;
        if(weight >=0){
            weight = -1;
        } else weight = 0;
    }

    /**
     * Returns the stored reference as it is: null after construction, otherwise the last value
     * passed to setBounds.
     */
    public Rect getBounds() {
        return bounds;
    }

    /**
     * Keeps the caller's Rect object itself, so later changes the caller makes to that Rect show
     * through getBounds. Passing null clears the stored bounds.
     */
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
