/*
 * Describes one live game session: timing fields, prize and mystery box settings, chat and
 * new-user notice flags, and a session URL. The getters for the welcome text, session URL and
 * start time turn null into an empty string. getSessionStarted unboxes a Boolean directly. Several
 * accessor names differ from their fields, such as getIsChatEnabled, setShowMystryBox and
 * setStarted, so anything that maps fields by accessor name sees those names.
 */
package com.es.triv.model;

public class LiveSession {


    private int id;

    private String countDownDate;
    private boolean isChatEnabled;
    private String mysteryBoxPrize;
    /**
     * Boxed Integer with no setter default, so it stays null when no amount is given; callers must
     * check for null before unboxing it.
     */
    private Integer mysteryBoxPrizeAmount;
    private String newUserWelcome;
    /**
     * Boxed, but setPrize takes an int, so the field is null only until setPrize is first called.
     */
    private Integer prize;
    private boolean sendNotificationToNewUser;
    private boolean sendSmsToNewUser;
    private String session_url;
    private boolean showMysteryBox;
    private String startTime;
    /**
     * setStarted must be called before getSessionStarted, because unboxing a null Boolean throws
     * NullPointerException.
     */
    private Boolean sessionStarted;
    private long timestamp;


    public String getCountDownDate() {
        return countDownDate;
    }

    public int getId() {
        return id;
    }

    public boolean getIsChatEnabled() {
        return isChatEnabled;
    }

    public String getMysteryBoxPrize() {
        return mysteryBoxPrize;
    }

    public Integer getMysteryBoxPrizeAmount() {
        return mysteryBoxPrizeAmount;
    }

    /**
     * Null becomes "", so callers can display or compare the value without a null check.
     */
    public String getNewUserWelcome() {
        if (newUserWelcome == null){
            return "";
        } else {
            return newUserWelcome;
        }
    }

    public Integer getPrize() {
        return prize;
    }

    public boolean getSessionStarted() {
        return sessionStarted;
    }

    public String getSession_url() {
        if (session_url == null){
            return "";
        } else {
            return session_url;
        }
    }

    /**
     * Getter and setter spell it Mystry, while the field is showMysteryBox.
     */
    public boolean getShowMystryBox() {
        return showMysteryBox;
    }

    public String getStartTime() {
        if (startTime == null){
            return "";
        } else {
            return startTime;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSendNotificationToNewUser() {
        return sendNotificationToNewUser;
    }

    public boolean isSendSmsToNewUser() {
        return sendSmsToNewUser;
    }

    public void setCountDownDate(String countDownDate) {
        this.countDownDate = countDownDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsChatEnabled(boolean isChatEnabled) {
        this.isChatEnabled = isChatEnabled;
    }

    public void setMysteryBoxPrize(String mysteryBoxPrize) {
        this.mysteryBoxPrize = mysteryBoxPrize;
    }

    public void setMysteryBoxPrizeAmount(Integer mysteryBoxPrizeAmount) {
        this.mysteryBoxPrizeAmount = mysteryBoxPrizeAmount;
    }

    public void setNewUserWelcome(String newUserWelcome) {
        this.newUserWelcome = newUserWelcome;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setSendNotificationToNewUser(boolean sendNotificationToNewUser) {
        this.sendNotificationToNewUser = sendNotificationToNewUser;
    }

    public void setSendSmsToNewUser(boolean sendSmsToNewUser) {
        this.sendSmsToNewUser = sendSmsToNewUser;
    }

    public void setSession_url(String session_url) {
        this.session_url = session_url;
    }

    public void setShowMystryBox(boolean showMysteryBox) {
        this.showMysteryBox = showMysteryBox;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets sessionStarted; the setter name drops the session prefix.
     */
    public void setStarted(Boolean sessionStarted) {
        this.sessionStarted = sessionStarted;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
