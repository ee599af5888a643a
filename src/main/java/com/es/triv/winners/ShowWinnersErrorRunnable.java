/*
 * For a 103 all-time reply, shows the server's result description in place of the winners list on
 * the UI thread; a null description shows as "null".
 */
package com.es.triv.winners;

import android.view.View;

import com.es.triv.model.ServerResponse;

class ShowWinnersErrorRunnable implements Runnable {
    final AllTimeWinnersFragment fragment;
    final ServerResponse response;

    ShowWinnersErrorRunnable(final AllTimeWinnersFragment fragment, final ServerResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        fragment.binding.noDataText.setText("" + response.getResdescription());
        fragment.binding.noDataText.setVisibility(View.VISIBLE);
        fragment.binding.weeklyWinnerList.setVisibility(View.GONE);
    }
}
