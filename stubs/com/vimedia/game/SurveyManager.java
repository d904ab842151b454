package com.vimedia.game;

/** Stand-in for the vimedia game SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class SurveyManager {
    private static final SurveyManager INSTANCE = new SurveyManager();

    public static SurveyManager getInstance() { return INSTANCE; }

    public void surveyAdClickExposure(boolean clicked) {}
}
