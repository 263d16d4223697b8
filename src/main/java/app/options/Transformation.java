package app.options;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transformations that can be applied to resources.
 *
 * @param <T> The type of the resource that will be transformed.
 */
public interface Transformation<T> extends Key {
  /**
   * Applies the transformation to {@code resource} based on {@code outWidth} and {@code
   * outHeight}.
   *
   * @param context The context.
   * @param resource The resource to be transformed.
   * @param outWidth The width of the transformed resource.
   * @param outHeight The height of the transformed resource.
   */
  Resource<T> transform(
          Context context, Resource<T> resource, int outWidth, int outHeight);
}
