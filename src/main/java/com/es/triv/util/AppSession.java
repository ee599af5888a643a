/*
 * Holds the signed-in user's session data in two forms. Name, avatar, balance, earnings and rank
 * are static fields that any caller reads or writes without an instance. The paused, enabled,
 * first-play and in-game flags live on a singleton that getInstance creates lazily. Getters turn
 * missing values into "" or 0 so callers don't receive null.
 */
package com.es.triv.util;

public class AppSession {

    private static AppSession instance;

    private boolean enabled = true;
    private boolean paused = false;
    private boolean firstPlay = false;
    private boolean inGame = false;

    /**
     * Private, so the only instance is the one that getInstance creates.
     */
    private AppSession() {

    }

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public static void setErasers(int erasers) {

    }

    public static void setRank(int rank) {
        AppSession.rank = rank;
    }

    /**
     * getRank returns -1 until setRank has been called.
     */
    private static int rank = -1;

    public static void setEarnings(Double earnings) {
        AppSession.earnings = earnings;
    }

    public static void setUserName(String userName) {
        AppSession.userName = userName;
    }

    public static void setBalance(Double balance) {
        // A null balance is stored as 0, so getBalance cannot return null; setBalance(null)
        // followed by getBalance() gives 0.0.
        AppSession.balance = balance == null ? 0d : balance;
    }

    public static void setAvatarUrl(String avatarUrl) {
        AppSession.avatarUrl = avatarUrl;
    }

    private static Double earnings;
    private static String userName = "";
    private static Double balance = 0d;
    private static String avatarUrl = "";

    public static void setPoints(int points) {

    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static String getAvatarUrl() {
        // setAvatarUrl can store null, so null is mapped to "" here while the stored field stays
        // unchanged.
        return avatarUrl != null ? avatarUrl : "";
    }

    public static Double getBalance() {
        return balance;
    }

    public static String getUserName() {
        // Trims the stored name and writes it back, so " x " set earlier becomes "x" from the
        // first read onward; null becomes "".
        userName = userName != null ? userName.trim() : "";
        return userName;
    }

    public static int getRank() {
        return rank;
    }

    public static Double getEarnings() {
        // earnings starts as null and setEarnings accepts null, so missing earnings read as 0.0.
        return earnings != null ? earnings : 0d;
    }

    public void setVerbose(boolean verbose) {

    }

    public void setHidden(boolean hidden) {

    }

    public void setLocked(boolean locked) {

    }

    public void setMuted(boolean muted) {

    }

    public void setFirstPlay(boolean firstPlay) {
        this.firstPlay = firstPlay;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }
}
