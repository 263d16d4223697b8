package app.options;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of mappings from {@link Option Option&lt;T&gt;} to arbitrary values that can be added to a
 * digest.
 */
public final class Options implements Key {
  private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  /**
   * Returns the value for the given option or the option default value if no value is given.
   *
   * @param option The option to lookup.
   * @param <T> The type of the option.
   */
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T> T get(Option<T> option) {
    // This uses containsKey rather than a null check, so a value explicitly put as null is
    // returned instead of the option's default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  /**
   * Sets the value for the given {@link Option}, replacing any value set before.
   *
   * @param option The option to set the value for.
   * @param value The value to set.
   * @param <T> The type of the value.
   * @return This object.
   */
  public <T> Options put(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  /**
   * Puts all mappings from other into this Options object overwriting existing keys in this object
   * with keys from other where they overlap.
   */
  public void putAll(Options other) {
    // The cast selects the SimpleArrayMap overload of putAll over the Map one. Where keys overlap,
    // the values from other win.
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Entries are fed in the map's index order, so the digest depends on that order as well as on
    // the contents.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      Object value = values.valueAt(i);
      updateFromEntry(option, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> void updateFromEntry(
          Option<T> option, Object value, MessageDigest messageDigest) {
    // The cast holds because put ties each value's type to its option's type.
    option.update((T) value, messageDigest);
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }
}
