package com.es.triv.winners;

import c.e.f.x.a_2;

import com.es.triv.model.AllTimeWinnersSModel;
import com.es.triv.model.ServerResponse;

/**
 * Type token for the all time winners server response.
 */
class AllTimeWinnersTypeToken extends a_2<ServerResponse<AllTimeWinnersSModel>> {

    /**
     * Extending the parameterized type records ServerResponse<AllTimeWinnersSModel> in the class
     * signature for deserialization.
     */
    AllTimeWinnersTypeToken(final AllTimeWinnersFragment fragment) {
    }
}
