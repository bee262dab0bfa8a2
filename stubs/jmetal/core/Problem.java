// Stand-in for jMetal 4's jmetal.core.Problem, which no registry serves: only the members this project calls.
package jmetal.core;

import jmetal.util.JMException;

public abstract class Problem {

	protected int numberOfVariables_;
	protected int numberOfObjectives_;
	protected int numberOfConstraints_;
	protected String problemName_;
	protected SolutionType solutionType_;
	protected double[] lowerLimit_;
	protected double[] upperLimit_;
	protected int[] length_;

	public abstract void evaluate(Solution solution) throws JMException;

	/**
	 * Scores the candidate built for index. Problems that score by index override it; the others
	 * evaluate the solution.
	 */
	public void eva(Solution solution, int index) throws JMException {
		evaluate(solution);
	}

	/** The project's problems have no constraints. */
	public void evaluateConstraints(Solution solution) throws JMException {
	}

	public int getNumberOfVariables() {
		return numberOfVariables_;
	}

	public int getNumberOfObjectives() {
		return numberOfObjectives_;
	}

	public int getNumberOfConstraints() {
		return numberOfConstraints_;
	}

	public double getLowerLimit(int var) {
		return lowerLimit_[var];
	}

	public double getUpperLimit(int var) {
		return upperLimit_[var];
	}

	/** Bit length of a binary variable. */
	public int getLength(int var) {
		return length_[var];
	}

	public SolutionType getSolutionType() {
		return solutionType_;
	}
}
