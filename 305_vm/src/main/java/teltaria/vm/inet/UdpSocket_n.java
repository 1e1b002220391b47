/*
 * Drives a non-blocking DatagramChannel for UdpSocket: open, then bind, then send and receive any
 * number of times, then close. Failures return 0 instead of throwing, and receive reports an empty
 * queue the same way, so a caller can poll on each scan.
 */
package teltaria.vm.inet;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.StandardSocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

/**
 * The natives of UdpSocket, on non-blocking java.nio channels. Every call returns at once; the
 * byte results are 1 for done and 0 for not.
 */
public class UdpSocket_n
{
  public static byte open(UdpSocket s, Object ctx)
  {
    // Opening a socket that is already open fails rather than replacing the channel.
    if (s.isClosed() == 0) return 0;
    try
    {
      DatagramChannel ch = DatagramChannel.open();
      ch.configureBlocking(false);
      // Allows sending to broadcast addresses.
      ch.setOption(StandardSocketOptions.SO_BROADCAST, true);
      s.channel = ch;
      return 1;
    }
    catch (IOException e) { return 0; }
  }

  /** Binds to port on every local address; port 0 takes any free port. */
  public static byte bind(UdpSocket s, int port, Object ctx)
  {
    if (s.isClosed() != 0) return 0;
    try
    {
      // Set before bind so that it applies to this binding.
      s.channel.setOption(StandardSocketOptions.SO_REUSEADDR, true);
      // A port outside 0 to 65535 throws IllegalArgumentException, which the RuntimeException
      // catch turns into 0.
      s.channel.bind(new InetSocketAddress(port));
      return 1;
    }
    catch (IOException | RuntimeException e) { return 0; }
  }

  public static byte send(UdpSocket s, UdpDatagram d, Object ctx)
  {
    if (s.isClosed() != 0 || d.buf == null || d.addr == null) return 0;
    try
    {
      // Clamps len to the buffer: a len of -3 sends nothing, and a len of 600 with a 512-byte buf
      // sends 512.
      ByteBuffer bb = ByteBuffer.wrap(d.buf, 0, Math.min(Math.max(d.len, 0), d.buf.length));
      int want = bb.remaining();
      int sent = s.channel.send(bb, new InetSocketAddress(d.addr.toInet(), d.port));
      // A non-blocking send that finds no room sends 0 bytes, so the datagram is not sent and the
      // result is 0.
      return sent == want ? (byte)1 : (byte)0;
    }
    catch (IOException | RuntimeException e) { return 0; }
  }

  /** Takes one waiting datagram into d; with none waiting, len is 0 and the result 0. */
  public static byte receive(UdpSocket s, UdpDatagram d, Object ctx)
  {
    // With a 512-byte buffer, a len of 100 limits the read to 100, while a len of 0 or 600 gives
    // 512.
    int max = d.buf == null ? 0 : (d.len > 0 && d.len < d.buf.length ? d.len : d.buf.length);
    // Cleared first so that every early return leaves len at 0.
    d.len = 0;
    if (s.isClosed() != 0 || max == 0) return 0;
    try
    {
      ByteBuffer bb = ByteBuffer.wrap(d.buf, 0, max);
      InetSocketAddress from = (InetSocketAddress)s.channel.receive(bb);
      // A null result means no datagram was waiting.
      if (from == null) return 0;
      // A datagram longer than max is cut to max, and DatagramChannel discards the rest.
      d.len = bb.position();
      if (d.addr == null) d.addr = new IpAddr();
      d.addr.fromInet(from.getAddress());
      d.port = from.getPort();
      return 1;
    }
    catch (IOException | RuntimeException e) { return 0; }
  }

  public static void close(UdpSocket s, Object ctx)
  {
    try { if (s.channel != null) s.channel.close(); }
    catch (IOException e) { }
    s.channel = null;
  }
}
