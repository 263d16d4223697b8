/*
 * Serializable record of diamond and luck-draw activity: four int counters, split into insert and
 * use, plus a type string and a long time. Every getter returns its field and every setter
 * overwrites it, with no validation, summing or link between fields.
 */
package com.melvozo.magic.imager.localmagic;

import java.io.Serializable;

public class DiamondsBean implements Serializable {

    /**
     * Counters start at 0 for a new instance; setters accept any int, including negatives.
     */
    private int insertLuckDrawNumber = 0;
    private int useLuckDrawNumber = 0;
    private int insertDiamondsNumber = 0;
    private int useDiamondsNumber = 0;

    /**
     * The type stays null and the time 0 until their setters run; no format or unit is checked
     * here.
     */
    private String useOrInsertDiamondsType;
    private long useOrInsertDiamondsTime;

    public int getInsertDiamondsNumber() {
        return insertDiamondsNumber;
    }

    public int getInsertLuckDrawNumber() {
        return insertLuckDrawNumber;
    }

    public int getUseDiamondsNumber() {
        return useDiamondsNumber;
    }

    public int getUseLuckDrawNumber() {
        return useLuckDrawNumber;
    }

    public long getUseOrInsertDiamondsTime() {
        return useOrInsertDiamondsTime;
    }

    public String getUseOrInsertDiamondsType() {
        return useOrInsertDiamondsType;
    }

    public void setInsertDiamondsNumber(int insertDiamondsNumber) {
        this.insertDiamondsNumber = insertDiamondsNumber;
    }

    public void setInsertLuckDrawNumber(int insertLuckDrawNumber) {
        this.insertLuckDrawNumber = insertLuckDrawNumber;
    }

    public void setUseDiamondsNumber(int useDiamondsNumber) {
        this.useDiamondsNumber = useDiamondsNumber;
    }

    public void setUseLuckDrawNumber(int useLuckDrawNumber) {
        this.useLuckDrawNumber = useLuckDrawNumber;
    }

    public void setUseOrInsertDiamondsTime(long useOrInsertDiamondsTime) {
        this.useOrInsertDiamondsTime = useOrInsertDiamondsTime;
    }

    public void setUseOrInsertDiamondsType(String useOrInsertDiamondsType) {
        this.useOrInsertDiamondsType = useOrInsertDiamondsType;
    }
}
