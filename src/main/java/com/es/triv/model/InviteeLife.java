/*
 * Holds a referral result for an invited user: the life count they receive, the inviter's msisdn
 * and user name, and the referral prize. The constructor sets defaults, and toString renders every
 * field.
 */
package com.es.triv.model;

public class InviteeLife {

    private int invitee_life;
    private String inviter_msisdn;

    private int referral_prize;

    private String inviter_username;

    /**
     * Starts both strings empty rather than null and referral_prize at -1, so a prize that was
     * never set can be told apart from a real zero prize; invitee_life stays 0.
     */
    public InviteeLife(){
        inviter_msisdn = "";
        referral_prize = -1;
        inviter_username = "";
    }

    public int getInvitee_life() {
        return invitee_life;
    }

    public String getInviter_msisdn() {
        return inviter_msisdn;
    }

    public String getInviter_username() {
        return inviter_username;
    }

    public int getReferral_prize() {
        return referral_prize;
    }

    public void setInvitee_life(int invitee_life) {
        this.invitee_life = invitee_life;
    }

    public void setInviter_msisdn(String inviter_msisdn) {
        this.inviter_msisdn = inviter_msisdn;
    }

    public void setInviter_username(String inviter_username) {
        this.inviter_username = inviter_username;
    }

    public void setReferral_prize(int referral_prize) {
        this.referral_prize = referral_prize;
    }

    @Override
    public String toString() {
        // Only inviter_username is wrapped in single quotes; inviter_msisdn prints bare, so an
        // empty msisdn shows as "inviter_msisdn=" with nothing after it.
        return "InviteeLife{" +
                "invitee_life=" + invitee_life +
                ", inviter_msisdn=" + inviter_msisdn +
                ", referral_prize=" + referral_prize +
                ", inviter_username='" + inviter_username + '\'' +
                '}';
    }
}
