package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.magiceditview.magiceditcrop.CropImageState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.counter.Accumulator;
import app.counter.BrushPanel;
import app.counter.Gauge;
import app.counter.ThumbnailAdapter2;
import app.crop.ZoomImageView;
import app.databinding.BeautyPanelBinding;
import app.crop.ImageWarper;
import app.databinding.BrushPanelBinding;
import app.databinding.MagicImagerEditorViewBinding;
import app.databinding.TailoringLayoutBinding;
import app.databinding.ToningLayoutBinding;
import app.image.ImageSaver;
import app.image.LabelledImage;
import app.image2.BitmapHolder;
import app.image3.ImageUtils;
import app.selection.CounterHolder;
import app.selection.ImageAdapter;
import app.selection.SelectionState;
import event.CropRectEvent;

/**
 * The photo editor, opened with the photo at edit_image_path: the tool bar opens one tool at a
 * time, each applied change becomes a step of the photo, and the save view stores the current one.
 */
public class MagicImagerEditorActivity extends Activity {

    private static final Runnable NOTHING = () -> { };
    private static final Supplier<Bitmap> NO_PHOTO = () -> null;
    /** The stickers of the sticker panel. */
    private static final int[] STICKERS = {R.mipmap.magic_sticker_square,
            R.mipmap.magic_sticker_circle, R.mipmap.magic_sticker_triangle,
            R.mipmap.magic_sticker_diamond};

