// Stand-in for jMetal 4's jmetal.core.Variable: only the members this project calls.
package jmetal.core;

import jmetal.util.JMException;

public abstract class Variable {

	public abstract double getValue() throws JMException;

	public abstract Variable deepCopy();
}
