/*
 * Turns the inflated editor layout into one object that holds typed references to its child views,
 * so callers reach them as fields instead of searching the view tree each time. Callers get an
 * instance either through inflate, which inflates the layout and passes its root to bind, or
 * straight through bind for a root inflated elsewhere. bind looks up every required id in a fixed
 * order and casts each result to its declared type. It wraps seven nested panels in their own
 * binding classes and only then calls the private constructor. The first absent id stops the walk
 * and is reported by name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.localmagic.MagicImagerDrawView;
import com.melvozo.magic.imager.localmagic.localmagicview.MagicImagerHorizontalLegLongView;
import com.melvozo.magic.imager.localmagic.localmagicview.MagicImagerMainView;
import com.melvozo.magic.imager.localmagic.localmagicview.MagicImagerVerticalLegLongView;
import com.melvozo.magic.imager.localmagic.magicevent.BeautyWaistView;
import com.melvozo.magic.imager.magiceditview.magiceditcrop.CropView;

import util.ViewFinder;
import uk.co.senab.photoview.PhotoView;

/**
 * Only bind creates instances, since the constructor is private. Each public field is either a
 * view found under the root or a binding over such a view, and every field is final, so the
 * references never change after creation.
 */
public final class MagicImagerEditorViewBinding {
    /**
     * The layout's top-level container, kept private and exposed through getRoot. bind casts the
     * passed view to RelativeLayout, so a root of any other class fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * A nested binding built from the view with id beautyItemView, not a view itself. The panel's
     * children are reached through its own fields, for example beautyItem's members rather than
     * lookups on this root.
     */
    public final BeautyPanelBinding beautyItem;

    public final LinearLayoutCompat beautyView;

    public final BeautyWaistView beautyWaistView;

    public final BrushPanelBinding brushItem;

    public final LinearLayoutCompat brushView;

    /**
     * The field name and the id are both spelled bushDrawingViews, so a rename in the layout must
     * be matched here and in bind.
     */
    public final MagicImagerDrawView bushDrawingViews;

    public final CropView cropView;

    public final AppCompatImageView editorCloseView;

    public final RelativeLayout editorTitleViews;

    /**
     * The spelling editroOk matches the layout id exactly; correcting one side alone would make
     * bind fail on that id at runtime.
     */
    public final AppCompatImageView editroOkViews;

    public final RelativeLayout editroOldDoViews;

    public final ImageView endEditPhoto;

    public final AppCompatImageView endSaveImageView;

    public final FrameLayout frameCenterView;

    public final AppCompatImageView frameImage;

    public final ImageView frameNoSelectImage;

    /**
     * Looked up under the id framePhotoview, with a lowercase v, so the field name and the id
     * differ by case and must be renamed separately.
     */
    public final PhotoView framePhotoView;

    public final RecyclerView frameRecycleViews;

    public final LinearLayoutCompat frameView;

    public final FrameLayout magicEditView;

    public final MagicImagerHorizontalLegLongView magicImageLegHorizonView;

    public final MagicImagerMainView magicImageMainView;

    public final LinearLayout magicImagerDrawing;

    public final MagicImagerVerticalLegLongView magicImagerLegLongView;

    public final LinearLayoutCompat maicPhotoDoView;

    public final ImageView nextStepImage;

    public final AppCompatImageView originalPhotoView;

    /**
     * One of two PhotoView fields; this one comes from id photoViews, the other from
     * framePhotoview.
     */
    public final PhotoView photoViews;

    public final ImageView previousSetupImage;

    public final AppCompatImageView reDoView;

    /**
     * A nested binding over the view with id spinItemView, resolved in the same way as the other
     * panel bindings.
     */
    public final SpinItemBinding spinItemBinding;

    public final LinearLayoutCompat spinView;

    public final ImageView startEditPhoto;

    /**
     * A FrameRootBinding over the view with id staticViewLayout. The field, id and binding class
     * all carry different names, so search by the id when tracing this panel in the layout.
     */
    public final FrameRootBinding staticViewLayoutBinding;

