// Stand-in for the project's knowledge base (KB) REST service, which is not to be had here. It
// serves the GET paths that the project calls from a folder of JSON files and appends every
// front posted to storePareto, one JSON line each, to storePareto.json in that folder.
// Start: java -cp "target/classes:target/lib/*" kb.KnowledgeBase PORT FOLDER
package kb;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class KnowledgeBase {

	private static final String[] RESOURCES = {"get_all_repositories", "get_fragment_data", "get_fragment_history_delivery_data"};

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("KB stand-in on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + args[1]);
	}

	/** Serves the folder on 127.0.0.1 at the port (0 takes a free one) under both service/ and mo/. */
	public static HttpServer start(int port, Path folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		for (String base : new String[] {"/JerseyREST/rest/service/", "/JerseyREST/rest/mo/"}) {
			for (String resource : RESOURCES) {
				server.createContext(base + resource, exchange -> serve(exchange, folder.resolve(resource + ".json")));
			}
			server.createContext(base + "storePareto", exchange -> store(exchange, folder.resolve("storePareto.json")));
		}
		server.start();
		return server;
	}

	/** Answers with the file's JSON array; the query size=N keeps its first N records. */
	private static void serve(HttpExchange exchange, Path file) throws IOException {
		String records = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		Matcher size = Pattern.compile("(^|&)size=(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
		if (size.find()) {
			try {
				JSONArray all = (JSONArray) new JSONParser().parse(records);
				records = JSONArray.toJSONString(all.subList(0, Math.min(Integer.parseInt(size.group(2)), all.size())));
			} catch (ParseException e) {
				throw new IOException(e);
			}
		}
		answer(exchange, records);
	}

	private static void store(HttpExchange exchange, Path file) throws IOException {
		byte[] front = exchange.getRequestBody().readAllBytes();
		Files.write(file, (new String(front, StandardCharsets.UTF_8).trim() + "\n").getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		answer(exchange, "Pareto front stored");
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
