/*
 * Applies a successful all-time reply on the UI thread: saves the list under "all.game.data",
 * clears the refresh flag so later resumes use that cache, then fills the podium and list.
 */
package com.es.triv.winners;

import android.view.View;

class ShowWinnersRunnable implements Runnable {
    final AllTimeWinnersFragment fragment;

    ShowWinnersRunnable(final AllTimeWinnersFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.preferences.putAllTimeWinners("all.game.data", fragment.allTimeWinners);
        fragment.preferences.putBoolean("all.game.winners", false);
        fragment.showWinners(fragment.allTimeWinners);
        fragment.binding.noDataText.setVisibility(View.GONE);
        fragment.binding.weeklyWinnerList.setVisibility(View.VISIBLE);
    }
}
