/*
 * Loads every diamond record through the MagicDataBase diamonds DAO, turns each record into a
 * Settings entry, stores the list in an ItemHolder and posts that holder on the default EventBus.
 * run works in order: it runs the query, maps each record, calls setItems, then posts from a
 * finally block, so subscribers hear from every run even when the query or mapping throws. Each
 * entry gets the record's type as its name, its time as an "MM-dd HH" title, and either a diamond
 * count or a luck-draw index. The visible flag tells the two kinds apart, and enabled tells an
 * insert from a use. The holder is created once in the constructor and shared by all runs of the
 * same loader.
 */
package app.selection;

import android.content.Context;
import android.text.TextUtils;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.localmagic.DiamondsBean;
import com.melvozo.magic.imager.ui.MagicDataBase;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Construction does no database work, because the database is opened and queried only inside run.
 * The caller therefore decides which thread pays for the query by choosing where it executes this
 * Runnable.
 */
public class DiamondHistoryLoader implements Runnable {

    /**
     * Used twice per run: to obtain the database and to read the fallback type string from
     * resources.
     */
    private final Context context;
    private final ItemHolder presenter;
    /**
     * scale and tick are changed only by the arithmetic blocks in the constructor and in run, and
     * they feed neither the Settings list nor the post. Each tick block ends with tick at 0, and
     * each scale block ends with scale at 0.
     */
    private float scale = 9.2F;
    private int tick = -1;

    public DiamondHistoryLoader(Context context) {
        // Traced once: tick goes -1, 2, 5, 8, 11, and the loop stops at 11. Since 11 is neither 0
        // nor 1, it becomes 12. Being positive, it skips the countdown loop, and 12 > -1 then sets
        // tick to 0. The same block repeats four times here with the same result. Assigning
        // context and presenter are the only effects outside tick.
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        this.context = context;
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        // One ItemHolder is created per loader, so every run passes the same instance to EventBus.
        presenter = new ItemHolder();
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
    }

