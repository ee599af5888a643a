/*
 * Shows notification rows in one of three forms, chosen in onBindViewHolder. A team notice shows
 * its lifeline count, a single sender shows a lifeline message, and a list of users who used the
 * referral code shows the credit earned. The first two forms hide the bonus text, its icon and the
 * divider; the referral form shows them. Every branch sets the visibility of all three views, so a
 * reused holder never keeps the previous row's state.
 */
package com.es.triv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.triv.R;
import com.es.triv.model.Notification;

import java.util.List;

/**
 * adapter class to display the notifications items
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    /**
     * May be null; getItemCount then reports zero.
     */
    private List<Notification> notifications;


    public NotificationsAdapter(Context context, List<Notification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        // Matched by exact, case-sensitive name; getName must not be null.
        if (notifications.get(position).getName().equals("Muqabla Team")) {
            holder.nameView.setText(notifications.get(position).getName());
            // E.g. a life value of 2 reads " has sent you 2 lifeline".
            holder.detailsView.setText(" has sent you " + notifications.get(position).getLife() + " lifeline");
            holder.timeView.setText("" + notifications.get(position).getTime());
            holder.bonusView.setVisibility(View.GONE);
            holder.bonusIconView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);

        } else {

            // A null names list marks a single-sender lifeline; a non-null list, even an empty
            // one, takes the referral form.
            if (notifications.get(position).getNamesList() == null) {
                holder.nameView.setText(notifications.get(position).getName());
                holder.detailsView.setText(" sent you a lifeline");
                holder.bonusView.setVisibility(View.GONE);
                holder.bonusIconView.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.timeView.setText("" + notifications.get(position).getTime());
            } else {
                // Every name is followed by a comma, e.g. names A and B give "A,B,"; an empty list
                // leaves the name blank.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < notifications.get(position).getNamesList().size(); i++) {

                    sb.append(notifications.get(position).getNamesList().get(i).toString());
                    sb.append(",");

                }
                holder.nameView.setText(sb.toString());
                holder.detailsView.setText(" used your referral Code");
                holder.timeView.setText("" + notifications.get(position).getTime());
                // The bonus is the credit per name times the name count, e.g. 50 with 3 names
                // shows "150rs. credit to your account". A zero credit shows no amount.
                if (notifications.get(position).getCredit() != 0)
                    holder.bonusView.setText((notifications.get(position).getCredit()
                            * notifications.get(position).getNamesList().size()) + "rs. credit to your account");
                else
                    holder.bonusView.setText("");
                // The bonus row is shown even when the credit is zero, in which case its text is
                // empty.
                holder.bonusView.setVisibility(View.VISIBLE);
                holder.bonusIconView.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.notifications_item, parent, false);

        return new NotificationViewHolder(view);
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private and set once in the constructor from the notifications_item ids.
         */
        TextView nameView;
        TextView timeView;
        TextView detailsView;
        TextView bonusView;
        ImageView bonusIconView;
        View divider;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            timeView = itemView.findViewById(R.id.time);
            detailsView = itemView.findViewById(R.id.details);
            bonusView = itemView.findViewById(R.id.bonus_amount);
            bonusIconView = itemView.findViewById(R.id.bonus_prize_icon);
            divider = itemView.findViewById(R.id.view);

        }
    }
}
