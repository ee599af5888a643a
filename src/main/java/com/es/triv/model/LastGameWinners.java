/*
 * Holds the outcome of the last game: a Double final prize and a map of winner data keyed by
 * string.
 */
package com.es.triv.model;

import java.util.HashMap;

public class LastGameWinners {
    private Double final_prize;
    /**
     * A HashMap keeps no order, so iterating it does not follow any ranking.
     */
    private HashMap<String, WinnersDataModel> winners_data;


    public Double getFinal_prize() {
        return final_prize;
    }

    public HashMap<String, WinnersDataModel> getWinners_data() {
        return winners_data;
    }

    public void setFinal_prize(Double final_prize) {
        this.final_prize = final_prize;
    }

    public void setWinners_data(HashMap<String, WinnersDataModel> winners_data) {
        this.winners_data = winners_data;
    }
}