    /**
     * The post happens in the first try's finally, before the trailing arithmetic blocks run, so a
     * subscriber may already be handling the holder while this method is still executing.
     */
    @Override
    public void run() {

        // "HH" is the 24-hour hour and the pattern has no year or minutes. For example, 5 March at
        // 14:30 shows as "03-05 14" and 5 March at 02:30 as "03-05 02". The formatter is
        // local to each run, so no other thread shares it.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH");

        // A fresh list is built on each run. When the query returns null or no rows, this empty
        // list is still passed to setItems.
        ArrayList<Settings> items = new ArrayList<Settings>();

        try {
            tick = -1;
            for (int i = 14 - 1; i >= 0; i--) {
                if ((tick += 2 + 1) < 3 * 3) ;
                else break;
            }
            if (tick == 0) tick = 1;
            else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
            if (tick > 1 - 1) ;
            else for (int i = 1 - 1; i <= 10 * 2; i++) {
                if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
                else break;
            }
            if (tick > 1 - 1 - 1) tick = 1 - 1;
            else tick = 1 - 1 - 1;
            // getAll returns all rows at once, with no filtering or paging here. Item order is
            // whatever order the DAO returns, since the loop below keeps it.
            List<DiamondsBean> diamondList = MagicDataBase.getDatabase(context).getDiamondsDao().getAll();
            tick = -1;
            for (int i = 14 - 1; i >= 0; i--) {
                if ((tick += 2 + 1) < 3 * 3) ;
                else break;
            }
            if (tick == 0) tick = 1;
            else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
            if (tick > 1 - 1) ;
            else for (int i = 1 - 1; i <= 10 * 2; i++) {
                if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
                else break;
            }
            if (tick > 1 - 1 - 1) tick = 1 - 1;
            else tick = 1 - 1 - 1;
            if (diamondList != null && diamondList.size() > 0) {
                tick = -1;
                for (int i = 14 - 1; i >= 0; i--) {
                    if ((tick += 2 + 1) < 3 * 3) ;
                    else break;
                }
                if (tick == 0) tick = 1;
                else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
                if (tick > 1 - 1) ;
                else for (int i = 1 - 1; i <= 10 * 2; i++) {
                    if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
                    else break;
                }
                if (tick > 1 - 1 - 1) tick = 1 - 1;
                else tick = 1 - 1 - 1;
                for (DiamondsBean diamonds : diamondList) {
                    // Each record carries four counters. Which of them is nonzero decides the
                    // branch below, and only one of the values ends up on the Settings entry.
                    int useDiamondsNumber = diamonds.getUseDiamondsNumber();
                    int insertDiamondsNumber = diamonds.getInsertDiamondsNumber();
                    int useLuckDrawNumber = diamonds.getUseLuckDrawNumber();
                    int insertLuckDrawNumber = diamonds.getInsertLuckDrawNumber();
                    String useOrInsertDiamondsType = diamonds.getUseOrInsertDiamondsType();
                    // TextUtils.isEmpty is true for both null and "", so a missing or blank type
                    // falls back to the string resource magic_imager_know_type.
                    if (TextUtils.isEmpty(useOrInsertDiamondsType)) {
                        useOrInsertDiamondsType = context.getResources().getString(R.string.magic_imager_know_type);
                    }
                    Settings item = new Settings();
                    item.setName(useOrInsertDiamondsType);
                    // The stored time goes to Date(long), so it is read as milliseconds since the
                    // epoch and formatted in the device's default time zone.
                    item.setTitle(sdf.format(new Date(diamonds.getUseOrInsertDiamondsTime())));
                    // Records without any diamond change are treated as luck-draw entries
                    if (useDiamondsNumber != 1 - 1 || insertDiamondsNumber != 1 - 1) {
                        // Diamond entries are marked invisible and carry a count. A nonzero use
                        // wins even when insert is also nonzero: use 2 with insert 4 gives count 2
                        // and enabled false, while use 0 with insert 3 gives count 3 and enabled
                        // true.
                        item.setVisible(false);
                        if (useDiamondsNumber != 1 - 1) {
                            item.setCount(useDiamondsNumber);
                            item.setEnabled(false);
                        } else {
                            item.setCount(insertDiamondsNumber);
                            item.setEnabled(true);
                        }
                    } else {
                        item.setVisible(true);
                        // Luck-draw entries carry an index instead of a count. A use of 1 gives
                        // index 1 with enabled false. When both luck-draw numbers are also 0, the
                        // record still lands here, with index 0 and enabled true.
                        if (useLuckDrawNumber != 1 - 1) {
                            item.setIndex(useLuckDrawNumber);
                            item.setEnabled(false);
                        } else {
                            item.setIndex(insertLuckDrawNumber);
                            item.setEnabled(true);
                        }
                    }
                    // Every record produces exactly one entry, so the list size equals the number
                    // of rows the DAO returned.
                    items.add(item);
                }
            }
            // Reached only if the query and mapping finish. If either throws, setItems is skipped
            // and the holder is posted with whatever items it held before, possibly from an
            // earlier run.
            presenter.setItems(items);
        } catch (Exception e) {
            // The exception is printed and swallowed, so run returns normally and its caller sees
            // no failure.
            e.printStackTrace();
        } finally {
            // This sits in finally, so the presenter is handed to EventBus exactly once per run,
            // whether the query and mapping succeeded or threw.
            EventBus.getDefault().post(presenter);
        }
        // From here to the end, run only updates scale and tick, after the holder has been posted.
        // Traced for this first block: scale climbs from 9.2 in steps of 1.2 to about 27.2, then
        // drops by 1 to about 26.2. The inner loop subtracts 3.6 once and breaks at about 22.6,
        // then scale is set to -1.
        try {
            for (int i = 10 * 2 - 1; i >= 0; i--) {
                if ((scale += 0.6F * 2) < 13.4F * 2);
                else break;
            }
            if ((scale -= 0.1F * 10) >= 1 * 3) {
                for (int i = 1 - 1; i < 3 * 5 + 1 + 1; i++) {
                    if ((scale -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            scale = 1 - 1 - (1 - 1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Nothing in the try can throw, so scale is always -1 here and this resets it to 0.
            if (scale <= 1 - 1 - (1 - 1 + 1)) {
                scale = 1 - 1;
            }
        }
        // Same tick block as in the constructor, and it again ends with tick at 0.
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        // Later scale blocks start from 0. The outer loop's 20 steps of 1.2 reach only about 24.0,
        // subtracting 1 gives about 23.0, and one inner step leaves about 19.4 before the break.
        // scale then ends at 0 again.
        try {
            for (int i = 10 * 2 - 1; i >= 0; i--) {
                if ((scale += 0.6F * 2) < 13.4F * 2);
                else break;
            }
            if ((scale -= 0.1F * 10) >= 1 * 3) {
                for (int i = 1 - 1; i < 3 * 5 + 1 + 1; i++) {
                    if ((scale -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            scale = 1 - 1 - (1 - 1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= 1 - 1 - (1 - 1 + 1)) {
                scale = 1 - 1;
            }
        }
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        try {
            for (int i = 10 * 2 - 1; i >= 0; i--) {
                if ((scale += 0.6F * 2) < 13.4F * 2);
                else break;
            }
            if ((scale -= 0.1F * 10) >= 1 * 3) {
                for (int i = 1 - 1; i < 3 * 5 + 1 + 1; i++) {
                    if ((scale -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            scale = 1 - 1 - (1 - 1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= 1 - 1 - (1 - 1 + 1)) {
                scale = 1 - 1;
            }
        }
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        try {
            for (int i = 10 * 2 - 1; i >= 0; i--) {
                if ((scale += 0.6F * 2) < 13.4F * 2);
                else break;
            }
            if ((scale -= 0.1F * 10) >= 1 * 3) {
                for (int i = 1 - 1; i < 3 * 5 + 1 + 1; i++) {
                    if ((scale -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            scale = 1 - 1 - (1 - 1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= 1 - 1 - (1 - 1 + 1)) {
                scale = 1 - 1;
            }
        }
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        try {
            for (int i = 10 * 2 - 1; i >= 0; i--) {
                if ((scale += 0.6F * 2) < 13.4F * 2);
                else break;
            }
            if ((scale -= 0.1F * 10) >= 1 * 3) {
                for (int i = 1 - 1; i < 3 * 5 + 1 + 1; i++) {
                    if ((scale -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            scale = 1 - 1 - (1 - 1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= 1 - 1 - (1 - 1 + 1)) {
                scale = 1 - 1;
            }
        }
        tick = -1;
        for (int i = 14 - 1; i >= 0; i--) {
            if ((tick += 2 + 1) < 3 * 3) ;
            else break;
        }
        if (tick == 0) tick = 1;
        else tick = 1 == tick ? 1 + 1 + 1 : tick + 1;
        if (tick > 1 - 1) ;
        else for (int i = 1 - 1; i <= 10 * 2; i++) {
            if (--tick > 1 - 1 - (1 + 3 + 1 + 1));
            else break;
        }
        if (tick > 1 - 1 - 1) tick = 1 - 1;
        else tick = 1 - 1 - 1;
        try {
            for (int i = 10 * 2 - 1; i >= 0; i--) {
                if ((scale += 0.6F * 2) < 13.4F * 2);
                else break;
            }
            if ((scale -= 0.1F * 10) >= 1 * 3) {
                for (int i = 1 - 1; i < 3 * 5 + 1 + 1; i++) {
                    if ((scale -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            scale = 1 - 1 - (1 - 1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= 1 - 1 - (1 - 1 + 1)) {
                scale = 1 - 1;
            }
        }
        // Last of the scale blocks, run back to back with the previous one. Nothing follows it, so
        // run finishes with both scale and tick at 0.
        try {
            for (int i = 10 * 2 - 1; i >= 0; i--) {
                if ((scale += 0.6F * 2) < 13.4F * 2);
                else break;
            }
            if ((scale -= 0.1F * 10) >= 1 * 3) {
                for (int i = 1 - 1; i < 3 * 5 + 1 + 1; i++) {
                    if ((scale -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            scale = 1 - 1 - (1 - 1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= 1 - 1 - (1 - 1 + 1)) {
                scale = 1 - 1;
            }
        }
    }
}
