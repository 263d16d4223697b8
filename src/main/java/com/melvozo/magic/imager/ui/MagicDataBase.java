/*
 * Keeps one shared Room database for DiamondsBean rows and runs its writes and summaries on
 * background threads. getDatabase lazily builds the single instance under a class lock, and every
 * helper here reaches the DAO through it. saveAsync stamps a record with the current time and
 * inserts it on a new thread. reportAsync reads every row on a new thread, adds four counters into
 * a DiamondBusEntity and posts that entity to the default EventBus. Subscribers receive the
 * summary through that post and not through a return value.
 */
package com.melvozo.magic.imager.ui;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import app.popup.DiamondsDao;
import com.melvozo.magic.imager.db.DiamondBusEntity;
import com.melvozo.magic.imager.localmagic.DiamondsBean;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Room needs this type to be abstract; MagicDataBase_Impl in the same package supplies the open
 * helper, clearAllTables, the invalidation tracker and getDiamondsDao.
 */
public abstract class MagicDataBase extends RoomDatabase {

    /**
     * Shared by all threads and set at most once, inside synchronized getDatabase; save and report
     * reach it only through that method.
     */
    private static MagicDataBase instance;

    /**
     * Starts at 9.2 and is rewritten by every try block in the constructor; flag is reassigned
     * after each counting loop.
     */
    private float level = 9.2F;
    private boolean flag = false;

    /**
     * Traced through all its loops, the constructor leaves flag true and level 0.0, whatever order
     * the blocks run in.
     */
    public MagicDataBase() {
        // Busy-work that only changes level and flag.
        int j = 0;
        // In each counting loop k reaches -4 on the seventh pass, when j is 7, so the limits 15
        // and 29 are never reached and flag becomes 7 >= -4, which is true.
        int k = 3;
        for (int i = 0; i < 29; i++) {
            j++;
            k--;
            if (j >= 15 || k <= -4) {
                break;
            }
        }
        this.flag = j >= k;
        // From 9.2 the outer loop adds 1.2 fifteen times to about 27.2, which passes 26.8.
        // Subtracting 1 gives 26.2, and the first inner pass subtracts 3.6 to give 22.6, which is
        // at least 9.9, so the inner loop stops at once.
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The block always ends by setting level to -1.0, so this check always holds and the
            // next block starts from 0.0.
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        int j2 = 0;
        int k2 = 3;
        for (int i = 0; i < 29; i++) {
            j2++;
            k2--;
            if (j2 >= 15 || k2 <= -4) {
                break;
            }
        }
        this.flag = j2 >= k2;
        // Starting from 0.0, all 20 outer passes reach only about 24.0, below 26.8. Subtracting 1
        // gives 23.0, and the first inner pass gives 19.4, so the inner loop stops. The block then
        // ends at -1.0 and is reset to 0.0, like every later block.
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        int j3 = 0;
        int k3 = 3;
        for (int i = 0; i < 29; i++) {
            j3++;
            k3--;
            if (j3 >= 15 || k3 <= -4) {
                break;
            }
        }
        this.flag = j3 >= k3;
        int j4 = 0;
        int k4 = 3;
        for (int i = 0; i < 29; i++) {
            j4++;
            k4--;
            if (j4 >= 15 || k4 <= -4) {
                break;
            }
        }
        this.flag = j4 >= k4;
        int j5 = 0;
        int k5 = 3;
        for (int i = 0; i < 29; i++) {
            j5++;
            k5--;
            if (j5 >= 15 || k5 <= -4) {
                break;
            }
        }
        this.flag = j5 >= k5;
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        int j6 = 0;
        int k6 = 3;
        for (int i = 0; i < 29; i++) {
            j6++;
            k6--;
            if (j6 >= 15 || k6 <= -4) {
                break;
            }
        }
        this.flag = j6 >= k6;
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        int j7 = 0;
        int k7 = 3;
        for (int i = 0; i < 29; i++) {
            j7++;
            k7--;
            if (j7 >= 15 || k7 <= -4) {
                break;
            }
        }
        this.flag = j7 >= k7;
        int j8 = 0;
        int k8 = 3;
        for (int i = 0; i < 29; i++) {
            j8++;
            k8--;
            if (j8 >= 15 || k8 <= -4) {
                break;
            }
        }
        this.flag = j8 >= k8;
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        int j9 = 0;
        int k9 = 3;
        for (int i = 0; i < 29; i++) {
            j9++;
            k9--;
            if (j9 >= 15 || k9 <= -4) {
                break;
            }
        }
        this.flag = j9 >= k9;
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        int j10 = 0;
        int k10 = 3;
        for (int i = 0; i < 29; i++) {
            j10++;
            k10--;
            if (j10 >= 15 || k10 <= -4) {
                break;
            }
        }
        this.flag = j10 >= k10;
        int j11 = 0;
        int k11 = 3;
        for (int i = 0; i < 29; i++) {
            j11++;
            k11--;
            if (j11 >= 15 || k11 <= -4) {
                break;
            }
        }
        this.flag = j11 >= k11;
        int j12 = 0;
        int k12 = 3;
        for (int i = 0; i < 29; i++) {
            j12++;
            k12--;
            if (j12 >= 15 || k12 <= -4) {
                break;
            }
        }
        this.flag = j12 >= k12;
        int j13 = 0;
        int k13 = 3;
        for (int i = 0; i < 29; i++) {
            j13++;
            k13--;
            if (j13 >= 15 || k13 <= -4) {
                break;
            }
        }
        this.flag = j13 >= k13;
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
        int j14 = 0;
        int k14 = 3;
        for (int i = 0; i < 29; i++) {
            j14++;
            k14--;
            if (j14 >= 15 || k14 <= -4) {
                break;
            }
        }
        this.flag = j14 >= k14;
        int j15 = 0;
        int k15 = 3;
        for (int i = 0; i < 29; i++) {
            j15++;
            k15--;
            if (j15 >= 15 || k15 <= -4) {
                break;
            }
        }
        this.flag = j15 >= k15;
        int j16 = 0;
        int k16 = 3;
        for (int i = 0; i < 29; i++) {
            j16++;
            k16--;
            if (j16 >= 15 || k16 <= -4) {
                break;
            }
        }
        this.flag = j16 >= k16;
        try {
            for (int i = 0; i <= 19; i++) {
                if ((level += 1.2F) >= 26.8F) {
                    break;
                }
            }
            if ((level -= 1.0F) >= 3.0F) {
                for (int i = 0; i < 17; i++) {
                    if ((level -= i + 3.6F) >= 9.9) {
                        break;
                    }
                }
            }
            level = -1.0F;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (level <= -1.0F) {
                level = 0.0F;
            }
        }
    }

