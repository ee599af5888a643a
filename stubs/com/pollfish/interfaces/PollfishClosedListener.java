// Stand-in for Pollfish's PollfishClosedListener (survey service, not served): told when the survey panel closes.
package com.pollfish.interfaces;

public interface PollfishClosedListener {
    void onPollfishClosed();
}
