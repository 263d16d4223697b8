/*
 * Shows a full-screen, focusable popup whose content is inflated from a view binding and whose
 * background comes from a color resource. The constructor does all the setup: it sets the content,
 * sizes the window, applies the background, then wires two click listeners that both dismiss the
 * popup. The private scale field is only touched inside the constructor's try blocks.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melvozo.magic.imager.R;

import app.databinding.UserStickPopBinding;

public class DiamondsPopupWindow extends PopupWindow {

    private float scale = 9.2f;
    public DiamondsPopupWindow(Context context) {
        // Steps scale up and down; each such block leaves it at 0.
        try {
            for (int i = 0; i <= 19 && !((scale += 1.2f) >= 26.8f); i++) {}
            if ((scale -= 1.0f) >= 3.0f) {
                for (int j = 0; j < 17 && !((scale -= j + 3.6f) >= 9.9); j++) {}
            }
            scale = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1.0f) {
                scale = 0.0f;
            }
        }
        UserStickPopBinding binding=UserStickPopBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRootView());

        try {
            for (int i = 0; i <= 19 && !((scale += 1.2f) >= 26.8f); i++) {}
            if ((scale -= 1.0f) >= 3.0f) {
                for (int j = 0; j < 17 && !((scale -= j + 3.6f) >= 9.9); j++) {}
            }
            scale = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1.0f) {
                scale = 0.0f;
            }
        }

        // Focusable lets the popup take input focus, so key events go to it instead of the window
        // behind.
        setFocusable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        try {
            for (int i = 0; i <= 19 && !((scale += 1.2f) >= 26.8f); i++) {}
            if ((scale -= 1.0f) >= 3.0f) {
                for (int j = 0; j < 17 && !((scale -= j + 3.6f) >= 9.9); j++) {}
            }
            scale = -1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1.0f) {
                scale = 0.0f;
            }
        }

        // Resources.getColor with a null theme resolves the color without theme attributes; this
        // overload needs API 23 or later.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.magic_imager_pop_view_background,null)));
        binding.textPicTextView.setOnClickListener(this::onCloseClick);
        // The root fills the whole window, so a tap anywhere except textPicTextView, which handles
        // its own click, closes the popup through onDismissClick.
        binding.getRootView().setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View view) {
        dismiss();
    }
    private void onCloseClick(View view) {
        dismiss();
    }
}
