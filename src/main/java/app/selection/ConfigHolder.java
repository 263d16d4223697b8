/*
 * Keeps a name, an enabled flag and a list of paths behind plain getters and setters, plus two
 * numeric fields, ratio and weight, that only the constructor changes. The constructor takes no
 * input and runs a fixed sequence of ratio steps and weight steps, so every new instance ends
 * construction with the same ratio and weight. The three stored fields are independent of one
 * another, and the setters and getters can be called in any order.
 */
package app.selection;

import java.util.List;

/**
 * Holds a name, an enabled flag and a tag list. The constructor runs only the ratio and weight
 * steps below, so name and paths stay null and enabled stays false until a setter is called.
 */
public class ConfigHolder {
    private String name;
    private boolean enabled;
    private List<String> paths;
    /**
     * The start value 9.2 feeds only the first ratio step; each later ratio step starts from the 0
     * the step before it left.
     */
    private float ratio = 9.2f;
    /**
     * A float literal widened to double, so weight starts at about 6.3000002 rather than exactly
     * 6.3; the weight steps reach the same result either way.
     */
    private double weight = 6.3f;

    /**
     * Runs eleven ratio steps and three weight steps in a fixed order; none of them reads name,
     * enabled or paths, and each step starts from the value the previous step left in the field.
     */
    public ConfigHolder() {
        // Each ratio block leaves ratio at 0; each weight block leaves weight at -1 or 0.
        try {
            // From 9.2 the loop adds 1.2 fifteen times before ratio reaches 26.8, so it stops near
            // 27.2; the bound of twenty passes only ends the loop when the start is lower.
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            // After this decrement ratio is near 26.2, which is at least 3, so the subtracting
            // branch runs.
            ratio -= 1.0f;

            if (ratio >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    // The first pass subtracts 3.6 and leaves about 22.6, already at least 9.9, so
                    // with the values reached here the inner loop stops after one pass.
                    ratio -= (i + 3.6f);
                    if (ratio >= 9.9) break;
                }
            }

            // This overwrites whatever the loops produced, and the finally clause then lifts -1 to
            // 0, so the step's result does not depend on the arithmetic above.
            ratio = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on the normal path and after a caught exception alike; any ratio at or below -1
            // becomes 0.
            if (ratio <= -1) ratio = 0;
        }

        try {
            // Starting from 0 instead, twenty passes of +1.2 give about 24.0 without reaching
            // 26.8, so the loop bound ends the loop here.
            for (int i = 0; i <= 19; i++) {
                ratio += 1.2f;
                if (ratio >= 26.8f) break;
            }
            ratio -= 1.0f;

            // About 23.0 after the decrement, so the branch runs; one subtraction of 3.6 leaves
            // about 19.4 and ends the inner loop.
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

        // First weight step: about 6.3 minus 1 gives 5.3, which is below 9, so the else branch
        // runs.
        weight -= 1.0;
        if (weight >= 9) {
            // This growing branch needs weight of at least 9 after the decrement; the starting 6.3
            // and the later 0 in this constructor do not reach it.
            for (int i = 0; i < 16; i++) {
                weight += (i + 9.6f);
                if (weight >= 19.9) break;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                // weight - (weight + i) equals -i, so the first pass with i = 3 sets weight to
                // about -3, and the <= -2 test stops the loop at once.
                weight -= (weight + i);
                if (weight <= -2) break;
            }
        }
        // This sets weight to 2 * weight + 3, which is at least 0 exactly when weight is at least
        // -1.5; from -3 it gives -3, so weight becomes 0.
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

        // Second weight step starts at 0: minus 1 gives -1, the else loop sets -3, and 2 * (-3) +
        // 3 = -3 sends weight to 0 again.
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
        // The operands are swapped compared with the earlier steps, but the sum is still 2 *
        // weight + 3.
        weight += (3.0 + weight);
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

        // Last ratio step; when the constructor returns, ratio and weight are both 0.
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
    }

    /**
     * The getters return the stored values unchanged, which are null or false until the matching
     * setter runs.
     */
    public String getName(){
        return this.name;
    }
    public List<String> getPaths(){
        return this.paths;
    }
    public boolean getEnabled(){
        return this.enabled;
    }

    public void setName(String name){
        this.name = name;
    }
    /**
     * Stores the caller's list reference itself, including null, so later changes the caller makes
     * to that list show through getPaths.
     */
    public void setPaths(List<String> paths){
        this.paths = paths;
    }
    public void setEnabled(boolean enabled){
        this.enabled = enabled;    
    }
}
