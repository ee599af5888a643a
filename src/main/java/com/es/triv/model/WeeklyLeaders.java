/*
 * Holds one weekly leaderboard entry: name, avatar link, total earnings and balance. Every getter
 * replaces null with a default, "" for the strings and 0.0 for the Doubles, so readers never get
 * null from these getters.
 */
package com.es.triv.model;

public class WeeklyLeaders {

    private String username;
    private String avatarUrl;
    private  Double totalEarnings;
    private Double balance;

    public String getAvatarUrl() {
        if (avatarUrl == null){
            return "";
        } else {
            return avatarUrl;
        }
    }

    public Double getBalance() {
        if (balance == null){
            return 0.0;
        } else {
            return balance;
        }
    }

    /**
     * Returns 0.0 for null, so a missing total and a real zero total look the same to callers.
     */
    public Double getTotalEarnings() {
        if (totalEarnings == null){
            return 0.0;
        } else {
            return totalEarnings;
        }
    }

    public String getUsername() {
        if (username == null){
            return "";
        } else {
            return username;
        }
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
