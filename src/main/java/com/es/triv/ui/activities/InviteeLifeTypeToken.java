package com.es.triv.ui.activities;

import c.e.f.x.a_2;

import com.es.triv.model.InviteeLife;
import com.es.triv.model.UserDetailSModel;

/**
 * Empty subclass that fixes the generic argument UserDetailSModel<InviteeLife>.
 */
class InviteeLifeTypeToken extends a_2<UserDetailSModel<InviteeLife>> {
    InviteeLifeTypeToken(ReferralBonusTask task) {
    }
}
