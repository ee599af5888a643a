package com.es.triv.events;

/**
 * represents an empty interface, a tag
 */

public interface EventMarker {
    //marker
}
