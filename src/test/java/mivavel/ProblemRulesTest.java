/*
 * Evaluates each problem class on small inputs held in Inputvariables's static fields and compares
 * the objective vectors with values worked out by hand. Gene-based problems go through genes,
 * which sets Int decision variables and calls evaluate. Index-based problems build a Solution for
 * a candidate index and score it with eva. Each test assigns every static field it reads before
 * building or evaluating the problem.
 */
package mivavel;

import static org.junit.Assert.assertArrayEquals;

import java.nio.file.Files;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import LordaVia.config.LSDVELordaViaConfigRep;
import LordaVia.config.LordaViaConfig;
import LordaVia.config.LordaViaConfigRep;
import QuaveRo.config.QuaveRoConfig;
import dalleNia.config.DalleNiaConfig;
import dalleNia.config.Polonas;
import jmetal.core.Problem;
import jmetal.core.Solution;
import jmetal.encodings.variable.Int;
import jobs.KnowledgeBaseJobsTest;

/** The objective rules of the problems, on small inputs worked out by hand. */
public class ProblemRulesTest {

	/** A solution of the problem with these gene values. */
	static Solution genes(Problem problem, int... values) throws Exception {
		// Genes beyond those listed keep the values the new Solution started with.
		Solution solution = new Solution(problem);
		for (int i = 0; i < values.length; i++) {
			((Int) solution.getDecisionVariables()[i]).setValue(values[i]);
		}
		problem.evaluate(solution);
		return solution;
	}

	static double[] objectives(Solution solution) {
		// Copies the objectives into an array for assertArrayEquals.
		double[] f = new double[solution.getNumberOfObjectives()];
		for (int i = 0; i < f.length; i++) {
			f[i] = solution.getObjective(i);
		}
		return f;
	}

	@Test
	public void stageIScoresCostAndInversePerformance() throws Exception {
		// repo-z has zero performance, so its second objective, 10000 / 0, is positive infinity in
		// double arithmetic.
		HttpServer kb = KnowledgeBaseJobsTest.startKb(Files.createTempDirectory("kb"), """
				[{"id": "repo-a", "operationalCost": 0.5, "theoreticalCommunicationalPerformance": 50.0, "availability": 99.0},
				{"id": "repo-z", "operationalCost": 0.1, "theoreticalCommunicationalPerformance": 0.0, "availability": 99.0}]""", "[]", "[]");
		DalleNiaConfig problem;
		try {
			// The repositories are read while the problem is built, so the server can be stopped
			// before evaluation.
			problem = new DalleNiaConfig("Real");
		} finally {
			kb.stop(0);
			System.clearProperty("kb.url");
		}
		Solution first = new Solution(problem, 0);
		Solution second = new Solution(problem, 1);
		problem.eva(first, 0);
		problem.eva(second, 1);

		// 10000 / 50 = 200 for repo-a.
		assertArrayEquals(new double[] {0.5, 200.0}, objectives(first), 1e-9);
		// With a delta of 0, infinity still compares equal to infinity.
		assertArrayEquals(new double[] {0.1, Double.POSITIVE_INFINITY}, objectives(second), 0.0);
	}

	@Test
	public void assemblyScoresTheReplicaRepositoryOrNothing() throws Exception {
		Inputvariables.repoId = new String[] {"repo-a", "repo-b"};
		Inputvariables.repCost1 = new double[] {0.5, 0.3};
		Inputvariables.tperformance = new double[] {50, 40};
		// repo-b is at position 1 of repoId; repo-gone is nowhere in it.
		Inputvariables.ReplicasAss = new String[] {"repo-b", "repo-gone"};
		QuaveRoConfig problem = new QuaveRoConfig("Real");
		Solution known = new Solution(problem, 0);
		Solution unknown = new Solution(problem, 1);
		problem.eva(known, 0);
		problem.eva(unknown, 1);

		// A found repository gives its cost and its negated performance; an unknown id gives
		// zeros.
		assertArrayEquals(new double[] {0.3, -40}, objectives(known), 0.0);
		assertArrayEquals(new double[] {0, 0}, objectives(unknown), 0.0);
	}

