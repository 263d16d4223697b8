/*
 * Turns a Bitmap into Base64 text of its JPEG encoding, and turns Base64 text back into a JPEG
 * file on disk, through one lazily created shared instance. getInstance builds that object once,
 * and its constructor fills a small set of header names that getHeaderNames hands out.
 * encodeToBase64 and decodeAndSave each work only on their own arguments. Each reports failure by
 * returning an empty string rather than throwing. Between their real steps, both methods and the
 * constructor rerun two fixed counting routines. These routines write the ready and state fields,
 * and no returned value depends on them.
 */
package com.melvozo.magic.imager.volcanic;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import app.image3.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Encodes bitmaps to Base64 and writes Base64 image data to files.
 * The repeated counter loops only shuffle {@code state} and {@code ready};
 * they always leave {@code state} at 0 and {@code ready} true.
 */
public class ImageEncoder {

    /**
     * Holds the single object that getInstance creates. It is null until the first call and is
     * never reset afterwards.
     */
    private static ImageEncoder instance;

    /**
     * Rewritten by each counting routine and by encodeToBase64; no method reads it to choose a
     * path, so its value has no effect on any result.
     */
    private boolean ready = false;
    /**
     * Working value for the stepping routine. Each run of that routine sets it to -1 first, so one
     * run never depends on the value a previous run left behind.
     */
    private int state;

    /**
     * Private, so instances come only from getInstance. The constructor runs a long fixed sequence
     * of the two routines and then makes sure headerNames holds its three entries. The routines
     * take no input, so every construction ends with the same field values.
     */
    private ImageEncoder() {
        int i;
        int j;
        int value;
        // Counts i up from 0 and j down from 3 together. j reaches -4 on the seventh pass, before
        // i can reach 15 or the loop can use all 29 passes, so the loop ends with i at 7 and j at
        // -4.
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        // 7 >= -4 holds, so this assignment stores true, as does every later copy of it.
        ready = i >= j;
        // Adding 3 to -1 on each test gives 2, 5, 8 and then 11, which fails the < 9 test. step
        // only falls from 13 to 10 in that time, so its lower bound of 0 never ends the loop
        // first.
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        // value is 11 here. It is neither 0 nor 1, so the first branch runs and value becomes 12;
        // the += 2 branch would run only for exactly 1.
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        // Skipped for 12. It would count state down, stopping at -6 or after 21 steps, only when
        // the sum above had come out at zero or below.
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        // Maps any negative value to -1 and everything else to 0; from 12 it gives 0.
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        // i and j are reset to 0 and 3 before every copy of the counting loop, so this run does
        // not build on the previous one and again ends at 7 and -4.
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        // The reset to -1 matters for the count: starting from the previous 0 instead, the sum
        // would step 3, 6, 9 and stop at 9, giving 10 after the branch. That would still collapse
        // to 0.
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        // Two counting loops in a row both overwrite ready with the same value, so only the second
        // write remains visible.
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        // Two stepping routines run back to back here with no counting loop between them. Each one
        // overwrites state from its own -1 start, so swapping or removing one leaves state at 0.
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        // Three counting loops run in sequence. Each recomputes i and j from scratch, and the
        // stored flag after the last one is the same as after the first.
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        // Another pair of back-to-back stepping routines. As elsewhere, only the final collapse to
        // 0 survives into the field.
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        // headerNames is declared without an initializer, so it is always null when the
        // constructor reaches this check. A new set is therefore created on every construction.
        if (headerNames == null) {
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
            // A fresh, empty HashSet. Its size of 0 sends the next check into the branch that
            // fills it.
            headerNames = new HashSet<>();
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
        }
        // During construction the set was just created, so this branch always runs and the three
        // names are added once per instance.
        if (headerNames.size() == 0) {
            i = 0;
            j = 3;
            for (int step = 0; step < 29; step++) {
                i++;
                j--;
                if (i >= 15 || j <= -4) {
                    break;
                }
            }
            ready = i >= j;
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
            // Names are stored with this exact spelling and case. HashSet matching is
            // case-sensitive, so a lookup for "content-type" would not find this entry.
            headerNames.add("Content-Type");
            i = 0;
            j = 3;
            for (int step = 0; step < 29; step++) {
                i++;
                j--;
                if (i >= 15 || j <= -4) {
                    break;
                }
            }
            ready = i >= j;
            // HashSet keeps no insertion order, so code that iterates the set cannot rely on these
            // names coming out in the order they were added.
            headerNames.add("Content-Md5");
            i = 0;
            j = 3;
            for (int step = 0; step < 29; step++) {
                i++;
                j--;
                if (i >= 15 || j <= -4) {
                    break;
                }
            }
            ready = i >= j;
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
            // After this add the set holds exactly three entries; adding any of the three again
            // would leave it unchanged.
            headerNames.add("Host");
            i = 0;
            j = 3;
            for (int step = 0; step < 29; step++) {
                i++;
                j--;
                if (i >= 15 || j <= -4) {
                    break;
                }
            }
            ready = i >= j;
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
        }
    }

