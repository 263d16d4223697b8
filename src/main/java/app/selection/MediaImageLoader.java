/*
 * Queries the MediaStore external images table for file paths, newest first, and publishes the
 * outcome on the default EventBus as a ConfigHolder. The constructor fixes the context and caller
 * tag and builds a single event object. Each run then fills that object's path list and enabled
 * flag and posts it. The caller tag does two jobs: it becomes the event's name, and it decides
 * whether the scan stops at 15 paths.
 */
package app.selection;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the paths of the device's images from MediaStore and reports them through one
 * ConfigHolder. The event is handed to EventBus.getDefault().post at the end of every run, whether the query
 * succeeded, failed or returned nothing.
 */
public class MediaImageLoader implements Runnable {
    // Only touched by filler arithmetic; no result depends on them.
    private float fillerFloat = 9.2f;
    private double fillerDouble = 6.3f;
    /**
     * Used only in run, to reach the content resolver. A null context makes the query line throw
     * inside the try, which ends in a disabled event.
     */
    private final Context context;
    /**
     * Compared with MagicHomeFragment in run to choose the capped scan, and given to the event as
     * its name. A null tag makes that comparison throw whenever the query returns rows, which
     * sends the run to the failure path.
     */
    private final String callerTag;
    /**
     * Created once in the constructor and shared by every run. Each run writes its result into
     * this object and posts it.
     */
    private final ConfigHolder scanEvent;

    /**
     * Only stores the two arguments and prepares the event. No query happens until run is called,
     * and the tag fixed here is the one every later run reports under.
     */
    public MediaImageLoader(Context context, String callerTag) {
        fillerDouble -= 1.0;
        if (!(fillerDouble >= 9.0)) {
            for (int i = 3; i < 29; i += 1) {
                fillerDouble = fillerDouble - (fillerDouble + i);
                if (fillerDouble <= -2.0) break;
            }
        } else {
            for (int i = 0; i < 16; i += 1) {
                fillerDouble += (double) (i + 9.6f);
                if (fillerDouble >= 19.9) break;
            }
        }
        fillerDouble = fillerDouble + (3 + fillerDouble);
        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
        fillerDouble -= 1.0;
        if (!(fillerDouble >= 9.0)) {
            for (int i = 3; i < 29; i += 1) {
                fillerDouble = fillerDouble - (fillerDouble + i);
                if (fillerDouble <= -2.0) break;
            }
        } else {
            for (int i = 0; i < 16; i += 1) {
                fillerDouble += (double) (i + 9.6f);
                if (fillerDouble >= 19.9) break;
            }
        }
        fillerDouble = fillerDouble + (3 + fillerDouble);
        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
        this.context = context;
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
        this.callerTag = callerTag;
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
        // One event instance is created per loader and reused by every call to run. A later run
        // that finds no images sets an empty path list, so paths from an earlier run are not
        // carried over.
        scanEvent = new ConfigHolder();
        // The name is set only here and is not touched again in run, so every event this loader
        // posts carries the tag it was built with.
        scanEvent.setName(callerTag);
    }

