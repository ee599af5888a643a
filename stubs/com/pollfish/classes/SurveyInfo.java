// Stand-in for Pollfish's SurveyInfo (survey service, not served): what a survey pays and how long it takes.
package com.pollfish.classes;

public class SurveyInfo {
    private final int surveyCPA;
    private final int surveyLOI;

    public SurveyInfo(int surveyCPA, int surveyLOI) {
        this.surveyCPA = surveyCPA;
        this.surveyLOI = surveyLOI;
    }

    public int getSurveyCPA() {
        return surveyCPA;
    }

    public int getSurveyLOI() {
        return surveyLOI;
    }
}
