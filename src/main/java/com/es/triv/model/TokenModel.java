/*
 * Holds one string with a getter and no setter or constructor argument, so only reflection-based
 * JSON mapping can fill it.
 */
package com.es.triv.model;

/**
 * The data of the verifyUser and getFirebaseToken replies: a custom sign-in token minted by the
 * server, under the JSON key token.
 */
public class TokenModel {

    private String token;

    public String getToken() {
        return token;
    }
}
