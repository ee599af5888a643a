/*
 * Lists winners with a name, an avatar and one prize amount shared by every row. The
 * LayoutInflater is created once from the constructor's context and reused in onCreateViewHolder.
 * Each holder registers itself as its row's click listener and forwards clicks with the adapter
 * position. Avatars load through Glide only while the context is alive.
 */
package com.es.triv.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import com.es.triv.R;
import com.es.triv.model.WinnersDataModel;
import com.es.triv.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * a adapter class that has essential elements
 * required for the winner list details view
 *
 */
public class WinnersListAdapter extends RecyclerView.Adapter<WinnersListAdapter.WinnerListViewHolder> {

    List<WinnersDataModel> winners = new ArrayList<WinnersDataModel>();
    Context context;
    private LayoutInflater inflater;
    /**
     * The same totalprize is shown on every row, rounded, e.g. 1000 shows "Rs. 1000".
     */
    private int prize = 0;
    private OnItemClickListener clickListener;

    public WinnersListAdapter(Context context, List<WinnersDataModel> winners, int totalprize) {
        inflater = LayoutInflater.from(context);
        this.winners = winners;
        this.prize = totalprize;
        this.context = context;

    }


    @Override
    public int getItemCount() {
        // winners must be non-null; the constructor argument replaces the field's initial empty
        // list.
        return winners.size();
    }

    @Override
    public void onBindViewHolder(WinnerListViewHolder holder, int position) {

        String username = winners.get(position).getUsername();
        String avatar = winners.get(position).getAvatarUrl();
        holder.nameView.setText(username);
        holder.prizeView.setText("Rs. " + Math.round(prize));

        // An avatar that fails NetworkUtils.isValidString gets a request with an empty source,
        // sized 200 by 200 and cached on disk only, with ic_user as the placeholder and error
        // image.
        if (!NetworkUtils.isValidString(avatar)) {

            // Returns before touching the avatar when the context is gone; the name and prize are
            // already set.
            if (!NetworkUtils.isContextAlive(context)) return;

            RequestBuilder<Drawable> rb = com.bumptech.glide.Glide.with(context).load("");

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .override(200, 200));

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .skipMemoryCache(true));

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_user));

            rb.apply(new com.bumptech.glide.request.RequestOptions()
                    .error(R.drawable.ic_user));

            rb.into(holder.avatarView);

        } else {

            if (!NetworkUtils.isContextAlive(context)) return;

            // A valid avatar URL is loaded with Glide's default options, so no placeholder or size
            // override applies.
            RequestBuilder<Drawable> rb = com.bumptech.glide.Glide.with(context).load(avatar);

            rb.into(holder.avatarView);

        }


    }


    @Override
    public WinnerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.winners_list, parent, false);
        return new WinnerListViewHolder(view);
    }

    /**
     * Callback for a tapped row, given the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class WinnerListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        TextView prizeView;
        ImageView avatarView;


        WinnerListViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.winner_name);
            prizeView = view.findViewById(R.id.winner_prize);
            avatarView = view.findViewById(R.id.iv_profile);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks are forwarded only when a listener is set, with the position taken from getAdapterPosition().
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }
    }


}
