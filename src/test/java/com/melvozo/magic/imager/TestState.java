package com.melvozo.magic.imager;

import com.melvozo.magic.imager.ui.MagicDataBase;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Clears the process-wide state the app keeps in statics (the database, the default event bus, the
 * SDK flag). Robolectric runs the tests of one class loader in one process, so each test calls this
 * after it runs.
 */
public final class TestState {

    private TestState() {
    }

    public static void reset() throws Exception {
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
    }
}
