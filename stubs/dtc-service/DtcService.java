/*
 * Stand-in for the remote fault-code service that ExtendedDTC posts to, which can't be had here.
 * It listens on 127.0.0.1 port 80, reads the posted form fields manuf and code, looks them up in
 * codes.txt beside it (manufacturer, code, English text, translation; tab-separated) and answers
 * in the JSON form that ExtendedDTC reads. Run from the project's root:
 *     java stubs/dtc-service/DtcService.java
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DtcService {

	public static void main(String[] args) throws Exception {
		List<String> codes = Files.readAllLines(Paths.get("stubs/dtc-service/codes.txt"), StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/dtc-mob/index.php/FaultCodes/view/", exchange -> {
			Map<String, String> form = new HashMap<String, String>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] field = pair.split("=", 2);
				form.put(field[0], field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
			}

			StringBuilder rows = new StringBuilder();
			int count = 0;
			for (String line : codes) {
				String[] row = line.split("\t");
				if (row.length == 4 && row[0].equalsIgnoreCase(form.get("manuf")) && row[1].equalsIgnoreCase(form.get("code"))) {
					rows.append(",\"").append(count++).append("\":{\"english\":\"").append(escape(row[2]))
						.append("\",\"translation\":\"").append(escape(row[3])).append("\"}");
				}
			}
			String json = count == 0 ? "{\"status\":\"fail\"}" : "{\"status\":\"ok\",\"count\":\"" + count + "\"" + rows + "}";
			System.out.println(form + " -> " + json);

			byte[] answer = json.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.out.println("DTC service stand-in on http://127.0.0.1:80/dtc-mob/index.php/FaultCodes/view/");
	}

	private static String escape(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
