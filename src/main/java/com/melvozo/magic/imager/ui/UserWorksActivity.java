/*
 * Lists the files under one of two app folders, chosen by tab, and opens a tapped one in
 * PictureDetailsActivity. The works list is shared with the adapter and refilled in place by a
 * recursive folder walk on every resume and tab change. A row tap arrives as a SelectionState with
 * index 5 and carries the row position into works.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.melvozo.magic.imager.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import app.databinding.UserWorksBinding;
import app.image3.ImageUtils;
import app.selection.ImageAdapter2;
import app.selection.SelectionState;

/**
 * My works: the saved pictures and the AI results.
 */
public class UserWorksActivity extends Activity {

    private UserWorksBinding binding;
    /**
     * The adapter holds this same list, so it is cleared and filled in place, never reassigned.
     */
    private final ArrayList<String> works = new ArrayList<>();
    private ImageAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = UserWorksBinding.inflate(getLayoutInflater())).getRootView());
        binding.titleViews.titleText.setText(R.string.tools_my_works);
        binding.titleViews.titleExitImageView.setOnClickListener(view -> finish());
        binding.useTableTitle.addTab(binding.useTableTitle.newTab().setText(R.string.works_saved));
        binding.useTableTitle.addTab(binding.useTableTitle.newTab().setText(R.string.works_ai));
        // The listener is added after the tabs exist, so the first fill comes from onResume rather
        // than from a tab selection.
        binding.useTableTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showWorks();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The adapter must exist before showWorks runs, which first happens in onResume.
        binding.useRecycleView.setAdapter(adapter = new ImageAdapter2(works, this));
        EventBus.getDefault().register(this);
    }

    // Read again on each return, so a picture deleted on the details screen is gone.
    @Override
    protected void onResume() {
        super.onResume();
        showWorks();
    }

    // The first tab lists the saved pictures (dirType 1), the second the AI results (dirType 0).
    private void showWorks() {
        works.clear();
        // Worked cases: position 0 gives dirType 1, position 1 gives 0, and no selection (-1) also
        // gives 0.
        int dirType = binding.useTableTitle.getSelectedTabPosition() == 0 ? 1 : 0;
        addPictures(new File(ImageUtils.getMagicDirectory(this, dirType, -1)));
        adapter.notifyDataSetChanged();
        binding.userWorkText.setVisibility(works.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The AI results sit one folder down, in a folder per effect type.
    private void addPictures(File dir) {
        // listFiles returns null for a missing or unreadable folder, which leaves the list empty
        // and shows the empty text.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Files at any depth are added in the order listFiles returns them. Every non-directory
        // entry is listed, not only images.
        for (File file : files) {
            if (file.isDirectory()) {
                addPictures(file);
            } else {
                works.add(file.getAbsolutePath());
            }
        }
    }

    // A tap on a row of ImageAdapter2 (index 5) opens that picture's details.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicBusWorkClick(SelectionState item) {
        if (item.getIndex() != 5) {
            return;
        }
        Intent intent = new Intent(this, PictureDetailsActivity.class);
        // The position indexes works as it stood when the rows were bound.
        intent.putExtra("edit_image_path", works.get(item.getPosition()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
