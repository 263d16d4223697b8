/*
 * Decrypts a Base64 string with an RSA public key and returns the plaintext as text, or null on
 * any failure. decrypt Base64-decodes the input, gets its key from loadPublicKey, and runs an
 * RSA/ECB/PKCS1Padding cipher in decrypt mode over the bytes in 128-byte segments. It joins the
 * decrypted pieces and decodes them with AbsLog.CHARSET. loadPublicKey turns a Base64 X.509 key
 * into a PublicKey. Between steps, both methods read the fields of MetaInit.configuration, falling
 * back to a Configuration built with null, and on failure format those fields into a
 * brace-delimited text.
 */
package crypto;

import com.prirara.foto.com.magic.foto.mm.MetaInit;

import config.Configuration;
import codec.ConfigDecoder;
import log.AbsLog;
import util.StringBuilders;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 使用 RSA 公钥对 Base64 编码的数据分段解密（每段 128 字节）
 */
public class RsaDecrypter {

    /**
     * Returns the decrypted text, or null when anything in the try block throws. Any Exception
     * counts, including a bad Base64 input, a key that fails to load and a segment that fails to
     * decrypt. Empty ciphertext skips the loop, so the result is an empty string. Each segment
     * goes through its own doFinal call, so the cipher is reset between segments and the outputs
     * are simply concatenated.
     */
    public static String decrypt(String data, String publicKey) {
        try {
            // 读取当前显示配置，读取结果未被使用
            {
                // When MetaInit.configuration is not set, a Configuration built with null is read
                // instead, so the field reads below do not hit a null reference.
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }

            // The ciphertext is carried as Base64 text and is decoded to raw bytes before the
            // cipher sees it; the segment arithmetic below counts these decoded bytes.
            byte[] encryptData = ConfigDecoder.decodeBase64(data);

            {
                // The configuration is looked up again rather than reused from the previous block,
                // so whatever MetaInit.configuration holds at this point is what gets read.
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }

            // ECB mode with PKCS#1 v1.5 padding takes no IV, so one RSA block can be decrypted on
            // its own and each doFinal call below handles one block independently.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }

            // Decrypting with a public key reverses an encryption made with the matching private
            // key. If loadPublicKey returned null, this init call throws, and the catch block
            // makes decrypt return null.
            cipher.init(Cipher.DECRYPT_MODE, loadPublicKey(publicKey));

            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }


            // The loop below measures remaining work against this decoded length, not the length
            // of the Base64 string.
            int length = encryptData.length;
            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }
            // offset marks the start of the next segment. i counts finished segments, and offset
            // is recomputed from it after each pass rather than advanced by the output size.
            int offset = 0;
            byte[] buf;
            int i = 0;
            // Each doFinal call gets at most this many ciphertext bytes; 128 bytes is one block
            // for a 1024-bit RSA key.
            int segmentSize = 128;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }
            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }
            // Runs while undecoded bytes remain; a zero-length input never enters the loop.
            while (length - offset > 0) {
                // This is a strict comparison, so a remainder of exactly one segment takes the
                // else branch with the same length. For 256 bytes: the first pass has 256 > 128
                // and decrypts bytes 0..127; the second has 128 > 128 false and decrypts the
                // remaining 128 bytes.
                if (length - offset > segmentSize) {
                    buf = cipher.doFinal(encryptData, offset, segmentSize);
                } else {
                    buf = cipher.doFinal(encryptData, offset, length - offset);
                }
                // The plaintext of a segment is shorter than the segment because the padding is
                // removed, so the full returned array is written, however long it is.
                out.write(buf, 0, buf.length);
                // The counter is pre-incremented before the multiply. With 256 bytes, offset
                // becomes 128 after the first pass and 256 after the second, which ends the loop.
                offset = (++i * segmentSize);
            }

            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }

            // toByteArray returns a copy of everything written so far, which is all segments in
            // order.
            byte[] decryptedData = out.toByteArray();

            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }

            // Closing a ByteArrayOutputStream has no effect; the decrypted bytes are already held
            // in decryptedData.
            out.close();
            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }
            // The plaintext bytes are read with the same charset that AbsLog exposes, so the
            // sender must have encoded them with it for the text to come out right.
            return new String(decryptedData, AbsLog.CHARSET);
        } catch (Exception e) {
            // The exception is logged before the configuration text is built. Control then falls
            // through to the final return null, which is only reached from here because the try
            // block returns on success.
            AbsLog.e(e);
            Configuration configuration = MetaInit.configuration;
            if (configuration == null) {
                configuration = new Configuration(null);
            }
            // 构建配置描述字符串，结果未被使用
            StringBuilder builder = StringBuilders.create(128, "{");
            // The text starts with fontScale and a space. An mcc of 0 gives "?mcc", while 310
            // gives "310mcc". No separator follows before the mnc part, so the two run together,
            // e.g. "310mcc260mnc".
            builder.append(configuration.fontScale);
            builder.append(" ");
            if (configuration.mcc != 0) {
                builder.append(configuration.mcc);
                builder.append("mcc");
            } else {
                builder.append("?mcc");
            }
            if (configuration.mnc != 0) {
                builder.append(configuration.mnc);
                builder.append("mnc");
            } else {
                builder.append("?mnc");
            }
            // Bits 6 and 7 of screenLayout are isolated. For screenLayout 0x4A, the masked value
            // is 0x40 = 64, which gives " ldltr"; 128 gives " ldrtl".
            int layoutDirection = configuration.screenLayout & 0xc0;
            if (layoutDirection == 0) {
                builder.append(" ?layoutDir");
            } else if (layoutDirection == 64) {
                builder.append(" ldltr");
            } else if (layoutDirection == 128) {
                builder.append(" ldrtl");
            } else {
                builder.append(" layoutDir=");
                // Only 0xC0 can reach this branch. Shifting it right by 6 gives 3, so the text
                // reads " layoutDir=3".
                builder.append(layoutDirection >> 6);
            }
            // Each of the three dimensions prints with its own prefix when non-zero, e.g. "
            // sw360dp w360dp h640dp"; a zero prints a question-mark placeholder instead.
            if (configuration.smallestWidthDp != 0) {
                builder.append(" sw");
                builder.append(configuration.smallestWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?swdp");
            }
            if (configuration.screenWidthDp != 0) {
                builder.append(" w");
                builder.append(configuration.screenWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?wdp");
            }
            if (configuration.screenHeightDp != 0) {
                builder.append(" h");
                builder.append(configuration.screenHeightDp);
                builder.append("dp");
            } else {
                builder.append(" ?hdp");
            }
            // A non-zero density prints as " 480dpi"; zero prints " ?density".
            if (configuration.density != 0) {
                builder.append(" ");
                builder.append(configuration.density);
                builder.append("dpi");
            } else {
                builder.append(" ?density");
            }
            // The low four bits select a size word. For screenLayout 0x4A, 0x4A & 0xF = 10, which
            // matches none of 0–4, so the text reads " layoutSize=10".
            int screenSize = configuration.screenLayout & 0xf;
            if (screenSize == 0) {
                builder.append(" ?lsize");
            } else if (screenSize == 1) {
                builder.append(" smll");
            } else if (screenSize == 2) {
                builder.append(" nrml");
            } else if (screenSize == 3) {
                builder.append(" lrg");
            } else if (screenSize == 4) {
                builder.append(" xlrg");
            } else {
                builder.append(" layoutSize=");
                builder.append(configuration.screenLayout & 0xf);
            }
            // Bits 4 and 5 are masked. 0 gives " ?long", 32 gives " long", 48 gives "
            // layoutLong=48", and 16 appends nothing.
            int screenLong = configuration.screenLayout & 0x30;
            if (screenLong == 0) {
                builder.append(" ?long");
            } else if (screenLong != 16) {
                if (screenLong == 32) {
                    builder.append(" long");
                } else {
                    builder.append(" layoutLong=");
                    builder.append(configuration.screenLayout & 0x30);
                }
            }
            // Bits 2 and 3 of colorMode are masked. 0 gives " ?ldr", 8 gives " hdr", 12 gives "
            // dynamicRange=12", and 4 appends nothing.
            int dynamicRange = configuration.colorMode & 0xc;
            if (dynamicRange == 0) {
                builder.append(" ?ldr");
            } else if (dynamicRange != 4) {
                if (dynamicRange == 8) {
                    builder.append(" hdr");
                } else {
                    builder.append(" dynamicRange=");
                    builder.append(configuration.colorMode & 0xc);
                }
            }
            // Both sequence numbers appear only when non-zero, for example " as.3 s.7"; zeros add
            // nothing.
            if (configuration.assetsSeq != 0) {
                builder.append(" as.");
                builder.append(configuration.assetsSeq);
            }
            if (configuration.seq != 0) {
                builder.append(" s.");
                builder.append(configuration.seq);
            }
            // With every field zero and fontScale 0.0, the finished text is "{0.0 ?mcc?mnc
            // ?layoutDir ?swdp ?wdp ?hdp ?density ?lsize ?long ?ldr}".
            builder.append('}');
        }
        return null;
    }

    /**
     * Parses a Base64-encoded X.509 (SubjectPublicKeyInfo) RSA public key. It returns null when
     * decoding or parsing throws, and decrypt relies on its init call failing in that case.
     */
    public static PublicKey loadPublicKey(String publicKey) {
        // Starting at null means any exception before the assignment below leaves null as the
        // return value.
        PublicKey pubKey = null;
        try {
            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }
            // The key text must decode to the DER bytes of the key structure, not to PEM text with
            // header lines.
            byte[] encodedKey = ConfigDecoder.decodeBase64(publicKey);

            {
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) {
                    configuration = new Configuration(null);
                }
                float fontScale = configuration.fontScale;
                int mcc = configuration.mcc;
                int mnc = configuration.mnc;
                int screenLayout = configuration.screenLayout;
                int layoutDirection = screenLayout & 0xc0;
                int smallestWidthDp = configuration.smallestWidthDp;
                int screenWidthDp = configuration.screenWidthDp;
                int screenHeightDp = configuration.screenHeightDp;
                int density = configuration.density;
                int screenSize = screenLayout & 0xf;
                int screenLong = screenLayout & 0x30;
                int dynamicRange = configuration.colorMode & 0xc;
                int assetsSeq = configuration.assetsSeq;
                int seq = configuration.seq;
            }
            // The "RSA" factory only accepts RSA key material, so a valid key of another algorithm
            // also ends in the catch block.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // generatePublic throws InvalidKeySpecException when the bytes are not a well-formed
            // X.509 public key; the catch below handles that case.
            pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
        } catch (Exception e) {
            // The same configuration text is built here as in decrypt's catch block, including the
            // fallback to a Configuration built with null.
            Configuration configuration = MetaInit.configuration;
            if (configuration == null) {
                configuration = new Configuration(null);
            }
            // 构建配置描述字符串，结果未被使用
            StringBuilder builder = StringBuilders.create(128, "{");
            builder.append(configuration.fontScale);
            builder.append(" ");
            if (configuration.mcc != 0) {
                builder.append(configuration.mcc);
                builder.append("mcc");
            } else {
                builder.append("?mcc");
            }
            if (configuration.mnc != 0) {
                builder.append(configuration.mnc);
                builder.append("mnc");
            } else {
                builder.append("?mnc");
            }
            int layoutDirection = configuration.screenLayout & 0xc0;
            if (layoutDirection == 0) {
                builder.append(" ?layoutDir");
            } else if (layoutDirection == 64) {
                builder.append(" ldltr");
            } else if (layoutDirection == 128) {
                builder.append(" ldrtl");
            } else {
                builder.append(" layoutDir=");
                builder.append(layoutDirection >> 6);
            }
            if (configuration.smallestWidthDp != 0) {
                builder.append(" sw");
                builder.append(configuration.smallestWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?swdp");
            }
            if (configuration.screenWidthDp != 0) {
                builder.append(" w");
                builder.append(configuration.screenWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?wdp");
            }
            if (configuration.screenHeightDp != 0) {
                builder.append(" h");
                builder.append(configuration.screenHeightDp);
                builder.append("dp");
            } else {
                builder.append(" ?hdp");
            }
            if (configuration.density != 0) {
                builder.append(" ");
                builder.append(configuration.density);
                builder.append("dpi");
            } else {
                builder.append(" ?density");
            }
            int screenSize = configuration.screenLayout & 0xf;
            if (screenSize == 0) {
                builder.append(" ?lsize");
            } else if (screenSize == 1) {
                builder.append(" smll");
            } else if (screenSize == 2) {
                builder.append(" nrml");
            } else if (screenSize == 3) {
                builder.append(" lrg");
            } else if (screenSize == 4) {
                builder.append(" xlrg");
            } else {
                builder.append(" layoutSize=");
                builder.append(configuration.screenLayout & 0xf);
            }
            int screenLong = configuration.screenLayout & 0x30;
            if (screenLong == 0) {
                builder.append(" ?long");
            } else if (screenLong != 16) {
                if (screenLong == 32) {
                    builder.append(" long");
                } else {
                    builder.append(" layoutLong=");
                    builder.append(configuration.screenLayout & 0x30);
                }
            }
            int dynamicRange = configuration.colorMode & 0xc;
            if (dynamicRange == 0) {
                builder.append(" ?ldr");
            } else if (dynamicRange != 4) {
                if (dynamicRange == 8) {
                    builder.append(" hdr");
                } else {
                    builder.append(" dynamicRange=");
                    builder.append(configuration.colorMode & 0xc);
                }
            }
            if (configuration.assetsSeq != 0) {
                builder.append(" as.");
                builder.append(configuration.assetsSeq);
            }
            if (configuration.seq != 0) {
                builder.append(" s.");
                builder.append(configuration.seq);
            }
            builder.append('}');
            // Unlike decrypt, this method logs the exception after formatting the configuration
            // text rather than before.
            AbsLog.e(e);
        }
        // This holds the parsed key on success and null after any exception.
        return pubKey;
    }
}
