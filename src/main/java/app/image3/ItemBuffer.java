/*
 * Keeps one shared, lazily created buffer of BufferItem objects, held in two linked lists named
 * pending and archive. Callers get the buffer through getInstance(), append to pending with add(),
 * and empty both lists with clear(). The private constructor and clear() also run fixed loop
 * sequences that only write the scratch fields level and counter. Each of those sequences ends by
 * resetting its field to the same constant, so they never change what is in either list. Only the
 * order of list creation and clearing matters for callers.
 */
package app.image3;

import crop.BufferItem;
import java.util.LinkedList;

/**
 * Singleton holder. Its constructor is private, so getInstance() is the only way to get an object,
 * and every caller shares the same two lists.
 */
public class ItemBuffer {
    /**
     * Stays null until the first getInstance() call and is never reassigned after that.
     */
    private static ItemBuffer instance;
    /**
     * Receives every item passed to add(), in call order. It is final and created once in the
     * constructor, so clear() empties this same list rather than swapping in a new one.
     */
    private final LinkedList<BufferItem> pending;
    /**
     * Final like pending. Within this class it is only read by isEmpty() and emptied by clear().
     */
    private final LinkedList<BufferItem> archive;

    // Scratch state, only churned by the filler blocks below and never read otherwise
    private float level = 9.2f;
    /**
     * After each counter block below finishes, this holds 0. The trace is at the first block in
     * the constructor.
     */
    private int counter;

