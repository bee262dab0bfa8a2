/*
 * Runs the same StageIIMOE search as the input-file variant, but on a LordaViaConfig problem with
 * fixed service endpoints, a population of 100 and 10000 evaluations. A run number, repe, names
 * its log and result files. Data is loaded into the static Inputvariables state first, the
 * fragment count sizes the problem, and the final population's variables and objectives are posted
 * as JSON. Afterwards the objectives are written to a numbered file, which then serves as the
 * input for computing the hypervolume and spread that are logged.
 */
package LordaVia.src;

import LordaVia.config.LordaViaConfig;

import mivavel.Inputvariables;
import mivavel.RESTclient;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

import jmetal.core.Algorithm;
import jmetal.core.Operator;
import jmetal.core.Problem;
import jmetal.core.SolutionSet;
import jmetal.operators.crossover.CrossoverFactory;
import jmetal.operators.mutation.MutationFactory;
import jmetal.operators.selection.SelectionFactory;
import jmetal.qualityIndicator.QualityIndicator;
import jmetal.util.Configuration;
import jmetal.util.JMException;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public class StageIIMOE_main {

		  public static Logger      logger_ ;      // Logger object
		  public static FileHandler fileHandler_; // FileHandler object
		  
		  public static void LordaVia(int repe)throws JMException, SecurityException, IOException, ClassNotFoundException, ParseException {
		    
		    // Logger object and file to store log messages
		    logger_ = Configuration.logger_ ;
		    // For repe = 3 this writes NSGAII_main.log3. The last call's file is closed first.
		    if (fileHandler_ != null) { logger_.removeHandler(fileHandler_); fileHandler_.close(); }
		    fileHandler_ = new FileHandler("NSGAII_main.log"+String.valueOf(repe)); 
		    logger_.addHandler(fileHandler_) ;

	 		// These loaders fill shared static state that getNofFragments and the problem read
	 		// afterwards, so they must run before the problem is created.
	 		Inputvariables.getFragmentData("http://203.0.113.10:7070/JerseyREST/rest/mo/get_fragment_data");
	 		Inputvariables.getRepoData("http://203.0.113.10:7070/JerseyREST/rest/mo/get_all_repositories?size=40");
	 		// Both history loaders receive the history endpoint together with the fragment
	 		// endpoint.
	 		Inputvariables.getHistoryData("http://203.0.113.10:7070/JerseyREST/rest/mo/get_fragment_history_delivery_data?show_history_data=true","http://203.0.113.10:7070/JerseyREST/rest/mo/get_fragment_data");
	 		Inputvariables.getFragmentHistoryData("http://203.0.113.10:7070/JerseyREST/rest/mo/get_fragment_history_delivery_data?show_history_data=true","http://203.0.113.10:7070/JerseyREST/rest/mo/get_fragment_data");

	 		// The fragment count comes from the loaded fragment data.
	 		int fragments=Inputvariables.getNofFragments();
	 		Problem   problem   ;         // The problem to solve
			Algorithm algorithm ;         // The algorithm to use
		    Operator  crossover ;         // Crossover operator
		    Operator  mutation  ;         // Mutation operator
		    Operator  selection ;         // Selection operator
		    
		    HashMap  parameters ; // Operator parameters
		    QualityIndicator indicators ; // Object to get quality indicators
		        
		    indicators = null ;
		      problem = new LordaViaConfig(fragments); 
		      algorithm = new StageIIMOE(problem); 
		   
		    /* Algorithm parameters*/
		    algorithm.setInputParameter("populationSize",100);
		    algorithm.setInputParameter("maxEvaluations",10000);

		    
		    /* Crossover operator */
		    parameters = new HashMap() ;
		    parameters.put("probability", 0.9) ;
		    parameters.put("distributionIndex", 20.0) ;
		    crossover = CrossoverFactory.getCrossoverOperator("SinglePointCrossover", parameters);                   
		
		    /* Mutation operator */
		    parameters = new HashMap() ;
		    // With one over the variable count, a problem of 50 variables gets a per-variable
		    // mutation rate of 0.02.
		    parameters.put("probability", 1.0/problem.getNumberOfVariables()) ;
		    parameters.put("distributionIndex", 20.0) ;
		    mutation = MutationFactory.getMutationOperator("BitFlipMutation", parameters);                    
		
		    /* Selection Operator */
		    selection = SelectionFactory.getSelectionOperator("BinaryTournament2", parameters) ;                           
		
		    /* Add the operators to the algorithm*/
		    algorithm.addOperator("crossover",crossover);
		    algorithm.addOperator("mutation",mutation);
		    algorithm.addOperator("selection",selection);
		    
		    /* Add the indicator object to the algorithm*/
		    algorithm.setInputParameter("indicators", indicators) ;
		    		
		    // Execute the Algorithm
		    long initTime = System.currentTimeMillis();
		    SolutionSet population = algorithm.execute();
		    long estimatedTime = System.currentTimeMillis() - initTime;
		    		    
		    String[] Test1 = population.putObjectivesToString();
		    
		    // Rows are split on single spaces, and the width of the first row fixes the column
		    // count, so "0.4 -12.0" fills two cells.
		    String[][] TestDiv = new String[Test1.length][Test1[0].split(" ").length];
		    for (int i = 0; i < Test1.length; i++){
		        String[] parts = Test1[i].split(" ");
		        for(int j = 0; j < Test1[i].split(" ").length; j++){
		            TestDiv[i][j] = parts[j];
		        }
		    }
				
	        int[][] putvar = population.putVariablesToString();
	        JSONObject obj = new JSONObject();
            obj.put("stage", 2);
            obj.put("variables", Arrays.deepToString(putvar));
            obj.put("objectives", Arrays.deepToString(TestDiv));            
            // Arrays are stored as strings, so the text holds quoted values like "variables":"[[1,
            // 0]]" until the replacements below.
            String datasent = obj.toString();
            // unquote the array values so they are sent as JSON arrays
            datasent = datasent.replace(":\"[", ":[");
            // Together, the three patterns turn each quoted array back into a raw one whether a
            // comma or the closing brace follows it, since json-simple does not fix key order.
            datasent = datasent.replace("]\",", "],");
            datasent = datasent.replace("]\"}", "]}");
            
            RESTclient.SendtoKB("http://203.0.113.10:7070/JerseyREST/rest/service/storePareto", datasent);

		    // Result messages 
		    logger_.info("Total execution time: "+estimatedTime + "ms");
		    logger_.info("Objectives values have been writen to file FUN");
		    // Objectives go to a file numbered by repe, while VAR carries no number and is
		    // overwritten by each run.
		    population.printObjectivesToFile("FUN"+String.valueOf(repe));
		    logger_.info("Variables values have been writen to file VAR");
		    population.printVariablesToFile("VAR");       
		    		
		    // This is built after the FUN file is written, because the indicator object reads its
		    // front from that file name.
		    indicators = new QualityIndicator(problem, "FUN"+String.valueOf(repe)) ;
		    
		      logger_.info("Quality indicators") ;
		      // Hypervolume and spread are computed for the same population that was posted and
		      // written above.
		      logger_.info("Hypervolume: " + indicators.getHypervolume(population)) ;
		      logger_.info("Spread     : " + indicators.getSpread(population)) ;
  }
}
