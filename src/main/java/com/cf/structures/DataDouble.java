package com.cf.structures;

/**
 * A pair of two values.
 */
public class DataDouble<A, B> {
	private A first;
	private B second;

	/**
	 * Creates a pair of two values.
	 * 
	 * @param first
	 * @param second
	 */
	public DataDouble(A first, B second) {
		// Both values are kept as given; either may be null.
		this.first = first;
		this.second = second;
	}
}
