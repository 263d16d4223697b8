package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.greenrobot.eventbus.EventBus;

import app.image3.ImageUtils;

/**
 * Runnable that decodes the file at the set path to fit within the given size and posts it in a
 * LabelledImage, visible and not enabled; a file that does not decode posts one that is not visible.
 */
public class BitmapLoader implements Runnable {

    private final int maxWidth;
    private final int maxHeight;
    private String path;

    public BitmapLoader(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        LabelledImage image = new LabelledImage();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / maxWidth, options.outHeight / maxHeight));
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                if (scale < 1) {
                    bitmap = ImageUtils.scaleBitmapToSize(bitmap, Math.round(bitmap.getWidth() * scale),
                            Math.round(bitmap.getHeight() * scale));
                }
                image.setImage(bitmap);
                image.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EventBus.getDefault().post(image);
        }
    }
}
