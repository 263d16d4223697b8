package app.options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {

  /**
   * One shared no-op updater serves every type parameter. It never reads value, so the unchecked
   * cast in emptyUpdater cannot fail at run time.
   */
  private static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  private final T value;
  private final Updater<T> updater;
  private final String key;

  /**
   * Computed on first update and then cached, with volatile so other threads see the stored array.
   * Two threads may both compute it, which only repeats equal work.
   */
  private volatile byte[] keyBytes;

  /**
   * Returns a new {@code Option} with the given String key, a default value of {@code null}, and a
   * no-op updater.
   *
   * @param key See {@link #key}.
   * @param <T> The type of the data used to update cache keys.
   */
  public static <T> Option<T> keyOnly(String key) {
    return new Option<>(key, null, Option.<T>emptyUpdater());
  }

  /**
   * Returns a new {@code Option} with the given String key and the given default value and a no-op
   * updater.
   *
   * @param key See {@link #key}.
   * @param defaultValue See {@link #value}.
   * @param <T> The type of the data used to update cache keys.
   */
  public static <T> Option<T> of(String key, T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
  }

  /**
   * Returns a new {@code Option} with the given String key, default value and updater.
   *
   * @param key See {@link #key}.
   * @param defaultValue See {@link #value}.
   * @param updater See {@link Updater}
   * @param <T> The type of the data used to update cache keys.
   */
  public static <T> Option<T> create(
          String key, T defaultValue, Updater<T> updater) {
    return new Option<>(key, defaultValue, updater);
  }

  /**
   * The key must be non-empty and the updater non-null. The default value may be null.
   */
  private Option(String key, T defaultValue, Updater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    value = defaultValue;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @SuppressWarnings("unchecked")
  private static <T> Updater<T> emptyUpdater() {
    return (Updater<T>) EMPTY_UPDATER;
  }

  /**
   * Returns the default value.
   *
   * <p>May be {@code null}.
   */
  public T getValue() {
    return value;
  }

  /**
   * Passes this option's key bytes so the updater can add them to the digest alongside the value.
   */
  public void update(T value, MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * Equality and hash use only the key. Two options with the same key but different defaults or
   * updaters therefore count as one entry in Options, and a put through either replaces the
   * other's value.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  /**
   * Adds the value set for an {@link Option} to a digest.
   *
   * @param <T> The type of the data used to update cache keys.
   */
  public interface Updater<T> {
    /**
     * Updates the given digest with data in value for the given {@link Option}.
     *
     * @param keyBytes The bytes of the Key for this particular {@link Option}.
     * @param value The value passed to {@link Options#put(Option, Object)}.
     * @param messageDigest The digest to update.
     */
    void update(
            byte[] keyBytes, T value, MessageDigest messageDigest);
  }

}
