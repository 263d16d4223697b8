/*
 * Holds the counters, query type and DiamondsBean list for one diamond and lucky-draw record as a
 * serializable value object. Five int counters and the list have getters and setters that store
 * and return values without checks. The flag and magicUserSetNumbers have no accessors. The
 * constructor zeroes the counters, then repeats two fixed loop patterns many times. It leaves
 * every int field at 0, the list null and the flag true.
 */
package com.melvozo.magic.imager.db;

import com.melvozo.magic.imager.localmagic.DiamondsBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping members can stop earlier serialized instances from being read back.
 */
public class DiamondBusEntity implements Serializable {
    /**
     * Only stored and returned here. The constructor never assigns it, so a new instance reports 0
     * until setQueryType is called.
     */
    private int queryType;
    /**
     * No range check: the setter accepts negative values, and nothing here keeps this count
     * related to useDiamondsNumber.
     */
    private int insertDiamondsNumber;
    private int useDiamondsNumber;
    private int luckDrawNumber;
    private int useLuckDrawNumber;
    /**
     * The initializer sets false, but the constructor overwrites it and finishes with true. No
     * accessor exists, so outside code cannot read or change it.
     */
    private boolean isAddUserMessage=false;
    /**
     * Stays null after construction until setDiamondsBeanList is called.
     */
    private List<DiamondsBean> diamondsBeanList;
    /**
     * Returns the stored reference itself, so a caller that changes the list changes this object's
     * contents, and the result is null if no list was set.
     */
    public List<DiamondsBean> getDiamondsBeanList() {
        return diamondsBeanList;
    }

    /**
     * Keeps the given reference without copying; passing null is accepted and makes the getter
     * return null.
     */
    public void setDiamondsBeanList(List<DiamondsBean> diamondsBeanList) {
        this.diamondsBeanList = diamondsBeanList;
    }

    public int getInsertDiamondsNumber() {
        return insertDiamondsNumber;
    }

    public void setInsertDiamondsNumber(int insertDiamondsNumber) {
        this.insertDiamondsNumber = insertDiamondsNumber;
    }

    public int getLuckDrawNumber() {
        return luckDrawNumber;
    }

