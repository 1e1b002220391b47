package teltaria.vm.easyioFWP2P;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramSocket;
import java.net.InetAddress;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import java.nio.file.Path;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/**
 * An FW P2P point stays unconfigured (status 3) until its service has read the P2P version and
 * its startup delay (5 s) has passed; then its written input comes back through the point table.
 */
class P2PStartupTest
{
  @TempDir Path dir;
  App app;

  @AfterEach
  void end()
  {
    if (app != null) app.stopApp();
  }

  @Test
  void aPointWaitsForTheServiceStartupThenSharesItsValue() throws Exception
  {
    int port;
    try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) { port = s.getLocalPort(); }
    app = AppRunner.start(dir, "<comp name=\"p2p\" type=\"easyioFWP2P::P2PService\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"udpPort\" val=\"" + port + "\"/><comp name=\"n\" type=\"easyioFWP2P::P2PIntPoint\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"readWrite\" val=\"1\"/><prop name=\"address\" val=\"7\"/>"
      + "<prop name=\"in\" val=\"9\"/></comp></comp>");
    AppRunner.run(app, 500);
    assertEquals("3", AppRunner.get(app, "/p2p/n.status"));
    assertEquals("0", AppRunner.get(app, "/p2p/n.out"));
    assertNotEquals("", AppRunner.get(app, "/p2p.version"));

    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end && !AppRunner.get(app, "/p2p/n.out").equals("9"))
      AppRunner.run(app, 200);
    assertEquals("9", AppRunner.get(app, "/p2p/n.out"));
    assertEquals("0", AppRunner.get(app, "/p2p/n.status"));
  }
}
