package app.image2;

import android.graphics.Bitmap;

/** Holds a Bitmap; MagicImagerMainView posts it with its warped result. */
public class BitmapHolder {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
