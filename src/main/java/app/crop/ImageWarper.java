package app.crop;

import android.content.Context;

/** The screen size in pixels, which bounds the photos the screens load. */
public class ImageWarper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
