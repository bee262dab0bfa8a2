// Stand-in for jMetal 4's jmetal.encodings.variable.Binary: only the members this project calls.
package jmetal.encodings.variable;

import java.util.BitSet;
import java.util.concurrent.ThreadLocalRandom;

import jmetal.core.Variable;
import jmetal.util.JMException;

public class Binary extends Variable {

	private final BitSet bits_;
	private final int numberOfBits_;

	/** numberOfBits random bits. */
	public Binary(int numberOfBits) {
		this(new BitSet(numberOfBits), numberOfBits);
		for (int i = 0; i < numberOfBits; i++) {
			// Bits come from ThreadLocalRandom, not from jMetal 4's PseudoRandom, so its seed has
			// no effect here.
			bits_.set(i, ThreadLocalRandom.current().nextBoolean());
		}
	}

	private Binary(BitSet bits, int numberOfBits) {
		bits_ = bits;
		numberOfBits_ = numberOfBits;
	}

	/** A bit string is no single number. */
	@Override
	public double getValue() throws JMException {
		throw new JMException("Binary has no single value");
	}

	@Override
	public Variable deepCopy() {
		return new Binary((BitSet) bits_.clone(), numberOfBits_);
	}

	@Override
	public String toString() {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < numberOfBits_; i++) {
			line.append(bits_.get(i) ? '1' : '0');
		}
		return line.toString();
	}
}
