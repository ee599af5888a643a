// Stand-in for Fast Android Networking's AndroidNetworking (HTTP client library, not served): starts a POST request; the request itself goes through OkHttp.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
