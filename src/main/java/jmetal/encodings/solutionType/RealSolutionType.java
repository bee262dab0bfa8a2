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
		// One Real per variable, bounded by that variable's lower and upper limits.
		Variable[] variables = new Variable[problem_.getNumberOfVariables()];

		for (int var = 0; var < problem_.getNumberOfVariables(); var++)
			variables[var] = new Real(problem_.getLowerLimit(var),
					problem_.getUpperLimit(var));

		return variables;
	}

	@Override
	public Variable[] createVariables(int i) throws ClassNotFoundException {
		throw new Error("Unresolved compilation problem: \n\tThe type RealSolutionType must implement the inherited abstract method SolutionType.createVariables(int)\n");
	}

	@Override
	public Variable[] createVariablesErs(int i, int i1) throws ClassNotFoundException {
		throw new Error("Unresolved compilation problem: \n\tThe type RealSolutionType must implement the inherited abstract method SolutionType.createVariablesErs(int, int)\n");
	}

}
