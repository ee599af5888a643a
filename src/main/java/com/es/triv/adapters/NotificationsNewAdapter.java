/*
 * Renders NotificationsModelNew rows, taking the wording from the cause field and the bonus rows
 * from bonusAmount. onBindViewHolder first resets the row to a plain title and time. A matching
 * cause check then overwrites the text and the visibility of the bonus layout and the third row.
 * Last, the status decides whether the head row shows, while the bottom row is hidden in both
 * outcomes. The reset runs on every bind, so reused holders start from the plain layout.
 */
package com.es.triv.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.triv.R;
import com.es.triv.model.NotificationsModelNew;

import java.util.List;

public class NotificationsNewAdapter extends RecyclerView.Adapter<NotificationsNewAdapter.NotificationNewViewHolder> {

    /**
     * May be null; getItemCount then reports zero. cause, status, timeStamp, notificationTitle and
     * bonusAmount are read as public fields.
     */
    private List<NotificationsModelNew> notifications;


    public NotificationsNewAdapter(Context context, List<NotificationsModelNew> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationNewViewHolder holder, int position) {
        // Logs each row's cause at error level under the causeXYZ tag on every bind.
        Log.e( "causeXYZ", "cause:::" + notifications.get(position).cause);


        // The cause checks are independent ifs that ignore case. A cause matching none of them
        // keeps this default: the title and time, no details and no bonus rows.
        holder.nameView.setText(notifications.get(position).notificationTitle);
        holder.detailsView.setText("");
        holder.timeDateView.setText(notifications.get(position).timeStamp);
        holder.bonusLayout.setVisibility(View.GONE);
        holder.thirdRow.setVisibility(View.GONE);
        // The cause strings differ from one another, so at most one of these branches applies to a
        // row.
        if (notifications.get(position).cause.equalsIgnoreCase("invitedThroughInviteLink")) {
            holder.nameView.setText(notifications.get(position).notificationTitle);
            holder.detailsView.setText(" sent you a Lifeline.");
            holder.timeDateView.setText(notifications.get(position).timeStamp);

            holder.bonusLayout.setVisibility(View.GONE);
            holder.thirdRow.setVisibility(View.GONE);


        }
        if (notifications.get(position).cause.equalsIgnoreCase("joinedThroughInviteLink")) {
            // A positive bonus appears twice, in the sentence and in the bonus row, e.g. 25 gives
            // "25 credit in your account". Zero or a negative amount shows the lifeline text only.
            if (notifications.get(position).bonusAmount>0) {
                holder.nameView.setText(notifications.get(position).notificationTitle);
                holder.detailsView.setText(" just joined Quizora. You received 1 Lifeline and Rs. "+notifications.get(position).bonusAmount+" for referring "+notifications.get(position).notificationTitle);
                holder.timeDateView.setText(notifications.get(position).timeStamp);
                holder.bonusLayout.setVisibility(View.VISIBLE);
                holder.thirdRow.setVisibility(View.VISIBLE);
                holder.bonusAmountView.setText(notifications.get(position).bonusAmount+" credit in your account");
            }else {
                holder.nameView.setText(notifications.get(position).notificationTitle);
                holder.detailsView.setText(" just joined Quizora. You received 1 Lifeline.");
                holder.timeDateView.setText(notifications.get(position).timeStamp);
                holder.bonusLayout.setVisibility(View.GONE);
                holder.thirdRow.setVisibility(View.GONE);
            }

        }
        // Follows the same layout rules as the invite-link join, with referral-code wording.
        if (notifications.get(position).cause.equalsIgnoreCase("joinedThroughReferralCode")) {
            if (notifications.get(position).bonusAmount>0) {
                holder.nameView.setText(notifications.get(position).notificationTitle);
                holder.detailsView.setText(" used your Referral Code. You received 1 Lifeline and Rs. "+notifications.get(position).bonusAmount+" for referring "+notifications.get(position).notificationTitle);
                holder.timeDateView.setText(notifications.get(position).timeStamp);
                holder.bonusLayout.setVisibility(View.VISIBLE);
                holder.thirdRow.setVisibility(View.VISIBLE);
                holder.bonusAmountView.setText(notifications.get(position).bonusAmount+" credit in your account");
            }else {
                holder.nameView.setText(notifications.get(position).notificationTitle);
                holder.detailsView.setText(" used your Referral Code. You received 1 Lifeline.");
                holder.timeDateView.setText(notifications.get(position).timeStamp);
                holder.bonusLayout.setVisibility(View.GONE);
                holder.thirdRow.setVisibility(View.GONE);
            }


        }
        // Applies only when the title is also "Admin", ignoring case, and then shows the fixed
        // team name in place of the title. A fromAdmin row with any other title keeps the default
        // layout.
        if (notifications.get(position).cause.equalsIgnoreCase("fromAdmin") && notifications.get(position).notificationTitle.equalsIgnoreCase("Admin")) {
            holder.nameView.setText("Quizora Team");
            holder.detailsView.setText(" sent you a Lifeline.");
            holder.timeDateView.setText(notifications.get(position).timeStamp);
            holder.bonusLayout.setVisibility(View.GONE);
            holder.thirdRow.setVisibility(View.GONE);


        }

        // A read notification hides the head row and an unread one shows it; status must not be
        // null.
        if (notifications.get(position).status.equalsIgnoreCase("read")) {
            holder.bottomRow.setVisibility(View.GONE);
            holder.headRow.setVisibility(View.GONE);
        } else {
            holder.bottomRow.setVisibility(View.GONE);
            holder.headRow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public NotificationNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.notifications_item_new, parent, false);

        return new NotificationNewViewHolder(view);
    }

    /**
     * Public holder whose views are looked up once from notifications_item_new.
     */
    public class NotificationNewViewHolder extends RecyclerView.ViewHolder {

        TextView timeDateView;
        RelativeLayout headRow;
        RelativeLayout bottomRow;

        RelativeLayout thirdRow;

        RelativeLayout bonusLayout;
        TextView bonusAmountView;
        TextView nameView;
        TextView detailsView;

        public NotificationNewViewHolder(View itemView) {
            super(itemView);

            headRow = itemView.findViewById(R.id.topHead);
            bottomRow = itemView.findViewById(R.id.bottomLayout);
            thirdRow = itemView.findViewById(R.id.row3);
            timeDateView = itemView.findViewById(R.id.timeDateView);
            nameView = itemView.findViewById(R.id.name);

            detailsView = itemView.findViewById(R.id.details);
            bonusLayout = itemView.findViewById(R.id.bonusAmountLayout);
            bonusAmountView = itemView.findViewById(R.id.bonus_amount);

        }
    }
}
