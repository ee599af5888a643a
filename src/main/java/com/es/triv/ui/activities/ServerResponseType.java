package com.es.triv.ui.activities;

import c.e.f.x.a_2;

import com.es.triv.model.ServerResponse;

/**
 * Carries ServerResponse as its generic superclass argument; the constructor argument is unused.
 */
class ServerResponseType extends a_2<ServerResponse> {
    ServerResponseType(PhoneNumberVerification verification) {
        super();
    }
}
