// Stand-in for jMetal 4's jmetal.util.NonDominatedSolutionList: only the members this project calls.
package jmetal.util;

import java.util.Iterator;

import jmetal.core.Solution;
import jmetal.core.SolutionSet;
import jmetal.util.comparators.DominanceComparator;

public class NonDominatedSolutionList extends SolutionSet {

	private final DominanceComparator dominance_ = new DominanceComparator();

	/** Keeps the solution unless a member dominates it, and drops the members that it dominates. */
	@Override
	public boolean add(Solution solution) {
		Iterator<Solution> members = solutionsList_.iterator();
		while (members.hasNext()) {
			int flag = dominance_.compare(solution, members.next());
			if (flag > 0) {
				return false;
			}
			if (flag < 0) {
				members.remove();
			}
		}
		return super.add(solution);
	}
}
