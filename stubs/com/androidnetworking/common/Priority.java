// Stand-in for Fast Android Networking's Priority (HTTP client library, not served): how urgent a request is.
package com.androidnetworking.common;

public enum Priority {
    /**
     * The library's Priority also has LOW and IMMEDIATE.
     */
    MEDIUM, HIGH
}
