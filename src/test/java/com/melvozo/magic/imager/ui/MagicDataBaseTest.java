/*
 * Tests the diamonds ledger on the app's Room database. It checks that rows round-trip through
 * DiamondsDao, that Room's schema check accepts the table the generated code creates and rejects a
 * hand-made one differing in one column, and that saveAsync stamps the current time. Every DAO
 * call runs through offMain on a new thread, because Room refuses main-thread queries.
 * TestState.reset closes the shared instance after each test.
 */
package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.localmagic.DiamondsBean;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.popup.DiamondsDao;

/** The diamonds ledger: DiamondsDao on Room, the schema of MagicDataBase_Impl, saveAsync. */
@RunWith(RobolectricTestRunner.class)
public class MagicDataBaseTest {

    /** Takes a database file of version 2 back to 1 unchanged, so Room checks the table as it is. */
    private static final Migration UNCHANGED = new Migration(2, 1) {
        // Room needs a path from the file's version 2 down to version 1 and finds this one, so the
        // empty migrate runs and Room's table check follows it.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private static <T> T offMain(Callable<T> work) throws Exception {
        // FutureTask carries back either the result or the thrown exception; get wraps a failure
        // in ExecutionException, which the schema test catches, and times out after five seconds.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get(5, TimeUnit.SECONDS);
    }

    private DiamondsDao dao() {
        // The shared instance, so its file is magicImager.db, which the schema test reopens by
        // that name.
        return MagicDataBase.getDatabase(app).getDiamondsDao();
    }

    @Test
    public void insertedRowsComeBackWholeFromGetAll() throws Exception {
        DiamondsBean used = new DiamondsBean();
        used.setInsertLuckDrawNumber(1);
        used.setUseLuckDrawNumber(2);
        used.setInsertDiamondsNumber(3);
        used.setUseDiamondsNumber(4);
        // 5000000000 lies above the int range, so reading it back proves the column keeps a full
        // long.
        used.setUseOrInsertDiamondsTime(5000000000L);
        used.setUseOrInsertDiamondsType("spent");
        // untyped leaves its type unset, so a null type must survive the round trip.
        DiamondsBean untyped = new DiamondsBean();
        untyped.setInsertDiamondsNumber(7);
        untyped.setUseOrInsertDiamondsTime(6000000000L);
        // Both inserts and the read run on one worker, so getAll sees both rows.
        List<DiamondsBean> rows = offMain(() -> {
            dao().insert(used);
            dao().insert(untyped);
            return dao().getAll();
        });
        assertEquals(2, rows.size());
        // Index 0 is used and index 1 is untyped, matching insertion order.
        DiamondsBean first = rows.get(0);
        assertEquals(1, first.getInsertLuckDrawNumber());
        assertEquals(2, first.getUseLuckDrawNumber());
        assertEquals(3, first.getInsertDiamondsNumber());
        assertEquals(4, first.getUseDiamondsNumber());
        assertEquals(5000000000L, first.getUseOrInsertDiamondsTime());
        assertEquals("spent", first.getUseOrInsertDiamondsType());
        assertEquals(7, rows.get(1).getInsertDiamondsNumber());
        assertNull(rows.get(1).getUseOrInsertDiamondsType());
    }

    @Test
    public void theTableTheImplCreatesPassesItsOwnCheckAndAnotherDoesNot() throws Exception {
        // The first DAO call opens the database, creating magicImager.db with the table as the
        // generated code defines it.
        offMain(() -> dao().getAll());
        MagicDataBase.getDatabase(app).close();
        SQLiteDatabase created = SQLiteDatabase.openDatabase(app.getDatabasePath("magicImager.db").getPath(), null, 0);
        // user_version 2 makes the next open go through UNCHANGED and then Room's table check.
        created.setVersion(2);
        created.close();
        // A second Room instance on the same file, separate from the shared one.
        MagicDataBase reopened = Room.databaseBuilder(app, MagicDataBase.class, "magicImager.db").addMigrations(UNCHANGED).build();
        // No exception and no rows show that the generated table passes its own check.
        assertTrue(offMain(() -> reopened.getDiamondsDao().getAll()).isEmpty());
        reopened.close();

        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("other.db"), null);
        // The same columns, except that useDiamondsNumber lacks NOT NULL, so Room's check must
        // reject it.
        other.execSQL("CREATE TABLE `DiamondsBean` (`insertLuckDrawNumber` INTEGER NOT NULL, `useLuckDrawNumber` INTEGER NOT NULL, `insertDiamondsNumber` INTEGER NOT NULL, `useDiamondsNumber` INTEGER, `useOrInsertDiamondsTime` INTEGER NOT NULL, `useOrInsertDiamondsType` TEXT, PRIMARY KEY(`useOrInsertDiamondsTime`))");
        other.setVersion(2);
        other.close();
        MagicDataBase wrong = Room.databaseBuilder(app, MagicDataBase.class, "other.db").addMigrations(UNCHANGED).build();
        try {
            offMain(() -> wrong.getDiamondsDao().getAll());
            // Reached only if the read succeeded.
            fail("a table with a nullable useDiamondsNumber passed the check");
        } catch (ExecutionException e) {
            // The cause is Room's validation error, whose message starts by naming the table; the
            // full message doubles as the failure text.
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith("Migration didn't properly handle DiamondsBean"));
        } finally {
            // Closed whether or not the check threw.
            wrong.close();
        }
    }

    @Test
    public void saveAsyncStampsTheCurrentTime() throws Exception {
        DiamondsBean bean = new DiamondsBean();
        bean.setUseDiamondsNumber(6);
        // A time of 1 that saveAsync must replace with the current time.
        bean.setUseOrInsertDiamondsTime(1L);
        long before = System.currentTimeMillis();
        // saveAsync returns before the row is written, so the loop below polls for it.
        MagicDataBase.saveAsync(app, bean);
        long deadline = before + 5000;
        List<DiamondsBean> rows;
        // Polls every 10 ms until a row appears or five seconds pass; a list still empty at the
        // deadline fails at the size check.
        while ((rows = offMain(() -> dao().getAll())).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(1, rows.size());
        assertEquals(6, rows.get(0).getUseDiamondsNumber());
        long time = rows.get(0).getUseOrInsertDiamondsTime();
        // The stamp must lie between just before the call and now, so the preset 1 fails.
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }
}
