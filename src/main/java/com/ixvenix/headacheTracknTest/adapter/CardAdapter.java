/*
 * Turns a list of QuickLink items into cards. onCreateViewHolder inflates card_quick_link, and
 * each holder sets up its click listener once. onBindViewHolder only fills in the name. A tap
 * looks up the item at the holder's current position and passes it to the listener. The list is
 * stored as given rather than copied, so later changes to it appear only after the caller notifies
 * the adapter.
 */
package com.ixvenix.headacheTracknTest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvenix.headacheTracknTest.R;
import com.ixvenix.headacheTracknTest.model.QuickLink;

import java.util.List;

/**
 * RecyclerView adapter showing each QuickLink as a card with its name. A tap on a card hands that
 * QuickLink to the listener.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * Told which card was tapped.
     */
    public interface Listener {
        void onItemClicked(QuickLink current);
    }

    /**
     * Kept by reference; the item count, binding and clicks all read this one list.
     */
    private final List<QuickLink> mItems;
    private final Listener mListener;

    public CardAdapter(List<QuickLink> items, Listener listener) {
        mItems = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_quick_link, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mName.setText(mItems.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.quick_link_name);
            // Set here rather than in onBindViewHolder because holders are reused, so rebinding
            // only has to change the text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a reused holder reports the item it
                    // shows now.
                    mListener.onItemClicked(mItems.get(getAdapterPosition()));
                }
            });
        }
    }
}
