/*
 * Stand-in for the Facebook SDK's FacebookRequestError (a sign-in service, not rebuilt here): the
 * error of a Graph response, with its message.
 */
package com.facebook;

public class FacebookRequestError {
    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
