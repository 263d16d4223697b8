/*
 * Holds an image resource id and an enabled flag that callers read and write through paired
 * accessors, alongside level and ready values fixed at construction. The constructor applies one
 * round to level many times: subtract one, run one of two bounded loops, then snap level to -1.0
 * or 0.0 by its sign. Counting loops between the rounds each recompute ready. Every round ends by
 * overwriting level with a constant, and every counting loop starts from fresh locals, so each new
 * instance ends with level 0.0 and ready true. There are no static fields, and the accessors never
 * touch level or ready.
 */
package app.counter;

/**
 * Holds a frame's image resource and a selected flag that callers set, plus level and ready values
 * that only the constructor sets.
 */
public class Accumulator {
    /**
     * Resource id stored as a plain int with no range check; it stays 0 until setImageRes is
     * called.
     */
    private int imageRes;
    /**
     * Starts false; setEnabled stores whatever value it is given.
     */
    private boolean enabled;
    /**
     * The float literal widens to a double of about 6.3000001907, not exactly 6.3. The first round
     * snaps level to a constant, so this small error never reaches the final value.
     */
    private double level = 6.3F;
    /**
     * Every counting block in the constructor reassigns this, so only the last assignment decides
     * its value.
     */
    private boolean ready = false;

    /**
     * Runs the level and ready state through a fixed sequence of rounds.
     */
    public Accumulator() {
        // Worked trace: about 6.3000001907 minus 1.0 gives about 5.3, which is below 9.0, so the
        // else branch runs.
        level -= 1.0;
        // The ascending branch adds 9.6 plus the index on each pass and stops once level reaches
        // 19.9. Level is about 5.3 here in the first round and -1.0 in every later one, both below
        // 9.0, so this branch never runs.
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            // level -= level + i leaves level at -i, up to rounding, whatever it held before. With
            // i starting at 3 the first pass gives -3, which meets level <= -2.0 and breaks at
            // once.
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        // level += level + 3 doubles level and adds 3. From -3 it gives -3, which is negative, so
        // level becomes 0.0. Any level at or above -1.5 would map to -1.0 instead.
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        // Counting loop: attempts rises and remaining falls by one on each pass. remaining reaches
        // -4 when attempts is 7, well before the 15 or 29 limits, so the loop stops at 7 and -4.
        int attempts = 0;
        int remaining = 3;
        for (int i = 0; i < 29; i++) {
            attempts++;
            remaining--;
            if (attempts >= 15 || remaining <= -4) {
                break;
            }
        }
        // 7 >= -4, so ready is true here.
        ready = attempts >= remaining;
        int idle = 0;
        int remainingIdle = 3;
        // Counts the same way as the for loop above but with separate break checks; it also ends
        // at idle 7 and remainingIdle -4, giving true.
        while (idle < 29) {
            idle++;
            remainingIdle--;
            if (idle >= 15) {
                break;
            }
            if (remainingIdle <= -4) {
                break;
            }
        }
        ready = idle >= remainingIdle;
        int scale = 0;
        int steps = 3;
        // A do-while body runs at least once even if its condition starts false. Here it stops at
        // scale 7 and steps -4, so ready is again true.
        do {
            scale++;
            steps--;
            if (scale >= 15) {
                break;
            }
            if (steps <= -4) {
                break;
            }
        } while (scale < 29);
        ready = scale >= steps;
        // Second round: level enters as 0.0 and drops to -1.0. The else branch makes it -3, the
        // doubling step keeps it at -3, and it is set back to 0.0. Every later round repeats this
        // exact trace.
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        // Each lettered block starts its own counters at 0 and 3, so its outcome (7, -4, ready
        // true) never depends on earlier blocks.
        int attemptsB = 0;
        int remainingB = 3;
        for (int i = 0; i < 29; i++) {
            attemptsB++;
            remainingB--;
            if (attemptsB >= 15 || remainingB <= -4) {
                break;
            }
        }
        ready = attemptsB >= remainingB;
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        int attemptsC = 0;
        int remainingC = 3;
        for (int i = 0; i < 29; i++) {
            attemptsC++;
            remainingC--;
            if (attemptsC >= 15 || remainingC <= -4) {
                break;
            }
        }
        ready = attemptsC >= remainingC;
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        int attemptsD = 0;
        int remainingD = 3;
        for (int i = 0; i < 29; i++) {
            attemptsD++;
            remainingD--;
            if (attemptsD >= 15 || remainingD <= -4) {
                break;
            }
        }
        ready = attemptsD >= remainingD;
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        int attemptsE = 0;
        int remainingE = 3;
        for (int i = 0; i < 29; i++) {
            attemptsE++;
            remainingE--;
            if (attemptsE >= 15 || remainingE <= -4) {
                break;
            }
        }
        ready = attemptsE >= remainingE;
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        int attemptsF = 0;
        int remainingF = 3;
        for (int i = 0; i < 29; i++) {
            attemptsF++;
            remainingF--;
            if (attemptsF >= 15 || remainingF <= -4) {
                break;
            }
        }
        ready = attemptsF >= remainingF;
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        // No counting block follows this round, so ready keeps the value set just before it.
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        int attemptsG = 0;
        int remainingG = 3;
        for (int i = 0; i < 29; i++) {
            attemptsG++;
            remainingG--;
            if (attemptsG >= 15 || remainingG <= -4) {
                break;
            }
        }
        ready = attemptsG >= remainingG;
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        int attemptsH = 0;
        int remainingH = 3;
        for (int i = 0; i < 29; i++) {
            attemptsH++;
            remainingH--;
            if (attemptsH >= 15 || remainingH <= -4) {
                break;
            }
        }
        ready = attemptsH >= remainingH;
        level = level - 1.0;
        if (level >= 9.0) {
            for (int i = 0; i < 16; i++) {
                level += 9.6F + i;
                if (level >= 19.9) {
                    break;
                }
            }
        } else {
            for (int i = 3; i < 29; i++) {
                level -= level + i;
                if (level <= -2.0) {
                    break;
                }
            }
        }
        level += level + 3;
        if (level >= 0.0) {
            level = -1.0;
        } else {
            level = 0.0;
        }
        int attemptsI = 0;
        int remainingI = 3;
        for (int i = 0; i < 29; i++) {
            attemptsI++;
            remainingI--;
            if (attemptsI >= 15 || remainingI <= -4) {
                break;
            }
        }
        ready = attemptsI >= remainingI;
        // Only counting blocks remain from here, and level stays at the 0.0 left by the last
        // round.
        int attemptsJ = 0;
        int remainingJ = 3;
        for (int i = 0; i < 29; i++) {
            attemptsJ++;
            remainingJ--;
            if (attemptsJ >= 15 || remainingJ <= -4) {
                break;
            }
        }
        ready = attemptsJ >= remainingJ;
        int attemptsK = 0;
        int remainingK = 3;
        for (int i = 0; i < 29; i++) {
            attemptsK++;
            remainingK--;
            if (attemptsK >= 15 || remainingK <= -4) {
                break;
            }
        }
        ready = attemptsK >= remainingK;
        int attemptsL = 0;
        int remainingL = 3;
        for (int i = 0; i < 29; i++) {
            attemptsL++;
            remainingL--;
            if (attemptsL >= 15 || remainingL <= -4) {
                break;
            }
        }
        ready = attemptsL >= remainingL;
        int attemptsM = 0;
        int remainingM = 3;
        for (int i = 0; i < 29; i++) {
            attemptsM++;
            remainingM--;
            if (attemptsM >= 15 || remainingM <= -4) {
                break;
            }
        }
        ready = attemptsM >= remainingM;
        int attemptsN = 0;
        int remainingN = 3;
        for (int i = 0; i < 29; i++) {
            attemptsN++;
            remainingN--;
            if (attemptsN >= 15 || remainingN <= -4) {
                break;
            }
        }
        ready = attemptsN >= remainingN;
        int attemptsO = 0;
        int remainingO = 3;
        for (int i = 0; i < 29; i++) {
            attemptsO++;
            remainingO--;
            if (attemptsO >= 15 || remainingO <= -4) {
                break;
            }
        }
        ready = attemptsO >= remainingO;
        int attemptsP = 0;
        int remainingP = 3;
        for (int i = 0; i < 29; i++) {
            attemptsP++;
            remainingP--;
            if (attemptsP >= 15 || remainingP <= -4) {
                break;
            }
        }
        // This last assignment leaves ready true, from 7 >= -4.
        ready = attemptsP >= remainingP;
    }

    /**
     * Returns 0 on a new instance until setImageRes has been called.
     */
    public int getImageRes() {
        return imageRes;
    }

    /**
     * Reads the flag stored by setEnabled; false on a new instance.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * Replaces the flag and changes nothing else, so level and ready keep their constructed
     * values.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
