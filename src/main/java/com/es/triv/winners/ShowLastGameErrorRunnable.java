/*
 * For a 103 reply, replaces the last-game list with the server's result description on the UI
 * thread; the "" + prefix shows a null description as the text "null".
 */
package com.es.triv.winners;

import android.view.View;

import com.es.triv.model.LastGameWinnerSModel;

class ShowLastGameErrorRunnable implements Runnable {
    final LastGameWinnersFragment fragment;
    final LastGameWinnerSModel model;

    ShowLastGameErrorRunnable(final LastGameWinnersFragment fragment, final LastGameWinnerSModel model) {
        this.fragment = fragment;
        this.model = model;
    }
    @Override
    public void run() {
        fragment.binding.emptyView.setText("" + model.getResdescription());
        fragment.binding.emptyView.setVisibility(View.VISIBLE);
        fragment.binding.recyclerView.setVisibility(View.GONE);
    }
}
