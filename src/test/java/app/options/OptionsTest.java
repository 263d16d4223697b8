/*
 * Checks Options in two ways. For lookups, an option matches an entry by its key alone and falls
 * back to its default only when no entry exists; equals and hashCode follow the content. For disk
 * cache keys, each set option that has an updater writes itself into a MessageDigest through that
 * updater.
 */
package app.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void valuesFallBackToDefaultsAndOptionsMatchByKey() {
        Option<Integer> quality = Option.of("quality", 90);
        Option<String> format = Option.keyOnly("format");
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(quality));
        assertNull(options.get(format));
        // An explicit null is stored as a value, so the default of 90 stops applying.
        options.put(quality, null);
        assertNull(options.get(quality));
        // A different Option instance with the same key but a default of 10 replaces the entry,
        // and the original option then reads 50: matching goes by key, not by instance or default.
        options.put(Option.of("quality", 10), 50);
        assertEquals(Integer.valueOf(50), options.get(quality));

        int before = options.hashCode();
        // putAll overwrites quality 50 with 70 and adds format.
        options.putAll(new Options().put(quality, 70).put(format, "png"));
        assertEquals(Integer.valueOf(70), options.get(quality));
        assertEquals("png", options.get(format));
        // The same entries are put in the opposite order, so equals and hashCode must not depend
        // on insertion order.
        Options same = new Options().put(format, "png").put(quality, 70);
        assertEquals(same, options);
        assertEquals(same.hashCode(), options.hashCode());
        assertNotEquals(before, options.hashCode());
    }

    @Test
    public void cacheKeyDigestHoldsEachSetOptionThroughItsUpdater() throws Exception {
        Option<String> name = Option.create("name", "unset", (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(value.getBytes(StandardCharsets.UTF_8));
        });
        // The key-only flag is set but adds nothing to the expected digest below, so an option
        // created without an updater stays out of the cache key.
        Options options = new Options().put(name, "b").put(Option.<Boolean>keyOnly("flag"), true);
        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(actual);

        // The expected bytes are exactly what the name updater feeds: the key, then the value.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("name".getBytes(StandardCharsets.UTF_8));
        expected.update("b".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected.digest(), actual.digest());
    }
}
