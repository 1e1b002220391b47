/*
 * Keeps a UDP port bound and drains it. start opens and binds the port, work takes at most one
 * datagram per call into a reused 512-byte buffer and ignores it, and stop closes the socket.
 */
package teltaria.vm.sox;

import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Sys;

/**
 * Stand-in for the engineering tool's UDP service: it holds the UDP port (1876 by default) open,
 * and reopens it when asked, but serves none of the tool's protocol; datagrams that arrive are
 * dropped.
 */
public class SoxService extends Service
{
  public int port = 1876;
  UdpSocket socket = new UdpSocket();
  UdpDatagram datagram = new UdpDatagram();
  byte[] buf = new byte[512];

  public void _iInit() { super._iInit(); type = KitConst.typeSoxService; }

  public void start()
  {
    super.start();
    openPort((byte)0);
  }

  public void stop()
  {
    super.stop();
    UdpSocket_n.close(socket, Sys.context);
  }

  /** Opens and binds the port (closing it first when reopen is 1); 1 when it is bound. */
  public byte openPort(byte reopen)
  {
    if (reopen != 0) UdpSocket_n.close(socket, Sys.context);
    // With reopen 0, a socket that is already open is left alone and counts as bound.
    if (socket.isClosed() == 0) return 1;
    if (UdpSocket_n.open(socket, Sys.context) == 0) return 0;
    // A bind failure closes the socket just opened, so the next call starts again from open.
    if (UdpSocket_n.bind(socket, port, Sys.context) == 0) { UdpSocket_n.close(socket, Sys.context); return 0; }
    return 1;
  }

  public byte work()
  {
    datagram.buf = buf;
    // receive replaced len with the size of the last packet, so len is reset to the full buffer
    // before each call.
    datagram.len = buf.length;
    UdpSocket_n.receive(socket, datagram, Sys.context);
    return 0;
  }
}
