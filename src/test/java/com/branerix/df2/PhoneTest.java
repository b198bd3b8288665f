package com.branerix.df2;

import com.branerix.df2.host.GameServer;
import com.branerix.df2.host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs each test against the game server's stand-in, on an 800x480 phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class PhoneTest {
	protected GameServer server;
	protected Phone phone;

	@Before
	public void startServer() throws Exception {
		server = GameServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected Phone start() {
		phone = new Phone(null);
		return phone;
	}
}
