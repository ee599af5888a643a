/*
 * A single lazily created holder for invite-link state, a referral code and the profanity word
 * list that ProfanityFilter reads. Other code fills it through the setters. The query methods
 * combine fields, for example hasReferralCode needs both the opened flag and a usable code.
 */
package com.es.triv.util;

public class AppConfig {

    private static AppConfig instance;
    private boolean inviteLinkOpened = false;
    private boolean ready = false;
    private String referralCode = "";
    /**
     * Starts as an empty array, so ProfanityFilter matches nothing until setProfanityWords
     * supplies a list.
     */
    private String[] profanityWords = new String[0];

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Rejects null, the empty string and the literal text "null" in any letter case. For example
     * "NULL" and "" return false, while a single space returns true.
     */
    public static boolean isValid(String string) {
        try {
            return string != null && !string.equalsIgnoreCase("null") && !string.equalsIgnoreCase("");
        } catch (Exception e) {
            return false;
        }
    }

    public void setInviteLinkOpened(boolean inviteLinkOpened) {
        this.inviteLinkOpened = inviteLinkOpened;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Returns the referral code field, the same value that getReferralCode returns.
     */
    public String getLabel() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String[] getProfanityWords() {
        return profanityWords;
    }

    public void setProfanityWords(String[] profanityWords) {
        this.profanityWords = profanityWords;
    }

    public void handleMessage(String message) {

    }

    public boolean isInviteLinkOpened() {
        return inviteLinkOpened;
    }

    /**
     * True when an opened invite link left a referral code: the inviter's user name, kept as the
     * referral code.
     */
    public boolean hasReferralCode() {
        return inviteLinkOpened && isValid(referralCode);
    }

    public String getReferralCode() {
        return referralCode;
    }

    /**
     * Whether the game screen releases the ad player when it pauses: only once the player is
     * ready.
     */
    public boolean shouldReleaseAdPlayer() {
        return ready;
    }
}
