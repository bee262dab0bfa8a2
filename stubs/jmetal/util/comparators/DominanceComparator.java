// Stand-in for jMetal 4's jmetal.util.comparators.DominanceComparator: Pareto dominance, all objectives minimised.
package jmetal.util.comparators;

import java.util.Comparator;

import jmetal.core.Solution;

public class DominanceComparator implements Comparator<Solution> {

	/** -1 when a dominates b, 1 when b dominates a, else 0. */
	@Override
	public int compare(Solution a, Solution b) {
		boolean aBetter = false;
		boolean bBetter = false;
		for (int i = 0; i < a.getNumberOfObjectives(); i++) {
			aBetter |= a.getObjective(i) < b.getObjective(i);
			bBetter |= b.getObjective(i) < a.getObjective(i);
		}
		return aBetter == bBetter ? 0 : (aBetter ? -1 : 1);
	}
}
