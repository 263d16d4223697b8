/*
 * Builds a full-screen, focusable popup from the info layout over a coloured background and closes
 * it when its ok text is tapped.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melvozo.magic.imager.R;

import app.databinding.LucyInfoBinding;

/**
 * Full-screen info popup of the prize wheel; its ok text closes it.
 */
public class ImagerPopup extends PopupWindow {

    public ImagerPopup(Context context) {
        LucyInfoBinding binding = LucyInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The colour is read with a null theme, so it comes straight from resources; it fills the
        // window around and behind the content.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.magic_imager_pop_view_background, null)));
        binding.infoOkText.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View view) {
        dismiss();
    }
}
