/*
 * Holds a single avatar link, read and written through one getter and one setter.
 */
package com.es.triv.model;

public class UserAvatarModel {

    private String avatarurl;

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }
}
