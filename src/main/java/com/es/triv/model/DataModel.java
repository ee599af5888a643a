/*
 * Payload of a version-check reply: a list of app version strings plus eraser and life counts.
 * AppVersionModel reads the list to pick its latest version.
 */
package com.es.triv.model;

import java.util.List;

public class DataModel {

    /**
     * May be null or empty; AppVersionModel then reports "no found".
     */
    private List<String> appversions;
    private int eraser;
    private int life;

    public List<String> getAppversions() {
        return appversions;
    }

    public int getEraser() {
        return eraser;
    }

    public int getLife() {
        return life;
    }

    public void setAppversions(List<String> appversions) {
        this.appversions = appversions;
    }

    public void setEraser(int eraser) {
        this.eraser = eraser;
    }

    public void setLife(int life) {
        this.life = life;
    }
}
