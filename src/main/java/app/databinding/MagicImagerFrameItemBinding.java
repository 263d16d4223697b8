/*
 * Binds the frame item layout, whose root is a FrameLayout holding three AppCompatImageView
 * children, to an object with one final field per child. inflate creates the layout and passes its
 * root to bind. bind finds each child by id in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melvozo.magic.imager.R;

import util.ViewFinder;

public final class MagicImagerFrameItemBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView appCompatImageView;

    public final AppCompatImageView bitmapFrameImages;

    public final AppCompatImageView frameSelectImage;

    /**
     * Called only from bind, after all three children have been found and cast.
     */
    private MagicImagerFrameItemBinding(@NonNull FrameLayout rootView,
                                        @NonNull AppCompatImageView appCompatImageView,
                                        @NonNull AppCompatImageView bitmapFrameImages,
                                        @NonNull AppCompatImageView frameSelectImage
    ) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.bitmapFrameImages = bitmapFrameImages;
        this.frameSelectImage = frameSelectImage;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicImagerFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicImagerFrameItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment, when requested, is done by
        // addView next and needs a non-null parent.
        View root = inflater.inflate(R.layout.magic_imager_frame_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicImagerFrameItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The lookup order is appCompatImageView, bitmapFrameImages, then frameSelectImage; it
        // decides which id is named when several are missing.
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.bitmapFrameImages;
            AppCompatImageView bitmapFrameImages = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bitmapFrameImages == null) {
                break missingId;
            }

            id = R.id.frameSelectImage;
            AppCompatImageView frameSelectImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (frameSelectImage == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all three lookups succeed, so a root of
            // another class throws ClassCastException instead of the missing-id error.
            return new MagicImagerFrameItemBinding((FrameLayout) rootView, appCompatImageView, bitmapFrameImages, frameSelectImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
