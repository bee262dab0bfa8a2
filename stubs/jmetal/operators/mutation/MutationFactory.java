// Stand-in for jMetal 4's jmetal.operators.mutation.MutationFactory: the one operator this project names.
package jmetal.operators.mutation;

import java.util.Map;

import jmetal.core.Operator;
import jmetal.util.JMException;

public class MutationFactory {

	public static Operator getMutationOperator(String name, Map<String, Object> parameters) throws JMException {
		if (name.equals("BitFlipMutation")) {
			return new BitFlipMutation(parameters);
		}
		throw new JMException("MutationFactory: unknown operator " + name);
	}
}
