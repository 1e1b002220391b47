/*
 * Resolves a host name to an IPv4 address by sending one DNS standard query over UDP to the
 * preferred server and polling for the reply. retrieve checks the license service and then calls
 * send. send either echoes an argument that already parses as an address, or builds the query in
 * sendMessage and moves socketState to waiting. work is then called repeatedly: it polls
 * readSocket until a matching reply arrives or responseTimeout passes, and getResponseValue turns
 * the reply into dotted text in lastResult. Status text goes to faultCause, and each changed slot
 * is announced through changed.
 */
package teltaria.vm.easyioDns;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGLicense.LicenseService;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DnsService extends Service
{

  public DnsService() { }



  /**
   * Empty after a successful step, otherwise the latest error or status message.
   */
  public Buf faultCause = new Buf();
  public Buf preferDns = new Buf();
  public Buf alterDns = new Buf();
  /**
   * Milliseconds to wait for a reply after a query is sent; _iInit sets it to 2000.
   */
  public int timeout;
  public Buf lastQuery = new Buf();
  public Buf lastResult = new Buf();
  public byte isPortOpen;

  public Buf bufDns = new Buf();
  public BufOutStream outDns = new BufOutStream();
  public IpAddr ipAddr = new IpAddr();        // destination
  public UdpSocket socket = new UdpSocket();
  public UdpDatagram datagram = new UdpDatagram();
  public Buf in = new Buf();
  public Buf outPacket = new Buf();
  public BufOutStream out = new BufOutStream();

  public static int port;
  public long sentTime;            // timeout checking
  public long responseTimeout;
  public int tranId;               // transaction id counter

  public static int SOCKET_IDLE;
  public static int SOCKET_RESPONSE;
  /**
   * 0 means idle; 1 means a query is out and work polls for its reply.
   */
  public int socketState;

  public void retrieve(Buf request)
  {
    if (validateLicense() == 0)
    {
      return;
    }
    send(Buf_n.toStr(request, Sys.context));
  }

//////////////////////////////////////////////////////////////////////////
////  Runtime Support
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);
  }


  public byte validateLicense()
  {
    // The checks run in this order because the two later ones cast the looked-up service without a
    // null check, so it must be known to exist first.
    if (checkLicensePresent() == 0)
    {
      faultCause.copyFromStr(KitConst.str0);                 // missing license
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }
    if (isLicenseValid() == 0)
    {
      faultCause.copyFromStr(KitConst.str1);                 // bad license
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }
    if (isLicenseExpired() == 0)
    {
      faultCause.copyFromStr(KitConst.str2);                 // expired license
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }
    faultCause.copyFromStr(KitConst.str3);                 // license validated
    changed(KitConst.slotDnsService_faultCause);
    return 1;
  }

  public static byte checkLicensePresent()
  {
    return (Sys.app.lookupService(teltaria.vm.easyioFGLicense.KitConst.typeLicenseService) == null) ? (byte) 0 : (byte) 1;
  }

  public byte isLicenseValid()
  {
    return ((LicenseService)Sys.app.lookupService(teltaria.vm.easyioFGLicense.KitConst.typeLicenseService)).valid;
  }

  // returns 1 when the license is NOT expired
  public byte isLicenseExpired()
  {
    return (byte) (((LicenseService)Sys.app.lookupService(teltaria.vm.easyioFGLicense.KitConst.typeLicenseService)).expired ^ 1);
  }

  public void start()
  {
    // Only checks the license; the socket is opened by the first send.
    if (validateLicense() == 0)
    {
      return;
    }
  }

  public void stop()
  {
    closePort();
  }

  public byte openPort(byte force)
  {
    // An already open socket is reused, and a closed one is opened first; either way it is then
    // bound to DNS port 53.
    if ((socket.isClosed() != 0) && (UdpSocket_n.open(socket, Sys.context) == 0))
    {
      faultCause.copyFromStr(KitConst.str4);     // unable to open socket
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }

    if (UdpSocket_n.bind(socket, 53, Sys.context) == 0)
    {
       faultCause.copyFromStr(KitConst.str5);     // unable to bind port
       changed(KitConst.slotDnsService_faultCause);
       return 0;
    }
    isPortOpen = (byte) 0x01;
    return 1;
  }

  public void closePort()
  {
    if ((isPortOpen == (byte) 0x01) && (socket.isClosed() == 0))
    {
      UdpSocket_n.close(socket, Sys.context);
      isPortOpen = (byte) 0x00;
    }
  }

  public byte work()
  {
    switch (socketState)
    {
      case 0:     // idle
        return 0;

      case 1:     // waiting for response
        // Each call makes one receive attempt, and a reply rejected by readSocket is skipped while
        // polling continues until the deadline.
        if (getTick() < responseTimeout)
        {
          if ((readSocket() != 0))
          {
            faultCause.copyFromStr(KitConst.str3);     // receive socket
            changed(KitConst.slotDnsService_faultCause);
            closePort();
            getResponseValue();
            socketState = 0;
          }
        }
        else
        {
          // Past the deadline the query is abandoned: lastResult is emptied and the state returns
          // to idle so a new query can start.
          faultCause.copyFromStr(KitConst.str6);        // time out
          changed(KitConst.slotDnsService_faultCause);
          lastResult.copyFromStr(KitConst.str3);
          changed(KitConst.slotDnsService_lastResult);
          closePort();
          socketState = 0;
        }
        return 0;
    }
    return 0;
  }

  public byte send(StrRef ipAddress)
  {
    if (ipAddr.parse(ipAddress) != 0)
    {
      faultCause.copyFromStr(KitConst.str3);     // IpAddr set
      changed(KitConst.slotDnsService_faultCause);
      lastQuery.copyFromStr(ipAddress);
      changed(KitConst.slotDnsService_lastQuery);
      lastResult.copyFromStr(ipAddress);
      changed(KitConst.slotDnsService_lastResult);
      return 1;
    }
    
    // Try Open ports
    if (isPortOpen != (byte) 0x01)
    {
      openPort((byte) 0x01);
    }

    // send to prefer,
    if ((ipAddr.parse(Buf_n.toStr(preferDns, Sys.context)) != 0) && (isPortOpen == (byte) 0x01))
    {
      ipAddr.set(ipAddr);
      datagram.addr = ipAddr;
      datagram.port = 53;
      if (sendMessage(ipAddress) != 0)
      {
        socketState = 1;
        return 1;
      }
    }

    return 0;
  }

  public byte sendMessage(StrRef ipAddress)
  {
    int len = 0;
    lastQuery.copyFromStr(ipAddress);
    changed(KitConst.slotDnsService_lastQuery);
    lastResult.copyFromStr(KitConst.str3);
    changed(KitConst.slotDnsService_lastResult);
    int lenStr = Str_n.length(ipAddress, Sys.context);

    sentTime = getTick(); // get milliseconds
    responseTimeout = sentTime + timeout;

    int id = getId();

    // fill in the prefix with the required parameters
    outPacket.clear();
    // Set the DNS structure standard query
// start of transaction ID
    out.write((id & 0xFF00) >> 8);        // transaction id
    out.write(id & 0x00FF);
// flags
    out.write(0x01);      // 0x01 recursion desired
    out.write(0x00);      // 0x00
// questions
    out.write(0x00); out.write(0x01);        // 0x0001 questions
// answer RRs
    out.write(0x00); out.write(0x00);        // 0x0000 answer RR
// authority RRs
    out.write(0x00); out.write(0x00);        // 0x0000 authority RR
// additional RRs
    out.write(0x00); out.write(0x00);        // 0x0000 additional RR
// start of query
    int j = 0;
    for(int i = 0; i < Str_n.length(ipAddress, Sys.context); i++)
    {
      if (i == 0)
      {
          j = 0;
          while ((Str_n.get(ipAddress, j, Sys.context) != (byte) 46) && (Str_n.get(ipAddress, j, Sys.context) != (byte) 0))                  // "."
          {
            j++;
            len++;
          }
          out.write(len);
          out.write(Str_n.get(ipAddress, i, Sys.context));
      }
      else
      if ((Str_n.get(ipAddress, i, Sys.context) == (byte) 46) && (i > 0))
      {
          // Scans from the dot to the next dot or the end; the dot itself is not counted, so two
          // adjacent dots give a length of 0.
          j = i;
          len = 0;
          while (Str_n.get(ipAddress, j, Sys.context) != (byte) 0)
          {
            j++;
            if ((Str_n.get(ipAddress, j, Sys.context) == (byte) 46) || (Str_n.get(ipAddress, j, Sys.context) == (byte) 0))
            break;
            len++;
          }
          out.write(len);
      }
      else
      {
         out.write(Str_n.get(ipAddress, i, Sys.context));
      }

    }
  // terminator
    out.write((byte) 0x00);

// flags

    out.write(0x00); out.write(0x01);   // 0x0001 type value
    out.write(0x00); out.write(0x01);   // 0x0001 Classes

// write to the datagram
    datagram.len = lenStr + 5 + 13;
    datagram.buf = outPacket.bytes;

    if (UdpSocket_n.send(socket, datagram, Sys.context) == 0)
    {
      faultCause.copyFromStr(KitConst.str7);     // Unable to query dns server
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }
    return 1;
  }

  public byte readSocket()
  {
// Read data from socket
    datagram.len = in.bytesLen & 0xFFFF;
    // The whole in buffer is offered to the receive, and the checks below read datagram.len as the
    // received size.
    datagram.buf = in.bytes;
    if (UdpSocket_n.receive(socket, datagram, Sys.context) == 0) return 0;
    // a reply comes from port 53 and needs at least the 12 byte header and a 4 byte address
    if ((datagram.len < 16) || (datagram.len > in.bytes.length) || (datagram.port != 53)) return 0;
    // the reply must carry the transaction id of the last query
    if (((in.bytes[0] & 0xFF) != ((tranId >> 8) & 0xFF)) || ((in.bytes[1] & 0xFF) != (tranId & 0xFF))) return 0;
    // A reply passing every check is accepted; e.g. for tranId 7 its first two bytes must be 0x00
    // and 0x07.
    return 1;
  }

  public StrRef getResponseValue()
  {
    // an error reply or a reply without answers carries no address
    if (((in.bytes[3] & 0x0F) != 0) || (((in.bytes[6] & 0xFF) | (in.bytes[7] & 0xFF)) == 0))
    {
      lastResult.copyFromStr(KitConst.str3);
      changed(KitConst.slotDnsService_lastResult);
      return KitConst.str3;
    }

    // the address is taken from the last 4 bytes of the response
    int f = (datagram.len - 4);

    // The single answer's address is assumed to end the reply, so f is the offset of its first
    // byte: a 60-byte reply gives f = 56.
    bufDns.clear();

    clearBuff();

    for(int i = 0; i < 4; i++)
    {
      outDns.print(KitConst.str3).printInt((in.bytes[i + f] & 0xFF));
      if (i < 3) outDns.print(KitConst.str8);
    }

    lastResult.copyFromStr(Buf_n.toStr(bufDns, Sys.context));
    changed(KitConst.slotDnsService_lastResult);

    return Buf_n.toStr(bufDns, Sys.context);
  }

  public void clearBuff()
  {
      int k;
    // Covers all 16 bytes given to bufDns in _iInit, enough for the longest dotted address (15
    // characters) plus a terminator, so no text from an earlier result remains.
    for (k = 0; k < 16; k++)
    bufDns.bytes[k] = (byte) 0x00;
  }


  public static long getTick()
  {
    // Dividing the system tick count by one million gives the unit in which timeout and sentTime
    // are treated, milliseconds.
    long x = Sys_n.ticks(Sys.context);
    x/=1000000;
    return x;
  }

  public int getId()
  {
    // Ids run 1 to 255 and then restart at 1; the first query after _iInit gets 1, and the high id
    // byte in the header is always 0.
    if (tranId >= 255)                         // wraps back to 1 after 255
    {
      tranId = 1;
    }
    else
    {
      tranId++;
    }
    return  tranId;
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeDnsService;
    faultCause._iInit(128);
    preferDns._iInit(16); preferDns.copyFromStr(KitConst.str9);      // 8.8.8.8
    alterDns._iInit(16); alterDns.copyFromStr(KitConst.str10);  // 8.8.4.4
    timeout = 2000;
    lastQuery._iInit(32); lastQuery.copyFromStr(KitConst.str3);
    lastResult._iInit(32); lastResult.copyFromStr(KitConst.str3);
    bufDns._iInit(16);
    outDns._iInit(bufDns);
    ipAddr._iInit();
    socket._iInit();
    datagram._iInit();
    // 512 bytes matches the size limit of a plain DNS message over UDP, so in and outPacket each
    // hold one whole message.
    in._iInit(512);
    outPacket._iInit(512);
    out._iInit(outPacket);
    tranId = 0;
    socketState = 0;
    sentTime = 0;
    responseTimeout = 0;
  }

}
