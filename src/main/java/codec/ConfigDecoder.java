/*
 * Decodes Base64 text through a static helper on an SSLServerSocketFactory subclass. The
 * cipher-suite queries on this factory return empty arrays, and the three overridden
 * createServerSocket overloads return null without opening a socket. decodeBase64 reads the shared
 * MetaInit.configuration on every call and turns its fields into a short text summary before it
 * decodes its argument.
 */
package codec;

import android.util.Base64;

import com.prirara.foto.com.magic.foto.mm.MetaInit;

import config.Configuration;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocketFactory;

public class ConfigDecoder extends SSLServerSocketFactory {

    /**
     * Both cipher-suite queries return a zero-length array rather than null, so callers that loop
     * over the suites simply see no entries.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }



    @Override
    public ServerSocket createServerSocket(int port) {
        // None of these overloads opens a socket; each returns null for any port, backlog or
        // address.
        return null;
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog) {
        return null;
    }

    @Override
    public ServerSocket createServerSocket(int port, int backlog, InetAddress iAddress) {
        return null;
    }

    /**
     * The result is Base64.decode(str, 2), where flag 2 is Base64.NO_WRAP; input with bad padding
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static byte[] decodeBase64(String str) {

        // A description of the stored configuration is built here but never used;
        // only the Base64 decoding of the argument is returned.
        Configuration config = MetaInit.configuration != null ? MetaInit.configuration : new Configuration(null);
        StringBuilder builder = util.StringBuilders.create(128, "{");
        builder.append(config.label);
        builder.append(" ");
        // Zero counts as unset here, so ?mcc or ?mnc is written in place of a number.
        if (config.mcc != 0) {
            builder.append(config.mcc);
            builder.append("mcc");
        } else {
            builder.append("?mcc");
        }
        if (config.mnc != 0) {
            builder.append(config.mnc);
            builder.append("mnc");
        } else {
            builder.append("?mnc");
        }
        // Bits 0xc0 hold the layout direction: 64 gives ldltr and 128 gives ldrtl, while 192 is
        // shifted down by 6 and printed as layoutDir=3.
        switch (config.screenLayout & 0xc0) {
            case 0:
                builder.append(" ?layoutDir");
                break;
            case 64:
                builder.append(" ldltr");
                break;
            case 128:
                builder.append(" ldrtl");
                break;
            default:
                builder.append(" layoutDir=");
                builder.append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (config.smallestScreenWidthDp != 0) {
            builder.append(" sw");
            builder.append(config.smallestScreenWidthDp);
            builder.append("dp");
        } else {
            builder.append(" ?swdp");
        }
        if (config.screenWidthDp != 0) {
            builder.append(" w");
            builder.append(config.screenWidthDp);
            builder.append("dp");
        } else {
            builder.append(" ?wdp");
        }
        if (config.screenHeightDp != 0) {
            builder.append(" h");
            builder.append(config.screenHeightDp);
            builder.append("dp");
        } else {
            builder.append(" ?hdp");
        }
        if (config.densityDpi != 0) {
            builder.append(" ");
            builder.append(config.densityDpi);
            builder.append("dpi");
        } else {
            builder.append(" ?density");
        }
        // The low four bits hold a size class from 1 to 4; for example, screenLayout 0x48 masks to
        // 8, which is outside that range, so " layoutSize=8" is appended, while its direction bits
        // give 0x40 and " ldltr".
        switch (config.screenLayout & 0xf) {
            case 0:
                builder.append(" ?lsize");
                break;
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            default:
                builder.append(" layoutSize=");
                builder.append(config.screenLayout & 0xf);
                break;
        }
        // With mask 48, the value 16 appends nothing and 32 appends long; 48 goes to the default
        // branch and is printed unshifted as layoutLong=48, unlike layoutDir.
        switch (config.screenLayout & 48) {
            case 0:
                builder.append(" ?long");
                break;
            case 16:
                break;
            case 32:
                builder.append(" long");
                break;
            default:
                builder.append(" layoutLong=");
                builder.append(config.screenLayout & 48);
                break;
        }
        // With mask 12, the value 4 adds nothing, 8 adds hdr, and 12 is printed as
        // dynamicRange=12.
        switch (config.colorMode & 12) {
            case 0:
                builder.append(" ?ldr");
                break;
            case 4:
                break;
            case 8:
                builder.append(" hdr");
                break;
            default:
                builder.append(" dynamicRange=");
                builder.append(config.colorMode & 12);
                break;
        }
        // Sequence numbers are written only when they are non-zero, and a zero leaves no token at
        // all, unlike the ? markers above.
        if (config.assetsSeq != 0) {
            builder.append(" as.");
            builder.append(config.assetsSeq);
        }
        if (config.seq != 0) {
            builder.append(" s.");
            builder.append(config.seq);
        }
        builder.append('}');

        return Base64.decode(str, 2);

    }
}
