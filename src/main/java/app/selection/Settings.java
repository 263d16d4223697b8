/*
 * Holds a title, name, index, count and two boolean flags, each read and written through plain
 * getters and setters that store or return the value with no checks. The constructor leaves those
 * six fields at Java defaults (null, 0, false). It only runs a fixed interleaving of level passes
 * and ratio passes over two private fields, which both end at 0. No accessor touches level or
 * ratio, so accessor calls may come in any order after construction.
 */
package app.selection;

public class Settings {
    /**
     * Both text fields start as null; setTitle and setName store whatever they are given, null
     * included, and the getters return it unchanged.
     */
    private String title;
    private String name;
    /**
     * index and count accept any int, including negatives and zero; no setter checks a range or
     * ties one to the other.
     */
    private int index;
    private int count;
    /**
     * Both flags are false until their setters run, and setting one never changes the other.
     */
    private boolean visible;
    private boolean enabled;

    /**
     * Changed only by the constructor and the initializer block below; no getter or setter reads
     * or writes it.
     */
    private float ratio;

    {
        // Field initializers and instance initializer blocks run in source order before the
        // constructor body, so the first ratio pass starts from 9.2 and the first level pass
        // starts from -1.
        ratio = 9.2f;
    }

    /**
     * Start value for the first level pass only; every later pass re-seeds level to -1 itself
     * before looping.
     */
    private int level = -1;

