// Stand-in for jMetal 4's jmetal.core.SolutionType, with this project's createVariables(int) and createVariablesErs.
package jmetal.core;

public abstract class SolutionType {

	protected final Problem problem_;

	public SolutionType(Problem problem) {
		problem_ = problem;
	}

	/** Random variables within the problem's limits. */
	public abstract Variable[] createVariables() throws ClassNotFoundException;

	/** Variables of the candidate with this index. */
	public abstract Variable[] createVariables(int index) throws ClassNotFoundException;

	public abstract Variable[] createVariablesErs(int n, int m) throws ClassNotFoundException;
}
