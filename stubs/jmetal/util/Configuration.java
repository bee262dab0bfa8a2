// Stand-in for jMetal 4's jmetal.util.Configuration: only the members this project calls.
package jmetal.util;

import java.util.logging.Logger;

public class Configuration {

	/** The logger that every program of the project shares. */
	public static Logger logger_ = Logger.getLogger("jmetal");
}
