/*
 * Stand-in for the account server (outside this app), on the JDK's built-in HTTP server. It holds
 * the app keys and accounts of the data file it is started with, and the tokens it issues.
 *
 * Data file, one entry a line ('#' starts a comment):
 *   app  <appKey> <appSecret>
 *   user <userid> <password as the client sends it: Utilities.getMD5 hex of the typed one> <display name>
 * An account signs in by its userid or its display name (the user name that the answers give).
 *
 * Interfaces (POST, JSON in and out; see HttpRequestHelper, NetExcuteHelper, JsonParser):
 *   login, VerifyPassWord, UpdateToken, UserLoginOut, and facebook (body: a Facebook access token).
 * Run alone: java -cp <classes>:<android-all jar> accountserver.AccountServer <data file> [port]
 */
package accountserver;

import com.oppo.service.account.helper.HmacHelper;
import com.oppo.service.account.util.Utilities;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountServer {

	public static final int PORT = 12345;
	// hours until a token is to be refreshed (the answers' nextTime)
	static final double NEXT_TIME = 24;

	private final Map<String, String> appSecrets = new HashMap<>();
	private final Map<String, String[]> accounts = new HashMap<>(); // userid -> password, display name
	private final Map<String, String> tokens = new HashMap<>(); // token -> userid
	private final Map<String, String> facebookLinks = new HashMap<>(); // Facebook token -> userid
	private final SecureRandom random = new SecureRandom();

	public AccountServer(String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			String[] f = line.trim().split("\\s+", 4);
			if (f[0].equals("app") && f.length >= 3) {
				appSecrets.put(f[1], f[2]);
			} else if (f[0].equals("user") && f.length >= 3) {
				accounts.put(f[1], new String[] {f[2], f.length > 3 ? f[3] : f[1]});
			}
		}
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath().substring(1);
		JSONObject answer;
		int status = 200;
		try {
			answer = path.equals("facebook") ? facebook(body.trim()) : answer(path, new JSONObject(body));
		} catch (Exception e) {
			answer = null;
		}
		if (answer == null) {
			status = 404;
			answer = new JSONObject();
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	synchronized JSONObject answer(String path, JSONObject req) throws Exception {
		String appKey = req.optString("appKey");
		String token = req.optString("logingToken");
		String password = req.optString("password");
		String signed;
		switch (path) {
			case "login":
				signed = appKey + req.optString("userid") + password;
				break;
			case "VerifyPassWord":
			case "UserLoginOut":
				signed = appKey + token + password;
				break;
			case "UpdateToken":
				signed = appKey + token;
				break;
			default:
				return null;
		}
		String secret = appSecrets.get(appKey);
		if (secret == null) {
			return result(3001);
		}
		if (!HmacHelper.signMD5(signed, secret).equals(req.optString("sign"))) {
			return result(1200);
		}
		String userid = path.equals("login") ? findAccount(req.optString("userid")) : tokens.get(token);
		if (userid == null) {
			return result(3040);
		}
		String[] account = accounts.get(userid);
		if (account == null) {
			return result(3005);
		}
		if (!path.equals("UpdateToken") && !account[0].equals(password)) {
			return result(3008);
		}
		if (path.equals("login") || path.equals("UpdateToken")) {
			tokens.remove(token);
			token = newSecret();
			tokens.put(token, userid);
		} else if (path.equals("UserLoginOut")) {
			tokens.remove(token);
		}
		return result(1001).put("userName", account[1]).put("token", token).put("nextTime", NEXT_TIME);
	}

	// Exchanges a Facebook access token for the account linked to it, creating one on its first use
	synchronized JSONObject facebook(String facebookToken) throws Exception {
		if (facebookToken.isEmpty()) {
			return null;
		}
		String userid = facebookLinks.get(facebookToken);
		boolean first = userid == null;
		if (first) {
			userid = "fb" + newSecret().substring(0, 10);
			accounts.put(userid, new String[] {newSecret(), userid});
			facebookLinks.put(facebookToken, userid);
		}
		return new JSONObject().put("username", userid).put("password", accounts.get(userid)[0])
				.put("fbfirstlogin", first);
	}

	// An account signs in by its userid or by its user name
	private String findAccount(String name) {
		for (Map.Entry<String, String[]> entry : accounts.entrySet()) {
			if (entry.getValue()[1].equals(name)) {
				return entry.getKey();
			}
		}
		return name;
	}

	private static JSONObject result(int code) throws Exception {
		return new JSONObject().put("resultCode", code).put("resultMsg", code == 1001 ? "OK" : "");
	}

	private String newSecret() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return Utilities.toHex(bytes);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
		new AccountServer(args[0]).start(port);
		System.out.println("account server stand-in listening on port " + port);
	}
}
