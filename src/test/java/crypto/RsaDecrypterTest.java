/*
 * Tests RsaDecrypter against freshly generated RSA key pairs. Text is encrypted with the private
 * key in 100-byte PKCS#1 blocks, then sent Base64-encoded with the encoded public key. The tests
 * check that the key loads back equal, that the joined blocks decrypt to the original text, and
 * that a mismatched key, non-key bytes or a non-Base64 key string each give null.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import codec.ConfigDecoder;

import com.melvozo.magic.imager.TestState;
import com.prirara.foto.com.magic.foto.mm.MetaInit;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RsaDecrypterTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte blocks that carry at most 117 bytes of data under PKCS#1
        // v1.5 padding, so 100-byte chunks always fit.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Test
    public void decryptsBlocksSealedWithTheMatchingPrivateKey() throws Exception {
        // The standard Base64 alphabet's + and / must decode, with padding, to the two bytes
        // given.
        assertArrayEquals(new byte[] {(byte) 0xfb, (byte) 0xff}, ConfigDecoder.decodeBase64("+/8="));
        KeyPair pair = keyPair();
        // The umlaut, ß, ×, · and the repetition make the text several blocks long, made of
        // multi-byte UTF-8 characters. A 100-byte cut can split a character, so decryption must
        // join all blocks before decoding the text.
        String text = "Bildgröße 1080×1920, Helligkeit +12 % · ".repeat(6);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Encrypting with the private key means only the matching public key can decrypt, and that
        // is the key decrypt receives.
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += 100) {
            sealed.write(cipher.doFinal(plain, offset, Math.min(100, plain.length - offset)));
        }
        String publicKey = base64(pair.getPublic().getEncoded());

        assertEquals(pair.getPublic(), RsaDecrypter.loadPublicKey(publicKey));
        assertEquals(text, RsaDecrypter.decrypt(base64(sealed.toByteArray()), publicKey));
    }

    @Test
    public void aWrongOrBrokenKeyGivesNull() throws Exception {
        MetaInit.init(RuntimeEnvironment.getApplication());
        KeyPair pair = keyPair();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
        String sealed = base64(cipher.doFinal("frame 3".getBytes(StandardCharsets.UTF_8)));

        // The same ciphertext given a public key from another pair must yield null rather than an
        // exception.
        assertNull(RsaDecrypter.decrypt(sealed, base64(keyPair().getPublic().getEncoded())));
        // Bytes that are not an encoded key load as null, and so does a key string that is not
        // Base64.
        assertNull(RsaDecrypter.loadPublicKey(base64("no key".getBytes(StandardCharsets.UTF_8))));
        assertNull(RsaDecrypter.decrypt(sealed, "no key"));
    }
}
