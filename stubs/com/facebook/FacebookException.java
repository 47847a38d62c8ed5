/*
 * Stand-in for the Facebook SDK's FacebookException (a sign-in service, not rebuilt here): the
 * error type of a failed login; the stand-in login never fails.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
