// Stand-in for jMetal 4's jmetal.operators.selection.BinaryTournament2.
package jmetal.operators.selection;

import java.util.concurrent.ThreadLocalRandom;

import jmetal.core.Operator;
import jmetal.core.Solution;
import jmetal.core.SolutionSet;
import jmetal.util.comparators.DominanceComparator;

public class BinaryTournament2 extends Operator {

	private final DominanceComparator dominance_ = new DominanceComparator();

	/**
	 * Draws two members of the population: the dominating one wins, then the one with the larger
	 * crowding distance, else either.
	 */
	@Override
	public Object execute(Object object) {
		SolutionSet population = (SolutionSet) object;
		ThreadLocalRandom random = ThreadLocalRandom.current();
		Solution first = population.get(random.nextInt(population.size()));
		Solution second = population.get(random.nextInt(population.size()));
		int flag = dominance_.compare(first, second);
		if (flag == 0 && first.getCrowdingDistance() != second.getCrowdingDistance()) {
			flag = first.getCrowdingDistance() > second.getCrowdingDistance() ? -1 : 1;
		}
		if (flag == 0) {
			flag = random.nextBoolean() ? -1 : 1;
		}
		return flag < 0 ? first : second;
	}
}
