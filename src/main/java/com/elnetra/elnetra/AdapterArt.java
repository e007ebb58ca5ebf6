/*
 * Shows each ArtPojo as a numbered row whose text is its template with the [TEXT] marker filled in
 * by the item's text. Each row has copy, WhatsApp and share buttons that act on the text as
 * displayed. Before acting, each button shows the AdManager ad1 interstitial if it has finished
 * loading. A row tap passes the text, position, lock flag and action code 0 to the
 * OnItemClickListener set on the adapter. The buttons call AdManager.getAd1(), so
 * AdManager.createAd1 must have run before the first tap.
 */
package com.elnetra.elnetra;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterArt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list and keeps a reference to it,
     * so binding and getItemCount follow that list. After changing it, the caller must notify the
     * adapter.
     */
    private ArrayList<ArtPojo> items = new ArrayList<>();
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * action tells which control fired: 0 for the row, 1 for WhatsApp, 2 for copy and 3 for
         * share. text is the row's displayed text after the template is filled in, not
         * ArtPojo.text.
         */
        void onItemClick(View view, String text, int position, Boolean locked, int action);
    }

    /**
     * The listener may stay unset, since every call site checks for null. A row tap then does
     * nothing, while copy, WhatsApp and share still do their built-in work.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterArt(Context context, ArrayList<ArtPojo> items) {
        this.items = items;
        ctx = context;
    }

    /**
     * The holder looks up the row's views once per inflated item_art view. The layout must have
     * these ids with these view types, or the casts fail when a holder is created.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView whatsapp, share, copy;
        public TextView counter, text;
        public LinearLayout parent, image;

        public OriginalViewHolder(View v) {
            super(v);
            whatsapp = (ImageView) v.findViewById(R.id.whatsapp);
            share = (ImageView) v.findViewById(R.id.share);
            copy = (ImageView) v.findViewById(R.id.copy);
            counter = (TextView) v.findViewById(R.id.counter);
            text = (TextView) v.findViewById(R.id.text);
            parent = (LinearLayout) v.findViewById(R.id.parent);
            image = (LinearLayout) v.findViewById(R.id.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout params of item_art's root take effect.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art, parent, false);
        OriginalViewHolder vh = new OriginalViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;

            final Boolean locked = false;

            final ArtPojo pojo = items.get(position);

            final String text = pojo.text;

            // String.replace swaps every literal [TEXT] for the text. For example, template "<<
            // [TEXT] >>" with text "hi" shows "<< hi >>". A template without the marker shows
            // unchanged.
            view.text.setText(pojo.template.replace("[TEXT]", text));
            // Shows the zero-based adapter position, so the first row reads 0.
            view.counter.setText(position + "");

            // Listeners are set again on every bind, so a recycled holder never keeps another
            // row's handlers. Each listener reports the position captured at this bind.
            view.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (locked == true) {

                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, view.text.getText().toString(), position, locked,2);
                        }
                    } else {
                        // The interstitial is shown only when it has finished loading. Either way,
                        // the copy below still runs.
                        if (AdManager.getAd1().isAdLoaded()) {
                            AdManager.getAd1().show();
                        }

                        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(ctx.CLIPBOARD_SERVICE);

                        // Copies the text as displayed, with the template filled in, under the
                        // clip label Text.
                        ClipData clip = ClipData.newPlainText("Text", view.text.getText().toString());

                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(ctx, "Copied!", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            view.whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (locked == true) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, view.text.getText().toString(), position, locked,1);
                        }
                    } else {
                        if (AdManager.getAd1().isAdLoaded()) {
                            AdManager.getAd1().show();
                        }

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // The package restricts the send to WhatsApp. If it is not installed,
                        // startActivity throws ActivityNotFoundException, and the catch below
                        // turns that into a toast.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, view.text.getText().toString());

                        try {
                            ctx.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(ctx, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });

            view.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (locked == true) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, view.text.getText().toString(), position, locked,3);
                        }
                    } else {
                        if (AdManager.getAd1().isAdLoaded()) {
                            AdManager.getAd1().show();
                        }

                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");


                        // The subject carries the app name for apps that read it. The chooser lets
                        // the user pick any app that accepts text/plain.
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, view.text.getText().toString());

                        ctx.startActivity(Intent.createChooser(intent, "choose one"));

                    }
                }
            });

            view.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mOnItemClickListener != null) {
                        // Only the row tap reaches the listener while locked is false.
                        mOnItemClickListener.onItemClick(v, view.text.getText().toString(), position, locked,0);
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
