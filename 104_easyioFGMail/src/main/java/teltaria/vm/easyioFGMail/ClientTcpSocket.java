/*
 * Wraps one TcpSocket for a client connection and reports each step as a byte, 1 for success and 0
 * for failure. openSocket starts a connect and verifySocket checks that it has completed.
 * sendMessage and sendAsyncMessage write data. readSocket fills the fixed 2048-byte in array,
 * which getResponseData hands back.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Sys;

public class ClientTcpSocket
{
  public byte[] in = new byte[2048];
  public TcpSocket socket = new TcpSocket();

  public byte openSocket(IpAddr serverAddr, int port, int respTimeOut)
  {
    if (TcpSocket_n.connect(this.socket, serverAddr, port, Sys.context) != 0)
    {
      return 1;
    }
    // A failed connect closes the socket before 0 is returned.
    this.closeSocket();
    return 0;
  }

  public byte isClosed()
  {
    return this.socket.isClosed();
  }

  /**
   * Tries close twice and returns 1 as soon as the socket reports closed, 0 if it is still open
   * after the second try.
   */
  public byte closeSocket()
  {
    TcpSocket_n.close(this.socket, Sys.context);
    if (this.socket.isClosed() != 0)
    {
      return 1;
    }
    TcpSocket_n.close(this.socket, Sys.context);
    if (this.socket.isClosed() != 0)
    {
      return 1;
    }
    return 0;
  }

  public byte verifySocket()
  {
    // Returns 1 only when finishConnect reports completion and the socket is still open.
    if (TcpSocket_n.finishConnect(this.socket, Sys.context) != 0) 
    {
        if(this.socket.isClosed() == 0)
            return 1;
    }
    return 0;
  }

  public byte sendAsyncMessage(byte[] data, int offset, int len, int respTimeout)
  {
      if (TcpSocket_n.write(this.socket, data, offset, len, Sys.context) != -1)
        return 1;
    return 0;
  }

  public byte sendMessage(byte data[], int offset, int len)
  {
    return TcpSocket_n.write(this.socket, data, offset, len, Sys.context) != -1 ? (byte)1 : (byte)0;
  }

  public byte readSocket()
  {
    // Reads up to 2048 bytes into in; 0 means nothing was read or an error, and the byte count is
    // not kept.
    if (TcpSocket_n.read(this.socket, this.in, 0, 2048, Sys.context) > 0)
    {
      return 1;
    }
    return 0;
  }

  public byte[] getResponseData()
  {
    return (byte[])this.in;
  }

  public void _iInit()
  {
      this.socket._iInit();
  }
}
