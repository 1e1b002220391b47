/*
 * Periodically sets the clock of the standard date-time service from an NTP server over UDP port
 * 123. execute() schedules an update every updateFreq hours, starts a host-name lookup through
 * native library call 138 and schedules retries after a failed round. work() then advances the
 * shared socketState machine: state 2 polls for the resolved address, sendMessage() sends a
 * 48-byte request and sets state 1, and processPendingSocketReply() waits for a matching reply
 * until responseTimeout. A valid reply passes through processResponse(), which extracts the server
 * timestamps, computes offset and delay, moves the clock to the nearest minute and writes a
 * readable lastUpdate string. Progress and errors are reported by copying a string constant into
 * faultCause.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.Lib_n;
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

  /**
   * Schedules the first update one full period after start, so execute() does not query the server
   * immediately.
   */
  public void start()
  {
		updateTime = getTick() + getUpdateFreq();
  }

  public void stop()
  {
    closePort();
  }

  public long getUpdateFreq()
  {
    // For the default updateFreq of 1 this gives 3_600_000, in the same tick unit that getTick()
    // returns.
    return 3_600_000L * updateFreq; // convert hr to msec
  }
  
  /**
   * Called repeatedly and does nothing while enabled is 0. Each call may start a periodic update
   * and, after a timed-out round, a delayed retry; the network steps themselves happen later in
   * work().
   */
  public void execute()
  {
    byte ret;
    
    if (enabled == 0)
			return;

  	if (getTick()>updateTime)
  	{
  		// Rescheduling before the lookup means a lookup that fails still waits a full period
  		// before the next periodic attempt.
  		updateTime = getTick() + getUpdateFreq();
    	
    	// Clears pending retry and read counters so the new round starts fresh.
    	terminate_reset();
    	ret = retriveDnsIpAddress();
    	
    	// A non-zero result means the lookup was started; responseTimeout then bounds how long
    	// state 2 polls for the address.
    	if (ret != 0)
    	{
    	  responseTimeout = getTick() + timeout;
    	  socketState = 2; // resolving host name
    	}
    	else
    	  socketState = 0;
  	}

  	// resend is set by processPendingSocketReply() when a reply times out, and retries are spaced
  	// reupdateFreq apart.
  	if (resend != 0)
  	{
  		// After five retries the round is abandoned until the next periodic updateTime.
  		if (resendRetryCount >= 5)
  		{
  			faultCause.copyFromStr(KitConst.str0);
  			changed(KitConst.slotNtpService_faultCause);

  			resend = 0;
  			resendRetryCount = 0;

    	  socketState = 0;
  			return;
  		}
  		
    	if (getTick()>reupdateTime)
    	{
    		reupdateTime = getTick() + reupdateFreq;
    		// This count also becomes the digit shown in the timeout message written by
    		// processPendingSocketReply().
    		resendRetryCount++;

    		ret = retriveDnsIpAddress();
              
    		if (ret != 0)
    		{
		      responseTimeout = getTick() + timeout;
		      socketState = 2;
    		}
    		else
    		  socketState = 0;
    	}
  	}
  }

  public void closePort()
  {
    // isClosed() returns 0 while the socket is open, so the close call runs only on an open
    // socket.
    if (s.isClosed() == 0)
      UdpSocket_n.close(s, Sys.context);
  }
  
  /**
   * Starts an update at once, dropping any pending retries and pushing the next periodic update
   * one full period out.
   */
  public void forceUpdate() 
  {
		resend = 0;
	  resendRetryCount = 0;

		updateTime = getTick() + getUpdateFreq();
  	
    byte ret = retriveDnsIpAddress();
    
    if (ret != 0)
    {
      responseTimeout = getTick() + timeout;
      socketState = 2;
  	}
    else
      socketState = 0;
  }
  
  public long getTick()
  {
    // All deadlines (timeout, reupdateFreq, getUpdateFreq()) are added to and compared against
    // this value.
    return Sys_n.ticks(Sys.context) / 1_000_000L;    
  }
  
  /**
   * Opens the socket if it is closed, then binds it to local port 123; returns 1 on success, or 0
   * after writing a fault message. The bind step runs even when the socket was already open.
   */
  public byte openPort(byte bind)
  {
  	if (s.isClosed() != 0)
  	{
  		byte ret = UdpSocket_n.open(s, Sys.context);
  		if (ret == 0)
  		{
  	  	faultCause.copyFromStr(KitConst.str1);
  	  	changed(KitConst.slotNtpService_faultCause);
  			return 0;
  		}
  	}
  	
    byte ret2 = UdpSocket_n.bind(s, 123, Sys.context);
  	if (ret2 == 0)
  	{
  	  faultCause.copyFromStr(KitConst.str2);
  	  changed(KitConst.slotNtpService_faultCause);
  		return 0;
  	}
  	
 		return 1;
  }

  /**
   * Builds and sends one NTP client request to hostAddress, ending in socketState 1 on success or
   * 0 on failure. Timing slots are cleared first, and the port is closed and reopened so each
   * request goes out on a freshly bound socket.
   */
  public void sendMessage()
  {
    resetNTPparam();
    closePort();

  	if (checkDatePresent() == 0)
  	{
  		faultCause.copyFromStr(KitConst.str3);
			changed(KitConst.slotNtpService_faultCause);
  		return;
  	}

  	// openPort()'s result is not used here; the isClosed() test below catches an open that failed.
  	if (s.isClosed() != 0) {
      openPort((byte)1);
    }
  	
    outBuf.clear();
  	clearbuff(outBuf);
    out.buf = outBuf.bytes;

  	// hostAddress holds the address text copied from the lookup result in work().
  	byte parseOk = ipAddr.parse(Buf_n.toStr(hostAddress, Sys.context));

  	if (parseOk == 0 || s.isClosed() != 0)
  	{
  	  closePort();
  		return;
  	}

    ipAddr.set(ipAddr);
    out.addr = ipAddr;
    out.port = 123;

  	// The reply deadline restarts from the moment of sending, separate from the lookup deadline.
  	responseTimeout = getTick() + timeout;

  	// Originate and receive fields go out as zeros; only transmit_time carries the local time,
  	// which isExpectedReply() later compares with the server's echo.
  	resetbyte(origin_time,8);
  	resetbyte(receive_time,8);
  	resetbyte(transmit_time,8);

  	//Step 1 - transform update date to HEX format and copy to transmit_time
  	timeToHex.time_toHex();  //long to Hex

  	// copy the time to byte array
  	Sys_n.copy(timeToHex.HexTime.bytes, 0, transmit_time, 0, (timeToHex.HexTime.size & 0xffff), Sys.context);

  	// The first byte packs leap, version and mode: li 3, vn 3, mode 3 give 0xC0|0x18|0x03 = 0xDB.
  	outStream.write(li<<6 | vn<<3 | mode);
  	outStream.write(stratum & 0xff);
  	outStream.write(poll_int & 0xff);
  	outStream.write(precision & 0xff);

  	// Four single bytes, three 4-byte fields and four 8-byte fields make the request 4 + 12 + 32 =
  	// 48 bytes long.
  	outStream.writeBytes(root_delay, 0, 4);
    outStream.writeBytes(root_dispersion, 0, 4);
    outStream.writeBytes(refclk_id, 0, 4);
    outStream.writeBytes(ref_time, 0, 8);
    outStream.writeBytes(origin_time, 0, 8);
    outStream.writeBytes(receive_time, 0, 8);
    outStream.writeBytes(transmit_time, 0, 8);

  	sent_data.clear();
  	clearbuff(sent_data);
  	// sent_data keeps a copy of the packet; its 50 bytes hold the 48 written.
  	sent_data.copyFromBytes(outBuf.bytes, 0, outBuf.size & 0xffff);

  	changed(KitConst.slotNtpService_sent_data);

    // Only the bytes written to outBuf are sent, not its full capacity.
    out.len = outBuf.size & 0xffff;
    byte ret = UdpSocket_n.send(s, out, Sys.context);

		if (ret == 0)
		{
  		faultCause.copyFromStr(KitConst.str4);
  		changed(KitConst.slotNtpService_faultCause);
		  socketState = 0;
		}
		else
		{
		  socketState = 1; // waiting for reply
		}

		return;
  }
  
  /**
   * Advances the socket state machine one step and is meant to be called repeatedly: state 0 keeps
   * the socket closed, state 1 checks for a reply, state 2 polls the host-name lookup.
   */
  public byte work()
  {
    switch(socketState)
    {
    case 0:
      closePort();
    	break;

    case 1:
      return processPendingSocketReply();
    	
    case 2:
      if(getTick() < responseTimeout)
      {
        // Native call 139 is polled on each pass: a non-negative result means the address text is
        // ready in param1.Out, a result at or below -30000 means failure, and any value from
        // -29999 to -1 leaves state 2 to try again.
        hostnameResult = Lib_n.CallFunc(139, param1, Sys.context);
        
        if ((hostnameResult >= 0))
        {
          hostAddress.copyFromStr(param1.Out);
          changed(KitConst.slotNtpService_hostAddress);

          faultCause.copyFromStr(KitConst.str5);
          changed(KitConst.slotNtpService_faultCause);

          sendMessage();        
        }
        else if ((hostnameResult <= -30000))
        {
          faultCause.copyFromStr(KitConst.str6);
          changed(KitConst.slotNtpService_faultCause);
          socketState = 0;
        }
      }
      else
      {
        // The lookup deadline set when the lookup started has passed.
        faultCause.copyFromStr(KitConst.str7);
        changed(KitConst.slotNtpService_faultCause);
        socketState = 0;
      }

      break;
    }

    return 0;
  }

  /**
   * Past responseTimeout it reports a timeout, sets resend so execute() retries after
   * reupdateFreq, and returns to state 0; otherwise it reads and, on a matching reply, applies it.
   */
  public byte processPendingSocketReply()
  {
    if (getTick()>responseTimeout)
    {
      if(resend != 0 && resendRetryCount > 0)
      {
        faultCause.copyFromStr(KitConst.str8);
        // The message's last character is replaced by the retry count as an ASCII digit, e.g.
        // count 2 gives 0x32, '2'; a zero byte is then appended and size grows by one. The count
        // never exceeds 5, since execute() stops there.
        faultCause.bytes[(faultCause.size&0xffff)-1] = (byte)(resendRetryCount+0x30);
        faultCause.bytes[faultCause.size++&0xffff] = 0;
      }
      else
        faultCause.copyFromStr(KitConst.str9);
      changed(KitConst.slotNtpService_faultCause);

      resend = 1;
      reupdateTime = getTick() + reupdateFreq;

      socketState = 0;
      return 0;
    }
    
    byte ret = read();
    
    if (ret != 0) // has received the reply
    {
      processResponse();
      socketState = 0;
      faultCause.copyFromStr(KitConst.str5);
      changed(KitConst.slotNtpService_faultCause);
    }
    else 
    {
      // No matching reply yet, so the next work() call checks again.
      socketState = 1;
    }
    
    return 0;
  }

	/**
	 * Offsets 24, 32 and 40 are the originate, receive and transmit timestamps of the standard
	 * 48-byte NTP header; isExpectedReply() has already required at least 48 bytes. Each 8-byte
	 * timestamp is turned into nanos and stored in its slot for computeNTPparam().
	 */
	public void processResponse()
	{
		returned_data.clear();
		clearbuff(returned_data);
		returned_data.copyFromBytes(in.buf, 0, in.len);
		changed(KitConst.slotNtpService_returned_data);

		Sys_n.copy(in.buf, 24, origin_time, 0, 8, Sys.context);
    Sys_n.copy(in.buf, 32, receive_time, 0, 8, Sys.context);
    Sys_n.copy(in.buf, 40, transmit_time, 0, 8, Sys.context);

    timeToLong.time_toLong(origin_time,4,4);
		setLong(KitConst.slotNtpService_originNanos, timeToLong.nanos);
		timeToLong.time_toLong(receive_time,4,4);
		setLong(KitConst.slotNtpService_receiveNanos, timeToLong.nanos);
		timeToLong.time_toLong(transmit_time,4,4);
		setLong(KitConst.slotNtpService_transmitNanos, timeToLong.nanos);

		// AdjustTime() runs first so the stored text shows the corrected clock.
		AdjustTime();
		SetLastUpdateTime();

		socketState = 0;
		resend = 0;
	  resendRetryCount = 0;
	}

  /**
   * Tries to receive a matching datagram, up to five attempts with a sleep after each miss, and
   * returns 1 on the first match. readRetryCount is cleared after all attempts fail and by
   * terminate_reset().
   */
  public byte read()
  {
  	while (readRetryCount < 5)
  	{
  		readRetryCount++;

      // in.len is set to the whole 50-byte inBuf before each receive; isExpectedReply() later
      // reads in.len as the reply length.
      in.buf = inBuf;
      in.len = inBuf.length;
      readByteCount = UdpSocket_n.receive(s, in, Sys.context);

			if (readByteCount != 0 && isExpectedReply())
			{
				// The destination timestamp t3 is taken from the local clock right on receipt.
				timeToHex.get_date();  //gets the current time
        setLong(KitConst.slotNtpService_destinationNanos, timeToHex.nanos);

			  resendRetryCount = 0;

				return 1;
			}
			else
			{
			  Sys_n.sleep(1_000_000L, Sys.context);
			}
		}

  	readByteCount = 0;
		readRetryCount = 0;
		return 0;
  }

  private boolean isExpectedReply()
  {
    // a full reply from the server port that echoes our transmit timestamp as its originate timestamp
    if (in.buf == null || in.len < 48 || in.len > in.buf.length || in.port != 123)
      return false;
    // Bytes 24 to 31 are compared one by one with the 8 bytes sent, rejecting a reply to any
    // earlier request.
    for (int i = 0; i < 8; i++)
    {
      if (in.buf[24 + i] != transmit_time[i])
        return false;
    }
    return true;
  }
	
	/**
	 * Adds the computed offset to the date-time service's nanos, rounds the result to a whole
	 * minute, then applies it with setClock() and refresh().
	 */
	public void AdjustTime()
	{
		computeNTPparam();

		if (checkDatePresent() == 0)
		{
			faultCause.copyFromStr(KitConst.str10);
   		changed(KitConst.slotNtpService_faultCause);
			terminate_reset();
			return;
		}

		DateTimeServiceStd dtsService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		
		long newNanos = dtsService.nanos + offset;
		
    // round to the nearest whole minute
    long remainder = newNanos % 60_000_000_000L;
    // Example: a remainder of 45 s exceeds 30 s and becomes 45 − 60 = −15 s, so 15 s is added and
    // the time moves up to the next minute; a remainder of 20 s is subtracted, moving it down.
    if(remainder > 30_000_000_000L)
      remainder -= 60_000_000_000L;
    newNanos = newNanos - remainder;

    dtsService.setClock(newNanos);
    dtsService.refresh();
	}

	/**
	 * Writes the corrected local time into lastUpdate as day, month name, year and hour:minute,
	 * then a zero byte; e.g. day 5, hour 9, minute 7 yield "5 ", the month name, the year, then "
	 * 9:07". dateoutbuf writes into the 21-byte lastUpdate.
	 */
	public void SetLastUpdateTime()
	{
		if(checkDatePresent() == 0)
		{
			faultCause.copyFromStr(KitConst.str10);
   		changed(KitConst.slotNtpService_faultCause);
			terminate_reset();
			return;
		}

		DateTimeServiceStd dtsService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		// The old text is zeroed while size still gives its length, and only then is the buffer
		// reset.
		clearbuff(lastUpdate);
    lastUpdate.clear(); // clear buf

    StrRef tmpstr;

    tmpstr = Sys_n.intStr(dtsService.day & 0xff, Sys.context);
    dateoutbuf.writeBytes(Str_n.toBytes(tmpstr, Sys.context), 0, Str_n.length(tmpstr, Sys.context));
    dateoutbuf.write(' ');
    
    // The month field is 1-based, so 1 selects month[0]; it must be 1 to 12.
    tmpstr = month[(dtsService.month & 0xff) - 1];
    dateoutbuf.writeBytes(Str_n.toBytes(tmpstr, Sys.context), 0, Str_n.length(tmpstr, Sys.context));
    dateoutbuf.write(' ');
    
    tmpstr = Sys_n.intStr(dtsService.year, Sys.context);
    dateoutbuf.writeBytes(Str_n.toBytes(tmpstr, Sys.context), 0, Str_n.length(tmpstr, Sys.context));
    dateoutbuf.write(' ');

    tmpstr = Sys_n.intStr(dtsService.hour & 0xff, Sys.context); // Hour
    dateoutbuf.writeBytes(Str_n.toBytes(tmpstr, Sys.context), 0, Str_n.length(tmpstr, Sys.context));
    dateoutbuf.write(':');
    
    tmpstr = Sys_n.intStr(dtsService.minute & 0xff, Sys.context); // Min
    if((dtsService.minute & 0xff) < 10)
      dateoutbuf.write('0'); // add leading '0' for minute < 10
    
    dateoutbuf.writeBytes(Str_n.toBytes(tmpstr, Sys.context), 0, Str_n.length(tmpstr, Sys.context));
    dateoutbuf.write(0);  // null-terminate the string

    changed(KitConst.slotNtpService_lastUpdate);
	}
	
	/**
	 * Zeroes bytes 0 up to size, read as unsigned 16 bits; capacity beyond size is left as is.
	 */
	public void clearbuff(Buf bfs)
	{
	  int i, length = (bfs.size & 0xffff);

	  for (i = 0; i < length; i++)
		  bfs.bytes[i] = 0;
	  return;
	}
	
	/**
	 * Example with t0 0, t1 150, t2 160, t3 20: offset = (150 + 140) / 2 = 145 and delay = 20 −
	 * (160 − 150) = 10.
	 */
	public void computeNTPparam()
	{
    // offset = ((t1 - t0) + (t2 - t3)) / 2
    // round trip delay = (t3 - t0) - (t2 - t1)
    // t0 = originate timestamp
    // t1 = receive timestamp
    // t2 = transmit timestamp
    // t3 = destination timestamp
  	
  	setLong(KitConst.slotNtpService_offset, receiveNanos - originNanos + (transmitNanos - destinationNanos)); 
  	// The halving must come second because it reads the sum just stored in offset.
  	setLong(KitConst.slotNtpService_offset, offset / 2);
  	setLong(KitConst.slotNtpService_roundTripDelay, destinationNanos - originNanos - (transmitNanos - receiveNanos));
	}
	
	/**
	 * Zeroes the first index entries of temp; index must not exceed its length.
	 */
	public void resetbyte(byte[] temp, int index)
	{
	  int i;
		for (i = 0; i < index; i++)
		  temp[i] = 0;
	}
	
	/**
	 * Cancels retries and returns the state machine to idle.
	 */
	public void terminate_reset()
	{
  	resend = 0;
  	resendRetryCount = 0;
  	readByteCount = 0;
  	readRetryCount = 0;
  	socketState = 0;
	}
	
	/**
	 * Zeroes all six timing slots so a failed round shows no values from the previous one.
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
	 * Returns 1 only when the standard date-time service is found; the clock code casts and uses
	 * that service.
	 */
	public static byte checkDatePresent()
	{
	  DateTimeServiceStd dtsService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
  	if(dtsService == null)
  	{
      return 0;
    }
  	else
  	{
  		return 1;
  	}
	}
	
	/**
	 * Starts a lookup of hostName through native call 138 and returns 1 if it was accepted,
	 * otherwise writes a fault message and returns 0. The address is collected later through call
	 * 139 in work().
	 */
	public byte retriveDnsIpAddress()
	{
	  param1.Out = Buf_n.toStr(hostName, Sys.context);
	  
    if (Lib_n.CallFunc(138, param1, Sys.context) >= 0)
    {
      return 1;
    }
    else
    {
      faultCause.copyFromStr(KitConst.str11);
      changed(KitConst.slotNtpService_faultCause);
      
      return 0;
    }
  }

  /**
   * Sets defaults: enabled, hourly updates, 60 s retry spacing, 3 s timeout and header fields li,
   * vn and mode all 3. outStream is bound to outBuf and dateoutbuf to lastUpdate, so writes to
   * those streams land in these buffers.
   */
  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeNtpService;
    enabled = 1;
    faultCause._iInit(64);
    hostName._iInit(32);
    hostName.copyFromStr(KitConst.str12);
    hostAddress._iInit(16);
    this.lastUpdate._iInit(21);
    this.updateFreq = 1; //1hr
    this.reupdateFreq = 60_000; // 60sec 
    this.timeout = 3_000; // 3s
    ipAddr._iInit();
    this.li = 3;
    this.vn = 3;
    this.mode = 3;
    this.stratum = 0;
    this.poll_int = 10;
    this.precision = 0;
    this.sent_data._iInit(50);
    this.returned_data._iInit(50);
    this.socketState = 0;
    this.responseTimeout = 0;
    this.resend = 0;
    this.resendRetryCount = 0;
    this.readByteCount = 0;
    this.readRetryCount = 0;
    this.updateTime = 0;
    this.reupdateTime = 0;
    this.out._iInit();
    this.outBuf._iInit(50);
    this.outStream._iInit(this.outBuf);
    this.in._iInit();
    this.s._iInit();
    this.addr._iInit();
    this.timeToHex._iInit();
    this.timeToLong._iInit();
    this.dateoutbuf._iInit(this.lastUpdate);
    
    this.param1._iInit();
    this.hostnameResult = -1;
    
  }

  public byte enabled;
  public Buf faultCause = new Buf();
  public Buf hostName = new Buf();
  public Buf hostAddress = new Buf();
  public Buf lastUpdate = new Buf();
  /**
   * Hours between periodic updates; getUpdateFreq() converts it to ticks.
   */
  public int updateFreq;
  /**
   * Ticks between retries after a timed-out reply.
   */
  public int reupdateFreq;
  
  /**
   * Ticks allowed for the lookup and, separately, for the reply.
   */
  public int timeout;
  public IpAddr ipAddr = new IpAddr();
  /**
   * Packed into the first request byte as 2, 3 and 3 bits.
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
  public byte[] ref_time = new byte[8];
  /**
   * Hold the request's transmit time while waiting, then the three timestamps copied from the
   * reply.
   */
  public byte[] origin_time = new byte[8];
  public byte[] receive_time = new byte[8];
  public byte[] transmit_time = new byte[8];
  public Buf sent_data = new Buf();
  public Buf returned_data = new Buf();
  public long originNanos;
  public long receiveNanos;
  public long transmitNanos;
  public long destinationNanos;
  public long offset;
  public long roundTripDelay;

  public static StrRef month[] = {KitConst.str13, KitConst.str14, KitConst.str15, KitConst.str16, KitConst.str17, KitConst.str18, KitConst.str19, KitConst.str20, KitConst.str21, KitConst.str22, KitConst.str23, KitConst.str24};    
  
	public static int SOCKET_IDLE;
	public static int SOCKET_WAITING_FOR_REPLY;
	public static int SOCKET_DNS;
	
	public int socketState;                       // 0 idle, 1 waiting for reply, 2 resolving host name
	/**
	 * Tick deadline used by state 2 for the lookup and by state 1 for the reply.
	 */
	public long responseTimeout;
	public byte resend;                           //allow a resend if necessary
	/**
	 * Retries made in the current round; execute() gives up at 5.
	 */
	public int resendRetryCount;
	public byte readByteCount;
	public int readRetryCount;
	
	public static int MAX_READ_RETRY_COUNT;
	public static int MAX_RESEND_RETRY_COUNT;
	public static int port;

	/**
	 * Tick deadlines for the next periodic update and the next retry.
	 */
	public long updateTime, reupdateTime;
  
	public UdpDatagram out = new UdpDatagram();
	public Buf outBuf = new Buf();
  public BufOutStream outStream = new BufOutStream();
  public UdpDatagram in = new UdpDatagram();
  /**
   * 50 bytes, room for the 48-byte reply that isExpectedReply() requires.
   */
  public byte[] inBuf = new byte[50];
  public UdpSocket s = new UdpSocket();
  public IpAddr addr  = new IpAddr();
  /**
   * Converts the current local time into the 8-byte timestamp sent in transmit_time.
   */
  public Time_Hex timeToHex = new Time_Hex();
  public Time_Long timeToLong = new Time_Long();
  public BufOutStream dateoutbuf = new BufOutStream();

  public static int SENDHOSTNAME; 
  public static int READHOSTNAMEIP;
  public Param_Dns_Ip param1 = new Param_Dns_Ip();
  public int hostnameResult;
}
