package dalleNia.src;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

import jmetal.core.Algorithm;
import jmetal.core.Problem;
import jmetal.core.SolutionSet;
import jmetal.qualityIndicator.QualityIndicator;
import jmetal.util.Configuration;
import jmetal.util.JMException;

import org.json.simple.parser.ParseException;

import dalleNia.config.Polonas;

public class Polonas_main {

	public static Logger      logger_ ;      // Logger object
	public static FileHandler fileHandler_; // FileHandler object
	
	
	/**
	 * @throws JMException 
	 * @throws IOException 
	 * @throws SecurityException 
	 * @throws ParseException 
	 * @throws ClassNotFoundException 
	 */
	public static void dalleNia() throws JMException, SecurityException,
			IOException, ClassNotFoundException, ParseException {
		
		Algorithm   algorithm ; // The algorithm to use
		 
		Problem   problem ;    
		
		logger_      = Configuration.logger_ ;
		
		// The shared jMetal logger also writes to this file. Each call replaces the handler that
		// the last call added to that logger.
		if (fileHandler_ != null) { logger_.removeHandler(fileHandler_); fileHandler_.close(); }
		fileHandler_ = new FileHandler("NSGAII_main.log"); 
	    logger_.addHandler(fileHandler_) ;

		// Constructing the problem loads its input data, so it must happen before the algorithm
		// runs.
		problem = new Polonas("Real");
		algorithm = new LSDVEStageIMOE(problem);
		
		    
		   
		    long    initTime = System.currentTimeMillis ();
		    SolutionSet population = algorithm.execute() ;
		    long    estimatedTime = System.currentTimeMillis () - initTime ;
		    logger_.info("Total execution time:" + estimatedTime + "ms");
		    // FUN holds the front's objective values. The quality indicator below reads this file
		    // back as its reference front.
		    population.printObjectivesToFile ("FUN") ;
		    population.printVariablesToFile ("VAR") ;
		    
		    // Ini Indicadores de qualidad
		    QualityIndicator indicators ;
		    indicators = new QualityIndicator(problem, "FUN") ;
		    
		    logger_.info("Quality indicators") ;
		    
		    logger_.info("Hypervolume: " + indicators.getHypervolume(population) + 
		    		"NEXTIT"+" \n") ;
		    
		    //se não existir nenhum outp a speed não será calculada!!!!
		    if (algorithm.getOutputParameter("evaluations") != null) {
		    	// Runs only when the algorithm has reported an evaluation count.
		    	int evaluations = (Integer) algorithm.getOutputParameter("evaluations");
		    	logger_.info("Speed      : " +	
		    			evaluations+ "quality");	
		    }
		   
	}

}// Polonas_main
