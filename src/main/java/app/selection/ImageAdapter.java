/*
 * Shows a list of Gauge items as image rows in a RecyclerView and reports taps on the default
 * EventBus. RecyclerView asks for holders through onCreateViewHolder, which inflates the item
 * binding and wires a click listener once per holder. It then reuses those holders through
 * onBindViewHolder, which sets the row image from the item at that position. A tap writes the
 * holder's current adapter position into the holder's own SelectionState and posts that object, so
 * subscribers learn which row was chosen.
 */
package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.Gauge;
import app.databinding.ItemBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The adapter reads from the list it was given and never changes it; getItemCount and
 * onBindViewHolder both index into that same list.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /**
     * Held by reference, so changes a caller makes to this list show up in later binds and counts.
     * RecyclerView only redraws rows after one of the adapter's notify methods is called.
     */
    private final ArrayList<Gauge> items;
    private float scale = 9.2F;
    private double offset = 6.3F;

    /**
     * The list argument is kept as given and is not copied; a null list would fail later, at the
     * first getItemCount call, not here.
     */
    public ImageAdapter(ArrayList<Gauge> items) {
        // Busy arithmetic on scale and offset; the results are never read.
        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;

        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }

        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }


        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;

        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;
        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;
        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;
        // This is the only field assignment in the constructor that the rest of the class depends
        // on.
        this.items = items;
        try {
            for (int i = 0; i <= 19 && (scale += 1.2f) < 26.8f; i++) ;
            while ((scale -= 1) >= 3) {
                for (int i = 0; i < 17 && (scale -= i + 3.6f) < 9.9; i++) ;
                break;
            }
            scale = -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (scale <= -1)
                scale = 0;
        }
        offset -= 1;
        while (offset >= 9) {
            for (int i = 0; i < 16 && (offset += i + 9.6f) < 19.9; i++) ;
            break;
        }
        while (offset < 9) {
            for (int i = 3; i < 29 && (offset -= i + offset) > -2; i++) ;
            break;
        }
        offset = offset + (3 + offset);
        offset = offset >= 0 ? -1 : 0;
    }

    /**
     * RecyclerView calls this only when no recycled holder is available. viewType is not read, so
     * every row uses the same item layout.
     */
    @NonNull
    @Override
    public ImageHolder onCreateViewHolder( @NonNull ViewGroup parent,int viewType) {
        // The binding is inflated with the parent, so layout params on the item's root in XML are
        // applied.
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder wires its own click listener, so no binding to data happens here; the image
        // is set later in onBindViewHolder.
        return new ImageHolder(binding);
    }

    /**
     * Each holder owns one binding and one SelectionState for its whole life, across every
     * position it is recycled into.
     */
    static final class ImageHolder extends RecyclerView.ViewHolder {

        private final ItemBinding binding;
        /**
         * A single instance per holder is reused for every click on that holder. A subscriber that
         * keeps this object will see its position change when the same row view is tapped again,
         * possibly after being rebound to another item.
         */
        private final SelectionState event;

        public ImageHolder(@NonNull ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Created once per holder in the constructor, not once per click, so building the
            // event costs nothing at tap time.
            event = new SelectionState(4);
            // The listener is set on the binding's root, so the whole row is clickable, not just
            // the image. The method reference captures this holder, which is what lets
            // onItemClicked read its own position.
            binding.getRoot().setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            // getAdapterPosition is read at tap time, not at bind time, so the position stays
            // correct after items shift. It returns RecyclerView.NO_POSITION (-1) while the
            // holder's position is unknown, for example during a pending layout or after removal,
            // and that value would be posted as is.
            event.setPosition(getAdapterPosition());
            // The same event object is posted each time. With EventBus's default posting mode,
            // subscribers run synchronously on the calling thread, which for a click is the main
            // thread, before this method returns.
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // RecyclerView passes a position in the range 0 to getItemCount() - 1. For example, with
        // three items, position 2 shows the resource id from the third Gauge's getImageRes.
        holder.binding.image.setImageResource(items.get(position).getImageRes());
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of 0, so no holders are bound and no clicks can be posted.
        return items.size();
    }
}
