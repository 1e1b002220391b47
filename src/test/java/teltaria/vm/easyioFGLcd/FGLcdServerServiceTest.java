/*
 * Starts an app with the LCD panel server and plays its client over UDP on the loopback. request
 * builds one datagram, sends it to PORT and steps the app one scan at a time until a reply
 * arrives, checking the reply's checksum and FG01 header before returning it. The tests then read
 * pages and lines, write set points and send malformed requests, reading reply fields at fixed
 * byte offsets. The app and socket are fields so that end can close both after each test, also
 * when an assertion failed midway.
 */
package teltaria.vm.easyioFGLcd;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** A panel client on 127.0.0.1 talking to FGLcdServerService on its port. */
class FGLcdServerServiceTest
{
  static final int PORT = 0xe801;
  @TempDir Path dir;
  App app;
  DatagramSocket client;

  @AfterEach
  void end()
  {
    if (client != null) client.close();
    if (app != null) app.stopApp();
  }

  /** "FG01" version seq cmd page line number, two spare bytes, the value, then the checksum (sum ^ 0xFFFF). */
  byte[] request(int version, int cmd, int page, int line, int value, boolean goodCrc) throws Exception
  {
    // 18 bytes: a 16-byte body and a 2-byte checksum; the seq byte is always 9 and the number byte
    // always 1.
    ByteBuffer b = ByteBuffer.allocate(18);
    b.put("FG01".getBytes()).put((byte)version).put((byte)9).put((byte)cmd).put((byte)page).put((byte)line).put((byte)1);
    b.put((byte)0).put((byte)0).putInt(value);
    int sum = 0;
    // Sums the first 16 bytes as unsigned values modulo 65536; for example, a sum of 3 gives the
    // checksum 3 ^ 0xFFFF = 0xFFFC.
    for (int i = 0; i < 16; i++) sum = (sum + (b.array()[i] & 0xff)) & 0xffff;
    sum ^= 0xffff;
    // Flipping the lowest bit puts the checksum off by one, which the server has to reject.
    if (!goodCrc) sum ^= 1;
    b.putShort((short)sum);
    client.send(new DatagramPacket(b.array(), 18, InetAddress.getLoopbackAddress(), PORT));
    // The 5 ms socket timeout makes each receive return quickly, so the loop alternates one app
    // scan with one receive attempt until 2 s pass; null means no reply came.
    byte[] buf = new byte[1024];
    long end = System.currentTimeMillis() + 2000;
    while (System.currentTimeMillis() < end)
    {
      AppRunner.scan(app, 1);
      DatagramPacket d = new DatagramPacket(buf, buf.length);
      try { client.receive(d); }
      catch (SocketTimeoutException e) { continue; }
      byte[] r = Arrays.copyOf(buf, d.getLength());
      int s = 0;
      for (int i = 0; i < r.length - 2; i++) s = (s + (r[i] & 0xff)) & 0xffff;
      // The reply checksum covers every byte but the last two and is read big-endian.
      assertEquals(s ^ 0xffff, ((r[r.length - 2] & 0xff) << 8) | (r[r.length - 1] & 0xff), "reply checksum");
      assertEquals("FG01", new String(r, 0, 4));
      return r;
    }
    return null;
  }

  @Test
  void panelReadsPagesAndValuesAndWritesASetPoint() throws Exception
  {
    app = AppRunner.start(dir,
      "<comp name=\"lcd\" type=\"easyioFGLcd::FGLcdServerService\"><prop name=\"title\" val=\"Plant\"/>"
      + "<comp name=\"page1\" type=\"easyioFGLcd::page1\"><prop name=\"title\" val=\"Room\"/>"
      + "<comp name=\"line1\" type=\"easyioFGLcd::LcdFloat\"><prop name=\"accessRight\" val=\"1\"/></comp>"
      + "<comp name=\"line2\" type=\"easyioFGLcd::LcdInt\"/>"
      + "</comp></comp>");
    client = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    client.setSoTimeout(5);
    // the lines show what comes in, as a link would set it
    app.lookupPath("/lcd/page1/line1").setFloat(KitConst.slotLcdFloat_in, 21.5f);
    app.lookupPath("/lcd/page1/line2").setInt(KitConst.slotLcdInt_in, 7);
    AppRunner.scan(app, 2);

    // Byte 7 of a 'd' reply carries the page count, and the service title starts at byte 12.
    byte[] r = request(1, 'd', 1, 0, 0, true);
    assertEquals('d', r[6]);
    assertEquals(1, r[7], "total pages");
    assertEquals("Plant", new String(r, 12, 5));

    r = request(1, 'v', 1, 0, 0, true);
    assertEquals('v', r[6]);
    assertEquals("Room", new String(r, 12, 4));
    ByteBuffer v = ByteBuffer.wrap(r);
    // Each line entry is 6 bytes, a 2-byte descriptor then a 4-byte value, so line1 sits at 33 and
    // 35 and line2 at 39 and 41; the descriptor's low byte follows accessRight, 1 for line1 and 0
    // for line2.
    assertEquals(0x0301, v.getShort(33) & 0xffff, "an editable float line");
    assertEquals(21.5f, v.getFloat(35));
    assertEquals(0x0200, v.getShort(39) & 0xffff, "a read-only int line");
    assertEquals(7, v.getInt(41));

    // Write line numbers count from 1. The float line takes the value as raw float bits and
    // answers 'G', while the int line with the default accessRight answers 'X' and keeps 7.
    r = request(1, 'w', 1, 1, Float.floatToIntBits(23f), true);
    assertEquals('G', r[7]);
    assertEquals(23f, AppRunner.getFloat(app, "/lcd/page1/line1.out"));
    r = request(1, 'w', 1, 2, 9, true);
    assertEquals('X', r[7], "a read-only line refuses the write");
    assertEquals("7", AppRunner.get(app, "/lcd/page1/line2.out"));
  }

  @Test
  void aDateTimeLineWithoutAClockServiceStillGetsThePageReply() throws Exception
  {
    app = AppRunner.start(dir,
      "<comp name=\"lcd\" type=\"easyioFGLcd::FGLcdServerService\">"
      + "<comp name=\"page1\" type=\"easyioFGLcd::page1\"><prop name=\"title\" val=\"Room\"/>"
      + "<comp name=\"line1\" type=\"easyioFGLcd::LcdDT\"/></comp></comp>");
    client = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    client.setSoTimeout(5);
    AppRunner.scan(app, 2);
    byte[] r = request(1, 'v', 1, 0, 0, true);
    assertNotNull(r, "no reply");
    assertEquals('v', r[6]);
    // No DateTimeService is in this app, yet the reply still carries the date-time line with its
    // descriptor.
    assertEquals(0x0500, ByteBuffer.wrap(r).getShort(33) & 0xffff, "a date-time line");
  }

  @Test
  void badChecksumVersionOrCommandGetsTheErrorReply() throws Exception
  {
    app = AppRunner.start(dir, "<comp name=\"lcd\" type=\"easyioFGLcd::FGLcdServerService\"/>");
    client = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    client.setSoTimeout(5);
    AppRunner.scan(app, 2);
    // Each bad request gets an 'e' reply, and byte 7 differs by cause: 'S' here, 'V' for version 2
    // and 'C' for the command 'q'.
    byte[] r = request(1, 'd', 1, 0, 0, false);
    assertEquals('e', r[6]);
    assertEquals('S', r[7]);
    r = request(2, 'd', 1, 0, 0, true);
    assertEquals('V', r[7]);
    r = request(1, 'q', 1, 0, 0, true);
    assertEquals('C', r[7]);
  }
}
