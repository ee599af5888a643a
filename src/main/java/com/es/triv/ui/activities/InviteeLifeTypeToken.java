/*
 * Subclassing TypeToken keeps UserDetailSModel<InviteeLife> as a runtime Type so Gson can parse
 * it.
 */
package com.es.triv.ui.activities;

import com.google.gson.reflect.TypeToken;

import com.es.triv.model.InviteeLife;
import com.es.triv.model.UserDetailSModel;

class InviteeLifeTypeToken extends TypeToken<UserDetailSModel<InviteeLife>> {
    InviteeLifeTypeToken(ReferralBonusTask task) {
    }
}
