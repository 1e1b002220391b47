/*
 * Periodically fetches a weather report over a TCP connection to port 80 and publishes the parsed
 * values as component slots. Each execute call first runs the host-name lookup through svc while
 * mode is 0, then advances a four-state connection machine (0 wait/connect, 1 connecting, 2
 * awaiting response, 3 retry wait), then recomputes the day/night flag and the connection status.
 * The response path goes from processResp into buf, then through readLine and processLine, with
 * getTag and contains pulling quoted attribute values. The resolved ip slot links the lookup to
 * init, and timeout holds the absolute tick deadline shared by every state.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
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

public class weatherYahoo
    extends Component
{


// Component slots

  public Buf status = new Buf();
  public Buf lastUpdate = new Buf();
  public byte connectionState;
  public byte enable;
  public Buf dnsFaultCause = new Buf();
  public long hostNameQueryFreq;
  public Buf hostName = new Buf();
  public Buf preferDns = new Buf();
  public Buf alterDns = new Buf();
  public Buf ip = new Buf();
  public Buf woeid = new Buf();
  public byte unit;
  public int updateInterval;
  public int retryInterval;
  public int responseTimeout;
  public int connectionTimeout;
  public Buf location = new Buf();
  public Buf units = new Buf();
  public float temperature;
  public float humidity;
  public float visibility;
  public Buf condition = new Buf();
  public int conditionCode;
  public Buf SunMoon = new Buf();
  public byte isDayTime;
  public int sunriseInt;
  public int sunsetInt;
  public Buf tomorrowDayOfWeek = new Buf();
  public float tomorrowLow;
  public float tomorrowHigh;
  public Buf tomorrowCondition = new Buf();
  public int tomorrowConditionCode;
  public byte debug;

// Local data
  public int mode;
  /**
   * Absolute tick deadline for the current mode. The code treats ticks as nanoseconds: one minute
   * is 60,000,000,000 ticks and one second is 1,000,000,000.
   */
  public long timeout;
  public byte run;
  /**
   * Shared by init, the connection states and closeConnection; at most one connection is open,
   * because init always closes the previous one first.
   */
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Raw receive area for processResp. Only 4095 bytes are read, so one byte is always left for the
   * terminating zero.
   */
  public byte[] bin = new byte[4096];
  public Buf buf = new Buf();
  /**
   * Bound to buf in _iInit, so each rewind rereads whatever processResp last copied into buf.
   */
  public BufInStream inPack = new BufInStream();
  public StrRef lineStr = StrRef.make(512);
  public StrRef unitTemp = StrRef.make(5);
  public StrRef unitDist = StrRef.make(5);
  public StrRef unitPress = StrRef.make(5);
  public StrRef unitSpeed = StrRef.make(5);
  public Buf sunrise = new Buf();
  public Buf sunset = new Buf();
  public long dnsReqCounter;
  public long dnsRespCounter;
  public long dnsRespTimeout;
  /**
   * Nonzero while a lookup sent through svc is pending; while set, execute returns early and the
   * connection machine does not run.
   */
  public byte dnsResp;
  public byte started;
  public DnsClass svc = new DnsClass();
  public byte forceDns;
  /**
   * Selects which DNS server the next lookup uses, alternating after each failure.
   */
  public byte usedAlter;
  public byte dnsFailed;
  /**
   * 1 after a successful fetch and 0 after any failure; the connectionState slot is cleared only
   * while this is 0.
   */
  public byte lastConnection;
  public long connectionTimer;
  public int retryCount;
  /**
   * Number of consecutive failed attempts that may each wait retryInterval before falling back to
   * the full updateInterval.
   */
  public int maxRetry;






  public void start()
  {
    // The first fetch is due one updateInterval after start unless update() zeroes timeout.
    // Forcing a lookup makes ip resolve before that fetch.
    setUpdateTimeout();
    started = 1;
    // the host name is resolved at start, then every hostNameQueryFreq minutes
    forceDns = 1;
    connectionTimer = Sys_n.ticks(Sys.context);
  }

  public void stop() { closeConnection(); }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Any change to this slot restarts the cycle from mode 0 with a fresh update deadline. When
    // enable is 0, the open connection is also closed.
    if (slot.name == KitConst.str120)
    {
      mode = 0;
      setUpdateTimeout();
      if(enable == 0) { closeConnection(); }

    }
    else if (slot.name == KitConst.str130 || slot.name == KitConst.str131)
    {
      // Both server addresses are copied into svc together, so a change to either keeps svc in
      // step.
      svc.preferDns.copyFromBuf(preferDns);
      svc.alterDns.copyFromBuf(alterDns);
    }
    else if (slot.name == KitConst.str132) svc.debug = debug;				
  }

  public void update()
  {
    // Zeroing timeout makes mode 0 connect on the next execute, after any due lookup.
    mode = 0;
    timeout = 0;
  }


  public void updateHostIp() { forceDns = 1; }

  public void execute()
  {
    long ticks;
    DateTimeServiceStd service;
    StrRef answer;
    //
    if (enable == 0) 
      return;
    //DNS service 
    if (started != 0 && mode==0)
    {
      ticks = Sys_n.ticks(Sys.context);
      // A lookup is due when hostNameQueryFreq minutes have passed or one is forced; for example,
      // 60 minutes is 3,600,000,000,000 ticks.
      if (ticks - dnsReqCounter >= hostNameQueryFreq * 60000000000L || forceDns != 0)
      {
        dnsFaultCause.copyFromStr(KitConst.str133);
        answer = KitConst.str2;
        // Chooses the server for this lookup; answer is also echoed into dnsFaultCause so the
        // status shows which server was asked.
        if (usedAlter != 0) answer = (Buf_n.toStr(alterDns, Sys.context));
        else answer = (Buf_n.toStr(preferDns, Sys.context));
        dnsFaultCause.concat(answer);
        dnsFaultCause.concat(KitConst.str210);
        changed(KitConst.slotweatherYahoo_dnsFaultCause);

        // A nonzero return means the query was sent. Both timers restart so the reply wait and the
        // next periodic lookup are measured from now.
        if (svc.send(Buf_n.toStr(hostName, Sys.context),answer) != 0)
        {
          dnsResp = 1;
          dnsRespCounter = Sys_n.ticks(Sys.context);
          dnsReqCounter = Sys_n.ticks(Sys.context);
          forceDns = 0;
        }                  
        else
        {
          dnsFaultCause.copyFromBuf(svc.faultCause);
          changed(KitConst.slotweatherYahoo_dnsFaultCause);
          dnsResp = 0;            
          // The first failure on the preferred server switches to the alternate and retries at
          // once. A failure on the alternate returns to the preferred server and waits for the
          // next period.
          if (usedAlter != 0) { forceDns = 0; usedAlter = 0; }
          else { usedAlter = 1; forceDns = 1; }
          dnsReqCounter = Sys_n.ticks(Sys.context);
        }
      }
      if (dnsResp != 0)
      {
        svc.work();
        // The result is checked only after dnsRespTimeout seconds (10 by default), and svc.work is
        // polled on every pass until then.
        if (Sys_n.ticks(Sys.context) - dnsRespCounter >= dnsRespTimeout * 1000000000L)
        {
          // An empty lastResult counts as a failure and follows the same preferred/alternate
          // alternation as a send failure.
          if (Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
          {
            ip.copyFromBuf(svc.lastResult);
            changed(KitConst.slotweatherYahoo_ip);
            dnsFaultCause.copyFromStr(KitConst.str134);
            if (usedAlter != 0) dnsFaultCause.concat(Buf_n.toStr(alterDns, Sys.context));
            else  dnsFaultCause.concat(Buf_n.toStr(preferDns, Sys.context));
            dnsFaultCause.concat(KitConst.str5);    
            usedAlter = 0;
            dnsFailed = 0;
          }
          else
          {
            if (usedAlter != 0) { forceDns = 0; usedAlter = 0; }
            else { usedAlter = 1; forceDns = 1; }
            dnsFaultCause.copyFromBuf(svc.faultCause);
          }
          changed(KitConst.slotweatherYahoo_dnsFaultCause);
          dnsResp = 0;
        }
        // Returning here keeps the connection machine, the day/night flag and the status check
        // from running while a reply is pending.
        return;
      }
    }

    //Connection control state machine 
    switch (mode)
    {
      case 0: 
        if (Sys_n.ticks(Sys.context) >= timeout) 
        {

          println(KitConst.str135);
          // init only starts the connection; mode 1 then polls for completion, with
          // responseTimeout seconds allowed to connect.
          if (init() != 0)
          {
            mode = 1;
            setTimeout(responseTimeout * 1000000000L);
          }
          else
          {
            // Retries continue until retryCount reaches maxRetry (3). Once exhausted, each later
            // failure waits a full updateInterval, because retryCount resets only after a
            // successful response.
            if (retryCount < maxRetry)
            {
              mode = 3;
              setTimeout(retryInterval * 60000000000L);
              retryCount++;
              lastConnection = 0;
            }   
            else 
            { setUpdateTimeout(); mode = 0; }
            closeConnection();

          }
        }
        break;
      case 1:
        // finishConnect reports that the attempt has ended. isClosed then tells success from
        // failure.
        if (TcpSocket_n.finishConnect(client,Sys.context) != 0) 
        {
          if (client.isClosed() == 0)
          {
            println(KitConst.str136);
            sendReq();
            mode = 2;
            // The same responseTimeout is reused as a fixed wait before the single read in mode 2.
            setTimeout(responseTimeout * 1000000000L);
          }
          else 
          {        
            println(KitConst.str137);

            if (retryCount < maxRetry)
            {
              mode = 3;
              setTimeout(retryInterval * 60000000000L);
              retryCount++;
              lastConnection = 0;
            }   
            else 
            { setUpdateTimeout(); mode = 0; }
            closeConnection();                
          }
        }
        
        else if (Sys_n.ticks(Sys.context) >= timeout) 
        {        
          println(KitConst.str138);
          if (retryCount < maxRetry)
          {
            mode = 3;
            setTimeout(retryInterval * 60000000000L);
            retryCount++;
            lastConnection = 0;
          }   
          else 
          { setUpdateTimeout(); mode = 0; }
          closeConnection();                
        }
        break;
      case 2: 
        // The response is read only once the deadline passes, so all data must have arrived within
        // responseTimeout seconds.
        if (Sys_n.ticks(Sys.context) >= timeout) 
        {
          // read response
          if (processResp() != 0)
          {
            setLastUpdate();
            setUpdateTimeout();
            mode = 0;
            retryCount = 0;
            // Marks the link as good so the connectionTimeout check stops clearing
            // connectionState, and restarts connectionTimer.
            lastConnection = 1;
            setBool(KitConst.slotweatherYahoo_connectionState, (byte)1);
            connectionTimer = Sys_n.ticks(Sys.context);            
          }
          else 
          {
            if (retryCount < maxRetry)
            {
              mode = 3;
              setTimeout(retryInterval * 60000000000L);
              retryCount++;
              lastConnection = 0;
            }   
            else 
            { setUpdateTimeout(); mode = 0; }
          }
          // The socket is closed after every read attempt, whether it succeeded or failed.
          closeConnection();
        }
        break;
      case 3: 
        // Mode 3 only waits; when retryInterval expires, mode 0 reconnects immediately because
        // timeout is already in the past.
        if (Sys_n.ticks(Sys.context) >= timeout) { mode = 0; }
        println(KitConst.str211);
        break;
      default: mode = 0;
    }


    // Day is when hour*100+minute lies in [sunriseInt, sunsetInt). For example, 18:30 gives 1830,
    // which with sunrise 542 and sunset 1915 is day. Without the date/time service, the flag is 0.
    service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (service != null)
    {
      ((Component)this).setBool(KitConst.slotweatherYahoo_isDayTime, (byte)((((DateTimeService)service).hour & 255) * 100 + (((DateTimeService)service).minute & 255) >= sunriseInt && (((DateTimeService)service).hour & 255) * 100 + (((DateTimeService)service).minute & 255) < sunsetInt ? 1 : 0));
    }
    else 
      ((Component)this).setBool(KitConst.slotweatherYahoo_isDayTime, (byte)0);          
    //Status control 
    if (Sys_n.ticks(Sys.context) - connectionTimer >= connectionTimeout * 60000000000L && lastConnection == 0)
      ((Component)this).setBool(KitConst.slotweatherYahoo_connectionState, (byte)0);
  }

  public void closeConnection() { if (client.isClosed() == 0) TcpSocket_n.close(client,Sys.context); }

  public byte init()
  {
    closeConnection();
    // ip must already hold a parsable address, normally filled by the lookup in execute; otherwise
    // the attempt fails with status str140.
    if (addr.parse(Buf_n.toStr(ip, Sys.context)) == 0) 
    {
      println(KitConst.str140);
      return 0;
    }
    else if (TcpSocket_n.connect(client, addr, 80,Sys.context) == 0)
    {
      println(KitConst.str141);
      return 0;
    }
    return 1;
  }
  public void sendReq()
  {
    // request for the configured location in the selected unit system
    TcpPrintln(KitConst.str212);
    // The request is the concatenation of four pieces with woeid inserted second, and unit
    // choosing between two variants.
    TcpPrintln(Buf_n.toStr(woeid, Sys.context));
    if (unit != 0) TcpPrintln(KitConst.str213);
    else TcpPrintln(KitConst.str214);
    TcpPrintln(KitConst.str215);
  }

  public byte processResp()
  {
    byte output;

    // Reads whatever is buffered in one call; fewer than 1001 bytes counts as a failed response.
    int n = TcpSocket_n.read(client, bin, 0, 4096 - 1,Sys.context);
    if (n > 1000)
    {  
      // The zero terminator lets Str_n.fromBytes stop at n.
      bin[n] = 0;
      buf.copyFromStr((Str_n.fromBytes(bin, 0,Sys.context)));
      inPack.rewind();
      output = readLine(inPack);
      while (output != 0)
      {
        // processLine returns 0 for the stop marker, which ends parsing early but still counts as
        // success.
        if (processLine(lineStr) == 0) return 1;
        output = readLine(inPack);
      }
      // Reached when readLine hits end of data. A final line without a trailing line break is
      // never passed to processLine.
      println(KitConst.str150);
      return 1;
    }
    else 
    {
      println(KitConst.str139);
      return 0;
    }           
  }

  public void TcpPrintln(StrRef line)
  {
    byte[] byteStr = Str_n.toBytes(line,Sys.context);
    // Writes exactly the string's bytes and appends nothing, so any line endings must be part of
    // the constants.
    TcpSocket_n.write(client, byteStr, 0, Str_n.length(line,Sys.context),Sys.context);
  }

  public void println(StrRef s)
  {   
    // The status slot, not a console, receives every progress and error message.
    status.copyFromStr(s);
    changed(KitConst.slotweatherYahoo_status);
  }

  public byte processLine(StrRef line)
  {
    // Lines are dispatched by prefix and only the first matching branch runs. Lines that match
    // nothing return 1 and are skipped.
    if (Str_n.startsWith(line, KitConst.str216,Sys.context) != 0)
    {
      println(KitConst.str217);
      return 0;
    }
    else if (Str_n.startsWith(line, KitConst.str218,Sys.context) != 0)
    {
      StrRef subStr;
      location.clear();
      // location is built from up to three tag values, joined with str221 and omitting empty ones.
      subStr = getTag(line, KitConst.str219);
      if (Str_n.equals(subStr, KitConst.str2,Sys.context) == 0) location.concat(subStr);
      subStr = getTag(line, KitConst.str220);
      if (Str_n.equals(subStr, KitConst.str2,Sys.context) == 0) 
      { location.concat(KitConst.str221); location.concat(subStr); }
      subStr = getTag(line, KitConst.str222);
      if (Str_n.equals(subStr, KitConst.str2,Sys.context) == 0) 
      { location.concat(KitConst.str221); location.concat(subStr); }
      changed(KitConst.slotweatherYahoo_location);
    }
    else if (Str_n.startsWith(line, KitConst.str223,Sys.context) != 0)
    {
      Str_n.clear(unitTemp,Sys.context);
      Str_n.clear(unitDist,Sys.context);
      Str_n.clear(unitPress,Sys.context);
      Str_n.clear(unitSpeed,Sys.context);
      // Each unit string is limited to 5 characters by the StrRef sizes.
      Str_n.copyFromStr(unitTemp, getTag(line, KitConst.str224), 5,Sys.context);
      Str_n.copyFromStr(unitDist, getTag(line, KitConst.str225), 5,Sys.context);
      Str_n.copyFromStr(unitPress, getTag(line, KitConst.str226), 5,Sys.context);
      Str_n.copyFromStr(unitSpeed, getTag(line, KitConst.str227), 5,Sys.context);
      units.clear();
      units.concat(KitConst.str158);
      units.concat(unitTemp);
      units.concat(KitConst.str228 );
      units.concat(KitConst.str229);
      units.concat(unitDist);
      changed(KitConst.slotweatherYahoo_units);
    }
    else if (Str_n.startsWith(line, KitConst.str230,Sys.context) != 0)
    {
      ((Component)this).setFloat(KitConst.slotweatherYahoo_humidity, Str_n.parseFloat(getTag(line, KitConst.str231),Sys.context));
      ((Component)this).setFloat(KitConst.slotweatherYahoo_visibility, Str_n.parseFloat(getTag(line, KitConst.str232),Sys.context));
    }
    else if (Str_n.startsWith(line, KitConst.str233,Sys.context) != 0)
    {
      // Keeps the line without its first 20 and last 2 characters; a 60-character line yields
      // characters 20 to 57.
      SunMoon.copyFromStr(Str_n.substr(line, 20, Str_n.length(line,Sys.context) - 20 - 2,Sys.context));
      changed(KitConst.slotweatherYahoo_SunMoon);
      StrRef subStr = getTag(line, KitConst.str234);
      timeToHHMM(sunrise, subStr);
      ((Component)this).setInt(KitConst.slotweatherYahoo_sunriseInt, Str_n.parseInteger((Buf_n.toStr(sunrise,Sys.context)),Sys.context));
      subStr = getTag(line, KitConst.str235);
      timeToHHMM(sunset, subStr);
      ((Component)this).setInt(KitConst.slotweatherYahoo_sunsetInt, Str_n.parseInteger((Buf_n.toStr(sunset,Sys.context)),Sys.context));
    }
    else if (Str_n.startsWith(line, KitConst.str236,Sys.context) != 0)
    {
      ((Component)this).setFloat(KitConst.slotweatherYahoo_temperature, Str_n.parseFloat(getTag(line, KitConst.str237),Sys.context));
      condition.clear();
      condition.copyFromStr(getTag(line, KitConst.str238));
      changed(KitConst.slotweatherYahoo_condition);
      ((Component)this).setInt(KitConst.slotweatherYahoo_conditionCode, Str_n.parseInteger(getTag(line, KitConst.str239),Sys.context));
    }
    else if ( (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) != null && isTommorow(line) != 0)
    {
      ((Component)this).setFloat(KitConst.slotweatherYahoo_tomorrowLow, Str_n.parseFloat(getTag(line, KitConst.str240),Sys.context));
      ((Component)this).setFloat(KitConst.slotweatherYahoo_tomorrowHigh, Str_n.parseFloat(getTag(line, KitConst.str241),Sys.context));
      tomorrowCondition.clear();
      tomorrowCondition.copyFromStr(getTag(line, KitConst.str238));
      changed(KitConst.slotweatherYahoo_tomorrowCondition);
      ((Component)this).setInt(KitConst.slotweatherYahoo_tomorrowConditionCode, Str_n.parseInteger(getTag(line, KitConst.str239),Sys.context));
    }
    return 1;
  }

  public byte isTommorow(StrRef line)
  {
    DateTimeServiceStd service;
    service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (service != null)
    {
      // Maps today's dayOfWeek 0–6 to tomorrow's label and to the line prefix that marks
      // tomorrow's forecast. Any other value matches nothing.
      switch (((DateTimeService)service).dayOfWeek & 255)
      {
        case 0:
          tomorrowDayOfWeek.copyFromStr(KitConst.str97);
          changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
          return Str_n.startsWith(line, KitConst.str242,Sys.context);
        case 1:
          tomorrowDayOfWeek.copyFromStr(KitConst.str98);
          changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
          return Str_n.startsWith(line, KitConst.str243,Sys.context);
        case 2:
          tomorrowDayOfWeek.copyFromStr(KitConst.str99);
          changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
          return Str_n.startsWith(line, KitConst.str244,Sys.context);
        case 3:
          tomorrowDayOfWeek.copyFromStr(KitConst.str100);
          changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
          return Str_n.startsWith(line, KitConst.str245,Sys.context);
        case 4:
          tomorrowDayOfWeek.copyFromStr(KitConst.str101);
          changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
          return Str_n.startsWith(line, KitConst.str246,Sys.context);
        case 5:
          tomorrowDayOfWeek.copyFromStr(KitConst.str102);
          changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
          return Str_n.startsWith(line, KitConst.str247,Sys.context);
        case 6:
          tomorrowDayOfWeek.copyFromStr(KitConst.str103);
          changed(KitConst.slotweatherYahoo_tomorrowDayOfWeek);
          return Str_n.startsWith(line, KitConst.str248,Sys.context);
        default:
          return 0;
      }
    }
    else return 0;
  }

  /**
   * Fills lineStr with the next non-empty line: leading CR/LF bytes are skipped, and the line ends
   * at the next CR or LF.
   */
  public byte readLine(BufInStream in)
  {
    int i;
    byte blank = 1;
    int tempChar;

    Str_n.clear(lineStr,Sys.context);
    i = 0;
    tempChar = in.read();
    while (tempChar != -1)
    {
      if ((tempChar != '\n') && (tempChar != '\r'))
      {
        blank = 0;
        // Characters past 511 are dropped while reading continues, so long lines are truncated,
        // not split.
        if (i < 512 - 1) Str_n.set(lineStr, i++, tempChar,Sys.context);
        tempChar =  in.read();
      }
      else if (blank != 0) tempChar =  in.read();
      else break;
    }
    Str_n.set(lineStr, i++, 0,Sys.context);
    // return true for success, false for EOF
    return (tempChar != -1) ? (byte)1 : (byte)0;
  }

  /**
   * Returns the text between the first two double quotes after the tag, for example 21 from
   * temp="21" for the tag temp=. Returns null when the tag or either quote is missing.
   */
  public StrRef getTag(StrRef line, StrRef tag)
  {
    int pos, pos2, pos3;

    pos = contains(line, tag);
    if (pos == -1) return null;
    pos2 = Str_n.indexOf(line, (byte)'"', pos,Sys.context);
    if (pos2 != -1)
    {
      pos3 = Str_n.indexOf(line, (byte)'"', pos2 + 1,Sys.context);
      if (pos3 != -1) return Str_n.substr(line, pos2 + 1,  pos3 - (pos2 + 1),Sys.context);
    }
    return null; 
  }

  /**
   * Naive substring search. On a mismatch, pos1 steps back by the matched length so the scan
   * restarts one character after the start of the partial match.
   */
  public int contains(StrRef line, StrRef tag)
  {
    int lineLength, tagLength, pos1, pos2, startPos, matchLength;

    startPos = -1;
    matchLength = pos2 = 0;
    lineLength = Str_n.length(line,Sys.context);
    tagLength = Str_n.length(tag,Sys.context);
    for (pos1 = 0; pos1 < lineLength; pos1++)
    {
      if (Str_n.get(line, pos1,Sys.context) == Str_n.get(tag, pos2,Sys.context))
      {
        // startPos follows the latest matched character, so a successful search returns the index
        // of the tag's last character; getTag then looks for the opening quote from there.
        startPos = pos1;
        pos2++;
        matchLength++;
      }
      else
      {
        pos1 -= pos2;
        startPos = -1;
        pos2 = 0;
        matchLength = 0;
      }
      if (matchLength >= tagLength) break;
    }

    // An empty tag gives tagLength 0, so an empty line returns -1. A non-empty line returns 0 or
    // the index of the first matched character.
    if (matchLength < tagLength) return -1;
    return startPos;
  } 


  /**
   * Converts H:MM or HH:MM into HHMM digits, adding 1200 when str249 occurs in the input. For
   * example, 7:15 gives 715, or 1915 with str249. Values below 1000 get str41 prepended.
   */
  public void timeToHHMM(Buf out, StrRef in)
  {
    int posc = Str_n.indexOf(in, (byte)':', 0,Sys.context);
    int cwave = 0;
    int i;

    if (contains(in, KitConst.str249) != -1) cwave= 1200;
    // Without a colon, or with the colon at any position other than 1 or 2, out is set to str2.
    if (posc == -1) out.copyFromStr(KitConst.str2);
    // two-digit hour
    else if (posc == 2)
    {
      i = Str_n.get(in, 0,Sys.context) - '0';
      i = (i * 10) + ((Str_n.get(in, 1,Sys.context) - '0'));  
      i = (i * 10) + ((Str_n.get(in, posc +1,Sys.context) - '0'));
      i = (i * 10) + ((Str_n.get(in, posc + 2,Sys.context) - '0')) + cwave; 
      // convert integer back to string
      out.clear();
      if (i < 1000) out.concat(KitConst.str41); 
      out.concat(Sys_n.intStr(i,Sys.context));
    }
    else if (posc == 1)
    {
      i = Str_n.get(in, 0,Sys.context) - '0';
      i = (i * 10) + ((Str_n.get(in, posc +1,Sys.context) - '0'));
      i = (i * 10) + ((Str_n.get(in, posc + 2,Sys.context) - '0')) + cwave; 
      // convert integer back to string
      out.clear();
      if (i < 1000) out.concat(KitConst.str41); 
      out.concat(Sys_n.intStr(i,Sys.context));
    }
    else out.copyFromStr(KitConst.str2);
  }

  public void setTimeout(long v) { timeout = Sys_n.ticks(Sys.context) + v; }

  /**
   * Widened to long before multiplying; updateInterval 15 gives 900,000,000,000 ticks.
   */
  public void setUpdateTimeout() { timeout = Sys_n.ticks(Sys.context) + (long)(updateInterval) * 60000000000L; }

  /**
   * Builds a timestamp as year, month, day, hour, minute and second, with str41 prefixed to values
   * below 10. It is left unchanged when the date/time service is absent.
   */
  public void setLastUpdate()
  {
    DateTimeServiceStd service;
    service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (service != null)
    {
      lastUpdate.clear();
      lastUpdate.concat(Sys_n.intStr(((DateTimeService)service).year,Sys.context));
      lastUpdate.concat(KitConst.str42);

      if ((((DateTimeService)service).month & 255) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(((DateTimeService)service).month & 255,Sys.context));
      lastUpdate.concat(KitConst.str42);

      if ((((DateTimeService)service).day & 255) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(((DateTimeService)service).day & 255,Sys.context));
      lastUpdate.concat(KitConst.str8);

      if ((((DateTimeService)service).hour & 255) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(((DateTimeService)service).hour & 255,Sys.context));
      lastUpdate.concat(KitConst.str89);

      if ((((DateTimeService)service).minute & 255) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(((DateTimeService)service).minute & 255,Sys.context));
      lastUpdate.concat(KitConst.str89);

      if ((((DateTimeService)service).second & 255) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(((DateTimeService)service).second & 255,Sys.context));
      changed(KitConst.slotweatherYahoo_lastUpdate);
    }            
  }


  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeweatherYahoo;
    //initialize variables and data
    status._iInit(64);
    status.copyFromStr(KitConst.str2);
    lastUpdate._iInit(48);
    enable = 0;
    dnsFaultCause._iInit(128);
    hostNameQueryFreq = 60;
    hostName._iInit(64);
    hostName.copyFromStr(KitConst.str250); 
    preferDns._iInit(16);
    preferDns.copyFromStr(KitConst.str12); 
    alterDns._iInit(16);
    alterDns.copyFromStr(KitConst.str13); 
    ip._iInit(16);
    ip.copyFromStr(KitConst.str251); 
    woeid._iInit(16);
    woeid.copyFromStr(KitConst.str252);
    
    unit = 0; 
    updateInterval = 15;
    retryInterval = 1;
    responseTimeout = 10;
    connectionTimeout = 5;
    location._iInit(64);
    location.copyFromStr(KitConst.str2);
    units._iInit(64);
    units.copyFromStr(KitConst.str2);

    temperature = 0.0f;
    humidity = 0.0f;
    visibility = 0.0f;
    condition._iInit(32);
    condition.copyFromStr(KitConst.str2);
    conditionCode = 3200;
    SunMoon._iInit(64);
    SunMoon.copyFromStr(KitConst.str2);
    isDayTime = 0;
    tomorrowDayOfWeek._iInit(16);
    tomorrowDayOfWeek.copyFromStr(KitConst.str2);
    tomorrowLow = 0.0f; 
    tomorrowHigh = 0.0f;
    tomorrowCondition._iInit(64);
    tomorrowCondition.copyFromStr(KitConst.str2);
    tomorrowConditionCode = 3200;
    debug = 0;

    mode = 0;
    timeout = 0;
    run = 0;
    client._iInit();
    addr._iInit();
    // buf must be sized before inPack is bound to it; its 4096 bytes match bin.
    buf._iInit(4096);
    inPack._iInit(buf);
    Str_n._iInit(lineStr, 512,Sys.context);
    Str_n._iInit(unitTemp, 5,Sys.context);
    Str_n._iInit(unitDist,5,Sys.context);
    Str_n._iInit(unitPress,5,Sys.context);
    Str_n._iInit(unitSpeed,5,Sys.context);
    sunrise._iInit(5);
    sunrise.copyFromStr(KitConst.str2);
    sunset._iInit(5);
    sunset.copyFromStr(KitConst.str2);

    dnsReqCounter = 0;
    dnsRespCounter = 0;
    // dnsRespTimeout is in seconds, while hostNameQueryFreq, updateInterval and retryInterval are
    // in minutes and responseTimeout is in seconds.
    dnsRespTimeout = 10;
    dnsResp = 0;
    started = 0;
    
    svc._iInit();
    forceDns = 0; 
    usedAlter = 0;
    dnsFailed = 0;
    lastConnection = 0;
    connectionTimer = 0;
    retryCount = 0;
    // With maxRetry 3, a run of failures makes three retries at retryInterval before waiting for
    // updateInterval.
    maxRetry = 3;

  }
  

  public static void _sInit()
  {
  }
}
