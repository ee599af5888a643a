/*
 * Lists winners with name, prize, place number and avatar in weekly_winner_item rows.
 * onBindViewHolder derives the place from the row position and loads avatars through Glide with
 * the constructor's context. The prize shown is fixedPrize while useFixedPrize is set, and the
 * constructor sets it.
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

import java.util.List;

/**
 * a simple adapter class that has essential elements
 * required to display the winner details
 *
 */
public class WinnersAdapter extends RecyclerView.Adapter
        <WinnersAdapter.WinnerViewHolder> {

    private Context context;
    private List<WinnersDataModel> winners;
    /**
     * Prize shown on every row when useFixedPrize is true.
     */
    private int fixedPrize = 0;
    private boolean useFixedPrize = false;


    public WinnersAdapter(Context context, List<WinnersDataModel> winners, int fixedPrize) {
        this.context=context;
        this.winners=winners;
        this.fixedPrize = fixedPrize;
        useFixedPrize=true;
    }

    @Override
    public int getItemCount() {
        return winners == null ? 0 : winners.size();
    }

    @Override
    public void onBindViewHolder(WinnerViewHolder holder, int position) {


        holder.nameView.setText(winners.get(position).getUsername());
        // With the fixed prize, every row shows the same amount whatever the winner's own
        // winning_price is.
        if(useFixedPrize)
            holder.amountView.setText("Rs. "+ Math.round(fixedPrize));
        else
            holder.amountView.setText("Rs. "+ Math.round(winners.get(position)
                    .getWinning_price().doubleValue()));

        // Places are 1-based list positions, e.g. the first row shows "1", so the list order sets
        // the places.
        holder.positionView.setText(""+(position + 1));

        // Requested at 200 by 200 pixels, with ic_user shown while loading and on failure.
        RequestBuilder<Drawable> rb = com.bumptech.glide.Glide.with(context).load(winners.get(position).getAvatarUrl());

        rb.apply(new com.bumptech.glide.request.RequestOptions().override(200,200));
        rb.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_user));
        rb.apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.ic_user));
        rb.into(holder.avatarView);




    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the XML root's layout params are not taken from the
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.weekly_winner_item, null);
        return new WinnerViewHolder(view);
    }

    class WinnerViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView amountView;
        private TextView positionView;

        public WinnerViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.winner_name);
            amountView = view.findViewById(R.id.winner_amount);
            positionView = view.findViewById(R.id.winner_position);
            avatarView = view.findViewById(R.id.winner_avatar);
        }
    }

}
