/*
 * Defines a jMetal problem with one integer decision variable and two objectives, scored by eva
 * through table lookups. The constructor passes a repository-list service address to
 * Inputvariables.getRepoData and then calls RepoIDs.MapInternalID, both before any eva call. eva
 * uses the variable's value to index the shared Inputvariables priority and performance arrays.
 */
package dalleNia.config;

import mivavel.Inputvariables;
import mivavel.RepoIDs;

import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.solutionType.IntSolutionType;
import jmetal.util.JMException;

import org.json.simple.parser.ParseException;

public class DalleNiaConfig extends Problem{

	
	public DalleNiaConfig(String solutionType) throws ParseException {
		
		numberOfVariables_  = 1;
		numberOfObjectives_ = 2;
		numberOfConstraints_= 0;
		
		solutionType_ = new IntSolutionType(this);
	
		 		
		Inputvariables.getRepoData("http://203.0.113.10:7070/JerseyREST/rest/service/get_all_repositories");
		RepoIDs.MapInternalID();
		
		problemName_ = "Stage-I-configuration-and-evaluation";
		
	} // DalleNiaConfig
	
	public void evaluate(Solution solution) {
		
	} // evaluate
	

	public void eva(Solution solution, int index) throws JMException {
		
		double[] f; // Objective function values of a solution
	    f  = new double[numberOfObjectives_] ;
	    double tempPerf=0.0;
	   
	    Variable[] decisionVariables = solution.getDecisionVariables();
	    
	   f[0] = (Inputvariables.getPriorityLevel(1)[(int)decisionVariables[0].getValue()]);
	   tempPerf=(Inputvariables.getTperformance()[(int)decisionVariables[0].getValue()]); 
	   // jMetal minimizes each objective, so performance is inverted and a higher value scores
	   // lower: 200 gives 1/200*10000 = 50.
	   f[1] = 1/tempPerf*10000;
	  	
	    solution.setObjective(0, f[0]);
	    solution.setObjective(1, f[1]);
	
	} // eva


	
} // class DalleNiaConfig
