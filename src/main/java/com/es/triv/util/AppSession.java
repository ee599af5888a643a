package com.es.triv.util;

public class AppSession {

    private static AppSession instance;

    private boolean enabled = true;
    private boolean paused = false;
    private boolean firstPlay = false;
    private boolean inGame = false;

    private AppSession() {

    }

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public static void setLevel(int level) {

    }

    public static void setRank(int rank) {
        AppSession.rank = rank;
    }

    private static int rank = -1;

    public static void setScore(Double score) {
        AppSession.score = score;
    }

    public static void setText(String text) {
        AppSession.text = text;
    }

    public static void setAmount(Double amount) {
        AppSession.amount = amount == null ? 0d : amount;
    }

    public static void setName(String name) {
        AppSession.name = name;
    }

    private static Double score;
    private static String text = "";
    private static Double amount = 0d;
    private static String name = "";

    public static void setCount(int count) {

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

    public static String getName() {
        return name != null ? name : "";
    }

    public static Double getAmount() {
        return amount;
    }

    public static String getText() {
        text = text != null ? text.trim() : "";
        return text;
    }

    public static int getRank() {
        return rank;
    }

    public static Double getScore() {
        return score != null ? score : 0d;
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
