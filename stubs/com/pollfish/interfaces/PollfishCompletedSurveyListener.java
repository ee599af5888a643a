// Stand-in for Pollfish's PollfishCompletedSurveyListener (survey service, not served): told when the user completes a survey.
package com.pollfish.interfaces;

import com.pollfish.classes.SurveyInfo;

public interface PollfishCompletedSurveyListener {
    void onPollfishSurveyCompleted(SurveyInfo surveyInfo);
}
