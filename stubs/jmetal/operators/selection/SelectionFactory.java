// Stand-in for jMetal 4's jmetal.operators.selection.SelectionFactory: the one operator this project names.
package jmetal.operators.selection;

import java.util.Map;

import jmetal.core.Operator;
import jmetal.util.JMException;

public class SelectionFactory {

	public static Operator getSelectionOperator(String name, Map<String, Object> parameters) throws JMException {
		if (name.equals("BinaryTournament2")) {
			return new BinaryTournament2();
		}
		throw new JMException("SelectionFactory: unknown operator " + name);
	}
}
