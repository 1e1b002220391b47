/*
 * Resolves a hostname to an address and publishes the query, result and fault text through
 * slot-backed buffers, calling changed after each update. send either accepts a literal address at
 * once or starts a lookup through library call 138 and sets socketState to 1. work must then be
 * called repeatedly: it polls call 139 until a result, a failure code or the deadline ends the
 * lookup and sets socketState back to 0. A second path builds a raw DNS query in sendMessage,
 * matches the reply by transaction id in readSocket and decodes the first A record in
 * getResponseValue; these three share the in buffer and the datagram.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DnsService
  extends Service
{
  public Buf faultCause = new Buf();
  
  public Buf preferDns = new Buf();
  
  public Buf alterDns = new Buf();
  
  /**
   * Lookup deadline length in getTick units, added to the send time; _iInit sets it to 3000.
   */
  public int timeout;
  
  public Buf lastQuery = new Buf();
  
  public Buf lastResult = new Buf();
  
  public static int SENDHOSTNAME;
  
  public static int READHOSTNAMEIP;
  
  public IpAddr ipAddr = new IpAddr();
  
  public UdpSocket socket = new UdpSocket();
  
  public UdpDatagram datagram = new UdpDatagram();
  
  public Buf in = new Buf();
  
  public Buf outPacket = new Buf();
  
  public BufOutStream out = new BufOutStream();
  
  public byte isPortOpen;
  
  public Buf bufDns = new Buf();
  
  public BufOutStream outDns = new BufOutStream();
  
  public static int port;
  
  public long sentTime;
  
  /**
   * Set by send and sendMessage to sentTime plus timeout; work abandons the lookup once getTick
   * reaches it.
   */
  public long responseTimeout;
  
  /**
   * Id of the last query built by sendMessage, cycling 1 to 255 through getId; readSocket accepts
   * only replies carrying it.
   */
  public int tranId;
  
  public static int SOCKET_IDLE;
  
  public static int SOCKET_RESPONSE;
  
  /**
   * 0 when idle, 1 while a lookup started by send is pending; work does nothing outside state 1.
   */
  public int socketState;
  
  /**
   * Carries the hostname into call 138 in its Out field and receives the resolved text back
   * through the same field from call 139.
   */
  public Param_Dns_Ip param1 = new Param_Dns_Ip();
  
  /**
   * Last code from call 139: zero or more means resolved, -10001 still pending, -30000 or lower
   * failed.
   */
  public int hostnameResult;
  
  public void retrieve(Buf hostname)
  {
    send(Buf_n.toStr(hostname, Sys.context));
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void start() {}
  
  public void stop() {}
  
  /**
   * Advances a pending lookup by one poll per call and always returns 0, whatever the outcome.
   */
  public byte work()
  {
    switch (socketState)
    {
    case 0: 
      return 0;
    case 1: 
      if (getTick() < responseTimeout)
      {
        hostnameResult = Lib_n.CallFunc(139, param1, Sys.context);
        if (hostnameResult >= 0)
        {
          faultCause.copyFromStr(KitConst.str7);
          changed(KitConst.slotDnsService_faultCause);
          lastResult.copyFromStr(param1.Out);
          changed(KitConst.slotDnsService_lastResult);
          socketState = 0;
        }
        else
        {
          // lookup still pending
          if (hostnameResult == -10001) {
            return 0;
          }
          // Other negative codes above -30000 leave socketState at 1, so the next work call polls
          // again until the deadline.
          if (hostnameResult <= -30000)
          {
            faultCause.copyFromStr(KitConst.str41);
            changed(KitConst.slotDnsService_faultCause);
            lastResult.copyFromStr(KitConst.str7);
            changed(KitConst.slotDnsService_lastResult);
            socketState = 0;
          }
        }
      }
      else
      {
        // Deadline reached without an answer: the lookup is dropped with a separate fault text and
        // an emptied result.
        faultCause.copyFromStr(KitConst.str42);
        changed(KitConst.slotDnsService_faultCause);
        lastResult.copyFromStr(KitConst.str7);
        changed(KitConst.slotDnsService_lastResult);
        socketState = 0;
      }
      return 0;
    default: 
      return 0;
    }
  }
  
  /**
   * Returns 1 if the name was a literal address or a lookup was started, 0 if call 138 returned
   * below -10001, leaving socketState unchanged.
   */
  public byte send(StrRef hostname)
  {
    // already an IP address, no lookup needed
    if (ipAddr.parse(hostname) != 0)
    {
      faultCause.copyFromStr(KitConst.str7);
      changed(KitConst.slotDnsService_faultCause);
      lastQuery.copyFromStr(hostname);
      changed(KitConst.slotDnsService_lastQuery);
      lastResult.copyFromStr(hostname);
      changed(KitConst.slotDnsService_lastResult);
      return 1;
    }
    lastQuery.copyFromStr(hostname);
    changed(KitConst.slotDnsService_lastQuery);
    lastResult.copyFromStr(KitConst.str7);
    changed(KitConst.slotDnsService_lastResult);
    sentTime = getTick();
    responseTimeout = (sentTime + timeout);
    // Call 138 reads the name from param1.Out; its pending code -10001 still counts as a started
    // lookup.
    param1.Out = hostname;
    if (Lib_n.CallFunc(138, param1, Sys.context) >= -10001)
    {
      socketState = 1;
      return 1;
    }
    return 0;
  }
  
  /**
   * Sends one A-record query for hostname and returns 1, or 0 with a fault text when the socket
   * send fails; the reply must then be read with readSocket and getResponseValue.
   */
  public byte sendMessage(StrRef hostname)
  {
    lastQuery.copyFromStr(hostname);
    changed(KitConst.slotDnsService_lastQuery);
    lastResult.copyFromStr(KitConst.str7);
    changed(KitConst.slotDnsService_lastResult);
    sentTime = getTick();
    responseTimeout = (sentTime + timeout);
    int length = Str_n.length(hostname, Sys.context);
    int id = getId();
    outPacket.clear();
    // header: id, flags (recursion desired), one question
    out.write((id & 0xFF00) >> 8);
    out.write(id & 0xFF);
    out.write(1);
    out.write(0);
    out.write(0);
    out.write(1);
    out.write(0);
    out.write(0);
    out.write(0);
    out.write(0);
    out.write(0);
    out.write(0);
    int labelPos = 0;
    int unused = 0;
    // question name: dots replaced by label lengths
    for (int pos = 0; pos < Str_n.length(hostname, Sys.context); pos++)
    {
      // The first label gets its length before its first character: for mail.example.com this
      // writes 4 then m.
      if (pos == 0)
      {
        int labelLen = 0;
        while (Str_n.get(hostname, labelPos, Sys.context) != 46
            && Str_n.get(hostname, labelPos, Sys.context) != 0)
        {
          labelPos++;
          labelLen++;
        }
        out.write(labelLen);
        out.write(Str_n.get(hostname, pos, Sys.context));
      }
      else
      {
        // Each dot is replaced by the length of the label after it, scanning to the next dot or a
        // 0 character: the dot after mail scans example and writes 7.
        if (Str_n.get(hostname, pos, Sys.context) == 46 && pos > 0)
        {
          labelPos = pos;
          int labelLen = 0;
          while (Str_n.get(hostname, labelPos, Sys.context) != 0)
          {
            labelPos++;
            if (Str_n.get(hostname, labelPos, Sys.context) == 46
                || Str_n.get(hostname, labelPos, Sys.context) == 0) {
              break;
            }
            labelLen++;
          }
          out.write(labelLen);
          continue;
        }
        out.write(Str_n.get(hostname, pos, Sys.context));
      }
    }
    // name terminator, type A, class IN
    out.write(0);
    out.write(0);
    out.write(1);
    out.write(0);
    out.write(1);
    // Header 12 bytes, name length plus 2 (leading length byte and terminator), type and class 4:
    // for a.b that is 12 + 5 + 4 = 21 = 3 + 18.
    datagram.len = (length + 5 + 13);
    datagram.buf = outPacket.bytes;
    if (UdpSocket_n.send(socket, datagram, Sys.context) == 0)
    {
      faultCause.copyFromStr(KitConst.str43);
      changed(KitConst.slotDnsService_faultCause);
      return 0;
    }
    return 1;
  }
  
  /**
   * Returns 1 only when the reply to the pending query arrived. datagram.len is reset to the
   * capacity of in before each receive.
   */
  public byte readSocket()
  {
    datagram.len = (in.bytesLen & 0xFFFF);
    datagram.buf = in.bytes;
    if (UdpSocket_n.receive(socket, datagram, Sys.context) != 0) {
      // a datagram shorter than a DNS header, not from port 53, or with another id is no reply
      if ((datagram.len < 12) || (datagram.port != 53)) return 0;
      // Bytes 0 and 1 hold the id, high byte first: bytes 0x00 0x2A match tranId 42.
      return (((in.bytes[0] & 0xFF) << 8 | (in.bytes[1] & 0xFF)) != tranId) ? (byte)0 : (byte)1;
    }
    return 0;
  }
  
  /**
   * Decodes the reply that readSocket left in in, writes the first A record as four decimal octets
   * joined by str44 into bufDns, stores that text in lastResult and returns it.
   */
  public StrRef getResponseValue()
  {
    bufDns.clear();
    clearBuff();
    int end = datagram.len - 4;
    int headerLen = 12;
    int pos = 12;
    // Every read below stays inside both the received length and the buffer.
    int limit = datagram.len < in.bytes.length ? datagram.len : in.bytes.length;
    int answerCount = 0;
    if (limit >= headerLen) {
      // Bytes 6 and 7 hold the answer count.
      answerCount = (in.bytes[6] & 0xFF & 0xFF) << 8 | in.bytes[7] & 0xFF & 0xFF;
    }
    // skip the question name
    while (pos < limit)
    {
      if ((in.bytes[pos++] & 0xFF) == 0) {
        break;
      }
    }
    // skip question type and class
    int offset = pos + 4;
    int answer = 0;
    while (answer < answerCount)
    {
      // name, type, class, ttl and data length must fit in the response
      if (offset < 0 || offset + 12 > limit) {
        break;
      }
      // The answer name is taken as exactly two bytes, as a compression pointer.
      offset += 2;
      int recordType = (in.bytes[offset] & 0xFF & 0xFF) << 8 | in.bytes[offset + 1] & 0xFF & 0xFF;
      offset += 2 + 2 + 4;
      int dataLen = (in.bytes[offset] & 0xFF & 0xFF) << 8 | in.bytes[offset + 1] & 0xFF & 0xFF;
      offset += 2;
      if (recordType == 1)
      {
        // Data 10 0 0 1 prints 10, str44, 0, str44, 0, str44, 1; the loop then stops, so only the
        // first A record is used.
        if (offset + 4 > limit) {
          break;
        }
        OutStream stream1 = outDns.print(KitConst.str7);
        stream1.printInt(in.bytes[offset++] & 0xFF & 0xFF);
        outDns.print(KitConst.str44);
        OutStream stream2 = outDns.print(KitConst.str7);
        stream2.printInt(in.bytes[offset++] & 0xFF & 0xFF);
        outDns.print(KitConst.str44);
        OutStream stream3 = outDns.print(KitConst.str7);
        stream3.printInt(in.bytes[offset++] & 0xFF & 0xFF);
        outDns.print(KitConst.str44);
        OutStream stream4 = outDns.print(KitConst.str7);
        stream4.printInt(in.bytes[offset++] & 0xFF & 0xFF);
        break;
      }
      // CNAME: skip its data
      if (recordType == 5) {
        offset += dataLen;
      }
      answer++;
    }
    lastResult.copyFromStr(Buf_n.toStr(bufDns, Sys.context));
    changed(KitConst.slotDnsService_lastResult);
    return Buf_n.toStr(bufDns, Sys.context);
  }
  
  /**
   * Zeroes all 16 bytes that bufDns gets in _iInit, so each decoded address starts from a
   * zero-filled buffer.
   */
  public void clearBuff()
  {
    int i = 0;
    while (i < 16)
    {
      bufDns.bytes[i] = ((byte)0);
      i++;
    }
  }
  
  /**
   * Tick count divided by 1,000,000; timeout, sentTime and responseTimeout all use this unit.
   */
  public static long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  /**
   * Starting from 0 the first id is 1; after 255 the next id is 1 again, so 0 is never returned.
   */
  public int getId()
  {
    if (tranId >= 255) {
      tranId = 1;
    } else {
      tranId += 1;
    }
    return tranId;
  }
  
  /**
   * out writes into outPacket and outDns into bufDns, which is how sendMessage and
   * getResponseValue fill those buffers.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDnsService;
    faultCause._iInit(128);
    preferDns._iInit(16);
    preferDns.copyFromStr(KitConst.str45);
    alterDns._iInit(16);
    alterDns.copyFromStr(KitConst.str46);
    timeout = 3000;
    lastQuery._iInit(32);
    lastQuery.copyFromStr(KitConst.str7);
    lastResult._iInit(32);
    lastResult.copyFromStr(KitConst.str7);
    ipAddr._iInit();
    socket._iInit();
    datagram._iInit();
    in._iInit(512);
    outPacket._iInit(512);
    out._iInit(outPacket);
    bufDns._iInit(16);
    outDns._iInit(bufDns);
    sentTime = 0L;
    responseTimeout = 0L;
    tranId = 0;
    socketState = 0;
    param1._iInit();
    hostnameResult = -1;
  }
}
