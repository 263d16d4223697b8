/*
 * Shows a list of image location strings as RecyclerView rows and reports row clicks. The
 * constructor keeps the list and the context. onCreateViewHolder inflates a
 * UserWorksRecycleItemBinding row, and onBindViewHolder asks Glide to load the string at the bound
 * position into that row's photoImageView. Each ImageHolder owns one SelectionState. A click on
 * the row root stores the holder's current adapter position in it and posts it on EventBus's
 * default bus, so a subscriber elsewhere learns which row was chosen. The list is read on every
 * bind and count, so any change to it must be followed by the matching notify call on the adapter.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.databinding.UserWorksRecycleItemBinding;

/**
 * Row count and bound content both come straight from items, so list entry n always becomes row n,
 * with no filtering or reordering in between.
 */
public class ImageAdapter2 extends RecyclerView.Adapter<ImageAdapter2.ImageHolder>{
    /**
     * Stored by reference, not copied, so edits the caller makes to this list show up in later
     * binds and in getItemCount.
     */
    private final ArrayList<String> items;
    private final Context context;
    /**
     * Starts at 9.2 and is changed only inside the constructor's try block, which ends it at 0.
     */
    private float scale=9.2f;
    /**
     * The field default of -1 is the starting value for the first constructor block, which, unlike
     * every later block, does not reset cursor to -1 itself.
     */
    private int cursor=-1;
    /**
     * Neither argument is checked; a null list fails with a NullPointerException at the first
     * getItemCount or bind.
     */
    public ImageAdapter2(ArrayList<String> items, Context context) {
        // cursor and scale only carry scratch state; each block below leaves cursor at 0 and scale ends at 0

        for (int i=13;i>=0;i--){
            // From -1, adding 3 gives 2, 5, 8 and then 11, the first value not below 9, so the
            // loop breaks after four of its possible fourteen passes.
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        // 11 is not 1, so the first branch adds one to make 12; the else branch runs only when
        // cursor is exactly 1.
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        // 12 is above 0, so this branch is skipped; when entered, it counts down by one and stops
        // once cursor reaches -6, within its 21 passes.
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        // Collapses any result to either -1 or 0; 12 lands on 0.
        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        // Each later block restarts from -1 here, so it repeats the same trace as the first block,
        // 2, 5, 8, 11, then 12, then 0, no matter what came before.
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;

        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;

        // From 9.2, each pass adds 1.2: fourteen passes reach about 26.0, still below 26.8, and
        // the fifteenth gives about 27.2, which ends the loop.
        try {
            for (int i=0;i<=19;i++){
                scale=scale+1.2f;
                if (scale<26.8f);else break;
            }
            // About 27.2 minus 1 is about 26.2, which passes the >= 3 test below.
            scale=scale-1f;
            if (scale>=3) {
                for (int i = 0; i < 17; i++) {
                    // On the first pass i is 0, so 3.6 is taken off, giving about 22.6; that is
                    // not below 9.9, so the loop breaks after one pass.
                    scale = scale - (i + 3.6f);
                    if (scale < 9.9) ;
                    else break;
                }
            }
            // Whatever the loops produced is replaced by -1 here, which the finally block then
            // turns into 0.
            scale=-1f;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs whether or not the try completed, but resets only values at or below -1, so if
            // an exception left scale positive it would keep that value.
            if (scale<=-1){
                scale=0f;
            }
        }
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;



        // The field assignments sit between cursor blocks; those blocks touch only cursor, so the
        // order does not change what items and context hold.
        this.items = items;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
        // This context is later passed to both Glide.with and LayoutInflater.from, so it sets the
        // lifecycle Glide ties its loads to and the theme the rows inflate with.
        this.context = context;
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // position must be within items, or get throws IndexOutOfBoundsException. Because a row
        // view is reused for other positions, Glide replaces any earlier request on the same
        // target view, so a recycled row does not end up showing the old image.
        com.bumptech.glide.Glide.with(context).load(items.get(position)).into(holder.binding.photoImageView);


        // Runs on every bind after the load has started and ends cursor at 0, as in the
        // constructor; nothing in it touches the holder or the image.
        cursor=-1;
        for (int i=13;i>=0;i--){
            cursor=cursor+3;
            if( cursor<9 );else break;
        }
        if (cursor==0||1!=cursor){
            cursor++;
        }else {
            cursor=cursor+2;
        }
        if (cursor<=0) {
            for (int i = 0; i <= 20; i++) {
                --cursor;
                if ( cursor > -6);
                else break;
            }
        }

        if (cursor<=-1){
            cursor=-1;
        }else cursor=0 ;
    }

    /**
     * Inflates with the adapter's stored context rather than the parent's, so row styling follows
     * that context.
     */
    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated with the parent, so the layout_width and layout_height set on
        // the row's root in XML are applied.
        return new ImageHolder(UserWorksRecycleItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        // Reads the live list size on each call; it must match what onBindViewHolder can index.
        return items.size();
    }

    /**
     * Holds the row binding and one reusable click event. A holder is kept through recycling, so
     * the same SelectionState serves every position its view is bound to.
     */
    static final class ImageHolder extends RecyclerView.ViewHolder {
        private final UserWorksRecycleItemBinding binding;
        /**
         * The same instance is posted on every click, so a subscriber that keeps a reference will
         * see its position change on later clicks.
         */
        private final SelectionState clickEvent;

        public ImageHolder(UserWorksRecycleItemBinding binding) {
            // The view returned by getRootView becomes both the holder's itemView and the click
            // target set below.
            super(binding.getRootView());
            this.binding = binding;
            // Created once per holder, not once per click.
            clickEvent = new SelectionState(5);
            binding.getRootView().setOnClickListener(this::onItemClick);
        }

        // posts the clicked position as an event
        private void onItemClick(final View view) {
            // The position is read at click time rather than stored at bind, so it reflects the
            // latest adapter changes. It can be RecyclerView.NO_POSITION (-1) while the holder is
            // being removed or an update is pending, and that value is posted unchanged.
            clickEvent.setPosition(getAdapterPosition());
            // Goes to EventBus's process-wide default instance, so only subscribers registered on
            // that instance receive the event.
            EventBus.getDefault().post(clickEvent);
        }
    }
}
