/*
 * Lays out a list of strings as grid cells, each inflated from the grid layout. A tap on a cell
 * passes its text and position to the OnItemClickListener set on the adapter.
 */
package com.elnetra.elnetra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterSymbol  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list and keeps a reference to it.
     * Changes to that list show only after the caller notifies the adapter.
     */
    private ArrayList<String> items = new ArrayList<>();
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String text, int position);
    }

    /**
     * The listener may stay unset; the click handler checks for null, so taps then do nothing.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterSymbol(Context context, ArrayList<String> items) {
        this.items = items;
        ctx = context;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public OriginalViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The grid layout must contain a TextView with id text, or the holder's cast fails.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid, parent, false);
        OriginalViewHolder vh = new OriginalViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final String symbol = items.get(position);

            view.text.setText(symbol);

            // Only the text view carries the click handler, so taps elsewhere in the cell are
            // ignored. The handler is set on every bind and reports the position captured at that
            // bind.
            view.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, view.text.getText().toString(), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }
}
