/*
 * Holds a player's profile: name, avatar, lives, balance, total earnings, weekly rank,
 * verification string, mobile number, device id, points and erasers. Field initialisers start
 * lives, rank and the two money values at zero. Several getters turn null into "" or 0.0, so
 * screens can read them without checks. UserWithNumberModel pairs this class with a separate
 * number string.
 */
package com.es.triv.model;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable; String, Double and int all are.
 */
public class User implements Serializable {

    private String username;
    private String avatarUrl;
    /**
     * Starting values apply only to the no-argument constructor; the full constructor overwrites
     * them.
     */
    private int life = 0;
    private Double balance = 0.0;
    private Double totalEarnings = 0.0;
    private int weeklyRank = 0;
    private String mobileNumber;
    private String isUserVerified;
    private String deviceid;
    private int points;
    private int eraser;

    public User(){}
    /**
     * Takes no mobile number or device id. Those stay null until set, and getMobileNumber then
     * returns "".
     */
    public User(String username, String avatarUrl, int life, Double balance, Double totalEarnings,int weeklyRank, String  isUserVerified, int points, int eraser ){
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.life = life;
        this.balance = balance;
        this.totalEarnings = totalEarnings;
        this.weeklyRank  = weeklyRank;
        this.isUserVerified = isUserVerified;
        this.points = points;
        this.eraser = eraser;
    }

    public String getAvatarUrl() {
        if (avatarUrl == null){
            return "";
        }else  {
            return avatarUrl;
        }
    }

    /**
     * Guards against null even though the field starts at 0.0, because setBalance or the
     * constructor can pass null.
     */
    public Double getBalance() {
        if (balance == null){
            return 0.0;
        } else {
            return balance;
        }
    }

    public String getDeviceid() {
        return deviceid;
    }

    public int getEraser() {
        return eraser;
    }

    /**
     * Verification is held as a String, not a boolean, and this getter has no null guard.
     */
    public String getIsUserVerified() {
        return isUserVerified;
    }

    public int getLife() {
        return life;
    }

    public String getMobileNumber() {
        if (mobileNumber == null){
            return "";
        } else  {
            return mobileNumber;
        }
    }

    public int getPoints() {
        return points;
    }

    /**
     * Unlike getBalance, this getter has no null guard: a null passed in comes back as null, and
     * unboxing it throws.
     */
    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public String getUsername() {
        if (username == null){
            return "";
        } else {
            return username;
        }
    }

    public int getWeeklyRank() {
        return weeklyRank;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setEraser(int eraser) {
        this.eraser = eraser;
    }

    public void setIsUserVerified(String isUserVerified) {
        this.isUserVerified = isUserVerified;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeeklyRank(int weeklyRank) {
        this.weeklyRank = weeklyRank;
    }
}
