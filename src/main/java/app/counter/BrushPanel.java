/*
 * Drives a brush panel around a MagicImagerDrawView. It fills a horizontal RecyclerView with color
 * swatches, wires the mode, pen-size and tool buttons, and listens on the default EventBus.
 * Callers construct it, which registers it on the bus, then pass views through the bind methods
 * and the draw view through setDrawBitmap. Every click and seek-bar listener writes to that draw
 * view, so setDrawBitmap must run before any of them fire. Colors are built on a worker thread and
 * added on the UI thread to the list the adapter shares, and release unregisters from the bus and
 * empties that list.
 */
package app.counter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crop.DrawStatusEvent;
import app.selection.FeatureState;
import app.selection.SelectionState;

import org.greenrobot.eventbus.EventBus;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.localmagic.MagicImagerDrawView;
import com.melvozo.magic.imager.volcanic.StrokeHistory;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrushPanel {
    private final Activity activity;
    private ImageView eraseView, paintView;
    private MagicImagerDrawView drawView;
    private AppCompatImageView drawModeView, eraseModeView;
    private AppCompatSeekBar penSizeBar;
    private AppCompatImageView penDownView, penUpView;
    private Resources resources;
    /**
     * This is the same list instance the adapter reads from; entries are only added on the UI
     * thread, followed by an adapter notification.
     */
    private ArrayList<CacheTuner> colors;
    private ThumbnailAdapter colorAdapter;
    /**
     * One FeatureState is reused for every tool-button post, so subscribers always receive the
     * same object with its enabled flag overwritten.
     */
    private final FeatureState brushEvent;
    // Set and cleared on the UI thread, where ensureColorsLoaded runs and the loaded colors land.
    private boolean colorsLoading;

    public BrushPanel(Activity activity, RecyclerView recyclerView) {
        // 获取 Resources 对象
        this.activity = activity;
        resources = activity.getResources();
        // 颜色列表数据
        colors = new ArrayList<>();
        // 设置 RecyclerView 横向布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 创建并设置适配器
        colorAdapter = new ThumbnailAdapter(this.activity, colors);
        recyclerView.setAdapter(colorAdapter);
        // Registering here keeps the instance on the bus until release is called.
        EventBus.getDefault().register(this);
        brushEvent = new FeatureState();
    }

    /**
     * Mode 0 is drawing and 1 is erasing, the same values the tool buttons in bindToolButtons
     * pass; the two handlers keep exactly one mode button selected.
     */
    private void selectDrawMode(View v) {
        // 切换为绘制模式
        drawModeView.setSelected(true);
        eraseModeView.setSelected(false);
        this.drawView.setMode(0);
    }

    private void selectEraseMode(View v) {
        // 切换为擦除模式
        drawModeView.setSelected(false);
        eraseModeView.setSelected(true);
        this.drawView.setMode(1);
    }

    private void decreasePenSize(View v) {
        // Steps down by 3 with a floor of 3: progress 10 gives 7, and progress 3 gives 0, which
        // becomes 3.
        int penSize = this.penSizeBar.getProgress() - 3;
        if (penSize <= 0) {
            penSize = 3;
        }
        this.drawView.setPenSize(penSize);
        // When the value changes, setProgress also fires onProgressChanged, which sets the same
        // size on the draw view again.
        this.penSizeBar.setProgress(penSize);
    }

    private void increasePenSize(View v) {
        // Steps up by 3, capped at 255: progress 254 gives 257, which is stored as 255.
        int penSize = this.penSizeBar.getProgress() + 3;
        if (penSize >= 255) {
            penSize = 255;
        }
        this.drawView.setPenSize(penSize);
        this.penSizeBar.setProgress(penSize);
    }

    private void refreshColorAdapterAsync() {
        // This runs only after the loaded entries were added to a list that was empty, so
        // positions 0 through size-1 are exactly the new rows.
        colorAdapter.notifyItemRangeInserted(0, colors.size());
    }

    //数据读取
    private void loadColors() {
        // 颜色 PNG 图片
        int[] colorImages = {
                R.mipmap.brush_color_red, R.mipmap.brush_color_yellos, R.mipmap.brush_color_yello,
                R.mipmap.brush_color_ll, R.mipmap.brush_color_qq, R.mipmap.brush_color_blue,
                R.mipmap.brush_color_sz, R.mipmap.brush_color_tread, R.mipmap.brush_color_he,
                R.mipmap.brush_color_wite, R.mipmap.brush_color_black,
        };

        // 颜色列表数据
        int[] colorValues = {
                R.color.bush_color_red, R.color.bush_color_yellow, R.color.bush_color_yellows,
                R.color.bush_color_qq, R.color.bush_color_blue, R.color.bush_color_ll,
                R.color.bush_color_lzz, R.color.bush_color_reds, R.color.bush_color_hs,
                R.color.bush_color_white, R.color.bush_color_black,
        };
        // 将颜色添加到对象列表
        ArrayList<CacheTuner> loaded = new ArrayList<>();
        // Entries pair colorValues[i] with colorImages[i] by index, so both arrays must keep the
        // same length and order; there are 11 entries, and only the first starts enabled.
        for (int i = 0; i < colorValues.length; i++) {
            CacheTuner color = new CacheTuner();
            color.setColorRes(colorValues[i]);
            color.setImageRes(colorImages[i]);
            color.setEnabled(i == 0); // 默认选中第一个颜色
            loaded.add(color);
        }
        // The list is built off the UI thread and merged into the adapter's list only on the UI
        // thread, where the adapter reads it.
        activity.runOnUiThread(() -> {
            colors.addAll(loaded);
            colorsLoading = false;
            refreshColorAdapterAsync();
        });
    }

    /**
     * 刷新颜色列表适配器
     */
    private void refreshColorAdapter() {
        // Position colors.size() is used as given; it does not name an existing row.
        colorAdapter.notifyItemChanged(colors.size());
    }

    /**
     * Example: a first call with an empty list sets colorsLoading and starts a worker; a second
     * call before the worker's UI post lands returns at once; later calls find 11 colors and only
     * post a refresh.
     */
    public void ensureColorsLoaded() {
        if (colors.size() != 0) {
            activity.runOnUiThread(this::refreshColorAdapter);
            return;
        }
        if (colorsLoading) {
            return;
        }
        colorsLoading = true;
        new Thread(this::loadColors).start();
    }

    public void release() {
        // This undoes the registration made in the constructor; without it the bus keeps
        // delivering events to this instance.
        EventBus.getDefault().unregister(this);
        if (colors != null) {
            colors.clear();
        }
    }

    /**
     * ThreadMode.MAIN delivers these events on the UI thread, so handlers can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusDrawStatus(DrawStatusEvent drawStatusEvent) {
        // 不做处理
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusDrawUn(StrokeHistory objects) {
        // 不做处理
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusRecycleViewItemClick(SelectionState selectionState) {
        if (selectionState != null) {
            // Events with any index other than 0 are ignored.
            if (selectionState.getIndex() == 0) {
                // ArrayList.get throws IndexOutOfBoundsException if the position lies outside the
                // loaded list, for example before loading has finished.
                CacheTuner cacheTuner = colors.get(selectionState.getPosition());
                if (cacheTuner != null) {
                    // Only the entry at the clicked list position is marked selected.
                    int selectedColorPosition = selectionState.getPosition();
                    for (CacheTuner colorInfo : colors) {
                        colorInfo.setEnabled(selectedColorPosition == colors.indexOf(colorInfo));
                    }
                    if (resources == null) {
                        resources = activity.getResources();
                    }
                    // getColor with a null theme resolves the entry's color resource to an int,
                    // which becomes the pen color.
                    drawView.setPenColor(resources.getColor(cacheTuner.getColorRes(), null));
                    // Every row is rebound, so both the old and the new selected thumbnails
                    // redraw.
                    colorAdapter.notifyItemRangeChanged(0, colors.size());
                }
            }
        }
    }

    public void bindModeButtons(
            AppCompatImageView draw,
            AppCompatImageView erase) {
        drawModeView = draw;
        eraseModeView = erase;
        // The panel starts with the draw button shown as selected.
        drawModeView.setSelected(true);
        eraseModeView.setSelected(false);
        drawModeView.setOnClickListener(this::selectDrawMode);
        eraseModeView.setOnClickListener(this::selectEraseMode);
    }

    public void setDrawBitmap(
            int baseWidth, int baseHeight, Bitmap src, MagicImagerDrawView drawView) {
        // Every listener in this class writes to this field, so this call has to happen before any
        // user interaction.
        this.drawView = drawView;
        this.drawView.loadBitmap(baseWidth, baseHeight, src);
    }

    public void bindPenSizeControls(
            AppCompatSeekBar seekBar,
            AppCompatImageView down,
            AppCompatImageView up) {
        penSizeBar = seekBar;
        this.penDownView = down;
        this.penUpView = up;
        this.penDownView.setOnClickListener(this::decreasePenSize);
        this.penUpView.setOnClickListener(this::increasePenSize);
        penSizeBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar, int progress, boolean fromUser) {
                        // A progress of 0 or less becomes pen size 6 while the bar still shows 0;
                        // any other value passes through unchanged.
                        if (progress <= 0) {
                            progress = 6;
                        }
                        drawView.setPenSize(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {}

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {}
                });
    }

    public void bindToolButtons(
            ImageView eraseView,
            ImageView resetView,
            ImageView bitmapView) {
        this.eraseView = eraseView;
        // The second view is stored as paintView; its click switches to draw mode.
        this.paintView = resetView;
        this.eraseView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set before posting, so subscribers read false for the erase
                        // tool; mode 1 then puts the draw view into erasing.
                        brushEvent.setEnabled(false);
                        EventBus.getDefault().post(brushEvent);
                        drawView.setMode(1);
                    }
                });
        this.paintView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subscribers read true here, and mode 0 puts the draw view back into
                        // drawing.
                        brushEvent.setEnabled(true);
                        EventBus.getDefault().post(brushEvent);
                        drawView.setMode(0);
                    }
                });
        bitmapView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the reset to the draw view, which loaded its bitmap in
                        // setDrawBitmap.
                        drawView.resetBitmap();
                    }
                });
    }
}
