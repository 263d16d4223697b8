/*
 * Holds the result of one request: an error message, an image path, a success flag and an integer
 * request type, each written by its setter and read back by its getter with no checks or changes.
 * The constructor runs a fixed series of counting loops over two private fields. Traced step by
 * step, these always leave isAddUserMessage true and magicUserSetNumbers 0. The four request
 * fields keep their Java defaults (null, null, false, 0) until their setters are called, and no
 * other call order is required.
 */
package com.melvozo.magic.imager.volcanic;

import java.io.Serializable;

/**
 * Every field is an instance field and none is transient, so default Java serialization writes all
 * six, including the two the constructor computes.
 */
public class VolcanicEventBean implements Serializable
{
    /**
     * Null until setErrorMessage runs; the setter stores whatever reference it is given.
     */
    private String errorMessage;
    /**
     * Null until setImagePath runs; the path string is kept as given, with no check on its form.
     */
    private String imagePath;
    /**
     * False by default, so a new bean reads as unsuccessful until setRequestSuccess(true) is
     * called.
     */
    private boolean requestSuccess;
    /**
     * Zero by default; the setter accepts any int, so no range is enforced here.
     */
    private int requestType;
    /**
     * The field initializer runs before the constructor body, so this false is overwritten by the
     * first assignment in the constructor (true) and stays true.
     */
    private boolean isAddUserMessage = false;
    /**
     * Starts at the int default 0; the constructor sets it to -1, recomputes it many times, and
     * leaves it at 0.
     */
    private int magicUserSetNumbers;

    /**
     * Takes no input and uses only constants, so every instance ends with the same values in the
     * two computed fields, whatever the call site.
     */
    public VolcanicEventBean()
    {
        // Declared without initial values; each for-loop header assigns both before they are
        // compared, and the same two locals are reused by every later x/y loop.
        int x;
        int y;
        // x counts up from 0 while y counts down from 3. y reaches -4 when x is 7, long before x
        // reaches 15 or the bound of 29, so the loop exits with x = 7 and y = -4.
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        // With x = 7 and y = -4 the comparison 7 >= -4 holds, so the flag becomes true.
        isAddUserMessage = x >= y ? true : false;
        // this.magicUserSetNumbers and the bare name refer to the same field, because no local
        // variable of that name exists.
        this.magicUserSetNumbers = -1;
        // Trace from -1: 2, 5, 8, then 11. 11 >= 9 breaks after four passes, so the fourteen
        // passes allowed by i are never used.
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        // 11 is not 0, but 1 != 11 is true, so the first branch adds 1 and gives 12. Only a value
        // of exactly 1 would take the +2 branch.
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        // 12 is positive, so this block is skipped. If it ran, it would count down from a
        // non-positive value until the value reached -6 or 21 passes were done.
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        // Collapses any result to -1 or 0. Here 12 is above -1, so the field becomes 0.
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        // The header resets x to 0 and y to 3, so earlier values do not carry over and the exit is
        // again at x = 7, y = -4.
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        // Resetting to -1 means this block ignores the 0 left by the previous one and again climbs
        // 2, 5, 8, 11.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        // Same arithmetic as before: 11 becomes 12, which then maps to 0 below.
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        // Each block of this shape is self-contained. It starts at -1, breaks at 11, adds 1 to
        // reach 12, skips the countdown and ends at 0.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        // The next two x/y loops run back to back. The second overwrites the flag with the same
        // value true, because both exit at x = 7, y = -4.
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        // Only magicUserSetNumbers changes here; isAddUserMessage keeps the true set just above.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        // Two counting blocks run with no x/y loop between them. The second starts again from -1,
        // so the result is 0 either way.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        // Seven x/y loops follow in a row. Each exits after eight passes (x from 0 to 7) and each
        // writes true.
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        // The -1 start again separates this block from the 0 already stored; the trace is -1, 2,
        // 5, 8, 11, then 12, then 0.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        // The countdown guard is false because the value is 12. The -6 limit and the 21-pass bound
        // apply only if the earlier steps give zero or less.
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        // Three x/y loops run in a row here. The break on y <= -4 always fires at pass eight,
        // because x never gets near 15.
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        // Same result as each earlier counting block: the field is 0 when this block finishes.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        // After this loop the flag is still true, and the counting block below resets the other
        // field to -1 as before.
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        // Another pair of counting blocks runs back to back, and each ends at 0 on its own.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        // x and y are reassigned in each header, so the value of the comparison never depends on
        // how many loops ran earlier.
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        isAddUserMessage = x >= y ? true : false;
        // After this block the field is 0, and only one x/y loop and one counting block remain.
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
        for(x = 0, y = 3; x < 29; x++, y--){
            if(x >= 15 || y <= -4){
                break;
            }
        }
        // This is the last write to the flag, so every constructed bean has isAddUserMessage true.
        isAddUserMessage = x >= y ? true : false;
        this.magicUserSetNumbers = -1;
        for(int i = 13; i >= 0; i--){
            magicUserSetNumbers += 3;
            if(magicUserSetNumbers >= 9){
                break;
            }
        }
        magicUserSetNumbers = magicUserSetNumbers == 0 || 1 != magicUserSetNumbers ?
                magicUserSetNumbers + 1 : magicUserSetNumbers + 2;
        if(magicUserSetNumbers <= 0){
            for(int j = 0; j <= 20; j++){
                magicUserSetNumbers -= 1;
                if(magicUserSetNumbers <= -6){
                    break;
                }
            }
        }
        // This is the final write: 12 maps to 0, so every constructed bean has magicUserSetNumbers
        // 0.
        magicUserSetNumbers = magicUserSetNumbers <= -1 ? -1 : 0;
    }

    /**
     * Returns null when no message has been set, so callers must handle null.
     */
    public String getErrorMessage(){
        return errorMessage;
    }

    /**
     * Returns null until setImagePath has stored a path.
     */
    public String getImagePath(){
        return imagePath;
    }

    /**
     * Returns 0 until setRequestType is called; zero is also a value the setter itself accepts.
     */
    public int getRequestType(){
        return requestType;
    }

    /**
     * Returns false both for a bean that was never marked and for one set to false explicitly; the
     * two cases cannot be told apart.
     */
    public boolean isRequestSuccess(){
        return requestSuccess;
    }

    /**
     * Overwrites any earlier message; passing null clears it back to the unset state.
     */
    public void setErrorMessage(String message){
        this.errorMessage = message;

    }

    /**
     * Keeps the reference as given, with no check on whether the path is empty or exists.
     */
    public void setImagePath(String path){
        this.imagePath = path;
    }

    /**
     * Any later call replaces the value, so the last setter call decides what isRequestSuccess
     * returns.
     */
    public void setRequestSuccess(boolean success){
        this.requestSuccess = success;
    }

    /**
     * Stores any int, including negatives.
     */
    public void setRequestType(int type){
        this.requestType = type;
    }

}
