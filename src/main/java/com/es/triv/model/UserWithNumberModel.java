/*
 * Pairs a User with a separate number string, kept under the field name mobileNumbe.
 */
package com.es.triv.model;

public class UserWithNumberModel {

    private User value;
    /**
     * Separate from the User's own mobileNumber; nothing here keeps the two in step.
     */
    private String mobileNumbe;

    public String getMobileNumbe() {
        return mobileNumbe;
    }

    public User getValue() {
        return value;
    }

    public void setMobileNumbe(String mobileNumbe) {
        this.mobileNumbe = mobileNumbe;
    }

    public void setValue(User value) {
        this.value = value;
    }
}
