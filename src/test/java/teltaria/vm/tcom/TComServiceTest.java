/*
 * Talks to TComService over UDP on loopback the way a client would, building packets by hand with
 * the TComConst CRC and scanning the app while waiting for replies. A ping opens a session whose
 * id goes into later requests. The tests then browse, read, write, invoke, subscribe and provoke
 * error replies. They also check that a silent client is closed and a corrupt packet is ignored.
 * Each reply's command byte is the request's minus 0x20: 0x70 is answered by 0x50 and 0x77 by
 * 0x57.
 */
package teltaria.vm.tcom;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** A TCom client on 127.0.0.1 talking to TComService on its port 5021. */
class TComServiceTest
{
  @TempDir Path dir;
  App app;
  DatagramSocket client;
  /**
   * This is zero until the ping reply supplies the server's session id; request puts it in every
   * header.
   */
  int session;

  @AfterEach
  void end()
  {
    if (client != null) client.close();
    if (app != null) app.stopApp();
  }

  void start(int commLostInterval) throws Exception
  {
    app = AppRunner.start(dir,
      "<comp name=\"plat\" type=\"sys::PlatformService\"/>"
      + "<comp name=\"tcom\" type=\"tcom::TComService\"><prop name=\"commLostInterval\" val=\"" + commLostInterval + "\"/></comp>"
      + "<comp name=\"btn\" type=\"easyioControl::PushButton\"><prop name=\"triggerPeriod\" val=\"30\"/></comp>");
    client = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    // The 5 ms timeout lets receive scan the app between tries, since nothing answers unless the
    // app is scanned.
    client.setSoTimeout(5);
  }

