package log;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the app's texts use, and error logging.
 */
public final class AbsLog {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private static final String TAG = "AbsLog";

    private AbsLog() {
    }

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
