package com.es.triv.winners;

import com.google.gson.reflect.TypeToken;

import com.es.triv.model.LastGameWinnerSModel;

/**
 * Type token for the last game winners server response.
 */
class LastGameTypeToken extends TypeToken<LastGameWinnerSModel> {

    /**
     * Extending the parameterized type records LastGameWinnerSModel in the class signature for
     * deserialization.
     */
    LastGameTypeToken(final LastGameWinnersFragment fragment) {
    }
}
