/*
 * Puts the all-time screen into its empty state on the UI thread: the loading or earlier text
 * becomes "No Data Available" and the winners list is hidden.
 */
package com.es.triv.winners;

import android.view.View;

class ShowEmptyWinnersRunnable implements Runnable {
    final AllTimeWinnersFragment fragment;

    ShowEmptyWinnersRunnable(final AllTimeWinnersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs for a 200 reply with no data.
        fragment.binding.noDataText.setText("No Data Available");
        fragment.binding.noDataText.setVisibility(View.VISIBLE);
        fragment.binding.weeklyWinnerList.setVisibility(View.GONE);
    }
}
