/*
 * Runs the fragment problem through StageIMOE, then reduces the returned Pareto front to one
 * solution to report. The objective strings are split into a table, and the centroid of the first
 * two objectives is averaged over the front. The member farthest from that centroid by Euclidean
 * distance is chosen. Its variables and objectives go into a JSON object tagged stage 3, which is
 * reshaped and handed to RESTclient.SendtoKB.
 */
package dalleNia.src;

import mivavel.RESTclient;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

import jmetal.core.Algorithm;
import jmetal.core.Problem;
import jmetal.core.SolutionSet;
import jmetal.util.JMException;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

import dalleNia.config.DalleNiaConfigFragment;

public class StageIMOEFrag_main {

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
	
		problem = new DalleNiaConfigFragment("Real");
		algorithm = new StageIMOE(problem);
		 	    
		SolutionSet population = algorithm.execute();
		    String[] Test1;
		    Test1=population.putObjectivesToString();
		    // The column count comes from the first row, so the front must hold at least one
		    // solution and every row must split into the same number of space-separated tokens.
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

		    //get the coordinates of the centroid of the pareto optima
		    double[][] centro;
		    centro=new double[TestDiv.length][2];
		    for(int i=0;i<TestDiv.length; i++)
		    {
		    	centro[i][0]=Double.parseDouble(TestDiv[i][0]);
		    	centro[i][1]=Double.parseDouble(TestDiv[i][1]);
		    }
		    double centroidXSum = 0.0;
		    double centroidYSum = 0.0;
		    
		    for (int i = 0; i < putvar.length; i++)
		    {
		 	   centroidXSum = centroidXSum+ centro[i][0];
		 	   centroidYSum = centroidYSum+ centro[i][1];
		    }
		    double centroidX = 0.0;
		    double centroidY = 0.0;
		    // This averages over putvar.length, which must equal the number of objective rows:
		    // points (2,4) and (4,8) give a centroid of (3,6).
		    centroidX = centroidXSum/putvar.length;
		    centroidY = centroidYSum/putvar.length;
		    
		    double large = 0.0;
		    int largeindex = 0;
		    double x1;
		    double y1;
		    double x2;
		    double y2;
		    // pick the solution farthest from the centroid
		    for (int i = 0; i < putvar.length; i++)
		    {
		 	   x1 = centroidX;
		 	   y1 = centroidY;
		 	   x2 = centro[i][0];
		 	   y2 = centro[i][1];
		 	   double compareL= Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		 	   // The strict comparison keeps the earliest index on ties: from centroid (3,6), both
		 	   // points above lie sqrt(5) away, so index 0 wins. A single-solution front also
		 	   // leaves index 0.
		 	   if (compareL>large)
		     {
		 		  large=compareL; 
		 		  largeindex=i;
		 	  }
		    }
		    JSONObject obj = new JSONObject();
		    
			
			obj.put("stage", 3);
			//Solutions
			obj.put("variables", Arrays.toString(putvar[largeindex]));
			//objectives
			obj.put("objectives", Arrays.deepToString(TestDiv[largeindex]));
			
			String datasent=obj.toString(); 
			
			// turn the quoted array strings into nested JSON arrays
			datasent=datasent.replace(":\"[", ":[[");
			datasent=datasent.replace("]\",", "]],");
			datasent=datasent.replace("]\"}", "]]}");
			
			RESTclient.SendtoKB("http://203.0.113.10:7070/JerseyREST/rest/mo/storePareto", datasent);
		
	}
}
