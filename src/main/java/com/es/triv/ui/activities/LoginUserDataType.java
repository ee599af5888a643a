package com.es.triv.ui.activities;

import c.e.f.x.a_2;

import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;

/**
 * Carries UserDetailSModel<UserDataSModel> as its generic superclass argument; the constructor
 * argument is unused.
 */
class LoginUserDataType extends a_2<UserDetailSModel<UserDataSModel>> {
    LoginUserDataType(PhoneNumberVerification verification) {
        super();
    }
}
