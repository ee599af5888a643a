// Stand-in for Fast Android Networking's ANError (HTTP client library, not served): why a request failed, with the server's code and body if it answered.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final String errorDetail;
    private final int errorCode;
    private final String errorBody;
    private final Response response;

    public ANError(String errorDetail, int errorCode, String errorBody, Response response, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.response = response;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public Response getResponse() {
        return response;
    }
}
