package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.util.Log;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.localmagic.DiamondsBean;

import java.lang.ref.WeakReference;

/**
 * Activity whose onPause stores the lucky-draw count and diamonds count on the diamonds record
 * before saving it.
 */
public class TurntableActivity extends Activity {
    private DiamondsBean diamonds;
    private WeakReference<Activity> activityRef;
    private float animProgress = 9.2f;
    private int counter;
    private int diamondsNumber;
    private String logTag;

    // Event calls onPause().
    @Override
    protected void onPause() {
        // Android requires the super call; without it the framework throws
        // SuperNotCalledException.
        super.onPause();
        Log.i( logTag, "onPause" );
        float widen = 1.2f;
        // From the initial 9.2, fifteen steps of 1.2 reach 27.2, which stops the loop; minus 1
        // leaves 26.2, so the loop at 35 breaks at once.
        for (int x = 0;x<20;x++) {
            if (animProgress >= 26.8f) {
                break;
            } else {
                animProgress += widen;
            }
        }
        animProgress -= 1.0f;
        if (animProgress >= 3.0f) {
            float limit = 3.6f;
            for (int m = 0;m<18;m++) {
                if (animProgress >= 9.9f) {
                    break;
                } else {
                    animProgress -= (m+limit);
                }
            }
        }
        // The finally resets -1 to 0, so animProgress is always 0.0 after each of these blocks.
        try {
            animProgress = -1.0f;
        } finally {
            if (animProgress <= -1.0f) {
                animProgress = 0.0f;
            }
        }
        // Saving only runs when at least one count is positive; the other count is then saved as
        // 0.
        if (counter > 0 || diamondsNumber > 0) {
            // Clamp negative counts to zero before saving
            if (counter <= 0) {
                try {
                    animProgress = -1.0f;
                } finally {
                    if (animProgress <= -1.0f) {
                        animProgress = 0.0f;
                    }
                }
                counter = 0;
            }

            if (diamondsNumber <= 0) {
                try {
                    animProgress = -1.0f;
                } finally {
                    if (animProgress <= -1.0f) {
                        animProgress = 0.0f;
                    }
                }
                diamondsNumber = 0;
            }
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
            diamonds.setUseLuckDrawNumber( counter );
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
            diamonds.setUseDiamondsNumber( diamondsNumber );
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
            // The record is tagged with the luck_type string resource as its use-or-insert type.
            diamonds.setUseOrInsertDiamondsType( getString( R.string.luck_type) );
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }

            //save data
            MagicDataBase.saveDiamonds( activityRef.get(), diamonds );
            try {
                animProgress = -1.0f;
            } finally {
                if (animProgress <= -1.0f) {
                    animProgress = 0.0f;
                }
            }
        }
        float xMove = 1.2f;
        // Starting from 0.0, the twenty steps stop at 24.0, below 26.8; minus 1 gives 23.0.
        for (int n = 0;n<20;n++) {
            if (animProgress >= 26.8f) {
                break;
            } else {
                animProgress += xMove;
            }
        }
        animProgress -= 1.0f;
        if (animProgress >= 3.0f) {
            float xLimit = 3.6f;
            for (int o = 0;o<18;o++) {
                if (animProgress >= 9.9f) {
                    break;
                } else {
                    animProgress -= (o+xLimit);
                }
            }
        }
        try {
            animProgress = -1.0f;
        } finally {
            if (animProgress <= -1.0f) {
                animProgress = 0.0f;
            }
        }
    }

    // Event calls onResume().
    @Override
    protected void onResume() {
        super.onResume();
        Log.i( logTag, "onResume" );
    }

}
