/*
 * Runs the jobs that need no knowledge base through their public entry points and checks the files
 * they leave in the working directory. Each FUN file goes through readFront, and each VAR file
 * must have one row per front member. Indicator values are parsed from NSGAII_main.log. Simulated
 * LSDVE data is generated first where a job reads it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import LordaVia.config.LSDVELordaViaConfigRep;
import LordaVia.config.LSDVEOnlyfortest;
import LordaVia.src.StageIIMOE_zatest;
import dalleNia.src.Polonas_main;
import jmetal.core.SolutionSet;
import jmetal.metaheuristics.randomSearch.RandomSearch;
import mivavel.Inputvariables;

/** The jobs that need no knowledge base, run as a user runs them; tests run in target/. */
public class OfflineJobsTest {

	/** Reads a front file and checks that it is non-empty and that no member dominates another. */
	static double[][] readFront(String file) throws IOException {
		// One row per line, with objectives split on single spaces; an empty token, as from a
		// double space, makes parseDouble fail.
		double[][] front = Files.readAllLines(Paths.get(file)).stream()
				.map(line -> Pattern.compile(" ").splitAsStream(line).mapToDouble(Double::parseDouble).toArray())
				.toArray(double[][]::new);
		assertTrue(file + " is empty", front.length > 0);
		// Compares every ordered pair under minimisation. A row is never better than itself or an
		// equal row, so duplicates pass, while (1, 2) against (1, 3) fails.
		for (double[] a : front) {
			for (double[] b : front) {
				boolean noWorse = true;
				boolean better = false;
				for (int m = 0; m < a.length; m++) {
					noWorse &= a[m] <= b[m];
					better |= a[m] < b[m];
				}
				assertFalse(file + " holds a dominated member", noWorse && better);
			}
		}
		return front;
	}

	/** The last value that the log gives for an indicator, which must be a number. */
	static double loggedIndicator(String log, String name) throws IOException {
		// The value is the run of number characters after the name, any spaces and ": ", or NaN;
		// "Hypervolume : 0.42" gives 0.42. Matching NaN lets a NaN fail as NaN rather than as "not
		// logged".
		Matcher m = Pattern.compile(name + " *: ([-0-9.E]+|NaN)").matcher(new String(Files.readAllBytes(Paths.get(log))));
		String last = null;
		// Keeps the last match, so with several runs in one log the latest value counts.
		while (m.find()) {
			last = m.group(1);
		}
		assertTrue(name + " not logged", last != null);
		double value = Double.parseDouble(last);
		assertFalse(name + " is NaN", Double.isNaN(value));
		return value;
	}

	@Test
	public void lsdveStageIRanksAllCandidatesIntoAFront() throws Exception {
		Inputvariables.generateSimuDataLSDVE(0);
		// The last candidate gets the lowest latency of all, so it belongs on the front.
		int[] latency = Inputvariables.getlc();
		// Position 2499 is the last candidate. The changed array is written to l.txt as a
		// serialized object for the job to read, and the VAR check below depends on that.
		latency[2499] = 0;
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("l.txt"))) {
			out.writeObject(latency);
		}
		Polonas_main.dalleNia();

		double[][] front = readFront("FUN");
		List<String> variables = Files.readAllLines(Paths.get("VAR"));
		assertEquals(front.length, variables.size());
		for (int i = 0; i < front.length; i++) {
			int candidate = Integer.parseInt(variables.get(i));
			// Objective 0 must equal the candidate's latency and objective 2 its cost, exactly;
			// objective 1 is not checked.
			assertEquals(Inputvariables.getlc()[candidate], front[i][0], 0.0);
			assertEquals(Inputvariables.getcc()[candidate], front[i][2], 0.0);
		}
		assertTrue(variables.contains("2499"));
		assertTrue(loggedIndicator("NSGAII_main.log", "Hypervolume") >= 0);
	}

	@Test
	public void lsdveStageIIWritesFrontAndIndicators() throws Exception {
		Inputvariables.generateSimuDataLSDVE(0);
		LSDVEOnlyfortest.testpaper(1000, 7, 12);

		double[][] front = readFront("FUN10007");
		List<String> variables = Files.readAllLines(Paths.get("VAR10007"));
		assertEquals(front.length, variables.size());
		// Each VAR row holds 12 space-separated genes, matching the last argument given above.
		assertEquals(12, variables.get(0).split(" ").length);
		// These calls only require each indicator to be logged and not NaN.
		loggedIndicator("NSGAII_main.log", "Hypervolume");
		loggedIndicator("NSGAII_main.log", "Spread");
		loggedIndicator("NSGAII_main.log", "Epsilon");
	}

	@Test
	public void offlineStageIIWritesFrontAndIndicators() throws Exception {
		StageIIMOE_zatest.main(new String[0]);

		double[][] front = readFront("FUN20000");
		assertEquals(front.length, Files.readAllLines(Paths.get("VAR20000")).size());
		// The third objective is the unavailability, from availabilities close to 100 percent.
		for (double[] point : front) {
			assertTrue(point[2] >= 0 && point[2] < 0.5);
		}
		loggedIndicator("NSGAII_main.log", "Hypervolume");
		loggedIndicator("NSGAII_main.log", "Spread");
		loggedIndicator("NSGAII_main.log", "Epsilon");
	}

	@Test
	public void randomSearchKeepsANonDominatedList() throws Exception {
		Inputvariables.generateSimuDataLSDVE(0);
		// Random search on the LSDVE stage II problem with only 300 evaluations; its result must
		// still be non-empty and non-dominated.
		RandomSearch search = new RandomSearch(new LSDVELordaViaConfigRep(8));
		search.setInputParameter("maxEvaluations", 300);

		SolutionSet front = search.execute();
		front.printObjectivesToFile("FUNrandom");
		readFront("FUNrandom");
	}
}
