/*
 * Runs the TestFGLcd client against FGLcdServerService in one app, with startRelay's thread
 * carrying each datagram between them. The test first has the client make a request and then a
 * write. Each time it steps the app until the client's socketState returns to 0, then checks the
 * client's status, the server's view of the client and the written line.
 */
package teltaria.vm.easyioFGLcd;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/**
 * The test client TestFGLcd asks the panel server FGLcdServerService. The client sends from its
 * port to the same port of the server's host, so on one machine a relay stands for the network:
 * it takes the client's datagrams on 127.0.0.1:59905, hands them to the server's port and sends
 * the answers back to the client's port on 127.0.0.2 (this machine too).
 */
class TestFGLcdJobTest
{
  static final int CLIENT = 59905, SERVER = 59396;
  @TempDir Path dir;
  App app;
  DatagramSocket near, far;
  Thread relay;

  @AfterEach
  void end() throws Exception
  {
    if (near != null) near.close();
    if (far != null) far.close();
    // The sockets are closed first so that the relay's blocked receive throws and the thread
    // leaves its loop; join then waits up to 2 s for it.
    if (relay != null) relay.join(2000);
    if (app != null) app.stopApp();
  }

  void startRelay() throws Exception
  {
    near = new DatagramSocket(null);
    near.setReuseAddress(true);
    near.bind(new InetSocketAddress("127.0.0.1", CLIENT));
    far = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    relay = new Thread(() -> {
      byte[] b = new byte[1024];
      try
      {
        // Handles strictly one request and then one reply per turn; if the server never answers,
        // far.receive blocks until end closes the socket.
        while (true)
        {
          DatagramPacket d = new DatagramPacket(b, b.length);
          near.receive(d);
          far.send(new DatagramPacket(b, d.getLength(), InetAddress.getLoopbackAddress(), SERVER));
          d = new DatagramPacket(b, b.length);
          far.receive(d);
          near.send(new DatagramPacket(b, d.getLength(), InetAddress.getByName("127.0.0.2"), CLIENT));
        }
      }
      catch (Exception closed) {}
    });
    relay.start();
  }

  @Test
  void theClientDiscoversTheServerAndWritesALine() throws Exception
  {
    app = AppRunner.start(dir,
      "<comp name=\"lcd\" type=\"easyioFGLcd::FGLcdServerService\"><prop name=\"port\" val=\"" + SERVER + "\"/>"
      + "<comp name=\"page1\" type=\"easyioFGLcd::page1\">"
      + "<comp name=\"line1\" type=\"easyioFGLcd::LcdInt\"><prop name=\"accessRight\" val=\"1\"/></comp>"
      + "</comp></comp>"
      + "<comp name=\"test\" type=\"easyioFGLcd::TestFGLcd\"><prop name=\"hostAddress\" val=\"127.0.0.1\"/></comp>");
    startRelay();
    TestFGLcd t = (TestFGLcd)app.lookupPath("/test");
    t.request((byte)2);
    assertTrue(AppRunner.until(app, 60000, () -> t.socketState == 0), "no answer");
    assertEquals("Ok", AppRunner.get(app, "/test.status"));
    // The server sees the relay's far socket, bound on the loopback, as its client, hence
    // 127.0.0.1.
    assertEquals("127.0.0.1", AppRunner.get(app, "/lcd.LastClientAddress"));

    t.requestWrite();   // value 2 into page 1, line 1
    assertTrue(AppRunner.until(app, 60000, () -> t.socketState == 0), "no answer");
    assertEquals("Ok", AppRunner.get(app, "/test.status"));
    assertEquals("2", AppRunner.get(app, "/lcd/page1/line1.out"));
    assertEquals("0", AppRunner.get(app, "/test.timeoutCounter"));
  }
}
