package LordaVia.config;

import mivavel.Inputvariables;

import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.solutionType.IntSolutionType;
import jmetal.util.JMException;

/**
 * Two minimised objectives: average node cost, and the reciprocal of average weighted bandwidth.
 */
public class LordaViaConfig  extends Problem {

	/** 
	 * Defines a self configuration problem. 
	 */
	public LordaViaConfig(int fragments) {
		

		numberOfVariables_  = fragments;
		numberOfObjectives_ = 2;
		numberOfConstraints_= 0;
		problemName_        = "Stage2Optimization";

		lowerLimit_ = new double[numberOfVariables_];
		upperLimit_ = new double[numberOfVariables_];

		  for (int i = 0; i < numberOfVariables_; i++) { 
				  lowerLimit_[i] = 0;
				 // Each gene is an index into getNodescost and a row of getClopper, so values run
				 // from 0 to the last cost index.
				 upperLimit_[i] = Inputvariables.getNodescost().length-1; 
	
			  }



		solutionType_ = new IntSolutionType(this);

	} // LordaViaConfig


	/**
	 * Evaluates a solution object.
	 * @param solution The solution to evaluate
	 */
	public void evaluate(Solution solution) throws JMException {
		Variable[] variable =  solution.getDecisionVariables();
		//Converting to chromosome data
		double costOb = 0;
		double costTemp = 0.0;
		double[] performanceOb = new double [numberOfVariables_];

		//cost objective


		for (int i = 0; i < numberOfVariables_  ; i++) {
			int currrep = (int) variable[i].getValue();
			costTemp = Inputvariables.getNodescost()[currrep];	
			costOb = costOb + costTemp;
		}

		for (int i = 0; i < numberOfVariables_  ; i++) {
			double tempP = 0.0;
			int currrep = (int) variable[i].getValue();
			int frclsum = 0;

			// The cloud count is taken from the length of row 0 and applied to every fragment row.
			for (int k = 0; k < Inputvariables.getFrcloud()[0].length; k++) {				
				frclsum += Inputvariables.getFrcloud()[i][k];
			}
			int intcount = 0;

			for (int j = 0; j < Inputvariables.getFrcloud()[0].length; j++) {
				double Bandw = Inputvariables.getClopper()[currrep][j];
				double deptimes = Inputvariables.getFrcloud()[i][j];
				if (deptimes != 0) {
					// Bandwidth is weighted by this cloud's share of the fragment's deployments.
					// For example, counts 3 and 1 give weights 0.75 and 0.25.
					double addd = (Bandw)*(deptimes/frclsum) ;
					tempP += addd;
					intcount++;
				}//end if

			}//end for each cloud

			// intcount counts only clouds with deployments. A fragment with none keeps zero
			// performance.
			if (intcount != 0) performanceOb[i] = tempP/intcount; 

		}// end for each fragment
		
		double  perfOb = 0.0;
	
		for (int i = 0; i < numberOfVariables_; i++) {

			perfOb += performanceOb[i];
		}
		
		//set system cost and performance
		
		solution.setObjective(0,costOb/numberOfVariables_);
		// Takes the reciprocal so that higher bandwidth lowers the objective. For example, an
		// average of 120 gives 50.
		solution.setObjective(1,(1.0/(perfOb/numberOfVariables_)*6000.0));


	}
}
