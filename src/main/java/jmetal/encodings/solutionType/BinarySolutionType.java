/*
 * Builds one Binary variable per problem variable, each with the bit length the problem reports
 * for that index. The index-based and two-argument factory forms are unsupported and throw Error,
 * which a caller's handling of ClassNotFoundException will not catch.
 */
package jmetal.encodings.solutionType;

import jmetal.core.Problem;
import jmetal.core.SolutionType;
import jmetal.core.Variable;
import jmetal.encodings.variable.Binary;

/**
 * Class representing solution type of the kind Binary
 */
public class BinarySolutionType extends SolutionType {

	/**
	 * Constructor
	 */
	public BinarySolutionType(Problem problem) {
		super(problem);
	}

	/** 
	 * Creates the variables of the solutionType
	 */
	public Variable[] createVariables() {
		Variable[] variables = new Variable[problem_.getNumberOfVariables()];

		// The array length and the loop bound both come from getNumberOfVariables, so a problem
		// with zero variables yields an empty array.
		for (int var = 0; var < problem_.getNumberOfVariables(); var++)
			variables[var] = new Binary(problem_.getLength(var));

		return variables;
	}

	@Override
	public Variable[] createVariables(int i) throws ClassNotFoundException {
		throw new Error("BinarySolutionType.createVariables(int) is not supported");
	}

	@Override
	public Variable[] createVariablesErs(int i, int i1) throws ClassNotFoundException {
		throw new Error("BinarySolutionType.createVariablesErs(int, int) is not supported");
	}

}
