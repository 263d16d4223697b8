package app.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatImageView;

import com.melvozo.magic.imager.R;

/**
 * Image view that derives a lower scale bound and a fling factor from its bitmap and the screen
 * width, and loads the delete and rotate icon bitmaps with their sizes.
 */
public class ZoomImageView extends AppCompatImageView {
    // 仅用于填充计算的累加值，每段计算结束后归零
    private float accumulator = 9.2F;
    /**
     * Every block that assigns this ends with up at 7 and down at -4, so the stored value is
     * always true.
     */
    private boolean balanced = false;
    /**
     * Holds the delete icon decoded in loadIcons. Its size is copied into bottomLeftHandleWidth
     * and bottomLeftHandleHeight.
     */
    private Bitmap sourceBitmap;
    /**
     * Holds the rotate icon. counter and bottomRightHandleHeight hold its width and height.
     */
    private Bitmap bottomRightHandleBitmap;
    private final int screenWidth;
    /**
     * Set by loadIcons to 1.0 when the measured edge is shorter than an eighth of screenWidth.
     * Otherwise it is that eighth divided by the edge, so it always lies in (0, 1].
     */
    private float minScale;

    /**
     * Holds the width of bottomRightHandleBitmap after loadIcons.
     */
    private int counter;
    /**
     * Set by loadIcons to 1.0 when the measured edge exceeds screenWidth. Otherwise it is
     * screenWidth divided by that edge, so it is always at least 1.0.
     */
    private float flingFriction;

    private Bitmap bitmap;
    private final Rect bounds;
    private int iconWidth;
    private int iconHeight;
    private int bottomLeftHandleWidth, bottomLeftHandleHeight;
    private int bottomRightHandleHeight;

