/*
 * Wraps one TcpSocket with a fixed 2048-byte receive array. Callers connect with openSocket, check
 * verifySocket (finishConnect), write with sendMessage, then read with readSocket and get the
 * array from getResponseData. Methods return 1 on success and 0 on failure.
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
 

 public byte openSocket(IpAddr address, int port, int timeout)

{
   // A failed connect closes the socket before reporting 0.
   if (TcpSocket_n.connect(socket, address, port, Sys.context) != 0)
   {
     return 1;
   }
   else
   {
     closeSocket();
     return 0;
   }
 
 }

public byte isClosed()

{
  return socket.isClosed();
}

 /**
  * Closes the socket, and if it still reports open, tries once more; returns 1 only when the
  * socket ends up closed.
  */
 public byte closeSocket()
{
  TcpSocket_n.close(socket, Sys.context);
  if (socket.isClosed()==0)
  {
    TcpSocket_n.close(socket, Sys.context);
    if (socket.isClosed() != 0)
       return 1;
    else
       return 0;
  }
 
return 1;
}

public byte verifySocket()

{
  if((TcpSocket_n.finishConnect(socket, Sys.context) != 0) && (socket.isClosed() == 0))
    return 1;
  else
    return 0;
}

 public byte sendAsyncMessage(byte[] buf, int offset, int len, int timeout)

{
    if(TcpSocket_n.write(socket, buf, offset, len, Sys.context) != -1)
	    return 1;
    return 0;
}

public byte sendMessage(byte[] buf, int offset, int len)

{
   if(TcpSocket_n.write(socket, buf, offset, len, Sys.context) == -1)
      return 0;
   return 1;
}

public byte readSocket()

{
   // zero out buffer before read
  for (int i=0; i< 2048; i++)
  {
     in[i] = 0;
  }
 
// read
  if(TcpSocket_n.read(socket, in, 0, 2048, Sys.context) > 0)
     return 1;
  return 0;
}

public byte[] getResponseData()

{
   return in;
}

public void _iInit()

{
   socket._iInit();
}

}
