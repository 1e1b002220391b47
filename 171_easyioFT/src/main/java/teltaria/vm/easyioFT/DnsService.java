/*
 * Resolves a hostname to an IPv4 address by sending one DNS query over UDP to the preferred server
 * and then polling for the reply. retrieve and send build and send the query and move socketState
 * to 1. work is called repeatedly: it waits on the socket until a reply with the matching
 * transaction id arrives or the millisecond deadline passes, then closes the socket and returns to
 * state 0. Results and errors are published through lastQuery, lastResult and faultCause, with a
 * changed call after each update. A string that already parses as an IP address is echoed back as
 * the result with no network traffic.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * DnsService
 */
public class DnsService extends Service {
    //////////////////////////////////////////////////////////////////////////
    // Constants
    //////////////////////////////////////////////////////////////////////////
  public static int SOCKET_IDLE;
  public static int SOCKET_RESPONSE;

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////

  /**
   * Current fault cause.
   */
  public Buf faultCause = new Buf ();

  /**
   * IP address of the prefer DNS server.
   */
  public Buf preferDns = new Buf ();

  /**
   * IP address of the alternate DNS server.
   */
  public Buf alterDns = new Buf ();

  /**
   * TimeOut for response from DNS server.
   */
  public int timeout;

  /**
   * Last URL or hostname queried by this service.
   */
  public Buf lastQuery = new Buf ();

  /**
   * Last result for the URL or hostname from the DNS server.
   */
  public Buf lastResult = new Buf ();

  //////////////////////////////////////////////////////////////////////////
  // IP Address and Port
  //////////////////////////////////////////////////////////////////////////
  public IpAddr ipAddr = new IpAddr();
  public static int port;

  //////////////////////////////////////////////////////////////////////////
  // Socket fields
  //////////////////////////////////////////////////////////////////////////

  public UdpSocket socket = new UdpSocket();
  /**
   * Shared by sending and receiving. sendMessage points buf at outPacket's bytes, readSocket
   * repoints it at in's bytes, and getResponseValue reads the length the receive left in it.
   */
  public UdpDatagram datagram = new UdpDatagram();
  /**
   * Receive buffer, sized to 512 bytes in _iInit. It holds the reply that readSocket checks and
   * getResponseValue parses.
   */
  public Buf in = new Buf();
  /**
   * Query packet bytes, written through the out stream that _iInit attaches to this buffer.
   */
  public Buf outPacket = new Buf();
  public BufOutStream out = new BufOutStream();
  /**
   * Becomes 1 only after both open and bind succeed in openPort, and is reset to 0 by closePort.
   * send opens the socket only while it is 0.
   */
  public byte isPortOpen = 0;

  //////////////////////////////////////////////////////////////////////////
  // General fields
  //////////////////////////////////////////////////////////////////////////

  public long sentTime;
  /**
   * Millisecond deadline, set to sentTime + timeout. For example, a send at tick 10000 with the
   * default timeout of 2000 gives 12000.
   */
  public long responseTimeout;
  public Buf bufDns = new Buf ();
  public BufOutStream outDns = new BufOutStream();
  /**
   * Id of the last query, in the range 1..255, set by getId. readSocket compares it with the first
   * two bytes of each reply.
   */
  public int tranId;
  /**
   * 0 means idle and 1 means waiting for a reply. send sets it to 1 only after sendMessage
   * succeeds, and work sets it back to 0.
   */
  public int socketState;

