/*
 * Fetches current weather over TCP port 80 and publishes the parsed values in component slots.
 * Each execute() call advances a state machine held in mode: resolve the host through svc
 * (preferred DNS, then alternate), open a polled TCP connection, send the request built by
 * sendReq, wait, then read one buffer and hand each '>'-delimited piece to processLine. Values
 * come out of the pieces through getTag and contains. Sun times go through getSunMoonStr and
 * getLocalTime, which share the scratch fields sunmoonTemp and dtTemp, so their results must be
 * used before the next call. All waits compare Sys_n.ticks against the absolute deadline in
 * timeout, and every enabled execute() also recomputes isDayTime and the connection state.
 */
package teltaria.vm.easyioEnergy;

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

  /**
  * get current weather
  */
public class openWeather 
extends Component
{
  ////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public  Buf  status = new Buf();

/**
  last update date/time
*/
public  Buf  lastUpdate = new Buf();

  /**
   * Set to 1 by setBool after a response parses, and set back to 0 only by the communication check
   * at the end of execute().
   */
  public  byte connectionState ;

  public  byte enable ;

/**
  weather server host name
*/
public  Buf  hostName = new Buf();

/**
  prefer DNS server IP
*/
public  Buf  preferDns = new Buf();

/**
  alternate DNS server IP
*/
public  Buf  alterDns = new Buf();

/**
  resolved server IP
*/
public  Buf  ip = new Buf();

/**
  API key of the weather service
*/
public  Buf  apiKey = new Buf();

public  static  StrRef  queryType;

/**
  0: location ID is sent as is, otherwise it is sent URL-escaped
*/
public  int queryBy;

  public  Buf  locationID = new Buf();

/**
 * Nonzero selects KitConst.str144 as the unit fragment of the request, zero selects str145.
 */
public  byte unit;

/**
  retrieve data every N minute(s)
*/
public  int updateInterval;

  /**
   * Minutes to wait in mode 5 before another connection attempt.
   */
  public  int retryInterval;

  /**
   * Seconds allowed for the connect in mode 3, and also the fixed wait in mode 4 before the
   * response is read.
   */
  public  int responseTimeout;

  /**
   * Minutes without a successful fetch, after a failed attempt, before connectionState drops to 0.
   */
  public  int connectionTimeout;

  public  Buf  city = new Buf();

  public  Buf  countryCode = new Buf();

  public  Buf  units = new Buf();

  public  float temperature;

  public  float humidity;

/**
  in km
*/
public  float visibility;

  public  Buf  condition = new Buf();

/**
 * Defaults to 3200 until a condition piece is parsed.
 */
public  int conditionCode;

  public  Buf  SunMoon = new Buf();

/**
  set while local time is between sunrise and sunset
*/
public  byte isDayTime;

/**
  sunrise time in integer - hhmm (24hr)
*/
public  int sunriseInt;

  /**
   * Same hhmm form as sunriseInt; isDayTime is 1 only while the local hhmm is at least sunriseInt
   * and below sunsetInt.
   */
  public  int sunsetInt;

/**
  debug mode, show response lines
*/
public  byte debug;

  public  Buf  tcpBuf = new Buf();

  /**
   * Scratch text of 32 characters shared by getSunMoonStr and getLocalDateTime; longer values are
   * cut to 32.
   */
  public  StrRef  sunmoonTemp = StrRef.make(32);

  public  static  int sunmoonSize;

  /**
   * Shared result object: getLocalTime and getLocalDateTime both fill and return it, so each call
   * overwrites the previous result.
   */
  public  DateTime  dtTemp = new DateTime();

  /**
   * Output buffer of escapeStr; its 64-byte capacity bounds the escaped location ID.
   */
  public  Buf  escpBuf = new Buf();

  /**
   * State of execute(): 0 start DNS, 1 wait for DNS, 2 connect, 3 wait for connect, 4 read
   * response, 5 retry delay; any other value falls back to 0.
   */
  public  int mode;

  /**
   * Absolute deadline in Sys_n.ticks units (nanoseconds), set by setTimeout or setUpdateTimeout; 0
   * means already expired.
   */
  public  long timeout;

  public  byte run;

  public  TcpSocket  client = new TcpSocket();

  public  IpAddr  addr = new IpAddr();

  /**
   * Receive buffer; processResp reads at most 4095 bytes so the last byte can hold the terminating
   * zero.
   */
  public  byte[]  bin = new byte[4096];

  /**
   * Working copy of the received text, split on '>' and trimmed by processResp.
   */
  public  Buf  buf = new Buf();

  public  BufInStream  inPack = new BufInStream();

  public  StrRef  lineStr = StrRef.make(512);

  public  StrRef  unitTemp = StrRef.make(5);

  public  StrRef  unitDist = StrRef.make(5);

  public  StrRef  unitPress = StrRef.make(5);

  public  StrRef  unitSpeed = StrRef.make(5);

  public  Buf  sunrise = new Buf();

  public  Buf  sunset = new Buf();

  public  long dnsReqCounter;
/**
 * Tick value at which the DNS query was sent; mode 1 measures the response wait from it.
 */
public  long dnsRespCounter;
/**
 * Seconds mode 1 waits before looking at the DNS result.
 */
public  long dnsRespTimeout;
public  byte dnsResp;

public  byte started;

  /**
   * DNS client; it keeps its own copies of preferDns, alterDns and debug, which changed() keeps in
   * step.
   */
  public  DnsClass  svc = new DnsClass();

/**
 * Forces a lookup in mode 0 regardless of the deadline; after a forced lookup the machine returns
 * to mode 0 instead of connecting.
 */
public  byte forceDns;

/**
 * Nonzero while the next lookup should use alterDns after the preferred server failed.
 */
public  byte usedAlter;

public  byte dnsFailed;

/**
 * 1 after a successful fetch, 0 after a failed attempt; while it is 1 the communication check
 * never clears connectionState.
 */
public  byte lastConnection;

/**
 * Tick value of the last successful fetch, or of start().
 */
public  long connectionTimer;
/**
 * Consecutive failed attempts; reset to 0 only after a response parses.
 */
public  int retryCount;

  /**
   * Retry attempts allowed before the machine falls back to waiting a full update interval.
   */
  public  int maxRetry;


////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

public  void start()
  {
    // The deadline is set one update interval ahead and a DNS lookup is forced. After the forced
    // lookup succeeds, mode 0 waits for this deadline and resolves again, and only then goes to
    // mode 2 with the deadline already passed, so the first fetch comes about one update interval
    // after start.
    setUpdateTimeout();
    started = 1;
    connectionTimer = Sys_n.ticks(Sys.context);
    updateHostIp();
  }

/**
 * Only the socket is closed; mode, timers and counters are kept, so a later execute() with enable
 * 1 continues from the same state.
 */
public  void stop()
  {
    closeConnection();
  }


////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  public  void changed(Slot slot)
  {
     super.changed(slot);
     // Slot names are compared by reference with the kit constants. For this slot the machine
     // restarts at DNS resolution with a fresh update deadline, and the socket is closed when
     // enable is not 1.
     if(slot.name == teltaria.vm.easyioEnergy.KitConst.str120)
     {
       mode = 0;
       setUpdateTimeout();
       if(enable != 1) closeConnection();
     }
     else if(slot.name == teltaria.vm.easyioEnergy.KitConst.str130 || slot.name == teltaria.vm.easyioEnergy.KitConst.str131)
     {
        // svc holds its own copies of both DNS addresses, so a change to either slot has to be
        // copied into it here.
        svc.preferDns.copyFromBuf(preferDns);
        svc.alterDns.copyFromBuf(alterDns);
     }
     else if(slot.name == teltaria.vm.easyioEnergy.KitConst.str132)
     {
        svc.debug = debug;
     }
     return ;
  }

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

public  void update()
  {
    // A zero deadline counts as expired, so the next execute() resolves at once and, because
    // forceDns is 0, goes straight on to mode 2 and connects without waiting an interval.
    mode = 0;
    timeout = 0;
  }

public  void updateHostIp()
  {
    // The forced lookup ignores the deadline, and after it succeeds the machine waits in mode 0
    // instead of connecting.
    mode = 0;
    forceDns = 1;
  }

  public  void execute()
  {
    // While disabled nothing below runs, so isDayTime and connectionState are not updated either.
    if(enable != 1) return ;
    switch (mode)
    {
  ////////////////////////////////////////////////////////////////////////////
  // 0  initiate retrieve IP
  ////////////////////////////////////////////////////////////////////////////
    case  0  :
      // dn names the alternate server once the preferred one has failed, and the preferred one
      // otherwise; it is also appended to status.
      if(Sys_n.ticks(Sys.context) >= timeout || forceDns != 0)
      {
        status.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str133);
        StrRef dn = teltaria.vm.easyioEnergy.KitConst.str2;
        if(usedAlter != 0) dn = Buf_n.toStr(alterDns, Sys.context);
        else dn = Buf_n.toStr(preferDns, Sys.context);
        status.concat(dn);
        changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_status);
        // A nonzero return means the query went out; mode 1 then waits for the answer, measured
        // from dnsRespCounter.
        if(svc.send(Buf_n.toStr(hostName, Sys.context), dn) != 0)
        {
          dnsResp = 1;
          dnsRespCounter = Sys_n.ticks(Sys.context);
          mode = 1;
        }
        else
        {
          status.copyFromBuf(svc.faultCause);
          changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_status);
          dnsResp = 0;
          // A first failure switches the next call to the alternate server. A failure of the
          // alternate resets to the preferred server and then either waits one update interval or,
          // for a forced lookup, clears forceDns.
          if(usedAlter != 0)
          {
            usedAlter = 0;
            if(forceDns != 1)
            {
              setUpdateTimeout();
            }
            else forceDns = 0;
          }
          else usedAlter = 1;
        }
      }
      break;
  ////////////////////////////////////////////////////////////////////////////
  // 1  waiting for IP response
  ////////////////////////////////////////////////////////////////////////////
    case  1  :
      // svc.work() is polled on every call, but the result is examined only once dnsRespTimeout
      // seconds have passed since the send, even if an answer came earlier; the default 10 gives
      // 10,000,000,000 ticks.
      svc.work();
      if(Sys_n.ticks(Sys.context) - dnsRespCounter >= dnsRespTimeout*1000000000L)
      {
        // A non-empty lastResult counts as success and is copied into ip; both server flags are
        // cleared.
        if(Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
        {
          ip.copyFromBuf(svc.lastResult);
          changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_ip);
          status.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str134);
          if(usedAlter != 0) status.concat(Buf_n.toStr(alterDns, Sys.context));
          else status.concat(Buf_n.toStr(preferDns, Sys.context));
          status.concat(teltaria.vm.easyioEnergy.KitConst.str5);
          usedAlter = 0;
          dnsFailed = 0;
          // After a forced lookup the machine goes back to mode 0 and waits for the deadline;
          // otherwise it connects.
          if(forceDns != 0) { forceDns = 0; mode = 0; }
          else mode = 2;
        }
        else 
        {
          // Same fallback between preferred and alternate server as a failed send in mode 0, with
          // dnsFailed recording the failure.
          if(usedAlter != 0)
          {
            usedAlter = 0;
            if(forceDns != 1)
            {
              setUpdateTimeout();
            }
            else forceDns = 0;
          }
          else usedAlter = 1;
          mode = 0;
          dnsFailed = 1;
          status.copyFromBuf(svc.faultCause);
        }
        changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_status);
      }
      break;
      
  ////////////////////////////////////////////////////////////////////////////
  // 2 start connection
  ////////////////////////////////////////////////////////////////////////////
    case  2  :
      // In the steady state this deadline is the update interval set after each success, so ip is
      // reused and no new DNS query is made between fetches.
      if(Sys_n.ticks(Sys.context) >= timeout)
      {
        println(teltaria.vm.easyioEnergy.KitConst.str135);
        // init() only starts the connect; mode 3 then polls for its completion within
        // responseTimeout seconds.
        if(init() != 0)
        {
          mode = 3;
          setTimeout(responseTimeout*1000000000L);
        }
        else
        {
          // While retryCount is below maxRetry a failure goes to mode 5 for retryInterval minutes
          // (default 1, i.e. 60,000,000,000 ticks); after that the next attempt waits a full
          // update interval. Modes 3 and 4 make the same choice, and lastConnection 0 lets the
          // communication check clear connectionState.
          if(retryCount < maxRetry) 
          {
            mode = 5;
            setTimeout(retryInterval*60000000000L);
            retryCount++;
            lastConnection = 0;
          }
          else
          {
            setUpdateTimeout();
            mode = 2;
          }
          closeConnection();          
        }
      }
      break;
  ////////////////////////////////////////////////////////////////////////////
  // 3 waiting for connection
  ////////////////////////////////////////////////////////////////////////////
    case  3  :
      // A nonzero result means the connect attempt has ended; isClosed tells whether it ended
      // connected or failed.
      if(TcpSocket_n.finishConnect(client, Sys.context) != 0)
      {
        if(client.isClosed() != 1)
        {
          println(teltaria.vm.easyioEnergy.KitConst.str136);
          sendReq();
          mode = 4;
          // The request is sent at once, and the response is read only after the whole
          // responseTimeout has passed.
          setTimeout(responseTimeout*1000000000L);
        }
        else
        {
          println(teltaria.vm.easyioEnergy.KitConst.str137);
          if(retryCount < maxRetry) 
          {
            mode = 5;
            setTimeout(retryInterval*60000000000L);
            retryCount++;
            lastConnection = 0;
          }
          else
          {
            setUpdateTimeout();
            mode = 2;
          }
          closeConnection();
        }
      }
      else if(Sys_n.ticks(Sys.context) >= timeout)
      {
        // No completed connect before the deadline counts as a failed attempt.
        println(teltaria.vm.easyioEnergy.KitConst.str138);
        if(retryCount < maxRetry) 
        {
          mode = 5;
          setTimeout(retryInterval*60000000000L);
          retryCount++;
          lastConnection = 0;
        }
        else
        {
          setUpdateTimeout();
          mode =2;
        }
        closeConnection();      }
      break;
  ////////////////////////////////////////////////////////////////////////////
  // 4 check response
  ////////////////////////////////////////////////////////////////////////////
    case  4  :
      // The response is read in a single processResp call once the wait ends.
      if(Sys_n.ticks(Sys.context) >= timeout)
      {
        if(processResp() != 0)  
        {
          setUpdateTimeout();
          mode = 2;
          retryCount = 0;
          lastConnection = 1;
          // A parsed response publishes connectionState 1 and restarts connectionTimer for the
          // communication check.
          setBool(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_connectionState, (byte)1);
          connectionTimer = Sys_n.ticks(Sys.context);
        }
        else 
        {
          if(retryCount < maxRetry) 
          {
            mode = 5;
            setTimeout(retryInterval*60000000000L);
            retryCount++;
            lastConnection = 0;
          }
          else
          {
            setUpdateTimeout();
            mode =2;
          }
        }
        // The socket is closed after every read attempt, whether or not it succeeded.
        closeConnection();      }
      break;
   ////////////////////////////////////////////////////////////////////////////
  // 5 retry connection
  ////////////////////////////////////////////////////////////////////////////
    case  5  :
      if(Sys_n.ticks(Sys.context) >= timeout)
      {
        mode = 2;
      }
      // closeConnection runs on every call while the retry delay lasts.
      closeConnection();
      break;
    default:
      mode = 0;
      break;
    }
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(dts != null)
    {
      // tNow uses the hhmm form of the stored sun times, e.g. 06:45 gives 645; with sunriseInt 612
      // and sunsetInt 1848 that is day. Without the date-time service isDayTime is always 0.
      int tNow = (dts.hour & 0xff)*100 + (dts.minute & 0xff);
      if(tNow >= sunriseInt && tNow < sunsetInt)
      {
        setBool(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_isDayTime, (byte)1);
      }
      else setBool(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_isDayTime, (byte)0);
    }
    else setBool(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_isDayTime, (byte)0);
    
    // check communication
    if(Sys_n.ticks(Sys.context) - connectionTimer >= connectionTimeout*60000000000L && lastConnection != 1)
    {
      // connectionState drops to 0 only when connectionTimeout minutes (default 5) have passed
      // since the last success or start and the latest attempt failed; after a success it stays 1
      // until an attempt fails.
      setBool(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_connectionState, (byte)0);
    }
  }

  public  void closeConnection()
  {
    TcpSocket_n.close(client, Sys.context);
  }

  /**
   * Any previous socket is closed first. ip must hold text that addr.parse accepts; a failed parse
   * or connect returns 0, and the caller treats it as a failed attempt.
   */
  public  byte init()
  {
    closeConnection();
    ////////////////////////////////////
    // connect
    if(addr.parse(Buf_n.toStr(ip, Sys.context)) != 1)  
    {
      println(teltaria.vm.easyioEnergy.KitConst.str139);
      return (byte)0;
    }
    if(TcpSocket_n.connect(client, addr, 80, Sys.context) != 1)
    {
      println(teltaria.vm.easyioEnergy.KitConst.str140);
      return (byte)0;
    }
    return (byte)1;
  }

  public  void sendReq()
  {
    // TcpPrintln adds no separators, so the KitConst fragments and values written here must form
    // the complete request. The location ID is sent raw or through escapeStr according to queryBy,
    // and apiKey sits between str147 and str148.
    TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str141);
    if(queryBy == 0)
    {
      TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str142);
      TcpPrintln(Buf_n.toStr(locationID, Sys.context));
    }
    else 
    {
      TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str143);
      TcpPrintln(escapeStr(Buf_n.toStr(locationID, Sys.context)));
    }
    if(unit != 0) TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str144);
    else TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str145);
    TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str146);
    TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str147);
    TcpPrintln(Buf_n.toStr(apiKey, Sys.context));
    TcpPrintln(teltaria.vm.easyioEnergy.KitConst.str148);
  }

  /**
   * Reads once, at most 4095 bytes, and writes a zero at bin[n] so Str_n.fromBytes sees a
   * terminated string; anything beyond is not read. n <= 0 fails the fetch.
   */
  public  byte processResp()
  {
    ////////////////////////////////////
    // get response
    ////////////////////////////////////
    int n = TcpSocket_n.read(client, bin, 0, 4095, Sys.context);
    if(n <= 0)
    {
      println(teltaria.vm.easyioEnergy.KitConst.str150);
      return (byte)0;
    }
    bin[n] = 0;

    buf.copyFromStr(Str_n.fromBytes(bin, 0, Sys.context));

    ////////////////////////////////////
    // process response
    ////////////////////////////////////
    int lineCount = 0; 
    while(true)
    {
      // Cutting at every '>' leaves one element's text per piece; processLine returning 0 for a
      // server error stops the whole parse.
      strArray strarr = (strArray) Str_n.split(Buf_n.toStr(buf, Sys.context), '>', Sys.context);
      lineCount += strarr.getSize();
      for(int i = 0; i<strarr.getSize(); i++)
      {
        if(processLine(strarr, i) != 1) return (byte)0;
      }
      // When the total piece count is a multiple of 32, the buffer is cut past the first lineCount
      // '>' delimiters and split again; e.g. with 32 pieces the scan passes 32 delimiters and
      // keeps the text after the last one. Any other count, or no text left after n3, ends the
      // loop.
      if(lineCount % 32 == 0)
      {
        // drop the lines already processed and continue with the rest
        int n2 = 0;
        int n3 = 0;
        StrRef line = Buf_n.toStr(buf, Sys.context);
        int n1 = Str_n.indexOf(line, '>', 0, Sys.context);
        while(n1 > 0 && n2 < lineCount) 
        {
          n2++;
          n3 = n1+1;
          n1 = Str_n.indexOf(line, '>', n3, Sys.context);
        }
        if(Str_n.length(line, Sys.context) > n3)
        {
          buf.copyFromStr(Str_n.substr(line, n3, Str_n.length(line, Sys.context)-n3, Sys.context));
        }
        else break;
      }
      else break;
    }
    println(teltaria.vm.easyioEnergy.KitConst.str149);
    return (byte)1;
  }

  public  void TcpPrintln(StrRef str)
  {
    // Writes exactly the string's length in bytes, without any line terminator, and the write
    // result is not checked.
    byte [ ]  b = Str_n.toBytes(str, Sys.context);
    TcpSocket_n.write(client, b, 0, Str_n.length(str, Sys.context), Sys.context);
  }

  public  void println(StrRef str)
  {
    // Only replaces the status text and signals the status slot; nothing goes to Sys.out.
    status.copyFromStr(str);
    changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_status);
  }

  public  byte processLine(strArray str, int n)
  {
    // Pieces are matched by their leading text against KitConst prefixes and the first match wins.
    // Unmatched pieces are ignored and still count as success; only the server-error branch
    // returns 0.
    StrRef s = str.getStr(n);
    if(debug != 0) { Sys.out.print(teltaria.vm.easyioEnergy.KitConst.str151).nl(); Sys.out.print(s).nl(); }
    
    // city name
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str152, Sys.context) != 0)
    {
      StrRef ref = getTag(s, teltaria.vm.easyioEnergy.KitConst.str153);
      city.copyFromStr(ref);
      changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_city);
      return (byte)1;
    }
    
    // country
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str154, Sys.context) != 0)
    {
      // The country value sits in the following piece, before its first '<'; a piece without '<'
      // leaves countryCode unchanged.
      s = str.getStr(n+1); // next line has the string
      int n1 = Str_n.indexOf(s, '<', 0, Sys.context);
      if(n1 == -1) return (byte)1;
      countryCode.copyFromStr(Str_n.substr(s, 0, n1, Sys.context));
      changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_countryCode);
      return (byte)1;
    }

    // units
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str155, Sys.context) != 0)
    {
      // The units piece also carries the temperature, read from its str161 attribute.
      if(Str_n.equals(getTag(s, teltaria.vm.easyioEnergy.KitConst.str156), teltaria.vm.easyioEnergy.KitConst.str157, Sys.context) != 0)
      {
        units.clear();
        units.concat(teltaria.vm.easyioEnergy.KitConst.str158);
        units.concat(teltaria.vm.easyioEnergy.KitConst.str159);
      }
      else units.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str160);
      changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_units);
      setFloat(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_temperature, Str_n.parseFloat(getTag(s, teltaria.vm.easyioEnergy.KitConst.str161), Sys.context));
      return (byte)1;
    }
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str162, Sys.context) != 0) 
    { 
      setFloat(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_humidity, Str_n.parseFloat(getTag(s, teltaria.vm.easyioEnergy.KitConst.str161), Sys.context));
      return (byte)1;
    }
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str163, Sys.context) != 0) 
    { 
      // The parsed value is divided by 1000 before it is stored, e.g. 10000 becomes 10.0.
      setFloat(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_visibility, Str_n.parseFloat(getTag(s, teltaria.vm.easyioEnergy.KitConst.str161), Sys.context)/1000);
      return (byte)1;
    }
    
    // sun and moon
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str164, Sys.context) != 0)
    {
      getSunMoonStr(s);
      return (byte)1;
    }

    // condition
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str165, Sys.context) != 0)
    {
      condition.clear();
      condition.copyFromStr(getTag(s, teltaria.vm.easyioEnergy.KitConst.str161));
      changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_condition);
      // Condition text and condition code come from two attributes of the same piece.
      setInt(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_conditionCode, Str_n.parseInteger(getTag(s, teltaria.vm.easyioEnergy.KitConst.str166), Sys.context));
      return (byte)1;
    }

    // last update
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str167, Sys.context) != 0)
    {
      setLastUpdate(getTag(s, teltaria.vm.easyioEnergy.KitConst.str161));
      return (byte)1;
    }

    // error code from server
    if(Str_n.startsWith(s, teltaria.vm.easyioEnergy.KitConst.str168, Sys.context) != 0)
    {
      // The server error stops the parse only when the piece also contains str169; its str170
      // attribute is then shown in status.
      if(contains(s, teltaria.vm.easyioEnergy.KitConst.str169) != -1)
      {
        println(getTag(s, teltaria.vm.easyioEnergy.KitConst.str170));
        return (byte)0;
      }
    }
    return (byte)1;
  }
  
  /**
   * Returns the text between the first pair of double quotes after the tag, e.g. tag value= in x
   * value="21.5" gives 21.5. A missing tag or quote yields null, which callers pass straight on.
   */
  public  StrRef getTag(StrRef s, StrRef tag)
  {
    int n1 = -1;
    int n2 = -1;
    n1 = contains(s, tag); 
    if(n1 != -1)
    {
      n2 = Str_n.indexOf(s, '"', n1, Sys.context);
      if(n2 != -1)
      {
        int n3 = Str_n.indexOf(s, '"', n2+1, Sys.context);
        if(n3 != -1)
        {
          return Str_n.substr(s, n2+1, n3-(n2+1), Sys.context);
        }
      }
    }
    return null;
  }

  /**
   * Plain substring search: on a mismatch i steps back by the matched count, so the scan resumes
   * one past where the partial match began. Returns the index of the last character of the first
   * full match, not its start, or -1; e.g. "abcd" and "bc" give 2, so getTag searches for the
   * quote from the tag's end.
   */
  public  int contains(StrRef s1, StrRef s2)
  {
    int k = -1;
    int j =0;
    int n = Str_n.length(s1, Sys.context);
    for(int i = 0; i<n; i++)
    {
      if(Str_n.get(s1, i, Sys.context) == Str_n.get(s2, j, Sys.context))
      {
        k =i;
        j++;
      }
      else 
      {
        i -= j;
        j = 0;
        k = -1;
      }
      if (j >= Str_n.length(s2, Sys.context)) break;
    }
    if (j < Str_n.length(s2, Sys.context)) return -1;
    return k;
  }
  
  /**
   * Runs only when a date-time service exists; otherwise SunMoon is cleared and sunriseInt and
   * sunsetInt keep their values. Each attribute is cut after its first 'T', e.g. ...T05:43:10
   * becomes 05:43:10; without a 'T', n+1 is 0 and the whole text is kept.
   */
  public  void getSunMoonStr(StrRef str)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(dts != null)
    {
      Str_n.copyFromStr(sunmoonTemp, getTag(str, teltaria.vm.easyioEnergy.KitConst.str171), 32, Sys.context);

      int n = Str_n.indexOf(sunmoonTemp, 'T', 0, Sys.context);
      StrRef str3 = Str_n.substr(sunmoonTemp, n + 1, Str_n.length(sunmoonTemp, Sys.context)-(n+1), Sys.context);
      
      Str_n.copyFromStr(sunmoonTemp, str3, 32, Sys.context);
      // dt is the shared dtTemp, so the sunrise values go into SunMoon and sunriseInt before the
      // second call overwrites it.
      DateTime dt = getLocalTime(sunmoonTemp, dts); // convert to local time
      SunMoon.clear();
      SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str172);
      if((dt.hour & 0xff) < 10) SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      SunMoon.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));
      SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str89);
      if((dt.minute & 0xff) < 10) SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      SunMoon.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));
      // Stored as hhmm, e.g. 13:43 gives 1343, the form execute() compares with.
      setInt(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_sunriseInt, (dt.hour & 0xff)*100 + (dt.minute & 0xff));

      Str_n.copyFromStr(sunmoonTemp, getTag(str, teltaria.vm.easyioEnergy.KitConst.str173), 32, Sys.context);
      n = Str_n.indexOf(sunmoonTemp, 'T', 0, Sys.context);
      str3 = Str_n.substr(sunmoonTemp, n + 1, Str_n.length(sunmoonTemp, Sys.context)-(n+1), Sys.context);
      Str_n.copyFromStr(sunmoonTemp, str3, 32, Sys.context);
      dt = getLocalTime(sunmoonTemp, dts);

      SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str174);
      if((dt.hour & 0xff) < 10) SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      SunMoon.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));
      SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str89);
      if((dt.minute & 0xff) < 10) SunMoon.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      SunMoon.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));
      setInt(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_sunsetInt, (dt.hour & 0xff)*100 + (dt.minute & 0xff));
    }
    else SunMoon.clear();
    changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_SunMoon);
  }

  /**
   * Reads fixed positions: year 0-3, month 5-6, day 8-9, hour 11-12, minute 14-15; seconds are not
   * read. The fields are taken as UTC, turned into nanos and expanded again with the service's
   * utcOffset, which yields local time in the shared dtTemp.
   */
  public  DateTime getLocalDateTime(StrRef strTime, DateTimeServiceStd dts)
  {
    Str_n.clear(sunmoonTemp, Sys.context);
    Str_n.copyFromStr(sunmoonTemp, strTime, 32, Sys.context);
    int n = Str_n.indexOf(sunmoonTemp, 'T', 0, Sys.context);

    StrRef comm = Str_n.substr(sunmoonTemp, 0, n, Sys.context);
    dtTemp.reset();
    dtTemp.utcOffset = 0;
    dtTemp.year = (short)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 0, 4, Sys.context), Sys.context);
    getYear(comm);
    dtTemp.month = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 5, 2, Sys.context), Sys.context);
    dtTemp.day = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 8, 2, Sys.context), Sys.context);

    comm = Str_n.substr(sunmoonTemp, n+1, Str_n.length(sunmoonTemp, Sys.context)-(n+1), Sys.context);
    dtTemp.hour = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 11, 2, Sys.context), Sys.context);
    dtTemp.minute = (byte)Str_n.parseInteger(Str_n.substr(sunmoonTemp, 14, 2, Sys.context), Sys.context);
    long nanos = dtTemp.toNanos();
    dtTemp.reset();
    dtTemp.utcOffset = dts.utcOffset;
    dtTemp.fromNanos(nanos);
    return dtTemp;
  }

  /**
   * Combines hh and mm from the start of strTime with today's date from the service, treats them
   * as UTC and converts through nanos to the service's offset; e.g. 05:43 with an offset of +8
   * hours gives 13:43.
   */
  public  DateTime getLocalTime(StrRef strTime, DateTimeServiceStd dts)
  {
    dtTemp.reset();
    dtTemp.utcOffset = 0;
    dtTemp.year = (short)dts.year;
    dtTemp.month = (byte)(dts.month & 0xff);
    dtTemp.day = (byte)(dts.day & 0xff);
    dtTemp.hour = (byte)getHours(strTime);
    dtTemp.minute = (byte)getMins(strTime);
    long nanos = dtTemp.toNanos();
    dtTemp.reset();
    dtTemp.utcOffset = dts.utcOffset;
    dtTemp.fromNanos(nanos);
    return dtTemp;
  }
  
  /**
   * These readers take fixed positions: getYear, getMonth and getDay expect a YYYY-MM-DD layout,
   * and getHours, getMins and getSecs expect hh:mm:ss at position 0.
   */
  public  int getYear(StrRef s)
  {
    return Str_n.parseInteger(Str_n.substr(s, 0, 4, Sys.context), Sys.context);
  }

  public  int getMonth(StrRef s)
  {
    return Str_n.parseInteger(Str_n.substr(s, 5, 2, Sys.context), Sys.context);
  }

  public  int getDay(StrRef s)
  {
    return Str_n.parseInteger(Str_n.substr(s, 8, 2, Sys.context), Sys.context);
  }

  public  int getHours(StrRef s)
  {
    return Str_n.parseInteger(Str_n.substr(s, 0, 2, Sys.context), Sys.context);
  }

  public  int getMins(StrRef s)
  {
    return Str_n.parseInteger(Str_n.substr(s, 3, 2, Sys.context), Sys.context);
  }
  
  public  int getSecs(StrRef s)
  {
    return Str_n.parseInteger(Str_n.substr(s, 6, 2, Sys.context), Sys.context);
  }

  /**
   * Each space becomes %20 and other characters are copied unchanged. Output stops quietly before
   * a character that would leave no room for the terminating zero, so the 64-byte escpBuf yields
   * at most 63 characters; e.g. New York becomes New%20York, 10 characters plus the zero.
   */
  public  StrRef escapeStr(StrRef s)
  {
    escpBuf.clear();
    for(int i = 0; i<Str_n.length(s, Sys.context); i++)
    {
      int t = Str_n.get(s, i, Sys.context);
      int need = (t == ' ') ? 3 : 1;
      // keep room for the terminating zero
      if(((int)escpBuf.size & 0xffff) + need >= escpBuf.bytes.length) break;
      if(t == ' ') 
      { 
        escpBuf.bytes[(int)escpBuf.size & 0xffff] = '%'; escpBuf.size++; 
        escpBuf.bytes[(int)escpBuf.size & 0xffff] = '2'; escpBuf.size++; 
        escpBuf.bytes[(int)escpBuf.size & 0xffff] = '0'; escpBuf.size++; 
      }
      else 
      {
        escpBuf.bytes[(int)escpBuf.size & 0xffff] = (byte)t; escpBuf.size++;
      }
    }
    // The terminating zero is counted in size.
    escpBuf.bytes[(int)escpBuf.size & 0xffff] = 0; escpBuf.size++;
    return Buf_n.toStr(escpBuf, Sys.context);
  }
  
  public  void setTimeout(long timeoutNano)
  {
    // Callers pass nanoseconds, e.g. a 10-second responseTimeout gives 10,000,000,000.
    timeout = Sys_n.ticks(Sys.context) + timeoutNano;
  }

  public  void setUpdateTimeout()
  {
    // The default 15 minutes adds 900,000,000,000 ticks.
    timeout = Sys_n.ticks(Sys.context) + updateInterval*60000000000L;
  }

  /**
   * Formats the local time from getLocalDateTime as year, month, day, hour, minute and second,
   * joined by the KitConst separators, with str41 before any month, day, hour, minute or second
   * below 10. Without the date-time service lastUpdate keeps its previous text.
   */
  public  void setLastUpdate(StrRef str)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(dts != null)
    {
      DateTime dt = getLocalDateTime(str, dts);
      lastUpdate.clear();
      lastUpdate.concat(Sys_n.intStr(dt.year & 0xffff, Sys.context));
      lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str42);
      if((dt.month & 0xff) < 10) lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(dt.month & 0xff, Sys.context));
      lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str42);
      if((dt.day & 0xff) < 10) lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(dt.day & 0xff, Sys.context));
      
      lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str8);
      if((dt.hour & 0xff) < 10) lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(dt.hour & 0xff, Sys.context));
      lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str89);
      if((dt.minute & 0xff) < 10) lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(dt.minute & 0xff, Sys.context));
      lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str89);
      if((dt.second & 0xff) < 10) lastUpdate.concat(teltaria.vm.easyioEnergy.KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(dt.second & 0xff, Sys.context));
      changed(teltaria.vm.easyioEnergy.KitConst.slotopenWeather_lastUpdate);
    }
  }

