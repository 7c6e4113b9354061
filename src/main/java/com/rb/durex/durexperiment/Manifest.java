/*
 * Holds the package-qualified C2D_MESSAGE permission name as a constant.
 */
package com.rb.durex.durexperiment;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.rb.durex.durexperiment.permission.C2D_MESSAGE";
	}
}
