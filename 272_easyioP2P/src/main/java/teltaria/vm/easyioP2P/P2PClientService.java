/*
 * Polls a UDP peer for eight bool, eight int and eight float values and writes them to slots, plus
 * a status text and a down flag. Once getTick passes pollTime, execute calls sendP2p, which checks
 * the binding and host before sendQuery sends a 7-byte request, sets socketState to 1 and arms
 * responseTimeout. work then calls processPendingSocketReply, which reads the socket and hands
 * replies to ProcessResponse. It returns to state 0 when a reply is handled or the deadline
 * passes. Failed sends and timeouts raise timeoutCounter, which isDown turns into statusOutput.
 * start, stop and a port change close or reopen the socket.
 */
package teltaria.vm.easyioP2P;

public class P2PClientService
  extends teltaria.vm.sys.Service
{
  /**
   * _iInit gives this buffer 64 bytes. Every outcome rewrites it and then calls changed on the
   * status slot.
   */
  public teltaria.vm.sys.Buf status = new teltaria.vm.sys.Buf();
  /**
   * 1 while isDown holds and 0 otherwise; rewritten on every execute call.
   */
  public byte statusOutput;
  public byte enabled;
  public teltaria.vm.sys.Buf hostAddress = new teltaria.vm.sys.Buf();
  public int port;
  public int pollFreq;
  public int timeout;
  public byte Bout1;
  public byte Bout2;
  public byte Bout3;
  public byte Bout4;
  public byte Bout5;
  public byte Bout6;
  public byte Bout7;
  public byte Bout8;
  public int Iout1;
  public int Iout2;
  public int Iout3;
  public int Iout4;
  public int Iout5;
  public int Iout6;
  public int Iout7;
  public int Iout8;
  public float Fout1;
  public float Fout2;
  public float Fout3;
  public float Fout4;
  public float Fout5;
  public float Fout6;
  public float Fout7;
  public float Fout8;
  /**
   * The socket and both datagrams are reused across polls. datagramOut points at outPacket's bytes
   * and datagramIn at inBytes.
   */
  public teltaria.vm.inet.UdpSocket socket = new teltaria.vm.inet.UdpSocket();
  public teltaria.vm.inet.UdpDatagram datagramOut = new teltaria.vm.inet.UdpDatagram();
  public teltaria.vm.sys.Buf outPacket = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.BufOutStream out = new teltaria.vm.sys.BufOutStream();
  public teltaria.vm.inet.IpAddr hostIp = new teltaria.vm.inet.IpAddr();
  public teltaria.vm.inet.UdpDatagram datagramIn = new teltaria.vm.inet.UdpDatagram();
  /**
   * Receive buffer. read resets datagramIn to this array with a length of 512 before each attempt.
   */
  public byte[] inBytes = new byte[512];
  public static int inBytesLen;
  /**
   * 0 means no request is outstanding. 1 means sendQuery has sent one and work must check for its
   * reply.
   */
  public int socketState;
  public static int SOCKET_IDLE;
  public static int SOCKET_WAITING_FOR_REPLY;
  public static int MAX_READ_RETRY_COUNT;
  /**
   * Tick deadline for the outstanding reply, set by sendQuery to the current tick plus timeout.
   */
  public long responseTimeout;
  public long rePollTime;
  /**
   * Tick after which execute sends the next poll. Any received datagram also pushes it a full
   * pollFreq ahead.
   */
  public long pollTime;
  public teltaria.vm.sys.Buf tempname = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.BufOutStream tempnameWriter = new teltaria.vm.sys.BufOutStream();
  public teltaria.vm.sys.Buf temppolltime = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.BufOutStream LastPollTimeWriter = new teltaria.vm.sys.BufOutStream();
  /**
   * Count of consecutive failed polls. A value of 5 or more makes isDown report 1, and a handled
   * reply resets it to 0.
   */
  public int timeoutCounter;
  public static int statusDownCount;
  public static int version;
  /**
   * Sequence byte of the last request. Replies whose byte 5 differs from it are ignored.
   */
  public byte req_seq;
  /**
   * Set to 1 by a successful bind and to 0 by a failed one. sendP2p sends only while it is 1.
   */
  public byte portBinded;
  
  /**
   * Reopens the socket so the bind uses the current port. Then it schedules the first poll a full
   * pollFreq ahead and clears the failure count and the down flag.
   */
  public void start()
  {
    closePort();
    openPort();
    this.pollTime = (getTick() + getPollFreq());
    this.timeoutCounter = 0;
    setBool(KitConst.slotP2PClientService_statusOutput, (byte)0);
  }
  
  public void stop()
  {
    closePort();
  }
  
  /**
   * Only a change to the slot named port needs a rebind. hostAddress, pollFreq, timeout and
   * enabled are read afresh each time they are used.
   */
  public void changed(teltaria.vm.sys.Slot slot)
  {
    super.changed(slot);
    if (teltaria.vm.sys.Str_n.equals(slot.name, KitConst.str0, teltaria.vm.sys.Sys.context) != 0)
    {
      closePort();
      openPort();
    }
  }
  
  public void execute()
  {
    if (isDown() != 0) {
      setBool(KitConst.slotP2PClientService_statusOutput, (byte)1);
    } else {
      setBool(KitConst.slotP2PClientService_statusOutput, (byte)0);
    }
    // Rescheduling from the current tick rather than the old pollTime means a late call sends one
    // poll, not a burst of catch-up polls.
    if ((getTick() > this.pollTime ? 1 : 0) != 0)
    {
      this.pollTime = (getTick() + getPollFreq());
      if (this.enabled != 0)
      {
        if (this.portBinded != 0)
        {
          // A poll that cannot be sent counts as a failure, the same as a reply timeout.
          if ((sendP2p() ^ 0x1) != 0) {
            increaseTimeout();
          }
        }
      }
    }
  }
  
  public byte work()
  {
    switch (this.socketState)
    {
    case 0: 
      break;
    case 1: 
      return processPendingSocketReply();
    }
    return 0;
  }
  
  // The last byte carries the inverted 8-bit sum of all preceding bytes
  public byte CRCcheck(byte[] data, int len)
  {
    // Example: for bytes 1, 2, 3 plus a check byte, with len 4, the sum is 6 and 0xFF ^ 6 = 249.
    // The check byte must therefore be 249 to return 1. The 0xFF mask makes the sum wrap at 256.
    int ii = 0;
    int sum = 0;
    for (ii = 0; (ii < len - 1 ? 1 : 0) != 0;) {
      sum = 0xFF & sum + (0xFF & data[ii++]);
    }
    if ((0xFF ^ sum) != (0xFF & data[(len - 1)])) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Returns 1 when the reply was dealt with, including a bad checksum, so the caller ends the
   * wait. Returning 0 leaves the request outstanding until a matching reply arrives or the
   * deadline passes.
   */
  public byte ProcessResponse()
  {
    clearbuff(this.status);
    this.status.clear();
    // header, version, sequence, command and checksum must all be present
    if ((this.datagramIn.len < 8 ? 1 : 0) != 0 || (this.datagramIn.len > this.datagramIn.buf.length ? 1 : 0) != 0) {
      return 0;
    }
    // reply must start with the "P2P1" header
    if ((0xFF & this.datagramIn.buf[0]) == 80 && (0xFF & this.datagramIn.buf[1]) == 50
        && (0xFF & this.datagramIn.buf[2]) == 80 && (0xFF & this.datagramIn.buf[3]) == 49)
    {
      // protocol version
      if ((0xFF & this.datagramIn.buf[4]) != 1) {
        return 0;
      }
      // must answer the last request sent
      if ((0xFF & this.datagramIn.buf[5]) != (0xFF & this.req_seq)) {
        return 0;
      }
      // A checksum failure still counts as handled: status shows the error, and the caller then
      // resets timeoutCounter.
      if ((CRCcheck(this.datagramIn.buf, this.datagramIn.len) ^ 0x1) != 0)
      {
        this.socketState = 0;
        this.status.copyFromStr(KitConst.str1);
        changed(KitConst.slotP2PClientService_status);
        return 1;
      }
      // Command byte 100 is a data reply and 101 a text message. Any other value leaves the
      // request outstanding.
      switch ((0xFF & this.datagramIn.buf[6]) - 100)
      {
      case 0: 
        // 8 bools, 8 ints and 8 floats follow the command byte
        if ((this.datagramIn.len < 80 ? 1 : 0) != 0) {
          return 0;
        }
        this.status.copyFromStr(KitConst.str2);
        changed(KitConst.slotP2PClientService_status);
        // Offset 6 is the command byte. The bools therefore start at byte 7, the ints at 15 and
        // the floats at 47, and Fout8 ends at byte 78, leaving byte 79 for the checksum of an
        // 80-byte reply.
        processData(6);
        return 1;
      case 1: 
        // The text runs from byte 7 up to, but not including, the checksum, so a 20-byte reply
        // carries 12 text bytes. Cutting to the capacity minus 1 keeps room for the terminating 0.
        int msgLen = this.datagramIn.len - 8;
        if ((msgLen > this.status.bytes.length - 1 ? 1 : 0) != 0) {
          msgLen = this.status.bytes.length - 1;
        }
        this.status.copyFromBytes(this.datagramIn.buf, 7, msgLen);
        this.status.bytes[(0xFFFF & this.status.size++)] = 0;
        changed(KitConst.slotP2PClientService_status);
        return 1;
      }
      return 0;
    }
    return 0;
  }
  
  /**
   * Each bool byte maps 2 to 2, 1 to 1 and anything else to 0. The ints and floats are big-endian
   * words at i + 9 + 4k, and bitsToFloat reinterprets the float words from their bit patterns.
   */
  public void processData(int i)
  {
    if ((0xFF & this.datagramIn.buf[(i + 1)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout1, (0xFF & this.datagramIn.buf[(i + 1)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout1, (byte)2);
    }
    if ((0xFF & this.datagramIn.buf[(i + 2)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout2, (0xFF & this.datagramIn.buf[(i + 2)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout2, (byte)2);
    }
    if ((0xFF & this.datagramIn.buf[(i + 3)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout3, (0xFF & this.datagramIn.buf[(i + 3)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout3, (byte)2);
    }
    if ((0xFF & this.datagramIn.buf[(i + 4)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout4, (0xFF & this.datagramIn.buf[(i + 4)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout4, (byte)2);
    }
    if ((0xFF & this.datagramIn.buf[(i + 5)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout5, (0xFF & this.datagramIn.buf[(i + 5)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout5, (byte)2);
    }
    if ((0xFF & this.datagramIn.buf[(i + 6)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout6, (0xFF & this.datagramIn.buf[(i + 6)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout6, (byte)2);
    }
    if ((0xFF & this.datagramIn.buf[(i + 7)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout7, (0xFF & this.datagramIn.buf[(i + 7)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout7, (byte)2);
    }
    if ((0xFF & this.datagramIn.buf[(i + 8)]) != 2) {
      setBool(KitConst.slotP2PClientService_Bout8, (0xFF & this.datagramIn.buf[(i + 8)]) == 1 ? (byte)1 : 0);
    } else {
      setBool(KitConst.slotP2PClientService_Bout8, (byte)2);
    }
    setInt(KitConst.slotP2PClientService_Iout1, bit4ToInt(this.datagramIn.buf, i + 9));
    setInt(KitConst.slotP2PClientService_Iout2, bit4ToInt(this.datagramIn.buf, i + 9 + 4));
    setInt(KitConst.slotP2PClientService_Iout3, bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4));
    setInt(KitConst.slotP2PClientService_Iout4, bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4));
    setInt(KitConst.slotP2PClientService_Iout5, bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4));
    setInt(KitConst.slotP2PClientService_Iout6, bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4));
    setInt(KitConst.slotP2PClientService_Iout7, bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4));
    setInt(KitConst.slotP2PClientService_Iout8, bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4));
    setFloat(KitConst.slotP2PClientService_Fout1, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
    setFloat(KitConst.slotP2PClientService_Fout2, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
    setFloat(KitConst.slotP2PClientService_Fout3, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
    setFloat(KitConst.slotP2PClientService_Fout4, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
    setFloat(KitConst.slotP2PClientService_Fout5, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
    setFloat(KitConst.slotP2PClientService_Fout6, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
    setFloat(KitConst.slotP2PClientService_Fout7, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
    setFloat(KitConst.slotP2PClientService_Fout8, teltaria.vm.sys.Sys_n.bitsToFloat(bit4ToInt(this.datagramIn.buf, i + 9 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4), teltaria.vm.sys.Sys.context));
  }
  
  // big-endian 32-bit value at buff[ii]
  public int bit4ToInt(byte[] buff, int ii)
  {
    // Example: bytes 0x00 0x00 0x01 0x02 give 258. Masking each byte first stops sign extension,
    // so a byte such as 0xFF cannot spill ones into the higher bits when the bytes are ORed
    // together.
    int in = 0x0 | (0xFF & buff[(ii + 0)]) << 24 | (0xFF & buff[(ii + 1)]) << 16 | (0xFF & buff[(ii + 2)]) << 8 | 0xFF & buff[(ii + 3)];
    return in;
  }
  
  /**
   * Closes the socket only if it is open, so start can call this before openPort whether or not a
   * socket is open.
   */
  public void closePort()
  {
    if ((this.socket.isClosed() ^ 0x1) != 0) {
      teltaria.vm.inet.UdpSocket_n.close(this.socket, teltaria.vm.sys.Sys.context);
    }
  }
  
  public byte openPort()
  {
    // Opens the socket only if it is closed, then always rebinds it to port. Each outcome writes
    // status.
    if (this.socket.isClosed() != 0 && (teltaria.vm.inet.UdpSocket_n.open(this.socket, teltaria.vm.sys.Sys.context) ^ 0x1) != 0)
    {
      this.status.copyFromStr(KitConst.str3);
      changed(KitConst.slotP2PClientService_status);
      return 0;
    }
    if ((teltaria.vm.inet.UdpSocket_n.bind(this.socket, this.port, teltaria.vm.sys.Sys.context) ^ 0x1) != 0)
    {
      this.status.copyFromStr(KitConst.str4);
      // For port 2011, the '2' replaces the last byte counted in status, and '0', '1', '1' and a
      // closing 0 follow, so the text is followed directly by the port number.
      teltaria.vm.StrRef tempstr = teltaria.vm.sys.Sys_n.intStr(this.port, teltaria.vm.sys.Sys.context);
      this.status.bytes[((0xFFFF & this.status.size) - 1)] = (teltaria.vm.sys.Str_n.get(tempstr, 0, teltaria.vm.sys.Sys.context));
      for (int ii = 1; (ii < teltaria.vm.sys.Str_n.length(tempstr, teltaria.vm.sys.Sys.context) ? 1 : 0) != 0; ii++) {
        this.status.bytes[(0xFFFF & this.status.size++)] = (teltaria.vm.sys.Str_n.get(tempstr, ii, teltaria.vm.sys.Sys.context));
      }
      this.status.bytes[(0xFFFF & this.status.size++)] = 0;
      changed(KitConst.slotP2PClientService_status);
      this.portBinded = 0;
      return 0;
    }
    this.status.copyFromStr(KitConst.str2);
    changed(KitConst.slotP2PClientService_status);
    this.portBinded = 1;
    return 1;
  }
  
  /**
   * Sends a poll on demand. Unlike execute, a failed send here does not raise timeoutCounter.
   */
  public void p2pRequest()
  {
    if (sendP2p() != 0)
    {
      this.status.copyFromStr(KitConst.str2);
      changed(KitConst.slotP2PClientService_status);
    }
  }
  
  public byte sendP2p()
  {
    this.status.copyFromStr(KitConst.str2);
    changed(KitConst.slotP2PClientService_status);
    // Sends only when the port is bound and the socket is open. Otherwise it returns 0, with
    // status already set to Ok.
    if ((this.portBinded ^ 0x1) == 0 && this.socket.isClosed() == 0)
    {
      if ((teltaria.vm.sys.Buf_n.toStr(this.hostAddress, teltaria.vm.sys.Sys.context) != KitConst.str5 ? 0 : 1) != 0 || teltaria.vm.sys.Str_n.equals(teltaria.vm.sys.Buf_n.toStr(this.hostAddress, teltaria.vm.sys.Sys.context), KitConst.str5, teltaria.vm.sys.Sys.context) != 0)
      {
        this.status.copyFromStr(KitConst.str6);
        changed(KitConst.slotP2PClientService_status);
        return 0;
      }
      // The destination is the parsed address with this service's own port number, so the peer
      // must listen on the same port the client binds.
      if (this.hostIp.parse(teltaria.vm.sys.Buf_n.toStr(this.hostAddress, teltaria.vm.sys.Sys.context)) != 0 && (this.socket.isClosed() ^ 0x1) != 0)
      {
        this.hostIp.set(this.hostIp);
        this.datagramOut.addr = this.hostIp;
        this.datagramOut.port = this.port;
        return sendQuery();
      }
      this.status.copyFromStr(KitConst.str7);
      changed(KitConst.slotP2PClientService_status);
      return 0;
    }
    return 0;
  }
  
  /**
   * The request is 7 bytes: the four header bytes from str8, version 1, the sequence byte and
   * command 114.
   */
  public byte sendQuery()
  {
    this.status.copyFromStr(KitConst.str2);
    changed(KitConst.slotP2PClientService_status);
    clearbuff(this.outPacket);
    this.outPacket.clear();
    this.out.writeBytes(teltaria.vm.sys.Str_n.toBytes(KitConst.str8, teltaria.vm.sys.Sys.context), 0, 4);
    this.out.write(1);
    // The sequence runs from 1 to 255 and never sends 0. Starting from 0, the first request
    // carries 1, and after 255 comes 1 again.
    if (((0xFF & this.req_seq) < 255 ? 1 : 0) != 0) {
      this.req_seq = ((byte)((0xFF & this.req_seq) + 1));
    } else {
      this.req_seq = 1;
    }
    this.out.write(0xFF & this.req_seq);
    this.out.write(114);
    // out was bound to outPacket in _iInit. The bytes written above are therefore outPacket's size
    // and bytes, which become the datagram.
    this.datagramOut.len = (0xFFFF & this.outPacket.size);
    this.datagramOut.buf = this.outPacket.bytes;
    if ((teltaria.vm.inet.UdpSocket_n.send(this.socket, this.datagramOut, teltaria.vm.sys.Sys.context) ^ 0x1) != 0)
    {
      this.status.copyFromStr(KitConst.str9);
      changed(KitConst.slotP2PClientService_status);
      return 0;
    }
    // Arms the reply wait. From here on, work routes to processPendingSocketReply until that
    // method returns the state to 0.
    this.responseTimeout = (getTick() + this.timeout);
    this.socketState = 1;
    return 1;
  }
  
  /**
   * Makes up to 5 receive attempts, sleeping 1000000 between failures. A successful receive ends
   * the loop at once, and the result is 1 only for a non-empty datagram.
   */
  public byte read()
  {
    for (int retry = 0; (retry < 5 ? 1 : 0) != 0; retry++)
    {
      // Resetting len and buf before each attempt gives receive the whole 512-byte inBytes every
      // time.
      this.datagramIn.len = 512;
      this.datagramIn.buf = this.inBytes;
      if (teltaria.vm.inet.UdpSocket_n.receive(this.socket, this.datagramIn, teltaria.vm.sys.Sys.context) != 0) {
        return this.datagramIn.len > 0 ? (byte)1 : (byte)0;
      }
      teltaria.vm.sys.Sys_n.sleep(1000000L, teltaria.vm.sys.Sys.context);
    }
    return 0;
  }
  
  public byte processPendingSocketReply()
  {
    // A passed deadline ends the wait as a failure that counts toward isDown. read is not called
    // in that case.
    if ((getTick() > this.responseTimeout ? 1 : 0) != 0)
    {
      this.status.copyFromStr(KitConst.str10);
      changed(KitConst.slotP2PClientService_status);
      this.socketState = 0;
      increaseTimeout();
    }
    else if (read() != 0)
    {
      // Any received datagram delays the next poll by a full pollFreq, even one that
      // ProcessResponse rejects.
      this.pollTime = (getTick() + getPollFreq());
      if (ProcessResponse() != 0)
      {
        this.socketState = 0;
        resetTimeout();
      }
    }
    else
    {
      // Nothing arrived, so the state stays at waiting, and the next work call tries again until
      // responseTimeout passes.
      this.socketState = 1;
    }
    return 0;
  }
  
  /**
   * Zeroes bytes 0 to size - 1 but leaves size unchanged, which is why callers follow it with
   * clear.
   */
  public void clearbuff(teltaria.vm.sys.Buf buff)
  {
    int ii = 0;
    for (ii = 0; (ii < (0xFFFF & buff.size) ? 1 : 0) != 0;) {
      buff.bytes[(ii++)] = 0;
    }
  }
  
  public long getTick()
  {
    // pollTime, responseTimeout, pollFreq and timeout are all compared in these units: Sys ticks
    // divided by 1000000.
    return teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) / 1000000L;
  }
  
  public long getPollFreq()
  {
    return this.pollFreq;
  }
  
  public byte isDown()
  {
    // Reports down when 5 or more failures are counted or enabled is anything other than 1. With
    // enabled at 0, the result is 1 even with no failures.
    if ((((getTimeout() >= 5 ? 1 : 0) | (this.enabled ^ 0x1)) != 0 ? 1 : 0) != 0) {
      return 1;
    }
    return 0;
  }
  
  public void increaseTimeout()
  {
    // At maxInt the counter drops back to 6 instead of overflowing to a negative value, so it
    // stays at 5 or more and isDown keeps reporting 1.
    if ((this.timeoutCounter == teltaria.vm.sys.Sys.maxInt ? 1 : 0) != 0) {
      this.timeoutCounter = 6;
    } else {
      this.timeoutCounter += 1;
    }
  }
  
  public void resetTimeout()
  {
    this.timeoutCounter = 0;
  }
  
  public int getTimeout()
  {
    return this.timeoutCounter;
  }
  
  /**
   * Joins both strings in the shared 50-byte tempname buffer and returns its text. Every call
   * reuses that same buffer.
   */
  public teltaria.vm.StrRef concat(teltaria.vm.StrRef str1, teltaria.vm.StrRef str2)
  {
    clearbuff(this.tempname);
    this.tempname.clear();
    this.tempnameWriter.writeBytes(teltaria.vm.sys.Str_n.toBytes(str1, teltaria.vm.sys.Sys.context), 0, teltaria.vm.sys.Str_n.length(str1, teltaria.vm.sys.Sys.context));
    this.tempnameWriter.writeBytes(teltaria.vm.sys.Str_n.toBytes(str2, teltaria.vm.sys.Sys.context), 0, teltaria.vm.sys.Str_n.length(str2, teltaria.vm.sys.Sys.context));
    return teltaria.vm.sys.Buf_n.toStr(this.tempname, teltaria.vm.sys.Sys.context);
  }
  
  /**
   * Sets the defaults: port 2011, pollFreq 5000 and timeout 500, a 64-byte status and a 16-byte
   * hostAddress. It also binds out to outPacket and tempnameWriter to tempname, which later writes
   * rely on.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeP2PClientService;
    this.status._iInit(64);
    this.enabled = 1;
    this.hostAddress._iInit(16);
    this.port = 2011;
    this.pollFreq = 5000;
    this.timeout = 500;
    this.socket._iInit();
    this.datagramOut._iInit();
    this.outPacket._iInit(512);
    this.out._iInit(this.outPacket);
    this.hostIp._iInit();
    this.datagramIn._iInit();
    this.socketState = 0;
    this.responseTimeout = 0L;
    this.rePollTime = 0L;
    this.pollTime = 0L;
    this.tempname._iInit(50);
    this.tempnameWriter._iInit(this.tempname);
    this.temppolltime._iInit(50);
    this.LastPollTimeWriter._iInit(this.temppolltime);
    this.timeoutCounter = 0;
    this.req_seq = 0;
    this.portBinded = 0;
  }
  
}
