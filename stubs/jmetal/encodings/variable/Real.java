// Stand-in for jMetal 4's jmetal.encodings.variable.Real: only the members this project calls.
package jmetal.encodings.variable;

import java.util.concurrent.ThreadLocalRandom;

import jmetal.core.Variable;

public class Real extends Variable {

	private final double value_;

	/** A random value from lowerBound up to upperBound. */
	public Real(double lowerBound, double upperBound) {
		this(lowerBound + (upperBound - lowerBound) * ThreadLocalRandom.current().nextDouble());
	}

	private Real(double value) {
		value_ = value;
	}

	@Override
	public double getValue() {
		return value_;
	}

	@Override
	public Variable deepCopy() {
		return new Real(value_);
	}

	@Override
	public String toString() {
		return Double.toString(value_);
	}
}
