/*
 * Chooses which end-of-game panel MainActivity shows. It decides from lastGameWinners, whether the
 * signed-in phoneNumber is among the winners, the isLastManStanding mode and the static
 * MainActivity.userEliminated flag. In last-man-standing mode, a single other winner gets a popup
 * with their name and avatar, a winning user gets a popup with their stored avatar, and several
 * other winners leave the views unchanged. In the other mode, an eliminated or losing user sees
 * the full winners list and a winner sees the popup. Each close button only hides its own layout.
 */
package com.es.triv.ui.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.es.triv.R;
import com.es.triv.model.WinnersDataModel;

class WinnerUpdater implements Runnable {
    final MainActivity activity;

    WinnerUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null list and an empty list both mean no winners; the close button only hides
        // headerLayout.
        if (activity.lastGameWinners == null || activity.lastGameWinners.isEmpty()) {

            activity.binding.headerLayout.setVisibility(View.VISIBLE);
            activity.binding.totalWinnersLayout.setVisibility(View.GONE);
            activity.binding.winnerLayout.setVisibility(View.GONE);

            activity.binding.noWinnersLayout.closeNoWinnersButton.setOnClickListener(v -> activity.binding.headerLayout.setVisibility(View.GONE));
            return;
        }

        boolean isUserWinner = false;
        // Winners are matched on msisdn against phoneNumber, ignoring case. Entries with a null
        // msisdn are skipped, and the loop stops at the first match.
        for (WinnersDataModel winner : activity.lastGameWinners) {
            if (winner.getMsisdn() != null &&
                    winner.getMsisdn().equalsIgnoreCase(activity.phoneNumber)) {
                isUserWinner = true;
                break;
            }
        }

        if (activity.isLastManStanding) {

            if (!isUserWinner) {
                // Only a lone winner is shown here. With two or more winners and the user not
                // among them, this mode changes no view.
                if (activity.lastGameWinners.size() == 1) {

                    activity.binding.headerLayout.setVisibility(View.GONE);
                    activity.binding.totalWinnersLayout.setVisibility(View.GONE);
                    activity.binding.winnerLayout.setVisibility(View.VISIBLE);
                    activity.binding.winnerTitle.setText("Cheetah is");
                    // Concatenating with "" turns a null username into the text "null" instead of
                    // throwing.
                    activity.binding.winnerName.setText("" + activity.lastGameWinners.get(0).getUsername());
                    activity.binding.winnerBadge.setVisibility(View.INVISIBLE);
                    // The prize is shown with a leading space and no label, unlike the "you won"
                    // text used when the user wins.
                    activity.binding.prizeText.setText(" " + activity.winningPrize);
                    activity.binding.closePopupButton.setOnClickListener(v -> activity.binding.winnerLayout.setVisibility(View.GONE));
                    String avatarURL = activity.lastGameWinners.get(0).getAvatarUrl();
                    // Glide.with on the application context ties the load to the application's
                    // lifecycle rather than the activity's. Each apply merges into the same
                    // builder, giving a 200 by 200 image, disk caching of the original data,
                    // memory caching on, and ic_user while loading or on error.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(activity.getApplicationContext()).load(avatarURL);
                    requestBuilder.apply(new RequestOptions().override(200, 200));
                    requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
                    requestBuilder.apply(new RequestOptions().skipMemoryCache(false));
                    requestBuilder.apply(new RequestOptions().placeholder(R.drawable.ic_user));
                    requestBuilder.apply(new RequestOptions().error(R.drawable.ic_user));
                    requestBuilder.into(activity.binding.winnerAvatar);

                }

            } else {
                // The user's own avatar comes from the URL stored under user.avatar, the key the
                // login handlers write, not from the winners list.
                String strAvatarURL = activity.prefs.getString("user.avatar");
                RequestBuilder<Drawable> requestBuilder = Glide.with(activity.getApplicationContext()).load(strAvatarURL);
                requestBuilder.apply(new RequestOptions().override(200, 200));
                requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
                requestBuilder.apply(new RequestOptions().skipMemoryCache(false));
                requestBuilder.apply(new RequestOptions().placeholder(R.drawable.ic_user));
                requestBuilder.apply(new RequestOptions().error(R.drawable.ic_user));
                requestBuilder.into(activity.binding.winnerAvatar);
                // Unlike the single-other-winner branch, headerLayout and totalWinnersLayout are
                // left in whatever state they already have.
                activity.binding.winnerLayout.setVisibility(View.VISIBLE);
                activity.binding.winnerTitle.setText("You're a");
                activity.binding.winnerName.setText("WINNER");
                activity.binding.winnerBadge.setVisibility(View.VISIBLE);
                activity.binding.prizeText.setText(activity.getString(R.string.you_won_rs) + " " + activity.winningPrize);
                activity.binding.closePopupButton.setOnClickListener(v -> activity.binding.winnerLayout.setVisibility(View.GONE));
            }
        } else {
            // userEliminated is static, so it is shared by all MainActivity instances. When it is
            // set, the list is shown even if the user matched a winner.
            if (MainActivity.userEliminated || !isUserWinner) {

                activity.binding.headerLayout.setVisibility(View.GONE);
                activity.binding.totalWinnersLayout.setVisibility(View.VISIBLE);
                activity.binding.winnersRecycler.setVisibility(View.VISIBLE);
                activity.binding.winnerLayout.setVisibility(View.GONE);
                // The list views are made visible and the popup hidden before the winners and
                // prize are passed to showLastGameWinners.
                activity.showLastGameWinners(activity.lastGameWinners, activity.winningPrize);

            } else {
                // This popup sets the texts and badge but loads no avatar, so winnerAvatar keeps
                // whatever image it last held.
                activity.binding.winnerLayout.setVisibility(View.VISIBLE);
                activity.binding.winnerTitle.setText("You're a");
                activity.binding.winnerName.setText("WINNER");
                activity.binding.winnerBadge.setVisibility(View.VISIBLE);
                activity.binding.prizeText.setText(activity.getString(R.string.you_won_rs) + " " + activity.winningPrize);
                activity.binding.closePopupButton.setOnClickListener(v -> activity.binding.winnerLayout.setVisibility(View.GONE));
            }
        }
    }
}
