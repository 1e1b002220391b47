/*
 * Wraps a non-blocking SocketChannel so that polling code never waits: call connect, then
 * finishConnect until it returns 1, then read and write, which return 0 while nothing can move.
 * Every error closes the channel and clears the field, so isClosed is the one failure signal that
 * all the other calls check.
 */
package teltaria.vm.inet;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * The natives of TcpSocket (client side only), on non-blocking java.nio channels. connect starts
 * the connection; finishConnect returns 1 once it has completed, and a connection that failed
 * leaves the socket closed.
 */
public class TcpSocket_n
{
  /** Starts connecting; 0 when it could not be started. */
  public static byte connect(TcpSocket s, IpAddr addr, int port, Object ctx)
  {
    // A socket that is still open is not reconnected, so the caller must close it first.
    if (s.isClosed() == 0) return 0;
    SocketChannel ch = null;
    try
    {
      ch = SocketChannel.open();
      ch.configureBlocking(false);
      // Because the channel is non-blocking, this usually only starts the handshake. toInet can
      // also throw here, and that is caught below.
      ch.connect(new InetSocketAddress(addr.toInet(), port));
      s.channel = ch;
      return 1;
    }
    catch (IOException | RuntimeException e)
    {
      // Closes the channel opened before the failure, since s.channel was never set to it.
      if (ch != null) try { ch.close(); } catch (IOException x) { }
      return 0;
    }
  }

  /** 1 when the connection attempt is over (check isClosed for failure), 0 while in progress. */
  public static byte finishConnect(TcpSocket s, Object ctx)
  {
    if (s.isClosed() != 0) return 1;
    try
    {
      return s.channel.finishConnect() ? (byte)1 : (byte)0;
    }
    catch (IOException | RuntimeException e)
    {
      close(s, ctx);
      return 1;
    }
  }

  /** Bytes written (0 when the send buffer is full); -1 on error. */
  public static int write(TcpSocket s, byte[] b, int off, int len, Object ctx)
  {
    if (s.isClosed() != 0) return -1;
    // Nothing is written before the handshake completes, and the 0 tells the caller to try again.
    if (!s.channel.isConnected()) return 0;
    try { return s.channel.write(ByteBuffer.wrap(b, off, len)); }
    catch (IOException | RuntimeException e) { close(s, ctx); return -1; }
  }

  /** Bytes read, 0 when none wait, -1 when the peer has closed or on error. */
  public static int read(TcpSocket s, byte[] b, int off, int len, Object ctx)
  {
    if (s.isClosed() != 0) return -1;
    if (!s.channel.isConnected()) return 0;
    try
    {
      int n = s.channel.read(ByteBuffer.wrap(b, off, len));
      // A negative count means end of stream, so the socket is closed and -1 goes back to the
      // caller.
      if (n < 0) close(s, ctx);
      return n;
    }
    catch (IOException | RuntimeException e) { close(s, ctx); return -1; }
  }

  public static void close(TcpSocket s, Object ctx)
  {
    try { if (s.channel != null) s.channel.close(); }
    catch (IOException e) { }
    // Clearing the field makes isClosed true and makes a second close do nothing.
    s.channel = null;
  }
}
