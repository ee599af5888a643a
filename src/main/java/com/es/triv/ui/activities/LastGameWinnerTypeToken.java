/*
 * Subclassing TypeToken keeps LastGameWinnerSModel available as a runtime Type for Gson.
 */
package com.es.triv.ui.activities;

import com.google.gson.reflect.TypeToken;

import com.es.triv.model.LastGameWinnerSModel;

class LastGameWinnerTypeToken extends TypeToken<LastGameWinnerSModel> {
    LastGameWinnerTypeToken(MainActivity activity) {
    }
}
