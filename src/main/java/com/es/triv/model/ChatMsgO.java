/*
 * Carries a message's sender name, avatar address, sender id and text through plain getters and
 * setters, and defines value equality over all four.
 */
package com.es.triv.model;

/**
 * One live-chat message, built from the receiveMessage payload. Two messages are equal when all
 * four values are equal, which is how ChatAdapter.addMessage skips a message it already shows.
 */
public class ChatMsgO {

    private String userName;
    private String avatarUrl;
    private String userId;
    private String message;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * userId has no getter; it is read only by equals and hashCode.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMsgO)) return false;
        ChatMsgO other = (ChatMsgO) o;
        // Objects.equals treats two nulls as equal, so messages with the same missing fields still
        // match.
        return java.util.Objects.equals(userName, other.userName)
                && java.util.Objects.equals(avatarUrl, other.avatarUrl)
                && java.util.Objects.equals(userId, other.userId)
                && java.util.Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal messages always have equal
        // hash codes.
        return java.util.Objects.hash(userName, avatarUrl, userId, message);
    }
}
