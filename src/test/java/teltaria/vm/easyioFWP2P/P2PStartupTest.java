/*
 * Exercises the P2P service over UDP on loopback. The first test starts a second program as a
 * separate java process running teltaria.vm.Jsvm with its own app.xml and board.properties, each
 * side naming the other's port as its peer. It checks that a float and a bool written in the
 * client come back through the server's links. The second test runs one service with an int point
 * and checks it reads status 3 and out 0 before the startup delay, then 0 and 9 after it. end
 * destroys the server process and stops the app after each test.
 */
package teltaria.vm.easyioFWP2P;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import java.nio.file.Path;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/**
 * An FW P2P point stays unconfigured (status 3) until its service has read the P2P version and
 * its startup delay (5 s) has passed; then its written input comes back through the point table.
 * Two programs share FW float and bool points both ways.
 */
class P2PStartupTest
{
  @TempDir Path dir;
  App app;
  Process server;

  @AfterEach
  void end()
  {
    if (server != null) server.destroy();
    if (app != null) app.stopApp();
  }

  /**
   * Binds port 0 on loopback to learn a free port and releases it on close, so the port is free,
   * but not reserved, when the service binds it.
   */
  static int freePort() throws Exception
  {
    try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) { return s.getLocalPort(); }
  }

  /** A service with float points (addresses 13, 14) and bool points (bit 2 of 15, 16); rw names the written ones. */
  static String body(int port, int rwFloat, int rwBool)
  {
    return "<comp name=\"p2p\" type=\"easyioFWP2P::P2PService\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"udpPort\" val=\"" + port + "\"/>" + point("f3", "Float", 13, rwFloat, "") + point("f4", "Float", 14, rwFloat, "")
      + point("b5", "Bool", 15, rwBool, "<prop name=\"bit\" val=\"2\"/>") + point("b6", "Bool", 16, rwBool, "<prop name=\"bit\" val=\"2\"/>") + "</comp>";
  }

  static String point(String name, String kind, int address, int rw, String more)
  {
    // readWrite is 1 only for the point whose address equals rw. So body(serverPort, 13, 15)
    // writes f3 and b5 in the server, and body(clientPort, 14, 16) writes f4 and b6 in the client.
    return "<comp name=\"" + name + "\" type=\"easyioFWP2P::P2P" + kind + "Point\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"" + address + "\"/><prop name=\"readWrite\" val=\"" + (rw == address ? 1 : 0) + "\"/>" + more + "</comp>";
  }

  @Test
  void twoProgramsShareFloatAndBoolPointsBothWays() throws Exception
  {
    int serverPort = freePort(), clientPort = freePort();
    Path sdir = Files.createDirectories(dir.resolve("server")), cdir = Files.createDirectories(dir.resolve("client"));
    // the server program hands back what it reads: 14 into 13, bit 2 of 16 into bit 2 of 15
    Files.writeString(sdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + clientPort + "\n");
    Files.writeString(sdir.resolve("app.xml"), "<app><prop name=\"scanPeriod\" val=\"10\"/>" + body(serverPort, 13, 15)
      + "<link from=\"/p2p/f4.out\" to=\"/p2p/f3.in\"/><link from=\"/p2p/b6.out\" to=\"/p2p/b5.in\"/></app>");
    // Uses the test's own java binary and classpath, so the server runs the same code, and its
    // output goes to out.txt for the failure messages.
    server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), "teltaria.vm.Jsvm", sdir.resolve("app.xml").toString())
      .redirectErrorStream(true).redirectOutput(sdir.resolve("out.txt").toFile()).start();

    Files.writeString(cdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + serverPort + "\n");
    app = AppRunner.start(cdir, body(clientPort, 14, 16));
    // One 60 s deadline covers both waits below.
    long end = System.currentTimeMillis() + 60000;
    while (System.currentTimeMillis() < end && !AppRunner.get(app, "/p2p/f4.status").equals("0")) AppRunner.run(app, 200);
    Component f4 = app.lookupPath("/p2p/f4"), b6 = app.lookupPath("/p2p/b6");
    // f4 and b6 go to the server, whose links copy f4 into f3 and b6 into b5. The server writes
    // those back, so they arrive in the client's f3 and b5.
    f4.setFloat(KitConst.slotP2PFloatPoint_in, 42.5f);
    b6.setBool(KitConst.slotP2PBoolPoint_in, (byte)1);
    // 42.5 is exact in a float, so exact equality is safe to wait on.
    while (System.currentTimeMillis() < end && !(AppRunner.getFloat(app, "/p2p/f3.out") == 42.5f && AppRunner.get(app, "/p2p/b5.out").equals("1")))
      AppRunner.run(app, 200);
    String said = Files.readString(sdir.resolve("out.txt"));
    assertEquals(42.5f, AppRunner.getFloat(app, "/p2p/f3.out"), said);
    assertEquals("1", AppRunner.get(app, "/p2p/b5.out"), said);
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
    // 500 ms is inside the 5 s startup delay, so the point is still unconfigured and out stays 0
    // even though in is 9.
    AppRunner.run(app, 500);
    assertEquals("3", AppRunner.get(app, "/p2p/n.status"));
    assertEquals("0", AppRunner.get(app, "/p2p/n.out"));
    // A non-empty version shows the service has already read the P2P version, leaving only the
    // delay before the point is set up.
    assertNotEquals("", AppRunner.get(app, "/p2p.version"));

    // A 10 s bound leaves room beyond the 5 s startup delay.
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end && !AppRunner.get(app, "/p2p/n.out").equals("9"))
      AppRunner.run(app, 200);
    assertEquals("9", AppRunner.get(app, "/p2p/n.out"));
    assertEquals("0", AppRunner.get(app, "/p2p/n.status"));
  }
}
