// Stand-in (stubs/) for the list web service ListGetterXml reads: answers the lists set here on 127.0.0.1.
package servers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Any request is answered with one line per list set, "KIND=payload" (KIND e.g. ArrayCategoryMobile,
 * ArrayStreetMobile, ArrayCommentMobile), the payload being the URL-encoded Base64 of the
 * Java-serialised ArrayList (what ObjectTransfer decodes).
 */
public class ListServer {

	private static final Map<String, ArrayList<?>> lists = new LinkedHashMap<String, ArrayList<?>>();
	private static HttpServer server;

	/** Starts the server once; returns its base URL, e.g. http://127.0.0.1:34567. */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", ListServer::handle);
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Stops the server and forgets every list. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		lists.clear();
	}

	/** Sets the list answered for a kind (its elements must be Serializable); null removes it. */
	public static synchronized void setList(String kind, ArrayList<?> list) {
		if (list == null) {
			lists.remove(kind);
		} else {
			lists.put(kind, list);
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		while (in.read() != -1) {
		}
		in.close();
		byte[] body = lines().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static synchronized String lines() throws IOException {
		StringBuilder answer = new StringBuilder();
		for (Map.Entry<String, ArrayList<?>> entry : lists.entrySet()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bytes);
			oos.writeObject(entry.getValue());
			oos.close();
			String base64 = Base64.getEncoder().encodeToString(bytes.toByteArray());
			answer.append(entry.getKey()).append('=').append(URLEncoder.encode(base64, "UTF-8")).append('\n');
		}
		return answer.toString();
	}
}
