/*
 * Binds each Calibrator's path to a row image through Glide and reports taps over EventBus, so the
 * picker can act on the chosen position.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Calibrator;
import app.databinding.ShowImageItemBinding;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The gallery picker's rows: one image per Calibrator; a tap posts SelectionState(1) with its position.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {

    private final List<Calibrator> items;
    private final Context context;

    public PictureAdapter(List<Calibrator> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PictureViewHolder(ShowImageItemBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        // Glide loads the path off the main thread and sets the image when it is ready, replacing
        // any earlier request on this view so that a recycled row does not show a stale picture.
        com.bumptech.glide.Glide.with(context).load(items.get(position).getPath()).into(holder.binding.photoImageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class PictureViewHolder extends RecyclerView.ViewHolder {
        private final ShowImageItemBinding binding;
        /**
         * One SelectionState per holder: each tap changes its position and posts the same object
         * again, so a subscriber holding an earlier event sees the newer position.
         */
        private final SelectionState selection = new SelectionState(1);

        PictureViewHolder(ShowImageItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            binding.getRootView().setOnClickListener(v -> {
                selection.setPosition(getAdapterPosition());
                EventBus.getDefault().post(selection);
            });
        }
    }
}
