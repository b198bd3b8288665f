// Stand-in for the game's server, on 127.0.0.1 and a free port: it matches battles, serves and
// stores replays, takes cheater reports and tells the crystal discount, which is on only when a
// run or a test sets one. start() points the game's server setting (df2.server) at it.
package com.branerix.df2.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GameServer {
	/** A stored replay: its bytes as uploaded and what the server read from them. */
	public static class Replay {
		public final byte[] data;
		public final int level;
		public final String deviceId;

		Replay(byte[] data, int level, String deviceId) {
			this.data = data;
			this.level = level;
			this.deviceId = deviceId;
		}
	}

	public final Map<String, Replay> replays = new LinkedHashMap<String, Replay>();
	public final Map<String, String> reports = new HashMap<String, String>();
	/** Discount in percent; 0 is no discount. */
	public volatile int discount;
	private final Random random = new Random();
	private final HttpServer http;
	private int nextId = 1;

	private GameServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static GameServer start() throws IOException {
		GameServer server = new GameServer();
		System.setProperty("df2.server", server.url());
		return server;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body = ex.getRequestBody().readAllBytes();
		Map<String, String> q = form(ex.getRequestURI().getRawQuery());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			q.putAll(multipart(body, type.substring(type.indexOf("boundary=") + 9)));
		} else if (body.length > 0) {
			q.putAll(form(new String(body, StandardCharsets.UTF_8)));
		}
		if (path.startsWith("/r/d/")) {
			Replay replay = replays.get(path.substring(5));
			send(ex, replay == null ? 404 : 200, replay == null ? new byte[0] : replay.data);
		} else if (path.equals("/notice.png")) {
			send(ex, 200, Files.readAllBytes(Paths.get("src/main/assets/180_120.jpg")));
		} else if ("1".equals(q.get("function"))) {
			send(ex, 200, json(match(Integer.parseInt(q.get("level")), q.get("deviceid"))));
		} else if ("2".equals(q.get("function"))) {
			store(q.get("file").getBytes(StandardCharsets.ISO_8859_1));
			send(ex, 200, json("{\"errorCode\":0}"));
		} else if ("4".equals(q.get("function"))) {
			boolean known = replays.containsKey(q.get("reportId"));
			if (known) {
				reports.put(q.get("reportId"), q.get("deviceid"));
			}
			send(ex, 200, json(known ? "{\"errorCode\":0}" : "{\"errorCode\":1,\"tips\":\"unknown replay\"}"));
		} else if ("5".equals(q.get("function"))) {
			long now = System.currentTimeMillis() / 1000;
			send(ex, 200, json(discount == 0 ? "{\"errorCode\":1,\"tips\":\"no discount\"}"
					: "{\"errorCode\":0,\"start\":" + (now - 3600) + ",\"end\":" + (now + 86400)
							+ ",\"serverTime\":" + now + ",\"rate\":" + discount + ",\"noticeUrl\":\"" + url()
							+ "/notice.png\"}"));
		} else {
			send(ex, 200, json("{\"errorCode\":9,\"tips\":\"unknown function\"}"));
		}
	}

	/** A stored replay of the level from another device, or else a new one for the level. */
	private String match(int level, String deviceId) throws IOException {
		String id = null;
		for (Map.Entry<String, Replay> e : replays.entrySet()) {
			if (e.getValue().level == level && !e.getValue().deviceId.equals(deviceId)) {
				id = e.getKey();
			}
		}
		if (id == null) {
			id = store(newReplay(level));
		}
		return "{\"errorCode\":0,\"battleid\":\"" + id + "\"}";
	}

	/** Reads the level and device of a replay in the game's layout and keeps it. */
	private synchronized String store(byte[] data) throws IOException {
		DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(data)));
		in.readShort();
		int level = in.readShort();
		in.readShort();
		byte[] device = new byte[in.readShort()];
		in.readFully(device);
		String id = "r" + nextId++;
		replays.put(id, new Replay(data, level, new String(device, StandardCharsets.UTF_8)));
		return id;
	}

	/** A replay with fresh seeds and no recorded events, for a beginner's equipment. */
	private byte[] newReplay(int level) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
		out.writeShort(601);
		out.writeShort(level);
		out.writeShort(30);
		out.writeShort(6);
		out.writeBytes("server");
		out.writeInt(5);
		out.writeBytes("Rival");
		for (int i = 0; i < 3; i++) {
			out.writeLong(random.nextLong());
		}
		for (int i = 0; i < 28; i++) {
			boolean learned = i == 0 || i == 7 || i == 8 || i == 14 || i == 15;
			out.writeInt(learned ? 1 : i == 26 || i == 27 ? -1 : 0);
		}
		for (int i = 0; i < 5; i++) {
			out.writeShort(0);
		}
		out.close();
		return bytes.toByteArray();
	}

	private static Map<String, String> form(String s) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (s != null && !s.isEmpty()) {
			for (String pair : s.split("&")) {
				String[] kv = pair.split("=", 2);
				map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return map;
	}

	/** Parts by name; contents are kept byte for byte in ISO-8859-1 strings. */
	private static Map<String, String> multipart(byte[] body, String boundary) {
		Map<String, String> map = new HashMap<String, String>();
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0) {
				continue;
			}
			String key = part.substring(name + 6, part.indexOf('"', name + 6));
			map.put(key, part.substring(head + 4, part.length() - 2));
		}
		return map;
	}

	private static byte[] json(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