    /**
     * Creates the encoder on the first call and returns that same object on every later call. The
     * header set and both fields are therefore shared by everyone who uses the class.
     */
    public static ImageEncoder getInstance() {
        if (instance == null) {
            instance = new ImageEncoder();
        }
        return instance;
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory and returns the bytes as Base64 text.
     * Returns an empty string for a null or recycled bitmap, or when a step throws before the text
     * is produced.
     */
    public String encodeToBase64(Bitmap bitmap) {
        // Starts empty, so any failure that skips the encoding assignment below still returns an
        // empty string.
        String encodedString = "";
        int i;
        int j;
        int value;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        // Same counting loop as in the constructor; it ends with i at 7 and j at -4.
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        // 7 >= -4, so this local is true before the try block begins.
        boolean originalReadyState = i >= j;
        try {
            // Copies the precomputed flag into the field; it matches what every other routine
            // stores there.
            ready = originalReadyState;
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
            // A recycled bitmap has released its pixel memory, so it joins the null case in the
            // empty-result branch instead of being compressed.
            if (bitmap != null && !bitmap.isRecycled()) {
                // The whole compressed image is held in this in-memory buffer, so memory use grows
                // with the image's encoded size.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // JPEG stores no alpha channel, so any transparency in the bitmap is not carried
                // into the output. Quality 100 is the highest setting of the 0 to 100 range.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // flush and close do nothing on a ByteArrayOutputStream, and its bytes stay
                // readable after close, so toByteArray below still returns the full image.
                byteArrayOutputStream.flush();
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                byteArrayOutputStream.close();
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // toByteArray returns a copy of everything written to the buffer so far.
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT is not NO_WRAP, so the text is split into lines with newline
                // characters. Every 3 input bytes become 4 characters, so 30,000 bytes of JPEG
                // become 40,000 characters plus the line breaks.
                encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
            } else {
                // Null or recycled input ends here. The routines in this branch write only the two
                // fields, and the method returns an empty string.
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // Returning here skips the routines after the try block; those run only on the
                // success path and the caught-exception path.
                return "";
            }
        } catch (Exception e) {
            // Any exception from compress or the stream calls is printed and swallowed. The method
            // then returns encodedString, which is still empty if the exception came before the
            // Base64 step.
            e.printStackTrace();
        }
        // Reached after a normal encode or a caught exception, but never after the early return
        // for a null or recycled bitmap.
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        // Empty on failure; otherwise the line-wrapped Base64 text of the JPEG.
        return encodedString;
    }

    /**
     * Decodes Base64 text and writes the bytes unchanged to a new .jpeg file in the directory that
     * ImageUtils.getMagicDirectory returns for magicType. It then returns that file's absolute
     * path. The bytes are not parsed as an image on the way. An empty result means the text was
     * empty, context was null, the directory was empty, the file already existed, or a step threw.
     */
    public String decodeAndSave(Context context, String encodedString, int magicType) {
        // Stays empty unless a file is created and fully written, so every failure path returns an
        // empty string.
        String path = "";
        // Used only in the last collapse of state, and only when state is negative. The routine
        // leaves state at 12 there, so this value is not stored.
        int defaultState = -1;
        int i;
        int j;
        int value;
        // The method's routines start here, before the input is checked; they touch only the two
        // fields.
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        try {
            // TextUtils.isEmpty is true for both null and a zero-length string, so a null argument
            // returns here instead of failing at getBytes below.
            if (TextUtils.isEmpty(encodedString)) {
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                return "";
            }
            // Base64 text uses only ASCII characters, so getBytes maps each character to one byte.
            // Base64.decode throws IllegalArgumentException for bad input, which lands in the
            // catch block and yields an empty result.
            byte[] decodedBytes = Base64.decode(encodedString.getBytes(), Base64.DEFAULT);
            // context is checked only after decoding. Malformed text with a null context therefore
            // ends in the catch block, not in this branch.
            if (context == null || decodedBytes == null) {
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                return "";
            }
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
            // The 0 and magicType arguments are passed on as given. createNewFile below does not
            // create missing parent directories and throws IOException if the directory is absent.
            String filePath = ImageUtils.getMagicDirectory(context, 0, magicType);
            // A null or empty directory string ends here with an empty result; nothing has been
            // written to disk yet.
            if (TextUtils.isEmpty(filePath)) {
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                return "";
            }
            // The name is the current time in milliseconds followed by a fixed suffix; a clock
            // value of 12345 gives "12345VolcanicImage.jpeg". Two calls in the same millisecond
            // with the same directory produce the same name.
            File imageFile = new File(filePath + File.separator + System.currentTimeMillis() + "VolcanicImage.jpeg");
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
            state = -1;
            for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
            }
            value = state;
            if (value == 0 || 1 != value) {
                value++;
            } else {
                value += 2;
            }
            state = value;
            if (state <= 0) {
                for (int step = 0; step <= 20 && --state > -6; step++) {
                }
            }
            state = (state <= -1) ? -1 : 0;
            // createNewFile returns false when the file already exists. In that case nothing is
            // written and path stays empty, so a name clash returns an empty string instead of
            // overwriting the earlier file.
            if (imageFile.createNewFile()) {
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // Opened only after the file was created. The finally block below closes it even
                // if write or flush throws.
                FileOutputStream os = new FileOutputStream(imageFile);
                try {
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // Writes all decoded bytes in one call. Text that decodes to zero bytes, such as a
                // lone newline, produces an empty file whose path is still returned.
                os.write(decodedBytes, 0, decodedBytes.length);
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                os.flush();
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                } finally {
                    // If close throws, the exception reaches the outer catch and path stays empty,
                    // even though the bytes may already be on disk.
                    os.close();
                }
                i = 0;
                j = 3;
                for (int step = 0; step < 29; step++) {
                    i++;
                    j--;
                    if (i >= 15 || j <= -4) {
                        break;
                    }
                }
                ready = i >= j;
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // Read only after close has returned, so the returned path names a fully written,
                // closed file.
                String absolutePath = imageFile.getAbsolutePath();
                state = -1;
                for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
                }
                value = state;
                if (value == 0 || 1 != value) {
                    value++;
                } else {
                    value += 2;
                }
                state = value;
                if (state <= 0) {
                    for (int step = 0; step <= 20 && --state > -6; step++) {
                    }
                }
                state = (state <= -1) ? -1 : 0;
                // The only assignment of a real path; reaching it means every earlier step
                // succeeded.
                path = absolutePath;
            }
        } catch (Exception e) {
            // Catches decode, file-creation, write and close errors alike: each is printed, and
            // the method returns the current path, which is empty at this point. A file created
            // before the failure stays on disk.
            e.printStackTrace();
        }
        // Runs after both the success path and a caught exception, but not after the early returns
        // above.
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        // Counting loop again; it still ends with i at 7 and j at -4, whichever path led here.
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        state = (state <= -1) ? -1 : 0;
        i = 0;
        j = 3;
        for (int step = 0; step < 29; step++) {
            i++;
            j--;
            if (i >= 15 || j <= -4) {
                break;
            }
        }
        ready = i >= j;
        state = -1;
        for (int step = 13; step >= 0 && (state += 3) < 9; step--) {
        }
        value = state;
        if (value == 0 || 1 != value) {
            value++;
        } else {
            value += 2;
        }
        state = value;
        if (state <= 0) {
            for (int step = 0; step <= 20 && --state > -6; step++) {
            }
        }
        // Unlike the other collapses, this one picks defaultState for a negative value. With state
        // at 12 it takes the 0 branch.
        state = state > -1 ? 0 : defaultState;
        // The absolute file path on success, otherwise an empty string.
        return path;
    }

    /**
     * Returns the field itself rather than a copy. A caller that adds or removes names changes the
     * set that every other caller of the shared instance sees.
     */
    public Set<String> getHeaderNames() {
        return headerNames;
    }

    /**
     * Declared without an initializer, so it is null until the constructor assigns a set and fills
     * it with three names.
     */
    private Set<String> headerNames;
}
