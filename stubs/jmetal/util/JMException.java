// Stand-in for jMetal 4's jmetal.util.JMException.
package jmetal.util;

public class JMException extends Exception {

	public JMException(String message) {
		super(message);
	}
}
