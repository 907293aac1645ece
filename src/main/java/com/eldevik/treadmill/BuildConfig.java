package com.eldevik.treadmill;

public final class BuildConfig {

	public static final boolean DEBUG = Boolean.parseBoolean("true");

}
