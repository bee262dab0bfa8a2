/*
 * Scores a fixed set of 2500 candidates through the problem's eva and keeps only those that no
 * other candidate dominates. Each index i goes to both the Solution constructor and eva. jMetal's
 * Ranking then sorts the whole set into Pareto fronts, and front 0 is returned.
 */
package dalleNia.src;

import jmetal.core.Algorithm;
import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.SolutionSet;
import jmetal.util.JMException;
import jmetal.util.Ranking;

public class LSDVEStageIMOE extends Algorithm {


	public LSDVEStageIMOE(Problem problem) {
		super(problem);
	}
	
	
	/**
	 * Evaluates every index below populationSize as one candidate instead of evolving
	 * generations.
	 */
	public SolutionSet execute() throws JMException, ClassNotFoundException { 
	    
	    int populationSize;
	    populationSize = 2500;
	    
	    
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
	
	
	public SolutionSet execute1(int i, int j)
			throws JMException, ClassNotFoundException {
		return null;
	}
	
	
} // LSDVEStageIMOE
