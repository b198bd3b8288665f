// Stand-in for the phone's launcher: starts the game server's stand-in and the game on an
// 800x480 phone, performs the steps of the system property "steps" (separated by ';') and prints
// what happens; at the end, what the server holds and the log of the SDK stand-ins. -Ddiscount=PERCENT puts a crystal discount
// on the server.
package com.branerix.df2.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class Launcher {

	@Test
	public void run() throws Exception {
		GameServer server = GameServer.start();
		server.discount = Integer.getInteger("discount", 0);
		Phone phone = new Phone(System.out);
		for (String step : System.getProperty("steps", "wait 6000").split(";")) {
			if (!step.trim().isEmpty()) {
				phone.step(step);
			}
		}
		System.out.println(phone.status());
		System.out.println("server " + server.replays.size() + " replays, " + server.reports.size() + " reports");
		for (String tag : new String[] {"GoogleAnalyticsTracker", "SponsorPay", "DorneLio"}) {
			ShadowLog.getLogsForTag(tag).forEach(log -> System.out.println(tag + " " + log.msg));
		}
		server.stop();
	}
}
