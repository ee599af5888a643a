package com.es.triv.winners;

import c.e.f.x.a_2;

import com.es.triv.model.LastGameWinnerSModel;

/**
 * Type token for the last game winners server response.
 */
class LastGameTypeToken extends a_2<LastGameWinnerSModel> {

    /**
     * Extending the parameterized type records LastGameWinnerSModel in the class signature for
     * deserialization.
     */
    LastGameTypeToken(final LastGameWinnersFragment fragment) {
    }
}
