/*
 * Polls a weather service over TCP port 80 from a periodic execute() state machine and publishes
 * the parsed values through component slots. While idle in mode 0, it first resolves hostName
 * through the DnsClass helper, falling back from the preferred to the alternate DNS server, and
 * stores the address in ip. It then connects, sends the request built by sendReq, waits
 * responseTimeout, reads one response and splits it at '>' so processLine can pick values out of
 * each segment with getTag. Update, connect, response and retry deadlines all share the single
 * timeout field, and retryCount, lastConnection and connectionTimer decide connectionState. Sun
 * times and the last-update stamp are converted to local time with the date-time service, and each
 * step that needs that service checks that it is present.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class openWeather extends Component
{
  public Buf status = new Buf();
  public Buf lastUpdate = new Buf();
  public byte connectionState;
  public byte enable;
  public Buf dnsFaultCause = new Buf();
  /**
   * Minutes between periodic DNS lookups of hostName; execute multiplies it by 60e9 ticks per
   * minute.
   */
  public long hostNameQueryFreq;
  public Buf hostName = new Buf();
  public Buf preferDns = new Buf();
  public Buf alterDns = new Buf();
  public Buf ip = new Buf();
  public Buf apiKey = new Buf();
  public static StrRef queryType;
  public int queryBy;
  public Buf locationID = new Buf();
  /**
   * Chooses which of two unit parameters sendReq writes: nonzero selects str35, zero selects
   * str36.
   */
  public byte unit;
  /**
   * updateInterval and retryInterval are in minutes, responseTimeout in seconds (used for both the
   * connect and the response wait), connectionTimeout in minutes.
   */
  public int updateInterval;
  public int retryInterval;
  public int responseTimeout;
  public int connectionTimeout;
  public Buf city = new Buf();
  public Buf countryCode = new Buf();
  public Buf units = new Buf();
  public float temperature;
  public float humidity;
  public float visibility;
  public Buf condition = new Buf();
  public int conditionCode;
  public Buf SunMoon = new Buf();
  public byte isDayTime;
  /**
   * Sunrise and sunset as hhmm integers, e.g. 06:07 is stored as 607; execute compares the clock
   * against them.
   */
  public int sunriseInt;
  public int sunsetInt;
  public byte debug;
  public Buf tcpBuf = new Buf();
  public StrRef sunmoonTemp = StrRef.make(32);
  public static int sunmoonSize;
  /**
   * Scratch DateTime returned by getLocalTime and getLocalDateTime; each call overwrites it, so a
   * result must be read before the next call.
   */
  public DateTime dtTemp = new DateTime();
  public Buf escpBuf = new Buf();
  /**
   * State of execute's machine: 0 waits for the deadline and connects, 1 waits for the connect, 2
   * waits for the response, 3 waits retryInterval before returning to 0.
   */
  public int mode;
  /**
   * Absolute tick deadline for whichever mode is active, set by setTimeout or setUpdateTimeout.
   */
  public long timeout;
  public byte run;
  /**
   * Per instance: each openWeather instance has its own socket and address, and closeConnection
   * closes only this instance's socket.
   */
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Receive buffer; processResp reads at most length-1 bytes so one byte stays free for the
   * terminator.
   */
  public byte[] bin = new byte[4096];
  public Buf buf = new Buf();
  public BufInStream inPack = new BufInStream();
  public StrRef lineStr = StrRef.make(512);
  public StrRef unitTemp = StrRef.make(5);
  public StrRef unitDist = StrRef.make(5);
  public StrRef unitPress = StrRef.make(5);
  public StrRef unitSpeed = StrRef.make(5);
  public Buf sunrise = new Buf();
  public Buf sunset = new Buf();
  /**
   * dnsReqCounter is the tick of the last send attempt and drives hostNameQueryFreq;
   * dnsRespCounter is the tick the outstanding query was sent; dnsRespTimeout is in seconds.
   */
  public long dnsReqCounter;
  public long dnsRespCounter;
  public long dnsRespTimeout;
  /**
   * Nonzero while a DNS query is outstanding; execute then skips the HTTP state machine.
   */
  public byte dnsResp;
  public byte started;
  public DnsClass svc = new DnsClass();
  /**
   * forceDns requests a lookup on the next mode-0 pass regardless of the interval; usedAlter
   * selects the alternate DNS server for the next query.
   */
  public byte forceDns;
  public byte usedAlter;
  public byte dnsFailed;
  /**
   * lastConnection is 1 after a successful fetch and 0 after a failure that schedules a retry;
   * connectionTimer is the tick of the last success or of start.
   */
  public byte lastConnection;
  public long connectionTimer;
  /**
   * Consecutive failed attempts, reset only by a successful response; maxRetry caps how many short
   * retries are made.
   */
  public int retryCount;
  public int maxRetry; 

  /**
   * Arms the first fetch one full updateInterval from now and starts the connection-state timer;
   * started lets execute begin DNS lookups.
   */
  public void start()
  {
    setUpdateTimeout();
    this.started = 1;
    this.connectionTimer = Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
    closeConnection();
  }

  /**
   * After the base class handles the slot, one slot resets the machine to mode 0 with a fresh
   * update deadline, the two DNS server slots are mirrored into svc, and the debug slot is
   * mirrored into svc.debug.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name == KitConst.str19 ? 1 : 0) != 0)
    {
      this.mode = 0;
      setUpdateTimeout();
      // Closed here because execute returns at once while enable is 0, so it would not close the
      // socket itself.
      if ((this.enable ^ 1) != 0)
      {
        closeConnection();
      }
    }
    else if (((slot.name == KitConst.str20 ? 1 : 0) != 0) || ((slot.name == KitConst.str21 ? 1 : 0) != 0))
    {
      // Both servers are copied whichever of the two slots changed, so svc always holds the
      // current pair.
      this.svc.preferDns.copyFromBuf(this.preferDns);
      this.svc.alterDns.copyFromBuf(this.alterDns);
    }
    else if ((slot.name == KitConst.str22 ? 1 : 0) != 0)
    {
      this.svc.debug = this.debug;
    }
  }

  /**
   * Forces an immediate fetch: a timeout of 0 lets case 0 pass on the next execute, because ticks
   * are never below 0.
   */
  public void update()
  {
    this.mode = 0;
    this.timeout = 0L;
  }

  /**
   * Makes the next mode-0 pass send a DNS query without waiting for hostNameQueryFreq.
   */
  public void updateHostIp()
  {
    this.forceDns = 1;
  }

  public void execute()
  {
       // While disabled nothing runs, including the daytime flag and the connectionState timeout.
       if ((this.enable ^ 1) != 0)
    {
      return;
    }
       // DNS work happens only when started and in mode 0, so a lookup never interrupts a fetch in
       // progress; when started is 0, the block is skipped and the fetch uses ip as stored.
       if ((this.started != 0) && ((this.mode != 0 ? 0 : 1) != 0))
    {
         // With the default of 60 minutes, a query goes out once 3.6e12 ticks have passed since
         // the last send attempt, or sooner if forceDns is set.
         if ((Sys_n.ticks(Sys.context) - this.dnsReqCounter < this.hostNameQueryFreq * 60000000000L ? 0 : 1) != 0 || this.forceDns != 0)
      {
        this.dnsFaultCause.copyFromStr(KitConst.str23);
        // This initial value is replaced in both branches below.
        StrRef dnsServer = KitConst.str2;
        if (this.usedAlter != 0)
        {
          dnsServer = Buf_n.toStr(this.alterDns, Sys.context);
        }
        else
        {
          dnsServer = Buf_n.toStr(this.preferDns, Sys.context);
        }
        this.dnsFaultCause.concat(dnsServer);
        this.dnsFaultCause.concat(KitConst.str24);
        changed(KitConst.slotopenWeather_dnsFaultCause);
             // A nonzero return means the query was sent; execute then polls for the answer
             // through dnsResp.
             if (this.svc.send(Buf_n.toStr(this.hostName, Sys.context), dnsServer) != 0)
        {
          this.dnsResp = 1;
          this.dnsRespCounter = Sys_n.ticks(Sys.context);
          this.dnsReqCounter = Sys_n.ticks(Sys.context);
          this.forceDns = 0;
        }
        else
        {
          this.dnsFaultCause.copyFromBuf(this.svc.faultCause);
          changed(KitConst.slotopenWeather_dnsFaultCause);
          this.dnsResp = 0;
               // Failover: a failure on the preferred server switches to the alternate and forces
               // a retry on the next pass. A failure on the alternate clears both, so the next try
               // uses the preferred server after hostNameQueryFreq.
               if (this.usedAlter != 0)
          {
            this.forceDns = 0;
            this.usedAlter = 0;
          }
          else
          {
               this.usedAlter = 1;
               this.forceDns = 1;
          }
          this.dnsReqCounter = Sys_n.ticks(Sys.context);
        }
      }
         // While a query is outstanding, svc.work() runs on every execute, but the result is read
         // only once dnsRespTimeout seconds (10 by default) have passed since the send.
         if (this.dnsResp != 0)
      {
        this.svc.work();
             if ((Sys_n.ticks(Sys.context) - this.dnsRespCounter < this.dnsRespTimeout * 1000000000L ? 0 : 1) != 0)
        {
             // A non-empty lastResult counts as success and becomes the ip used by init.
             if ((Str_n.length(Buf_n.toStr(this.svc.lastResult, Sys.context), Sys.context) <= 0 ? 0 : 1) != 0)
          {
          this.ip.copyFromBuf(this.svc.lastResult);
          changed(KitConst.slotopenWeather_ip);
          this.dnsFaultCause.copyFromStr(KitConst.str25);
          if (this.usedAlter != 0)
          {
            this.dnsFaultCause.concat(Buf_n.toStr(this.alterDns, Sys.context));
          }
          else
          {
            this.dnsFaultCause.concat(Buf_n.toStr(this.preferDns, Sys.context));
          }
          this.dnsFaultCause.concat(KitConst.str5);
          this.usedAlter = 0;
          this.dnsFailed = 0;
        }
        else
        {
        // Same failover as a failed send, but dnsReqCounter is not refreshed here, so the interval
        // counts from the send.
        if (usedAlter != 0)
          {
            this.forceDns = 0;
            this.usedAlter = 0;
          }
          else
          {
            this.usedAlter = 1;
            this.forceDns = 1;
          }
          this.dnsFaultCause.copyFromBuf(this.svc.faultCause);
        }
        changed(KitConst.slotopenWeather_dnsFaultCause);
        this.dnsResp = 0;
      }
        // This return sits inside the dnsResp branch: while a query is outstanding, and on the
        // pass that completes it, the switch and the flags below are skipped. With no query
        // pending, execution falls through.
        return;
       }
       }
    // Every failure branch applies one policy: while retryCount < maxRetry, wait retryInterval in
    // mode 3 and count the attempt; otherwise wait for the next updateInterval. With maxRetry 3,
    // the fourth consecutive failure and every later one wait a full updateInterval.
    switch (this.mode)
    {
    case 0: 
         if ((Sys_n.ticks(Sys.context) < this.timeout ? 1 : 0) != 0)
      {
        break;
      }
        println(KitConst.str26);
         // Success means the connect was started; completion is checked in mode 1 against a
         // responseTimeout deadline.
         if (init() != 0)
      {
        this.mode = 1;
        setTimeout(this.responseTimeout * 1000000000L);
        break;
      }
         if ((this.retryCount < this.maxRetry ? 0 : 1) != 0)
      {
        setUpdateTimeout();
        this.mode = 0;
      }
      else
      {
        this.mode = 3;
        setTimeout(this.retryInterval * 60000000000L);
        this.retryCount += 1;
        lastConnection = 0;
      }
      // Reached only after a failure; the success path breaks earlier so the socket stays open for
      // mode 1.
      closeConnection();
      break;
    
    case 1: 
         // The first else binds to the inner if and the second to the outer one: completed and
         // open sends the request, completed but closed fails, and not yet completed only checks
         // the deadline.
         if (TcpSocket_n.finishConnect(this.client, Sys.context) != 0)
         if ((client.isClosed() ^ 1) != 0)
      {
        println(KitConst.str27);
        sendReq();
        this.mode = 2;
        // A fresh deadline for the response, measured from the moment the request was sent.
        setTimeout(this.responseTimeout * 1000000000L);
      }
      else
      {
        println(KitConst.str28);
             if ((this.retryCount < this.maxRetry ? 0 : 1) != 0)
        {
          setUpdateTimeout();
          this.mode = 0;
        }
        else
        {
          this.mode = 3;
          setTimeout(this.retryInterval * 60000000000L);
          this.retryCount += 1;
          lastConnection = 0;
        }
        closeConnection();
      }
        else
      {
            if ((Sys_n.ticks(Sys.context) < this.timeout ? 0 : 1) != 0)
        {
          println(KitConst.str29);
             if ((this.retryCount < this.maxRetry ? 0 : 1) != 0)
          {
            setUpdateTimeout();
            this.mode = 0;
          }
          else
          {
            this.mode = 3;
            setTimeout(this.retryInterval * 60000000000L);
            this.retryCount += 1;
            lastConnection = 0;
          }
          closeConnection();
        }
      }
      break;
    
    case 2: 
         // The socket is read only after the whole responseTimeout has elapsed, so each fetch
         // takes at least that long.
         if ((Sys_n.ticks(Sys.context) < this.timeout ? 1 : 0) != 0)
      {
        break;
      }
         // Success resets the retry count, marks the connection good and restarts connectionTimer.
         if (processResp() != 0)
      {
        setUpdateTimeout();
        this.mode = 0;
        this.retryCount = 0;
        lastConnection = 1;
        this.setBool(KitConst.slotopenWeather_connectionState, (byte)1);
        this.connectionTimer = Sys_n.ticks(Sys.context);
      }
      else
      {
             if ((this.retryCount < this.maxRetry ? 0 : 1) != 0)
        {
          setUpdateTimeout();
          this.mode = 0;
        }
        else
        {
          this.mode = 3;
          setTimeout(this.retryInterval * 60000000000L);
          this.retryCount += 1;
          lastConnection = 0;
        }
      }
      // Closed on both outcomes, so every fetch opens a new connection.
      closeConnection();
      break;
    
    case 3: 
         // When the retry deadline passes, mode 0 sees an already-expired timeout and connects on
         // the next execute without waiting.
         if ((Sys_n.ticks(Sys.context) < this.timeout ? 0 : 1) != 0)
      {
        this.mode = 0;
      }
      closeConnection();
      break;
      // Any unexpected mode value falls back to the idle state.
      default: 
      this.mode = 0;
      break;
    }
// Daytime flag: local clock (hhmm) between sunrise and sunset
    DateTimeServiceStd svc = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
         if ((svc == null ? 0 : 1) != 0)
    {
      // Example: at 13:05, now is 1305; with sunriseInt 607 and sunsetInt 1845, 607 <= 1305 < 1845
      // gives daytime, and the sunset minute itself counts as night.
      int now = (svc.hour & 0xff) * 100 + (svc.minute & 0xff);
         if (((now < this.sunriseInt ? 0 : 1) != 0) && ((now >= this.sunsetInt ? 0 : 1) != 0))
      {
        this.setBool(KitConst.slotopenWeather_isDayTime, (byte)1);
      }
      else
      {
        this.setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
      }
    }
    else
    {
      this.setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
    }
       // connectionState drops to 0 only after connectionTimeout minutes (5 by default) without a
       // success while lastConnection is 0; a later success sets it back to 1.
       if (((Sys_n.ticks(Sys.context) - this.connectionTimer < this.connectionTimeout * 60000000000L ? 0 : 1) != 0) && ((this.lastConnection ^ 1) != 0))
    {
      this.setBool(KitConst.slotopenWeather_connectionState, (byte)0);
    }
  }

  public void closeConnection()
  {
    TcpSocket_n.close(this.client, Sys.context);
  }

  /**
   * Closes any previous socket first so each attempt starts fresh; returns 0 and sets status when
   * ip does not parse or connect fails to start. The port is always 80.
   */
  public byte init()
  {
    closeConnection();
       if ((addr.parse(Buf_n.toStr(this.ip, Sys.context)) ^ 1) != 0)
    {
      println(KitConst.str30);
      return 0;
    }
       if ((TcpSocket_n.connect(this.client, this.addr, 80, Sys.context) ^ 1) != 0)
    {
      println(KitConst.str31);
      return 0;
    }
    return 1;
  }

  /**
   * The request is written piece by piece in a fixed order; queryBy 0 sends locationID as is, and
   * any other value sends it through escapeStr. No separators are added between pieces, so they
   * must come from the constants.
   */
  public void sendReq()
  {
    TcpPrintln(KitConst.str32);
       if ((this.queryBy != 0 ? 0 : 1) != 0)
    {
      TcpPrintln(KitConst.str33);
      TcpPrintln(Buf_n.toStr(this.locationID, Sys.context));
    }
    else
    {
      TcpPrintln(KitConst.str34);
      TcpPrintln(escapeStr(Buf_n.toStr(this.locationID, Sys.context)));
    }
       if (this.unit != 0)
    {
      TcpPrintln(KitConst.str35);
    }
    else
    {
      TcpPrintln(KitConst.str36);
    }
    TcpPrintln(KitConst.str37);
    TcpPrintln(KitConst.str38);
    TcpPrintln(Buf_n.toStr(this.apiKey, Sys.context));
    TcpPrintln(KitConst.str39);
  }

  public byte processResp()
  {
    // A single read of up to 4095 bytes; n <= 0 makes the fetch fail.
    int n = TcpSocket_n.read(this.client, this.bin, 0, this.bin.length - 1, Sys.context);
       if ((n <= 0 ? 0 : 1) != 0)
    {
      // The terminator makes fromBytes stop after the n bytes just read rather than at older
      // buffer contents.
      this.bin[n] = 0;
      this.buf.copyFromStr(Str_n.fromBytes(this.bin, 0, Sys.context));
      // Splits at every '>' (62); each segment holds the text up to that character, which
      // processLine matches by prefix.
      strArray allLines = Str_n.split(Buf_n.toStr(this.buf, Sys.context), (byte)62, Sys.context);
      for (int i = 0; ((i < allLines.getSize() ? 1 : 0) != 0); i++)
      {
             // The first segment that processLine rejects fails the whole fetch, though slots set
             // from earlier segments keep their new values.
             if ((processLine(allLines, i) ^ 1) != 0)
        {
          return 0;
        }
      }
      println(KitConst.str40);
      return 1;
    }
    println(KitConst.str41);
    return 0;
  }

  /**
   * Writes exactly Str_n.length bytes of the string and adds no line ending.
   */
  public void TcpPrintln(StrRef str)
  {
    byte[] bStr = Str_n.toBytes(str, Sys.context);
    TcpSocket_n.write(this.client, bStr, 0, Str_n.length(str, Sys.context), Sys.context);
  }

  /**
   * Reports through the status slot, not a console; each message replaces the previous one.
   */
  public void println(StrRef str)
  {
    this.status.copyFromStr(str);
    changed(KitConst.slotopenWeather_status);
  }

  /**
   * Segments are tested against the prefixes in order and the first match wins; only the error
   * case returns 0, so unmatched segments are ignored.
   */
  public byte processLine(strArray Allstr, int i)
  {
    StrRef str = Allstr.getStr(i);
       if (this.debug != 0)
    {
      Sys.out.print(KitConst.str42).nl();
      Sys.out.print(str).nl();
    }
       if (Str_n.startsWith(str, KitConst.str43, Sys.context) != 0)
    {
      this.city.copyFromStr(getTag(str, KitConst.str44));
      changed(KitConst.slotopenWeather_city);
    }
       else if ((Str_n.startsWith(str, KitConst.str45, Sys.context) != 0) && ((i + 1 < Allstr.getSize() ? 1 : 0) != 0))
    {
      StrRef nextLine = Allstr.getStr(i + 1);
      int locate = Str_n.indexOf(nextLine, (byte)60, 0, Sys.context);
      if (locate != -1)
      {
        this.countryCode.copyFromStr(Str_n.substr(nextLine, 0, locate, Sys.context));
        changed(KitConst.slotopenWeather_countryCode);
      }
    }
       else if (Str_n.startsWith(str, KitConst.str46, Sys.context) != 0)
    {
         // The units text depends on whether one attribute equals str48; temperature then comes
         // from the str52 attribute.
         if (Str_n.equals(getTag(str, KitConst.str47), KitConst.str48, Sys.context) != 0)
      {
        this.units.clear();
        this.units.concat(KitConst.str49);
        this.units.concat(KitConst.str50);
      }
      else
      {
        this.units.copyFromStr(KitConst.str51);
      }
      changed(KitConst.slotopenWeather_units);
      this.setFloat(KitConst.slotopenWeather_temperature, Str_n.parseFloat(getTag(str, KitConst.str52), Sys.context));
    }
       else if (Str_n.startsWith(str, KitConst.str53, Sys.context) != 0)
    {
      this.setFloat(KitConst.slotopenWeather_humidity, Str_n.parseFloat(getTag(str, KitConst.str52), Sys.context));
    }
       else if (Str_n.startsWith(str, KitConst.str54, Sys.context) != 0)
    {
      // Divided by 1000, e.g. 10000 becomes 10.0.
      this.setFloat(KitConst.slotopenWeather_visibility, Str_n.parseFloat(getTag(str, KitConst.str52), Sys.context) / 1000);
    }
       else if (Str_n.startsWith(str, KitConst.str55, Sys.context) != 0)
    {
      getSunMoonStr(str);
    }
       else if (Str_n.startsWith(str, KitConst.str56, Sys.context) != 0)
    {
      this.condition.clear();
      this.condition.copyFromStr(getTag(str, KitConst.str52));
      changed(KitConst.slotopenWeather_condition);
      this.setInt(KitConst.slotopenWeather_conditionCode, Str_n.parseInteger(getTag(str, KitConst.str57), Sys.context));
    }
       else if (Str_n.startsWith(str, KitConst.str58, Sys.context) != 0)
    {
      StrRef sUTCTime = getTag(str, KitConst.str52);
      setLastUpdate(sUTCTime);
    }
       else if ((Str_n.startsWith(str, KitConst.str59, Sys.context) != 0) && ((contains(str, KitConst.str60) == -1 ? 0 : 1) != 0))
    {
      println(getTag(str, KitConst.str61));
      return 0;
    }
    return 1;
  }

  /**
   * Example: in name="Oslo" with key name, contains returns 3, the quotes are at 5 and 10, and the
   * substring from 6 of length 4 is Oslo. Returns null when the key or either quote is missing.
   */
  public StrRef getTag(StrRef str, StrRef key)
  {
    int locate = -1;
      locate = contains(str, key);
         if ((locate == -1 ? 0 : 1) != 0)
    {
      int tagStart = Str_n.indexOf(str, (byte)34, locate, Sys.context);
             if ((tagStart == -1 ? 0 : 1) != 0)
      {
        int tagEnd = Str_n.indexOf(str, (byte)34, tagStart + 1, Sys.context);
                 if ((tagEnd == -1 ? 0 : 1) != 0)
        {
          StrRef ret = Str_n.substr(str, tagStart + 1, tagEnd - (tagStart + 1), Sys.context);
          return ret;
        }
        return null;
      }
      return null;
    }
    return null;
  }

  /**
   * Scans for key and returns the index of its last character, not its first. For example, key
   * "ab" in "xab" gives 2. A mismatch restarts the match one character after its start; -1 when
   * key is not found whole.
   */
  public int contains(StrRef str, StrRef key)
  {
    int ret = -1;
    int keynum = 0;
    int strLen = Str_n.length(str, Sys.context);
    for (int i = 0; ((i < strLen ? 1 : 0) != 0); i++)
    {
         if (((Str_n.get(str, i, Sys.context) == Str_n.get(key, keynum, Sys.context) ? 1 : 0) != 0))
      {
        ret = i;
        keynum++;
      }
      else
      {
        i -= keynum;
        ret = -1;
        keynum = 0;
      }
         if (((keynum < Str_n.length(key, Sys.context) ? 0 : 1) != 0))
      {
        break;
      }
    }
    if (((keynum < Str_n.length(key, Sys.context) ? 1 : 0) != 0)) return -1;
    return ret;
  }

  /**
   * Builds SunMoon from two attributes, sunrise first; without the date-time service it only
   * clears SunMoon and still signals the change.
   */
  public void getSunMoonStr(StrRef str)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
         if ((dts == null ? 0 : 1) != 0)
    {
      // At most 32 characters are kept; the text after the first 'T' (84) is taken as the time,
      // and with no 'T' indexOf gives -1, so the whole value is used.
      Str_n.copyFromStr(this.sunmoonTemp, getTag(str, KitConst.str62), 32, Sys.context);
      int timeLocate = Str_n.indexOf(this.sunmoonTemp, (byte)84, 0, Sys.context);
      StrRef timeStr = Str_n.substr(this.sunmoonTemp, timeLocate + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (timeLocate + 1), Sys.context);
      Str_n.copyFromStr(this.sunmoonTemp, timeStr, 32, Sys.context);
      // getLocalTime pairs the parsed time with today's date from the service, so the result is
      // today's local time.
      DateTime dt = getLocalTime(this.sunmoonTemp, dts);
      this.SunMoon.clear();
      this.SunMoon.concat(KitConst.str63);
         if ((((dt.hour & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.SunMoon.concat(KitConst.str64);
      }
      this.SunMoon.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));
      this.SunMoon.concat(KitConst.str65);
         if ((((dt.minute & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.SunMoon.concat(KitConst.str64);
      }
      this.SunMoon.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));
      // hhmm form, e.g. local 06:07 gives 607, matching the comparison in execute.
      this.setInt(KitConst.slotopenWeather_sunriseInt, (dt.hour & 0xff) * 100 + (dt.minute & 0xff));
      Str_n.copyFromStr(this.sunmoonTemp, getTag(str, KitConst.str66), 32, Sys.context);
      timeLocate = Str_n.indexOf(this.sunmoonTemp, (byte)84, 0, Sys.context);
      timeStr = Str_n.substr(this.sunmoonTemp, timeLocate + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (timeLocate + 1), Sys.context);
      Str_n.copyFromStr(this.sunmoonTemp, timeStr, 32, Sys.context);
      dt = getLocalTime(this.sunmoonTemp, dts);
      this.SunMoon.concat(KitConst.str67);
      if ((((dt.hour & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.SunMoon.concat(KitConst.str64);
      }
      this.SunMoon.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));
      this.SunMoon.concat(KitConst.str65);
      if ((((dt.minute & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.SunMoon.concat(KitConst.str64);
      }
      this.SunMoon.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));
      this.setInt(KitConst.slotopenWeather_sunsetInt, (dt.hour & 0xff) * 100 + (dt.minute & 0xff));
    }
    else
    {
      this.SunMoon.clear();
    }
    changed(KitConst.slotopenWeather_SunMoon);
  }

  /**
   * Parses a fixed layout YYYY-MM-DDThh:mm by position (0-3, 5-6, 8-9, 11-12, 14-15) as UTC;
   * seconds are not parsed.
   */
  public DateTime getLocalDateTime(StrRef sTime, DateTimeServiceStd dts)
  {
    Str_n.clear(this.sunmoonTemp, Sys.context);
    Str_n.copyFromStr(sunmoonTemp, sTime, 32, Sys.context);
    int timeLocate = Str_n.indexOf(this.sunmoonTemp, (byte)84, 0, Sys.context);
    StrRef dateStr = Str_n.substr(this.sunmoonTemp, 0, timeLocate, Sys.context);
    DateTime utcDT = dtTemp;
    dtTemp.reset();
    utcDT.utcOffset = (byte)00;
    utcDT.year = (short)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 0, 4, Sys.context), Sys.context);
    getYear(dateStr);
    utcDT.month = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 5, 2, Sys.context), Sys.context);
    utcDT.day = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 8, 2, Sys.context), Sys.context);
    StrRef timeStr = Str_n.substr(this.sunmoonTemp, timeLocate + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (timeLocate + 1), Sys.context);
    utcDT.hour = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 11, 2, Sys.context), Sys.context);
    utcDT.minute = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 14, 2, Sys.context), Sys.context);
    // Converting through nanoseconds lets fromNanos, with the service's utcOffset, produce the
    // local fields from the same instant.
    long nanos = utcDT.toNanos();
    dtTemp.reset();
    dtTemp.utcOffset = dts.utcOffset;
    dtTemp.fromNanos(nanos);
    // Returns the shared dtTemp, which the next call overwrites.
    return dtTemp;
  }
  
  /**
   * Takes hours from positions 0-1 and minutes from 3-4 of a time such as hh:mm:ss, and treats
   * them as UTC on the service's current date.
   */
  public DateTime getLocalTime(StrRef timeStr, DateTimeServiceStd dts)
  {
    DateTime utcDT = dtTemp;
    dtTemp.reset();
    utcDT.utcOffset = (byte)00;
    utcDT.year = (short)dts.year;
    utcDT.month = dts.month;
    utcDT.day = dts.day;
    utcDT.hour = (byte)getHours(timeStr);
    utcDT.minute = (byte)getMins(timeStr);
    long nanos = utcDT.toNanos();
    dtTemp.reset();
    // utcDT is the same object as dtTemp, so this offset and the fromNanos result land on the
    // returned object.
    utcDT.utcOffset = dts.utcOffset;
    utcDT.fromNanos(nanos);
    return dtTemp;
  }
  
  /**
   * Fixed-position helpers: each parses a two- or four-digit field at a set offset, matching the
   * layouts above.
   */
  public int getYear(StrRef dateStr)
  {
    return Str_n.parseInteger(Str_n.substr(dateStr, 0, 4, Sys.context), Sys.context);
  }

  public int getMonth(StrRef dateStr)
  {
    return Str_n.parseInteger(Str_n.substr(dateStr, 5, 2, Sys.context), Sys.context);
  }

  public int getDay(StrRef dateStr)
  {
    return Str_n.parseInteger(Str_n.substr(dateStr, 8, 2, Sys.context), Sys.context);
  }

  public int getHours(StrRef timeStr)
  {
    return Str_n.parseInteger(Str_n.substr(timeStr, 0, 2, Sys.context), Sys.context);
  }

  public int getMins(StrRef timeStr)
  {
    return Str_n.parseInteger(Str_n.substr(timeStr, 3, 2, Sys.context), Sys.context);
  }

  public int getSecs(StrRef timeStr)
  {
    return Str_n.parseInteger(Str_n.substr(timeStr, 6, 2, Sys.context), Sys.context);
  }

  /**
   * Replaces each space with %20 and copies other bytes, stopping at the first character that no
   * longer fits with its terminator. Example with 64 bytes and 62 used: a space needs 62+3+1 = 66
   * and stops, while a letter needs 64 and fits.
   */
  public StrRef escapeStr(StrRef str)
  {
    int i = 0;
    this.escpBuf.clear();
       for (i = 0; ((i < Str_n.length(str, Sys.context) ? 1 : 0) != 0); i++)
    {
      int c = Str_n.get(str, i, Sys.context);
      int need = (c == 32) ? 3 : 1;
         if (((this.escpBuf.size & 0xFFFF) + need + 1 > this.escpBuf.bytes.length ? 1 : 0) != 0)
      {
        break;
      }
         if ((c != 32 ? 0 : 1) != 0)
      {
        this.escpBuf.bytes[(this.escpBuf.size++ & 0xFFFF)] = 37;
        this.escpBuf.bytes[(this.escpBuf.size++ & 0xFFFF)] = 50;
        this.escpBuf.bytes[(this.escpBuf.size++ & 0xFFFF)] = 48;
      }
      else
      {
        this.escpBuf.bytes[(this.escpBuf.size++ & 0xFFFF)] = ((byte)c);
      }
    }
    // The terminator ends the string toStr returns; the result is a view of escpBuf, which the
    // next call reuses.
    this.escpBuf.bytes[(this.escpBuf.size++ & 0xFFFF)] = 0;
    return Buf_n.toStr(this.escpBuf, Sys.context);
  }

  /**
   * Deadlines are absolute, so execute compares them directly against ticks.
   */
  public void setTimeout(long interval)
  {
    this.timeout = Sys_n.ticks(Sys.context) + interval;
  }

  public void setUpdateTimeout()
  {
    // With the default of 15 minutes, the deadline is 9e11 ticks ahead.
    this.timeout = Sys_n.ticks(Sys.context) + this.updateInterval * 60000000000L;
  }

  /**
   * Writes the local time as year, month, day, hour, minute and second, each field after the year
   * padded to two digits (month 3 gives 03). Without the date-time service, lastUpdate keeps its
   * old text.
   */
  public void setLastUpdate(StrRef sUTCTime)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
         if ((dts == null ? 0 : 1) != 0)
    {
      DateTime dt = getLocalDateTime(sUTCTime, dts);
      this.lastUpdate.clear();
      this.lastUpdate.concat(Sys_n.intStr(dt.year & 0xffff, Sys.context));
      this.lastUpdate.concat(KitConst.str68);
      if ((((dt.month & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.lastUpdate.concat(KitConst.str64);
      }
      this.lastUpdate.concat(Sys_n.intStr(dt.month & 0xff, Sys.context));
      this.lastUpdate.concat(KitConst.str68);
      if ((((dt.day & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.lastUpdate.concat(KitConst.str64);
      }
      this.lastUpdate.concat(Sys_n.intStr(dt.day & 0xff, Sys.context));
      this.lastUpdate.concat(KitConst.str8);
      if ((((dt.hour & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.lastUpdate.concat(KitConst.str64);
      }
      this.lastUpdate.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));
      this.lastUpdate.concat(KitConst.str65);
      if ((((dt.minute & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.lastUpdate.concat(KitConst.str64);
      }
      this.lastUpdate.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));
      this.lastUpdate.concat(KitConst.str65);
      if ((((dt.second & 0xff) < 10 ? 1 : 0) != 0))
      {
        this.lastUpdate.concat(KitConst.str64);
      }
      this.lastUpdate.concat(Sys_n.intStr(dt.second & 0xff, Sys.context));
      this.changed(KitConst.slotopenWeather_lastUpdate);
    }
  }

  /**
   * Sets each Buf capacity before copying its default; enable starts at 0, so nothing runs until
   * it is turned on, and maxRetry starts at 3.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeopenWeather;
    this.status._iInit(128);
    this.status.copyFromStr(KitConst.str2);
    this.lastUpdate._iInit(48);
    this.enable = 0;
    this.dnsFaultCause._iInit(128);
    this.hostNameQueryFreq = 60L;
    this.hostName._iInit(64);
    this.hostName.copyFromStr(KitConst.str69);
    this.preferDns._iInit(16);
    this.preferDns.copyFromStr(KitConst.str12);
    this.alterDns._iInit(16);
    this.alterDns.copyFromStr(KitConst.str13);
    this.ip._iInit(16);
    this.ip.copyFromStr(KitConst.str70);
    this.apiKey._iInit(36);
    this.apiKey.copyFromStr(KitConst.str2);
    this.queryBy = 1;
    this.locationID._iInit(16);
    this.locationID.copyFromStr(KitConst.str71);
    this.unit = 0;
    this.updateInterval = 15;
    this.retryInterval = 1;
    this.responseTimeout = 10;
    this.connectionTimeout = 5;
    this.city._iInit(64);
    this.city.copyFromStr(KitConst.str2);
    this.countryCode._iInit(5);
    this.countryCode.copyFromStr(KitConst.str2);
    this.units._iInit(64);
    this.units.copyFromStr(KitConst.str2);
    this.temperature = 0.0F;
    this.humidity = 0.0F;
    this.visibility = 0.0F;
    this.condition._iInit(32);
    this.condition.copyFromStr(KitConst.str2);
    this.conditionCode = 3200;
    this.SunMoon._iInit(64);
    this.SunMoon.copyFromStr(KitConst.str2);
    this.isDayTime = 0;
    this.debug = 0;
    this.tcpBuf._iInit(256);
    Str_n._iInit(this.sunmoonTemp, 32, Sys.context);
    this.dtTemp._iInit();
    this.escpBuf._iInit(64);
    this.mode = 0;
    this.timeout = 0L;
    this.run = 0;
    this.buf._iInit(4096);
    this.inPack._iInit(this.buf);
    Str_n._iInit(this.lineStr, 512, Sys.context);
    Str_n._iInit(this.unitTemp, 5, Sys.context);
    Str_n._iInit(this.unitDist, 5, Sys.context);
    Str_n._iInit(this.unitPress, 5, Sys.context);
    Str_n._iInit(this.unitSpeed, 5, Sys.context);
    this.sunrise._iInit(5);
    this.sunrise.copyFromStr(KitConst.str2);
    this.sunset._iInit(5);
    this.sunset.copyFromStr(KitConst.str2);
    this.dnsReqCounter = 0L;
    this.dnsRespCounter = 0L;
    this.dnsRespTimeout = 10L;
    this.dnsResp = 0;
    this.started = 0;
    this.svc._iInit();
    this.forceDns = 0;
    this.usedAlter = 0;
    this.dnsFailed = 0;
    this.lastConnection = 0;
    this.connectionTimer = 0L;
    this.retryCount = 0;
    this.maxRetry = 3; 
    this.client._iInit();
    this.addr._iInit();
  }

  public static void _sInit()
  {
  }
}
