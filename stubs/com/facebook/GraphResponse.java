/*
 * Stand-in for the Facebook SDK's GraphResponse (a sign-in service, not rebuilt here): it carries
 * the error of a failed request, or null.
 */
package com.facebook;

public class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
