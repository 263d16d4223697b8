/*
 * Serves an in-memory SQLite table as MediaStore's image provider in tests. install registers a
 * fresh provider under MediaStore's authority and inserts rows through the ContentResolver; query
 * answers both single-id URIs and list queries. awaitScan links to the app's image loader through
 * the default EventBus: a low-priority subscriber counts down when a ConfigHolder is posted, and
 * the main looper then runs the handlers that were queued.
 */
package com.melvozo.magic.imager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.selection.ConfigHolder;

/**
 * MediaStore's images for tests: a table of _data and date_added served under MediaStore's authority.
 */
public class FakeMediaStore extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers the store, with one image per path, the later ones newer. */
    public static void install(Context context, String... paths) {
        // create(authority) runs onCreate and registers the provider, so resolver calls to
        // MediaStore's authority reach it.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
        for (int i = 0; i < paths.length; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, paths[i]);
            // date_added is 1000 + i, so with three paths the last gets 1002 and sorts first when
            // newest come first.
            row.put(MediaStore.Images.Media.DATE_ADDED, 1000 + i);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    /** Runs start, waits until a MediaImageLoader has posted its scan, then runs the main looper. */
    public static void awaitScan(Runnable start) throws InterruptedException {
        ScanWatch watch = new ScanWatch();
        // Registered before start runs, so a scan posted during start is heard.
        EventBus.getDefault().register(watch);
        start.run();
        // Fails the test if no scan arrives within ten seconds.
        assertTrue(watch.done.await(10, TimeUnit.SECONDS));
        EventBus.getDefault().unregister(watch);
        // Runs the main-thread deliveries queued for the screens' subscribers, so the screens have
        // applied the scan when awaitScan returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hears each scan after the screens (priority below theirs), so their main-thread delivery is queued. */
    public static class ScanWatch {
        /**
         * A count of one: the first scan releases the wait, and later scans do not change the
         * latch.
         */
        final CountDownLatch done = new CountDownLatch(1);

        @Subscribe(priority = -1)
        public void onScan(ConfigHolder scan) {
            done.countDown();
        }
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database that lives only as long as this provider.
        db = SQLiteDatabase.create(null);
        // Only the columns the tests use; SQLite assigns _id, starting at 1 in a new table.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A numeric last segment, as in EXTERNAL_CONTENT_URI/1, is looked up by _id and ignores
        // selection and sort order; any other URI passes them straight to SQLite.
        return uri.getLastPathSegment().matches("\\d+")
                ? db.query("images", projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null)
                : db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns the request URI with the new row id appended, so the first insert yields .../1.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
