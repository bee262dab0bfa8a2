/*
 * Defines a problem with one integer variable and two objectives, where a solution's value picks
 * an entry from the replica assembly list in Inputvariables. Scoring happens in eva, since
 * evaluate is empty, and rates the chosen replica's repository by its priority level and its
 * performance.
 */
package QuaveRo.config;

import mivavel.Inputvariables;

import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.solutionType.IntSolutionType;
import jmetal.util.JMException;

import org.json.simple.parser.ParseException;

public class QuaveRoConfig extends Problem{
	
public QuaveRoConfig(String solutionType) throws ParseException {
    numberOfVariables_   = 1;
    numberOfObjectives_  = 2; // priority level + tPerfor
    numberOfConstraints_ = 0;
    
    solutionType_ = new IntSolutionType(this);
    
	problemName_ = "Assembly";
  }
    
   @Override
   public void evaluate(Solution solution){
      
   }
   
   @Override
   public void eva(Solution solution, int index) throws JMException {
	   double[] f = new double[numberOfObjectives_];
	     
	   Variable[] decisionVariables = solution.getDecisionVariables();
	   
	   String[] repoAll = Inputvariables.getRepoID(); 
	   
	   // The variable's value is used as an index into getReplicasAss, so it must lie within that
	   // array.
	   String replicaRepo = Inputvariables.getReplicasAss()[(int)decisionVariables[0].getValue()];
	   double tempPerf = 0;
	   	
		 for (int i1 = 0; i1 < repoAll.length; i1++){
			    if(replicaRepo.equals(Inputvariables.getRepoID()[i1])){//if replica repo
			    	   f[0] = Inputvariables.getPriorityLevel(1)[i1];
			    		tempPerf = Inputvariables.getTperformance()[i1];
			    		// Performance is negated so that, with objectives minimized, a performance
			    		// of 80 scores -80 and beats 50. If no repository ID matches, both
			    		// objectives stay 0.
			    		f[1] = -1 * tempPerf;
			    	}
		   }
	   
	  solution.setObjective(0,f[0]);
	  solution.setObjective(1,f[1]);

	   return;
   }
}
