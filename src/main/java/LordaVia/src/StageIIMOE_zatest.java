/*
 * Test entry point that builds simulated data for ten repositories, then runs a single pass that
 * replicates with ratio 0.5 and calls the test routine with 2000, the pass index and the
 * repository count.
 */
package LordaVia.src;

import LordaVia.config.Onlyfortest;

import mivavel.Inputvariables;

import java.io.IOException;

import jmetal.util.JMException;

import org.json.simple.parser.ParseException;

public class StageIIMOE_zatest {

	  public static void main(String[] args)throws JMException, SecurityException, IOException, ClassNotFoundException, ParseException {
	 		int repositories = 10; // number of repositories
	 		
		 	Inputvariables.generateSimuData(repositories,10,20,0); //get replica performance and costs
		 	Inputvariables.generateReal(0);


	 		for(int l = 0; l < 1; l++){
	 			Inputvariables.replicate(0.5); 		
	 			Onlyfortest.testpaper(2000,l,repositories);
	 		}
	 	
  }
}