    private MagicImagerEditorViewBinding binding;
    /** The photo after each applied change; the first is the original. */
    private final ArrayList<Bitmap> steps = new ArrayList<>();
    private int step = -1;
    /** The open tool: its editing views, what hands it the current photo, what applying makes. */
    private View[] toolViews;
    private Runnable loadTool;
    private Supplier<Bitmap> applyTool;
    /** The leg or waist band last chosen, in view pixels. */
    private Rect band;
    /** Brightness, contrast, saturation and hue, each -100 to 100, and the one the seekbar sets. */
    private final int[] tones = new int[4];
    private int tone;
    private BrushPanel brush;
    private final ArrayList<Accumulator> frames = new ArrayList<>();
    private ThumbnailAdapter2 frameAdapter;
    /** The frame chosen in the frame panel, -1 for none. */
    private int frame = -1;
    private final ArrayList<Gauge> stickers = new ArrayList<>();
    /** The stickers put over the photo since the sticker panel opened. */
    private final ArrayList<ZoomImageView> placed = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MagicImagerEditorViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("edit_image_path");
        Bitmap photo = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (photo == null) {
            Toast.makeText(this, R.string.picture_path_empty, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        float fit = Math.min((float) ImageWarper.getScreenWidth(this) / photo.getWidth(),
                (float) ImageWarper.getScreenHeight(this) / photo.getHeight());
        closeTool();
        commit(ImageUtils.scaleBitmapToSize(photo, Math.round(photo.getWidth() * fit),
                Math.round(photo.getHeight() * fit)));

        binding.titleExitImageView.setOnClickListener(v -> finish());
        binding.endSaveImageView.setOnClickListener(v -> save());
        binding.editorCloseView.setOnClickListener(v -> closeTool());
        binding.editroOkViews.setOnClickListener(v -> {
            applyTool();
            closeTool();
        });
        binding.previousSetupImage.setOnClickListener(v -> {
            if (step > 0) {
                showStep(step - 1);
            }
        });
        binding.nextStepImage.setOnClickListener(v -> {
            if (step < steps.size() - 1) {
                showStep(step + 1);
            }
        });
        binding.originalPhotoView.setOnTouchListener(this::holdOriginal);

        BeautyPanelBinding beauty = binding.beautyItem;
        binding.beautyView.setOnClickListener(v -> openWarp());
        beauty.faceLayout.setOnClickListener(v -> openWarp());
        beauty.chestLayout.setOnClickListener(v -> openWarp());
        beauty.buttLayout.setOnClickListener(v -> openWarp());
        beauty.legLayout.setOnClickListener(v -> openLegs());
        beauty.waistLayout.setOnClickListener(v -> openWaist());
        beauty.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                beauty.endSeekbarValue.setText(String.valueOf(progress));
                if (binding.magicImageMainView.getVisibility() == View.VISIBLE) {
                    // Levels 0 to 5: the view's ring and brush radius runs from 45 to 300.
                    binding.magicImageMainView.setRingLevel(progress / 20);
                }
                binding.beautyWaistView.setWaist(band, amount());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (binding.magicImageMainView.getVisibility() == View.VISIBLE) {
                    binding.magicImageMainView.expandBrush();
                }
            }
        });

        BrushPanelBinding brushItem = binding.brushItem;
        brush = new BrushPanel(this, brushItem.colorRecycler);
        brush.bindModeButtons(brushItem.penIcon, brushItem.eraserIcon);
        // BrushPanel takes pen sizes up to 255.
        brushItem.seekbar.setMax(255);
        brush.bindPenSizeControls(brushItem.seekbar, brushItem.startPushIcon, brushItem.endAddIcon);
        brush.bindToolButtons(brushItem.startEditImage, brushItem.endEditImage, brushItem.redoView);
        binding.bushDrawingViews.setupPen();
        // The pen starts as the panel shows: its first colour and 6 px for the seekbar at 0.
        binding.bushDrawingViews.setPenColor(getColor(R.color.bush_color_red));
        binding.bushDrawingViews.setPenSize(6);
        binding.brushView.setOnClickListener(v -> openTool(brushItem.getRoot(), () -> {
            brush.ensureColorsLoaded();
            brush.setDrawBitmap(photo().getWidth(), photo().getHeight(), photo(),
                    binding.bushDrawingViews);
        }, () -> drawOnPhoto(canvas -> canvas.drawBitmap(
                binding.bushDrawingViews.getImageBitmap(), 0, 0, null)), binding.bushDrawingViews));
        binding.tailoringView.setOnClickListener(v -> openTool(binding.tailorDoBinding.getRoot(),
                () -> binding.cropView.setBitmap(photo()), this::crop, binding.cropView));
        binding.toningView.setOnClickListener(v -> {
            Arrays.fill(tones, 0);
            chooseTone(0);
            openTool(binding.toningItemBinding.getRoot(), this::showTones, this::toned,
                    binding.photoViews);
        });
        TailoringLayoutBinding tailoring = binding.tailorDoBinding;
        View[] modes = {tailoring.freeLayoutView, tailoring.layoutView1_1, tailoring.layoutView16_9,
                tailoring.layoutView3_4, tailoring.layoutView4_3, tailoring.layoutView9_16,
                tailoring.wallpaperLayoutView};
        float[] ratios = {0, 1, 16 / 9f, 3 / 4f, 4 / 3f, 9 / 16f,
                (float) ImageWarper.getScreenWidth(this) / ImageWarper.getScreenHeight(this)};
        for (int i = 0; i < modes.length; i++) {
            float ratio = ratios[i];
            modes[i].setOnClickListener(v -> binding.cropView.setRatio(ratio));
        }
        ToningLayoutBinding toning = binding.toningItemBinding;
        View[] kinds = {toning.toningBrightView, toning.toningContrastView, toning.toninStaturView,
                toning.toningHueView};
        for (int i = 0; i < kinds.length; i++) {
            int kind = i;
            kinds[i].setOnClickListener(v -> chooseTone(kind));
        }
        toning.seekbarView.setMin(-100);
        toning.seekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tones[tone] = progress;
                toning.endSeekbarValue.setText(String.valueOf(progress));
                showTones();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // ImageUtils.getFrameResource holds twelve frames.
        for (int i = 0; i < 12; i++) {
            Accumulator item = new Accumulator();
            item.setImageRes(ImageUtils.getFrameResource(i));
            frames.add(item);
        }
        frameAdapter = new ThumbnailAdapter2(frames);
        binding.frameRecycleViews.setAdapter(frameAdapter);
        binding.frameNoSelectImage.setOnClickListener(v -> selectFrame(-1));
        binding.frameView.setOnClickListener(v -> {
            selectFrame(-1);
            openTool(binding.staticViewLayoutBinding.getRootView(), () -> {
                frameAdapter.setPlaceholder(photo());
                selectFrame(frame);
            }, () -> frame < 0 ? null : framed(), binding.frameCenterView);
        });

        for (int sticker : STICKERS) {
            Gauge item = new Gauge();
            item.setImageRes(sticker);
            stickers.add(item);
        }
        binding.stickerItemBinding.stickerRecycleView.setAdapter(new ImageAdapter(stickers));
        binding.stickerView.setOnClickListener(v -> {
            for (ZoomImageView sticker : placed) {
                binding.magicEditView.removeView(sticker);
            }
            placed.clear();
            openTool(binding.stickerItemBinding.getRoot(), NOTHING, this::stickered,
                    binding.photoViews);
        });

        binding.spinView.setOnClickListener(v -> openTool(binding.spinItemBinding.getRoot(),
                NOTHING, NO_PHOTO, binding.photoViews));
        binding.spinItemBinding.spinLeftView.setOnClickListener(
                v -> commit(ImageUtils.rotateBitmap(photo(), 270)));
        binding.spinItemBinding.spinRightView.setOnClickListener(
                v -> commit(ImageUtils.rotateBitmap(photo(), 90)));
    }

    /** Only the editor in front hears the bus: an editor further back saved nothing. */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (brush != null) {
            brush.release();
        }
        super.onDestroy();
    }

    private Bitmap photo() {
        return steps.get(step);
    }

    /** A new current photo: later steps (those undone) are dropped. */
    private void commit(Bitmap photo) {
        steps.subList(step + 1, steps.size()).clear();
        steps.add(photo);
        showStep(steps.size() - 1);
    }

    private void showStep(int index) {
        step = index;
        binding.photoViews.setImageBitmap(photo());
        loadTool.run();
    }

    /**
     * Shows the tool's panel alone below the photo and its editing views alone over it; load hands
     * them the current photo once they are laid out and after each step, apply makes the tool's new
     * photo (null: none). A colour filter the last tool left on the photo goes.
     */
    private void openTool(View panel, Runnable load, Supplier<Bitmap> apply, View... views) {
        binding.photoViews.clearColorFilter();
        showOnly(findViewById(R.id.editDoView), panel);
        showOnly(binding.magicEditView, views);
        binding.editorTitleViews.setVisibility(panel == null ? View.GONE : View.VISIBLE);
        toolViews = views;
        loadTool = load;
        applyTool = apply;
        binding.magicEditView.post(load);
    }

    private void closeTool() {
        openTool(null, NOTHING, NO_PHOTO, binding.photoViews);
    }

    private void applyTool() {
        Bitmap photo = applyTool.get();
        if (photo != null) {
            commit(photo);
        }
    }

    private static void showOnly(ViewGroup group, View... shown) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setVisibility(Arrays.asList(shown).contains(child) ? View.VISIBLE : View.GONE);
        }
    }

    /** Face, chest and butt: drags on MagicImagerMainView warp the photo. */
    private void openWarp() {
        openTool(binding.beautyItem.getRoot(), () -> {
            binding.magicImageMainView.setSourceBitmap(photo());
            binding.magicImageMainView.setEditable(true);
        }, NO_PHOTO, binding.magicImageMainView);
    }

    private void openLegs() {
        openTool(binding.beautyItem.getRoot(), () -> {
            band = null;
            binding.magicImagerLegLongView.setLineLimit(
                    binding.photoViews.getDisplayRect().height());
        }, () -> resizeBand(1, 1 + amount()), binding.photoViews, binding.magicImagerLegLongView);
    }

    private void openWaist() {
        openTool(binding.beautyItem.getRoot(), () -> {
            band = null;
            binding.magicImageLegHorizonView.setLineLimitWidth(
                    binding.photoViews.getDisplayRect().width());
            binding.beautyWaistView.setWaist(null, amount());
        }, () -> resizeBand(1 - amount(), 1), binding.photoViews, binding.magicImageLegHorizonView,
                binding.beautyWaistView);
    }

    /** The seekbar's amount for legs and waist: up to half the band. */
    private float amount() {
        return binding.beautyItem.seekbar.getProgress() / 200f;
    }

    /**
     * The current photo with the chosen band scaled by sx across and sy down, the parts beside it
     * moved to fit; null without a band on the photo.
     */
    private Bitmap resizeBand(float sx, float sy) {
        if (band == null) {
            return null;
        }
        Bitmap photo = photo();
        RectF shown = binding.photoViews.getDisplayRect();
        float scale = photo.getWidth() / shown.width();
        Rect cut = new Rect((int) ((band.left - shown.left) * scale),
                (int) ((band.top - shown.top) * scale), (int) ((band.right - shown.left) * scale),
                (int) ((band.bottom - shown.top) * scale));
        if (!cut.intersect(0, 0, photo.getWidth(), photo.getHeight())) {
            return null;
        }
        int[] fromX = {0, cut.left, cut.right, photo.getWidth()};
        int[] fromY = {0, cut.top, cut.bottom, photo.getHeight()};
        int[] toX = {0, cut.left, cut.left + Math.round(cut.width() * sx), 0};
        int[] toY = {0, cut.top, cut.top + Math.round(cut.height() * sy), 0};
        toX[3] = toX[2] + fromX[3] - fromX[2];
        toY[3] = toY[2] + fromY[3] - fromY[2];
        Bitmap result = Bitmap.createBitmap(toX[3], toY[3], Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                canvas.drawBitmap(photo, new Rect(fromX[i], fromY[j], fromX[i + 1], fromY[j + 1]),
                        new Rect(toX[i], toY[j], toX[i + 1], toY[j + 1]), null);
            }
        }
        return result;
    }

    /** The photo cut to the crop frame; null while the frame holds all of it. */
    private Bitmap crop() {
        CropImageState state = binding.cropView.crop();
        return state.getCropped() ? state.bitmap : null;
    }

    private void chooseTone(int kind) {
        tone = kind;
        binding.toningItemBinding.seekbarView.setProgress(tones[kind]);
        binding.toningItemBinding.endSeekbarValue.setText(String.valueOf(tones[kind]));
    }

    /**
     * The tones as one matrix: brightness adds up to 100 to each channel, contrast (about middle
     * grey) and saturation scale by 0 to 2, hue turns the colours up to 180 degrees.
     */
    private ColorMatrix toneMatrix() {
        float contrast = 1 + tones[1] / 100f;
        float offset = tones[0] + 128 * (1 - contrast);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
        ColorMatrix step = new ColorMatrix();
        step.setSaturation(1 + tones[2] / 100f);
        matrix.postConcat(step);
        step.setRGB2YUV();
        matrix.postConcat(step);
        step.setRotate(0, tones[3] * 1.8f);
        matrix.postConcat(step);
        step.setYUV2RGB();
        matrix.postConcat(step);
        return matrix;
    }

    /** Shows the photo through the tones; openTool clears the filter when the tool closes. */
    private void showTones() {
        binding.photoViews.setColorFilter(new ColorMatrixColorFilter(toneMatrix()));
    }

    /** The photo through the tones; null while all are 0. */
    private Bitmap toned() {
        if (Arrays.equals(tones, new int[tones.length])) {
            return null;
        }
        Bitmap photo = photo();
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(toneMatrix()));
        new Canvas(result).drawBitmap(photo, 0, 0, paint);
        return result;
    }

    /** A copy of the current photo with draw's drawing over it. */
    private Bitmap drawOnPhoto(Consumer<Canvas> draw) {
        Bitmap result = photo().copy(Bitmap.Config.ARGB_8888, true);
        draw.accept(new Canvas(result));
        return result;
    }

    /** Marks the frame at index (-1: none) in the list and shows the photo in it. */
    private void selectFrame(int index) {
        frame = index;
        for (int i = 0; i < frames.size(); i++) {
            frames.get(i).setEnabled(i == index);
        }
        frameAdapter.notifyDataSetChanged();
        binding.framePhotoView.setImageBitmap(framed());
    }

    /** The current photo with the chosen frame stretched over its edges. */
    private Bitmap framed() {
        return frame < 0 ? photo() : drawOnPhoto(canvas -> {
            Drawable drawable = getDrawable(ImageUtils.getFrameResource(frame));
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        });
    }

    /** A sticker over the photo, with an id for its delete handle. */
    private void addSticker(int drawable) {
        ZoomImageView sticker = new ZoomImageView(this);
        sticker.setId(View.generateViewId());
        sticker.setImageResource(drawable);
        binding.magicEditView.addView(sticker);
        placed.add(sticker);
    }

    /** The current photo with the stickers drawn where they show over it; null without any. */
    private Bitmap stickered() {
        if (placed.isEmpty()) {
            return null;
        }
        RectF shown = binding.photoViews.getDisplayRect();
        return drawOnPhoto(canvas -> {
            canvas.scale(canvas.getWidth() / shown.width(), canvas.getHeight() / shown.height());
            canvas.translate(-shown.left, -shown.top);
            for (ZoomImageView sticker : placed) {
                sticker.setInEdit(false);
                sticker.draw(canvas);
            }
        });
    }

    /** While held, the original photo shows in place of the open tool's views. */
    private boolean holdOriginal(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            boolean held = action == MotionEvent.ACTION_DOWN;
            binding.photoViews.setVisibility(View.GONE);
            for (View toolView : toolViews) {
                toolView.setVisibility(held ? View.GONE : View.VISIBLE);
            }
            if (held) {
                binding.photoViews.setVisibility(View.VISIBLE);
            }
            binding.photoViews.setImageBitmap(held ? steps.get(0) : photo());
        }
        return true;
    }

    private void save() {
        ImageSaver saver = new ImageSaver(this);
        saver.setBitmap(photo());
        new Thread(saver).start();
    }

    /**
     * The warped photo from MagicImagerMainView. Its worker reuses the holder, which keeps the last
     * result when a render fails, so that one is not taken twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusWarped(BitmapHolder holder) {
        if (holder.getBitmap() != null && holder.getBitmap() != photo()) {
            commit(holder.getBitmap());
        }
    }

    /** A leg or waist view's band on release; its icon tap applies it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusBand(CropRectEvent event) {
        if (event.isIconTapped()) {
            applyTool();
        } else {
            band = new Rect(event.getRect());
            binding.beautyWaistView.setWaist(band, amount());
        }
    }

    /** A frame (3) or a sticker (4) tapped in its panel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusItemClick(SelectionState state) {
        if (state.getIndex() == 3) {
            selectFrame(state.getPosition());
        } else if (state.getIndex() == 4) {
            addSticker(stickers.get(state.getPosition()).getImageRes());
        }
    }

    /** A sticker's delete handle. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusStickerDeleted(CounterHolder holder) {
        View sticker = binding.magicEditView.findViewById(holder.getCount());
        placed.remove(sticker);
        binding.magicEditView.removeView(sticker);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusSaved(LabelledImage image) {
        if (image.isEnabled()) {
            startActivity(new Intent(this, EditorOkActivity.class)
                    .putExtra("edit_image_path", image.getLabel()));
        } else {
            Toast.makeText(this, R.string.maci_picture_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
