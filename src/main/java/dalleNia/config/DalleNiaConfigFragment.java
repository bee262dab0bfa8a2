/*
 * Works like DalleNiaConfig, with a different service path passed to Inputvariables.getRepoData
 * and a different problem name. The constructor loads the shared tables and maps IDs before eva
 * runs. eva uses the variable's value as an index, taking objective 0 from the priority table and
 * objective 1 from the inverted performance table.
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

public class DalleNiaConfigFragment extends Problem{

	

	public DalleNiaConfigFragment(String solutionType) throws ParseException {
		
		numberOfVariables_  = 1;
		numberOfObjectives_ = 2;
		numberOfConstraints_= 0;
		
		solutionType_ = new IntSolutionType(this);
	
		Inputvariables.getRepoData("http://203.0.113.10:7070/JerseyREST/rest/mo/get_all_repositories");
		RepoIDs.MapInternalID();
		problemName_ = "Stage-I-configuration-and-evaluation-fragment";

	} // DalleNiaConfigFragment
	
	public void evaluate(Solution solution) {
		
	} // evaluate
	

	public void eva(Solution solution, int index) throws JMException {
		
		double[] f; // Objective function values of a solution
	    f            = new double[numberOfObjectives_] ;
	    double tempPerf=0.0;
	  
	    Variable[] decisionVariables = solution.getDecisionVariables();
	    
	    
	    // The same decision value indexes both tables, so each table needs an entry for every
	    // value the variable can take.
	    f[0] = (Inputvariables.getPriorityLevel(1)[(int)decisionVariables[0].getValue()]);
	    tempPerf = (Inputvariables.getTperformance()[(int)decisionVariables[0].getValue()]);
	    // Performance is inverted as in DalleNiaConfig. A performance of 40 gives 1/40*10000 = 250,
	    // and 0 gives infinity.
	    f[1] = 1/tempPerf*10000;
	    
	    solution.setObjective(0, f[0]);
	    solution.setObjective(1, f[1]);
	
	} // eva


	
} // class DalleNiaConfigFragment
