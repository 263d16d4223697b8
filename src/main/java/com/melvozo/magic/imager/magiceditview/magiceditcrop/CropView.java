package com.melvozo.magic.imager.magiceditview.magiceditcrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The crop tool's editing view in the editor layout. */
public class CropView extends View {

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
