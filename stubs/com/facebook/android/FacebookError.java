/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): an error answered by Facebook.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
