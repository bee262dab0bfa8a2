package LordaVia.config;

import mivavel.Inputvariables;

import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.core.Variable;
import jmetal.encodings.solutionType.IntSolutionType;
import jmetal.util.JMException;

/** 
 * Defines a self configuration problem. 
 */
public class LordaViaConfigRep extends Problem {


	public LordaViaConfigRep(int variab) {

		// Gene layout: one gene per fragment, followed by one gene per replica, in the order of
		// the fragments whose mapping entry is 1.
		numberOfVariables_  = Inputvariables.getFrcloud().length + Inputvariables.getNoReplicas(); //fragments + best instances as extra varia
		numberOfObjectives_ = 3;
		numberOfConstraints_= 0;
		problemName_        = "Stage2Optimization";

		lowerLimit_ = new double[numberOfVariables_];
		upperLimit_ = new double[numberOfVariables_];

		for (int i = 0; i < numberOfVariables_; i++) { 
			lowerLimit_[i] = 0;
			// Gene values index rows of getClopper and also getNodescost and getaval, so those
			// arrays must be at least this long.
			upperLimit_[i] = Inputvariables.getClopper().length-1; 

		}
	

		solutionType_ = new IntSolutionType(this);

	} // LordaViaConfigRep


	/**
	 * Evaluates a solution object.
	 * @param solution The solution to evaluate
	 */
	public void evaluate(Solution solution) throws JMException {
		Variable[] variable =  solution.getDecisionVariables();
		//Converting to chromosome data
		
		
		// for dhlwsh metoxwn
		double[] Cost = new double  [numberOfVariables_];
		double[] CostR = new double  [Inputvariables.getNoReplicas()];
		
		double[] tempPF = new double[numberOfVariables_];
		double[] tempPFR = new double[Inputvariables.getNoReplicas()];
		

		
		int sizearr = Inputvariables.getClopper().length;
		double[] fx = new double[2];

		int clouds = Inputvariables.getFrcloud()[0].length;
		int[][] FrtoCl = Inputvariables.getFrcloud();

		
			//usual fragments have their own cost and performance new formula !!
	      
	      	for (int i = 0; i < numberOfVariables_  - Inputvariables.getNoReplicas(); i++) {
	 			double tempP = 0.0;
	 			int currrep = (int) variable[i].getValue();
	 			int frclsum = 0;

	 		//Get the variable decision for each fragment deployment in instance

	 			for (int k = 0; k < clouds; k++) {				
	 				frclsum = frclsum + FrtoCl[i][k];
	 			}

	 					// A fragment with no deployments keeps zero performance and zero cost.
	 					if (frclsum != 0) {	
	 						for (int j = 0; j < clouds; j++) {
	 							double Bandw = Inputvariables.getClopper()[currrep][j];
	 							double deptimes = FrtoCl[i][j];
	 								double addd = (Bandw)*(deptimes/frclsum) ;
	 									tempP += addd;
	 								}

	 						// Negated so that minimising favours bandwidth. For example, a
	 						// weighted sum of 40 over 8 rows gives -5.
	 						tempPF[i]  = (-tempP/sizearr); //Scaling by number of instances, performance better closer to 0


	 					double	RepoCost = Inputvariables.getNodescost()[currrep];		
	 					double 	TransCost = Inputvariables.getTransfercost();
	 					Cost[i] = RepoCost + TransCost;

	 							}

	 			}

		//now replica fragments cost new formula
		
		int[] replicas = Inputvariables.getReplicationMapping();
		int e = 0;


		//Get the variable decision for each replica deployment in instance


		for (int i = 0; i < Inputvariables.getReplicationMapping().length; i++) {
			if (replicas[i] == 1) {
			double tempP = 0.0;
 			// e only advances for mapped fragments, so the mapping must contain exactly
 			// getNoReplicas ones for this index to stay within the replica genes.
 			int currrep = (int) variable[numberOfVariables_  - Inputvariables.getNoReplicas()+ e].getValue();
 			int frclsum = 0;
 			
			for (int k = 0; k < clouds; k++) {				
 				frclsum = frclsum + FrtoCl[i][k];
			}
 				// A replica of a fragment with no deployments keeps zero performance.
 				if (frclsum != 0)
 				for (int j = 0; j < clouds; j++) {
 							double Bandw = Inputvariables.getClopper()[currrep][j];
 							double deptimes = FrtoCl[i][j];
 								double addd = (Bandw)*(deptimes/frclsum) ;
 									tempP += addd;
 								}

 						tempPFR[e]  = (-tempP/sizearr); //Scaling by number of instances, performance better closer to 0
 					double	RepoCost = Inputvariables.getNodescost()[currrep];
 					double 	TransCost = Inputvariables.getTransfercost();
 					CostR[e] = RepoCost + TransCost;
				
			
			
			
			e=e+1;
			
			}
		
			
		}
		
		int[] realvector = Inputvariables.getReplicationMapping();
		
		double sysavab = 1; //yparxei meso gia poly average tha paei se 0
		
		double[] realvalue = Inputvariables.getaval();
		int r=0;
		int norep = Inputvariables.getNoReplicas();
		
		// system availability: replicated fragments count as two parallel instances
		for (int w = 0; w < numberOfVariables_  - norep; w++) {
			int currrep1 = (int) variable[w].getValue();
			if (realvector[w] == 0) {
				// Availability values are percentages combined in series. For example, 99 becomes
				// a factor of 0.99.
				sysavab *= realvalue[currrep1]/100;
			} else {
				r++;
				// r counts the replicated fragments seen so far, so this picks the r-th replica
				// gene, matching the order of the replica loop.
				int currrep2 = (int) variable[r+(numberOfVariables_  - norep)-1].getValue();
				
				// The two copies act in parallel. For example, 90 and 80 give 1 - 0.1*0.2 = 0.98.
				double paravab = 1- (1-(realvalue[currrep1]/100))*(1-(realvalue[currrep2]/100));
				sysavab *= paravab;
				
			}
			
		}

		//Extracting from vectors to scalars


		double SetCostO = 0;
		double SetPerfO = 0;
		double SetCostR = 0;
		double SetPerfR = 0;


		for (int i = 0; i < Cost.length; i++) {
			SetCostO += Cost[i];
			SetPerfO += tempPF[i];
			}
		
		for (int i = 0; i < CostR.length; i++) {
			SetCostR += CostR[i];
			SetPerfR += tempPFR[i];
		
			
			}
		double SetCost = SetCostR + SetCostO;
		// The sum is halved here and then divided by the gene count in fx[1].
		double SetPerf = (SetPerfR + SetPerfO)/2;
		
		fx[0] = SetCost;
		fx[1] = (SetPerf)/numberOfVariables_;
		
		solution.setObjective(0,fx[0]);
		solution.setObjective(1,fx[1]);
		// Stored as unavailability so that minimising raises system availability.
		solution.setObjective(2,1-sysavab);

	}//end of evaluate
}
