// Stand-in for jMetal 4's jmetal.encodings.variable.Int: only the members this project calls.
package jmetal.encodings.variable;

import java.util.concurrent.ThreadLocalRandom;

import jmetal.core.Variable;

public class Int extends Variable {

	private int value_;
	private final int lowerBound_;
	private final int upperBound_;

	/** A random value from lowerBound to upperBound, both included. */
	public Int(int lowerBound, int upperBound) {
		this(ThreadLocalRandom.current().nextInt(lowerBound, upperBound + 1), lowerBound, upperBound);
	}

	/** A fixed value with no bounds of its own. */
	public Int(int value) {
		this(value, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	private Int(int value, int lowerBound, int upperBound) {
		value_ = value;
		lowerBound_ = lowerBound;
		upperBound_ = upperBound;
	}

	@Override
	public double getValue() {
		return value_;
	}

	public void setValue(int value) {
		value_ = value;
	}

	public int getLowerBound() {
		return lowerBound_;
	}

	public int getUpperBound() {
		return upperBound_;
	}

	@Override
	public Variable deepCopy() {
		return new Int(value_, lowerBound_, upperBound_);
	}

	@Override
	public String toString() {
		return Integer.toString(value_);
	}
}
