/*
 * Animation contract: set a CropProgressListener and a duration, then start.
 */
package com.melvozo.magic.imager.magiceditview.magiceditcrop;

public interface CropAnimator {

    void setProgressListener(CropProgressListener progressListener);

    void start();

    void setDuration(long duration);
}
