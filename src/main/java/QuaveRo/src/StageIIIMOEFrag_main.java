/*
 * Picks one repository for a given fragment. It loads fragment data, finds the fragment's position
 * by its ID, loads that fragment's replica assemblies and all repositories, and runs StageIIIMOE
 * to get the non-dominated replicas. Among these it chooses the point farthest from the centroid
 * of their two objectives and posts that single solution as a stage 4 JSON message. The replica
 * and repository loads must precede execute, because the algorithm and QuaveRoConfig read them
 * from Inputvariables.
 */
package QuaveRo.src;

import QuaveRo.config.QuaveRoConfig;

import mivavel.Inputvariables;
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

public class StageIIIMOEFrag_main {

	  public static Logger      logger_ ;      // Logger object
	  public static FileHandler fileHandler_; // FileHandler object
	  
	  public static void stageA(String FragmentID)throws JMException, SecurityException, IOException, ClassNotFoundException, ParseException {
	    
		Problem   problem   ;         // The problem to solve
		Algorithm algorithm ;         // The algorithm to use
		
		problem = new QuaveRoConfig("Real");  
		algorithm = new StageIIIMOE(problem);
		Inputvariables.getFragmentData("http://203.0.113.10:7070/JerseyREST/rest/mo/get_fragment_data");
		String[] frID = Inputvariables.getfrID(); //get fragments ID
		// Holds the position of the last ID equal to FragmentID; with no match, this initial value
		// is what gets passed on.
		int frIDhelper = 999999999;
		for(int i = 0; i < Inputvariables.getfrID().length; i++){
			if(frID[i].equals(FragmentID)){
				frIDhelper = i;
			}
		}
		Inputvariables.getReplicaAssembly("http://203.0.113.10:7070/JerseyREST/rest/mo/get_fragment_data", frIDhelper);//get replics of fragmanet repoID
	
		Inputvariables.getRepoData("http://203.0.113.10:7070/JerseyREST/rest/mo/get_all_repositories");
		   		   
	    // Execute the Algorithm
	    SolutionSet population = algorithm.execute(); 
        		    
	    String[] Test1 = population.putObjectivesToString();//get fitness
	    String[][] TestDiv = new String[Test1.length][Test1[0].split(" ").length];
	    for (int i = 0; i < Test1.length; i++){
	        String[] parts = Test1[i].split(" ");
	        for(int j = 0; j < Test1[i].split(" ").length; j++){
	            TestDiv[i][j] = parts[j];
	        }
	    }   
		    
        int[][] putvar = population.putVariablesToString(); //get chromosome
	    
	    // Only the first two objectives are used, matching the two objectives of QuaveRoConfig.
	    double [][] centro = new double [TestDiv.length][2];
	    for (int i = 0; i < TestDiv.length; i++){
	    	centro[i][0] = Double.parseDouble(TestDiv[i][0]);
	    	centro[i][1] = Double.parseDouble(TestDiv[i][1]);
	    } 
	    
	    //centroid
	    double centroidXSum = 0;
	    double centroidYSum = 0;
	    // The loop bound is the number of variable rows, one per solution, which matches the
	    // number of objective rows.
	    for(int i = 0; i < putvar.length; i++){
	    	centroidXSum = centroidXSum + centro[i][0];
	    	centroidYSum = centroidYSum + centro[i][1];
	    }
	    
	    double centroidX = 0;
	    double centroidY = 0;
	    centroidX = centroidXSum / putvar.length;
	    centroidY = centroidYSum / putvar.length;
	    
	    double large = 0;
	    int largeindex = 0;
	    for(int i = 0; i < putvar.length; i++){
	    	double x1, x2, y1, y2;
			x1 = centroidX;
			y1 = centroidY;
			x2 = centro[i][0];
			y2 = centro[i][1];
			// This is the Euclidean distance in objective space; with points (1,-4) and (3,-2) the
			// centroid is (2,-3), and both points lie about 1.41 from it.
			double compareL = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
			
			//choose the solution with the largest distance
			if(compareL > large){
				large = compareL;
				largeindex = i;
			}
	    }
	    
	    
	    JSONObject obj = new JSONObject();
        obj.put("stage", 4);
        obj.put("variables", Arrays.toString(putvar[largeindex]));
        obj.put("objectives", Arrays.deepToString(TestDiv[largeindex]));            
        String datasent = obj.toString();
        int chosenVariables[] = putvar[largeindex];
        // unquote the values and wrap them as nested JSON arrays
        datasent = datasent.replace(":\"[", ":[[");
        datasent = datasent.replace("]\",", "]],");
        datasent = datasent.replace("]\"}", "]]}");
        
        
        String targetrepo = Inputvariables.getRepoID()[chosenVariables[0]];
        RESTclient.SendtoKB("http://203.0.113.10:7070/JerseyREST/rest/mo/storePareto", datasent);
	}
}
