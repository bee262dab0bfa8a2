/*
 * Runs the same exhaustive scoring as LSDVEStageIMOE, but takes the candidate count from the
 * length of the shared Inputvariables node-cost array, so that array must be filled before execute
 * runs. Each index is scored with eva and added to the set. jMetal's Ranking then keeps only the
 * first non-dominated front.
 */
package dalleNia.src;

import mivavel.Inputvariables;

import jmetal.core.Algorithm;
import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.SolutionSet;
import jmetal.util.JMException;
import jmetal.util.Ranking;

public class StageIMOE extends Algorithm {

	public StageIMOE(Problem problem) {
		super(problem);
	}
	  
	public SolutionSet execute() throws JMException, ClassNotFoundException { 
	   
	    
	    int populationSize;
	    populationSize = Inputvariables.getNodescost().length;
	    
	    
	    SolutionSet population = new SolutionSet(populationSize);
	    Solution newSolution;
	   
	 
	    for (int i = 0; i < populationSize; i++) {
	      newSolution = new Solution(problem_,i);
	      problem_.eva(newSolution,i);
	     
	      population.add(newSolution);
	    } //for
	    
	    Ranking ranking = new Ranking(population);
	    // Return the first non_dominated front
	    return ranking.getSubfront(0);
	    
	  } // execute

	public SolutionSet execute1(int popu, int rank)
			throws JMException, ClassNotFoundException {
		return null;
	}
}
