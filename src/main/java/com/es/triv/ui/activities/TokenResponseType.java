/*
 * Captures UserDetailSModel<TokenModel> as a Gson TypeToken for parsing token exchange responses.
 */
package com.es.triv.ui.activities;

import com.google.gson.reflect.TypeToken;

import com.es.triv.model.TokenModel;
import com.es.triv.model.UserDetailSModel;

class TokenResponseType extends TypeToken<UserDetailSModel<TokenModel>> {
    TokenResponseType(PhoneNumberVerification verification) {
        super();
    }
}
