/*
 * Checks the static data of Inputvariables and RepoIDs. This covers the replication mapping
 * derived from per-fragment request totals, and the performance and request matrices built from
 * delivery history served by a local KnowledgeBase. It also covers the choice of cost array by
 * priority level and the write-then-reload cycle of simulated data. Each test assigns the static
 * fields it reads, since values persist across tests in the same JVM.
 */
package mivavel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import jobs.KnowledgeBaseJobsTest;

public class InputvariablesTest {

	/**
	 * Base of the endpoint URLs handed to the readers; the server they reach is the one kb.url
	 * names.
	 */
	static final String KB = "http://203.0.113.10:7070/JerseyREST/rest/mo/";

	@Test
	public void replicateMarksFragmentsFromTheMedianTowardsTheMaximum() {
		// Totals 2, 5, 9 and 4 sort to 2, 4, 5, 9: the median is the upper middle value 5.
		Inputvariables.frcloud = new int[][] {{1, 1}, {2, 3}, {4, 5}, {4, 0}};

		// Threshold 5 + 0.5 * (9 - 5) = 7: only fragment 2, with total 9, reaches it.
		Inputvariables.replicate(0.5);
		assertArrayEquals(new int[] {0, 0, 1, 0}, Inputvariables.getReplicationMapping());
		// Threshold 5 marks fragments 1 and 2, so a total equal to the threshold counts.
		Inputvariables.replicate(0);
		assertArrayEquals(new int[] {0, 1, 1, 0}, Inputvariables.getReplicationMapping());
		// The replica count is the number of marked fragments.
		assertEquals(2, Inputvariables.getNoReplicas());
		// Totals 2, 5, 8 and 9 give median 8 and threshold 8 + 1 * (9 - 8) = 9, met only by
		// fragment 3.
		Inputvariables.frcloud = new int[][] {{1, 1}, {2, 3}, {4, 4}, {4, 5}};
		Inputvariables.replicate(1);
		assertArrayEquals(new int[] {0, 0, 0, 1}, Inputvariables.getReplicationMapping());
	}

	@Test
	public void historyGivesMeanThroughputAndRequestCounts() throws Exception {
		// Two repositories and two fragments, both on repo-a. repo-b has no deliveries; frag-1
		// goes once to each cloud, and frag-2 goes only to east.
		HttpServer kb = KnowledgeBaseJobsTest.startKb(Files.createTempDirectory("kb"), """
				[{"id": "repo-a", "operationalCost": 0.5, "theoreticalCommunicationalPerformance": 50.0, "availability": 99.0},
				{"id": "repo-b", "operationalCost": 0.3, "theoreticalCommunicationalPerformance": 40.0, "availability": 98.0}]""", """
				[{"id": "frag-1", "refRepositoryId": "repo-a", "refDiskImageId": "i", "fragmentSize": 2000000, "refReporeplicas": []},
				{"id": "frag-2", "refRepositoryId": "repo-a", "refDiskImageId": "i", "fragmentSize": 1000000, "refReporeplicas": []}]""", """
				[{"refRepositoryId": "repo-a", "destinationCloudLocationURL": "http://east", "fragmentId": "frag-1", "queryTime": 1000, "deploymentTime": 5000},
				{"refRepositoryId": "repo-a", "destinationCloudLocationURL": "http://east", "fragmentId": "frag-2", "queryTime": 1000, "deploymentTime": 2000},
				{"refRepositoryId": "repo-a", "destinationCloudLocationURL": "http://west", "fragmentId": "frag-1", "queryTime": 1000, "deploymentTime": 3000}]""");
		try {
			Inputvariables.getRepoData(KB + "get_all_repositories");
			Inputvariables.getHistoryData(KB + "get_fragment_history_delivery_data", KB + "get_fragment_data");
			Inputvariables.getFragmentHistoryData(KB + "get_fragment_history_delivery_data", KB + "get_fragment_data");
		} finally {
			kb.stop(0);
			System.clearProperty("kb.url");
		}
		// Columns follow the iteration order of a HashSet of the cloud URLs, as in the code.
		List<Object> clouds = Arrays.asList(new HashSet<>(List.of("http://east", "http://west")).toArray());
		int east = clouds.indexOf("http://east");
		int west = clouds.indexOf("http://west");

		// repo-a on east: 2000000 bytes in 4 s and 1000000 in 1 s, a mean of 750000 per second.
		assertEquals(750000.0, Inputvariables.getClopper()[0][east], 1e-9);
		// repo-a on west: frag-1's 2000000 bytes in 2 s.
		assertEquals(1000000.0, Inputvariables.getClopper()[0][west], 1e-9);
		// repo-b, with no deliveries, gets the same fixed value in both columns.
		assertArrayEquals(new double[] {100.05142, 100.05142}, Inputvariables.getClopper()[1], 0.0);
		// Rows are fragments and columns are clouds; each cell counts deliveries.
		assertEquals(1, Inputvariables.getFrcloud()[0][east]);
		assertEquals(1, Inputvariables.getFrcloud()[0][west]);
		assertEquals(1, Inputvariables.getFrcloud()[1][east]);
		assertEquals(0, Inputvariables.getFrcloud()[1][west]);
	}

