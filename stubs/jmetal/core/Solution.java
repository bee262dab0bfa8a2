// Stand-in for jMetal 4's jmetal.core.Solution, with this project's Solution(Problem, int).
package jmetal.core;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Solution {

	private final Variable[] variable_;
	private final double[] objective_;
	private double crowdingDistance_;

	/** A solution with random variables. */
	public Solution(Problem problem) throws ClassNotFoundException {
		variable_ = problem.getSolutionType().createVariables();
		objective_ = new double[problem.getNumberOfObjectives()];
	}

	/** The solution that stands for candidate index. */
	public Solution(Problem problem, int index) throws ClassNotFoundException {
		variable_ = problem.getSolutionType().createVariables(index);
		objective_ = new double[problem.getNumberOfObjectives()];
	}

	public Solution(Solution solution) {
		variable_ = new Variable[solution.variable_.length];
		for (int i = 0; i < variable_.length; i++) {
			variable_[i] = solution.variable_[i].deepCopy();
		}
		objective_ = solution.objective_.clone();
		// Only variables, objectives and crowding distance are copied; jMetal 4 also copies rank,
		// fitness and the other fields.
		crowdingDistance_ = solution.crowdingDistance_;
	}

	public Variable[] getDecisionVariables() {
		return variable_;
	}

	public void setObjective(int i, double value) {
		objective_[i] = value;
	}

	public double getObjective(int i) {
		return objective_[i];
	}

	public int getNumberOfObjectives() {
		return objective_.length;
	}

	public double getCrowdingDistance() {
		return crowdingDistance_;
	}

	public void setCrowdingDistance(double distance) {
		crowdingDistance_ = distance;
	}

	/** The objective values separated by single spaces. */
	@Override
	public String toString() {
		// Values are joined with single spaces and no trailing space, unlike jMetal 4, which
		// appends a space after every value.
		return Arrays.stream(objective_).mapToObj(Double::toString).collect(Collectors.joining(" "));
	}
}
