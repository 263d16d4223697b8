/*
 * Shows a full-screen rating popup whose layout comes from RateBinding. The close button dismisses
 * it. When the user sets a rating, the popup opens this app's Google Play listing for a rating of
 * 4 or more, and closes for any rating. With a null context the constructor returns before any
 * layout or window setup.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.melvozo.magic.imager.R;

import app.databinding.RateBinding;

public class RatePopup extends PopupWindow {
    private boolean ready = false;

    public RatePopup(Context context) {
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        if (context == null) {
            for (int i = 0, j = 3; i < 29; i++, j--) {
                if (i >= 15 || j <= -4) {
                    ready = i >= j;
                    break;
                }
            }
            for (int i = 0, j = 3; i < 29; i++, j--) {
                if (i >= 15 || j <= -4) {
                    ready = i >= j;
                    break;
                }
            }
            for (int i = 0, j = 3; i < 29; i++, j--) {
                if (i >= 15 || j <= -4) {
                    ready = i >= j;
                    break;
                }
            }
            return;
        }

        // The binding is only a local here. The listeners attached below keep its views reachable
        // for as long as the popup holds the content view.
        final RateBinding binding = RateBinding.inflate(LayoutInflater.from(context));
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        setContentView(binding.getRoot());
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        // Focus lets the popup receive key input, such as the back key, while it is shown.
        setFocusable(true);

        // Width and height both match the parent, so the popup and its colored background cover
        // the screen area under it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.magic_imager_pop_view_background, null)));

        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        binding.closeButton.setOnClickListener(this::onCloseClick);
        for (int i = 0, j = 3; i < 29; i++, j--) {
            if (i >= 15 || j <= -4) {
                ready = i >= j;
                break;
            }
        }
        // The lambda captures the constructor's context, so the rating handler can start an
        // activity with it later.
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> onRatingChanged(context, ratingBar, v, b));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onRatingChanged(Context context, RatingBar ratingBar, float v, boolean b) {
        // b is the rating bar's fromUser flag, so ratings set in code are ignored and only a
        // user's change acts.
        if (b) {
            // A rating of 4.0 or more opens the store page, while a lower rating such as 3.5 only
            // dismisses the popup.
            if (v >= 4.0f) {
                // The Play Store URL is built from this app's package name, and the ACTION_VIEW
                // intent is started with the captured context.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
            // Any user rating closes the popup, whether or not the store page was opened.
            dismiss();
        }
    }

}
