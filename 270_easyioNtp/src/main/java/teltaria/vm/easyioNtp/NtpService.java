/*
 * Keeps the device clock in step with a network time server by sending a client request over UDP
 * port 123, gated on a license service and using a DNS service and a date/time service found
 * through Sys.app.lookupService. execute schedules a query every updateFreq hours, asks DNS to
 * resolve hostName and sets socketState to 2. work then drives a small state machine: in state 2
 * it waits for the DNS result and calls sendMessage, which builds the 48-byte request and moves to
 * state 1. In state 1, processPendingSocketReply reads the reply, and processResponse computes
 * offset and delay and shifts the clock. A reply timeout sets resend, so execute retries every
 * reupdateFreq, up to five times.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioDns.DnsService;
import teltaria.vm.easyioFGLicense.LicenseService;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.inet.UdpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class NtpService extends Service
{
  public NtpService() {}
  
  /**
   * Only the value 1 lets execute schedule queries and retries; any other value makes execute
   * return at once.
   */
  public byte enabled;
  
  /**
   * Status text shown to the user, up to 64 bytes; the success paths set it to str3, and each
   * failure path sets its own message.
   */
  public Buf faultCause = new Buf();
  
  public Buf hostName = new Buf();
  
  /**
   * Address text taken from the DNS result in work and parsed by sendMessage, up to 16 bytes.
   */
  public Buf hostAddress = new Buf();
  
  /**
   * Filled through dateoutbuf by SetLastUpdateTime, up to 21 bytes.
   */
  public Buf lastUpdate = new Buf();
  
  /**
   * updateFreq counts hours (getUpdateFreq scales it), while reupdateFreq and timeout are added to
   * getTick directly.
   */
  public int updateFreq;
  public int reupdateFreq;
  public int timeout;
  public IpAddr ipAddr = new IpAddr();
  /**
   * li, vn and mode are packed into the first request byte; _iInit sets all three to 3.
   */
  public int li;
  public int vn;
  public int mode;
  public byte stratum;
  public byte poll_int;
  public byte precision;
  public byte[] root_delay = new byte[4];
  public byte[] root_dispersion = new byte[4];
  public byte[] refclk_id = new byte[4];
  /**
   * Each timestamp has 8 bytes, 4 of whole seconds then 4 of fraction; origin, receive and
   * transmit are overwritten from the reply in processResponse.
   */
  public byte[] ref_time = new byte[8];
  public byte[] origin_time = new byte[8];
  public byte[] receive_time = new byte[8];
  public byte[] transmit_time = new byte[8];
  
  public Buf sent_data = new Buf();
  
  public Buf returned_data = new Buf();
  
  /**
   * The four exchange times T1 (origin), T2 (receive), T3 (transmit) and T4 (destination) that
   * computeNTPparam combines; they are written through setLong.
   */
  public long originNanos;
  
  public long receiveNanos;
  public long transmitNanos;
  public long destinationNanos;
  public long offset;
  public long roundTripDelay;
  /**
   * Month names, read by SetLastUpdateTime at index month - 1.
   */
  public static StrRef[] month = { KitConst.str16, KitConst.str17, 
    KitConst.str18, KitConst.str19, 
    KitConst.str20, KitConst.str21, 
    KitConst.str22, KitConst.str23, 
    KitConst.str24, KitConst.str25, 
    KitConst.str26, KitConst.str27 };
  public static int SOCKET_IDLE;
  public static int SOCKET_WAITING_FOR_REPLY;
  public static int SOCKET_DNS;
  /**
   * The code uses the literals 0 for idle, 1 for waiting for the reply and 2 for waiting for DNS.
   */
  public int socketState;
  public long responseTimeout;
  /**
   * Set when a reply times out; while set, execute retries every reupdateFreq and counts the tries
   * in resendRetryCount.
   */
  public byte resend;
  public int resendRetryCount;
  public byte readByteCount;
  public int readRetryCount;
  public static int MAX_READ_RETRY_COUNT;
  public static int MAX_RESEND_RETRY_COUNT;
  public static int port;
  public long updateTime;
  public long reupdateTime;
  public UdpDatagram out = new UdpDatagram();
  
  public Buf outBuf = new Buf();
  
  public BufOutStream outStream = new BufOutStream();
  
  public UdpDatagram in = new UdpDatagram();
  
  /**
   * 50 bytes, which leaves room for the 48-byte reply that isMatchingReply requires.
   */
  public byte[] inBuf = new byte[50];
  
  public UdpSocket s = new UdpSocket();
  
  public IpAddr addr = new IpAddr();
  public Time_Hex timeToHex = new Time_Hex();
  public Time_Long timeToLong = new Time_Long();
  public DnsService svc;
  public BufOutStream dateoutbuf = new BufOutStream();
  
  /**
   * Checks presence, validity and expiry in that order and stops at the first failure, writing its
   * own message; only when all three pass does faultCause get str3 and the method return 1.
   */
  public byte isLicenseOk()
  {
    if (checkLicensePresent() != 1)
    {
      this.faultCause.copyFromStr(KitConst.str0);
      changed(KitConst.slotNtpService_faultCause);
      return 0;
    }
    if (isLicenseValid() != 1)
    {
      this.faultCause.copyFromStr(KitConst.str1);
      changed(KitConst.slotNtpService_faultCause);
      return 0;
    }
    if (isLicenseExpired() != 1)
    {
      this.faultCause.copyFromStr(KitConst.str2);
      changed(KitConst.slotNtpService_faultCause);
      return 0;
    }
    this.faultCause.copyFromStr(KitConst.str3);
    changed(KitConst.slotNtpService_faultCause);
    return 1;
  }
  
  public static byte checkLicensePresent()
  {
    // Returns 1 only when the license service is registered.
    LicenseService service = (LicenseService)Sys.app.lookupService(teltaria.vm.easyioFGLicense.KitConst.typeLicenseService);
    if (service == null) return 0;
    return 1;
  }
  
  public byte isLicenseValid()
  {
    LicenseService service = (LicenseService)Sys.app.lookupService(teltaria.vm.easyioFGLicense.KitConst.typeLicenseService);
    return service.valid;
  }
  
  /**
   * Inverts the expired flag so that 1 means not expired, which matches the != 1 test in
   * isLicenseOk.
   */
  public byte isLicenseExpired()
  {
    LicenseService service = (LicenseService)Sys.app.lookupService(teltaria.vm.easyioFGLicense.KitConst.typeLicenseService);
    return (byte)(service.expired ^ 0x1);
  }
  
  /**
   * Schedules the first automatic query one full period after start; forceUpdate is the way to
   * query sooner.
   */
  public void start()
  {
    isLicenseOk();
    this.updateTime = (getTick() + getUpdateFreq());
  }
  
  public void stop()
  {
    closePort();
  }
  
  /**
   * Hours to getTick units; for example, the default updateFreq of 1 gives 3,600,000.
   */
  public long getUpdateFreq()
  {
    return 3600000L * this.updateFreq;
  }
  
  /**
   * Called periodically; it starts a scheduled query when updateTime passes and, while resend is
   * set, a retry when reupdateTime passes.
   */
  public void execute()
  {
    if (this.enabled != 1) return;
    if (getTick() > this.updateTime)
    {
      // Moving updateTime forward first keeps the next period on schedule even if the license or
      // DNS step fails.
      this.updateTime = (getTick() + getUpdateFreq());
      if (isLicenseOk() != 1) return;
      // Drops any pending retry state so the new query starts with zero counts.
      terminate_reset();
      if (retriveDnsIpAddress() != 0)
      {
        this.responseTimeout = (getTick() + this.timeout);
        this.socketState = 2;
      }
      else
      {
        this.socketState = 0;
      }
    }
    if (this.resend != 0)
    {
      // After five retries it gives up with str4 and returns to idle until the next scheduled
      // update.
      if (this.resendRetryCount >= 5)
      {
        this.faultCause.copyFromStr(KitConst.str4);
        changed(KitConst.slotNtpService_faultCause);
        this.resend = 0;
        this.resendRetryCount = 0;
        this.socketState = 0;
        return;
      }
      if (getTick() > this.reupdateTime)
      {
        // Counting the try before the license check means a failed check still uses up one of the
        // five retries.
        this.reupdateTime = (getTick() + this.reupdateFreq);
        this.resendRetryCount += 1;
        if (isLicenseOk() != 1) return;
        if (retriveDnsIpAddress() != 0)
        {
          this.responseTimeout = (getTick() + this.timeout);
          this.socketState = 2;
        }
        else
        {
          this.socketState = 0;
        }
      }
    }
  }
  
  /**
   * Closes the socket only when it is open, so calling it repeatedly is harmless.
   */
  public void closePort()
  {
    if (this.s.isClosed() != 1)
    {
      UdpSocket_n.close(this.s, Sys.context);
    }
  }
  
  /**
   * Opens the socket only if it is closed, then binds local port 123; an open or bind failure
   * leaves a message in faultCause and returns 0.
   */
  public byte openPort(byte wildcard)
  {
    if ((this.s.isClosed() != 0) && 
      (UdpSocket_n.open(this.s, Sys.context) != 1))
    {
      this.faultCause.copyFromStr(KitConst.str5);
      changed(KitConst.slotNtpService_faultCause);
      return 0;
    }
    if (UdpSocket_n.bind(this.s, 123, Sys.context) != 1)
    {
      this.faultCause.copyFromStr(KitConst.str6);
      changed(KitConst.slotNtpService_faultCause);
      return 0;
    }
    return 1;
  }
  
  /**
   * Clears any retry state and starts a query at once; it also restarts the periodic schedule from
   * now.
   */
  public void forceUpdate()
  {
    this.resend = 0;
    this.resendRetryCount = 0;
    
    if (isLicenseOk() != 0)
    {
      this.updateTime = (getTick() + getUpdateFreq());
      if (retriveDnsIpAddress() != 0)
      {
        this.responseTimeout = (getTick() + this.timeout);
        this.socketState = 2;
      }
      else
      {
        this.socketState = 0;
      }
    }
  }
  
  /**
   * Divides the system ticks by 1,000,000; every deadline in this class is kept in this unit.
   */
  public long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000L;
  }
  
  /**
   * Builds and sends one request to hostAddress, sets socketState to 1 on success and to 0 if the
   * send fails.
   */
  public void sendMessage()
  {
    resetNTPparam();
    // Closing first means each request goes out on a freshly opened and bound socket.
    closePort();
    // The transmit timestamp comes from the date/time service, so the request is not built without
    // it.
    if (checkDatePresent() != 1)
    {
      this.faultCause.copyFromStr(KitConst.str7);
      changed(KitConst.slotNtpService_faultCause);
      return;
    }
    if (this.s.isClosed() != 0) openPort((byte)1);
    this.outBuf.clear();
    clearbuff(this.outBuf);
    this.out.buf = this.outBuf.bytes;
    // A hostAddress that does not parse, or a socket that failed to open, skips the send and falls
    // through to closing the port.
    if (this.ipAddr.parse(Buf_n.toStr(this.hostAddress, Sys.context)) != 0 && this.s.isClosed() != 1)
    {
      this.ipAddr.set(this.ipAddr);
      this.out.addr = this.ipAddr;
      this.out.port = 123;
      this.responseTimeout = (getTick() + this.timeout);
      // Zeroes the three timestamps so that a previous reply's values are never sent back out.
      resetbyte(this.origin_time, 8);
      resetbyte(this.receive_time, 8);
      resetbyte(this.transmit_time, 8);
      
      // Stamps the request with the current time; isMatchingReply later expects the server to echo
      // these 8 bytes.
      this.timeToHex.time_toHex();
      Sys_n.copy(this.timeToHex.HexTime.bytes, 0, this.transmit_time, 0, this.timeToHex.HexTime.size & 0xFFFF, Sys.context);
      
      // LI, version and mode packed into the first header byte
      this.outStream.write(this.li << 6 | this.vn << 3 | this.mode);
      this.outStream.write(this.stratum & 0xFF);
      this.outStream.write(this.poll_int & 0xFF);
      this.outStream.write(this.precision & 0xFF);
      // 4 single bytes + 3×4 + 4×8 = 48 bytes in total, which out.len takes from outBuf.size.
      this.outStream.writeBytes(this.root_delay, 0, 4);
      this.outStream.writeBytes(this.root_dispersion, 0, 4);
      this.outStream.writeBytes(this.refclk_id, 0, 4);
      this.outStream.writeBytes(this.ref_time, 0, 8);
      this.outStream.writeBytes(this.origin_time, 0, 8);
      this.outStream.writeBytes(this.receive_time, 0, 8);
      this.outStream.writeBytes(this.transmit_time, 0, 8);
      
      // Keeps a copy of the raw request in a slot for display.
      this.sent_data.clear();
      clearbuff(this.sent_data);
      this.sent_data.copyFromBytes(this.outBuf.bytes, 0, 
        this.outBuf.size & 0xFFFF);
      changed(KitConst.slotNtpService_sent_data);
      
      this.out.len = (this.outBuf.size & 0xFFFF);
      if (UdpSocket_n.send(this.s, this.out, Sys.context) != 1)
      {
        this.faultCause.copyFromStr(KitConst.str8);
        changed(KitConst.slotNtpService_faultCause);
        this.socketState = 0;
      }
      else
      {
        this.socketState = 1;
      }
      return;
    }
    closePort();
  }
  
  /**
   * Advances the state machine by one step per call and always returns 0.
   */
  public byte work()
  {
    switch (this.socketState)
    {
    case 0: 
      // In idle the socket is kept closed between queries.
      closePort();
      return 0;
    
    case 1: 
      return processPendingSocketReply();
    
    case 2: 
      // Polls until the DNS service reports a non-empty lastResult; if responseTimeout passes
      // first, the query ends with str9.
      if (getTick() < this.responseTimeout)
      {
        if (Str_n.length(Buf_n.toStr(this.svc.lastResult, Sys.context), Sys.context) > 0)
        {
          this.hostAddress.copyFromBuf(this.svc.lastResult);
          changed(KitConst.slotNtpService_hostAddress);
          this.faultCause.copyFromStr(KitConst.str3);
          changed(KitConst.slotNtpService_faultCause);
          sendMessage();
        }
      }
      else
      {
        this.faultCause.copyFromStr(KitConst.str9);
        changed(KitConst.slotNtpService_faultCause);
        this.socketState = 0;
      }
      return 0;
    }
    return 0;
  }
  
  /**
   * Gives up after responseTimeout and arms a retry; otherwise it tries to read a matching reply
   * and processes it.
   */
  public byte processPendingSocketReply()
  {
    if (getTick() > this.responseTimeout)
    {
      // The first timeout uses str11; later ones use str10 with the retry count appended.
      if ((this.resend == 0) || (this.resendRetryCount <= 0))
      {
        this.faultCause.copyFromStr(KitConst.str11);
      }
      else
      {
        this.faultCause.copyFromStr(KitConst.str10);
        
        // put the retry digit in the last character and terminate again
        this.faultCause.bytes[(this.faultCause.size & 0xFFFF) - 1] = ((byte)(this.resendRetryCount + 48));
        this.faultCause.bytes[(this.faultCause.size++ & 0xFFFF)] = 0;
      }
      changed(KitConst.slotNtpService_faultCause);
      this.resend = 1;
      // execute sends the retry once reupdateFreq has passed, 60,000 by default.
      this.reupdateTime = (getTick() + this.reupdateFreq);
      this.socketState = 0;
      return 0;
    }
    if (read() != 0)
    {
      processResponse();
      
      this.socketState = 0;
      this.faultCause.copyFromStr(KitConst.str3);
      changed(KitConst.slotNtpService_faultCause);
      return 0;
    }
    
    // With no reply yet, the state stays 1 so the next work call polls again until
    // responseTimeout.
    this.socketState = 1;
    
    return 0;
  }
  
  /**
   * Saves the raw reply, pulls out the server timestamps, adjusts the clock, records the update
   * time and clears the retry state.
   */
  public void processResponse()
  {
    this.returned_data.clear();
    clearbuff(this.returned_data);
    this.returned_data.copyFromBytes(this.in.buf, 0, this.in.len);
    changed(KitConst.slotNtpService_returned_data);
    
    // Reply offsets 24, 32 and 40 hold the origin (the echoed request time), receive and transmit
    // timestamps.
    Sys_n.copy(this.in.buf, 24, this.origin_time, 0, 8, Sys.context);
    Sys_n.copy(this.in.buf, 32, this.receive_time, 0, 8, Sys.context);
    Sys_n.copy(this.in.buf, 40, this.transmit_time, 0, 8, Sys.context);
    
    this.timeToLong.time_toLong(this.origin_time, 4, 4);
    setLong(KitConst.slotNtpService_originNanos, this.timeToLong.nanos);
    this.timeToLong.time_toLong(this.receive_time, 4, 4);
    setLong(KitConst.slotNtpService_receiveNanos, this.timeToLong.nanos);
    this.timeToLong.time_toLong(this.transmit_time, 4, 4);
    setLong(KitConst.slotNtpService_transmitNanos, this.timeToLong.nanos);
    
    AdjustTime();
    SetLastUpdateTime();
    
    this.socketState = 0;
    this.resend = 0;
    this.resendRetryCount = 0;
  }
  
  /**
   * Makes up to five receive attempts, sleeping between them; it returns 1 on the first reply that
   * passes isMatchingReply.
   */
  public byte read()
  {
    while (this.readRetryCount < 5)
    {
      this.readRetryCount += 1;
      
      // The buffer and length are reset before each receive, since a receive may change in.len.
      this.in.buf = this.inBuf;
      this.in.len = this.inBuf.length;
      
      this.readByteCount = UdpSocket_n.receive(this.s, this.in, Sys.context);
      if (this.readByteCount != 0 && isMatchingReply())
      {
        // The destination time T4 is sampled right after the reply arrives, so that processing
        // time stays out of the offset.
        this.timeToHex.get_date();
        setLong(KitConst.slotNtpService_destinationNanos, this.timeToHex.nanos);
        this.resendRetryCount = 0;
        return 1;
      }
      Sys_n.sleep(1000000L, Sys.context);
    }
    // When every attempt fails, both counters go back to zero.
    this.readByteCount = 0;
    this.readRetryCount = 0;
    return 0;
  }
  
  /**
   * Accepts only replies that are at least 48 bytes long and fit inBuf, and whose origin field at
   * bytes 24 to 31 equals the transmit time this client sent, so unrelated or stale packets are
   * dropped.
   */
  private boolean isMatchingReply()
  {
    if (this.in.len < 48 || this.in.len > this.inBuf.length) return false;
    for (int i = 0; i < 8; i++)
    {
      if (this.in.buf[24 + i] != this.transmit_time[i]) return false;
    }
    return true;
  }
  
  /**
   * Computes offset and delay, then shifts the date/time service clock by offset; without that
   * service it only resets the state and reports str12.
   */
  public void AdjustTime()
  {
    computeNTPparam();
    byte isdatePresent = checkDatePresent();
    if (isdatePresent != 1)
    {
      this.faultCause.copyFromStr(KitConst.str12);
      changed(KitConst.slotNtpService_faultCause);
      terminate_reset();
      return;
    }
    DateTimeServiceStd service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    service.setClock(service.nanos + this.offset);
    
    service.refresh();
  }
  
  /**
   * Writes "day month year hour:minute" plus a zero byte into lastUpdate through dateoutbuf.
   */
  public void SetLastUpdateTime()
  {
    byte isdatePresent = checkDatePresent();
    if (isdatePresent != 1)
    {
      this.faultCause.copyFromStr(KitConst.str12);
      changed(KitConst.slotNtpService_faultCause);
      terminate_reset();
      return;
    }
    DateTimeServiceStd service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    // Zeroes the old text before clear() so that shorter text leaves no stale bytes behind.
    clearbuff(this.lastUpdate);
    this.lastUpdate.clear();
    
    StrRef dayStr = Sys_n.intStr(service.day & 0xFF, Sys.context);
    this.dateoutbuf.writeBytes(Str_n.toBytes(dayStr, Sys.context), 0, 
      Str_n.length(dayStr, Sys.context));
    this.dateoutbuf.write(32);
    // The month is 1-based; for example, month 3 gives month[2], which is str18.
    StrRef monthStr = month[((service.month & 0xFF) - 1)];
    this.dateoutbuf.writeBytes(Str_n.toBytes(monthStr, Sys.context), 0, 
      Str_n.length(monthStr, Sys.context));
    this.dateoutbuf.write(32);
    StrRef yearStr = Sys_n.intStr(service.year, Sys.context);
    this.dateoutbuf.writeBytes(Str_n.toBytes(yearStr, Sys.context), 0, 
      Str_n.length(yearStr, Sys.context));
    this.dateoutbuf.write(32);
    StrRef hourStr = Sys_n.intStr(service.hour & 0xFF, Sys.context);
    this.dateoutbuf.writeBytes(Str_n.toBytes(hourStr, Sys.context), 0, 
      Str_n.length(hourStr, Sys.context));
    this.dateoutbuf.write(58);
    StrRef minuteStr = Sys_n.intStr(service.minute & 0xFF, Sys.context);
    // Pads minutes to two digits; for example, 5 is written as "05". Hours are not padded.
    if ((service.minute & 0xFF) < 10) this.dateoutbuf.write(48);
    this.dateoutbuf.writeBytes(Str_n.toBytes(minuteStr, Sys.context), 0, 
      Str_n.length(minuteStr, Sys.context));
    this.dateoutbuf.write(0);
    
    changed(KitConst.slotNtpService_lastUpdate);
  }
  
  /**
   * Zeroes bytes 0 to size - 1; the buffer's size is left unchanged.
   */
  public void clearbuff(Buf buf)
  {
    for (int j = 0; j < (buf.size & 0xFFFF); j++)
    {
      buf.bytes[j] = 0;
    }
  }
  
  /**
   * Offset is ((T2 - T1) + (T3 - T4)) / 2 and delay is (T4 - T1) - (T3 - T2); for example, T1=100,
   * T2=150, T3=160, T4=120 gives an offset of (50 + 40) / 2 = 45 and a delay of 20 - 10 = 10.
   */
  public void computeNTPparam()
  {
    setLong(KitConst.slotNtpService_offset, receiveNanos - originNanos + (transmitNanos - destinationNanos));
    
    // Reads back the offset field that the previous setLong stored, then halves it.
    setLong(KitConst.slotNtpService_offset, this.offset / 2L);
    
    setLong(KitConst.slotNtpService_roundTripDelay, destinationNanos - originNanos - (transmitNanos - receiveNanos));
  }
  
  public void resetbyte(byte[] s, int count)
  {
    for (int j = 0; j < count; j++)
      s[j] = 0;
  }
  
  /**
   * Returns to idle with every retry and read counter cleared.
   */
  public void terminate_reset()
  {
    this.resend = 0;
    this.resendRetryCount = 0;
    this.readByteCount = 0;
    this.readRetryCount = 0;
    this.socketState = 0;
  }
  
  /**
   * Clears the results of the previous exchange before a new request is sent.
   */
  public void resetNTPparam()
  {
    setLong(KitConst.slotNtpService_originNanos, 0L);
    setLong(KitConst.slotNtpService_receiveNanos, 0L);
    setLong(KitConst.slotNtpService_transmitNanos, 0L);
    setLong(KitConst.slotNtpService_destinationNanos, 0L);
    setLong(KitConst.slotNtpService_offset, 0L);
    setLong(KitConst.slotNtpService_roundTripDelay, 0L);
  }
  
  /**
   * Returns 1 only when the date/time service is registered.
   */
  public static byte checkDatePresent()
  {
    DateTimeServiceStd service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (service == null) return 0;
    return 1;
  }
  

  /**
   * Returns 1 only when the DNS service is registered.
   */
  public static byte checkDnsPresent()
  {
    DnsService service = (DnsService)Sys.app.lookupService(teltaria.vm.easyioDns.KitConst.typeDnsService);
    if (service == null) return 0;
    return 1;
  }
  
  /**
   * Starts a DNS query for hostName and returns 1 if the query was sent; the answer is read later
   * from svc.lastResult in work's state 2.
   */
  public byte retriveDnsIpAddress()
  {
    byte isDnsPresent = checkDnsPresent();
    if (isDnsPresent != 0)
    {
      this.svc = ((DnsService)Sys.app.lookupService(teltaria.vm.easyioDns.KitConst.typeDnsService));
      if (this.svc.send(Buf_n.toStr(this.hostName, Sys.context)) != 0)
      {
        return 1;
      }
      this.faultCause.copyFromStr(KitConst.str13);
      changed(KitConst.slotNtpService_faultCause);
      return 0;
    }
    this.faultCause.copyFromStr(KitConst.str14);
    changed(KitConst.slotNtpService_faultCause);
    return 0;
  }
  

  /**
   * The defaults are: enabled, a one-hour update period, a reupdateFreq of 60,000, a timeout of
   * 2000, and li, vn and mode all 3. outStream writes into outBuf and dateoutbuf into lastUpdate.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeNtpService;this.enabled = 1;this.faultCause._iInit(64);this.hostName._iInit(32);this.hostName.copyFromStr(KitConst.str15);this.hostAddress._iInit(16);this.lastUpdate._iInit(21);this.updateFreq = 1;this.reupdateFreq = 60000;this.timeout = 2000;this.ipAddr._iInit();this.li = 3;this.vn = 3;this.mode = 3;this.stratum = 0;this.poll_int = 10;this.precision = 0;this.sent_data._iInit(50);this.returned_data._iInit(50);this.socketState = 0;this.responseTimeout = 0L;this.resend = 0;this.resendRetryCount = 0;this.readByteCount = 0;this.readRetryCount = 0;this.updateTime = 0L;this.reupdateTime = 0L;this.out._iInit();this.outBuf._iInit(50);this.outStream._iInit(this.outBuf);this.in._iInit();this.s._iInit();this.addr._iInit();this.timeToHex._iInit();this.timeToLong._iInit();this.svc = null;this.dateoutbuf._iInit(this.lastUpdate);
  }
}
