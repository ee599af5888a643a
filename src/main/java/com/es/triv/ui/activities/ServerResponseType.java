package com.es.triv.ui.activities;

import com.google.gson.reflect.TypeToken;

import com.es.triv.model.ServerResponse;

/**
 * Carries ServerResponse as its generic superclass argument; the constructor argument is unused.
 */
class ServerResponseType extends TypeToken<ServerResponse> {
    ServerResponseType(PhoneNumberVerification verification) {
        super();
    }
}
