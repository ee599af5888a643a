package com.es.triv.winners;

import android.view.View;

class ShowEmptyWinnersRunnable implements Runnable {
    final AllTimeWinnersFragment fragment;

    ShowEmptyWinnersRunnable(final AllTimeWinnersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs for a 200 reply with no data; noDataText keeps its current text.
        fragment.binding.noDataText.setVisibility(View.VISIBLE);
        fragment.binding.weeklyWinnerList.setVisibility(View.GONE);
    }
}
