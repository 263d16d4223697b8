package app.counter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.BrushColorItemBinding;
import org.greenrobot.eventbus.EventBus;
import app.selection.SelectionState;

/** Adapter for the brush colour list; a click posts SelectionState 0 with the row's position. */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ColorHolder> {

    static class ColorHolder extends RecyclerView.ViewHolder {

        private final BrushColorItemBinding binding;
        private final SelectionState selector = new SelectionState(0);

        ColorHolder(BrushColorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // BrushPanel indexes its colour list with the position, so NO_POSITION is not sent.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selector.setPosition(getAdapterPosition());
                    EventBus.getDefault().post(selector);
                }
            });
        }
    }

    private final Activity activity;
    private final ArrayList<CacheTuner> items;

    public ThumbnailAdapter(Activity activity, ArrayList<CacheTuner> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(BrushColorItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        CacheTuner item = items.get(position);
        // getSize holds the swatch mipmap; the root's selected state reaches the swatch too.
        holder.binding.colorImage.setImageResource(item.getImageRes());
        holder.binding.getRoot().setSelected(item.isEnabled());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
