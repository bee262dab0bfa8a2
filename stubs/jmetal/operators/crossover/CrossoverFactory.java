// Stand-in for jMetal 4's jmetal.operators.crossover.CrossoverFactory: the one operator this project names.
package jmetal.operators.crossover;

import java.util.Map;

import jmetal.core.Operator;
import jmetal.util.JMException;

public class CrossoverFactory {

	public static Operator getCrossoverOperator(String name, Map<String, Object> parameters) throws JMException {
		if (name.equals("SinglePointCrossover")) {
			return new SinglePointCrossover(parameters);
		}
		throw new JMException("CrossoverFactory: unknown operator " + name);
	}
}
