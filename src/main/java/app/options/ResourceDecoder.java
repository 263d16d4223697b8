package app.options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Decodes resources into a given type.
 *
 * @param <T> The type of the source for the resource.
 * @param <Z> The type of the decoded data.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns {@code true} if the given source can be decoded by this decoder.
   *
   * @param source The data to decode.
   * @param options The set of options available to this decoder.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes source with the given target width, height and options. Read failures surface as
   * IOException.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
          throws IOException;
}