    public final StickerItemBinding stickerItemBinding;

    public final LinearLayoutCompat stickerView;

    /**
     * A TailoringLayoutBinding built from the view with id tailorDoView.
     */
    public final TailoringLayoutBinding tailorDoBinding;

    public final LinearLayoutCompat tailoringView;

    public final AppCompatImageView titleExitImageView;

    public final RelativeLayout titleViews;

    public final ToningLayoutBinding toningItemBinding;

    public final LinearLayoutCompat toningView;

    private MagicImagerEditorViewBinding(@NonNull RelativeLayout rootView,
                                         @NonNull BeautyPanelBinding beautyItem,
                                         @NonNull LinearLayoutCompat beautyView,
                                         @NonNull BeautyWaistView beautyWaistView,
                                         @NonNull BrushPanelBinding brushItem,
                                         @NonNull LinearLayoutCompat brushView,
                                         @NonNull MagicImagerDrawView bushDrawingViews,
                                         @NonNull CropView cropView,
                                         @NonNull FrameLayout editDoView,
                                         @NonNull AppCompatImageView editorCloseView,
                                         @NonNull RelativeLayout editorTitleViews,
                                         @NonNull AppCompatImageView editroOkViews,
                                         @NonNull RelativeLayout editroOldDoViews,
                                         @NonNull ImageView endEditPhoto,
                                         @NonNull AppCompatImageView endSaveImageView,
                                         @NonNull FrameLayout frameCenterView,
                                         @NonNull AppCompatImageView frameImage,
                                         @NonNull ImageView frameNoSelectImage,
                                         @NonNull PhotoView framePhotoView,
                                         @NonNull RecyclerView frameRecycleViews,
                                         @NonNull LinearLayoutCompat frameView,
                                         @NonNull LinearLayoutCompat macBottomViews,
                                         @NonNull FrameLayout magicEditView,
                                         @NonNull MagicImagerHorizontalLegLongView magicImageLegHorizonView,
                                         @NonNull MagicImagerMainView magicImageMainView,
                                         @NonNull LinearLayout magicImagerDrawing,
                                         @NonNull MagicImagerVerticalLegLongView magicImagerLegLongView,
                                         @NonNull LinearLayoutCompat maicPhotoDoView,
                                         @NonNull ImageView nextStepImage,
                                         @NonNull AppCompatImageView originalPhotoView,
                                         @NonNull PhotoView photoViews,
                                         @NonNull ImageView previousSetupImage,
                                         @NonNull AppCompatImageView reDoView,
                                         @NonNull SpinItemBinding spinItemBinding,
                                         @NonNull LinearLayoutCompat spinView,
                                         @NonNull ImageView startEditPhoto,
                                         @NonNull FrameRootBinding staticViewLayoutBinding,
                                         @NonNull StickerItemBinding stickerItemBinding,
                                         @NonNull LinearLayoutCompat stickerView,
                                         @NonNull TailoringLayoutBinding tailorDoBinding,
                                         @NonNull LinearLayoutCompat tailoringView,
                                         @NonNull AppCompatImageView titleExitImageView,
                                         @NonNull RelativeLayout titleViews,
                                         @NonNull ToningLayoutBinding toningItemBinding,
                                         @NonNull LinearLayoutCompat toningView ) {
        // Plain assignments with no calls on the views, so building the object changes nothing in
        // the layout.
        this.rootView = rootView;
        this.beautyItem = beautyItem;
        this.beautyView = beautyView;
        this.beautyWaistView = beautyWaistView;
        this.brushItem = brushItem;
        this.brushView = brushView;
        this.bushDrawingViews = bushDrawingViews;
        this.cropView = cropView;
        this.editorCloseView = editorCloseView;
        this.editorTitleViews = editorTitleViews;
        this.editroOkViews = editroOkViews;
        this.editroOldDoViews = editroOldDoViews;
        this.endEditPhoto = endEditPhoto;
        this.endSaveImageView = endSaveImageView;
        this.frameCenterView = frameCenterView;
        this.frameImage = frameImage;
        this.frameNoSelectImage = frameNoSelectImage;
        this.framePhotoView = framePhotoView;
        this.frameRecycleViews = frameRecycleViews;
        this.frameView = frameView;
        this.magicEditView = magicEditView;
        this.magicImageLegHorizonView = magicImageLegHorizonView;
        this.magicImageMainView = magicImageMainView;
        this.magicImagerDrawing = magicImagerDrawing;
        this.magicImagerLegLongView = magicImagerLegLongView;
        this.maicPhotoDoView = maicPhotoDoView;
        this.nextStepImage = nextStepImage;
        this.originalPhotoView = originalPhotoView;
        this.photoViews = photoViews;
        this.previousSetupImage = previousSetupImage;
        this.reDoView = reDoView;
        this.spinItemBinding = spinItemBinding;
        this.spinView = spinView;
        this.startEditPhoto = startEditPhoto;
        this.staticViewLayoutBinding = staticViewLayoutBinding;
        this.stickerItemBinding = stickerItemBinding;
        this.stickerView = stickerView;
        this.tailorDoBinding = tailorDoBinding;
        this.tailoringView = tailoringView;
        this.titleExitImageView = titleExitImageView;
        this.titleViews = titleViews;
        this.toningItemBinding = toningItemBinding;
        this.toningView = toningView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicImagerEditorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicImagerEditorViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for that
        // parent without adding the view. The root is then attached at most once, by the step
        // below.
        View root = inflater.inflate(R.layout.magic_imager_editor_view, parent, false);
        // Attaching happens before bind, so if bind throws, the root has already been added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing required id surfaces here as the exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static MagicImagerEditorViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each break missingId leaves this block and skips the return, landing on the throw below
        // with id still holding the failed lookup. The return at the end of the block is the only
        // normal exit.
        missingId: {
            // For nested panels, the container view is found and null-checked first, and its
            // binding's bind is called only afterwards. A missing container is therefore reported
            // under its own id, such as beautyItemView.
            id = R.id.beautyItemView;
            View beautyItemView = ViewFinder.findChildViewById(rootView, id);
            if (beautyItemView == null) {
                break missingId;
            }
            // The panel's bind receives only this subtree, so its children are resolved relative
            // to beautyItemView rather than the whole editor root.
            BeautyPanelBinding beautyItem = BeautyPanelBinding.bind(beautyItemView);

            id = R.id.beautyView;
            // The cast runs before the null check. Casting null succeeds in Java, so an absent
            // view still reaches the check below.
            LinearLayoutCompat beautyView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (beautyView == null) {
                break missingId;
            }

            // Must resolve to a BeautyWaistView instance, including subclasses. A plain View under
            // this id would fail at the cast.
            id = R.id.beautyWaistView;
            BeautyWaistView beautyWaistView = (BeautyWaistView) ViewFinder.findChildViewById(rootView, id);
            if (beautyWaistView == null) {
                break missingId;
            }

            // Same container-then-binding pattern as beautyItemView: the id checked here is
            // brushItemView, and the binding is stored as brushItem.
            id = R.id.brushItemView;
            View brushItemView = ViewFinder.findChildViewById(rootView, id);
            if (brushItemView == null) {
                break missingId;
            }
            BrushPanelBinding brushItem = BrushPanelBinding.bind(brushItemView);

            id = R.id.brushView;
            LinearLayoutCompat brushView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (brushView == null) {
                break missingId;
            }

            id = R.id.bushDrawingViews;
            MagicImagerDrawView bushDrawingViews = (MagicImagerDrawView) ViewFinder.findChildViewById(rootView, id);
            if (bushDrawingViews == null) {
                break missingId;
            }

            id = R.id.cropView;
            CropView cropView = (CropView) ViewFinder.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.editDoView;
            FrameLayout editDoView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (editDoView == null) {
                break missingId;
            }

            id = R.id.editorCloseView;
            AppCompatImageView editorCloseView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (editorCloseView == null) {
                break missingId;
            }

            id = R.id.editorTitleViews;
            RelativeLayout editorTitleViews = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (editorTitleViews == null) {
                break missingId;
            }

            id = R.id.editroOkViews;
            AppCompatImageView editroOkViews = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (editroOkViews == null) {
                break missingId;
            }

            id = R.id.editroOldDoViews;
            RelativeLayout editroOldDoViews = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (editroOldDoViews == null) {
                break missingId;
            }

            id = R.id.endEditPhoto;
            ImageView endEditPhoto = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (endEditPhoto == null) {
                break missingId;
            }

            id = R.id.endSaveImageView;
            AppCompatImageView endSaveImageView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (endSaveImageView == null) {
                break missingId;
            }

            id = R.id.frameCenterView;
            FrameLayout frameCenterView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (frameCenterView == null) {
                break missingId;
            }

            id = R.id.frameImage;
            AppCompatImageView frameImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.frameNoSelectImage;
            ImageView frameNoSelectImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (frameNoSelectImage == null) {
                break missingId;
            }

            // Note the lowercase v in framePhotoview; this is the id reported if the view is
            // absent, even though the field is framePhotoView.
            id = R.id.framePhotoview;
            PhotoView framePhotoView = (PhotoView) ViewFinder.findChildViewById(rootView, id);
            if (framePhotoView == null) {
                break missingId;
            }

            id = R.id.frameRecycleViews;
            RecyclerView frameRecycleViews = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (frameRecycleViews == null) {
                break missingId;
            }

            id = R.id.frameView;
            LinearLayoutCompat frameView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }

            id = R.id.macBottomViews;
            LinearLayoutCompat macBottomViews = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (macBottomViews == null) {
                break missingId;
            }

            id = R.id.magicEditView;
            FrameLayout magicEditView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (magicEditView == null) {
                break missingId;
            }

            id = R.id.magicImageLegHorizonView;
            // The cast is split across two lines but follows the same rule: the view must be a
            // MagicImagerHorizontalLegLongView, or the cast throws.
            MagicImagerHorizontalLegLongView magicImageLegHorizonView =
                    (MagicImagerHorizontalLegLongView) ViewFinder.findChildViewById(rootView, id);
            if (magicImageLegHorizonView == null) {
                break missingId;
            }

            id = R.id.magicImageMainView;
            MagicImagerMainView magicImageMainView = (MagicImagerMainView) ViewFinder.findChildViewById(rootView, id);
            if (magicImageMainView == null) {
                break missingId;
            }

            id = R.id.magicImagerDrawing;
            LinearLayout magicImagerDrawing = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (magicImagerDrawing == null) {
                break missingId;
            }

            id = R.id.magicImagerLegLongView;
            MagicImagerVerticalLegLongView magicImagerLegLongView =
                    (MagicImagerVerticalLegLongView) ViewFinder.findChildViewById(rootView, id);
            if (magicImagerLegLongView == null) {
                break missingId;
            }

            id = R.id.maicPhotoDoView;
            LinearLayoutCompat maicPhotoDoView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (maicPhotoDoView == null) {
                break missingId;
            }

            id = R.id.nextStepImage;
            ImageView nextStepImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (nextStepImage == null) {
                break missingId;
            }

            id = R.id.originalPhotoView;
            AppCompatImageView originalPhotoView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (originalPhotoView == null) {
                break missingId;
            }

            id = R.id.photoViews;
            PhotoView photoViews = (PhotoView) ViewFinder.findChildViewById(rootView, id);
            if (photoViews == null) {
                break missingId;
            }

            id = R.id.previousSetupImage;
            ImageView previousSetupImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (previousSetupImage == null) {
                break missingId;
            }

            id = R.id.reDoView;
            AppCompatImageView reDoView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (reDoView == null) {
                break missingId;
            }

            // A missing spin container is reported as spinItemView, not spinItemBinding.
            id = R.id.spinItemView;
            View spinItemView = ViewFinder.findChildViewById(rootView, id);
            if (spinItemView == null) {
                break missingId;
            }
            SpinItemBinding spinItemBinding = SpinItemBinding.bind(spinItemView);

            id = R.id.spinView;
            LinearLayoutCompat spinView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (spinView == null) {
                break missingId;
            }

            id = R.id.startEditPhoto;
            ImageView startEditPhoto = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (startEditPhoto == null) {
                break missingId;
            }

            // The error message for this step names staticViewLayout, while the result is stored
            // as staticViewLayoutBinding of type FrameRootBinding.
            id = R.id.staticViewLayout;
            View staticViewLayout = ViewFinder.findChildViewById(rootView, id);
            if (staticViewLayout == null) {
                break missingId;
            }
            FrameRootBinding staticViewLayoutBinding = FrameRootBinding.bind(staticViewLayout);

            id = R.id.stickerItemView;
            View stickerItemView = ViewFinder.findChildViewById(rootView, id);
            if (stickerItemView == null) {
                break missingId;
            }
            StickerItemBinding stickerItemBinding = StickerItemBinding.bind(stickerItemView);

            id = R.id.stickerView;
            LinearLayoutCompat stickerView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            // Reported as tailorDoView if absent; the binding built from it is a
            // TailoringLayoutBinding stored as tailorDoBinding.
            id = R.id.tailorDoView;
            View tailorDoView = ViewFinder.findChildViewById(rootView, id);
            if (tailorDoView == null) {
                break missingId;
            }
            TailoringLayoutBinding tailorDoBinding = TailoringLayoutBinding.bind(tailorDoView);

            id = R.id.tailoringView;
            LinearLayoutCompat tailoringView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (tailoringView == null) {
                break missingId;
            }

            id = R.id.titleExitImageView;
            AppCompatImageView titleExitImageView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (titleExitImageView == null) {
                break missingId;
            }

            id = R.id.titleViews;
            RelativeLayout titleViews = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (titleViews == null) {
                break missingId;
            }

            id = R.id.toningItemView;
            View toningItemView = ViewFinder.findChildViewById(rootView, id);
            if (toningItemView == null) {
                break missingId;
            }
            ToningLayoutBinding toningItemBinding = ToningLayoutBinding.bind(toningItemView);

            // This is the last lookup. Once it passes, every required id has been found and the
            // constructor call can proceed.
            id = R.id.toningView;
            LinearLayoutCompat toningView = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (toningView == null) {
                break missingId;
            }

            // The root cast to RelativeLayout happens here, only after all child lookups succeed.
            // A wrong root type therefore throws ClassCastException even when every child exists.
            return new MagicImagerEditorViewBinding((RelativeLayout) rootView, beautyItem,
                    beautyView, beautyWaistView, brushItem, brushView, bushDrawingViews, cropView,
                    editDoView, editorCloseView, editorTitleViews, editroOkViews, editroOldDoViews,
                    endEditPhoto, endSaveImageView, frameCenterView, frameImage, frameNoSelectImage,
                    framePhotoView, frameRecycleViews, frameView, macBottomViews, magicEditView,
                    magicImageLegHorizonView, magicImageMainView, magicImagerDrawing,
                    magicImagerLegLongView, maicPhotoDoView, nextStepImage, originalPhotoView,
                    photoViews, previousSetupImage, reDoView, spinItemBinding, spinView,
                    startEditPhoto, staticViewLayoutBinding, stickerItemBinding, stickerView,
                    tailorDoBinding, tailoringView, titleExitImageView, titleViews, toningItemBinding,
                    toningView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller that wants to handle a layout without a
        // required view must catch that type. Nothing is returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