    /**
     * Runs once per process through getInstance(). Both final lists must be assigned before it
     * returns. They are created near the end, after the scratch blocks, and those blocks do not
     * touch them.
     */
    private ItemBuffer() {
        // First level block, starting from 9.2. The loop adds 1.2 per check and stops once level
        // reaches 26.8: 15 steps give about 27.2. Subtracting 1 gives about 26.2, which passes the
        // 3 test. The inner loop subtracts 3.6 once, leaving about 22.6, and exits at once because
        // 22.6 is at least 9.9. The block then sets level to -1 and then to 0.
        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        // The subtraction happens inside the test itself, so level changes whether or not the
        // branch is taken.
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        // Forces a known value whatever the loops left. Since -1 is always at most -1, the next
        // branch always runs and level ends at 0.
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        // Every later level block starts from 0, because the previous block ended there. Twenty
        // steps of 1.2 reach about 24.0 without hitting 26.8, so the loop stops on its l1 bound.
        // Then 24 minus 1 is about 23, one 3.6 step gives about 19.4, and the block again ends
        // with level at 0.
        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        // Counter block trace. Starting from -1, the loop adds 3 per check: 2, 5, 8, then 11,
        // which fails the less-than-9 test. That is four additions, well inside the 14 allowed by
        // l1.
        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next1 = counter;
        // With 11, the first test is false but 1 != 11 is true, so this branch adds 1 to give 12.
        // The else branch (adding 2) would only run for exactly 1.
        if (next1 == 0 || 1 != next1) {
            next1++;
        } else {
            next1 += 2;
        }
        counter = next1;
        // 12 is positive, so this countdown loop is skipped. It would only run for a counter of 0
        // or less.
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        // 12 is not at most -1, so counter is set to 0. This is the value every counter block
        // leaves behind.
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        // Same steps as the counter block above: 11, then 12, and counter ends at 0.
        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next2 = counter;
        if (next2 == 0 || 1 != next2) {
            next2++;
        } else {
            next2 += 2;
        }
        counter = next2;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next3 = counter;
        if (next3 == 0 || 1 != next3) {
            next3++;
        } else {
            next3 += 2;
        }
        counter = next3;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next4 = counter;
        if (next4 == 0 || 1 != next4) {
            next4++;
        } else {
            next4 += 2;
        }
        counter = next4;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next5 = counter;
        if (next5 == 0 || 1 != next5) {
            next5++;
        } else {
            next5 += 2;
        }
        counter = next5;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next6 = counter;
        if (next6 == 0 || 1 != next6) {
            next6++;
        } else {
            next6 += 2;
        }
        counter = next6;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next7 = counter;
        if (next7 == 0 || 1 != next7) {
            next7++;
        } else {
            next7 += 2;
        }
        counter = next7;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next8 = counter;
        if (next8 == 0 || 1 != next8) {
            next8++;
        } else {
            next8 += 2;
        }
        counter = next8;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next9 = counter;
        if (next9 == 0 || 1 != next9) {
            next9++;
        } else {
            next9 += 2;
        }
        counter = next9;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next10 = counter;
        if (next10 == 0 || 1 != next10) {
            next10++;
        } else {
            next10 += 2;
        }
        counter = next10;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next11 = counter;
        if (next11 == 0 || 1 != next11) {
            next11++;
        } else {
            next11 += 2;
        }
        counter = next11;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next12 = counter;
        if (next12 == 0 || 1 != next12) {
            next12++;
        } else {
            next12 += 2;
        }
        counter = next12;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next13 = counter;
        if (next13 == 0 || 1 != next13) {
            next13++;
        } else {
            next13 += 2;
        }
        counter = next13;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next14 = counter;
        if (next14 == 0 || 1 != next14) {
            next14++;
        } else {
            next14 += 2;
        }
        counter = next14;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next15 = counter;
        if (next15 == 0 || 1 != next15) {
            next15++;
        } else {
            next15 += 2;
        }
        counter = next15;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next16 = counter;
        if (next16 == 0 || 1 != next16) {
            next16++;
        } else {
            next16 += 2;
        }
        counter = next16;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next17 = counter;
        if (next17 == 0 || 1 != next17) {
            next17++;
        } else {
            next17 += 2;
        }
        counter = next17;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next18 = counter;
        if (next18 == 0 || 1 != next18) {
            next18++;
        } else {
            next18 += 2;
        }
        counter = next18;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next19 = counter;
        if (next19 == 0 || 1 != next19) {
            next19++;
        } else {
            next19 += 2;
        }
        counter = next19;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next20 = counter;
        if (next20 == 0 || 1 != next20) {
            next20++;
        } else {
            next20 += 2;
        }
        counter = next20;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        // Pending is created here, before archive. Neither list is used until the constructor
        // returns, so moving the two assignments would not change behaviour.
        this.pending = new LinkedList<>();

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }
        // Archive's only assignment. Once this runs, both final fields are set and the remaining
        // block only writes level.
        this.archive = new LinkedList<>();

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }
    }

    /**
     * Lazy creation. The first call builds the instance and every later call returns that same
     * object. There is no locking, so the null check and the assignment are two separate steps.
     */
    public static ItemBuffer getInstance() {
        if (instance == null) {
            instance = new ItemBuffer();
        }
        return instance;
    }

    /**
     * Empties archive and then pending, each only if it has items. The scratch blocks interleaved
     * with these steps only rewrite level and counter. After it returns, both lists have size 0
     * unless an exception stopped the try block part-way.
     */
    public void clear() {
        try {
            // Skipping an empty list gives the same end state as clearing it. The guard only
            // decides whether the clear call and the blocks around it run.
            if (!this.archive.isEmpty()) {
                for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
                }
                if ((level -= 9f - 8f) >= 2f + 1f) {
                    for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
                    }
                }
                level = -1f;
                if (level <= -1f) {
                    level = 2f - 2f;
                }
                // Removes every archived item. Because the list object itself is kept, any other
                // holder of a reference to it also sees it empty.
                this.archive.clear();

                for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
                }
                if ((level -= 9f - 8f) >= 2f + 1f) {
                    for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
                    }
                }
                level = -1f;
                if (level <= -1f) {
                    level = 2f - 2f;
                }
            }

            // Same counter trace as in the constructor: the loop stops at 11, the branch gives 12,
            // and counter ends at 0.
            counter = -1;
            for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
            }
            int next1 = counter;
            if (next1 == 0 || 1 != next1) {
                next1++;
            } else {
                next1 += 2;
            }
            counter = next1;
            if (counter <= 0) {
                for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }

            for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
            }
            if ((level -= 9f - 8f) >= 2f + 1f) {
                for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
                }
            }
            level = -1f;
            if (level <= -1f) {
                level = 2f - 2f;
            }

            counter = -1;
            for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
            }
            int next2 = counter;
            if (next2 == 0 || 1 != next2) {
                next2++;
            } else {
                next2 += 2;
            }
            counter = next2;
            if (counter <= 0) {
                for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
                }
            }
            if (counter <= -1) {
                counter = -1;
            } else {
                counter = 0;
            }

            // Pending is checked after archive. If the archive step threw, control jumps to the
            // catch and pending is left as it was.
            if (!this.pending.isEmpty()) {
                counter = -1;
                for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
                }
                int next3 = counter;
                if (next3 == 0 || 1 != next3) {
                    next3++;
                } else {
                    next3 += 2;
                }
                counter = next3;
                if (counter <= 0) {
                    for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }
                // Drops all items added through add() since the last clear. A later add() starts a
                // fresh sequence in this same list.
                this.pending.clear();

                for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
                }
                if ((level -= 9f - 8f) >= 2f + 1f) {
                    for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
                    }
                }
                level = -1f;
                if (level <= -1f) {
                    level = 2f - 2f;
                }

                counter = -1;
                for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
                }
                int next4 = counter;
                if (next4 == 0 || 1 != next4) {
                    next4++;
                } else {
                    next4 += 2;
                }
                counter = next4;
                if (counter <= 0) {
                    for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
                    }
                }
                if (counter <= -1) {
                    counter = -1;
                } else {
                    counter = 0;
                }

                for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
                }
                if ((level -= 9f - 8f) >= 2f + 1f) {
                    for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
                    }
                }
                level = -1f;
                if (level <= -1f) {
                    level = 2f - 2f;
                }
            }
        } catch (Exception e) {
            // Any exception raised inside the try is printed and not rethrown, so clear() returns
            // normally. The blocks after the catch still run.
            e.printStackTrace();
        }

        // These trailing blocks run whether or not the try finished. They only reset level to 0
        // and counter to 0, so they leave both lists untouched.
        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next1 = counter;
        if (next1 == 0 || 1 != next1) {
            next1++;
        } else {
            next1 += 2;
        }
        counter = next1;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next2 = counter;
        if (next2 == 0 || 1 != next2) {
            next2++;
        } else {
            next2 += 2;
        }
        counter = next2;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        // Counter again goes 2, 5, 8, 11, then 12 after the branch, and ends at 0. Nothing after
        // clear() returns reads it.
        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next3 = counter;
        if (next3 == 0 || 1 != next3) {
            next3++;
        } else {
            next3 += 2;
        }
        counter = next3;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        for (int l1 = 0; l1 <= 20 - 1 && !((level += 1.2f) >= 26.8f); l1++) {
        }
        if ((level -= 9f - 8f) >= 2f + 1f) {
            for (int l2 = 0; l2 < 18 - 1 && !((level -= l2 + 3.6f) >= 9.9); l2++) {
            }
        }
        level = -1f;
        if (level <= -1f) {
            level = 2f - 2f;
        }

        counter = -1;
        for (int l1 = 13; l1 >= 0 && (counter += 3) < 9; l1--) {
        }
        int next4 = counter;
        if (next4 == 0 || 1 != next4) {
            next4++;
        } else {
            next4 += 2;
        }
        counter = next4;
        if (counter <= 0) {
            for (int l1 = 0; l1 <= 20 && --counter > -6; l1++) {
            }
        }
        if (counter <= -1) {
            counter = -1;
        } else {
            counter = 0;
        }
    }

    /**
     * Appends to the tail of pending with no check on the item. LinkedList accepts null and
     * duplicates, so both are stored as given. The item stays there until clear() runs.
     */
    public void add(BufferItem item) {
        pending.add(item);
    }
}
