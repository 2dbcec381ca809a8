// Stand-in (stubs/) for the coupon web service ShareCouponActivity registers with: coupons kept in memory on 127.0.0.1.
package servers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.ixvadex.mobilerisecommonlibrary.Coupon;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * POST a Coupon as JSON to PATH. A coupon without couponId gets a new id; a known one is updated from
 * the client's fields, the server keeping isCodeAccepted and countCouponUsed. A codeEntered that is
 * another coupon's id or account name is accepted once and counts one use of that coupon. The
 * answer is "success" + the stored coupon as JSON + "couponEND".
 */
public class CouponServer {

	public static final String PATH = "/sharecoupon/register.php";

	private static final Gson GSON = new Gson();
	private static final Map<String, Coupon> coupons = new LinkedHashMap<String, Coupon>();
	private static HttpServer server;
	private static int nextId = 1000;

	/** Starts the server once; returns its base URL, e.g. http://127.0.0.1:34567 (the coupon URL is that + PATH). */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext(PATH, CouponServer::handle);
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Stops the server and forgets every coupon. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		coupons.clear();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String answer;
		int status = 200;
		Coupon coupon = null;
		if ("POST".equals(exchange.getRequestMethod())) {
			try {
				coupon = GSON.fromJson(read(exchange.getRequestBody()), Coupon.class);
			} catch (RuntimeException e) {
				coupon = null;
			}
		}
		if (coupon == null) {
			status = 400;
			answer = "error: POST a coupon as JSON";
		} else {
			answer = "success" + GSON.toJson(register(coupon)) + "couponEND";
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static synchronized Coupon register(Coupon sent) {
		String id = sent.getCouponId();
		Coupon stored = id == null || id.isEmpty() ? null : coupons.get(id);
		if (stored == null) {
			// New, or an id this server has not seen (it forgets all on restart): take it as sent.
			stored = sent;
			if (id == null || id.isEmpty()) {
				do {
					id = "MT" + nextId++;
				} while (coupons.containsKey(id));
				stored.setCouponId(id);
			}
			coupons.put(id, stored);
		} else {
			stored.setPackageName(sent.getPackageName());
			stored.setAccountName(sent.getAccountName());
			stored.setVersionApp(sent.getVersionApp());
			stored.setVersionDevice(sent.getVersionDevice());
			stored.setDeviceId(sent.getDeviceId());
			stored.setDeviceModel(sent.getDeviceModel());
			stored.setCountShared(sent.getCountShared());
			stored.setCountCreditConsumed(sent.getCountCreditConsumed());
			stored.setCodeEntered(sent.getCodeEntered());
		}
		String code = sent.getCodeEntered();
		if (code != null && !code.isEmpty() && !stored.isCodeAccepted()) {
			for (Coupon other : coupons.values()) {
				if (other != stored && (code.equals(other.getCouponId()) || code.equals(other.getAccountName()))) {
					stored.setCodeAccepted(true);
					other.setCountCouponUsed(other.getCountCouponUsed() + 1);
					break;
				}
			}
		}
		return stored;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
