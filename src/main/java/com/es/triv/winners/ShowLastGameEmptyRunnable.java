/*
 * Shows the last-game emptyView and hides the list on the UI thread, for a 200 reply without
 * winners.
 */
package com.es.triv.winners;

import android.view.View;

class ShowLastGameEmptyRunnable implements Runnable {
    final LastGameWinnersFragment fragment;

    ShowLastGameEmptyRunnable(final LastGameWinnersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.emptyView.setVisibility(View.VISIBLE);
        fragment.binding.recyclerView.setVisibility(View.GONE);
    }
}
