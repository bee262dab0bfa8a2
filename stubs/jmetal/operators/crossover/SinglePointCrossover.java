// Stand-in for jMetal 4's jmetal.operators.crossover.SinglePointCrossover.
package jmetal.operators.crossover;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import jmetal.core.Operator;
import jmetal.core.Solution;
import jmetal.core.Variable;

public class SinglePointCrossover extends Operator {

	private final double probability_;

	public SinglePointCrossover(Map<String, Object> parameters) {
		probability_ = (Double) parameters.get("probability");
	}

	/**
	 * Takes two parents and returns two copies of them. With the probability, the copies swap
	 * their variables from one random cut to the end.
	 */
	@Override
	public Object execute(Object object) {
		Solution[] parents = (Solution[]) object;
		Solution[] offSpring = {new Solution(parents[0]), new Solution(parents[1])};
		ThreadLocalRandom random = ThreadLocalRandom.current();
		if (random.nextDouble() < probability_) {
			Variable[] first = offSpring[0].getDecisionVariables();
			Variable[] second = offSpring[1].getDecisionVariables();
			for (int i = random.nextInt(first.length); i < first.length; i++) {
				Variable swap = first[i];
				first[i] = second[i];
				second[i] = swap;
			}
		}
		return offSpring;
	}
}
