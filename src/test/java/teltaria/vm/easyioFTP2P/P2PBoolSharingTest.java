package teltaria.vm.easyioFTP2P;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.App;

/**
 * Two programs on this machine share one bit of an FT P2P point: the server side runs as its own
 * Jsvm process on one UDP port and sets bit 2; the client side, on another port, reads that bit.
 * A point's name reaches the peer too.
 */
class P2PBoolSharingTest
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

  static int freePort() throws Exception
  {
    try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) { return s.getLocalPort(); }
  }

  static String body(int port, String point)
  {
    return "<comp name=\"p2p\" type=\"easyioFTP2P::P2PService\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"udpPort\" val=\"" + port + "\"/><comp name=\"run\" type=\"easyioFTP2P::P2PBoolPoint\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"address\" val=\"5\"/><prop name=\"bit\" val=\"2\"/>"
      + point + "</comp></comp>";
  }

  @Test
  void aBitSetOnTheServerSideAppearsOnTheClientSide() throws Exception
  {
    int serverPort = freePort(), clientPort = freePort();
    Path sdir = Files.createDirectories(dir.resolve("server")), cdir = Files.createDirectories(dir.resolve("client"));
    Files.writeString(sdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + clientPort + "\n");
    Files.writeString(sdir.resolve("app.xml"), "<app><prop name=\"scanPeriod\" val=\"10\"/>"
      + body(serverPort, "<prop name=\"readWrite\" val=\"true\"/><prop name=\"in\" val=\"true\"/>") + "</app>");
    server = jsvm(sdir);

    Files.writeString(cdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + serverPort + "\n");
    app = AppRunner.start(cdir, body(clientPort, ""));
    long end = System.currentTimeMillis() + 25000;
    while (System.currentTimeMillis() < end && !AppRunner.get(app, "/p2p/run.out").equals("true"))
      AppRunner.run(app, 200);
    assertEquals("true", AppRunner.get(app, "/p2p/run.out"), () -> "server said: " + read(sdir.resolve("out.txt")));
    assertEquals("0", AppRunner.get(app, "/p2p/run.status"));
  }

  /** A name the user gives a bool point after start-up replaces the one the P2P table holds, as a float point's does. */
  @Test
  void aBoolPointsNameEditedAfterStartUpReachesTheTable() throws Exception
  {
    app = AppRunner.start(dir, body(freePort(), "<prop name=\"pointName\" val=\"ba\"/>").replace("\"5\"", "\"7\""));
    assertTrue(AppRunner.until(app, 20000, () -> P2p.getPointName(7).toString().equals("ba")));
    Component run = app.lookupPath("/p2p/run");
    ((Buf)run.getBuf(KitConst.slotP2PBoolPoint_pointName)).copyFromStr(StrRef.of("bedit"));
    run.changed(KitConst.slotP2PBoolPoint_pointName);
    assertTrue(AppRunner.until(app, 5000, () -> P2p.getPointName(7).toString().equals("bedit")));
    assertEquals("bedit", AppRunner.get(app, "/p2p/run.pointName"));
  }

  static Process jsvm(Path dir) throws Exception
  {
    return new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), "teltaria.vm.Jsvm", dir.resolve("app.xml").toString())
      .redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
  }

  /** A reading point without a name, started after the writer's name went out, doesn't wipe it: the name reaches it. */
  @Test
  void aPointsNameReachesAPeerStartedAfterIt() throws Exception
  {
    int serverPort = freePort(), clientPort = freePort();
    Path sdir = Files.createDirectories(dir.resolve("server")), cdir = Files.createDirectories(dir.resolve("client"));
    String point = "<comp name=\"p2p\" type=\"easyioFTP2P::P2PService\"><prop name=\"enable\" val=\"true\"/><prop name=\"udpPort\" val=\"%d\"/>"
      + "<comp name=\"t\" type=\"easyioFTP2P::P2PFloatPoint\"><prop name=\"enable\" val=\"true\"/><prop name=\"address\" val=\"21\"/>%s</comp></comp>";
    Files.writeString(sdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + clientPort + "\n");
    Files.writeString(sdir.resolve("app.xml"), "<app><comp name=\"save\" type=\"easyioControl::SaveApp\"><prop name=\"saveFrequency\" val=\"0\"/></comp>"
      + String.format(point, serverPort, "<prop name=\"readWrite\" val=\"true\"/><prop name=\"in\" val=\"21.5\"/><prop name=\"pointName\" val=\"supplyTemp\"/>") + "</app>");
    server = jsvm(sdir);
    // the client starts once the server has read its own value back (its saved app shows it)
    for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !read(sdir.resolve("app.xml")).contains("\"out\" val=\"21.5\""); )
      Thread.sleep(100);
    Files.writeString(cdir.resolve("board.properties"), "p2p.peers=127.0.0.1:" + serverPort + "\n");
    app = AppRunner.start(cdir, String.format(point, clientPort, ""));
    AppRunner.until(app, 25000, () -> AppRunner.get(app, "/p2p/t.pointName").equals("supplyTemp"));
    assertEquals("supplyTemp", AppRunner.get(app, "/p2p/t.pointName"), () -> "server said: " + read(sdir.resolve("out.txt")));
  }

  static String read(Path p)
  {
    try { return Files.readString(p); } catch (Exception e) { return e.toString(); }
  }
}
