/*
 * Helpers for tests of the diamonds ledger. row builds a DiamondsBean whose type text comes from a
 * string resource; insert and rows run the app's DiamondsDao on a new thread and join it; await
 * polls a condition while draining the main looper. The database is MagicDataBase.getDatabase's
 * shared instance, the one TestState.reset closes after each test.
 */
package com.melvozo.magic.imager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvozo.magic.imager.localmagic.DiamondsBean;
import com.melvozo.magic.imager.ui.MagicDataBase;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Reads and writes the app's real Room database off the main thread (Room refuses it there), and
 * waits for the app's background threads by running the main looper until a condition holds.
 */
public final class TestLedger {

    private TestLedger() {
    }

    public static DiamondsBean row(int insertDiamonds, int useDiamonds, int insertLuck, int useLuck,
                                   long time, int typeRes) {
        DiamondsBean bean = new DiamondsBean();
        bean.setInsertDiamondsNumber(insertDiamonds);
        bean.setUseDiamondsNumber(useDiamonds);
        bean.setInsertLuckDrawNumber(insertLuck);
        bean.setUseLuckDrawNumber(useLuck);
        bean.setUseOrInsertDiamondsTime(time);
        // Stores the resolved text of the resource, not its id.
        bean.setUseOrInsertDiamondsType(RuntimeEnvironment.getApplication().getString(typeRes));
        return bean;
    }

    public static void insert(DiamondsBean... beans) throws InterruptedException {
        // One thread inserts every bean in argument order, and join makes all inserts finish
        // before insert returns.
        Thread thread = new Thread(() -> {
            for (DiamondsBean bean : beans) {
                MagicDataBase.getDatabase(RuntimeEnvironment.getApplication()).getDiamondsDao().insert(bean);
            }
        });
        thread.start();
        thread.join();
    }

    public static List<DiamondsBean> rows() {
        AtomicReference<List<DiamondsBean>> rows = new AtomicReference<>();
        // The AtomicReference carries the list back from the worker; join guarantees it is set
        // before get reads it.
        Thread thread = new Thread(() -> rows.set(
                MagicDataBase.getDatabase(RuntimeEnvironment.getApplication()).getDiamondsDao().getAll()));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test as an AssertionError, so callers need not declare
            // InterruptedException.
            throw new AssertionError(e);
        }
        return rows.get();
    }

    /** Runs the main looper until done holds, failing after five seconds. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling before each check lets main-thread callbacks posted by background work run
            // first.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that holds at the
            // last poll still passes; the 10 ms sleep gives background threads time between polls.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }
}
