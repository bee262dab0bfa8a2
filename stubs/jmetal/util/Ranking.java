// Stand-in for jMetal 4's jmetal.util.Ranking: non-dominated sorting, all objectives minimised.
package jmetal.util;

import java.util.ArrayList;
import java.util.List;

import jmetal.core.SolutionSet;
import jmetal.util.comparators.DominanceComparator;

public class Ranking {

	private final List<SolutionSet> subfronts_ = new ArrayList<>();

	/** Subfront 0 holds the solutions that no other dominates, subfront 1 those that only subfront 0 dominates, and so on. */
	public Ranking(SolutionSet solutionSet) {
		DominanceComparator dominance = new DominanceComparator();
		int n = solutionSet.size();
		int[] dominatedBy = new int[n];
		List<List<Integer>> dominates = new ArrayList<>();
		for (int p = 0; p < n; p++) {
			dominates.add(new ArrayList<>());
		}
		for (int p = 0; p < n; p++) {
			for (int q = p + 1; q < n; q++) {
				// Only objectives are compared; jMetal 4 first compares the overall constraint
				// violation.
				int flag = dominance.compare(solutionSet.get(p), solutionSet.get(q));
				if (flag < 0) {
					dominates.get(p).add(q);
					dominatedBy[q]++;
				} else if (flag > 0) {
					dominates.get(q).add(p);
					dominatedBy[p]++;
				}
			}
		}
		List<Integer> front = new ArrayList<>();
		for (int p = 0; p < n; p++) {
			if (dominatedBy[p] == 0) {
				front.add(p);
			}
		}
		while (!front.isEmpty()) {
			SolutionSet subfront = new SolutionSet(front.size());
			List<Integer> next = new ArrayList<>();
			for (int p : front) {
				// No rank is set on the solution, unlike jMetal 4, which calls setRank with the
				// subfront index.
				subfront.add(solutionSet.get(p));
				for (int q : dominates.get(p)) {
					if (--dominatedBy[q] == 0) {
						next.add(q);
					}
				}
			}
			subfronts_.add(subfront);
			front = next;
		}
	}

	public SolutionSet getSubfront(int rank) {
		return subfronts_.get(rank);
	}
}
