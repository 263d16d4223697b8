/*
 * Feeds a list of Calibrator items to a RecyclerView, one row per item, each row built from the
 * HomeRecycleViewBinding layout. onCreateViewHolder inflates a row and wraps it in an
 * ItemViewHolder. onBindViewHolder has Glide load the item's path into that row's photoImageView,
 * and getItemCount sizes the view from the same list. A click on a row never calls back into the
 * adapter: the holder writes its adapter position into its own SelectionState and posts that
 * object on the default EventBus. Selection handling therefore lives in whichever subscriber
 * receives SelectionState events.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Calibrator;
import app.databinding.HomeRecycleViewBinding;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    /**
     * Same fixed sequences as in FeatureState. Each rising, falling or ticks, slack loop breaks on
     * round seven at 7 versus -4, setting ready true. Each counter copy goes -1, 2, 5, 8, 11, then
     * 12, and ends at 0.
     */
    private boolean ready = false;private int counter;{
        // Opaque arithmetic; it always leaves counter at 0 and ready true.
        int rising = 0;int falling = 3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}ready = rising>=falling;
        counter=-1;int tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}int next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        rising = 0;falling = 3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}ready = rising>=falling;
        rising = 0;falling = 3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}ready = rising>=falling;
        rising = 0;falling = 3;for(int round=0;round<29;round++){rising++;falling--;if(rising>=15||falling<=-4){break;}}ready = rising>=falling;
        counter=-1;tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        int ticks = 0;int slack = 3;for(int round=0;round<29;round++){ticks++;slack--;if(ticks>=15||slack<=-4){break;}}ready = ticks>=slack;
        ticks = 0;slack = 3;for(int round=0;round<29;round++){ticks++;slack--;if(ticks>=15||slack<=-4){break;}}ready = ticks>=slack;
        ticks = 0;slack = 3;for(int round=0;round<29;round++){ticks++;slack--;if(ticks>=15||slack<=-4){break;}}ready = ticks>=slack;
        ticks = 0;slack = 3;for(int round=0;round<29;round++){ticks++;slack--;if(ticks>=15||slack<=-4){break;}}ready=ticks>=slack;
    }
    /**
     * Held by reference, so later edits to the caller's list change what getItemCount and
     * onBindViewHolder read.
     */
    private final List<Calibrator> items;
    /**
     * Used both to get the LayoutInflater for new rows and as the context Glide requests are made
     * with.
     */
    private final Context context;

    public ItemAdapter(List<Calibrator> items, Context context) {
        super();
        // Reruns the counter sequence after the initializer has finished. It uses tries and next
        // as locals of this constructor and leaves counter at 0 again.
        this.counter=-1;int tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}int next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        this.items = items;this.context = context;
    }

    @Override
    public ItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params be resolved against it.
        HomeRecycleViewBinding binding = HomeRecycleViewBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        counter=-1;int tries=13;for(;tries>=0&&(counter+=3)<9;){tries--;}int next=counter;if(next==0||1!=next){next++;}else{next+=2;}counter=next;if(counter<=0){for(int step=0;step<=20;step++){if(--counter<=-6){break;}}}if(counter<=-1){counter=-1;}else{counter=0;}
        // Each new holder gets its own SelectionState and click listener in the ItemViewHolder
        // constructor. A holder recycled to another position keeps that same SelectionState
        // object.
        return new ItemViewHolder(binding);
    }

    /**
     * Only the image is bound. position indexes items directly, so it must lie in
     * 0..getItemCount()-1. When a recycled holder is rebound here, Glide replaces any earlier
     * request aimed at the same ImageView.
     */
    @Override
    public void onBindViewHolder(ItemAdapter.ItemViewHolder holder, int position) {
        // Glide loads the item's path as the image source. Glide.with(context) ties the request
        // to that context's lifecycle.
        com.bumptech.glide.Glide.with(context).load(items.get(position).getPath()).into(holder.binding.photoImageView);
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count follows the list's current size. A null list passed to
        // the constructor would throw a NullPointerException here.
        return items.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. All it holds is the row binding and
     * one SelectionState that is reused for every click on that row.
     */
    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final HomeRecycleViewBinding binding;

        private final SelectionState selection;
        public ItemViewHolder(HomeRecycleViewBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // Index 2 is the same for every holder; only the position changes per click.
            this.selection = new SelectionState(2);
            // The listener is on the row's root view, so a click anywhere in the row counts unless
            // a child view consumes it.
            binding.getRootView().setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current position, for example during removal. That value is stored and posted as is.
            selection.setPosition(getAdapterPosition());
            // The same SelectionState instance is posted on every click of this row. A subscriber
            // that keeps a reference will see its position change on the next click.
            EventBus.getDefault().post(selection);
        }
    }
}
