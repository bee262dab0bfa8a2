/*
 * Builds one Real variable per problem variable, bounded by the problem's lower and upper limit
 * for that index. The index-based and two-argument factory forms throw Error instead of building
 * anything.
 */
package jmetal.encodings.solutionType;

import jmetal.core.Problem;
import jmetal.core.SolutionType;
import jmetal.core.Variable;
import jmetal.encodings.variable.Real;

public class RealSolutionType extends SolutionType {

	/**
	 * Constructor
	 */
	public RealSolutionType(Problem problem) {
		super(problem);
	}

	/** 
	 * Creates the variables of the solution
	 */
	public Variable[] createVariables() {
		Variable[] variables = new Variable[problem_.getNumberOfVariables()];

		for (int var = 0; var < problem_.getNumberOfVariables(); var++)
			variables[var] = new Real(problem_.getLowerLimit(var),
					problem_.getUpperLimit(var));

		return variables;
	}

	@Override
	public Variable[] createVariables(int i) throws ClassNotFoundException {
		// Error is unchecked, so callers receive it rather than the declared
		// ClassNotFoundException.
		throw new Error("RealSolutionType.createVariables(int) is not supported");
	}

	@Override
	public Variable[] createVariablesErs(int i, int i1) throws ClassNotFoundException {
		throw new Error("RealSolutionType.createVariablesErs(int, int) is not supported");
	}

}
