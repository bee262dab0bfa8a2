// Stand-in for jMetal 4's jmetal.core.Operator: only the members this project calls.
package jmetal.core;

import jmetal.util.JMException;

public abstract class Operator {

	public abstract Object execute(Object object) throws JMException;
}
