/*
 * Two-objective jMetal problem over one integer decision variable, scored from constant tables
 * held inside eva rather than from generated data. The constructor still calls
 * Inputvariables.generateSimuDataLSDVE(0) and then RepoIDs.MapInternalID. eva maps the variable's
 * value to a Network entry for objective 0 and a Cost entry for objective 1.
 */
package dalleNia.config;

import mivavel.Inputvariables;
import mivavel.RepoIDs;

import java.io.IOException;

import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.solutionType.IntSolutionType;
import jmetal.util.JMException;

import org.json.simple.parser.ParseException;

public class Polonas1 extends Problem{

	
	public Polonas1(String solutionType) throws ParseException, ClassNotFoundException, IOException {
		
		numberOfVariables_  = 1;
		numberOfObjectives_ = 2;
		numberOfConstraints_= 0;
		
		solutionType_ = new IntSolutionType(this);
	 			
		Inputvariables.generateSimuDataLSDVE(0);
		RepoIDs.MapInternalID();
		
		problemName_ = "Stage-I-configuration-and-evaluation";
	} // Polonas1
	
	public void evaluate(Solution solution) {
		
	} // evaluate
	


	
	
	public void eva(Solution solution, int index) throws JMException {
		
		double[] f; // Objective function values of a solution
	    f            = new double[numberOfObjectives_] ;
	    
	    double [] Network={290.032196,259.175117, 296.150911, 276.665274, 267.977918,
	    		262.342901,301.305107,291.266964,283.230830,295.705113,310.696244,
	    		301.424925};
	    double [] Cost={0.012,0.156,0.108, 0.014,0.181,0.125, 0.016,0.187,0.134,
	    		0.020,0.286,0.171};
	    int[] Points = {4,25,18,4,25,18,4,25,18,4,25,18};
	   
	  
	    
	    Variable[] decisionVariables = solution.getDecisionVariables();
	    
	    // Both tables have 12 entries, so the value must lie in 0..11 or the lookup throws
	    // ArrayIndexOutOfBoundsException; value 1 gives objectives 259.175117 and 0.156.
	    f[0] =(Network[(int)decisionVariables[0].getValue()]);
	    f[1]=(Cost[(int)decisionVariables[0].getValue()]);
		
	  
	    
	    solution.setObjective(0, f[0]);
	    solution.setObjective(1, f[1]);
	    
	
	
	} // eva


	
} // class Polonas1
