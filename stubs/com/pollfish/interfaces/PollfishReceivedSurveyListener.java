// Stand-in for Pollfish's PollfishReceivedSurveyListener (survey service, not served): told when a survey is available.
package com.pollfish.interfaces;

import com.pollfish.classes.SurveyInfo;

public interface PollfishReceivedSurveyListener {
    void onPollfishSurveyReceived(SurveyInfo surveyInfo);
}
