/*
 * Runs each knowledge-base job end to end against a local KnowledgeBase server that serves three
 * JSON files from a fresh temporary directory. It then inspects storePareto.json in that
 * directory, where the server keeps each front a job posts, one JSON object per line. The @Before
 * method writes the files, starts the server and sets the kb.url system property to its address.
 * The @After method stops the server and clears the property, so every test starts with one
 * server, no posted front and no leftover property. Indexes in the asserted variables are
 * positions in REPOSITORIES or, for assembly, positions in the fragment's replica list.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import LordaVia.src.StageIIMOE_main;
import exec.mainruntest;
import exec.moExecute;
import kb.KnowledgeBase;

/** Jobs 1 to 6, each against the KB stand-in on a free port, reached through kb.url. */
public class KnowledgeBaseJobsTest {

	/**
	 * Base of the endpoint URLs handed to jobs that take URLs explicitly; the data they get back
	 * is the local server's, the one that kb.url names.
	 */
	static final String KB = "http://203.0.113.10:7070/JerseyREST/rest/mo/";

	// Stage I objectives (cost, 10000/performance): a (0.5, 200), b (0.3, 250), c (0.6, 333.3)
	// and d (0.2, 500). c is dominated; d, listed last, is not.
	static final String REPOSITORIES = """
			[{"id": "repo-a", "operationalCost": 0.5, "theoreticalCommunicationalPerformance": 50.0, "availability": 99},
			{"id": "repo-b", "operationalCost": 0.3, "theoreticalCommunicationalPerformance": 40.0, "availability": 98.0},
			{"id": "repo-c", "operationalCost": 0.6, "theoreticalCommunicationalPerformance": 30.0, "availability": 97.0},
			{"id": "repo-d", "operationalCost": 0.2, "theoreticalCommunicationalPerformance": 20.0, "availability": 99.9}]""";
	/**
	 * Replica lists name repositories by id. frag-2's replicas are repo-a, repo-b and repo-d, at
	 * positions 0, 1 and 2 of its own list, though repo-d is position 3 in REPOSITORIES.
	 */
	static final String FRAGMENTS = """
			[{"id": "frag-1", "refRepositoryId": "repo-a", "refDiskImageId": "i-1", "fragmentSize": 2000000, "refReporeplicas": ["repo-a", "repo-c"]},
			{"id": "frag-2", "refRepositoryId": "repo-b", "refDiskImageId": "i-1", "fragmentSize": 3000000, "refReporeplicas": ["repo-a", "repo-b", "repo-d"]},
			{"id": "frag-3", "refRepositoryId": "repo-c", "refDiskImageId": "i-2", "fragmentSize": 1000000, "refReporeplicas": ["repo-c"]}]""";
	// Requests per fragment: frag-1 3, frag-2 1, frag-3 2.
	static final String HISTORY = """
			[{"refRepositoryId": "repo-a", "destinationCloudLocationURL": "http://east", "fragmentId": "frag-1", "queryTime": 1000, "deploymentTime": 5000},
			{"refRepositoryId": "repo-a", "destinationCloudLocationURL": "http://west", "fragmentId": "frag-1", "queryTime": 1000, "deploymentTime": 3000},
			{"refRepositoryId": "repo-c", "destinationCloudLocationURL": "http://east", "fragmentId": "frag-1", "queryTime": 1000, "deploymentTime": 6000},
			{"refRepositoryId": "repo-b", "destinationCloudLocationURL": "http://west", "fragmentId": "frag-2", "queryTime": 1000, "deploymentTime": 4000},
			{"refRepositoryId": "repo-c", "destinationCloudLocationURL": "http://east", "fragmentId": "frag-3", "queryTime": 1000, "deploymentTime": 2000},
			{"refRepositoryId": "repo-d", "destinationCloudLocationURL": "http://west", "fragmentId": "frag-3", "queryTime": 1000, "deploymentTime": 9000}]""";

	/**
	 * Per-test temporary directory holding the three input files and, once a job posts,
	 * storePareto.json.
	 */
	private Path data;
	private HttpServer kb;

	/** Starts the stand-in with these three files and points kb.url at it. */
	public static HttpServer startKb(Path data, String repositories, String fragments, String history) throws IOException {
		// Each file is named after the endpoint whose data it holds, matching the endpoint names
		// in the URLs built from KB.
		Files.writeString(data.resolve("get_all_repositories.json"), repositories);
		Files.writeString(data.resolve("get_fragment_data.json"), fragments);
		Files.writeString(data.resolve("get_fragment_history_delivery_data.json"), history);
		// Port 0 asks for any free port; the real one is read back from the bound address so
		// kb.url names the port actually in use.
		HttpServer server = KnowledgeBase.start(0, data);
		// kb.url is JVM-wide, so whoever sets it must clear it, as stopKb does and as the other
		// test classes do in finally blocks.
		System.setProperty("kb.url", "http://127.0.0.1:" + server.getAddress().getPort());
		return server;
	}

	@Before
	public void startKb() throws IOException {
		data = Files.createTempDirectory("kb");
		kb = startKb(data, REPOSITORIES, FRAGMENTS, HISTORY);
	}

	@After
	public void stopKb() {
		// Stops at once, without waiting for open exchanges to finish.
		kb.stop(0);
		System.clearProperty("kb.url");
	}

