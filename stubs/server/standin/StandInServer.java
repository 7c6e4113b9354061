/*
 * Server stand-in: a small working replacement of the app's server, which
 * cannot be had. It serves the five endpoints the app posts to (see
 * general.MyConstants) on this machine, keeps what it is sent in memory and
 * answers from that: profiles by uuid (501 when the username belongs to
 * another uuid), users with new ids, PIN mails by email, results and the
 * answers to the result questions. JDK only.
 *
 * Run it:   java stubs/server/standin/StandInServer.java [port]   (default 8089)
 * In tests: StandInServer server = StandInServer.start(8089); ... server.stop();
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

	/** The port the app posts to: the server.port setting, 8089 unless set. */
	public static final int DEFAULT_PORT = Integer.getInteger("server.port", 8089);

	/** Set by a test: when not 0, every post is answered with this status and nothing is stored. */
	public static volatile int failWith;

	private final HttpServer mServer;
	private final ExecutorService mExecutor = Executors.newCachedThreadPool();

	/** Profiles by uuid: the fields of the last create/update post. */
	private final Map<String, Map<String, String>> mProfiles = new LinkedHashMap<String, Map<String, String>>();
	/** Users by the id handed back: first_name, last_name, email, optin. */
	private final Map<String, Map<String, String>> mUsers = new ConcurrentHashMap<String, Map<String, String>>();
	private final AtomicInteger mNextUserId = new AtomicInteger(1);
	/** PIN mails by email: the PINs mailed to that address, in order. */
	private final Map<String, List<String>> mPinMails = new ConcurrentHashMap<String, List<String>>();
	/** Posted results, each the fields of one post. */
	private final List<Map<String, String>> mResults = new CopyOnWriteArrayList<Map<String, String>>();
	/** Posted result questions, each the JSON body as sent (answers, uuid, local_id, comments, v). */
	private final List<String> mResultQuestions = new CopyOnWriteArrayList<String>();

	private StandInServer(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/api/profile", new Endpoint() {
			@Override
			Reply handle(String body) {
				return saveProfile(parseForm(body));
			}
		});
		mServer.createContext("/api/user", new Endpoint() {
			@Override
			Reply handle(String body) {
				Map<String, String> form = parseForm(body);
				Map<String, String> user = new LinkedHashMap<String, String>();
				for (String key : new String[] { "first_name", "last_name", "email", "optin" }) {
					user.put(key, value(form, key));
				}
				String id = String.valueOf(mNextUserId.getAndIncrement());
				mUsers.put(id, Collections.unmodifiableMap(user));
				return new Reply(200, "{\"user_id\":\"" + id + "\"}");
			}
		});
		mServer.createContext("/api/forgotten_pin", new Endpoint() {
			@Override
			Reply handle(String body) {
				Map<String, String> form = parseForm(body);
				String email = value(form, "email");
				mPinMails.computeIfAbsent(email, k -> new CopyOnWriteArrayList<String>()).add(value(form, "pin"));
				return new Reply(200, "{\"mailed_to\":\"" + jsonEscape(email) + "\"}");
			}
		});
		mServer.createContext("/api/results", new Endpoint() {
			@Override
			Reply handle(String body) {
				Map<String, String> form = parseForm(body);
				mResults.add(Collections.unmodifiableMap(form));
				return new Reply(200, "{\"local_id\":\"" + jsonEscape(value(form, "local_id")) + "\"}");
			}
		});
		mServer.createContext("/api/result_questions", new Endpoint() {
			@Override
			Reply handle(String body) {
				mResultQuestions.add(body);
				return new Reply(200, "{\"stored\":" + mResultQuestions.size() + "}");
			}
		});
		mServer.setExecutor(mExecutor);
	}

	/** Starts a server on localhost at the given port. */
	public static StandInServer start(int port) throws IOException {
		StandInServer server = new StandInServer(port);
		server.mServer.start();
		return server;
	}

	public void stop() {
		mServer.stop(0);
		mExecutor.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(port);
		System.out.println("Server stand-in listening on http://localhost:" + port + "/api/");
	}

	// ---- what it stored ----

	/** The profile last posted for this uuid, or null. */
	public synchronized Map<String, String> profile(String uuid) {
		return mProfiles.get(uuid);
	}

	/** The user created under this id, or null. */
	public Map<String, String> user(String userId) {
		return mUsers.get(userId);
	}

	/** All users created, by id. */
	public Map<String, Map<String, String>> users() {
		return Collections.unmodifiableMap(mUsers);
	}

	/** The PINs mailed to this email, oldest first (empty when none). */
	public List<String> pinMails(String email) {
		List<String> pins = mPinMails.get(email);
		return pins == null ? Collections.<String> emptyList() : Collections.unmodifiableList(pins);
	}

	/** Every result posted, in arrival order. */
	public List<Map<String, String>> results() {
		return Collections.unmodifiableList(mResults);
	}

	/** Every result-questions JSON body posted, in arrival order. */
	public List<String> resultQuestions() {
		return Collections.unmodifiableList(mResultQuestions);
	}

	// ---- the work ----

	private synchronized Reply saveProfile(Map<String, String> form) {
		String uuid = value(form, "uuid");
		String username = value(form, "username");
		if (!username.isEmpty()) {
			for (Map.Entry<String, Map<String, String>> entry : mProfiles.entrySet()) {
				if (!entry.getKey().equals(uuid) && username.equals(entry.getValue().get("username"))) {
					return new Reply(501, "{\"error\":\"username taken\"}");
				}
			}
		}
		mProfiles.put(uuid, Collections.unmodifiableMap(form));
		return new Reply(200, "{\"uuid\":\"" + jsonEscape(uuid) + "\"}");
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return form;
	}

	private static String value(Map<String, String> form, String key) {
		String value = form.get(key);
		return value == null ? "" : value;
	}

	private static String jsonEscape(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static class Reply {
		final int status;
		final String body;

		Reply(int status, String body) {
			this.status = status;
			this.body = body;
		}
	}

	/** Takes POSTs only; hands the body to handle() and sends its reply as JSON. */
	private abstract static class Endpoint implements HttpHandler {
		abstract Reply handle(String body);

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			try {
				Reply reply;
				if (!"POST".equals(exchange.getRequestMethod())) {
					reply = new Reply(405, "{\"error\":\"POST only\"}");
				} else if (failWith != 0) {
					reply = new Reply(failWith, "{\"error\":\"set to fail\"}");
				} else {
					reply = handle(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				}
				byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(reply.status, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			} finally {
				exchange.close();
			}
		}
	}
}
