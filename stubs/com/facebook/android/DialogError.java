/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): an error of the authorize dialog.
 */
package com.facebook.android;

public class DialogError extends Throwable {
}