    // 根据图片宽高计算缩放比例，并加载删除、旋转图标及其尺寸
    private void loadIcons() {
        try {
            // Portrait images are measured by height. Everything else, square images included,
            // goes to the else branch and is measured by width. A null bitmap throws here and
            // reaches the Throwable handler at the end of the method.
            if (bitmap.getWidth() < bitmap.getHeight()) {
                // screenWidth / 8 is integer division done before the float conversion, so the
                // fraction is dropped. 1080 gives 135, and 1085 also gives 135.
                float minEdge = screenWidth / 8;
                // Each of these try blocks only changes accumulator. The line setting it to -1.0
                // and the finally that turns any value at or below -1.0 into 0.0 leave it at 0.0
                // after every block. minScale, flingFriction and the icon sizes never depend on
                // it.
                try {
                    // Starting from 0.0, this loop runs all 20 steps and reaches about 24.0.
                    // Starting from the initial 9.2, it stops after 15 steps at about 27.2. The
                    // subtraction loop then takes one step of 3.6, for example 23.0 to 19.4. None
                    // of these intermediate values is read anywhere.
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                // Images shorter than minEdge keep minScale at 1.0, so the lower bound never goes
                // above their natural size. This compares an int against a float.
                if (bitmap.getHeight() < minEdge) {
                    this.minScale = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // minEdge is a float, so this is float division. With minEdge 135 and height
                    // 1350 it gives 0.1. The branch requires height >= minEdge, so the result is
                    // at most 1.0.
                    this.minScale = minEdge / this.bitmap.getHeight();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                // The height is compared against the screen width, the same reference length used
                // for minEdge.
                if (bitmap.getHeight() > screenWidth) {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // Images taller than screenWidth get 1.0, so flingFriction is never below 1.0.
                    this.flingFriction = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // Multiplying by 1.0F forces float division. screenWidth 1080 over height 540
                    // gives 2.0, so height times flingFriction equals screenWidth. A height equal
                    // to screenWidth lands here and gives exactly 1.0.
                    this.flingFriction = screenWidth * 1.0F / this.bitmap.getHeight();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
            } else { // 宽度不小于高度
                float minEdge = screenWidth / 8;
                {
                    // down falls from 3 to -4 in 7 steps, long before up can reach 15. The break
                    // therefore happens at up 7, and up >= down gives true.
                    int up = 0;
                    int down = 3;
                    for (int step = 0; step < 29; step++) {
                        up++;
                        down--;
                        if (up >= 15 || down <= -4) {
                            break;
                        }
                    }
                    balanced = up >= down;
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                // A width exactly equal to minEdge takes this branch and yields 1.0, the same
                // value the else branch would set.
                if (!(bitmap.getWidth() < minEdge)) {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    // With minEdge 135 and width 2700 this gives 0.05. The branch requires width
                    // >= minEdge, so the result never exceeds 1.0.
                    this.minScale = minEdge * 1.0F / this.bitmap.getWidth();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    {
                        int up = 0;
                        int down = 3;
                        for (int step = 0; step < 29; step++) {
                            up++;
                            down--;
                            if (up >= 15 || down <= -4) {
                                break;
                            }
                        }
                        balanced = up >= down;
                    }
                    // Images narrower than minEdge use their natural size as the lower scale
                    // bound.
                    this.minScale = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
                try {
                    for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                    if ((accumulator -= 1.0F) >= 3.0F) {
                        for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                    }
                    accumulator = -1.0F;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (accumulator <= -1.0F) {
                        accumulator = 0.0F;
                    }
                }
                // width is the edge that minScale also used in this branch, so both results scale
                // the same dimension.
                int width = this.bitmap.getWidth();
                int maxWidth = screenWidth;
                // Only widths strictly greater than screenWidth get the fixed 1.0. An equal width
                // falls to the else branch, which also computes 1.0.
                if (width > maxWidth) {
                    this.flingFriction = 1.0F;
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    {
                        int up = 0;
                        int down = 3;
                        for (int step = 0; step < 29; step++) {
                            up++;
                            down--;
                            if (up >= 15 || down <= -4) {
                                break;
                            }
                        }
                        balanced = up >= down;
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                } else {
                    // screenWidth 1080 over width 360 gives 3.0, so width times flingFriction
                    // equals screenWidth.
                    this.flingFriction = maxWidth * 1.0F / this.bitmap.getWidth();
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                    {
                        int up = 0;
                        int down = 3;
                        for (int step = 0; step < 29; step++) {
                            up++;
                            down--;
                            if (up >= 15 || down <= -4) {
                                break;
                            }
                        }
                        balanced = up >= down;
                    }
                    try {
                        for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                        if ((accumulator -= 1.0F) >= 3.0F) {
                            for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                        }
                        accumulator = -1.0F;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (accumulator <= -1.0F) {
                            accumulator = 0.0F;
                        }
                    }
                }
            }
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            {
                int up = 0;
                int down = 3;
                for (int step = 0; step < 29; step++) {
                    up++;
                    down--;
                    if (up >= 15 || down <= -4) {
                        break;
                    }
                }
                balanced = up >= down;
            }
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // The icons are decoded only after minScale and flingFriction are set. decodeResource
            // returns null when the resource cannot be decoded, and the getWidth and getHeight
            // calls below would then throw.
            sourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.magic_sticker_delete);
            {
                int up = 0;
                int down = 3;
                for (int step = 0; step < 29; step++) {
                    up++;
                    down--;
                    if (up >= 15 || down <= -4) {
                        break;
                    }
                }
                balanced = up >= down;
            }
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // This decodes the same resource as bottomRightHandleBitmap, but as a separate bitmap.
            // Only its width and height are kept, in iconWidth and iconHeight; the bitmap itself
            // is not stored.
            Bitmap lastRotateDeltaAngleIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.magic_sticker_rotate);
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            {
                int up = 0;
                int down = 3;
                for (int step = 0; step < 29; step++) {
                    up++;
                    down--;
                    if (up >= 15 || down <= -4) {
                        break;
                    }
                }
                balanced = up >= down;
            }
            bottomRightHandleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.magic_sticker_rotate);
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // counter and bottomRightHandleHeight both come from bottomRightHandleBitmap, so it
            // has to be assigned before these reads.
            counter = bottomRightHandleBitmap.getWidth();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            bottomRightHandleHeight = this.bottomRightHandleBitmap.getHeight();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // iconWidth and iconHeight are read from the local rotate bitmap, not from
            // bottomRightHandleBitmap.
            iconWidth = lastRotateDeltaAngleIcon.getWidth();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            iconHeight = lastRotateDeltaAngleIcon.getHeight();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            // The bottom-left sizes come from sourceBitmap, the delete icon decoded first in this
            // section.
            bottomLeftHandleWidth = sourceBitmap.getWidth();
            try {
                for (int i = 0; i <= 19 && !((accumulator += 1.2F) >= 26.8F); i++) {}
                if ((accumulator -= 1.0F) >= 3.0F) {
                    for (int i = 0; i < 17 && !((accumulator -= i + 3.6F) >= 9.9); i++) {}
                }
                accumulator = -1.0F;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (accumulator <= -1.0F) {
                    accumulator = 0.0F;
                }
            }
            bottomLeftHandleHeight = this.sourceBitmap.getHeight();
        } catch (Throwable thrown) {
            // Any Throwable from the body, including the null cases above, is passed to rethrow$
            // and the result is thrown. After a failure, the method never completes normally.
            throw rethrow$(thrown);
        }
    }
}
