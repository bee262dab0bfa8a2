/*
 * Builds maxEvaluations fresh solutions, evaluating objectives and then constraints for each. It
 * returns the non-dominated list they were added to. The two-argument run form is unsupported and
 * throws Error.
 */
package jmetal.metaheuristics.randomSearch;

import jmetal.core.Algorithm;
import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.SolutionSet;
import jmetal.util.JMException;
import jmetal.util.NonDominatedSolutionList;

public class RandomSearch extends Algorithm {

	public RandomSearch(Problem problem) {
		super(problem);
	}

	public SolutionSet execute() throws JMException, ClassNotFoundException {
		int maxEvaluations ;

		int evaluations;

		// Must be supplied as an Integer input parameter, or the cast throws ClassCastException. A
		// value of 0 returns an empty list.
		maxEvaluations = ((Integer)getInputParameter("maxEvaluations")).intValue();

		evaluations = 0;
		NonDominatedSolutionList ndl = new NonDominatedSolutionList();
		for (int i = 0; i < maxEvaluations; i++) {
			Solution newSolution = new Solution(problem_);
			problem_.evaluate(newSolution);
			problem_.evaluateConstraints(newSolution);
			evaluations++;
			ndl.add(newSolution);
		} // for

		return ndl;
	} // execute

	@Override
	public SolutionSet execute1(int n, int m) throws JMException, ClassNotFoundException {
		throw new Error("RandomSearch.execute1(int, int) is not supported");
	}
}
