/*
 * Caches and shows a successful last-game reply on the UI thread, reading lastGameWinners and
 * winningPrize from the fragment when it runs rather than when posted.
 */
package com.es.triv.winners;

import android.view.View;

class ShowLastGameWinnersRunnable implements Runnable{
    final LastGameWinnersFragment fragment;

    ShowLastGameWinnersRunnable(final LastGameWinnersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.lastGameWinners != null && !fragment.lastGameWinners.isEmpty()) {
            fragment.preferences.putWinnersData("last.game.data", fragment.lastGameWinners);
            fragment.preferences.putInt("last.game.data.won.prize", fragment.winningPrize);
            // Clearing the flag makes the next view creation load the saved list and prize instead
            // of asking the server.
            fragment.preferences.putBoolean("last.game.winners", false);
            fragment.showWinners(fragment.lastGameWinners, fragment.winningPrize);
            fragment.binding.emptyView.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
