/*
 * Wraps one TcpSocket as a client for connecting, sending, reading into a fixed 261-byte array and
 * closing, each step reporting success as byte 1 and failure as byte 0. readSocket fills in, and
 * getResponseData hands that array back.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Sys;

// Helper class, provides client socket abstraction
public class ClientTcpSocket
{

  /**
   * A failed connect closes the socket before returning 0.
   */
  public byte openSocket(IpAddr remIp, int port, int timeout)
  {
    if ((TcpSocket_n.connect(this.socket, remIp, port, Sys.context) != 0))
      return (byte) 1;
    else
    {
      closeSocket();
      return (byte) 0;
    }
  }

  public byte isClosed()
  {
    return socket.isClosed();
  }

  /**
   * Returns 1 as soon as the socket reports closed, trying close a second time if the first did
   * not take.
   */
  public byte closeSocket()
  {
    TcpSocket_n.close(this.socket, Sys.context);
    // retry once if the first close did not take
    if ((this.socket.isClosed() ^ 1) != 0)
      TcpSocket_n.close(this.socket, Sys.context);
    else
      return (byte) 1;
    if (this.socket.isClosed() != 0)
      return (byte) 1;
    else
      return (byte) 0;
  }

  public byte verifySocket()
  {
    boolean b;
    b =  ((TcpSocket_n.finishConnect(this.socket, Sys.context) != 0) && ((this.socket.isClosed() ^ 1) != 0));
    if (b)
      return (byte) 1;
    else
      return (byte) 0;
  }

  public byte sendAsyncMessage(byte[] data, int off, int len, int timeout)
  {

    boolean b;
    // Only a write result of -1 counts as failure.
    b = (TcpSocket_n.write(this.socket, data, off, len, Sys.context) != -1);
    if (b)
      return (byte) 1;
    else
      return (byte) 0;
  }


  public byte sendMessage(byte[] data, int off, int len)
  {
    boolean b;
    b =  (TcpSocket_n.write(this.socket, data, off, len, Sys.context) != -1);
    if (b)
      return (byte) 1;
    else
      return (byte) 0;
  }

  public byte readSocket()
  {
    boolean b;
    // Returns 1 only if at least one byte arrived; the count itself is not kept.
    b = (TcpSocket_n.read(this.socket, this.in, 0, 261, Sys.context) > 0);
    if (b)
      return (byte) 1;
    else
      return (byte) 0;
  }

  public byte[] getResponseData()
  {
    return this.in;
  }

  public byte[] in = new byte[261];
  public TcpSocket socket = new TcpSocket();
  public void _iInit()
  {
    this.socket._iInit();
  }
}
