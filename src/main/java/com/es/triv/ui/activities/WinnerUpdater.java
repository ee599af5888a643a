package com.es.triv.ui.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import c.b.a.c_2;
import c.b.a.j;
import c.b.a.o.o.i_2;
import c.b.a.s.e_2;

import com.es.triv.R;
import com.es.triv.model.WinnersDataModel;

/**
 * Picks which last-game result view MainActivity shows, from lastGameWinners, isLastManStanding
 * and the user's phone number.
 */
class WinnerUpdater implements Runnable {
    final MainActivity activity;

    WinnerUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null list and an empty list both mean no winners; the close button only hides
        // noWinnersLayout.
        if (activity.lastGameWinners == null || activity.lastGameWinners.isEmpty()) {

            activity.binding.noWinnersLayout.setVisibility(View.VISIBLE);
            activity.binding.winnersLayout.setVisibility(View.GONE);
            activity.binding.winnerPopup.setVisibility(View.GONE);

            activity.binding.noWinnersContent.closeButton.setOnClickListener(v -> activity.binding.noWinnersLayout.setVisibility(View.GONE));
            return;
        }

        boolean isUserWinner = false;
        // The match on msisdn ignores case, skips entries with a null msisdn, and stops at the
        // first hit.
        for (WinnersDataModel winner : activity.lastGameWinners) {
            if (winner.getMsisdn() != null &&
                    winner.getMsisdn().equalsIgnoreCase(activity.phoneNumber)) {
                isUserWinner = true;
                break;
            }
        }

        if (activity.isLastManStanding) {

            if (!isUserWinner) {
                // With several winners and the user not among them, this branch changes no view at
                // all.
                if (activity.lastGameWinners.size() == 1) {

                    activity.binding.noWinnersLayout.setVisibility(View.GONE);
                    activity.binding.winnersLayout.setVisibility(View.GONE);
                    activity.binding.winnerPopup.setVisibility(View.VISIBLE);
                    activity.binding.winnerTitle.setText("Cheetah is");
                    activity.binding.winnerName.setText("" + activity.lastGameWinners.get(0).getUsername());
                    activity.binding.winnerBadge.setVisibility(View.INVISIBLE);
                    activity.binding.prizeText.setText(" " + activity.winningPrize);
                    activity.binding.closePopupButton.setOnClickListener(v -> activity.binding.winnerPopup.setVisibility(View.GONE));
                    // The single winner's avatar; binding to winnerAvatar is the last call, after
                    // every option is applied.
                    String avatarURL = activity.lastGameWinners.get(0).getAvatarUrl();
                    j<Drawable> requestBuilder = c_2.e(activity.getApplicationContext()).a(avatarURL);
                    requestBuilder.a(new e_2().a(200, 200));
                    requestBuilder.a(new e_2().a(i_2.c_4));
                    requestBuilder.a(new e_2().a(false));
                    requestBuilder.a(new e_2().b(R.drawable.ic_user));
                    requestBuilder.a(new e_2().a(R.drawable.ic_user));
                    requestBuilder.a(activity.binding.winnerAvatar);

                }

            } else {
                // The user's own avatar comes from the "user.avatar" preference written by the
                // login handlers, not from the winners list.
                String strAvatarURL = activity.prefs.getString("user.avatar");
                j<Drawable> requestBuilder = c_2.e(activity.getApplicationContext()).a(strAvatarURL);
                requestBuilder.a(new e_2().a(200, 200));
                requestBuilder.a(new e_2().a(i_2.c_4));
                requestBuilder.a(new e_2().a(false));
                requestBuilder.a(new e_2().b(R.drawable.ic_user));
                requestBuilder.a(new e_2().a(R.drawable.ic_user));
                requestBuilder.a(activity.binding.winnerAvatar);
                activity.binding.winnerPopup.setVisibility(View.VISIBLE);
                activity.binding.winnerTitle.setText("You're a");
                activity.binding.winnerName.setText("WINNER");
                activity.binding.winnerBadge.setVisibility(View.VISIBLE);
                activity.binding.prizeText.setText(activity.getString(R.string.you_won_rs) + " " + activity.winningPrize);
                activity.binding.closePopupButton.setOnClickListener(v -> activity.binding.winnerPopup.setVisibility(View.GONE));
            }
        } else {
            // The static userEliminated flag sends an eliminated user to the winners list even
            // when their number matches.
            if (MainActivity.userEliminated || !isUserWinner) {

                activity.binding.noWinnersLayout.setVisibility(View.GONE);
                activity.binding.winnersLayout.setVisibility(View.VISIBLE);
                activity.binding.winnersList.setVisibility(View.VISIBLE);
                activity.binding.winnerPopup.setVisibility(View.GONE);
                activity.showLastGameWinners(activity.lastGameWinners, activity.winningPrize);

            } else {
                activity.binding.winnerPopup.setVisibility(View.VISIBLE);
                activity.binding.winnerTitle.setText("You're a");
                activity.binding.winnerName.setText("WINNER");
                activity.binding.winnerBadge.setVisibility(View.VISIBLE);
                activity.binding.prizeText.setText(activity.getString(R.string.you_won_rs) + " " + activity.winningPrize);
                activity.binding.closePopupButton.setOnClickListener(v -> activity.binding.winnerPopup.setVisibility(View.GONE));
            }
        }
    }
}
