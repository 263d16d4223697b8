package com.melvozo.magic.imager;

import com.bumptech.glide.Glide;
import com.melvozo.magic.imager.ui.MagicDataBase;
import com.prirara.foto.com.magic.foto.mm.MetaInit;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Clears the process-wide state the app keeps in statics (the database, the default event bus, the
 * SDK flag and configuration, Glide). Robolectric runs the tests of one class loader in one
 * process, so each test calls this after it runs.
 */
public final class TestState {

    private TestState() {
    }

    public static void reset() throws Exception {
        // The app's plain worker threads (rewards, balance reports, loaders) end first, so none
        // reopens the database once it is cleared.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
        Field database = MagicDataBase.class.getDeclaredField("instance");
        database.setAccessible(true);
        MagicDataBase open = (MagicDataBase) database.get(null);
        if (open != null) {
            open.close();
        }
        database.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ImageAPP.sdkReady = false;
        MetaInit.configuration = null;
        // Glide keeps its engine, with its running loads, in a static; the next test starts anew.
        Glide.tearDown();
    }
}
