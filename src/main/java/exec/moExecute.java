/*
 * Maps a stage name to one of four static stage entry points and runs it, passing frID only to the
 * assembly stage. Each checked exception these calls declare, and the IllegalArgumentException for
 * an unknown name, is caught and printed, so the caller gets no signal of failure.
 */
package exec;

import LordaVia.src.StageIIMOERep_main;

import QuaveRo.src.StageIIIMOEFrag_main;

import java.io.IOException;

import jmetal.util.JMException;

import org.json.simple.parser.ParseException;

import dalleNia.src.StageIMOEFrag_main;
import dalleNia.src.StageIMOE_main;

public class moExecute {
	
/**
 * A null stage throws NullPointerException, which the catch does not cover. frID is only passed on for "Assembly".
 */
public void moExecute_runtime(String stage,String frID)  {
	try {
				if(stage.equals("redistributeOPT")) {
					StageIIMOERep_main.LordaVia();
				}else if (stage.equals("fragmentUpload")) {
					StageIMOEFrag_main.dalleNia();
				}else if (stage.equals("dalleNia")) {
					StageIMOE_main.dalleNia();
				}else if (stage.equals("Assembly")) {
					StageIIIMOEFrag_main.stageA(frID);
				}else {
		        	// Caught by the handler below, so an unknown stage only prints a stack trace.
		        	throw new IllegalArgumentException("You have entered wrong arguments.");
		        }
			}catch (SecurityException | ClassNotFoundException| JMException | IOException | ParseException| IllegalArgumentException e) {
				e.printStackTrace();
			} 

	}

}