    public void setLuckDrawNumber(int luckDrawNumber) {
        this.luckDrawNumber = luckDrawNumber;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getUseDiamondsNumber() {
        return useDiamondsNumber;
    }

    public void setUseDiamondsNumber(int useDiamondsNumber) {
        this.useDiamondsNumber = useDiamondsNumber;
    }

    public int getUseLuckDrawNumber() {
        return useLuckDrawNumber;
    }

    public void setUseLuckDrawNumber(int useLuckDrawNumber) {
        this.useLuckDrawNumber = useLuckDrawNumber;
    }

    /**
     * Private with no accessor. Only the constructor writes it, overwriting it in each repeated
     * block, and its value after construction is 0.
     */
    private int magicUserSetNumbers;
    // The repeated loops always end with magicUserSetNumbers == 0 and isAddUserMessage == true.
    public DiamondBusEntity(){
        // Repeats the field initializer's false before any loop runs; the later comparisons
        // replace this value.
        isAddUserMessage=false;
        luckDrawNumber=0;
        useLuckDrawNumber = 0;
        // Starting at -1 with steps of 3 gives 2, 5, 8, 11 in the loop below.
        magicUserSetNumbers =-1;
        // The countdown from 13 allows fourteen passes, but the check stops it after four: -1
        // becomes 2, 5, 8, then 11, which reaches 9 and breaks.
        for(int i = 13;i>=0;--i){ 
            magicUserSetNumbers += 3; 
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        // After the loop the value is 11, which is neither 0 nor 1, so the else branch runs and
        // the value becomes 12.
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1;
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers+2;
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        // With 12 this branch is skipped. Its loop only runs for a value at or below 0, and would
        // then step down until it reached -6.
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        // Collapses the value to one of two results: -1 for anything at or below -1, otherwise 0,
        // so 12 becomes 0.
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        // count1 rises from 0 while countdown1 falls from 3, one step each pass.
        int count1 = 0;
        int countdown1 = 3;
        // Trace: passes give (1,2), (2,1), (3,0), (4,-1), (5,-2), (6,-3), (7,-4). The countdown
        // test ends the loop on the seventh pass, long before 15 or the 29-pass bound.
        for(int i=0;i<29;i++){ 
            count1++; 
            countdown1--; 
            if(count1>=15||countdown1<=-4){ 
                break;
            } 
        } 
        // With count1 at 7 and countdown1 at -4, the comparison holds and the flag becomes true.
        isAddUserMessage = count1>=countdown1 ? true : false; 

        // Repeats the default 0 for the inserted-diamond count.
        insertDiamondsNumber = 0;
        int count2 = 0;
        int countdown2 = 3;
        // Same start values as the first counter loop, so it also stops on the seventh pass with
        // count2 at 7 and countdown2 at -4.
        for(int i=0;i<29;i++){
            count2++;
            countdown2--;
            if(count2>=15||countdown2<=-4){ 
                break;
            }
        }
        // Overwrites the previous result with the same true, since 7 is at least -4.
        isAddUserMessage = count2>=countdown2 ? true : false;

        // Repeats the default 0 for the used-diamond count.
        useDiamondsNumber = 0;
        // Each block resets the field to -1 first, so the result never depends on an earlier
        // block: the trace 2, 5, 8, 11, then 12, then 0, repeats every time.
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count3 = 0;
        int countdown3 = 3;
        // Each of these counter loops owns fresh locals starting at 0 and 3, so every one stops
        // after seven passes.
        for(int i=0;i<29;i++){ 
            count3++; 
            countdown3--; 
            if(count3>=15||countdown3<=-4){ 
                break;
            } 
        } 
        // count3 ends at 7 and countdown3 at -4, so the flag is set to true again.
        isAddUserMessage = count3>=countdown3 ? true : false; 
        int count4 = 0;
        int countdown4 = 3;
        for(int i=0;i<29;i++){ 
            count4++; 
            countdown4--; 
            if(count4>=15||countdown4<=-4){ 
                break;
            } 
        } 
        // Same comparison of 7 against -4; the flag stays true.
        isAddUserMessage = count4>=countdown4 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        // As in every block, the value arriving here is 11, so only the final else branch adds 1.
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count5 = 0;
        int countdown5 = 3;
        for(int i=0;i<29;i++){ 
            count5++; 
            countdown5--; 
            if(count5>=15||countdown5<=-4){ 
                break;
            } 
        } 
        // True again, from count5 at 7 and countdown5 at -4.
        isAddUserMessage = count5>=countdown5 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count6 = 0;
        int countdown6 = 3;
        for(int i=0;i<29;i++){ 
            count6++; 
            countdown6--; 
            if(count6>=15||countdown6<=-4){ 
                break;
            } 
        } 
        // Still true, because count6 ends at 7 and countdown6 at -4.
        isAddUserMessage = count6>=countdown6 ? true : false; 
        int count7 = 0;
        int countdown7 = 3;
        for(int i=0;i<29;i++){ 
            count7++; 
            countdown7--; 
            if(count7>=15||countdown7<=-4){ 
                break;
            } 
        } 
        // Again true, from 7 and -4; the flag is never false after the first comparison.
        isAddUserMessage = count7>=countdown7 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        // This block follows the previous one with no counter loop between them. Both reset to -1
        // and end at 0, so running them back to back changes nothing.
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        // Reached with 12, which is above 0, so the decrement loop is skipped as in every other
        // block.
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count8 = 0;
        int countdown8 = 3;
        for(int i=0;i<29;i++){ 
            count8++; 
            countdown8--; 
            if(count8>=15||countdown8<=-4){ 
                break;
            } 
        } 
        // count8 stops at 7 and countdown8 at -4, so the flag remains true.
        isAddUserMessage = count8>=countdown8 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count9 = 0;
        int countdown9 = 3;
        for(int i=0;i<29;i++){ 
            count9++; 
            countdown9--; 
            if(count9>=15||countdown9<=-4){ 
                break;
            } 
        } 
        // True again from the seven-pass loop ending at 7 and -4.
        isAddUserMessage = count9>=countdown9 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count10 = 0;
        int countdown10 = 3;
        for(int i=0;i<29;i++){ 
            count10++; 
            countdown10--; 
            if(count10>=15||countdown10<=-4){ 
                break;
            } 
        } 
        // Same result, 7 against -4, keeps the flag true.
        isAddUserMessage = count10>=countdown10 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        // Another pair of field blocks with no counter loop between them. The field ends at 0
        // either way.
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count11 = 0;
        int countdown11 = 3;
        for(int i=0;i<29;i++){ 
            count11++; 
            countdown11--; 
            if(count11>=15||countdown11<=-4){ 
                break;
            } 
        } 
        // count11 ends at 7 and countdown11 at -4, giving true.
        isAddUserMessage = count11>=countdown11 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count12 = 0;
        int countdown12 = 3;
        for(int i=0;i<29;i++){ 
            count12++; 
            countdown12--; 
            if(count12>=15||countdown12<=-4){ 
                break;
            } 
        } 
        // True from count12 at 7 and countdown12 at -4.
        isAddUserMessage = count12>=countdown12 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        // The field becomes 0 here, the same as after every earlier block.
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count13 = 0;
        int countdown13 = 3;
        for(int i=0;i<29;i++){ 
            count13++; 
            countdown13--; 
            if(count13>=15||countdown13<=-4){ 
                break;
            } 
        } 
        isAddUserMessage = count13>=countdown13 ? true : false; 
        magicUserSetNumbers =-1;
        for(int i = 13;i>=0;--i){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >=9){ 
                break;
            }
        } 
        if(magicUserSetNumbers ==0) { 
            magicUserSetNumbers = magicUserSetNumbers +1; 
        }else if(1 == magicUserSetNumbers) {
            magicUserSetNumbers = magicUserSetNumbers +2; 
        } else {
            magicUserSetNumbers = magicUserSetNumbers +1;
        }  
        if(magicUserSetNumbers <=0){ 
            for(int i=0;i<=20;i++){
                magicUserSetNumbers--;
                if(magicUserSetNumbers<=-6){
                    break;
                }   
            } 
        }
        // Last reset of the field: 12 maps to 0, the value it keeps after construction.
        if(magicUserSetNumbers <=-1){
            magicUserSetNumbers =-1;
        } else{
            magicUserSetNumbers =0;
        }
        int count14 = 0;
        int countdown14 = 3;
        for(int i=0;i<29;i++){ 
            count14++; 
            countdown14--; 
            if(count14>=15||countdown14<=-4){ 
                break;
            } 
        } 
        // This last assignment fixes the flag's value after construction: count14 is 7 and
        // countdown14 is -4, so it is true.
        isAddUserMessage = count14>=countdown14 ? true : false;
    }

}
