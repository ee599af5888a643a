package com.es.triv.ui.activities;

import c.e.f.x.a_2;

import com.es.triv.model.LastGameWinnerSModel;

/**
 * Empty subclass that fixes the generic argument LastGameWinnerSModel.
 */
class LastGameWinnerTypeToken extends a_2<LastGameWinnerSModel> {
    LastGameWinnerTypeToken(MainActivity activity) {
    }
}