	/** The one front that the stand-in kept. */
	private JSONObject kept() throws Exception {
		// Exactly one line is required: a job that posts no front, or more than one, fails here.
		List<String> fronts = Files.readAllLines(data.resolve("storePareto.json"));
		assertEquals(1, fronts.size());
		return (JSONObject) new JSONParser().parse(fronts.get(0));
	}

	private static String rows(JSONObject front, String key) {
		// Removes spaces so the comparisons below don't depend on how the array is printed.
		return front.get(key).toString().replace(" ", "");
	}

	@Test
	public void stageIPostsExactlyTheNonDominatedRepositories() throws Exception {
		// Runs stage I, which posts its front with stage 1.
		mainruntest.main(new String[0]);

		JSONObject front = kept();
		// json-simple parses whole numbers as Long, hence 1L rather than 1.
		assertEquals(1L, front.get("stage"));
		Set<String> variables = new HashSet<>();
		for (Object row : (JSONArray) front.get("variables")) {
			variables.add(row.toString());
		}
		// Compared as a set since the front's order isn't fixed. Index 2, repo-c, is absent
		// because repo-a beats it on both objectives: 0.5 < 0.6 and 200 < 333.3.
		assertEquals(Set.of("[0]", "[1]", "[3]"), variables);
	}

	@Test
	public void fragmentUploadPostsTheRepositoryFarthestFromTheCentroid() throws Exception {
		new moExecute().moExecute_runtime("fragmentUpload", null);

		JSONObject front = kept();
		assertEquals(3L, front.get("stage"));
		// 3 is repo-d's position in REPOSITORIES.
		assertEquals("[[3]]", rows(front, "variables"));
		// Costs differ by under 1, so the second objective decides. With the centroid of a, b and
		// d at 316.7, d lies 183.3 away against 116.7 for a. With c included the centroid is
		// 320.8, and d still leads at 179.2.
		assertEquals("[[0.2,500.0]]", rows(front, "objectives"));
	}

	@Test
	public void redistributionPostsFrontWithReplicationMapping() throws Exception {
		// The job reads its inputs from input.txt in the working directory, one per line in this
		// order. 0.5 is the factor in the threshold worked below, and the last line is the
		// storePareto endpoint.
		Files.write(Paths.get("input.txt"), List.of(KB + "get_fragment_data", KB + "get_all_repositories",
				KB + "get_fragment_history_delivery_data?show_history_data=true", "0.5", "", "", KB + "storePareto"));
		new moExecute().moExecute_runtime("redistributeOPT", null);

		JSONObject front = kept();
		assertEquals(2L, front.get("stage"));
		// Totals 3, 1 and 2: median 2, threshold 2 + 0.5 * (3 - 2), so only frag-1 is replicated.
		assertEquals("[1,0,0]", rows(front, "replications"));
		JSONArray variables = (JSONArray) front.get("variables");
		JSONArray objectives = (JSONArray) front.get("objectives");
		assertFalse(variables.isEmpty());
		assertEquals(variables.size(), objectives.size());
		for (int i = 0; i < variables.size(); i++) {
			// Each member has four genes, one per fragment plus one for frag-1's single replica,
			// and three objectives.
			assertEquals(4, ((JSONArray) variables.get(i)).size());
			assertEquals(3, ((JSONArray) objectives.get(i)).size());
		}
	}

	@Test
	public void assemblyPostsOneReplicaOfTheFragment() throws Exception {
		// Assembly picks one replica of frag-2, scored by cost and negated performance.
		new moExecute().moExecute_runtime("Assembly", "frag-2");

		// Replicas a (0.5, -50), b (0.3, -40) and d (0.2, -20): d lies farthest from their centroid.
		JSONObject front = kept();
		assertEquals(4L, front.get("stage"));
		// Index 2 is repo-d's position in frag-2's replica list, not in REPOSITORIES. The centroid
		// is (0.333, -36.7), and d's -20 lies 16.7 from it against 13.3 for a and 3.3 for b.
		assertEquals("[[2]]", rows(front, "variables"));
		assertEquals("[[0.2,-20.0]]", rows(front, "objectives"));
	}

	@Test
	public void wrongStagePrintsTheErrorAndPostsNothing() {
		// System.err is swapped to catch what the job prints, and restored in finally so later
		// output still reaches the console if the call throws.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed));
		try {
			new moExecute().moExecute_runtime("nonsense", null);
		} finally {
			System.setErr(err);
		}
		// The job reports the bad stage by printing the exception, not by throwing it, since the
		// call above returned normally.
		assertTrue(printed.toString().contains("IllegalArgumentException"));
		// No storePareto.json means no front reached the server.
		assertFalse(Files.exists(data.resolve("storePareto.json")));
	}

	@Test
	public void stageIIWithoutReplicationWritesFrontFiles() throws Exception {
		// Besides posting its front, the job writes FUN5, VAR and NSGAII_main.log5 in the working
		// directory.
		StageIIMOE_main.LordaVia(5);

		JSONObject front = kept();
		assertEquals(2L, front.get("stage"));
		// Three genes, one per fragment, since nothing is replicated.
		assertEquals(3, ((JSONArray) ((JSONArray) front.get("variables")).get(0)).size());
		double[][] fun = OfflineJobsTest.readFront("FUN5");
		// One VAR row per front member; readFront has already checked that FUN5 is non-empty and
		// has no dominated member.
		assertEquals(fun.length, Files.readAllLines(Paths.get("VAR")).size());
		assertTrue(Files.exists(Paths.get("NSGAII_main.log5")));
	}
}
