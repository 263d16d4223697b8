package app.selection;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.magic.imager.R;

import java.util.ArrayList;

import app.databinding.UserStickItemBinding;

/** The ledger rows of the coupons page, from the Settings rows DiamondHistoryLoader builds. */
public class DiamondHistoryAdapter extends RecyclerView.Adapter<DiamondHistoryAdapter.HistoryHolder> {

    static class HistoryHolder extends RecyclerView.ViewHolder {

        private final UserStickItemBinding binding;

        HistoryHolder(UserStickItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Activity activity;
    private final ArrayList<Settings> items;

    /** items is null when the loader's query failed; the list is then empty. */
    public DiamondHistoryAdapter(Activity activity, ArrayList<Settings> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(UserStickItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        Settings item = items.get(position);
        holder.binding.useTypeText.setText(item.getName());
        holder.binding.dayText.setText(item.getTitle());
        // getVisible marks a luck-draw row (amount in index), else a diamond row (amount in count);
        // getEnabled marks a gain, else a use.
        int amount = item.getVisible() ? item.getIndex() : item.getCount();
        holder.binding.repNumberText.setText((item.getEnabled() ? "+" : "-") + amount);
        holder.binding.couponImage.setImageResource(item.getVisible() ? R.mipmap.fragment_home_coup : R.mipmap.fragment_home_dimoicon);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
