/*
 * Generic RecyclerView adapter. onCreateViewHolder asks the subclass for a binding class per view
 * type and inflates it through Bindings. onBindViewHolder attaches a click dispatcher for the row
 * and hands the binding, item and view type to onBindView. The data list is held by reference, so
 * the owner's later changes show up only after the matching notify calls. Clicks reach the
 * listener through the static handleItemClick.
 */
package com.app.top.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valdeno.music.adapter.ClickDispatcher;

import java.util.ArrayList;

/** A list over data whose rows are the bindings the subclass names per view type. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {
    public ArrayList<T> data;
    public Context context;
    /**
     * Optional; when it is null, row clicks are dropped.
     */
    private OnItemClickListener listener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    public abstract int getItemViewType(int position, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static so a dispatcher outside the class can reach the private listener; it does nothing
     * when no listener is set.
     */
    public static void handleItemClick(BaseAdapter adapter, Object item, int position, View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, position, item);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context is taken from the parent here, so it stays null until the first row is created.
        context = parent.getContext();
        // The parent supplies only layout params; Bindings inflates with attachToParent false, as
        // RecyclerView requires.
        return new Holder(Bindings.inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = data.get(position);
        // A fresh dispatcher is set on every bind, replacing the one left on the recycled view, so
        // the click carries this bind's item and position.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, position, 2));
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the subclass's form with the item looked up, so both calls see the same
        // row.
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than throwing.
        return data == null ? 0 : data.size();
    }
}
