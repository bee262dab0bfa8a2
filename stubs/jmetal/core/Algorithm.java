// Stand-in for jMetal 4's jmetal.core.Algorithm, with this project's execute1.
package jmetal.core;

import java.util.HashMap;
import java.util.Map;

import jmetal.util.JMException;

public abstract class Algorithm {

	protected Problem problem_;
	private final Map<String, Object> inputParameters_ = new HashMap<>();
	private final Map<String, Operator> operators_ = new HashMap<>();

	public Algorithm(Problem problem) {
		problem_ = problem;
	}

	public abstract SolutionSet execute() throws JMException, ClassNotFoundException;

	public abstract SolutionSet execute1(int n, int m) throws JMException, ClassNotFoundException;

	public void setInputParameter(String name, Object value) {
		inputParameters_.put(name, value);
	}

	public Object getInputParameter(String name) {
		return inputParameters_.get(name);
	}

	/** None of the project's algorithms reports an output parameter, so every one is unset. */
	public Object getOutputParameter(String name) {
		return null;
	}

	public void addOperator(String name, Operator operator) {
		operators_.put(name, operator);
	}

	public Operator getOperator(String name) {
		return operators_.get(name);
	}
}