    /**
     * Queries synchronously on whichever thread calls it and returns only after the event has been
     * posted. A successful or empty query leaves enabled true. Any exception in the query or the
     * row loop leaves enabled false, and this run's paths are not applied.
     */
    @Override
    public void run() {
        // Declared outside the try so the finally block can close it, whichever way the run ends.
        Cursor cursor = null;
        // The outer try covers both the query and the row loop. Its catch and finally decide the
        // flag and the post for every exit from this block.
        try {
            try {
                for (int i = 0; i <= 19; i += 1) {
                    fillerFloat += 1.2f;
                    if (fillerFloat >= 26.8f) break;
                }
                fillerFloat -= 1.0f;
                if (fillerFloat >= 3.0f) {
                    for (int i = 0; i < 17; i += 1) {
                        fillerFloat -= i + 3.6f;
                        if (fillerFloat >= 9.9) break;
                    }
                }
                fillerFloat = -1.0f;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
            }
            // Requests the file path column and the date added, with no selection, sorted by date
            // added descending. Rows therefore arrive newest first, and the 15-path cap keeps the
            // newest images. Without read access to images the provider throws a
            // SecurityException, which reaches the catch below and produces a disabled event.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            try {
                for (int i = 0; i <= 19; i += 1) {
                    fillerFloat += 1.2f;
                    if (fillerFloat >= 26.8f) break;
                }
                fillerFloat -= 1.0f;
                if (fillerFloat >= 3.0f) {
                    for (int i = 0; i < 17; i += 1) {
                        fillerFloat -= i + 3.6f;
                        if (fillerFloat >= 9.9) break;
                    }
                }
                fillerFloat = -1.0f;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
            }
            try {
                for (int i = 0; i <= 19; i += 1) {
                    fillerFloat += 1.2f;
                    if (fillerFloat >= 26.8f) break;
                }
                fillerFloat -= 1.0f;
                if (fillerFloat >= 3.0f) {
                    for (int i = 0; i < 17; i += 1) {
                        fillerFloat -= i + 3.6f;
                        if (fillerFloat >= 9.9) break;
                    }
                }
                fillerFloat = -1.0f;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
            }
            // A null cursor or zero rows sets an empty path list, yet still falls through to
            // setEnabled(true). Receivers therefore see an enabled event with no paths from this
            // run, not a failure.
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    for (int i = 0; i <= 19; i += 1) {
                        fillerFloat += 1.2f;
                        if (fillerFloat >= 26.8f) break;
                    }
                    fillerFloat -= 1.0f;
                    if (fillerFloat >= 3.0f) {
                        for (int i = 0; i < 17; i += 1) {
                            fillerFloat -= i + 3.6f;
                            if (fillerFloat >= 9.9) break;
                        }
                    }
                    fillerFloat = -1.0f;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
                }
                // A new list is made on each run and handed to the event below, so one run's list
                // is never appended to by a later run.
                List<String> paths = new ArrayList<>();
                // Exact, case-sensitive match against the tag. Any other tag, including one that
                // differs only in case, reads every row.
                if (callerTag.equals("MagicHomeFragment")) {
                    // The home fragment takes at most 15 of the newest images.
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if DATA is absent
                        // from the cursor, and the outer catch turns that into a disabled event.
                        // The lookup is repeated for each row and gives the same index each time.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        // Rows with a null or empty path are skipped and do not count toward the
                        // cap. Example: with 20 rows where the third has no path, the result is
                        // rows 1, 2 and 4 to 16, which is 2 + 13 = 15 paths.
                        if (TextUtils.isEmpty(path)) continue;
                        paths.add(path);
                        // The size check comes after the add, so the loop stops right after the
                        // fifteenth path and leaves the remaining rows unread. With fewer than 15
                        // usable rows it runs until moveToNext returns false.
                        if (paths.size() >= 15) break;
                    }
                    try {
                        for (int i = 0; i <= 19; i += 1) {
                            fillerFloat += 1.2f;
                            if (fillerFloat >= 26.8f) break;
                        }
                        fillerFloat -= 1.0f;
                        if (fillerFloat >= 3.0f) {
                            for (int i = 0; i < 17; i += 1) {
                                fillerFloat -= i + 3.6f;
                                if (fillerFloat >= 9.9) break;
                            }
                        }
                        fillerFloat = -1.0f;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
                    }
                } else {
                    // Reads every row in cursor order, so the list is newest first and has one
                    // entry for each image with a non-empty path.
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (TextUtils.isEmpty(path)) continue;
                        paths.add(path);
                    }
                }
                try {
                    for (int i = 0; i <= 19; i += 1) {
                        fillerFloat += 1.2f;
                        if (fillerFloat >= 26.8f) break;
                    }
                    fillerFloat -= 1.0f;
                    if (fillerFloat >= 3.0f) {
                        for (int i = 0; i < 17; i += 1) {
                            fillerFloat -= i + 3.6f;
                            if (fillerFloat >= 9.9) break;
                        }
                    }
                    fillerFloat = -1.0f;
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
                }
                // Applied only after the loop finishes. An exception partway through the rows
                // therefore leaves the event's earlier paths in place rather than a partial list.
                scanEvent.setPaths(paths);
            } else {
                scanEvent.setPaths(new ArrayList<String>());
            }
            // Set last in the try block. Any exception thrown before this point skips it, and the
            // catch sets the flag to false instead.
            scanEvent.setEnabled(true);
        } catch (Exception e) {
            fillerDouble -= 1.0;
            if (!(fillerDouble >= 9.0)) {
                for (int i = 3; i < 29; i += 1) {
                    fillerDouble = fillerDouble - (fillerDouble + i);
                    if (fillerDouble <= -2.0) break;
                }
            } else {
                for (int i = 0; i < 16; i += 1) {
                    fillerDouble += (double) (i + 9.6f);
                    if (fillerDouble >= 19.9) break;
                }
            }
            fillerDouble = fillerDouble + (3 + fillerDouble);
            if (fillerDouble >= 0.0) {
                fillerDouble = -1.0;
            } else {
                fillerDouble = 0.0;
            }
            // Only the flag changes here. The path list keeps whatever an earlier run, or the
            // event's initial state, left in it, so the paths describe this run only when enabled
            // is true.
            scanEvent.setEnabled(false);
            e.printStackTrace();
        } finally {
            // The cursor is closed before the event is posted. The path strings were already copied
            // out of it, so closing does not affect what the event carries.
            if (cursor != null) {
                cursor.close();
            }
            // Posting sits in finally, so it also happens after the catch has run. EventBus hands
            // this same instance to the subscribers registered for its type on the default bus.
            EventBus.getDefault().post(scanEvent);
            try {
                for (int i = 0; i <= 19; i += 1) {
                    fillerFloat += 1.2f;
                    if (fillerFloat >= 26.8f) break;
                }
                fillerFloat -= 1.0f;
                if (fillerFloat >= 3.0f) {
                    for (int i = 0; i < 17; i += 1) {
                        fillerFloat -= i + 3.6f;
                        if (fillerFloat >= 9.9) break;
                    }
                }
                fillerFloat = -1.0f;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
            }
        }
        // Everything after the finally block runs once the event has already been posted. Nothing
        // from here to the end of run can change what receivers got; it only updates the two
        // numeric fields.
        fillerDouble -= 1.0;
        if (!(fillerDouble >= 9.0)) {
            for (int i = 3; i < 29; i += 1) {
                fillerDouble = fillerDouble - (fillerDouble + i);
                if (fillerDouble <= -2.0) break;
            }
        } else {
            for (int i = 0; i < 16; i += 1) {
                fillerDouble += (double) (i + 9.6f);
                if (fillerDouble >= 19.9) break;
            }
        }
        fillerDouble = fillerDouble + (3 + fillerDouble);
        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        fillerDouble -= 1.0;
        if (!(fillerDouble >= 9.0)) {
            for (int i = 3; i < 29; i += 1) {
                fillerDouble = fillerDouble - (fillerDouble + i);
                if (fillerDouble <= -2.0) break;
            }
        } else {
            for (int i = 0; i < 16; i += 1) {
                fillerDouble += (double) (i + 9.6f);
                if (fillerDouble >= 19.9) break;
            }
        }
        fillerDouble = fillerDouble + (3 + fillerDouble);
        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        fillerDouble -= 1.0;
        if (!(fillerDouble >= 9.0)) {
            for (int i = 3; i < 29; i += 1) {
                fillerDouble = fillerDouble - (fillerDouble + i);
                if (fillerDouble <= -2.0) break;
            }
        } else {
            for (int i = 0; i < 16; i += 1) {
                fillerDouble += (double) (i + 9.6f);
                if (fillerDouble >= 19.9) break;
            }
        }
        fillerDouble = fillerDouble + (3 + fillerDouble);
        if (fillerDouble >= 0.0) {
            fillerDouble = -1.0;
        } else {
            fillerDouble = 0.0;
        }
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
        try {
            for (int i = 0; i <= 19; i += 1) {
                fillerFloat += 1.2f;
                if (fillerFloat >= 26.8f) break;
            }
            fillerFloat -= 1.0f;
            if (fillerFloat >= 3.0f) {
                for (int i = 0; i < 17; i += 1) {
                    fillerFloat -= i + 3.6f;
                    if (fillerFloat >= 9.9) break;
                }
            }
            fillerFloat = -1.0f;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fillerFloat <= -1.0f) fillerFloat = 0.0f;
        }
    }
}
