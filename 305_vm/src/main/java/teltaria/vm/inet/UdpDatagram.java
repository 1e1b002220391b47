/*
 * Carries one UDP packet's bytes, remote address and port between the caller and the send and
 * receive calls of UdpSocket_n.
 */
package teltaria.vm.inet;

/**
 * One UDP packet. To send: buf, len, addr and port name the data and where it goes. To receive:
 * buf holds up to len bytes (all of buf when len is 0); receive sets len to the bytes got, and
 * addr and port to the sender.
 */
public class UdpDatagram
{
  public byte[] buf;
  /**
   * Holds the number of bytes to send. On receive it is first a limit and then the count of bytes
   * received.
   */
  public int len;
  public IpAddr addr = new IpAddr();
  public int port;

  /** Copies this datagram's remote address and port into sa. */
  public void getSocketAddr(SocketAddr sa)
  {
    sa.addr.set(this.addr);
    sa.port = this.port;
  }

  /** Makes sa the remote address and port of this datagram. */
  public void setSocketAddr(SocketAddr sa)
  {
    // addr is public and can be null here, so a fresh IpAddr is made before copying into it.
    if (this.addr == null) this.addr = new IpAddr();
    this.addr.set(sa.addr);
    this.port = sa.port;
  }

  public void _iInit() {}
}
