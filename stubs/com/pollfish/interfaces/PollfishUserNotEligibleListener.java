// Stand-in for Pollfish's PollfishUserNotEligibleListener (survey service, not served): told when the user is screened out.
package com.pollfish.interfaces;

public interface PollfishUserNotEligibleListener {
    void onUserNotEligible();
}