  /** Sends session seq svc cmd body + CRC and returns the first reply (null if none in 1 s). */
  byte[] request(int svc, int cmd, int... body) throws Exception
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    // write keeps only the low 8 bits, so session >> 8 and session give the two bytes, high byte
    // first; 0, 7 is the sequence field.
    int[] head = { session >> 8, session, 0, 7, svc >> 8, svc, cmd };
    for (int x : head) b.write(x);
    for (int x : body) b.write(x);
    send(b.toByteArray(), true);
    return receive(1000);
  }

  void send(byte[] p, boolean crc) throws Exception
  {
    int c = TComConst.calcCRC(p, p.length);
    if (!crc) c ^= 0x1234;
    byte[] out = java.util.Arrays.copyOf(p, p.length + 2);
    // The CRC goes low byte first; with crc false it is spoiled by 0x1234, so the service must
    // drop the packet.
    out[p.length] = (byte)c;
    out[p.length + 1] = (byte)(c >> 8);
    client.send(new DatagramPacket(out, out.length, InetAddress.getLoopbackAddress(), 5021));
  }

  byte[] receive(long ms) throws Exception
  {
    long end = System.currentTimeMillis() + ms;
    byte[] buf = new byte[2048];
    while (System.currentTimeMillis() < end)
    {
      // One scan per try gives the service a chance to handle the request and send its reply or
      // events.
      AppRunner.scan(app, 1);
      DatagramPacket d = new DatagramPacket(buf, buf.length);
      try { client.receive(d); }
      catch (SocketTimeoutException e) { continue; }
      byte[] r = java.util.Arrays.copyOf(buf, d.getLength());
      assertEquals(1, TComConst.verifyCRC(r, r.length), "reply carries its CRC");
      return r;
    }
    return null;
  }

  static int u2(byte[] r, int i) { return ((r[i] & 0xff) << 8) | (r[i + 1] & 0xff); }
  /**
   * ISO-8859-1 maps each byte to one char, so offsets in the text match byte offsets.
   */
  static String text(byte[] r) { return new String(r, StandardCharsets.ISO_8859_1); }

  /** Record "prefix,name,compId,slotId,..." of a nav listing; returns its fourth field. */
  static int field(String listing, String prefix, String name, int index)
  {
    // Group 1 is the compId and group 2 the slotId.
    Matcher m = Pattern.compile(prefix + "," + name + ",(\\d+),(\\d+)").matcher(listing);
    assertTrue(m.find(), name + " listed in " + listing);
    return Integer.parseInt(m.group(index));
  }

  @Test
  void sessionBrowsesReadsWritesInvokesGetsEventsAndIsClosedWhenSilent() throws Exception
  {
    start(1);
    // open a session with a ping
    byte[] r = request(6, 0x70, 0, 0, 0, 0);
    assertNotNull(r);
    session = u2(r, 0);
    assertNotEquals(0, session);
    assertEquals(0x50, r[6] & 0xff);
    assertEquals("1", AppRunner.get(app, "/tcom.clientConnected"));

    // browse: the app's children (page after the root), then the button's slots
    request(7, 110, 0, 0, 't', 0, 0);
    String kids = text(request(7, 110, 0, 0, 't', 0, 1));
    int btn = field(kids, "c", "btn", 1);
    String slots = text(request(7, 110, btn >> 8, btn, 't', 0, 0));
    int period = field(slots, "s", "triggerPeriod", 2);
    int trigger = field(slots, "s", "trigger", 2);
    int out = field(slots, "s", "out", 2);

    // read triggerPeriod: cmd id prop type value(int)
    r = request(6, 0x72, btn >> 8, btn, 0, period);
    assertEquals(0x52, r[6] & 0xff);
    // Bytes 14 and 15 of the reply hold the value, 30.
    assertEquals(30, u2(r, 14));

    // write it and read it back
    r = request(6, 0x77, btn >> 8, btn, 0, period, 0, 0, 0, 45);
    assertEquals(0x57, r[6] & 0xff);
    assertEquals("45", AppRunner.get(app, "/btn.triggerPeriod"));

    // subscribe to config events of the button: the first event gives its props now
    byte[] ev = request(6, 0x73, btn >> 8, btn, 0, 0, 0, 0x02);
    // The subscribe reply is itself an event, command 0x65, with the button's comp id in bytes 7
    // and 8.
    assertEquals(0x65, ev[6] & 0xff);
    assertEquals(btn, u2(ev, 7));
    assertNull(receive(200), "no event without a change");
    // invoke trigger: out goes true and a change event follows the reply
    r = request(6, 0x69, btn >> 8, btn, 0, trigger);
    assertEquals(0x49, r[6] & 0xff);
    ev = receive(1000);
    assertNotNull(ev, "change event");
    assertEquals(0x65, ev[6] & 0xff);
    assertEquals(btn, u2(ev, 7));
    assertEquals("true", AppRunner.get(app, "/btn.out"));

    // a bad slot id gets the error reply
    r = request(6, 0x72, btn >> 8, btn, 0, 99);
    assertEquals(0x21, r[6] & 0xff);
    assertTrue(text(r).contains("bad slot id"));

    // the client falls silent: after commLostInterval the session is closed and told so
    byte[] close = null;
    // Events may arrive first, so packets are read until one carries command 84; the loop also
    // stops once nothing arrives for 2.5 s.
    for (byte[] p; (p = receive(2500)) != null; ) if ((p[6] & 0xff) == 84) { close = p; break; }
    assertNotNull(close, "close packet");
    assertEquals("0", AppRunner.get(app, "/tcom.clientConnected"));
  }

  @Test
  void fileOpenWithNegativeSizeGetsTheErrorReply() throws Exception
  {
    start(60);
    session = u2(request(6, 0x70, 0, 0, 0, 0), 0);
    // mode "g", the app file's name, size -1, chunk size 0, no tags
    byte[] name = dir.resolve("app.xml").toString().getBytes(StandardCharsets.ISO_8859_1);
    // Byte positions: 'g' at 0 with a zero at 1, the name from 2 with a zero after it, 0xff in the
    // next four bytes for size -1, and the last three bytes left zero.
    int[] body = new int[name.length + 10];
    body[0] = 'g';
    for (int i = 0; i < name.length; i++) body[2 + i] = name[i];
    for (int i = 0; i < 4; i++) body[name.length + 3 + i] = 0xff;
    byte[] r = request(6, 0x66, body);
    assertNotNull(r, "reply");
    assertEquals(0x21, r[6] & 0xff);
  }

  @Test
  void packetWithBadCrcIsDropped() throws Exception
  {
    start(60);
    // This is a ping in the same layout but with a CRC that does not match, so no session may
    // open.
    send(new byte[] { 0, 0, 0, 1, 0, 6, 0x70, 0, 0, 0, 0 }, false);
    assertNull(receive(300));
    assertEquals("0", AppRunner.get(app, "/tcom.clientConnected"));
  }
}
