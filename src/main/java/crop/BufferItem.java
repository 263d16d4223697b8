package crop;

import android.graphics.Path;

/** One drawn item kept in ItemBuffer: its path with the colour and width it was drawn in. */
public class BufferItem {
    private final Path path;
    private final int color;
    private final float width;

    public BufferItem(Path path, int color, float width) {
        this.path = path;
        this.color = color;
        this.width = width;
    }

    public Path getPath() {
        return path;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
