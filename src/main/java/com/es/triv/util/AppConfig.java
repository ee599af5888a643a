package com.es.triv.util;

public class AppConfig {

    private static AppConfig instance;
    private boolean enabled = false;
    private boolean ready = false;
    private String  label   = "";
    private String[] profanityWords = new String[0];

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static boolean isValid(String string) {
        try {
            return string != null && !string.equalsIgnoreCase("null") && !string.equalsIgnoreCase("");
        } catch (Exception e) {
            return false;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String[] getProfanityWords() {
        return profanityWords;
    }

    public void setProfanityWords(String[] profanityWords) {
        this.profanityWords = profanityWords;
    }

    public void handleMessage(String message) {

    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True when an opened invite link left a referral code: the inviter's user name, kept as the
     * label.
     */
    public boolean hasReferralCode() {
        return enabled && isValid(label);
    }

    public String getReferralCode() {
        return label;
    }

    /**
     * Whether the game screen releases the ad player when it pauses: only once the player is
     * ready.
     */
    public boolean shouldReleaseAdPlayer() {
        return ready;
    }
}
