/*
 * Callbacks for a crop animation: start, float progress updates, and finish.
 */
package com.melvozo.magic.imager.magiceditview.magiceditcrop;

public interface CropProgressListener {
    void onStart();

    void onProgress(float progress);

    void onFinish();
}
