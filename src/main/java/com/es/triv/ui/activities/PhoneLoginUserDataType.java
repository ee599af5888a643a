/*
 * TypeToken subclass fixing UserDetailSModel<UserDataSModel>, so Gson can deserialize phone login
 * responses with that generic type through getType().
 */
package com.es.triv.ui.activities;

import com.google.gson.reflect.TypeToken;

import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;

class PhoneLoginUserDataType extends TypeToken<UserDetailSModel<UserDataSModel>> {
    PhoneLoginUserDataType(PhoneNumberVerification verification) {
        super();
    }
}
