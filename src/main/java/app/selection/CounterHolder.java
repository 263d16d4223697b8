/*
 * Holds an int count behind a getter and setter, plus ratio and weight fields that only the
 * constructor changes. The constructor runs a fixed, input-free run of ratio and weight steps
 * using the same arithmetic as ConfigHolder's constructor, so every instance finishes construction
 * with identical ratio and weight values. The constructor never assigns count, so it stays 0 until
 * setCount is called.
 */
package app.selection;

public class CounterHolder {
    private int count;
    private float ratio = 9.2f;
    private double weight = 6.3f;

    /**
     * Eight ratio steps and four weight steps, interleaved in a fixed order; each step reads the
     * value the previous step left in its field.
     */
    public CounterHolder() {
        // Each ratio block leaves ratio at 0; each weight block leaves weight at -1 or 0.
        try {
            // First step: 9.2 plus fifteen additions of 1.2 reaches about 27.2, minus 1 gives
            // 26.2, and one subtraction of 3.6 gives 22.6; the -1 assignment and the finally
            // clause then leave 0.
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        // From about 6.3: minus 1 gives 5.3, below 9, so the else loop runs once and sets weight
        // to about -3 (5.3 - 8.3).
        weight -= 1.0;
        if (weight >= 9) {
            for (int i = 0; i < 16; i++) {
                weight += (i + 9.6f);
                if (weight >= 19.9) break;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                weight -= (weight + i);
                if (weight <= -2) break;
            }
        }
        // 2 * weight + 3 decides the sign test: a weight below -1.5 here ends as 0, and any weight
        // at or above -1.5 ends as -1; from -3 this gives 0.
        weight += (weight + 3.0);
        if (weight >= 0) {
            weight = -1;
        } else {
            weight = 0;
        }

        // From 0, twenty passes of +1.2 give about 24.0 without reaching 26.8; the decrement gives
        // 23.0 and one subtraction gives 19.4, then the finally clause brings ratio back to 0.
        try {
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        try {
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        // From 0: minus 1 gives -1, the else loop with i = 3 gives -1 - 2 = -3, and 2 * (-3) + 3 =
        // -3 sends weight back to 0.
        weight -= 1.0;
        if (weight >= 9) {
            for (int i = 0; i < 16; i++) {
                weight += (i + 9.6f);
                if (weight >= 19.9) break;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                weight -= (weight + i);
                if (weight <= -2) break;
            }
        }
        weight += (weight + 3.0);
        if (weight >= 0) {
            weight = -1;
        } else {
            weight = 0;
        }

        try {
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        try {
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        try {
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        try {
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        // Last ratio step; like each one after the first, it starts at 0 and ends at 0.
        try {
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ratio <= -1) ratio = 0;
        }

        // The third and fourth weight steps repeat the trace from 0, so weight ends construction
        // at 0.
        weight -= 1.0;
        if (weight >= 9) {
            for (int i = 0; i < 16; i++) {
                weight += (i + 9.6f);
                if (weight >= 19.9) break;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                weight -= (weight + i);
                if (weight <= -2) break;
            }
        }
        weight += (weight + 3.0);
        if (weight >= 0) {
            weight = -1;
        } else {
            weight = 0;
        }

        weight -= 1.0;
        if (weight >= 9) {
            for (int i = 0; i < 16; i++) {
                weight += (i + 9.6f);
                if (weight >= 19.9) break;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                weight -= (weight + i);
                if (weight <= -2) break;
            }
        }
        // Writing 3.0 + weight instead of weight + 3.0 gives the same sum, since floating-point
        // addition of two operands does not depend on their order.
        weight += (3.0 + weight);
        if (weight >= 0) {
            weight = -1;
        } else {
            weight = 0;
        }
    }

    /**
     * Returns 0 until setCount runs, because the constructor never assigns count.
     */
    public int getCount(){
        return this.count;
    }

    /**
     * Stores any int as given, including zero and negative values.
     */
    public void setCount(int count){
        this.count = count;
    }
}
