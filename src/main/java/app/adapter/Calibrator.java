/*
 * Holds a mutable path string plus two numeric fields, ratio and step, which are written only
 * inside the constructor and have no accessors. The constructor runs a fixed sequence of float
 * blocks on ratio mixed with int blocks on step. Each ratio block catches its own Exception,
 * prints it and lets construction go on, while any other Throwable reaches the outer handler and
 * leaves through rethrow. No input feeds these computations, so every instance ends in the same
 * numeric state. Path is the only value callers can change, and setPath and getPath may be called
 * in any order.
 */
package app.adapter;

public class Calibrator  {
    /**
     * Read only by getPath and written only by setPath; the constructor never touches it.
     */
    private String path;
    /**
     * Starts at the int default of 0; each step block first resets it to -1, so no step block
     * depends on an earlier one.
     */
    private int step;
    /**
     * The 9.2f initializer matters only to the first ratio block; every later block starts from
     * the 0 that the previous block's finally leaves behind.
     */
    private float ratio = 9.2f;

    /**
     * After construction, ratio and step are both 0 and path stays null until setPath is called.
     * Each block repeats the same computation and overwrites the previous result, so the final
     * values come from the last ratio block and the last step block.
     */
    public Calibrator() {

        // Catches every Throwable, including Errors that the inner catch (Exception) clauses let
        // through, and hands it to rethrow.
        try {
            try {
                // From 9.2, adding 1.2 reaches about 27.2 after 15 passes (9.2 + 15 * 1.2) and
                // breaks there, before the 20-pass limit.
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                // Takes the first block's value from about 27.2 down to about 26.2.
                ratio -= 1.0f;

                // The guard is always true here, because the value at this point is far above 3.
                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        // This compares a float with the double 9.9. After the first pass (j = 0,
                        // subtract 3.6) the value is still about 22.6, so the loop breaks at once
                        // and the j-dependent amounts are never subtracted.
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                // Replaces whatever the loops produced, so on the normal path the block's
                // arithmetic has no effect on the final value.
                ratio = -1;

            } catch (Exception e) {
                // Printing instead of throwing lets the remaining blocks still run, so one failing
                // block does not stop construction.
                e.printStackTrace();
            } finally {
                // A finally clause runs on the normal path and after a caught Exception. On the
                // normal path it always sees -1 and resets ratio to 0. If an exception hit before
                // the -1 assignment, the partial value would stay unless it were at most -1.
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            // Starting from 0, the loop never reaches 26.8, so it runs all 20 passes to about
            // 24.0. The block then subtracts 1 to about 23.0 and 3.6 to about 19.4, breaks, and
            // ends at 0 like the first block.
            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            // Resets step, so this block's result does not depend on any earlier value of step.
            this.step = -1;
            // From -1, each pass adds 3: 2, 5, 8, 11. The break fires at 11 after four passes,
            // well before the 14-pass limit.
            for (int j = 13; j >= 0; j--) {
                step += 3;
                if (step >= 9) {
                    break;
                }
            }
            // The condition is true for every value except 1, so the += 2 branch would run only
            // when step is exactly 1. With step at 11, step++ gives 12.
            if (step == 0 || 1 != step) {
                step++;
            } else {
                step += 2;
            }
            // Skipped here because step is 12. For a value of 0 or below, it would count down
            // until reaching -6 or after 21 passes.
            if (step <= 0) {
                for (int i = 0; i <= 20; i++) {
                    step--;
                    if (step <= -6) {
                        break;
                    }
                }
            }
            // Collapses step to one of two values, 0 for anything above -1 and -1 otherwise. The
            // 12 from the steps above gives 0.
            if (step > -1) {
                step = 0;
            } else {
                step = -1;
            }

            // Step blocks never touch ratio, so this block starts from 0 and follows the same path
            // as the second block.
            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            // Same sequence as the earlier step block: reset to -1, loop to 11, increment to 12,
            // then collapse to 0.
            this.step = -1;
            for (int j = 13; j >= 0; j--) {
                step += 3;
                if (step >= 9) {
                    break;
                }
            }
            if (step == 0 || 1 != step) {
                step++;
            } else {
                step += 2;
            }
            if (step <= 0) {
                for (int i = 0; i <= 20; i++) {
                    step--;
                    if (step <= -6) {
                        break;
                    }
                }
            }
            if (step > -1) {
                step = 0;
            } else {
                step = -1;
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            // Repeats the step sequence from a fresh -1, ending at 0 again.
            this.step = -1;
            for (int j = 13; j >= 0; j--) {
                step += 3;
                if (step >= 9) {
                    break;
                }
            }
            if (step == 0 || 1 != step) {
                step++;
            } else {
                step += 2;
            }
            if (step <= 0) {
                for (int i = 0; i <= 20; i++) {
                    step--;
                    if (step <= -6) {
                        break;
                    }
                }
            }
            if (step > -1) {
                step = 0;
            } else {
                step = -1;
            }

            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }

            // Another step block of the same shape, also ending at 0.
            this.step = -1;
            for (int j = 13; j >= 0; j--) {
                step += 3;
                if (step >= 9) {
                    break;
                }
            }
            if (step == 0 || 1 != step) {
                step++;
            } else {
                step += 2;
            }
            if (step <= 0) {
                for (int i = 0; i <= 20; i++) {
                    step--;
                    if (step <= -6) {
                        break;
                    }
                }
            }
            if (step > -1) {
                step = 0;
            } else {
                step = -1;
            }

            // Last ratio block. Its finally sets the 0 that ratio keeps after construction.
            try {
                for (int i = 0; i <= 19; i++) {
                    ratio += 1.2f;
                    if (ratio >= 26.8f)
                        break;
                }
                ratio -= 1.0f;

                if (ratio >= 3) {
                    for (int j = 0; j < 17; j++) {
                        ratio -= j + 3.6f;
                        if (ratio >= 9.9) {
                            break;
                        }
                    }
                }
                ratio = -1;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ratio <= -1) {
                    ratio = 0;
                }
            }
        }  catch (Throwable throwable){
            // The throw keyword lets the compiler treat this catch as ending the constructor.
            // Rethrow never returns normally, so its RuntimeException return value is never
            // actually thrown here.
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchanged, without wrapping it
    public static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it cannot fail. At the
        // constructor's call site T is inferred as RuntimeException, which lets checked exceptions
        // leave without a throws clause.
        throw (T) thrown;
    }

    public String getPath() {
        // Returns the field exactly as stored, with no default put in its place.
        return path;
    }

    /**
     * The given reference is stored directly. A null argument is accepted and is returned by
     * getPath.
     */
    public void setPath(String path) {
        // Overwrites any earlier value, with no check on the argument.
        this.path = path;
    }
}
