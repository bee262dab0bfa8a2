/*
 * Defines a three-objective integer problem whose genes each pick an index into three per-index
 * value tables held in Inputvariables. The constructor sets every gene's range to 0..3500 and
 * fills those tables through Inputvariables once, before any evaluation. evaluate reads each
 * gene's value and averages the three tables over all genes, giving mean latency, negated mean
 * bandwidth and mean energy cost to minimise.
 */
package LordaVia.config;

import mivavel.Inputvariables;

import java.io.IOException;

import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.solutionType.IntSolutionType;
import jmetal.util.JMException;

public class LSDVELordaViaConfigRep extends Problem{

	public LSDVELordaViaConfigRep(int variab) throws ClassNotFoundException, IOException {


		numberOfVariables_ = variab;
		numberOfObjectives_ = 3;
		numberOfConstraints_ = 0;
		problemName_ ="Stage2Optimization";
		lowerLimit_ = new double[numberOfVariables_];
		upperLimit_ = new double[numberOfVariables_];

		  for (int i = 0; i < numberOfVariables_; i++) { 
				  lowerLimit_[i] = 0.0;
				 // Each gene can reach 3500 and is used directly as an index, so every table must
				 // hold at least 3501 entries.
				 upperLimit_[i] = 3500; 
	
			  }

		  Inputvariables.generateSimuDataLSDVE(1);

		solutionType_ = new IntSolutionType(this);

	} // LSDVELordaViaConfigRep
	@Override
	public void evaluate(Solution solution) throws JMException {
		Variable[] variable =  solution.getDecisionVariables();

		int[] l = Inputvariables.getc2();
		int[] b = Inputvariables.getb2();
		double[] c = Inputvariables.getcc2();
		double lSUM = 0;
		double bSUM = 0;
		double cSUM = 0;

		for (int i = 0; i < variable.length  ; i++) {

			// Example: two genes with values 5 and 7, where l[5]=10 and l[7]=20, give a latency
			// objective of (10+20)/2 = 15.
			lSUM  +=  l[(int) variable[i].getValue() ];
			bSUM  +=  b[(int) variable[i].getValue() ];
			cSUM  +=  c[(int) variable[i].getValue() ];
		
		}
		
		lSUM = lSUM/variable.length;
		bSUM = bSUM/variable.length;
		cSUM = cSUM/variable.length;

		solution.setObjective(0,  lSUM); // Latency
		
		// Negated so that minimising this objective raises mean bandwidth.
		solution.setObjective(1, - bSUM);  // Bandwidth
    
		solution.setObjective(2, cSUM); // Energy Cost

		//explanation bseis latency dhiladi meso
		//bandwidth uso megalutero toso megalitero
		//kostos ditto

	}
}
