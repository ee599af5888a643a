/*
 * Holds one referral notice: a parent name, the invitee's and inviter's names and statuses, and a
 * time string, each with a plain getter and setter.
 */
package com.es.triv.model;

public class Notifiy {

    /**
     * Fields are package-private, so other classes in com.es.triv.model can read and write them
     * without using the accessors.
     */
    String parentName;
    String inviteeName;
    String inviteeStatus;
    String inviterName;
    String inviterStatus;
    /**
     * Kept as a String; nothing here parses it or checks its format.
     */
    String time;

    public String getInviteeName() {
        return inviteeName;
    }

    public String getInviteeStatus() {
        return inviteeStatus;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getInviterStatus() {
        return inviterStatus;
    }

    public String getParentName() {
        return parentName;
    }

    public String getTime() {
        return time;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    public void setInviteeStatus(String inviteeStatus) {
        this.inviteeStatus = inviteeStatus;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setInviterStatus(String inviterStatus) {
        this.inviterStatus = inviterStatus;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
