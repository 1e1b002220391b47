/*
 * Pairs an IpAddr with a port. equals needs both parts to match, and set copies both parts from
 * another pair.
 */
package teltaria.vm.inet;

/**
 * An address and port pair, as a session keeps its peer.
 */
public class SocketAddr
{
  public IpAddr addr = new IpAddr();
  public int port;

  public byte equals(SocketAddr that)
  {
    return (this.port == that.port && this.addr.equals(that.addr) != 0) ? (byte)1 : (byte)0;
  }

  public void set(SocketAddr that)
  {
    this.addr.set(that.addr);
    this.port = that.port;
  }

  public void _iInit() {}
}
