// Stand-in for the bus and weather web API (api.juheapi.com and op.juhe.cn), serving answers
// computed from api-data.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BusApiServer {
	private static HttpServer server;
	private static JSONArray cities;

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			String text = new String(Files.readAllBytes(Paths.get("stubs/server/api-data.json")), StandardCharsets.UTF_8);
			cities = JSON.parseObject(text).getJSONArray("cities");
			HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			s.createContext("/", BusApiServer::handle);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r);
				t.setDaemon(true);
				return t;
			}));
			// The dispatcher thread takes its daemon flag from the thread that starts the server.
			Thread starter = new Thread(s::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			server = s;
		} catch (IOException | InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Stops answering, as when the network or the server is down; start() serves again. */
	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
		JSONObject answer;
		if (path.equals("/bus/cities")) {
			answer = cityList();
		} else if (path.equals("/bus/line")) {
			answer = lines(query.get("city"), query.get("q"));
		} else if (path.equals("/bus/stat")) {
			answer = stations(query.get("city"), query.get("q"));
		} else if (path.equals("/onebox/weather/query")) {
			answer = weather(query.get("cityname"));
		} else {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] body = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw == null) {
			return query;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static JSONObject findCity(String name) {
		for (int i = 0; i < cities.size(); i++) {
			JSONObject city = cities.getJSONObject(i);
			if (city.getString("name").equals(name)) {
				return city;
			}
		}
		return null;
	}

	private static JSONObject success(Object result) {
		JSONObject answer = new JSONObject();
		answer.put("error_code", 0);
		answer.put("reason", "success");
		answer.put("result", result);
		return answer;
	}

	private static JSONObject error(int code, String reason) {
		JSONObject answer = new JSONObject();
		answer.put("error_code", code);
		answer.put("reason", reason);
		answer.put("result", null);
		return answer;
	}

	private static JSONObject cityList() {
		JSONArray names = new JSONArray();
		for (int i = 0; i < cities.size(); i++) {
			names.add(cities.getJSONObject(i).getString("name"));
		}
		return success(names);
	}

	private static JSONObject lines(String cityName, String q) {
		JSONObject city = findCity(cityName);
		if (city == null) {
			return error(207302, "unknown city");
		}
		JSONArray result = new JSONArray();
		JSONArray lines = city.getJSONArray("lines");
		for (int i = 0; i < lines.size(); i++) {
			JSONObject line = lines.getJSONObject(i);
			if (!line.getString("name").equals(q)) {
				continue;
			}
			JSONArray stats = new JSONArray();
			JSONArray stops = line.getJSONArray("stops");
			for (int j = 0; j < stops.size(); j++) {
				JSONObject stop = stops.getJSONObject(j);
				JSONObject stat = new JSONObject();
				stat.put("_id", stop.getString("name"));
				stat.put("lat", stop.get("lat"));
				stat.put("lng", stop.get("lng"));
				stats.add(stat);
			}
			JSONObject item = new JSONObject();
			item.put("_id", line.getString("name"));
			item.put("info", line.getString("info"));
			item.put("stats", stats);
			result.add(item);
		}
		if (result.isEmpty()) {
			return error(207301, "no result");
		}
		return success(result);
	}

	private static JSONObject stations(String cityName, String q) {
		JSONObject city = findCity(cityName);
		if (city == null) {
			return error(207302, "unknown city");
		}
		JSONObject station = null;
		JSONArray lineNames = new JSONArray();
		JSONArray lines = city.getJSONArray("lines");
		for (int i = 0; i < lines.size(); i++) {
			JSONObject line = lines.getJSONObject(i);
			JSONArray stops = line.getJSONArray("stops");
			for (int j = 0; j < stops.size(); j++) {
				JSONObject stop = stops.getJSONObject(j);
				if (!stop.getString("name").equals(q)) {
					continue;
				}
				if (station == null) {
					station = new JSONObject();
					station.put("_id", q);
					station.put("lat", stop.getString("lat"));
					station.put("lng", stop.getString("lng"));
				}
				if (!lineNames.contains(line.getString("name"))) {
					lineNames.add(line.getString("name"));
				}
			}
		}
		if (station == null) {
			return error(207301, "no result");
		}
		station.put("lines", lineNames);
		JSONArray result = new JSONArray();
		result.add(station);
		return success(result);
	}

	private static JSONObject weather(String cityName) {
		JSONObject city = findCity(cityName);
		if (city == null) {
			return error(207302, "unknown city");
		}
		JSONObject w = city.getJSONObject("weather");
		JSONObject weather = new JSONObject();
		weather.put("temperature", w.getString("temperature"));
		weather.put("humidity", w.getString("humidity"));
		weather.put("info", w.getString("info"));
		Date now = new Date();
		JSONObject realtime = new JSONObject();
		realtime.put("city_name", city.getString("name"));
		realtime.put("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
		realtime.put("time", new SimpleDateFormat("HH:mm:ss").format(now));
		realtime.put("weather", weather);
		JSONObject data = new JSONObject();
		data.put("realtime", realtime);
		JSONObject result = new JSONObject();
		result.put("data", data);
		return success(result);
	}
}
