/*
 * Exercises the native UDP and TCP socket calls directly on the loopback address with the platform
 * context, using JDK sockets as the other end. The native calls do not block: they return 1 for
 * done and 0 for not yet. The tests poll them up to 50 times with 20 ms sleeps, about one second
 * in all.
 */
package teltaria.vm.inet;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;
import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;

class SocketTest
{
  static IpAddr loopback()
  {
    IpAddr a = new IpAddr();
    // parse returns 1 when it accepts the dotted string.
    assertEquals(1, a.parse(StrRef.of("127.0.0.1")));
    return a;
  }

  static int freeUdpPort() throws Exception
  {
    // Binding port 0 lets the system pick a free port; the socket closes on leaving the try, so rx
    // can bind the same number.
    try (DatagramSocket d = new DatagramSocket(0, InetAddress.getLoopbackAddress())) { return d.getLocalPort(); }
  }

  static void waitShort() throws InterruptedException { Thread.sleep(20); }

  @Test
  void datagramSentTo127ArrivesOnBoundSocket() throws Exception
  {
    int port = freeUdpPort();
    UdpSocket rx = new UdpSocket(), tx = new UdpSocket();
    assertEquals(1, UdpSocket_n.open(rx, Sys.context));
    assertEquals(1, UdpSocket_n.bind(rx, port, Sys.context));
    assertEquals(1, UdpSocket_n.open(tx, Sys.context));
    assertEquals(1, UdpSocket_n.bind(tx, 0, Sys.context));
    try
    {
      UdpDatagram in = new UdpDatagram();
      in.buf = new byte[16];
      // On input, len is the room in buf; receive sets it to the bytes received, which is 0 here.
      in.len = 16;
      assertEquals(0, UdpSocket_n.receive(rx, in, Sys.context));   // nothing waiting yet
      assertEquals(0, in.len);

      UdpDatagram out = new UdpDatagram();
      out.buf = new byte[] { 'C', 'P', 'T', 'W', 9 };
      // Only the first four bytes are sent, so the trailing 9 must not arrive.
      out.len = 4;
      out.addr = loopback();
      out.port = port;
      assertEquals(1, UdpSocket_n.send(tx, out, Sys.context));

      // len goes back to the full room because the empty receive above left it at 0.
      in.len = 16;
      byte got = 0;
      for (int i = 0; i < 50 && got == 0; i++) { waitShort(); got = UdpSocket_n.receive(rx, in, Sys.context); }
      assertEquals(1, got);
      assertEquals(4, in.len);
      assertEquals("CPTW", new String(in.buf, 0, 4));
      // receive also fills in the sender's address and port.
      assertEquals("127.0.0.1", in.addr.toStr().toString());
      assertTrue(in.port > 0);
    }
    finally
    {
      UdpSocket_n.close(rx, Sys.context);
      UdpSocket_n.close(tx, Sys.context);
    }
    assertEquals(1, rx.isClosed());
  }

  @Test
  void tcpConnectsWritesReadsAndSeesPeerClose() throws Exception
  {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
    {
      TcpSocket s = new TcpSocket();
      // connect only starts the connection; finishConnect is polled until it reports 1.
      assertEquals(1, TcpSocket_n.connect(s, loopback(), server.getLocalPort(), Sys.context));
      try (Socket peer = server.accept())
      {
        byte done = 0;
        for (int i = 0; i < 50 && done == 0; i++) { done = TcpSocket_n.finishConnect(s, Sys.context); if (done == 0) waitShort(); }
        assertEquals(1, done);
        assertEquals(0, s.isClosed());

        assertEquals(3, TcpSocket_n.write(s, "abc".getBytes(), 0, 3, Sys.context));
        byte[] b = new byte[3];
        assertEquals(3, peer.getInputStream().readNBytes(b, 0, 3));
        assertEquals("abc", new String(b));

        byte[] r = new byte[8];
        assertEquals(0, TcpSocket_n.read(s, r, 0, 8, Sys.context));   // nothing sent yet
        peer.getOutputStream().write("xy".getBytes());
        peer.getOutputStream().flush();
        int n = 0;
        for (int i = 0; i < 50 && n == 0; i++) { waitShort(); n = TcpSocket_n.read(s, r, 0, 8, Sys.context); }
        assertEquals(2, n);
        peer.close();
        // Once the peer has closed, read turns negative and the socket marks itself closed.
        for (int i = 0; i < 50 && n >= 0; i++) { waitShort(); n = TcpSocket_n.read(s, r, 0, 8, Sys.context); }
        assertTrue(n < 0);
        assertEquals(1, s.isClosed());
      }
    }
  }

  @Test
  void tcpRefusedConnectEndsClosed() throws Exception
  {
    int port;
    // The server closes at once, leaving a port with no listener, so the connection is refused.
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = server.getLocalPort(); }
    TcpSocket s = new TcpSocket();
    byte started = TcpSocket_n.connect(s, loopback(), port, Sys.context);
    // The refusal may show at once, with connect returning 0 and the socket closed, or later, when
    // finishConnect completes on a closed socket; write then returns -1.
    if (started == 0) { assertEquals(1, s.isClosed()); return; }
    byte done = 0;
    for (int i = 0; i < 100 && done == 0; i++) { done = TcpSocket_n.finishConnect(s, Sys.context); if (done == 0) waitShort(); }
    assertEquals(1, done);
    assertEquals(1, s.isClosed());
    assertEquals(-1, TcpSocket_n.write(s, new byte[1], 0, 1, Sys.context));
  }
}