	@Test
	public void priorityLevelsOtherThanOneAndTwoGiveLevelThree() {
		Inputvariables.repCost1 = new double[] {1};
		Inputvariables.repCost2 = new double[] {2};
		Inputvariables.repCost3 = new double[] {3};

		// The same array object is returned, not a copy; any level other than 1 or 2 selects
		// repCost3.
		assertSame(Inputvariables.repCost1, Inputvariables.getPriorityLevel(1));
		assertSame(Inputvariables.repCost2, Inputvariables.getPriorityLevel(2));
		assertSame(Inputvariables.repCost3, Inputvariables.getPriorityLevel(0));
		assertSame(Inputvariables.repCost3, Inputvariables.getPriorityLevel(3));
	}

	@Test
	public void simulatedDataIsReloadedWithTheDimensionsItWasWrittenWith() throws Exception {
		// A last argument of 0 generates and writes the data; 1 reloads what was written and
		// ignores the new dimensions.
		Inputvariables.generateSimuData(5, 3, 4, 0);
		double[][] performance = Inputvariables.getClopper();
		int[][] requests = Inputvariables.getFrcloud();
		double[] cost = Inputvariables.getNodescost();
		// Whatever this is set to, getTransfercost reads 0 after the reload below.
		Inputvariables.repoTransfer = 7;

		Inputvariables.generateSimuData(9, 9, 9, 1);
		assertArrayEquals(performance, Inputvariables.getClopper());
		assertArrayEquals(requests, Inputvariables.getFrcloud());
		assertArrayEquals(cost, Inputvariables.getNodescost(), 0.0);
		assertEquals(0.0, Inputvariables.getTransfercost(), 0.0);
		// Of 5 rows, row 0 lies in the fastest band and rows 3 and 4 in the slowest.
		assertEquals(7e9, performance[0][2], 0.5e9);
		assertEquals(4e8, performance[4][2], 0.5e8);
	}

	@Test
	public void simulatedAvailabilitiesReachGetavalInPercent() throws Exception {
		Inputvariables.generateSimuData(4, 2, 3, 0);
		// generateReal(0) draws the availabilities; raval is cleared so the values read next must
		// come from the reload by generateReal(1).
		Inputvariables.generateReal(0);
		double[] drawn = Inputvariables.getsysReal().clone();
		Inputvariables.raval = null;

		Inputvariables.generateReal(1);
		assertEquals(4, Inputvariables.getaval().length);
		for (int i = 0; i < drawn.length; i++) {
			// Reloaded availabilities are the drawn fractions times 100, one for each of the 4
			// generated rows.
			assertEquals(drawn[i] * 100, Inputvariables.getaval()[i], 1e-9);
		}
	}

	@Test
	public void internalIdsArePositionsInTheRepositoryList() {
		Inputvariables.repoId = new String[] {"repo-x", "repo-y", "repo-z"};

		// Internal ids are list positions 0 to n - 1, and getKBId returns the repoId array itself.
		RepoIDs.MapInternalID();
		assertArrayEquals(new int[] {0, 1, 2}, RepoIDs.getInternalId());
		assertSame(Inputvariables.repoId, RepoIDs.getKBId());
	}
}
