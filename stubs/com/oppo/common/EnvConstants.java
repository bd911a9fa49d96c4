/*
 * Stand-in for the maker's build-environment switch (not part of this app). ENV picks one of
 * URLProvider's hosts; 1 is uc1.example:12345, where the account server stand-in listens (stubs/hosts).
 */
package com.oppo.common;

public class EnvConstants {
	public static final int ENV = 1;
}
