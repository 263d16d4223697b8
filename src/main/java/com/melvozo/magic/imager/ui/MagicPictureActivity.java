/*
 * Shows the device's images in a list filled by a background scan, and opens a chosen image in an
 * editing screen. onResume starts the MediaImageLoader on a new thread. Its results come back on
 * the main thread as ConfigHolder events, which are filtered by the name given at creation and
 * refill the pictures list that the adapter reads. A tap on a row arrives as a SelectionState with
 * index 1 and opens the tool named by the netEditPhotoType extra. The title bar also starts a
 * camera capture or the system picker; their results return through onActivityResult.
 */
package com.melvozo.magic.imager.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapter.Calibrator;
import app.databinding.PictureListBinding;
import app.image3.ImageUtils;
import app.selection.ConfigHolder;
import app.selection.MediaImageLoader;
import app.selection.PictureAdapter;
import app.selection.SelectionState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gallery picker: the device's images, one of which is opened in the tool that asked for it.
 */
public class MagicPictureActivity extends Activity {

    private PictureListBinding binding;
    /**
     * The adapter holds this same list, so it is only changed in place (clear, add) and followed
     * by notifyDataSetChanged; it is never reassigned.
     */
    private final List<Calibrator> pictures = new ArrayList<>();
    private PictureAdapter adapter;
    private MediaImageLoader loader;
    /**
     * Set just before the capture starts and read when its result comes back. It is kept in saved
     * state because the activity can be recreated while the camera app is in front.
     */
    private String cameraImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("camera_image_path");
        }
        setContentView((binding = PictureListBinding.inflate(getLayoutInflater())).getRootView());
        binding.imageRecycleView.setAdapter(adapter = new PictureAdapter(pictures, this));
        binding.titleBar.titleExitImageView.setOnClickListener(v -> finish());
        binding.titleBar.cameraImageIcon.setOnClickListener(this::onCameraClick);
        binding.titleBar.photoImageIcon.setOnClickListener(this::onPhotoClick);
        // Registered here, before onResume starts the scan, so the first ConfigHolder cannot
        // arrive ahead of the subscription.
        EventBus.getDefault().register(this);
        // This name must match the check in onPictureList; results posted under any other name are
        // ignored by this screen.
        loader = new MediaImageLoader(this, "MagicPictureActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new scan thread starts on each resume, so images added while the screen was away, such
        // as a fresh capture, show up.
        new Thread(loader).start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_image_path", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** As on the home tab: storage, then the camera, each asked for while missing, then the capture. */
    private void onCameraClick(View view) {
        // Only one permission is asked for per tap, storage first. Nothing here resumes the
        // capture after a grant, so a further tap moves on to the next step.
        if (!isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (!isGranted(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {
            // The file name is fixed, so each capture overwrites the previous one.
            File file = new File(ImageUtils.getMagicDirectory(this, 2, -1), "mageImageCamera.jpg");
            cameraImagePath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full image to this URI rather than returning it in the
            // result. The write-grant flag lets it write there.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.getFileUri(this, file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 3);
        }
    }

    private void onPhotoClick(View view) {
        // Request code 2: any successful result other than 3 takes the cursor path in
        // onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** As MainActivity: the capture (3) goes to the editor, a picked image to ImageBeautification. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick opens nothing.
        if (RESULT_OK != resultCode) return;
        if (3 == requestCode) {
            // The result intent is not read here; the editor gets the path stored before the
            // capture.
            startActivity(new Intent(this, MagicImagerEditorActivity.class).putExtra("edit_image_path", cameraImagePath));
            return;
        }
        String photoPath = "";
        // Resolves the returned content URI to a file path through the DATA column. The cursor is
        // closed by try-with-resources, and any failure is logged and leaves photoPath empty.
        try (Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                photoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No row, no value or a failed query all end here without opening a screen.
        if (TextUtils.isEmpty(photoPath)) return;
        startActivity(new Intent(this, ImageBeautification.class).putExtra("edit_image_path", photoPath));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureList(ConfigHolder scanEvent) {
        // Every registered subscriber gets each ConfigHolder, so results meant for other screens
        // are dropped by name.
        if (!"MagicPictureActivity".equals(scanEvent.getName())) return;
        // A disabled or path-less event keeps the current list but still updates the loading text
        // below.
        if (scanEvent.getEnabled() && scanEvent.getPaths() != null) {
            pictures.clear();
            for (String path : scanEvent.getPaths()) {
                Calibrator picture = new Calibrator();
                picture.setPath(path);
                pictures.add(picture);
            }
            adapter.notifyDataSetChanged();
        }
        // The loading text stays visible whenever the list is empty, including when a scan finds
        // no images.
        binding.loadingTextView.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A pick opens the tool of netEditPhotoType: 1, 2 and 4 the AI effects, 5 the polaroid, none and 3 the editor. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureClick(SelectionState item) {
        // Index 1 marks taps from this screen's PictureAdapter; other SelectionState events are
        // ignored.
        if (item.getIndex() != 1) return;
        // Worked cases: 4 opens NetEditPhotoActivity with the type passed on, 5 opens
        // PolaroidActivity, and a missing extra (default 3) or 0 keeps the editor.
        int type = getIntent().getIntExtra("netEditPhotoType", 3);
        Intent intent = new Intent(this, MagicImagerEditorActivity.class);
        if (type == 1 || type == 2 || type == 4) {
            intent = new Intent(this, NetEditPhotoActivity.class).putExtra("netEditPhotoType", type);
        } else if (type == 5) {
            intent = new Intent(this, PolaroidActivity.class);
        }
        // The position indexes the pictures list, so it must still match what the adapter bound.
        intent.putExtra("edit_image_path", pictures.get(item.getPosition()).getPath());
        startActivity(intent);
    }
}
