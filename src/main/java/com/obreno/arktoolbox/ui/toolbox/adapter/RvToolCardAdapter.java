/*
 * Binds a list of tool cards to rows of image and name, resolving each image through the theme. A
 * tap calls every registered click listener. Only one long-press listener is kept, and it is wired
 * only if it is set before a row binds. The list is held by reference and edited in place, so
 * getItemData returns the live list that callers serialize.
 */
package com.obreno.arktoolbox.ui.toolbox.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.arktoolbox.databinding.RvToolCardItemBinding;
import com.obreno.arktoolbox.ui.toolbox.data.TCID;

import java.util.ArrayList;
import java.util.List;

public class RvToolCardAdapter extends RecyclerView.Adapter<RvToolCardAdapter.ViewHolder> {
    /**
     * This is the list passed to the constructor, used as is. Additions and removals here change
     * the caller's list too.
     */
    protected List<TCID> itemData;
    private Resources.Theme theme;
    private final List<OnClickListener> onClickListeners = new ArrayList<>(1);
    private OnLongClickListener onLongClickListener;

    public RvToolCardAdapter(List<TCID> itemData, Resources.Theme theme) {
        this.itemData = itemData;
        this.theme = theme;
    }

    public void addOnClickListeners(OnClickListener listener){
        onClickListeners.add(listener);
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    /**
     * Appends the item and notifies only the new last position, so existing rows are not rebound.
     */
    public void addItemData(TCID addedData) {
        itemData.add(addedData);
        notifyItemInserted(itemData.size() - 1);
    }

    /**
     * Removes the first equal item and notifies its position. An item not in the list leaves
     * everything unchanged.
     */
    public void removeItemData(TCID removedData) {
        int pos = itemData.indexOf(removedData);
        if (pos != -1) {
            itemData.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public List<TCID> getItemData() {
        return itemData;
    }

    public interface OnClickListener {
        void onClick(View view, TCID data);
    }

    public interface OnLongClickListener {
        boolean onClick(View view, TCID data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RvToolCardItemBinding binding;

        public ViewHolder(RvToolCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RvToolCardItemBinding binding = RvToolCardItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RvToolCardAdapter.ViewHolder viewHolder, int i) {
        TCID currentItem = itemData.get(i);
        TypedValue outValue = new TypedValue();

        // getImage is a theme attribute id. Resolving it through the theme gives the drawable
        // resource for the current theme.
        theme.resolveAttribute(currentItem.getImage(), outValue, true);
        viewHolder.binding.toolCardItemPic.setImageResource(outValue.resourceId);
        viewHolder.binding.toolCardItemName.setText(currentItem.getName());
        // Checked at bind time, so a listener set after rows are bound reaches only rows bound
        // later.
        if (onLongClickListener != null)
            viewHolder.binding.toolCardItemPic.setOnLongClickListener(v ->  onLongClickListener.onClick(v, currentItem));
        // currentItem is captured at each bind, so a recycled row reports the item it now shows.
        viewHolder.binding.toolCardItemPic.setOnClickListener(v -> {
            for (OnClickListener onClickListener : onClickListeners) {
                onClickListener.onClick(v, currentItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }
}
