// Stand-in for Pollfish's PollfishUserRejectedSurveyListener (survey service, not served): told when the user rejects the survey.
package com.pollfish.interfaces;

public interface PollfishUserRejectedSurveyListener {
    void onUserRejectedSurvey();
}
