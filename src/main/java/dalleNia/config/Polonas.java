/*
 * Three-objective jMetal problem over one integer decision variable, scored in eva by indexing
 * three shared Inputvariables arrays with that variable's value. The constructor calls
 * Inputvariables.generateSimuDataLSDVE(1) before eva can read those arrays. Unlike Polonas1, it
 * does not call RepoIDs.MapInternalID.
 */
package dalleNia.config;

import mivavel.Inputvariables;

import java.io.IOException;

import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.solutionType.IntSolutionType;
import jmetal.util.JMException;

import org.json.simple.parser.ParseException;

public class Polonas extends Problem{

	
	public Polonas(String solutionType) throws ParseException, ClassNotFoundException, IOException {
		
		numberOfVariables_  = 1;
		numberOfObjectives_ = 3;
		numberOfConstraints_= 0;
		
		solutionType_ = new IntSolutionType(this);
	
		Inputvariables.generateSimuDataLSDVE(1);
		
		problemName_ = "Stage-I-configuration-and-evaluation";
	} // Polonas
	
	public void evaluate(Solution solution) {
		
	} // evaluate
	


	
	
	public void eva(Solution solution, int index) throws JMException {
		
		double[] f; // Objective function values of a solution
	    f            = new double[numberOfObjectives_] ;
	    
	   
	   
	    int[] l= Inputvariables.getlc();
	    int[] b =Inputvariables.getb();
	    double[] c =Inputvariables.getcc();
		
	    Variable[] decisionVariables = solution.getDecisionVariables();
	    
	    f[0] = l[(int)decisionVariables[0].getValue()];
	    // b holds ints, so 1-b reverses its order for minimization: b=1 gives 0 and b=0 gives 1.
	    f[1] = 1-b[(int)decisionVariables[0].getValue()];
	    f[2] = c[(int)decisionVariables[0].getValue()];
	    
	  
	    
	    solution.setObjective(0, f[0]);
	    solution.setObjective(1, f[1]);
	    solution.setObjective(2, f[2]);
	
	
	} // eva


	
} // class Polonas