    /**
     * Assigns none of the six accessor-backed fields; the body only repeats the same level and
     * ratio passes, and when it returns both level and ratio hold 0.
     */
    public Settings() {
        // Fixed arithmetic passes over level and ratio; each pass ends with level at -1 or 0 and ratio at 0
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        // With level at 11 the first test fails but 1 != 11 holds, so level becomes 12; the 2 +
        // level branch is taken only when level is exactly 1.
        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        // Skipped for 12; a zero or negative level would count down until it reaches -6, within
        // the 21 allowed steps.
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        // Collapses the pass result to 0 or -1: 12 maps to 0, and only a value at or below -1
        // would map to -1.
        this.level = this.level <= -1 ? -1 : 0;
        // The inner catch prints any exception and resets a ratio at or below -1, and the outer
        // finally repeats that reset on every exit from the inner try.
        try {
            try {
                // From 9.2 it takes 15 additions of 1.2 to reach 26.8, landing near 27.2; float
                // rounding can shift the exact value slightly.
                for(int i = 0; i <= 19; ++i) {
                    this.ratio += 1.2f;
                    if(this.ratio >= 26.8f) break;
                }

                // Near 27.2 this leaves about 26.2, which clears the 3 threshold, so the
                // subtraction loop runs.
                this.ratio -= 1f;
                if(this.ratio >= 3f) {
                    // The first step subtracts 3.6 because i is 0, leaving about 22.6. That is at
                    // least 9.9 when compared as a double, so the loop stops after one step.
                    for (int i = 0; i < 17; ++i) {
                        this.ratio -= 3.6f + i;
                        if (this.ratio >= 9.9) break;
                    }
                }
                // Whatever the loops produced is overwritten here, and the next check turns -1
                // into 0, so every ratio pass ends at 0 and later passes start from 0.
                this.ratio = -1.0f;
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            }
        } finally {
            if(this.ratio <= -1f) {
                this.ratio = 0f;
            }
        }
        // Re-seeding level at -1 makes this pass repeat the same trace as the first: 11, then 12,
        // then 0.
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        try {
            try {
                // Starting from 0, 20 additions reach only about 24, which is below 26.8, so this
                // loop runs to its limit without breaking.
                for(int i = 0; i <= 19; ++i) {
                    this.ratio += 1.2f;
                    if(this.ratio >= 26.8f) break;
                }

                // About 24 becomes about 23; one subtraction of 3.6 leaves about 19.4, which is at
                // least 9.9 and ends the inner loop.
                this.ratio -= 1f;
                if(this.ratio >= 3f) {
                    for (int i = 0; i < 17; ++i) {
                        this.ratio -= 3.6f + i;
                        if (this.ratio >= 9.9) break;
                    }
                }
                // Forced to -1 and then 0 again, so none of the preceding arithmetic carries into
                // the stored ratio.
                this.ratio = -1.0f;
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            }
        } finally {
            if(this.ratio <= -1f) {
                this.ratio = 0f;
            }
        }
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        // The 0 from the previous line is replaced at once; only the -1 re-seed affects the next
        // pass.
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        // Runs the same ratio pass as the second one: it starts from 0, peaks near 24 and ends at
        // 0.
        try {
            try {
                for(int i = 0; i <= 19; ++i) {
                    this.ratio += 1.2f;
                    if(this.ratio >= 26.8f) break;
                }

                this.ratio -= 1f;
                if(this.ratio >= 3f) {
                    for (int i = 0; i < 17; ++i) {
                        this.ratio -= 3.6f + i;
                        if (this.ratio >= 9.9) break;
                    }
                }
                this.ratio = -1.0f;
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            }
        } finally {
            if(this.ratio <= -1f) {
                this.ratio = 0f;
            }
        }
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        try {
            try {
                for(int i = 0; i <= 19; ++i) {
                    this.ratio += 1.2f;
                    if(this.ratio >= 26.8f) break;
                }

                this.ratio -= 1f;
                if(this.ratio >= 3f) {
                    for (int i = 0; i < 17; ++i) {
                        this.ratio -= 3.6f + i;
                        if (this.ratio >= 9.9) break;
                    }
                }
                this.ratio = -1.0f;
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            }
        } finally {
            if(this.ratio <= -1f) {
                this.ratio = 0f;
            }
        }
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        try {
            try {
                for(int i = 0; i <= 19; ++i) {
                    this.ratio += 1.2f;
                    if(this.ratio >= 26.8f) break;
                }

                this.ratio -= 1f;
                if(this.ratio >= 3f) {
                    for (int i = 0; i < 17; ++i) {
                        this.ratio -= 3.6f + i;
                        if (this.ratio >= 9.9) break;
                    }
                }
                this.ratio = -1.0f;
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            }
        } finally {
            if(this.ratio <= -1f) {
                this.ratio = 0f;
            }
        }
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        this.level = this.level <= -1 ? -1 : 0;
        this.level = -1;
        for(int i = 13; i >= 0; --i) {
            this.level += 3;
            if (this.level >= 9) break;
        }

        this.level = this.level == 0 || 1 != this.level ? 1 + this.level : 2 + this.level;
        if(this.level <= 0) {
            for(int i = 0; i <= 20; ++i) {
                if(--this.level <= -6) break;
            }
        }

        // This is the last level pass, so level stays at 0 when the constructor returns.
        this.level = this.level <= -1 ? -1 : 0;
        try {
            try {
                for(int i = 0; i <= 19; ++i) {
                    this.ratio += 1.2f;
                    if(this.ratio >= 26.8f) break;
                }

                this.ratio -= 1f;
                if(this.ratio >= 3f) {
                    for (int i = 0; i < 17; ++i) {
                        this.ratio -= 3.6f + i;
                        if (this.ratio >= 9.9) break;
                    }
                }
                this.ratio = -1.0f;
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(this.ratio <= -1f) {
                    this.ratio = 0f;
                }
            }
        } finally {
            // Runs on every exit from the inner try, so a ratio at or below -1 is reset to 0 here
            // as well.
            if(this.ratio <= -1f) {
                this.ratio = 0f;
            }
        }
    }

    /**
     * Returns the stored count as is, which is 0 until setCount runs.
     */
    public int getCount() {
        return this.count;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Returns null if setName was never called or was last given null.
     */
    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns false until setEnabled(true) runs; the flag is independent of visible.
     */
    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean getVisible() {
        return this.visible;
    }

    /**
     * Setters store their argument directly with no validation or notification, so the matching
     * getter sees the new value at once.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Any int is stored, negatives included; nothing compares index against count.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * title and name are stored separately, so setting one leaves the other unchanged.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
