/*
 * Server reply whose data list holds WinnersDataModel entries, plus one extra field: the winning
 * prize as an int.
 */
package com.es.triv.model;

public class LastGameWinnerSModel extends ServerResponse<WinnersDataModel> {

    private int winningprize;

    public int getWinningprize() {
        return winningprize;
    }

    public void setWinningprize(int winningprize) {
        this.winningprize = winningprize;
    }
}
