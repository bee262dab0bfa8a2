/*
 * Creates integer variables for a problem in three ways: bounded by the problem's per-variable
 * limits, all built from one index value, or as a 0/1 pattern followed by two extra values. Only
 * the last form adds entries beyond the variable count.
 */
package jmetal.encodings.solutionType;

import java.util.ArrayList;
import java.util.Collections;

import jmetal.core.Problem;
import jmetal.core.SolutionType;
import jmetal.core.Variable;
import jmetal.encodings.variable.Int;

public class IntSolutionType extends SolutionType {

	public IntSolutionType(Problem problem) {
		super(problem);
	}

	/** 
	 * Creates the variables of the solution
	 */
	public Variable[] createVariables() {
		Variable [] variables = new Variable[problem_.getNumberOfVariables()];

		for (int var = 0; var < problem_.getNumberOfVariables(); var++)
			variables[var] = new Int((int)(problem_.getLowerLimit(var)),
					(int)(problem_.getUpperLimit(var)));

		return variables;
	}
	
	public Variable[] createVariables(int index) {
		Variable [] variables = new Variable[problem_.getNumberOfVariables()];

		for (int var = 0; var < problem_.getNumberOfVariables(); var++)
			variables[var] = new Int(index);

		return variables;
	}
	
	/**
	 * Needs getNumberOfConstraints() to be no greater than getNumberOfVariables(), or list.get
	 * throws IndexOutOfBoundsException. Example: 5 variables, 2 constraints, n=3, m=7 gives 7
	 * Ints. The first five are 1s and 0s, with exactly two zeros at distinct random positions
	 * because the shuffle is a permutation. They are followed by 3 and 7.
	 */
	public Variable[] createVariablesErs(int n, int m) {
		Variable [] variables = new Variable[problem_.getNumberOfVariables()+2];
		
		ArrayList<Integer> list = new ArrayList<>(problem_.getNumberOfVariables());
		for (int i = 0; i < problem_.getNumberOfVariables(); i++) {
		    list.add(i);
		}
		Collections.shuffle(list);
		
		//binary list for variables
		ArrayList<Integer> listbinary = new ArrayList<>(problem_.getNumberOfVariables());
		for (int i = 0; i < problem_.getNumberOfVariables(); i++) {
			//initially every variable is set to 1
			listbinary.add(1);
		}
		
		//set one randomly chosen variable to 0 per constraint
		int sizeOfList = list.size();
		for (int t = 0; t < problem_.getNumberOfConstraints(); t++) {
			int position = list.get(t);
			listbinary.set(position, 0);
		}
		
		listbinary.add(n);
		listbinary.add(m);
		
		for (int var = 0; var < listbinary.size(); var++)
			variables[var] = new Int(listbinary.get(var));

		return variables;
	}
}
