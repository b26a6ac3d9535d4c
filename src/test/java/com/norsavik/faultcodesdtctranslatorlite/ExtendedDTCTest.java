/*
 * Tests ExtendedDTC.GetDescription against an HTTP server on loopback that records the posted body
 * and replies with whatever JSON the test has set. One test checks the exact form fields sent and
 * that the numbered rows come back in order as English and translation pairs. The other feeds
 * answers with no usable rows and expects null each time.
 */
package com.norsavik.faultcodesdtctranslatorlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service's answers come from a server that the test starts on loopback; the surefire
 * argLine's hosts file resolves the service's host name to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtendedDTCTest {

	private HttpServer server;
	/**
	 * Each test sets this before it calls GetDescription, because the handler reads it on every
	 * request.
	 */
	private String answer;
	private String posted;

	@Before
	public void setUp() throws Exception {
		// A backlog of 0 lets the server use the system default queue length.
		server = HttpServer.create(new InetSocketAddress("127.0.0.2", 80), 0);
		server.createContext("/dtc-mob/index.php/FaultCodes/view/", exchange -> {
			// Kept so that the test can compare the exact form body after the call returns.
			posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void postsTheFormFieldsAndReadsTheRowsInOrder() {
		// count is sent as a string and the rows are keyed "0" and "1"; the newline between fields
		// must not disturb parsing.
		answer = "{\"status\":\"ok\",\"count\":\"2\",\n\"0\":{\"english\":\"Monitor Testing Not Complete\",\"translation\":\"Pruebas no completadas\"},"
				+ "\"1\":{\"english\":\"Sensor Indicates Lean\",\"translation\":\"Mezcla pobre\"}}";
		ArrayList<String[]> rows = new ExtendedDTC().GetDescription("ford", "P1000");
		assertEquals("manuf=ford&code=P1000", posted);
		assertEquals(2, rows.size());
		assertArrayEquals(new String[] {"Monitor Testing Not Complete", "Pruebas no completadas"}, rows.get(0));
		assertArrayEquals(new String[] {"Sensor Indicates Lean", "Mezcla pobre"}, rows.get(1));
	}

	@Test
	public void answersWithoutRowsGiveNull() {
		// The cases are an array, blank text, a fail status, a count of zero and a count that is
		// not a number. Each answer is also the assertion message, so a failure names its case.
		for (String none : new String[] {"[]", " \n ", "{\"status\":\"fail\"}", "{\"status\":\"ok\",\"count\":\"0\"}", "{\"status\":\"ok\",\"count\":\"two\"}"}) {
			answer = none;
			assertNull(none, new ExtendedDTC().GetDescription("ford", "P1000"));
		}
	}
}
