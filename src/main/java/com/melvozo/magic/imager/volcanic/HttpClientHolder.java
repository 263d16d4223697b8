/*
 * Builds one OkHttpClient with a 13-second connect timeout and a 19-second read timeout, and hands
 * it out through a single holder kept in static state. Callers first call getInstance(), which
 * creates the holder under the class lock on first use, and then call getClient() to reach the
 * client that the private constructor built. The holder and its client stay in the static field
 * for the rest of the run, so every caller shares one client and its connection pool. The
 * constructor also runs many short blocks on the two filler fields. As traced below, each block
 * returns its field to a fixed value, and none of them affects the client.
 */
package com.melvozo.magic.imager.volcanic;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Keeps at most one holder in a static field. The constructor is private, so getInstance() is the
 * only way to create a holder, and each holder builds its client exactly once.
 */
public class HttpClientHolder {

    /**
     * Assigned by getInstance() on its first call and never cleared. It is read and written only
     * inside that synchronized method, so the class lock guards every access to it.
     */
    private static HttpClientHolder instance;
    // Filler state: changed throughout the constructor but never read.
    private float fillerFloat = 9.2F;
    private double fillerDouble = 6.300000190734863;

    private OkHttpClient client;

    private HttpClientHolder() {
        try {
            try {
                // Starting from 9.2F, fifteen additions of 1.2F bring the value to about 27.2F,
                // which meets the 26.8F bound and ends the loop early. In every later block the
                // value starts at 0.0F, so all twenty passes run and it ends near 24.0F without
                // reaching the bound.
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                // Subtracting 1 leaves about 26.2F here, which is at least 3.0F, so the inner loop
                // runs. Its first pass, with i = 0, subtracts 3.6F to give about 22.6F, already at
                // least 9.9, so it breaks after one pass.
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                // Float addition and subtraction raise no exception in Java, so control reaches
                // this assignment, which replaces whatever the loops produced with -1.0F.
                fillerFloat = -1.0F;
            } catch (Exception e) {
                // printStackTrace writes to standard error, and the constructor then carries on
                // with the finally clause and the following blocks.
                e.printStackTrace();
            }
        } finally {
            // The finally clause runs after the inner try however it ends. The value here is
            // -1.0F, so it is reset to 0.0F, and that is the value each later float block starts
            // from.
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // Subtracting 1 from 6.300000190734863 gives about 5.3, below 9.0, so the else branch
        // runs. In later blocks the value is 0.0, the decrement gives -1.0, and the else branch is
        // again the one taken.
        if ((fillerDouble -= 1.0) >= 9.0) {
            // Entered only when the decremented value is at least 9.0. Each pass adds i plus 9.6F,
            // widened to double, and stops once the running value reaches 19.9.
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            // Each pass sets the value to value minus (value plus i), which is -i up to rounding.
            // The first pass, with i = 3, therefore gives about -3.0, which is already at most -2,
            // so the loop stops after one pass whatever the starting value.
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        // x += x + 3 doubles the value and adds 3. For -3.0 that gives -6.0 + 3.0 = -3.0.
        fillerDouble += fillerDouble + 3.0;

        // The value is about -3.0, below zero, so the else branch stores 0.0. A value of zero or
        // more would store -1.0 instead.
        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // The same steps as the first float block, but starting from 0.0F. Twenty additions reach
        // about 24.0F, subtracting 1 gives about 23.0F, and one inner pass gives about 19.4F. The
        // value is then set to -1.0F, and the finally clause restores 0.0F.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // The nested try runs the inner steps, and the outer finally runs afterwards even if the
        // inner try had thrown. The block therefore always ends at 0.0F whatever the loops
        // compute.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // From 0.0, the decrement gives -1.0 and the else loop gives -3.0. Doubling and adding 3
        // gives -3.0, and the last branch stores 0.0, so this block maps 0.0 back to 0.0.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // This float block follows a double block, but the two fields share nothing. Only
        // fillerFloat changes here, and it ends at 0.0F as before.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // In this block the first branch would need the decremented value to be at least 9.0,
        // which needs the field to be at least 10.0 on entry. The field holds 0.0 on entry, so the
        // else loop runs.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // Both loops in these blocks have fixed upper bounds of twenty and seventeen passes, so
        // each block finishes in a bounded number of steps even if the starting values change.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // If the starting value of fillerDouble changes, the trace still lands here. The else
        // loop's first pass gives about -3.0 for any start below 9.0, so the block still ends at
        // 0.0.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // In the first branch the added term is i + 9.6F, a float sum that is widened to double
        // before it is added. Any rounding therefore comes from float precision.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // The last comparison uses >= 0.0, so a value of exactly zero after doubling would store
        // -1.0. The traced value is -3.0, so the stored value is 0.0.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // The inner loop's bound of 9.9 is a double literal, so the float on the left is widened
        // to double for that comparison. The outer loop's 26.8F comparison stays in float.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // This is another double block with the same effect. 0.0 goes to -1.0, then to -3.0, stays
        // -3.0 after doubling plus 3, and is stored as 0.0.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // This block and the two after it run back to back with the same 0.0F starting value. Each
        // one independently goes up to about 24.0F, down to about 19.4F, then to -1.0F, and ends
        // at 0.0F.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // In the inner loop each pass subtracts i plus 3.6F, so the amount removed grows with i.
        // Here the first pass already meets the 9.9 bound, so only 3.6F is taken off.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // The field still holds 0.0 entering this block, so the same four steps apply: decrement,
        // one else-loop pass, doubling plus 3, and the sign test that stores 0.0.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // The else-loop counter starts at 3, not 0. Because of that, the first pass already moves
        // the value to about -3.0, below the -2 exit bound.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // Once this block ends, fillerDouble is 0.0 again, which is the state the next double
        // block expects for the same trace.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // This is the last double block before the client check. It also leaves fillerDouble at
        // 0.0.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // client has no initializer, and nothing earlier in the constructor assigns it. On this
        // path it is null here, so execution goes on to build the client.
        if (client != null) {
            return;
        }

        // This double block sits between the null check and the builder. It changes only
        // fillerDouble, from 0.0 back to 0.0, and does not touch client.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        fillerDouble += fillerDouble + 3.0;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }

        // 13_000 milliseconds is 13 seconds allowed to open a connection. 19_000 milliseconds is
        // 19 seconds allowed to wait for data while reading a response. The write and call
        // timeouts keep the builder's defaults. build() returns the configured client, and this
        // assignment is the only write to the field.
        client = new OkHttpClient.Builder()
                .connectTimeout(13_000, TimeUnit.MILLISECONDS)
                .readTimeout(19_000, TimeUnit.MILLISECONDS)
                .build();
        // Construction goes on after the client is built. This and the following blocks change
        // only the filler fields and leave client as assigned above.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
        // From 0.0, the decrement gives -1.0, which is below 9.0. The else loop's first pass
        // therefore gives -3.0 and exits.
        if ((fillerDouble -= 1.0) >= 9.0) {
            for (int i = 0; i < 16; i++)
                if ((fillerDouble += i + 9.6F) >= 19.9) break;
        } else {
            for (int i = 3; i < 29; i++) if ((fillerDouble -= fillerDouble + (double) i) <= -2) break;
        }
        // The operands are written as 3.0 + fillerDouble, but double addition gives the same
        // result in either order. -3.0 + (3.0 + -3.0) is still -3.0, so the next branch stores
        // 0.0.
        fillerDouble += 3.0 + fillerDouble;

        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        // This is the last step of construction. It leaves fillerFloat at 0.0F, so the holder
        // returns with its client set and both filler fields at zero.
        try {
            try {
                for (int i = 0; i < 20; i++)
                    if ((fillerFloat += 1.2F) >= 26.8F) break;
                if ((fillerFloat -= 1.0F) >= 3.0F) for (int i = 0; i < 17; i++)
                    if ((fillerFloat -= i + 3.6F) >= 9.9) break;
                fillerFloat = -1.0F;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (fillerFloat <= -1.0F) {
                fillerFloat = 0.0F;
            }
        }
    }

    /**
     * Builds the holder on the first call, while instance is null, and returns the stored holder
     * on later calls. The method is synchronized, so concurrent first calls share one holder and
     * client.
     */
    public static synchronized HttpClientHolder getInstance() {
        // The null check and the assignment sit inside one synchronized call. A second thread
        // waiting on the lock therefore finds the stored holder and skips construction.
        if (instance == null) {
            instance = new HttpClientHolder();
        }
        return instance;
    }

    /**
     * Not synchronized. It reads the field assigned once in the constructor. A thread that
     * obtained the holder through getInstance() gets the client built there, and every call
     * returns that same client.
     */
    public OkHttpClient getClient() {
        return client;
    }

}
