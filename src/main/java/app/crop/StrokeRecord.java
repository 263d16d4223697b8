/*
 * Hands the stroke's path, count and amount to BufferItem unchanged and adds one private double,
 * score, which the constructor sets through a fixed chain of rounds. No round reads an argument,
 * so every instance reaches the same score. Each round subtracts one, then runs the rising while
 * loop if score is at least 9 or the falling for loop otherwise, then folds the result to -1.0 or
 * 0.0 by its sign. From the start value the chain settles at 0.0 after the first round and stays
 * there.
 */
package app.crop;

import android.graphics.Path;

import crop.BufferItem;

/** A finished pen stroke (path, colour, width) as MagicImagerDrawView puts it into ItemBuffer. */
public class StrokeRecord extends BufferItem {
    /**
     * The constructor replaces this starting value at once. Every instance ends with the value the
     * constructor computes, which is 0.0.
     */
    private double score = 6.300000190734863d;

    // The arguments are held by BufferItem; the rest only does arithmetic on the score field.
    public StrokeRecord(Path path, int count, float amount) {
        // The superclass call must come first in a Java constructor; everything after it touches
        // only score, so the path, count and amount have no effect on the value computed below.
        super(path, count, amount);
        // This gives about 5.3, which is below 9, so the else branch below runs.
        this.score = 6.300000190734863d - 1.0d;
        if (this.score >= 9.0d) {
            // The while branch counts i up from 0 and adds i + 9.6f on each pass; 9.6f is a float
            // widened to double, so each step adds slightly more than 9.6.
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                // Entered at exactly 9, the first pass gives about 18.6, still under 19.9, and the
                // second adds about 10.6 for about 29.2, so from any entry of 9 or more the loop
                // stops by i = 1.
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            // The line score -= i + score leaves score at -i, because score cancels out. With i =
            // 3 it becomes about -3, which is at most -2, so the loop stops on its first pass.
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                // With i starting at 3, any entry value this constructor reaches leaves about -3
                // after one pass, so the loop never gets near its bound of 29.
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        // This doubles score and adds 3: -3 + (-3 + 3) gives -3. That is negative, so score
        // becomes 0.0.
        this.score = this.score + (this.score + 3.0d);
        // score + (score + 3) is 2 * score + 3, which is non-negative once score is at least -1.5:
        // an entry of -1 would give 1 and map to -1.0, while -3 gives -3 and maps to 0.0.
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            // Taken whenever the for loop has run: it stops at -2 or less, and doubling -2 and
            // adding 3 gives -1, which is still negative.
            this.score = 0.0d;
        }
        // From 0.0 this gives -1.0, which is below 9, so the else loop runs again. It computes -1
        // - (3 + -1) = -3 exactly and breaks at i = 3.
        this.score -= 1.0d;
        // The while branch needs a score of at least 9. Each block starts from about 5.3 or from
        // 0.0, so only the for loop runs.
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        // As above, -3 maps to 0.0, so every later block starts from 0.0 and repeats the cycle 0,
        // -1, -3, 0.
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        // Starting from the 0.0 that the fold leaves, each subtraction like this one gives exactly
        // -1.0.
        this.score -= 1.0d;
        // The fold before always outputs -1.0 or 0.0, so score here is at most -1.0, far under the
        // 9 this branch needs.
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            // From the second round on, every value is a small whole number stored exactly as a
            // double, so each round reproduces -1, -3, 0 bit for bit rather than drifting.
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        // Each round keeps the same order: subtract one, pick a loop by the 9 threshold, then fold
        // by sign; this subtraction opens the next round.
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        // Midway through the chain nothing has changed: score enters at 0.0, and the branch, the
        // break and the fold come out exactly as in the round above.
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        // This round is the same code as the earlier ones and starts from the same 0.0, so it ends
        // at 0.0 again.
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        this.score = this.score + (this.score + 3.0d);
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
        // The last subtraction of the chain, again giving -1.0, which the for loop below turns
        // into -3.
        this.score -= 1.0d;
        if (this.score >= 9.0d) {
            int i = 0;
            while (i < 16) {
                this.score += i + 9.6f;
                if (this.score >= 19.9d) {
                    break;
                }
                i++;
            }
        } else {
            for (int i = 3; i < 29; i++) {
                this.score -= i + this.score;
                if (this.score <= -2.0d) {
                    break;
                }
            }
        }
        // The operands are in a different order but the sum is the same: -3 + (3 + -3) = -3. The
        // final score is therefore 0.0.
        this.score = this.score + (3.0d + this.score);
        // This fold is the constructor's final write to score, and -3 sends it to the else branch.
        if (this.score >= 0.0d) {
            this.score = -1.0d;
        } else {
            this.score = 0.0d;
        }
    }
}