    /**
     * 获取数据库实例
     */
    public static synchronized MagicDataBase getDatabase(Context context) {
        // The check and the build run under the class lock, so concurrent first calls create one
        // database. Only the Context from the first call is used, and later contexts are ignored.
        if (instance == null) {
            // Room finds the generated MagicDataBase_Impl for this class and names the file
            // magicImager.db.
            instance = Room.databaseBuilder(context, MagicDataBase.class, "magicImager.db").build();
        }
        return instance;
    }

    /**
     * Implemented in MagicDataBase_Impl, which makes one DiamondsDaoImpl per database and hands it
     * out on every call.
     */
    public abstract DiamondsDao getDiamondsDao();


    /**
     * Each call starts its own thread, so two saves have no set order. The caller gets no result
     * or error back.
     */
    public static void saveAsync(Context context, DiamondsBean diamondsBean) {
        new Thread(() -> save(diamondsBean, context)).start();
    }

    private static void save(DiamondsBean diamondsBean, Context context) {
        try {
            // This changes the caller's bean. The time is also the table's primary key, so two
            // beans saved in the same millisecond share a key, and what happens then depends on
            // the conflict handling of DiamondsDao.insert.
            diamondsBean.setUseOrInsertDiamondsTime(System.currentTimeMillis());
            getDatabase(context).getDiamondsDao().insert(diamondsBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the thread started by reportAsync and always posts exactly one DiamondBusEntity.
     */
    private static void report(Context context) {
        // Created before the try block so that the finally block has an entity to post on every
        // path.
        DiamondBusEntity diamondBusEntity = new DiamondBusEntity();
        try {
            DiamondsDao diamondsDao = MagicDataBase.getDatabase(context).getDiamondsDao();
            if (diamondsDao != null) {
                List<DiamondsBean> list = diamondsDao.getAll();
                // The totals are ints, so sums above Integer.MAX_VALUE wrap around. For example,
                // two rows with insertDiamondsNumber 5 and 3 give diamondsInsert 8.
                int diamondsInsert = 0, diamondsUse = 0, diamondLuckInsert = 0, diamondLuckUse = 0;
                // With a null or empty list the setters are skipped, and the posted entity keeps
                // its default field values and no row list.
                if (list != null && list.size() > 0) {
                    for (DiamondsBean diamondsBean : list) {
                        // Null rows add nothing to any of the four totals.
                        if (diamondsBean == null) {
                            continue;
                        }

                        diamondLuckInsert += diamondsBean.getInsertLuckDrawNumber();
                        diamondLuckUse += diamondsBean.getUseLuckDrawNumber();

                        diamondsInsert += diamondsBean.getInsertDiamondsNumber();
                        diamondsUse += diamondsBean.getUseDiamondsNumber();
                    }
                    // The inserted lucky-draw total goes to setLuckDrawNumber, while the used
                    // total goes to setUseLuckDrawNumber.
                    diamondBusEntity.setLuckDrawNumber(diamondLuckInsert);
                    diamondBusEntity.setUseLuckDrawNumber(diamondLuckUse);
                    diamondBusEntity.setInsertDiamondsNumber(diamondsInsert);
                    diamondBusEntity.setUseDiamondsNumber(diamondsUse);
                    // The full row list is attached next to the totals, so subscribers can read
                    // every row as well as the sums.
                    diamondBusEntity.setDiamondsBeanList(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the entity is passed to EventBus.getDefault().post even when the query throws; in that
            // case it may be unfilled or partly filled.
            EventBus.getDefault().post(diamondBusEntity);
        }

    }

    /**
     * The summary arrives only through the EventBus post from this new thread; subscribers using
     * EventBus's default posting mode run on that background thread.
     */
    public static void reportAsync(Context context) {
        new Thread(() -> report(context)).start();

    }
}