  /**
   * Call this method to send a request to resolve a hostname/URL to the DNS
   * server. In case of error, a fault cause is set.
   */
  public void retrieve(Buf url)
  {
    // The byte result of send is dropped, so callers learn of failure only through faultCause.
    this.send (Buf_n.toStr (url, Sys.context));
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  /**
   * Nothing is opened at start; send opens the socket the first time it needs it.
   */
  public void start ()
  {

  }

  public void stop ()
  {
    // Releases the socket so the bound port is freed when the service stops.
    closePort();
  }

  public byte openPort(byte isClose)
  {
    // Opens the socket only when it is closed, then binds local port 53 on every call. On failure
    // it records the fault and returns 0, leaving isPortOpen unchanged.
    if (socket.isClosed() != 0)
    {
      if (UdpSocket_n.open (this.socket, Sys.context) == 0)
      {
        faultCause.copyFromStr (KitConst.errOpenSocket);
        changed(KitConst.slotDnsService_faultCause);
        return (byte)0;
      }
    }

    if (UdpSocket_n.bind (this.socket, 53, Sys.context) == 0)
    {
      faultCause.copyFromStr (KitConst.errBindPort);
      changed(KitConst.slotDnsService_faultCause);
      return (byte)0;
    }

    this.isPortOpen = (byte)1;

    return (byte)1;
  }


  public void closePort()
  {
    // Closes only a socket that this service opened and that is still open.
    if ((this.isPortOpen != 0) && (this.socket.isClosed() == 0))
    {
      UdpSocket_n.close (this.socket, Sys.context);
      this.isPortOpen = (byte)0;
    }
  }

  //////////////////////////////////////////////////////////////////////////
  // Work
  //////////////////////////////////////////////////////////////////////////

  public byte work() {

    // Polled state machine: state 0 does nothing, and state 1 waits for the reply or the deadline.
    switch (this.socketState)
    {
      case 0:
      {
        //SOCKET_IDLE state
        break;
      }
      case 1:
      {
        //SOCKET_RESPONSE state;
        byte timeValid = ((getTick() < this.responseTimeout) ? (byte)1 : (byte)0);
        // Before the deadline, a call with no valid reply leaves the state at 1, so the next work
        // call polls again.
        if (timeValid != 0)
        {
          if (readSocket() != 0)
          {
            faultCause.copyFromStr (KitConst.emptyStr);
            changed(KitConst.slotDnsService_faultCause);

            // Set response data
            closePort();
            // The reply is already in the in buffer, so closing the socket first does not lose it.
            getResponseValue();
            this.socketState = 0;
          }
        }
        else
        {
          // Deadline passed: the result is emptied so no stale address remains, and the fault
          // reports the timeout.
          faultCause.copyFromStr (KitConst.msgQueryTimeout);

          changed(KitConst.slotDnsService_faultCause);

          lastResult.copyFromStr (KitConst.emptyStr);
          changed(KitConst.slotDnsService_lastResult);

          closePort();
          this.socketState = 0;
        }
        break;
      }
    }

    return (byte)0;
  }

  public byte send(StrRef uri)
  {
    if (ipAddr.parse(uri) != 0)
    {
      this.faultCause.copyFromStr(KitConst.emptyStr);
      changed(KitConst.slotDnsService_faultCause);

      this.lastQuery.copyFromStr(uri);
      changed(KitConst.slotDnsService_lastQuery);

      this.lastResult.copyFromStr(uri);
      changed(KitConst.slotDnsService_lastResult);

      return (byte)1;
    }

    // The socket is opened only when needed; if opening fails, isPortOpen stays 0 and the query is
    // not sent.
    if (this.isPortOpen == 0)
    {
      openPort((byte)1);
    }

    // The preferred server text is parsed into the same ipAddr, which the datagram then references
    // as its destination, on port 53.
    StrRef dns = Buf_n.toStr(this.preferDns, Sys.context);
    if (ipAddr.parse(dns) != 0)
    {
      if (this.isPortOpen != 0)
      {
        ipAddr.set(ipAddr);
        this.datagram.addr = ipAddr;
        this.datagram.port = 53;

        // State 1 is entered only after a successful send, so work never waits on a query that was
        // not sent.
        if (sendMessage(uri) != 0)
        {
          this.socketState = 1;
          return (byte)1;
        }
      }
    }

    // Reached when the socket is not open, preferDns does not parse, or sending fails.
    return (byte)0;
  }

  public byte sendMessage(StrRef Url)
  {
    // lastResult is cleared before sending, so no stale address is shown while the reply is
    // pending.
    this.lastQuery.copyFromStr (Url);
    changed(KitConst.slotDnsService_lastQuery);

    this.lastResult.copyFromStr (KitConst.emptyStr);
    changed(KitConst.slotDnsService_lastResult);

    this.sentTime = getTick();
    this.responseTimeout = this.sentTime + this.timeout;
    int strLen = Str_n.length(Url, Sys.context);
    // getId also advances this.tranId, which is what readSocket compares against; this local holds
    // the same value.
    int tranId = getId();
    this.outPacket.clear();

    //Transaction ID
    this.out.write((tranId & 0xFF00) >> 8);
    this.out.write(tranId & 0xFF);

    //FlagsLen
    this.out.write(1);
    // Flags 0x0100, which sets only the recursion-desired bit.
    this.out.write(0);

    //Questions
    this.out.write(0);
    // QDCOUNT is 1; the answer, authority and additional counts that follow are all 0.
    this.out.write(1);

    //Answer rrs
    this.out.write(0);
    this.out.write(0);

    //Authority Rrs
    this.out.write(0);
    this.out.write(0);

    //Additional Rrs
    this.out.write(0);
    this.out.write(0);

    //Query String
    int k = 0;
    // The name is written as length-prefixed labels. For "a.bc" the bytes are 1,'a',2,'b','c'
    // followed by the 0 written after the loop.
    int i = 0;
    for (int j = 0; j < Str_n.length(Url, Sys.context); j++)
    {
      // At the first character, the length of the first label is written before the character
      // itself.
      if (j == 0)
      {
        i = 0;
        int c = 0;
        while ((Str_n.get(Url, i, Sys.context) != '.') && (Str_n.get(Url, i, Sys.context) != 0))
        {
          i++;
          c++;
        }
        this.out.write(c);
        this.out.write(Str_n.get(Url, j, Sys.context));
      }
      else if ((Str_n.get(Url, j, Sys.context) == '.') && (j > 0))
      {
        // Each dot is replaced by the length of the label after it, counted up to the next dot or
        // the terminator.
        i = j;
        int c = 0;
        while (Str_n.get(Url, i, Sys.context) != 0)
        {
          i++;

          if ((Str_n.get(Url, i, Sys.context) == '.') || (Str_n.get(Url, i, Sys.context) == 0))
          {
            break;
          }
          c++;
        }

        this.out.write(c);
      }
      else
      {
        // Characters other than dots are copied unchanged.
        this.out.write(Str_n.get(Url, j, Sys.context));
      }
    }

    //Null termination
    this.out.write(0);

    //Type
    this.out.write(0);
    // Query type 1, an A record.
    this.out.write(1);

    //Class
    this.out.write(0);
    // Query class 1, the Internet class.
    this.out.write(1);

    // The length is strLen + 18: a 12-byte header, strLen + 2 name bytes, and 4 type and class
    // bytes. For "a.bc" that gives 22.
    this.datagram.len = strLen + 5 + 8;
    this.datagram.len += 5;
    // The datagram sends straight from outPacket's backing bytes.
    this.datagram.buf = outPacket.bytes;

    if (UdpSocket_n.send (this.socket, this.datagram, Sys.context) == 0)
    {
      this.faultCause.copyFromStr (KitConst.errQueryDnsServer);
      changed(KitConst.slotDnsService_faultCause);
      return (byte)0;
    }
    else
    {
      return (byte)1;
    }
  }

  /**
   * Read the input of the UDP socket.
   */
  public byte readSocket()
  {
    // Before receive, len is set to the capacity of in, masked to 16 bits.
    this.datagram.len = this.in.bytesLen & 0xFFFF;
    this.datagram.buf = in.bytes;

    if (UdpSocket_n.receive (this.socket, this.datagram, Sys.context) != 0)
    {
      // A datagram shorter than a DNS header, not from port 53, or with another transaction id
      // counts as no reply, so the state stays 1 until the timeout.
      if ((this.datagram.len < 12) || (this.datagram.port != 53))
      {
        return (byte)0;
      }
      // The reply's transaction id is read big-endian from bytes 0 and 1.
      int rxId = (this.in.bytes[0] & 0xFF) << 8 | (this.in.bytes[1] & 0xFF);
      return ((rxId != this.tranId) ? (byte)0 : (byte)1);
    }
    else
    {
      return (byte)0;
    }
  }

  /**
   * Extracts the first A record from the reply in in, writes it as dotted text into bufDns,
   * publishes it to lastResult and returns it. If no A record is found, the result is empty.
   */
  public StrRef getResponseValue()
  {
    this.bufDns.clear();
    // Zeroes all 16 bytes so no part of an earlier, longer result remains.
    this.clearBuff();
    int bufLength = this.datagram.len - 4;
    int len = this.datagram.len;
    // Caps parsing at the size of the in buffer.
    if (len > this.in.bytes.length)
    {
      len = this.in.bytes.length;
    }
    // Parsing starts after the 12-byte header and skips the question name up to its zero byte. For
    // a name of 6 bytes, j ends at 18; skipping type and class then gives 22.
    int j = 12;

    //Loop through till end of domain string
    while (j < len)
    {
      if ((in.bytes[j++] & 0xFF & 0xFF) == 0)
      {
        break;
      }
    }

    //To go to value commence start position
    j = (j + 4);
    int queryCount;
    // Bytes 6 and 7 of the header hold the answer-record count, which bounds the loop.
    queryCount = (this.in.bytes[6] & 0xFF & 0xFF) << 8 | this.in.bytes[7] & 0xFF & 0xFF;

    for (int i = 0; i < queryCount; i++)
    {
      //Answer header (name, type, class, TTL, data length) must fit in the packet
      if ((j < 0) || (j + 12 > len))
      {
        break;
      }

      //Move to Type Value and seperate it namely (A,CNAME etc)
      j += 2;
      // The first two bytes skipped are the answer name, taken as a compression pointer. The
      // record type follows them.
      int val = ((this.in.bytes[j] & 0xFF & 0xFF) << 8 | this.in.bytes[j + 1] & 0xFF & 0xFF);

      //Type Namely(A,CNAME)
      j += 2;
      //Class Namely(Internet address) leave it
      j += 2;

      //Leave TTL leave it
      j += 4;

      //Data length
      int curP = (this.in.bytes[j] & 0xFF & 0xFF) << 8 | this.in.bytes[j + 1] & 0xFF & 0xFF;
      // j now points at the record data, whose length is curP. A CNAME record (type 5) skips past
      // curP bytes to the next record.
      j += 2;

      //Analyse type of value
      if (val == 1)
      {
        // The four address bytes must lie within the packet.
        if (j + 4 > len)
        {
          break;
        }

        //Get An IP address
        ((OutStream)outDns).print(KitConst.emptyStr).printInt((this.in.bytes[j++]) & 0xFF & 0xFF);
        ((OutStream)outDns).print(KitConst.dot).print(KitConst.emptyStr).printInt((this.in.bytes[j++]) & 0xFF & 0xFF);
        ((OutStream)outDns).print(KitConst.dot).print(KitConst.emptyStr).printInt((this.in.bytes[j++]) & 0xFF & 0xFF);
        ((OutStream)outDns).print(KitConst.dot).print(KitConst.emptyStr).printInt((this.in.bytes[j++]) & 0xFF & 0xFF);
        // Parsing stops at the first A record, so later addresses are ignored.
        break;
      }
      else if (val == 5)
      {
        //Get CNAME
        j += curP;
      }
    }

    // bufDns was cleared above, so lastResult becomes empty when no A record was parsed.
    this.lastResult.copyFromStr (Buf_n.toStr (this.bufDns, Sys.context));
    changed(KitConst.slotDnsService_lastResult);
    return Buf_n.toStr (this.bufDns, Sys.context);
  }

  public void clearBuff()
  {
    // The count of 16 matches the capacity bufDns is given in _iInit.
    for (int i = 0; i < 16; i++)
    {
      this.bufDns.bytes[i] = (byte) 0;
    }
  }

  public static long getTick()
  {
    // Converts nanosecond ticks to milliseconds, the unit of timeout and responseTimeout.
    return Sys_n.ticks(Sys.context) / 1000000 ;
  }

  public int getId()
  {
    // Cycles 1..255: 254 becomes 255, and 255 wraps to 1.
    if (this.tranId < 255)
    {
      this.tranId++;
    }
    else
    {
      this.tranId = 1;
    }

    return this.tranId;
  }

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeDnsService;
    this.faultCause._iInit(128);
    this.preferDns._iInit(16);
    this.preferDns.copyFromStr(KitConst.defaultPreferDns);
    this.alterDns._iInit(16);
    this.alterDns.copyFromStr(KitConst.defaultAlterDns);
    // Default wait of 2000 ms, since getTick counts milliseconds.
    this.timeout = 2000;
    this.lastQuery._iInit(32);
    this.lastQuery.copyFromStr(KitConst.emptyStr);
    this.lastResult._iInit(32);
    this.lastResult.copyFromStr(KitConst.emptyStr);

    this.ipAddr._iInit();
    this.socket._iInit();
    this.datagram._iInit();
    this.in._iInit(512);
    this.outPacket._iInit(512);
    // out writes into outPacket and outDns writes into bufDns, so each stream must be set up after
    // its buffer.
    this.out._iInit(this.outPacket);
    this.bufDns._iInit(16);
    this.outDns._iInit(this.bufDns);

    this.sentTime = 0;
    this.responseTimeout = 0;
    this.tranId = 0;
    // Starts idle, so work does nothing until a query has been sent.
    this.socketState = 0;
  }

}
