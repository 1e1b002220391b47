/*
 * Resolves a host name to an IPv4 address over UDP without blocking. send builds one DNS query for
 * an A record and sends it to the preferDns server on port 53. work, called repeatedly, then polls
 * the socket until a reply with the matching transaction id arrives or responseTimeout passes.
 * getResponseValue turns an accepted reply into dotted text in bufDns and publishes it through
 * lastResult, while faultCause reports each failing step. socketState is the only link between
 * send and work, and the same socket, datagram and ipAddr objects are reused for every query, so
 * only one query can be outstanding at a time.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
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

public class DnsService
  extends Service
{
  /**
   * Set to 1 only by a successful openPort and back to 0 by closePort; send checks it to decide
   * whether to open the socket before a query.
   */
  public byte isPortOpen;
  public int timeout;
  public Buf preferDns;
  public Buf alterDns;
  public UdpSocket socket;
  public long sentTime;
  public long responseTimeout;
  /**
   * 0 while idle, 1 while a query waits for its reply. send sets 1 only after a successful
   * transmit, and work returns it to 0 on a reply or on timeout.
   */
  public int socketState;
  public static int SOCKET_IDLE = 0;
  public static int SOCKET_RESPONSE;
  public IpAddr ipAddr;
  public Buf faultCause;
  public Buf lastQuery;
  public Buf lastResult;
  public UdpDatagram datagram;
  /**
   * Receive buffer. readSocket hands its array to the datagram, and getResponseValue and skipName
   * read the reply from it up to datagram.len.
   */
  public Buf in;
  public static int port;
  public Buf outPacket;
  
  public DnsService()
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
  
  public BufOutStream out;
  public Buf bufDns;
  public BufOutStream outDns;
  /**
   * Id of the last query, kept between 1 and 255 by getId. readSocket drops any reply whose first
   * two bytes do not match it.
   */
  public int tranId;
  
  /**
   * Sends a DNS query for the given host name.
   * @param hostName host name to resolve
   */
  public void retrieve(Buf hostName)
  {
	// The result is not returned here; it arrives later through work, which fills lastResult.
	send(Buf_n.toStr(hostName, Sys.context));
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void start() {}
  
  public void stop()
  {
    closePort();
  }
  
  /**
   * Opens the socket if it is closed, then binds it to local port 53. Each failing step sets its
   * own faultCause and returns 0, leaving isPortOpen unchanged.
   */
  public byte openPort(byte force)
  {
    if (this.socket.isClosed() != 0)
    {
      if (UdpSocket_n.open(this.socket, Sys.context) == 0)
      {
        this.faultCause.copyFromStr(KitConst.str41);
        changed(KitConst.slotDnsService_faultCause);
        return 0;
      }
    }
    if (UdpSocket_n.bind(this.socket, 53, Sys.context) == 0)
    {
      this.faultCause.copyFromStr(KitConst.str42);
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }
    this.isPortOpen = 1;
    return 1;
  }
  
  public void closePort()
  {
    // Closing happens only when this service opened the port and the socket still reports open.
    if ((this.isPortOpen != 0) && (this.socket.isClosed() == 0))
    {
      UdpSocket_n.close(this.socket, Sys.context);
      this.isPortOpen = 0;
    }
  }
  
  public byte work()
  {
    // Only state 1 does any work, and the method always returns 0.
    switch (this.socketState)
    {
    case 1: 
      // Still inside the reply window. A datagram that fails readSocket's checks is dropped, and
      // polling goes on at the next call.
      if (getTick() < this.responseTimeout)
      {
        if (readSocket() != 0)
        {
          this.faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotDnsService_faultCause);
          // The port is closed before parsing. getResponseValue reads only the in buffer and
          // datagram.len, which receive has already filled.
          closePort();
          getResponseValue();
          this.socketState = 0;
        }
      }
      else
      {
        // Timeout: the fault and the result are both published, and the service goes back to idle
        // without a retry.
        this.faultCause.copyFromStr(KitConst.str43);
        changed(KitConst.slotDnsService_faultCause);
        this.lastResult.copyFromStr(KitConst.str7);
        changed(KitConst.slotDnsService_lastResult);
        closePort();
        this.socketState = 0;
      }
      break;
    }
    return 0;
  }
  
  public byte send(StrRef dom)
  {
    // A name that already parses as an IP address needs no lookup. It is recorded as both query
    // and result, and 1 is returned without touching the socket or socketState.
    if (this.ipAddr.parse(dom) != 0)
    {
      this.faultCause.copyFromStr(KitConst.str7);
      changed(KitConst.slotDnsService_faultCause);
      
      this.lastQuery.copyFromStr(dom);
      changed(KitConst.slotDnsService_lastQuery);
      
      this.lastResult.copyFromStr(dom);
      changed(KitConst.slotDnsService_lastResult);
      return 1;
    }
    if (this.isPortOpen == 0) {
      openPort((byte)1);
    }
    // ipAddr is reused here. After the check above it is overwritten with the preferred server
    // address, and the datagram then targets it on port 53.
    if (this.ipAddr.parse(Buf_n.toStr(this.preferDns, Sys.context)) != 0)
    {
      if (this.isPortOpen != 0)
      {
        this.ipAddr.set(this.ipAddr);
        this.datagram.addr = this.ipAddr;
        this.datagram.port = 53;
      }
      else
      {
        return 0;
      }
    }
    else {
      return 0;
    }
    // A failed transmit leaves socketState idle, with faultCause already set by sendMessage.
    if (sendMessage(dom) != 0)
    {
      this.socketState = 1;
    }
    else
    {
      return 0;
    }
    return 1;
  }
  
  public byte sendMessage(StrRef domainS)
  {
    this.lastQuery.copyFromStr(domainS);
    changed(KitConst.slotDnsService_lastQuery);
    
    this.lastResult.copyFromStr(KitConst.str7);
    changed(KitConst.slotDnsService_lastResult);
    
    // responseTimeout is in getTick units. With the default timeout of 2000, a query sent at tick
    // 10,000 is given up by work at tick 12,000.
    this.sentTime = getTick();
    this.responseTimeout = (this.sentTime + this.timeout);
    
    int domainlen = Str_n.length(domainS, Sys.context);
    // getId advances tranId, and readSocket later compares replies against that same field.
    int id = getId();
    


    // header: id, flags (recursion desired), one question
    this.outPacket.clear();
    // The id never exceeds 255, so this first byte is always 0.
    this.out.write((id & 0xFF00) >> 8);
    this.out.write(id & 0xFF);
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
    

    // question name as length-prefixed labels
    int relIndex = 0;
    int charCount = 0;
    // The first character is preceded by the length of the first label, and each dot is replaced
    // by the length of the label after it. A scan stops at a dot or at a 0 read past the end. For
    // "ab.c" the loop writes 2 a b 1 c, and the terminator below adds 0.
    for (int i = 0; i < Str_n.length(domainS, Sys.context); i++)
    {
      if (i == 0)
      {
        relIndex = 0;
        while ((Str_n.get(domainS, relIndex, Sys.context) != 46) && (Str_n.get(domainS, relIndex, Sys.context) != 0))
        {
          relIndex++;
          charCount++;
        }
        this.out.write(charCount);
        this.out.write(Str_n.get(domainS, i, Sys.context));
      }
      else
      {
        if ((Str_n.get(domainS, i, Sys.context) == 46) && (i > 0))
        {
          charCount = 0;
          relIndex = i;
          while (Str_n.get(domainS, relIndex, Sys.context) != 0)
          {
            relIndex++;
            if ((Str_n.get(domainS, relIndex, Sys.context) == 46) || (Str_n.get(domainS, relIndex, Sys.context) == 0)) {
              break;
            }
            charCount++;
          }
          
          this.out.write(charCount);
        }
        else
        {
          this.out.write(Str_n.get(domainS, i, Sys.context));
        }
      }
    }
    // name terminator, QTYPE A, QCLASS IN
    this.out.write(0);
    this.out.write(0);
    this.out.write(1);
    this.out.write(0);
    this.out.write(1);
    


    // The packet is 12 header bytes, plus domainlen + 2 for the name (one leading length byte plus
    // the terminator), plus 4 for type and class. For "ab.c" that is 4 + 18 = 22 bytes.
    this.datagram.len = (5 + domainlen + 13);
    
    // The datagram sends straight from outPacket's array, which out has just filled.
    this.datagram.buf = this.outPacket.bytes;
    if (UdpSocket_n.send(this.socket, this.datagram, Sys.context) == 0)
    {
      this.faultCause.copyFromStr(KitConst.str44);
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }
    return 1;
  }
  
  public byte readSocket()
  {
    // len starts as the capacity of in, and receive replaces it with the length actually received.
    // getResponseValue relies on that length.
    this.datagram.len = (this.in.bytesLen & 0xFFFF);
    this.datagram.buf = this.in.bytes;
    if (UdpSocket_n.receive(this.socket, this.datagram, Sys.context) != 0) {
      // a reply must come from port 53, hold at least the 12-byte header and echo our transaction id
      if ((this.datagram.len < 12) || (this.datagram.port != 53)) {
        return 0;
      }
      if (((this.in.bytes[0] & 0xFF) != ((this.tranId >> 8) & 0xFF)) || ((this.in.bytes[1] & 0xFF) != (this.tranId & 0xFF))) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  public StrRef getResponseValue()
  {
    // Runs only after readSocket has accepted a reply, since it reads the counts from fixed header
    // offsets 4 to 7.
    this.bufDns.clear();
    clearBuff();
    



    // skip the questions, then take the address of the first A record among the answers
    int len = this.datagram.len;
    int qdCount = ((this.in.bytes[4] & 0xFF) << 8) | (this.in.bytes[5] & 0xFF);
    int anCount = ((this.in.bytes[6] & 0xFF) << 8) | (this.in.bytes[7] & 0xFF);
    int pos = 12;
    for (int q = 0; q < qdCount; q++) {
      // Each question is its name followed by 4 bytes of type and class.
      pos = skipName(pos) + 4;
    }
    int index = -1;
    for (int a = 0; (a < anCount) && (pos < len); a++)
    {
      pos = skipName(pos);
      // After the owner name, an answer has 10 fixed bytes: type at pos, class, a 4-byte TTL, and
      // the data length at pos + 8. A shorter remainder ends the scan.
      if (pos + 10 > len) {
        break;
      }
      int rrType = ((this.in.bytes[pos] & 0xFF) << 8) | (this.in.bytes[pos + 1] & 0xFF);
      int rdLen = ((this.in.bytes[pos + 8] & 0xFF) << 8) | (this.in.bytes[pos + 9] & 0xFF);
      // Only a type 1 record with exactly 4 data bytes, all inside the datagram, is taken. Other
      // records are skipped by their data length.
      if ((rrType == 1) && (rdLen == 4) && (pos + 14 <= len))
      {
        index = pos + 10;
        break;
      }
      pos += 10 + rdLen;
    }
    // No usable A record: the cleared bufDns is returned, and lastResult keeps what sendMessage
    // wrote.
    if (index < 0) {
      return Buf_n.toStr(this.bufDns, Sys.context);
    }
    for (int i = 0; i < 4; i++)
    {
      // Each octet is masked to 0..255 and printed in decimal, with KitConst.str45 between octets.
      // Bytes C0 A8 00 01 print 192, 168, 0 and 1 in that order.
      this.outDns.print(KitConst.str7).printInt(this.in.bytes[(i + index)] & 0xFF & 0xFF);
      if (i < 3) {
        this.outDns.print(KitConst.str45);
      }
    }
    this.lastResult.copyFromStr(Buf_n.toStr(this.bufDns, Sys.context));
    changed(KitConst.slotDnsService_lastResult);
    return Buf_n.toStr(this.bufDns, Sys.context);
  }
  
  private int skipName(int index)
  {
    // Returns the index just past a name. A 0 byte ends it, a byte with the top two bits set is a
    // 2-byte pointer that also ends it, and any other byte is a label length to jump over. With 3
    // w w w 0 at 12 it returns 17, and a pointer at 30 returns 32. A final jump can land past
    // datagram.len, and callers compare against len.
    while (index < this.datagram.len)
    {
      int b = this.in.bytes[index] & 0xFF;
      if (b == 0) {
        return index + 1;
      }
      if ((b & 0xC0) == 0xC0) {
        return index + 2;
      }
      index += b + 1;
    }
    return index;
  }
  
  public void clearBuff()
  {
    // 16 is the capacity bufDns gets in _iInit.
    for (int i = 0; i < 16; i++) {
      this.bufDns.bytes[i] = 0;
    }
  }
  
  public static long getTick()
  {
    // Sys_n.ticks is divided by 1,000,000, and timeout and responseTimeout use these units.
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  public int getId()
  {
    // Ids run 1, 2, ... 255 and then wrap to 1, so 0 is never used.
    if (this.tranId >= 255) {
      this.tranId = 1;
    } else {
      this.tranId += 1;
    }
    return this.tranId;
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeDnsService;
    this.faultCause._iInit(128);
    this.preferDns._iInit(16);preferDns.copyFromStr(KitConst.str46);
    this.alterDns._iInit(16);alterDns.copyFromStr(KitConst.str47);
    this.timeout = 2000;
    this.lastQuery._iInit(32);lastQuery.copyFromStr(KitConst.str7);
    this.lastResult._iInit(32);lastResult.copyFromStr(KitConst.str7);
    this.ipAddr._iInit();
    this.socket._iInit();
    this.datagram._iInit();
    // The reply buffer and the query buffer both get 512 bytes.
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
}
