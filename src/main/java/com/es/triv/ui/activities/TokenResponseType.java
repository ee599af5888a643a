package com.es.triv.ui.activities;

import c.e.f.x.a_2;

import com.es.triv.model.TokenModel;
import com.es.triv.model.UserDetailSModel;

/**
 * Carries UserDetailSModel<TokenModel> as its generic superclass argument; the constructor
 * argument is unused.
 */
class TokenResponseType extends a_2<UserDetailSModel<TokenModel>> {
    TokenResponseType(PhoneNumberVerification verification) {
        super();
    }
}
