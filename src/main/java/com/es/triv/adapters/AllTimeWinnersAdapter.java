/*
 * Shows a ranked list of all-time winners in a RecyclerView, one weekly_winner_item row per
 * AllTimeWinnersSModel. onCreateViewHolder inflates the row and the holder caches its views.
 * onBindViewHolder then fills in the name, the rounded earnings and the rank, loads the avatar
 * through Glide while the row's context is alive, and hides rows whose total earnings are zero.
 * The list is stored as given, not copied, so the caller owns it and must notify the adapter after
 * changing it.
 */
package com.es.triv.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import com.es.triv.R;
import com.es.triv.model.AllTimeWinnersSModel;
import com.es.triv.util.NetworkUtils;

import java.util.List;

/**
 * a adapter class that has essential elements
 * required for the winner details
 *
 */
public class AllTimeWinnersAdapter extends RecyclerView.Adapter<AllTimeWinnersAdapter.AllTimeWinnerViewHolder> {

    /**
     * Rows to show; may be null, in which case getItemCount reports zero.
     */
    private List<AllTimeWinnersSModel> winners;


    public AllTimeWinnersAdapter(Context context, List<AllTimeWinnersSModel> winners) {

        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        return winners == null ? 0 : winners.size();
    }

    @Override
    public void onBindViewHolder(AllTimeWinnerViewHolder holder, int position) {
        holder.nameView.setText(winners.get(position).getUsername());
        // Earnings are rounded to the nearest whole number, e.g. 99.5 shows "Rs. 100".
        holder.amountView.setText("Rs. " + Math.round(winners.get(position).getTotalearnings()));
        // The rank comes from the model, not from the row position.
        holder.positionView.setText("" + winners.get(position).getRank());

        // Glide is only started while the row's context is alive; otherwise the avatar view keeps
        // whatever it showed before.
        if(NetworkUtils.isContextAlive(holder.wrapperLayout.getContext())){

            // getAvatarurl must not be null here, since it is trimmed before loading.
            RequestBuilder<Drawable> rb = com.bumptech.glide.Glide.with(holder
                    .wrapperLayout.getContext()).load(winners.get(position).getAvatarurl().trim());

            // The image is requested at 200 by 200 pixels, with ic_user shown while loading and
            // when loading fails.
            rb.apply(new com.bumptech.glide.request.RequestOptions().override(200, 200));
            rb.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_user));
            rb.apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.ic_user));
            rb.into(holder.avatarView);
        }



        // Visibility is set in both branches because holders are reused; a wrapper hidden for a
        // zero-earning row would otherwise stay hidden for the next row bound to it.
        if (winners.get(position).getTotalearnings() == 0 && winners.get(position).getTotalearnings() == 0.0) {
            holder.wrapperLayout.setVisibility(View.GONE);

        } else {
            holder.wrapperLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AllTimeWinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent here.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.weekly_winner_item, parent, false);

        return new AllTimeWinnerViewHolder(view);
    }

    /**
     * Looks up the row's child views once, so binding does not search the view hierarchy again.
     */
    class AllTimeWinnerViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView amountView;
        private TextView positionView;
        private RelativeLayout wrapperLayout;
        private ImageView avatarView;

        public AllTimeWinnerViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.winner_name);
            amountView = itemView.findViewById(R.id.winner_amount);
            positionView = itemView.findViewById(R.id.winner_position);
            wrapperLayout = itemView.findViewById(R.id.mainContentWrapper);
            avatarView = itemView.findViewById(R.id.winner_avatar);
        }

    }
}
