package com.ixvadex.connectionframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import servers.ListServer;

@RunWith(RobolectricTestRunner.class)
public class ListGetterXmlTest {
	@After
	public void stopServer() {
		ListServer.stop();
	}

	private static ArrayList<String> list(String... items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	private static ArrayList<?> fetch(String path) throws Exception {
		return new ListGetterXml(RuntimeEnvironment.getApplication(), ListServer.start() + path).fetchList();
	}

	@Test
	public void fetchesTheServersListAndNullOnAServerError() throws Exception {
		ListServer.setList("ArrayCategoryMobile", list("blue", "yellow"));
		assertEquals(list("blue", "yellow"), fetch("/lists"));
		assertNull(fetch("/error"));
	}

	@Test
	public void commentsOutrankStreetsWhichOutrankCategoriesAndNoLineGivesAnEmptyList() throws Exception {
		assertEquals(list(), fetch("/lists"));
		ListServer.setList("ArrayStreetMobile", list("street"));
		ListServer.setList("ArrayCategoryMobile", list("category"));
		assertEquals(list("street"), fetch("/lists"));
		ListServer.setList("ArrayCommentMobile", list("comment"));
		assertEquals(list("comment"), fetch("/lists"));
	}
}
