/*
 * A read-only record of one winner: four private fields with getters only and no setters or
 * constructor. Since nothing in the class writes the fields, reflection fills them. winning_price
 * is a boxed Double, so callers must check it for null before unboxing or doing arithmetic.
 */
package com.es.triv.model;

/**
 * One winner of the last game, an element of the getLastGameWinnersList reply. Gson maps the JSON
 * keys msisdn, username, avatarUrl and winning_price to the fields of the same names, and
 * PreferenceStore stores lists of it as JSON the same way.
 */
public class WinnersDataModel {

    private String msisdn;
    private String username;
    private String avatarUrl;
    private Double winning_price;

    public String getMsisdn() {
        return msisdn;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Can return null when the reply has no winning_price.
     */
    public Double getWinning_price() {
        return winning_price;
    }
}
