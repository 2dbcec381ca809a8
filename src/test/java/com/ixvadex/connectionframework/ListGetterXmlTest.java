/*
 * Checks that ListGetterXml fetches a serialised list from a local ListServer, and returns null
 * when the list holds a HashSet or nothing listens at the address. Each fetch() call asks
 * ListServer.start() for the base URL. The second test sets several named lists and checks which
 * one the getter returns.
 */
package com.ixvadex.connectionframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import servers.ListServer;

@RunWith(RobolectricTestRunner.class)
public class ListGetterXmlTest {
	@After
	public void stopServer() {
		// Runs after every test, passed or failed, so no server is left running for the next test.
		ListServer.stop();
	}

	private static ArrayList<String> list(String... items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	private static ArrayList<?> fetch(String url) throws Exception {
		return new ListGetterXml(RuntimeEnvironment.getApplication(), url).fetchList();
	}

	private static ArrayList<?> fetch() throws Exception {
		return fetch(ListServer.start() + "/lists");
	}

	@Test
	public void fetchesTheServersListAndNullWhenItHoldsOtherClassesOrNoServerAnswers() throws Exception {
		ListServer.setList("ArrayCategoryMobile", list("blue", "yellow"));
		// A list of plain strings comes back equal, element for element.
		assertEquals(list("blue", "yellow"), fetch());
		ListServer.setList("ArrayCategoryMobile", new ArrayList<Object>(Arrays.asList("blue", new HashSet<String>())));
		assertNull(fetch());
		// Binds a free loopback port and closes it at once, so the fetch below aims at a port that
		// has most likely no listener.
		ServerSocket s = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
		int free = s.getLocalPort();
		s.close();
		assertNull(fetch("http://127.0.0.1:" + free + "/lists"));
	}

	@Test
	public void commentsOutrankStreetsWhichOutrankCategoriesAndNoLineGivesAnEmptyList() throws Exception {
		// With no list set, the answer is an empty list, not null.
		assertEquals(list(), fetch());
		ListServer.setList("ArrayStreetMobile", list("street"));
		ListServer.setList("ArrayCategoryMobile", list("category"));
		// A street list is returned over a category list, and a comment list over both.
		assertEquals(list("street"), fetch());
		ListServer.setList("ArrayCommentMobile", list("comment"));
		assertEquals(list("comment"), fetch());
	}
}
