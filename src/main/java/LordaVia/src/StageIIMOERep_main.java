/*
 * Reads seven lines of settings from input.txt, loads fragment, repository and history data into
 * the shared static state of Inputvariables, and applies replication with a ratio taken from the
 * fourth line. It then runs StageIIMOE on a LordaViaConfigRep problem sized by the fragment count.
 * The final population's variables and objectives, along with the replication mapping, are packed
 * into one JSON message and posted to the address on the seventh line. The loading calls must come
 * before the problem is built, because the fragment count and the mapping are read back from that
 * shared state.
 */
package LordaVia.src;

import LordaVia.config.LordaViaConfigRep;

import mivavel.Inputvariables;
import mivavel.RESTclient;

import java.io.BufferedReader;
import java.io.FileReader;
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
import jmetal.util.JMException;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public class StageIIMOERep_main {

		  public static Logger      logger_ ;      // Logger object
		  public static FileHandler fileHandler_; // FileHandler object
		  
		  public static void LordaVia()throws JMException, SecurityException, IOException, ClassNotFoundException, ParseException {
		    
		      
				// read input for Stage II
			    BufferedReader in = new BufferedReader(new FileReader("input.txt"));
		        String line;
		        // Entries past the last line of a short input stay null, and with fewer than four
		        // lines the parseDouble call below throws a NullPointerException.
		        String[] inputline = new String[7];
		        int inp = 0;
		        // Only the first seven lines are read, and the reader is closed however reading ends.
		        try {
		        while (inp < inputline.length && (line = in.readLine()) != null){
		        	inputline[inp] = line;
		        	inp++;
		        }
		        } finally { in.close(); }
		        
				 Inputvariables.getFragmentData(inputline[0]);
				 Inputvariables.getRepoData(inputline[1]);
				 
				 // The first line is passed again together with the third, here and in the next
				 // call, so both history loaders get both sources.
				 Inputvariables.getHistoryData(inputline[2],inputline[0]);
				 Inputvariables.getFragmentHistoryData(inputline[2],inputline[0]);
				 
				 int fragments = Inputvariables.getNofFragments(); // total number of fragments
				 // The fourth line must parse as a decimal such as 0.5; text that is not a number
				 // throws NumberFormatException.
				 Inputvariables.replicate(Double.parseDouble(inputline[3]));

		    Problem problem; 
		    Algorithm algorithm; 
		    Operator  crossover; 
		    Operator  mutation; 
		    Operator  selection;

		    HashMap  parameters ; // Operator parameters
		    QualityIndicator indicators ; // Object to get quality indicators
		        
		    indicators = null ;
		      problem = new LordaViaConfigRep(fragments); 
		      algorithm = new StageIIMOE(problem); 
		   
		    /* Algorithm parameters*/
		    algorithm.setInputParameter("populationSize",10);
		    algorithm.setInputParameter("maxEvaluations",500);
		    
		    /* Crossover operator */
		    parameters = new HashMap() ;
		    parameters.put("probability", 0.9) ;
		    parameters.put("distributionIndex", 20.0) ;
		    crossover = CrossoverFactory.getCrossoverOperator("SinglePointCrossover", parameters);                   
		
		    /* Mutation operator */
		    parameters = new HashMap() ;
		    // The mutation rate is one over the number of variables, so a problem with 20
		    // variables flips each one with probability 0.05.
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
		    // Each objective string is split on single spaces, and the first row fixes the column
		    // count, so a row such as "0.4 -12.0" fills two cells.
		    String[][] TestDiv = new String[Test1.length][Test1[0].split(" ").length];
		    for (int i = 0; i < Test1.length; i++){
		        String[] parts = Test1[i].split(" ");
		        for(int j = 0; j < Test1[i].split(" ").length; j++){
		            TestDiv[i][j] = parts[j];
		        }
		    }
	        
	        
	        int[][] putvar = population.putVariablesToString();
	        int[] MapRep = Inputvariables.getReplicationMapping();
	        JSONObject obj = new JSONObject();
            obj.put("stage", 2);
            obj.put("variables", Arrays.deepToString(putvar));
            obj.put("objectives", Arrays.deepToString(TestDiv));            
            // json-simple stores these arrays as strings, so toString quotes them, for example
            // "objectives":"[[0.4, -12.0]]".
            obj.put("replications", Arrays.toString(MapRep)); 
            String datasent = obj.toString();
            // unquote the array values so they are sent as JSON arrays
            datasent = datasent.replace(":\"[", ":[");
            datasent = datasent.replace("]\",", "],");
            datasent = datasent.replace("]\"}", "]}");
            
            // The seventh line of input.txt gives the destination of the message, and the fifth
            // and sixth lines are not used here.
            RESTclient.SendtoKB(inputline[6], datasent);
  }
}
