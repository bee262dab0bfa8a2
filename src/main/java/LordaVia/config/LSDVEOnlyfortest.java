/*
 * Runs one optimisation of the simulated three-objective problem and reports the result. testpaper
 * builds the problem from variab, wires a population of 100, the evaluation budget and the
 * operators into StageIIMOE, and times execute. The final population is then written to files
 * named by maxev and run. Quality indicators are computed against the objectives file that was
 * just written.
 */
package LordaVia.config;

import LordaVia.src.StageIIMOE;

import java.io.IOException;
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

public class LSDVEOnlyfortest {
	  public static Logger      logger_ ;      // Logger object
	  public static FileHandler fileHandler_ ; // FileHandler object
	  public static void testpaper(int maxev, int run, int variab) throws JMException, SecurityException, IOException, ClassNotFoundException {

			  logger_ = Configuration.logger_ ;
			  // Each call opens the log file again, in place of the handler that the last call added
			  // to the shared Configuration logger.
			  if (fileHandler_ != null) { logger_.removeHandler(fileHandler_); fileHandler_.close(); }
			  // With only a name given, FileHandler overwrites the log file on each call instead
			  // of appending.
			  fileHandler_ = new FileHandler("NSGAII_main.log"); 
			  logger_.addHandler(fileHandler_) ;	    
			  QualityIndicator indicators ; // Object to get quality indicators
			  Problem   problem   ; // The problem to solve
			  Algorithm algorithm ; // The algorithm to use
			  Operator  crossover ; // Crossover operator
			  Operator  mutation  ; // Mutation operator
			  Operator  selection ; // Selection operator


			  HashMap  parameters ; // Operator parameters


			  indicators = null;

			  	  problem = new LSDVELordaViaConfigRep(variab);
				  algorithm = new StageIIMOE(problem);

			  // Algorithm parameters
			  algorithm.setInputParameter("populationSize",100);
			  // maxev caps the number of solution evaluations and also forms part of the output
			  // file names.
			  algorithm.setInputParameter("maxEvaluations",maxev);

			  // Crossover, mutation and selection operators

			  parameters = new HashMap();
			  parameters.put("probability", 0.95);
			  parameters.put("distributionIndex", 20.0);
			  crossover = CrossoverFactory.getCrossoverOperator("SinglePointCrossover", parameters);

			  parameters = new HashMap();
			  // One gene on average is mutated per solution; for example, 100 variables give 0.01.
			  parameters.put("probability", (1.0/problem.getNumberOfVariables()));
			  parameters.put("distributionIndex", 20.0);
			  mutation = MutationFactory.getMutationOperator("BitFlipMutation", parameters);	

			  selection = SelectionFactory.getSelectionOperator("BinaryTournament2", parameters) ;   

			  algorithm.addOperator("crossover",crossover);
			  algorithm.addOperator("mutation",mutation);
			  algorithm.addOperator("selection",selection);


			  algorithm.setInputParameter("indicators", indicators) ;

			  // Execute the Algorithm
			  long initTime = System.currentTimeMillis();
			  // The measured time covers only execute, not problem setup or file output.
			  SolutionSet population = algorithm.execute();
			  long estimatedTime = System.currentTimeMillis() - initTime;



			  //Result messages 
			  logger_.info("Total execution time: "+estimatedTime + "ms");

			  // maxev and run are joined without a separator; for example, maxev 25000 and run 3
			  // give "VAR250003".
			  logger_.info("Variables values have been writen to file VAR"+maxev+run);
			  population.printVariablesToFile("VAR"+maxev+run);	


			  logger_.info("Objectives values have been writen to file FUN");
			  population.printObjectivesToFile("FUN"+maxev+run);

			  // Printed with no newline, so successive runs follow on one line, e.g. "1234For
			  // run3".
			  System.out.print(""+estimatedTime+"For run"+run ); 
			  // This must come after printObjectivesToFile, because the indicator loads that file
			  // as its reference front. The front therefore comes from this run's own population.
			  indicators = new QualityIndicator(problem, "FUN"+maxev+run) ;	
			  logger_.info("Quality indicators") ;
			  logger_.info("Hypervolume: " + indicators.getHypervolume(population)) ;
			  logger_.info("Spread     : " + indicators.getSpread(population)) ;
			  logger_.info("Epsilon    : " + indicators.getEpsilon(population)) ;
	  }
	  }
