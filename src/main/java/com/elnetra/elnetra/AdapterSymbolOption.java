/*
 * Shows each SymbolOption as a text chip in one of two looks. When isChecked is true, the chip has
 * white text on the option_clicked background; otherwise it has deep purple text on
 * option_not_clicked. A tap hands the chip's text and position to the OnItemClickListener. This
 * adapter only reads isChecked, so moving the highlight is up to the caller, which changes the
 * entries and notifies the adapter so the rows rebind.
 */
package com.elnetra.elnetra;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterSymbolOption extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list and keeps a reference to it,
     * so the caller's edits to isChecked show once the adapter is notified.
     */
    private ArrayList<SymbolOption> items = new ArrayList<>();
    private Context ctx;
    private AdapterSymbolOption.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String text, int position);
    }

    public void setOnItemClickListener(final AdapterSymbolOption.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterSymbolOption(Context context, ArrayList<SymbolOption> items) {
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
        // Each chip comes from the option layout, which must contain a TextView with id text.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.option, parent, false);
        OriginalViewHolder vh = new OriginalViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final SymbolOption option = items.get(position);

            view.text.setText(option.text);
            // Both branches set text color and background because holders are recycled. Without
            // the else branch, a chip last bound as checked would keep white text when reused for
            // an unchecked option.
            if (option.isChecked==true){
                view.text.setTextColor(Color.WHITE);
                view.text.setBackground(ctx.getResources().getDrawable(R.drawable.option_clicked));
            }
            else{
                view.text.setTextColor(ctx.getResources().getColor(R.color.deep_purple_700));
                view.text.setBackground(ctx.getResources().getDrawable(R.drawable.option_not_clicked));
            }

            // The click handler is set again on each bind and reports the position captured at
            // that bind. With no listener set, a tap does nothing.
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
