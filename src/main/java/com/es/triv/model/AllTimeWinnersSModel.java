/*
 * Holds one all-time winners entry: avatar link, rank, total earnings and user name, each read and
 * written through plain getters and setters with no checks or defaults.
 */
package com.es.triv.model;

public class AllTimeWinnersSModel {

    private String avatarurl;
    private int rank;
    /**
     * Stored as an int, so earnings here carry no fractional part.
     */
    private int totalearnings;
    private String username;

    public String getAvatarurl() {
        return avatarurl;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalearnings() {
        return totalearnings;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotalearnings(int totalearnings) {
        this.totalearnings = totalearnings;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
