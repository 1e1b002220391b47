/*
 * Runs two peer-to-peer float point services against each other over UDP on loopback: one in a
 * separate Jsvm child process started from this test's own Java and classpath, the other in this
 * JVM through AppRunner. Each side's board.properties names the other side's port as its peer, and
 * both points use the same address, so the client's out takes the value the server writes. The
 * client is stepped in 200 ms runs until the expected value arrives or a deadline passes. The
 * server's console output is written to out.txt and shown in failure messages.
 */
package teltaria.vm.easyioFGP2P;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/**
 * Two programs on this machine share a P2P point: the server side runs as its own Jsvm process on
 * one UDP port and writes the point; the client side, on another port, reads it.
 * Turned off and on again while running, the client's service still shares.
 */
class P2PSharingTest
{
  /**
   * Each test builds its server and client folders under this directory, so the two sides never
   * share a board.properties or app.xml.
   */
  @TempDir Path dir;
  App app;
  Process server;

  @AfterEach
  void end()
  {
    // The child process is destroyed first so it never outlives the test; it stays null if the
    // test failed before serve returned.
    if (server != null) server.destroy();
    if (app != null) app.stopApp();
  }

  static int freePort() throws Exception
  {
    // Binds port 0 on loopback so the system picks an unused port, then closes the socket and
    // returns that port number for a service to bind.
    try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) { return s.getLocalPort(); }
  }

  static String app(int port, String point)
  {
    // Only the server's app is wrapped this way, with its own scanPeriod; the client passes just
    // the body to AppRunner.start.
    return "<app><prop name=\"scanPeriod\" val=\"10\"/>" + body(port, point) + "</app>";
  }

  static String body(int port, String point)
  {
    // Builds an enabled P2PService on the given UDP port with the given point markup nested inside
    // it, so point paths read /p2p/<name>.
    return "<comp name=\"p2p\" type=\"easyioFGP2P::P2PService\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"udpPort\" val=\"" + port + "\"/>" + point + "</comp>";
  }

  /** Starts the server side as its own Jsvm process, with its board settings. */
  Process serve(Path sdir, String board, String app) throws Exception
  {
    // The child Jsvm reads board.properties from the folder that holds app.xml, so both files must
    // exist before start.
    Files.writeString(sdir.resolve("board.properties"), board);
    Files.writeString(sdir.resolve("app.xml"), app);
    // Output and errors are merged into out.txt so failure messages can show what the server
    // printed.
    return new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), "teltaria.vm.Jsvm", sdir.resolve("app.xml").toString())
      .redirectErrorStream(true).redirectOutput(sdir.resolve("out.txt").toFile()).start();
  }

  static String point(String name, int address, boolean rw)
  {
    // readWrite true makes the point the writing side; the client passes false and reads out.
    return "<comp name=\"" + name + "\" type=\"easyioFGP2P::P2PFloatPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"readWrite\" val=\"" + rw + "\"/><prop name=\"address\" val=\"" + address + "\"/></comp>";
  }

  @Test
  void aValueWrittenOnTheServerSideAppearsOnTheClientSide() throws Exception
  {
    int serverPort = freePort(), clientPort = freePort();
    Path sdir = Files.createDirectories(dir.resolve("server")), cdir = Files.createDirectories(dir.resolve("client"));
    // The server's point at address 3 is readWrite with in 42.5, and its peer list points at the
    // client's port.
    server = serve(sdir, "p2p.peers=127.0.0.1:" + clientPort + "\n", app(serverPort,
      "<comp name=\"temp\" type=\"easyioFGP2P::P2PFloatPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"readWrite\" val=\"true\"/><prop name=\"address\" val=\"3\"/><prop name=\"in\" val=\"42.5\"/></comp>"));

    Files.writeString(cdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + serverPort + "\n");
    // The client's point has the same address 3 but no readWrite, so it only reads.
    app = AppRunner.start(cdir, body(clientPort,
      "<comp name=\"temp\" type=\"easyioFGP2P::P2PFloatPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"3\"/></comp>"));
    long end = System.currentTimeMillis() + 25000;
    // 42.5 is exact in float, so the exact comparison ends the loop once the value arrives, or
    // after 25 s at most.
    while (System.currentTimeMillis() < end && AppRunner.getFloat(app, "/p2p/temp.out") != 42.5f)
      AppRunner.run(app, 200);
    assertEquals(42.5f, AppRunner.getFloat(app, "/p2p/temp.out"), () -> "server said: " + read(sdir.resolve("out.txt")));
    // The status slot is checked as text only after the value has arrived.
    assertEquals("0", AppRunner.get(app, "/p2p/temp.status"));
  }

  @Test
  void theServiceTurnedOffAndOnWhileRunningStillShares() throws Exception
  {
    int serverPort = freePort(), clientPort = freePort();
    Path sdir = Files.createDirectories(dir.resolve("server")), cdir = Files.createDirectories(dir.resolve("client"));
    // the server's service is on while its digital input 1 is, and its point writes input 2
    Path board = sdir.resolve("board.properties");
    // The board sets digital input 1 to 1 and input 2 to 1.5; the UI links carry them to
    // p2p.enable and to w.in. SaveApp writes the running app back to app.xml, which the test reads
    // to see the service turn off.
    server = serve(sdir, "p2p.peers=127.0.0.1:" + clientPort + "\ndi.1=1\nin.2=1.5\n", "<app><prop name=\"scanPeriod\" val=\"10\"/>"
      + "<comp name=\"on\" type=\"easyioFG::UI\"><prop name=\"channel\" val=\"1\"/></comp>"
      + "<comp name=\"v\" type=\"easyioFG::UI\"><prop name=\"channel\" val=\"2\"/></comp>"
      + "<comp name=\"save\" type=\"easyioControl::SaveApp\"><prop name=\"saveFrequency\" val=\"0\"/></comp>"
      + body(serverPort, point("w", 7, true)) + "<link from=\"/on.digitalOut\" to=\"/p2p.enable\"/>"
      + "<link from=\"/v.out\" to=\"/p2p/w.in\"/></app>");
    Files.writeString(cdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + serverPort + "\n");
    app = AppRunner.start(cdir, body(clientPort, point("r", 7, false)));
    // One 60 s deadline covers all three waits below, so a slow first share leaves less time for
    // the later ones.
    long end = System.currentTimeMillis() + 60000;
    while (System.currentTimeMillis() < end && AppRunner.getFloat(app, "/p2p/r.out") != 1.5f) AppRunner.run(app, 200);
    assertEquals(1.5f, AppRunner.getFloat(app, "/p2p/r.out"), () -> "server said: " + read(sdir.resolve("out.txt")));

    // off, seen in the server's saved app, then on again with a new value
    Files.writeString(board, "p2p.peers=127.0.0.1:" + clientPort + "\ndi.1=0\nin.2=1.5\n");
    while (System.currentTimeMillis() < end && !read(sdir.resolve("app.xml")).contains("name=\"enable\" val=\"false\"")) AppRunner.run(app, 200);
    // The new board is written only after the saved app shows enable false, so 2.5 arriving proves
    // the service shares again after it restarts.
    Files.writeString(board, "p2p.peers=127.0.0.1:" + clientPort + "\ndi.1=1\nin.2=2.5\n");
    while (System.currentTimeMillis() < end && AppRunner.getFloat(app, "/p2p/r.out") != 2.5f) AppRunner.run(app, 200);
    assertEquals(2.5f, AppRunner.getFloat(app, "/p2p/r.out"), () -> "server said: " + read(sdir.resolve("out.txt")));
  }

  static String read(Path p)
  {
    // Returns the exception text instead of throwing, so building a failure message can never fail
    // itself.
    try { return Files.readString(p); } catch (Exception e) { return e.toString(); }
  }
}
