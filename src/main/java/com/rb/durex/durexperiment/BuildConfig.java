package com.rb.durex.durexperiment;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
