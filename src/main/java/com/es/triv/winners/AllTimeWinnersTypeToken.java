package com.es.triv.winners;

import com.google.gson.reflect.TypeToken;

import com.es.triv.model.AllTimeWinnersSModel;
import com.es.triv.model.ServerResponse;

/**
 * Type token for the all time winners server response.
 */
class AllTimeWinnersTypeToken extends TypeToken<ServerResponse<AllTimeWinnersSModel>> {

    /**
     * Extending the parameterized type records ServerResponse<AllTimeWinnersSModel> in the class
     * signature for deserialization.
     */
    AllTimeWinnersTypeToken(final AllTimeWinnersFragment fragment) {
    }
}
