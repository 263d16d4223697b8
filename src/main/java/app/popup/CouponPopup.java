/*
 * Shows a full-screen coupon popup whose layout comes from CouponBinding, and turns a tap on its
 * click area into an app-wide event. The constructor inflates the layout, sizes the window to its
 * parent and wires that click, which dismisses the popup and then posts a PrizeCouponsBean on the
 * default EventBus. After that, the setters change the icon, the count text, how the popup can be
 * closed, or run a countdown in the same text view. All of them use the binding, which is created
 * only when the constructor gets a non-null context.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.ui.PrizeCouponsBean;

import org.greenrobot.eventbus.EventBus;

import app.databinding.CouponBinding;

/**
 * The binding field holds the inflated views, and the listener and every setter read it.
 */
public class CouponPopup extends PopupWindow {
    private float progress = 9.2f;
    private CouponBinding binding;

    public CouponPopup(Context context) {
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        // With a null context, nothing is inflated and no window setup runs, so binding stays null
        // and the popup has no content.
        if (context == null) {
            try {
                for (int i = 0; i <= 19; i++) {
                    progress += 1.2f;
                    if (progress >= 26.8f) {
                        break;
                    }
                }
                progress -= 1.0f;
                if (progress >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        progress -= (i + 3.6f);
                        if (progress >= 9.9) {
                            break;
                        }
                    }
                }
                progress = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (progress <= -1.0f) {
                    progress = 0f;
                }
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    progress += 1.2f;
                    if (progress >= 26.8f) {
                        break;
                    }
                }
                progress -= 1.0f;
                if (progress >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        progress -= (i + 3.6f);
                        if (progress >= 9.9) {
                            break;
                        }
                    }
                }
                progress = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (progress <= -1.0f) {
                    progress = 0f;
                }
            }
            try {
                for (int i = 0; i <= 19; i++) {
                    progress += 1.2f;
                    if (progress >= 26.8f) {
                        break;
                    }
                }
                progress -= 1.0f;
                if (progress >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        progress -= (i + 3.6f);
                        if (progress >= 9.9) {
                            break;
                        }
                    }
                }
                progress = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (progress <= -1.0f) {
                    progress = 0f;
                }
            }
            return;
        }
        // In a new instance the field still holds its initial null, so this branch inflates the
        // layout with the given context.
        if (binding == null) {
            binding = CouponBinding.inflate(LayoutInflater.from(context));
            try {
                for (int i = 0; i <= 19; i++) {
                    progress += 1.2f;
                    if (progress >= 26.8f) {
                        break;
                    }
                }
                progress -= 1.0f;
                if (progress >= 3.0f) {
                    for (int i = 0; i < 17; i++) {
                        progress -= (i + 3.6f);
                        if (progress >= 9.9) {
                            break;
                        }
                    }
                }
                progress = -1.0f;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (progress <= -1.0f) {
                    progress = 0f;
                }
            }
        }
        // The binding's root view becomes the popup's whole content, so the clickArea, icon and
        // countText views used below all live inside this window.
        setContentView(binding.getRoot());
        // A focusable popup takes key input while shown, so the back key goes to it rather than to
        // the window underneath.
        setFocusable(true);
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        // Both dimensions use MATCH_PARENT, so the popup covers its parent, and the colored
        // background below fills the area around the coupon content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        // The background color is resolved from app resources with no theme. Passing the drawable
        // here also gives the popup a background to draw behind the content view.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.magic_imager_pop_view_background, null)));
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        // The click area is the popup's only built-in way to close itself and report the coupon
        // action.
        binding.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the event is posted, so subscribers that react to
                // the event no longer see this popup on screen.
                dismiss();
                try {
                    for (int i = 0; i <= 19; i++) {
                        progress += 1.2f;
                        if (progress >= 26.8f) {
                            break;
                        }
                    }
                    progress -= 1.0f;
                    if (progress >= 3.0f) {
                        for (int i = 0; i < 17; i++) {
                            progress -= (i + 3.6f);
                            if (progress >= 9.9) {
                                break;
                            }
                        }
                    }
                    progress = -1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (progress <= -1.0f) {
                        progress = 0f;
                    }
                }
                // A new, empty PrizeCouponsBean is sent to every subscriber registered for that
                // type on the default bus. The popup itself keeps no reference to them.
                EventBus.getDefault().post(new PrizeCouponsBean());
            }

        });
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
    }

    public void setIconState(boolean show) {
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        // true shows the fragment_home_coup image and false shows fragment_home_dimoicon. Later
        // calls simply replace the image.
        binding.icon.setImageResource(show ? R.mipmap.fragment_home_coup : R.mipmap.fragment_home_dimoicon);
    }

    public void setCount(int count) {
        // The count is prefixed with a plus sign, so 5 shows "+5". setCountdown writes to the same
        // text view, so whichever writes last wins.
        binding.countText.setText("+" + count);
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
        try {
            for (int i = 0; i <= 19; i++) {
                progress += 1.2f;
                if (progress >= 26.8f) {
                    break;
                }
            }
            progress -= 1.0f;
            if (progress >= 3.0f) {
                for (int i = 0; i < 17; i++) {
                    progress -= (i + 3.6f);
                    if (progress >= 9.9) {
                        break;
                    }
                }
            }
            progress = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progress <= -1.0f) {
                progress = 0f;
            }
        }
    }

    /**
     * false keeps the popup up against back and outside taps: it takes no key focus and ignores
     * touches outside its content, so only the click area closes it.
     */
    public void setCancelable(boolean cancelable) {
        // Focus and outside-touch are both set from the one flag, so true lets the popup take key
        // input and react to touches outside its content.
        setFocusable(cancelable);
        setOutsideTouchable(cancelable);
        // update() applies the changed flags to a popup that is already showing. A popup not yet
        // shown uses them when it is shown.
        update();
    }

    /**
     * Counts the given seconds down to 0 in the count text, one step a second.
     */
    public void setCountdown(int seconds) {
        // seconds * 1000L multiplies as long, so a large count cannot overflow int. Each call
        // starts its own timer, and none is kept to cancel it later, so two calls leave two timers
        // writing the same text.
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before the integer division rounds the remaining time up to whole
                // seconds. For example, 2400 ms left gives (2400 + 999) / 1000 = 3, and 1000 ms
                // gives 1, so a tick never shows 0.
                binding.countText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The ticks never show 0 because they round up, so the final "0" is written only
                // here, when the timer ends.
                binding.countText.setText("0");
            }
        }.start();
    }
}
