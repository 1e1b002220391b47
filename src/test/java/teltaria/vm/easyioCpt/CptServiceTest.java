/*
 * A UDP client on loopback sends CPT requests to cptService on port 1001 and gathers the replies
 * as text. The request helper builds the frame and sends it. It then scans the app inside its
 * receive loop, so the service can answer while the client waits. The test reads, writes and
 * invokes slots, then checks the error codes for a type mismatch, a bad checksum and an unknown
 * path.
 */
package teltaria.vm.easyioCpt;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

/** A CPT client on 127.0.0.1 talking to cptService on its port 1001. */
class CptServiceTest
{
  @TempDir Path dir;
  App app;
  DatagramSocket client;

  /**
   * Closes the socket and stops the app after each test, so port 1001 and the socket are free for
   * the next run.
   */
  @AfterEach
  void end()
  {
    if (client != null) client.close();
    if (app != null) app.stopApp();
  }

  /** "CPTW" version seq cmd len(2) then NUL-terminated strings, then the checksum (sum ^ 0xFFFF). */
  String request(int cmd, boolean goodCrc, String... parts) throws Exception
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    b.write("CPTW".getBytes(StandardCharsets.US_ASCII));
    // The version is 1, the sequence number is 7, then the command byte, and the two length bytes
    // are written as 0.
    b.write(1); b.write(7); b.write(cmd); b.write(0); b.write(0);
    for (String s : parts) { b.write(s.getBytes(StandardCharsets.ISO_8859_1)); b.write(0); }
    byte[] p = b.toByteArray();
    int sum = 0;
    // A 16-bit running sum of the unsigned bytes, which wraps at 0xffff on every step.
    for (byte x : p) sum = (sum + (x & 0xff)) & 0xffff;
    sum ^= 0xffff;
    // Flipping the lowest bit makes the checksum wrong on purpose.
    if (!goodCrc) sum ^= 1;
    byte[] out = Arrays.copyOf(p, p.length + 2);
    // The checksum goes high byte first.
    out[p.length] = (byte)(sum >> 8);
    out[p.length + 1] = (byte)sum;
    client.send(new DatagramPacket(out, out.length, InetAddress.getLoopbackAddress(), 1001));
    // a reply may come in several packets: take them until none comes for 100 ms
    StringBuilder r = new StringBuilder();
    byte[] buf = new byte[4096];
    // quiet starts equal to end, so the loop waits up to a second for the first packet; each
    // packet received then extends the wait by 100 ms.
    long end = System.currentTimeMillis() + 1000, quiet = end;
    while (System.currentTimeMillis() < Math.min(end, quiet))
    {
      AppRunner.scan(app, 1);
      DatagramPacket d = new DatagramPacket(buf, buf.length);
      try { client.receive(d); }
      catch (SocketTimeoutException e) { continue; }
      r.append(new String(buf, 0, d.getLength(), StandardCharsets.ISO_8859_1));
      quiet = System.currentTimeMillis() + 100;
    }
    // null means no reply came within the second.
    return r.length() == 0 ? null : r.toString();
  }

  @Test
  void readsWritesAndInvokesSlotsAndRefusesBadRequests() throws Exception
  {
    app = AppRunner.start(dir,
      "<comp name=\"cpt\" type=\"easyioCpt::cptService\"/>"
      + "<comp name=\"btn\" type=\"easyioControl::PushButton\"><prop name=\"triggerPeriod\" val=\"30\"/></comp>"
      + "<comp name=\"al\" type=\"easyioFGMail::BoolAlarm\"><prop name=\"trueText\" val=\"pump tripped\"/></comp>"
      + "<comp name=\"fa\" type=\"easyioEmail::FloatAlarm\"><prop name=\"highLimit\" val=\"30\"/></comp>");
    client = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    client.setSoTimeout(5);
    AppRunner.run(app, 5100);
    String r = request('r', true, "app/objects/btn.triggerPeriod");
    assertTrue(r.contains("\"resultCode\": 0") && r.contains("\"name\": \"triggerPeriod\"") && r.contains("\"value\": \"30\""), r);
    r = request('w', true, "path:app/objects/btn.triggerPeriod", "type:int", "value:45");
    assertTrue(r.contains("\"resultCode\": 0"), r);
    assertEquals("45", AppRunner.get(app, "/btn.triggerPeriod"));
    r = request('r', true, "app/objects/al.trueText"); // a Buf slot: its text, not "Unknown"
    assertTrue(r.contains("\"type\": \"Buf\",\"value\": \"pump tripped\""), r);
    r = request('w', true, "path:app/objects/al.trueText", "type:Buf", "value:a\u00ff\u00e9b"); // bytes 0xFF 0xE9, not UTF-8
    assertTrue(r.contains("\"resultCode\": 0"), r);
    Component al = app.lookupPath("/al");
    // The first five bytes must be the four text bytes followed by a NUL terminator.
    assertArrayEquals(new byte[] { 'a', (byte)0xff, (byte)0xe9, 'b', 0 }, Arrays.copyOf(((Buf)al.getBuf(al.type.findSlot(StrRef.of("trueText")))).bytes, 5));
    // Command 'a' invokes the trigger action, which takes no value.
    r = request('a', true, "path:app/objects/btn.trigger", "type:void", "value:null");
    assertTrue(r.contains("\"resultCode\": 0"), r);
    // A scan lets the button act on the trigger before out is read.
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/btn.out"));
    // an int written to a float slot is a type mismatch (error 7), and the slot keeps its value
    assertTrue(request('w', true, "path:app/objects/fa.highLimit", "type:int", "value:5").contains("\"errorCode\": 7"));
    assertEquals("30.0", AppRunner.get(app, "/fa.highLimit"));
    // a bad checksum and a bad path get the error reply
    assertTrue(request('r', false, "app/objects/btn.triggerPeriod").contains("\"errorCode\": 98"));
    assertTrue(request('r', true, "app/objects/nothere.x").contains("\"errorCode\": 2"));
  }
}