	@Test
	public void stageIIAveragesCostAndWeightedBandwidth() throws Exception {
		Inputvariables.repCost1 = new double[] {0.2, 0.4};
		Inputvariables.clorepper = new double[][] {{100, 200}, {300, 400}};
		Inputvariables.frcloud = new int[][] {{3, 1}, {0, 2}};

		// Fragment 0 on repository 0: (100 * 3/4 + 200 * 1/4) / 2 clouds used = 62.5. Fragment 1
		// on repository 1: 400 / 1 cloud used. Mean 231.25, so 6000 / 231.25.
		Solution solution = genes(new LordaViaConfig(2), 0, 1);
		assertArrayEquals(new double[] {0.3, 6000 / 231.25}, objectives(solution), 1e-9);

		// A fragment with no deployments adds no bandwidth: mean 62.5 / 2.
		Inputvariables.frcloud = new int[][] {{3, 1}, {0, 0}};
		assertArrayEquals(new double[] {0.3, 6000 / 31.25}, objectives(genes(new LordaViaConfig(2), 0, 1)), 1e-9);
		// A single fragment: 62.5 on repository 0.
		Inputvariables.frcloud = new int[][] {{3, 1}};
		assertArrayEquals(new double[] {0.2, 6000 / 62.5}, objectives(genes(new LordaViaConfig(1), 0)), 1e-9);
	}

	@Test
	public void stageIIWithReplicasAddsReplicaCostBandwidthAndParallelAvailability() throws Exception {
		Inputvariables.repCost1 = new double[] {0.2, 0.4};
		// repoTransfer is added to each placement's cost: 0.2 + 0.5 + 0.4 + 0.5 = 1.6.
		Inputvariables.repoTransfer = 0.5;
		Inputvariables.clorepper = new double[][] {{100, 200}, {300, 400}};
		Inputvariables.frcloud = new int[][] {{3, 1}, {0, 2}};
		// Availabilities are in percent: 90 and 80 become 0.9 and 0.8.
		Inputvariables.raval = new double[] {90, 80};

		// Bandwidth over 2 repositories: fragment 0 on repository 0 gives -125/2, fragment 1 on
		// repository 1 gives -400/2. Costs 0.2 + 0.5 and 0.4 + 0.5. Availability 0.9 * 0.8.
		Inputvariables.replicas = new int[] {0, 0};
		Solution plain = genes(new LordaViaConfigRep(0), 0, 1);
		// The summed bandwidth is halved and then divided by the number of genes: -262.5 / 2 over
		// 2 genes here, -425 / 2 over 3 below.
		assertArrayEquals(new double[] {1.6, -262.5 / 2 / 2, 1 - 0.72}, objectives(plain), 1e-9);

		// A replica of fragment 0 on repository 1 adds cost 0.9 and bandwidth -325/2, and the
		// two copies of fragment 0 are available 1 - 0.1 * 0.2 = 0.98 of the time.
		Inputvariables.replicas = new int[] {1, 0};
		Solution replicated = genes(new LordaViaConfigRep(0), 0, 1, 1);
		// Cost 1.6 + 0.4 + 0.5 = 2.5 with the replica on repository 1.
		assertArrayEquals(new double[] {2.5, -425.0 / 2 / 3, 1 - 0.98 * 0.8}, objectives(replicated), 1e-9);

		// A single fragment on repository 0: cost 0.7, bandwidth -125/2 halved, availability 0.9.
		Inputvariables.frcloud = new int[][] {{3, 1}};
		Inputvariables.replicas = new int[] {0};
		assertArrayEquals(new double[] {0.7, -125.0 / 2 / 2, 1 - 0.9}, objectives(genes(new LordaViaConfigRep(0), 0)), 1e-9);
	}

	@Test
	public void lsdveStageIIAveragesLatencyBandwidthAndCost() throws Exception {
		Inputvariables.generateSimuDataLSDVE(0);
		// The group arrays are replaced after the problem is built, so evaluation reads them at
		// that point, not at construction.
		LSDVELordaViaConfigRep problem = new LSDVELordaViaConfigRep(2);
		Inputvariables.latencyGroup2 = new int[] {10, 20, 30};
		Inputvariables.nbGroup2 = new int[] {100, 200, 300};
		Inputvariables.costGroup2 = new double[] {0.1, 0.2, 0.3};

		// Genes 0 and 2 pick entries 0 and 2: latency (10 + 30) / 2 = 20, bandwidth -(100 + 300) /
		// 2 = -200, cost (0.1 + 0.3) / 2 = 0.2.
		assertArrayEquals(new double[] {20, -200, 0.2}, objectives(genes(problem, 0, 2)), 1e-9);
	}

	@Test
	public void lsdveStageIScoresLatencyOneMinusBandwidthAndCost() throws Exception {
		Inputvariables.generateSimuDataLSDVE(0);
		Polonas problem = new Polonas("Real");
		Inputvariables.latencyAll = new int[] {10, 20};
		Inputvariables.nbAll = new int[] {100, 200};
		Inputvariables.costAll = new double[] {0.1, 0.2};
		Solution solution = new Solution(problem, 1);
		problem.eva(solution, 1);

		// Candidate 1 gives latency 20, 1 - 200 = -199 and cost 0.2, with no averaging.
		assertArrayEquals(new double[] {20, -199, 0.2}, objectives(solution), 0.0);
	}
}
