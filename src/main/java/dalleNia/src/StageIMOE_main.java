package dalleNia.src;

import mivavel.RESTclient;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

import jmetal.core.Algorithm;
import jmetal.core.Problem;
import jmetal.core.SolutionSet;
import jmetal.util.Configuration;
import jmetal.util.JMException;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

import dalleNia.config.DalleNiaConfig;

public class StageIMOE_main {

public static Logger      logger_ ;      // Logger object
public static FileHandler fileHandler_; // FileHandler object
	
	/**
	 * @throws JMException 
	 * @throws IOException 
	 * @throws SecurityException 
	 * @throws ClassNotFoundException 
	 * @throws ParseException 
	 */
	public static void dalleNia() throws JMException, SecurityException,
	IOException, ClassNotFoundException, ParseException {
		
		Algorithm   algorithm ; // The algorithm to use
		Problem   problem ;     // The problem to solve
	   
		logger_      = Configuration.logger_ ;
		
		// This is the same log file name that Polonas_main uses. The last call's handler is closed
		// and removed first.
		if (fileHandler_ != null) { logger_.removeHandler(fileHandler_); fileHandler_.close(); }
		fileHandler_ = new FileHandler("NSGAII_main.log"); 
	    logger_.addHandler(fileHandler_) ;

		problem = new DalleNiaConfig("Real");
		algorithm = new StageIMOE(problem);
		 	    
		    
		    
		SolutionSet population = algorithm.execute();
		String[] Test1;
		    Test1=population.putObjectivesToString();
		    // Rows are split on single spaces, and the column count comes from the first row, so
		    // an empty front throws here.
		    String[][] TestDiv= new String[Test1.length][Test1[0].split(" ").length];
		    for(int k=0;k<Test1.length; k++)
		    {
		    	String[] parts = Test1[k].split(" ");
		    	for(int y=0;y<Test1[k].split(" ").length; y++)
		    	{
		    		TestDiv[k][y]=parts[y];
		    	}
		    	
		    }
		    
		    int[][] putvar=population.putVariablesToString();
		    
		    
		    JSONObject obj = new JSONObject();
		    
			
			// Stage 1 sends the whole front, not one chosen solution.
			obj.put("stage", 1);
			//Solutions
			obj.put("variables", Arrays.deepToString(putvar));
			//objectives
			obj.put("objectives", Arrays.deepToString(TestDiv));
			
			String datasent=obj.toString();
			
			// turn the quoted array strings into JSON arrays
			datasent=datasent.replace(":\"[", ":[");
			datasent=datasent.replace("]\",", "],");
			datasent=datasent.replace("]\"}", "]}");
			
			RESTclient.SendtoKB("http://203.0.113.10:7070/JerseyREST/rest/mo/storePareto", datasent);
		
	}
}
