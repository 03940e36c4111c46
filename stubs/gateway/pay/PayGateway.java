// Stand-in for the SMS pay gateway that HttpUtil talks to, which can't be reached from here: a separate
// program on the JDK's own HTTP server, not part of the app. It is a billing service, so it never takes a payment.
package pay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Run: java stubs/gateway/pay/PayGateway.java [port], then start the app with -Dpay.domain=http://127.0.0.1:port/v1 */
public class PayGateway {
	private final HttpServer server;
	private final AtomicInteger transactions = new AtomicInteger();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		new PayGateway(port);
		System.out.println("pay gateway on http://127.0.0.1:" + port + "/v1");
	}

	public PayGateway(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/v1/api.php", exchange -> answer(exchange, sendCode(query(exchange))));
		server.createContext("/v1/submit.php", exchange -> answer(exchange, submit(query(exchange))));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** Sends the SMS code; the transaction it answers is the query that submit.php takes back. */
	private String sendCode(Map<String, String> query) throws UnsupportedEncodingException {
		String tel = query.get("tel");
		if (tel == null || !tel.matches("\\d{11}")) {
			return json("1", "手机号码须为11位数字", "");
		}
		String transaction = query.get("PayCode") + "-" + tel + "-" + transactions.incrementAndGet();
		return json("0", "验证码已发送", "transationId=" + URLEncoder.encode(transaction, "UTF-8"));
	}

	private String submit(Map<String, String> query) {
		if (paid(query.get("transationId"), query.get("verifyCode"))) {
			return json("0", "支付成功", "");
		}
		return json("2", "支付未完成，未扣费", "");
	}

	/** Whether the payment went through: never, here. */
	protected boolean paid(String transaction, String verifyCode) {
		return false;
	}

	private static String json(String code, String msg, String transaction) {
		return "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\",\"transationId\":\"" + transaction + "\"}";
	}

	private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
