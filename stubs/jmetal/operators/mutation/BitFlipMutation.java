// Stand-in for jMetal 4's jmetal.operators.mutation.BitFlipMutation, on the Int variables of this project.
package jmetal.operators.mutation;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import jmetal.core.Operator;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.variable.Int;

public class BitFlipMutation extends Operator {

	private final double probability_;

	public BitFlipMutation(Map<String, Object> parameters) {
		probability_ = (Double) parameters.get("probability");
	}

	/** With the probability, each Int variable of the solution takes a random value within its bounds. */
	@Override
	public Object execute(Object object) {
		Solution solution = (Solution) object;
		ThreadLocalRandom random = ThreadLocalRandom.current();
		for (Variable variable : solution.getDecisionVariables()) {
			if (variable instanceof Int && random.nextDouble() < probability_) {
				Int gene = (Int) variable;
				gene.setValue(random.nextInt(gene.getLowerBound(), gene.getUpperBound() + 1));
			}
		}
		return solution;
	}
}
