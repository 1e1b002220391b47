/*
 * Runs emonpush components against an in-process Emoncms test server and checks that getFloat and
 * getBool components read the pushed feeds back. The test expects feeds 1 and 2 for the FGS push's
 * two aliased inputs and feed 3 for the FTS push, which goes out on a 3 s interval. The app is
 * stepped until all three outputs hold their values, then the server's stored values and the
 * outputs are asserted.
 */
package teltaria.vm.easyioFGS;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyio.Emoncms;
import teltaria.vm.sys.App;

class EmoncmsTest
{
  @TempDir Path dir;

  /**
   * Shared connection props for every component: the test server's port, a one-second update
   * interval and enable.
   */
  static String server(Emoncms e) { return "<prop name=\"hostAddress\" val=\"127.0.0.1\"/><prop name=\"port\" val=\"" + e.port() + "\"/>"
    + "<prop name=\"apiKey\" val=\"k\"/><prop name=\"updateInterval\" val=\"1\"/><prop name=\"enable\" val=\"true\"/>"; }

  @Test
  void pushedValuesAreReadBackByTheGetComponents() throws Exception
  {
    // try-with-resources closes the test server when the test ends, even if an assertion fails.
    try (Emoncms emon = new Emoncms(0))
    {
      App app = AppRunner.start(dir,
        "<comp name=\"push\" type=\"easyioFGS::emonpush\">" + server(emon) + "<prop name=\"node\" val=\"3\"/>"
        + "<prop name=\"alias1\" val=\"supply temp\"/><prop name=\"in1\" val=\"21.5\"/>"
        + "<prop name=\"alias2\" val=\"pump\"/><prop name=\"in2\" val=\"1\"/><prop name=\"alias3\" val=\"\"/></comp>"
        + "<comp name=\"temp\" type=\"easyioFGS::getFloat\">" + server(emon) + "<prop name=\"feedid\" val=\"1\"/></comp>"
        + "<comp name=\"pump\" type=\"easyioFTS::getBool\">" + server(emon) + "<prop name=\"hostname\" val=\"127.0.0.1\"/><prop name=\"feedid\" val=\"2\"/></comp>"
        // the FT kit's push comes a few seconds later: its input is the third feed
        + "<comp name=\"ftpush\" type=\"easyioFTS::emonpush\">" + server(emon).replace("\"updateInterval\" val=\"1\"", "\"updateInterval\" val=\"3\"")
        + "<prop name=\"hostname\" val=\"127.0.0.1\"/><prop name=\"node\" val=\"4\"/>"
        + "<prop name=\"alias1\" val=\"flow\"/><prop name=\"in1\" val=\"7.25\"/></comp>"
        + "<comp name=\"flow\" type=\"easyioFGS::getFloat\">" + server(emon) + "<prop name=\"feedid\" val=\"3\"/></comp>");
      // Runs at most 160 steps of 50 ms, about 8 s, and stops early once all three outputs match.
      for (int i = 0; i < 160 && !(AppRunner.get(app, "/temp.out").equals("21.5")
          && AppRunner.get(app, "/pump.out").equals("true") && AppRunner.get(app, "/flow.out").equals("7.25")); i++)
        AppRunner.run(app, 50);

      // The server stores pushed values by node and alias, so node 3 with alias "supply temp" is
      // keyed "3:supply temp".
      assertEquals(21.5, emon.values.get("3:supply temp"));
      assertEquals("21.5", AppRunner.get(app, "/temp.out"));
      assertEquals("true", AppRunner.get(app, "/pump.out"));
      assertEquals("7.25", AppRunner.get(app, "/flow.out"));
    }
  }
}
