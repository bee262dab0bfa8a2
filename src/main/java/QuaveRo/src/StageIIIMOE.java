/*
 * Evaluates every replica assembly once instead of evolving a population, then keeps only the
 * non-dominated ones.
 */
package QuaveRo.src;

import mivavel.Inputvariables;

import jmetal.core.Algorithm;
import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.SolutionSet;
import jmetal.util.JMException;
import jmetal.util.Ranking;

public class StageIIIMOE extends Algorithm{

	public StageIIIMOE(Problem problem) {
		super(problem);
	}
	
	@Override
	public SolutionSet execute() throws JMException, ClassNotFoundException {

	     int populationSize;
	     SolutionSet population;
		 
	     // The population size equals the number of replica assemblies, so getReplicasAss must be
	     // loaded before execute runs.
	     populationSize = Inputvariables.getReplicasAss().length; 
	     population = new SolutionSet(populationSize);  
		 
		 // Create the initial population
		 Solution newSolution;
		 for (int i = 0; i < populationSize; i++) {
		   newSolution = new Solution(problem_,i);  //initialize as repl id
		   problem_.eva(newSolution,i);
		   population.add(newSolution);
		 }
		 			 
		 Ranking ranking = new Ranking(population); 
		 
		   // Front 0 of jMetal's Ranking holds the solutions that no other solution dominates on
		   // the minimized objectives.
		   return ranking.getSubfront(0); //return the first non-dominated front
	}
	
	@Override
	public SolutionSet execute1(int latency, int resource) throws JMException, ClassNotFoundException {
	  return null;
	}
}
