/*
 * Binds a list of Accumulator items to RecyclerView rows built from MagicImagerFrameItemBinding.
 * onCreateViewHolder inflates a row and wraps it in a holder that installs its click listener
 * once. onBindViewHolder then fills the recycled row from the item at the given position: its
 * selected state, the shared placeholder bitmap and the item's image resource. A click on a row
 * writes the row's current adapter position into that holder's SelectionState and posts it on the
 * default EventBus. The adapter keeps the caller's list by reference, and its size alone decides
 * the row count.
 */
package app.counter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.MagicImagerFrameItemBinding;
import org.greenrobot.eventbus.EventBus;
import app.selection.SelectionState;

/**
 * The click path is the only one that leaves this class. Rows report clicks through EventBus
 * rather than through a callback held by the adapter, so a listener must subscribe for
 * SelectionState to hear them.
 */
public class ThumbnailAdapter2 extends RecyclerView.Adapter<ThumbnailAdapter2.ThumbnailHolder> {

    /**
     * Holds the row binding plus a SelectionState that is sent through EventBus when the
     * row is clicked.
     */
    static class ThumbnailHolder extends RecyclerView.ViewHolder {

        /**
         * The generated binding for one row, kept so onBindViewHolder can reach its image views
         * directly without view lookups on every bind.
         */
        private final MagicImagerFrameItemBinding binding;
        /**
         * Created once per holder and reused for every click on this row. Each click overwrites
         * its position before posting rather than posting a new object.
         */
        private final SelectionState selector;

        /**
         * Runs once for each inflated row, not once per bind. The click listener set here
         * therefore stays on the view across rebinds and is not added again when the row is
         * recycled.
         */
        public ThumbnailHolder(MagicImagerFrameItemBinding binding) {
            super(binding.getRoot());
            selector = new SelectionState(3);
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> onItemClick(view));
        }
        private void onItemClick(View view) {
            // getAdapterPosition is read when the click happens, not when the row was bound. A
            // recycled row therefore reports the item it currently shows. If the row is being
            // removed or a layout is pending, RecyclerView returns NO_POSITION (-1), and that
            // value is posted as it is.
            selector.setPosition(getAdapterPosition());
            // The same SelectionState instance goes out on each click from this row. A subscriber
            // that keeps the reference will see its position change on later clicks.
            EventBus.getDefault().post(selector);
        }

    }

    /**
     * One bitmap shared by every row. It stays null until setPlaceholder is called, so rows bound
     * before then are given a null bitmap.
     */
    private Bitmap placeholder;

    private double level = 6.3f;

    private boolean ready = false;

    /**
     * The caller's list, not a copy. Adding or removing entries changes what getItemCount and
     * onBindViewHolder see, but rows on screen only update when the matching notify call is made
     * on the adapter.
     */
    private final ArrayList<Accumulator> items;

    /**
     * Apart from the filler arithmetic, the constructor's only effect is storing the list. It
     * never reads the list, so an empty list is accepted and simply gives zero rows.
     */
    public ThumbnailAdapter2(ArrayList<Accumulator> items) {
        int counter;
        int limit;
        // Filler arithmetic; it only changes level and ready.
        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;

        // The list is kept as given, with no null check. A null list would fail later in
        // getItemCount or onBindViewHolder.
        this.items = items;

        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
    }

    /**
     * Changing the placeholder does not notify the adapter. Rows already bound keep the old bitmap
     * until RecyclerView rebinds them, for example after notifyDataSetChanged or when they scroll
     * back into view.
     */
    public void setPlaceholder(Bitmap placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Called for every row RecyclerView shows or reuses. Each view property is set on every call,
     * so nothing left over from a recycled row's previous item stays visible.
     */
    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        // position comes from RecyclerView and stays below the size reported by getItemCount at
        // the last layout. If the list shrinks without a notify call, ArrayList.get throws
        // IndexOutOfBoundsException here.
        Accumulator item = items.get(position);
        // Set on each bind, both true and false, because the view may be recycled from a row that
        // was selected. Skipping the false case would leave stale highlights on reused rows.
        holder.binding.frameSelectImage.setSelected(item.getEnabled());

        int counter = 0;
        int limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        // Every row shows the same placeholder bitmap in this view. Only the separate image view
        // below varies by item.
        holder.binding.bitmapFrameImages.setImageBitmap(placeholder);
        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        // getImageRes() is passed as a resource id, so it must name a drawable resource, not a
        // plain number.
        holder.binding.appCompatImageView.setImageResource(item.getImageRes());
        counter = 0;
        limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;

    }

    /**
     * Only called when RecyclerView has no recycled holder to reuse. viewType is ignored, so every
     * row uses the same layout.
     */
    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated with the parent, so the root's layout_* attributes are resolved
        // against the RecyclerView.
        MagicImagerFrameItemBinding binding = MagicImagerFrameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Filler arithmetic as in the constructor. The binding and the returned holder do not
        // depend on it.
        int counter = 0;
        int limit = 3;
        for (int step = 0; step < 29; step++) {
            counter++;
            limit--;
            if (counter >= 15 || limit <= -4)
                break;
        }
        ready = counter >= limit;
        if (--level < 9)
            for (int step = 3; step < 29; step++) {
                level -= (step + level);
                if (level <= -2)
                    break;
            }
        else for (int step = 0; step < 16 && !((level += step + 9.6f) >= 19.9); step++) {
        }
        level += (level + 3);
        level = level >= 0 ? -1 : 0;

        // Building the holder also attaches the row's click listener and gives it its own
        // SelectionState, so each holder has exactly one of each.
        return new ThumbnailHolder(binding);
    }

    /**
     * RecyclerView uses this count to bound the positions it passes to onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        // Read from the live list on every call, so the count follows the list as soon as it
        // changes. RecyclerView only acts on a new count after a notify call.
        return items.size();
    }

}
