/*
 * Resolves a host name to an IPv4 address by sending one A-record query over UDP and polling for
 * the answer. send parses the server address, opens the socket if needed, and hands off to
 * sendMessage, which encodes the packet and moves socketState to 1. Later calls to work check the
 * deadline, read the socket, match the reply by transaction id, and parse it into lastResult.
 * Errors are reported through faultCause. The single datagram object is shared by sending and
 * receiving, so its buf and len are reset before each use.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DnsClass
{
  public Buf faultCause;
  public Buf preferDns;
  public Buf alterDns;
  /**
   * Response wait in the same units as getTick; sendMessage adds it to the send time to get
   * responseTimeout.
   */
  public int timeout;
  public static int port;
  public Buf lastQuery;
  public Buf lastResult;
  public byte debug;
  public IpAddr ipAddr;
  public UdpSocket socket;
  public UdpDatagram datagram;
  /**
   * Receive buffer; its capacity, 512 after _iInit, is offered to each receive call as the maximum
   * datagram length.
   */
  public Buf in;
  public Buf outPacket;
  public BufOutStream out;
  public byte isPortOpen;
  public Buf bufDns;
  public BufOutStream outDns;
  public long sentTime;
  public long responseTimeout;
  /**
   * Id of the query in flight, kept in 1..255 by getId, and compared against bytes 0-1 of each
   * reply.
   */
  public int tranId;
  /**
   * Takes the value 0 when idle and 1 while a reply is awaited; only work acts on state 1.
   */
  public int socketState;
  public static int SOCKET_IDLE;
  public static int SOCKET_RESPONSE;

  public void stop()
  {
    closePort();
  }

  /**
   * Opens the socket if it is closed and binds it to local port 53; on either failure it sets
   * faultCause and returns 0 without setting isPortOpen.
   */
  public byte openPort(byte port)
  {
    if ((socket.isClosed() != 0) && ((UdpSocket_n.open(socket, Sys.context) ^ 1) != 0))
    {
      faultCause.copyFromStr(KitConst.str0);
      return 0;
    }

    if ((UdpSocket_n.bind(socket, 53, Sys.context) ^ 1) != 0)
    {
      faultCause.copyFromStr(KitConst.str1);
      return 0;
    }

    isPortOpen = 1;
    return 1;
  }

  public void closePort()
  {
    // Both checks are needed, so the socket is never closed twice and isPortOpen stays set if the
    // socket was closed elsewhere.
    if ((isPortOpen != 0) && ((socket.isClosed() ^ 1) != 0))
    {
      UdpSocket_n.close(socket, Sys.context);
      isPortOpen = 0;
    }
  }

  /**
   * Meant to be polled; while a query is pending it either completes it on a matching reply or
   * abandons it after the deadline, and it returns 0 in every case.
   */
  public byte work()
  {
    switch (this.socketState)
    {
      case 1:
        if ((getTick() < this.responseTimeout))
        {
          // A datagram whose id or source port does not match is dropped here, and the state stays
          // 1 so the next poll reads again.
          if ((readSocket() != 0) && (isReply() != 0))
          {
            this.faultCause.copyFromStr(KitConst.str2);
            closePort();
            getResponseValue();
            this.socketState = 0;
          }

        }
        else
        {
          // On timeout lastResult is reset and the port closed so the next send starts from a
          // fresh bind.
          this.faultCause.copyFromStr(KitConst.str3);
          this.lastResult.copyFromStr(KitConst.str2);
          closePort();
          this.socketState = 0;
        }
    }

    return 0;
  }

  /**
   * Returns 1 when a query was sent or no lookup was needed, and 0 on any failure with faultCause
   * set.
   */
  public byte send(StrRef queryIn, StrRef dnsIn)
  {
    // A query that already parses as an address is its own result, so it is stored in lastQuery
    // and lastResult and no packet is sent.
    if ((this.ipAddr.parse(queryIn) != 0))
    {
      this.faultCause.copyFromStr(KitConst.str2);
      this.lastQuery.copyFromStr(queryIn);
      this.lastResult.copyFromStr(queryIn);
      return 1;
    }

    if ((this.isPortOpen ^ 1) != 0)
    {
      openPort((byte)1);
    }

    // Checked again because openPort may have failed; it has already filled in faultCause.
    if ((this.isPortOpen ^ 1) != 0)
    {
      return 0;
    }

    if ((this.ipAddr.parse(dnsIn) != 0))
    {
      this.ipAddr.set(this.ipAddr);
      // The datagram keeps a reference to ipAddr itself, so a later parse into ipAddr also changes
      // the destination.
      this.datagram.addr = this.ipAddr;
      this.datagram.port = 53;
    }
    else {
      this.faultCause.copyFromStr(KitConst.str4);
      this.faultCause.concat(dnsIn);
      this.faultCause.concat(KitConst.str5);
      return 0;
    }

    if ((sendMessage(queryIn) != 0))
    {
      this.socketState = 1;
      return 1;
    }
    return 0;
  }

  /**
   * Builds a standard query in outPacket (header, encoded name, type and class) and sends it in
   * one datagram. The deadline is set before the send, so time spent building the packet counts
   * against the timeout.
   */
  public byte sendMessage(StrRef query)
  {
    this.lastQuery.copyFromStr(query);
    this.lastResult.copyFromStr(KitConst.str2);

    this.sentTime = getTick();
    // Example: with sentTime 1000 and timeout 5000, responseTimeout is 6000.
    this.responseTimeout = (this.sentTime + this.timeout);

    int querySize = Str_n.length(query, Sys.context);
    int TD = getId();
    this.outPacket.clear();
    // header: transaction id, recursion desired, one question
    this.out.write((TD & 0xFF00) >> 8);
    this.out.write(TD & 0xFF);
    this.out.write(1);
    this.out.write(0);
    this.out.write(0);
    this.out.write(1);
    this.out.write(0);
    this.out.write(0);
    this.out.write(0);
    this.out.write(0);
    this.out.write(0);
    this.out.write(0);

    // encode the host name as length-prefixed labels
    int labelCnt = 0;
    // Each '.' (46) is replaced by the length of the label after it, and the first character is
    // preceded by the first label's length. Example: "ab.c" encodes as 2 a b 1 c. The inner scans
    // stop at a '.' or a zero byte.
    int labelStart = 0;
    for (int i = 0; (i < Str_n.length(query, Sys.context)); 
      i++)
    {
      if (i == 0)
      {
        labelStart = i;
        labelCnt = 0;
        while ((Str_n.get(query, labelStart, Sys.context) != 46) && 
          (Str_n.get(query, labelStart, Sys.context) != 0))
        {
          labelStart++;
          labelCnt++;
        }

        this.out.write(labelCnt);
        this.out.write(Str_n.get(query, i, Sys.context));
      } else {
        if ((Str_n.get(query, i, Sys.context) == 46) && ((i > 0)))
        {
          labelStart = i;
          labelCnt = 0;
          while (Str_n.get(query, labelStart, Sys.context) != 0)
          {
            labelStart++;
            if ((Str_n.get(query, labelStart, Sys.context) == 46) || 
              (Str_n.get(query, labelStart, Sys.context) == 0))
            {
              break;
            }
            labelCnt++;
          }

          this.out.write(labelCnt);
        }
        else
        {
          this.out.write(Str_n.get(query, i, Sys.context));
        }
      }
    }
    // name terminator, QTYPE A, QCLASS IN
    this.out.write(0);
    this.out.write(0);
    this.out.write(1);
    this.out.write(0);
    this.out.write(1);
    // Header 12 bytes, plus name querySize+2 (one extra length byte and the zero terminator), plus
    // 4 for type and class: for "ab.c" that is 4+18 = 22.
    this.datagram.len = (querySize + 5 + 13);
    this.datagram.buf = this.outPacket.bytes;
    if ((UdpSocket_n.send(this.socket, this.datagram, Sys.context) ^ 1) != 0)
    {
      this.faultCause.copyFromStr(KitConst.str6);
      return 0;
    }
    // Hex dump of the sent packet, 16 bytes per line with an extra separator after each 8.
    if (this.debug != 0)
    {
      int len = this.datagram.len;
      for (int i = 0; (i < len); 
        i++) {
        Sys.out.print(KitConst.str7);
        Sys.out.printHex(this.outPacket.bytes[i] & 0xFF);
        Sys.out.print(KitConst.str8);
        if ((((i + 1) % 16 == 0)))
        {
          Sys.out.nl();
        }
        else if ((((i + 1) % 8 == 0)))
        {
          Sys.out.print(KitConst.str9);
        }
      }
      Sys.out.nl();
    }
    return 1;
  }

  /**
   * Returns 1 only when a datagram of positive length arrived; the received length replaces
   * datagram.len.
   */
  public byte readSocket()
  {
    // len must be reset to the buffer capacity before each receive, since a send or an earlier
    // receive leaves a smaller value.
    this.datagram.len = (this.in.bytesLen & 0xFFFF);
    this.datagram.buf = this.in.bytes;

    if (UdpSocket_n.receive(this.socket, this.datagram, Sys.context) != 0)
    {
      if (this.debug != 0)
      {
        int len = this.datagram.len;
        for (int i = 0; (i < len); 
          i++) {
          Sys.out.print(KitConst.str10);
          Sys.out.printHex(this.in.bytes[i] & 0xFF);
          Sys.out.print(KitConst.str8);
          if ((((i + 1) % 16 == 0)))
          {
            Sys.out.nl();
          }
          else if ((((i + 1) % 8 == 0)))
          {
            Sys.out.print(KitConst.str9);
          }
        }
      }

      if ((this.datagram.len <= 0))
      {
        return 0;
      }
      return 1;
    }

    return 0;
  }

  /**
   * Writes the first A record of the reply into bufDns as four decimal octets, copies the text to
   * lastResult and returns it.
   */
  public StrRef getResponseValue()
  {
    this.bufDns.clear();
    clearBuff();
    int ancount = ((this.in.bytes[6] & 0xFF & 0xFF) << 8 | this.in.bytes[7] & 0xFF & 0xFF) & 0xFFFF;

    int stdlen = this.datagram.len - 4;
    int len = this.datagram.len;
    if (len > this.in.bytes.length)
    {
      len = this.in.bytes.length;
    }
    // A reply shorter than the 12-byte header yields no answers, so the result stays empty.
    if (len < 12)
    {
      ancount = 0;
    }
    int pos = 12;
    // skip the question name, then QTYPE and QCLASS
    while ((pos < len)) {
      if (((this.in.bytes[(pos++)] & 0xFF) == 0))
      {
        break;
      }
    }
    // Steps over the zero terminator already consumed and then the 2-byte type and 2-byte class.
    pos += 4;
    for (int i = 0; (i < ancount); 
      i++) {
      // 12 bytes is the room needed for the 2-byte name, type, class, 4-byte TTL and 2-byte data
      // length.
      if ((pos < 0) || (pos + 12 > len))
      {
        break;
      }
      // Steps over a 2-byte answer name, which is the length of a compressed name pointer.
      pos += 2;

      int querytype = ((this.in.bytes[(pos++)] & 0xFF & 0xFF) << 8 | this.in.bytes[(pos++)] & 0xFF & 0xFF) & 0xFFFF;
      pos += 2;
      pos += 4;

      int datalen = ((this.in.bytes[(pos++)] & 0xFF & 0xFF) << 8 | this.in.bytes[(pos++)] & 0xFF & 0xFF) & 0xFFFF;

      // Type 1 (A) has 4 data bytes; the loop stops after the first one so only one address is
      // reported.
      if ((querytype == 1))
      {
        if (pos + 4 > len)
        {
          break;
        }
        ((OutStream)this.outDns).print(KitConst.str2)
          .printInt(this.in.bytes[(pos++)] & 0xFF & 0xFF);
        ((OutStream)this.outDns).print(KitConst.str11);
        ((OutStream)this.outDns).print(KitConst.str2)
          .printInt(this.in.bytes[(pos++)] & 0xFF & 0xFF);
        ((OutStream)this.outDns).print(KitConst.str11);
        ((OutStream)this.outDns).print(KitConst.str2)
          .printInt(this.in.bytes[(pos++)] & 0xFF & 0xFF);
        ((OutStream)this.outDns).print(KitConst.str11);
        ((OutStream)this.outDns).print(KitConst.str2)
          .printInt(this.in.bytes[(pos++)] & 0xFF & 0xFF);
        break;
      }
      // Type 5 (CNAME) data is skipped so that the next answer record can be read.
      if ((querytype == 5))
        pos += datalen;
    }
    this.lastResult.copyFromStr(Buf_n.toStr(this.bufDns, Sys.context));
    return Buf_n.toStr(this.bufDns, Sys.context);
  }

  /**
   * A reply must hold a full 12-byte header, come from port 53 and carry the id of the query in
   * flight.
   */
  private byte isReply()
  {
    if ((this.datagram.len < 12) || (this.datagram.port != 53))
      return 0;
    int id = ((this.in.bytes[0] & 0xFF) << 8 | this.in.bytes[1] & 0xFF) & 0xFFFF;
    if (id != this.tranId)
      return 0;
    return 1;
  }

  /**
   * Zeroes the first 16 bytes of bufDns, which is the capacity given to it in _iInit.
   */
  public void clearBuff()
  {
    for (int i = 0; (i < 16); ) {
      this.bufDns.bytes[i] = 0;
      
      i++;
    }
  }

  /**
   * Divides the system tick count by 1,000,000, and deadlines are compared in these units.
   */
  public static long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }

  /**
   * Wraps from 255 back to 1, so ids run 1..255 and 0 is never used; the first id after _iInit is
   * 1.
   */
  public int getId()
  {
    if ((this.tranId >= 255))
      this.tranId = 1;
    else
      this.tranId += 1;
    return this.tranId;
  }

  /**
   * Must run before any send: it sizes every buffer and sets defaults, and each stream is attached
   * only after its buffer is sized.
   */
  public void _iInit()
  {
    this.faultCause._iInit(128);
    this.preferDns._iInit(16);
    this.preferDns.copyFromStr(KitConst.str12);
    this.alterDns._iInit(16);
    this.alterDns.copyFromStr(KitConst.str13);
    this.timeout = 5000;
    this.lastQuery._iInit(32);
    this.lastQuery.copyFromStr(KitConst.str2);
    this.lastResult._iInit(32);
    this.lastResult.copyFromStr(KitConst.str2);
    this.ipAddr._iInit();
    this.socket._iInit();
    this.datagram._iInit();
    this.in._iInit(512);
    this.outPacket._iInit(512);
    this.out._iInit(this.outPacket);
    this.bufDns._iInit(16);
    this.outDns._iInit(this.bufDns);

    this.sentTime = 0L;
    this.responseTimeout = 0L;
    this.tranId = 0;
    this.socketState = 0;
  }

  /**
   * Allocates the member objects only; none is usable until _iInit has run.
   */
  public DnsClass()
  {
    this.faultCause = new Buf();
    this.preferDns = new Buf();
    this.alterDns = new Buf();

    this.lastQuery = new Buf();
    this.lastResult = new Buf();

    this.ipAddr = new IpAddr();
    this.socket = new UdpSocket();
    this.datagram = new UdpDatagram();
    this.in = new Buf();
    this.outPacket = new Buf();
    this.out = new BufOutStream();

    this.bufDns = new Buf();
    this.outDns = new BufOutStream();
  }
}