////////////////////////////////////////////////////////////////
// Defaults
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    // The buffer sizes set here limit the slot texts, e.g. 16 for ip and 64 for hostName; buf gets
    // 4096 to hold the received text, inPack reads from buf, and defaults include three retries
    // and a 10-second DNS wait.
    super._iInit();
    super.type = teltaria.vm.easyioEnergy.KitConst.typeopenWeather;
    this.status._iInit(128);
    this.status.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.lastUpdate._iInit(48);
    this.enable = 0;
    this.hostName._iInit(64);
    this.hostName.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str175);
    this.preferDns._iInit(16);
    this.preferDns.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str12);
    this.alterDns._iInit(16);
    this.alterDns.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str13);
    this.ip._iInit(16);
    this.ip.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str176);
    this.apiKey._iInit(36);
    this.apiKey.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.queryBy = 1;
    this.locationID._iInit(16);
    this.locationID.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str177);
    this.unit = 0;
    this.updateInterval = 15;
    this.retryInterval = 1;
    this.responseTimeout = 10;
    this.connectionTimeout = 5;
    this.city._iInit(64);
    this.city.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.countryCode._iInit(5);
    this.countryCode.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.units._iInit(64);
    this.units.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.temperature = 0f;
    this.humidity = 0f;
    this.visibility = 0f;
    this.condition._iInit(32);
    this.condition.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.conditionCode = 3200;
    this.SunMoon._iInit(64);
    this.SunMoon.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.isDayTime = 0;
    this.debug = 0;
    this.tcpBuf._iInit(256);
    Str_n._iInit(this.sunmoonTemp, 32, Sys.context);
    this.dtTemp._iInit();
    this.escpBuf._iInit(64);
    this.mode = 0;
    this.timeout = 0;
    this.run = 0;
    this.client._iInit();
    this.addr._iInit();
    this.buf._iInit(4096);
    this.inPack._iInit(this.buf);
    Str_n._iInit(this.lineStr, 512, Sys.context);
    Str_n._iInit(this.unitTemp, 5, Sys.context);
    Str_n._iInit(this.unitDist, 5, Sys.context);
    Str_n._iInit(this.unitPress, 5, Sys.context);
    Str_n._iInit(this.unitSpeed, 5, Sys.context);
    this.sunrise._iInit(5);
    this.sunrise.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.sunset._iInit(5);
    this.sunset.copyFromStr(teltaria.vm.easyioEnergy.KitConst.str2);
    this.dnsReqCounter = 0;
    this.dnsRespCounter = 0;
    this.dnsRespTimeout = 10;
    this.dnsResp = 0;
    this.started = 0;
    this.svc._iInit();
    this.forceDns = 0;
    this.usedAlter = 0;
    this.dnsFailed = 0;
    this.lastConnection = 0;
    this.connectionTimer = 0;
    this.retryCount = 0;
    this.maxRetry = 3;
  }

}
