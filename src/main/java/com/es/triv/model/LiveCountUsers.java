/*
 * Holds a single count of users currently live, with one getter and one setter.
 */
package com.es.triv.model;

public class LiveCountUsers {

    private int liveUserCount;

    public int getLiveUserCount() {
        return liveUserCount;
    }

    public void setLiveUserCount(int liveUserCount) {
        this.liveUserCount = liveUserCount;
    }
}
