/*
 * Fetches location data over plain TCP on port 80 and publishes the parsed values as component
 * slots, driven by repeated calls to execute(). While the state machine is idle, execute() first
 * resolves hostName through the DnsClass held in svc, trying the preferred server and then the
 * alternate one, and stores a successful answer in ip. It then steps through four modes: 0
 * connects to ip, 1 waits for the connection and sends the request, 2 reads one response chunk and
 * parses it, 3 waits before a retry. processResp splits the text on '>' and hands each piece to
 * processLine, which pulls quoted attribute values out with getTag and contains. start() must run
 * before the lookup phase does anything. The scratch objects sunmoonTemp, dtTemp, buf and escpBuf
 * are shared between the helpers, so a result held in one of them is overwritten by the next call
 * that uses it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
 * This component makes use of OpenWeatherMap to retrieve the weather condition of a location.
 */
public class openWeather
   extends Component
{
//////////////////////////////////////////////////////////////////////////
// Constructor
//////////////////////////////////////////////////////////////////////////

  public openWeather()
  {
    // Only the Buf holders are created here; their capacities and default texts are set in _iInit,
    // so a Buf is unusable until _iInit has run.
    status = new teltaria.vm.sys.Buf();
    lastUpdate = new teltaria.vm.sys.Buf();
    dnsFaultCause = new teltaria.vm.sys.Buf();
    hostName = new teltaria.vm.sys.Buf();
    preferDns = new teltaria.vm.sys.Buf();
    alterDns = new teltaria.vm.sys.Buf();
    ip = new teltaria.vm.sys.Buf();
    apiKey = new teltaria.vm.sys.Buf();
    locationID = new teltaria.vm.sys.Buf();
    city = new teltaria.vm.sys.Buf();
    countryCode = new teltaria.vm.sys.Buf();
    units = new teltaria.vm.sys.Buf();
    condition = new teltaria.vm.sys.Buf();
    SunMoon = new teltaria.vm.sys.Buf();
    tcpBuf = new teltaria.vm.sys.Buf();
    escpBuf = new teltaria.vm.sys.Buf();
    buf = new teltaria.vm.sys.Buf();
    inPack = new teltaria.vm.sys.BufInStream();
    sunrise = new teltaria.vm.sys.Buf();
    sunset = new teltaria.vm.sys.Buf();
    // svc keeps its own copies of the DNS server addresses and debug flag, which changed()
    // refreshes.
    svc = new DnsClass();
  }

//////////////////////////////////////////////////////////////////////////
// teltaria methods
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
    // Sets timeout to now plus updateInterval minutes, so mode 0 starts the first connection only
    // after a full interval unless update() clears the deadline.
    setUpdateTimeout();
    // execute() skips the DNS lookup phase until this flag is set.
    started = 1;
    // The connection-state timeout in execute() is measured from this tick until the first
    // successful fetch restamps it.
    connectionTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
  }
  
  public void stop()
  {
    // Only the socket is closed; mode, retryCount and all timers keep their values.
    closeConnection();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference against the KitConst string. A change to this slot
    // drops any attempt in progress, because mode returns to 0 and the update deadline is re-armed
    // to a full updateInterval from now.
    if (slot.name == KitConst.str120)
    {
      // reset the state machine and the update timer
      mode = 0;
      setUpdateTimeout();
      // The socket is closed here only when enable is 0; with enable set, the next init() closes
      // it before reconnecting.
      if (enable == 0)
      {
        closeConnection();
      }
    }
    else if (slot.name == KitConst.str130 || slot.name == KitConst.str131)
    {
      // Either DNS server slot changing copies both buffers into svc, so svc sees edits to
      // preferDns or alterDns only through this path.
      svc.preferDns.copyFromBuf(preferDns);
      svc.alterDns.copyFromBuf(alterDns);
    }
    else if (slot.name == KitConst.str132)
    {
      // update the debug mode in the DNS client
      svc.debug = debug;
    }
  }  
  
  // update the weather now
  public void update()
  {
    // With timeout at 0, the mode 0 check ticks >= timeout passes on the next execute that reaches
    // the state machine, so a connection starts at once; a request already in mode 1 or 2 is
    // abandoned.
    mode = 0;
    timeout = 0;
  }

  // update the ip of server now
  public void updateHostIp()
  {
    // Makes the next idle execute send a DNS query without waiting for hostNameQueryFreq to
    // elapse.
    forceDns = 1;
  }

  public void execute()
  {
    // While disabled, no lookup, state machine step, day-time flag or connection-state update
    // happens.
    if (enable == 0) return;    
    
    // resolve the host name periodically while the state machine is idle
    if (started != 0 && mode == 0)
    {
      // hostNameQueryFreq is in minutes and ticks are compared in nanoseconds. The default of 60
      // gives 60 * 60 * 1000000000 = 3.6e12 ns, one hour between lookups.
      if (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - dnsReqCounter >= hostNameQueryFreq * 60 * 1000000000l || forceDns != 0)
      {
        // update the dns fault cause
        dnsFaultCause.copyFromStr(KitConst.str133);
        // The server for this query is the alternate one when usedAlter is set, otherwise the
        // preferred one. dnsFaultCause is rewritten with that server before sending, so the slot
        // shows which server is being asked.
        teltaria.vm.StrRef foo = KitConst.str2;
        if (usedAlter != 0)
        {
          foo = teltaria.vm.sys.Buf_n.toStr(alterDns, teltaria.vm.sys.Sys.context);
        }
        else
        {
          foo = teltaria.vm.sys.Buf_n.toStr(preferDns, teltaria.vm.sys.Sys.context);
        }
        dnsFaultCause.concat(foo);
        dnsFaultCause.concat(KitConst.str134);
        changed(KitConst.slotopenWeather_dnsFaultCause);
        
        // A nonzero result means the query went out: the response wait begins, both tick stamps
        // are taken and the forced retry is consumed.
        if (svc.send(teltaria.vm.sys.Buf_n.toStr(hostName, teltaria.vm.sys.Sys.context), foo) != 0)
        {
          dnsResp = 1;
          dnsRespCounter = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          dnsReqCounter = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          forceDns = 0;
        }
        else
        {
          dnsFaultCause.copyFromBuf(svc.faultCause);
          changed(KitConst.slotopenWeather_dnsFaultCause);      
        
          // A failed send switches servers. A failure on the preferred server sets usedAlter and
          // forceDns, so the next execute retries at once on the alternate. A failure on the
          // alternate clears both, so the next try waits a full interval and goes back to the
          // preferred server.
          dnsResp = 0;
          if (usedAlter != 0)
          {
            forceDns = 0;
            usedAlter = 0;
          }
          else
          {
            usedAlter = 1;
            forceDns = 1;
          }
          dnsReqCounter = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
        }
      }
  
      // While a query is outstanding, svc.work() is pumped on every call and execute returns
      // early, so neither the state machine nor the day-time flag runs until the result is
      // collected.
      if (dnsResp != 0)
      {
        // The result is read only after dnsRespTimeout seconds have passed since the send (default
        // 10 s = 1e10 ns), however early the answer arrives.
        svc.work();
  
        // parse and get dns response
        if (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - dnsRespCounter >= dnsRespTimeout * 1000000000l)
        {
          // A non-empty lastResult counts as success; it is copied into ip, which init() parses on
          // the next connection attempt.
          boolean foo = teltaria.vm.sys.Str_n.length(teltaria.vm.sys.Buf_n.toStr(svc.lastResult, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context) > 0;
          if (foo)
          {
            ip.copyFromBuf(svc.lastResult);
            changed(KitConst.slotopenWeather_ip);
            
            dnsFaultCause.copyFromStr(KitConst.str135);
            if (usedAlter != 0)
            dnsFaultCause.concat(teltaria.vm.sys.Buf_n.toStr(alterDns, teltaria.vm.sys.Sys.context));
            else
            dnsFaultCause.concat(teltaria.vm.sys.Buf_n.toStr(preferDns, teltaria.vm.sys.Sys.context));
            dnsFaultCause.concat(KitConst.str5);
            // A successful answer always makes the next lookup start from the preferred server
            // again.
            usedAlter = 0;
            dnsFailed = 0;
          }
          else
          {
            // An empty result switches servers with the same toggle as a failed send: preferred
            // leads to an immediate retry on the alternate, and alternate leads to a normal wait
            // on the preferred server.
            if (usedAlter != 0)
            {
              forceDns = 0;
              usedAlter = 0;
            }
            else
            {
              usedAlter = 1;
              forceDns = 1;
            }
            dnsFaultCause.copyFromBuf(svc.faultCause);
          }
          changed(KitConst.slotopenWeather_dnsFaultCause);
          
          // Clearing dnsResp lets the next execute pass through to the state machine, since
          // dnsReqCounter was just stamped and the interval test fails.
          dnsResp = 0;
        }
        return;
      }
    }

    // state machine
    switch (mode)
    {
      // INIT
      case 0:
        // Mode 0 waits for the deadline set by setUpdateTimeout, update() or the end of a retry
        // wait. init() only starts the connection, and mode 1 gets responseTimeout seconds
        // (default 10) to complete it.
        if (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) >= timeout)
        {
          println(KitConst.str136);
          if (init() != 0)
          {
            mode = 1;
            setTimeout((long)responseTimeout * 1000000000l);
          }
          else
          {
            // Shared retry rule: retryCount resets only after a successful response. Up to
            // maxRetry (3) failures each lead to mode 3 and a retryInterval-minute wait (default 1
            // = 6e10 ns). After that, every failure waits a full updateInterval until a fetch
            // succeeds.
            if (retryCount >= maxRetry)
            {
              setUpdateTimeout();
              mode = 0;
            }
            else
            {
              mode = 3;
              setTimeout((long)retryInterval*60*1000000000l);
              retryCount++;
              lastConnection = 0;
            }
            // The socket is closed on both failure branches, so mode 0 or 3 never holds an open
            // connection.
            closeConnection();
          }
        }
      break;
      
      // START CONNECTION, WAITING FOR ESTABLISHMENT
      case 1:
        // A nonzero finishConnect means the attempt has ended, and isClosed tells success from
        // refusal. On success the whole request is written in this same call, and the response
        // deadline is restarted from now.
        if (TcpSocket_n.finishConnect(client, Sys.context) != 0)
        {
          if (client.isClosed() == 0)
          {
            println(KitConst.str137);
            sendReq();
            
            mode = 2;
            setTimeout((long)responseTimeout * 1000000000l);
          }
          else
          {
            println(KitConst.str138);
            if (retryCount >= maxRetry)
            {
              setUpdateTimeout();
              mode = 0;
            }
            else
            {
              mode = 3;
              setTimeout((long)retryInterval*60*1000000000l);
              retryCount++;
              lastConnection = 0;
            }
            closeConnection();
          }
        }
        else if (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) >= timeout)
        {
          // The connect did not finish before the responseTimeout deadline, so it counts as a
          // failed attempt under the same retry rule.
          println(KitConst.str139);
          if (retryCount >= maxRetry)
          {
            setUpdateTimeout();
            mode = 0;
          }
          else
          {
            mode = 3;
            setTimeout((long)retryInterval*60*1000000000l);
            retryCount++;
            lastConnection = 0;
          }
          closeConnection();
        }
      break;
      
      // WAITING FOR HTTP
      case 2:
        // Nothing is read until the full responseTimeout has elapsed, and then processResp does a
        // single read. The response must therefore have arrived within that time, and only the
        // first 4095 bytes are parsed.
        if (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) >= timeout)
        {
          if (processResp() != 0)
          {
            // After success, the next fetch is one updateInterval away. connectionState is raised,
            // and lastConnection stops the timeout at the end of execute from lowering it.
            setUpdateTimeout();
            mode = 0;
            retryCount = 0;
            lastConnection = 1;
            setBool(KitConst.slotopenWeather_connectionState, (byte)1);
            connectionTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          }
          else
          {
            if (retryCount >= maxRetry)
            {
              setUpdateTimeout();
              mode = 0;
            }
            else
            {
              mode = 3;
              setTimeout((long)retryInterval*60*1000000000l);
              retryCount++;
              lastConnection = 0;
            }
          }
          // The socket is closed after every read attempt, whether it succeeded or failed.
          closeConnection();
        }
      break;

      // WAITING BEFORE RETRY
      case 3:
        // When the retry wait ends, mode 0 finds its timeout already passed and calls init() on
        // the next execute.
        if (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) >= timeout)
        {
          mode = 0;
        }
        closeConnection();
      break;

      // Any out-of-range mode value returns the machine to mode 0.
      default:
        mode = 0;
    }
    
    // get the day time
    teltaria.vm.datetimeStd.DateTimeServiceStd std = (teltaria.vm.datetimeStd.DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // The local time becomes hour * 100 + minute (06:45 gives 645) and counts as day when
    // sunriseInt <= value < sunsetInt, for example 612 to 1843. Both limits start at 0, so
    // isDayTime stays 0 until a response supplies them, or whenever sunsetInt is not above
    // sunriseInt.
    if (std != null)
    {
      boolean checkingnow = false;
      int nhrs = (((int)std.hour) & 0xff) *100 + (((int)std.minute) & 0xff);
      if (nhrs >= sunriseInt && nhrs < sunsetInt)
      {
        checkingnow = true;
      }

      if (checkingnow)
      {
        setBool(KitConst.slotopenWeather_isDayTime, (byte)1);
      }
      else
      {
        setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
      }
    }
    else
    {
      setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
    }

    // connectionState is lowered only after a failure has set lastConnection to 0 and
    // connectionTimeout minutes (default 5 = 3e11 ns) have passed since the last success or
    // start().
    if (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - connectionTimer >= connectionTimeout * 60 * 1000000000l && lastConnection == 0)
    {
      setBool(KitConst.slotopenWeather_connectionState, (byte)0);
    }
    
  }

  public void closeConnection()
  {
    TcpSocket_n.close(client, Sys.context);
  }
  
  /**
   * The text in ip must parse as an address. Both a parse failure and a refused connect start
   * return 0, and the caller then applies the retry rule.
   */
  public byte init()
  {
    closeConnection();
    
    // connect
    if (addr.parse(teltaria.vm.sys.Buf_n.toStr(ip, teltaria.vm.sys.Sys.context)) == 0)
    {
      println(KitConst.str140);
      return 0;
    }

    if (TcpSocket_n.connect(client, addr, 80, teltaria.vm.sys.Sys.context) == 0)
    { 
      println(KitConst.str141);
      return 0;
    }
    
    return 1;
  }

  /**
   * The request is the fixed pieces written in this order with the location, unit choice and
   * apiKey spliced in. TcpPrintln appends nothing between pieces, so any separators or line
   * endings must already be inside the KitConst strings.
   */
  public void sendReq()
  {
    // send get request
    TcpPrintln(KitConst.str142);
    
    // queryBy 0 sends locationID as it is; any other value sends it through escapeStr so spaces
    // become %20.
    if (queryBy == 0)
    {
      TcpPrintln(KitConst.str143);
      TcpPrintln(teltaria.vm.sys.Buf_n.toStr(locationID, teltaria.vm.sys.Sys.context));
    }
    else
    {
      TcpPrintln(KitConst.str144);
      TcpPrintln(escapeStr(teltaria.vm.sys.Buf_n.toStr(locationID, teltaria.vm.sys.Sys.context)));
    }

    if (unit != 0)
    {
      TcpPrintln(KitConst.str145);
    }
    else
    {
      TcpPrintln(KitConst.str146);
    }
    
    TcpPrintln(KitConst.str147);
    TcpPrintln(KitConst.str148);
    TcpPrintln(teltaria.vm.sys.Buf_n.toStr(apiKey, teltaria.vm.sys.Sys.context));
    TcpPrintln(KitConst.str149);
  }

  public byte processResp()
  {
    int offset = 0;
    int count = 0;
    int tcpOffset = 0;
    
    // One byte of bin is held back so a zero terminator can follow the data. fromBytes then reads
    // up to that terminator starting at offset, which is always 0.
    int readLen = TcpSocket_n.read(client, bin, 0, bin.length - 1, teltaria.vm.sys.Sys.context);
    if (readLen > 0)
    {
      bin[readLen] = 0;
      buf.copyFromStr(teltaria.vm.sys.Str_n.fromBytes(bin, offset, teltaria.vm.sys.Sys.context));
      while(true)
      {
        // Each piece is the text up to a '>', and processLine gets the array and the index so it
        // can also look at the following piece. A 0 from any piece aborts the whole response as a
        // failure.
        teltaria.vm.sys.strArray foo = (teltaria.vm.sys.strArray)teltaria.vm.sys.Str_n.split(teltaria.vm.sys.Buf_n.toStr(buf, teltaria.vm.sys.Sys.context), '>', teltaria.vm.sys.Sys.context);
        count += foo.getSize();
        for(int x = 0; x < foo.getSize(); x++)
        {
          if (processLine(foo, x) == 0)
          { 
            return 0;
          }
        }
        // a full batch of 32 lines: keep the text after the lines already read and parse again
        if ((count % 32) == 0)
        {
          // The walk counts '>' positions from the start of buf up to count, with start ending
          // just past the last one counted. For count 32, start lands right after the 32nd '>',
          // and buf keeps only the text after it for the next split. A '>' at position 0 stops the
          // walk without being counted.
          tcpOffset = 0;

          int tempint = 0;
          int start = tempint;
          teltaria.vm.StrRef foo2 = teltaria.vm.sys.Buf_n.toStr(buf, teltaria.vm.sys.Sys.context);
          // find the start and end position of line
          do
          {
            tempint = teltaria.vm.sys.Str_n.indexOf(foo2, '>', tempint, teltaria.vm.sys.Sys.context);
            if (tempint > 0 && tcpOffset < count)
            {
              tcpOffset++;
              tempint++;
              start=tempint;
            }
            else
            {
              break;
            }
          }while(true);

          if (teltaria.vm.sys.Str_n.length(foo2, teltaria.vm.sys.Sys.context) > start)
          {
            buf.copyFromStr(teltaria.vm.sys.Str_n.substr(foo2, start, teltaria.vm.sys.Str_n.length(foo2, teltaria.vm.sys.Sys.context)-start, teltaria.vm.sys.Sys.context));
          }
        }
        else
        {
          // A total that is not a multiple of 32 means the last split covered the remaining text,
          // so parsing ends.
          break;
        }
      }
      // Any non-empty read that contains no error piece counts as success, even when no recognised
      // field was found.
      println(KitConst.str150);
      return 1;
    }
    else
    {
      // A read of 0 or less, meaning nothing was available after responseTimeout, counts as a
      // failed attempt.
      println(KitConst.str151);
      return 0;
    }
  }
  
  public void TcpPrintln(StrRef a)
  {
    StrRef b = a;
    byte[] buf = Str_n.toBytes(b, Sys.context);
    // Only the string's own bytes, Str_n.length of them, are written. No terminator or line ending
    // is added, and the write's return value is not checked.
    TcpSocket_n.write(client, buf, 0, Str_n.length(b, Sys.context), Sys.context);
  }

  public void println(StrRef a)
  {
    // Status messages go to the status slot rather than a console, and each call replaces the
    // previous message.
    status.copyFromStr(a);
    changed(KitConst.slotopenWeather_status);
  }

  public byte processLine(teltaria.vm.sys.strArray a, int index)
  {
    // Pieces are matched by prefix in a fixed else-if order, so only the first matching branch
    // runs. Unrecognised pieces are ignored and return 1.
    teltaria.vm.StrRef foo = a.getStr(index);
    
    // With debug set, a KitConst marker and then each piece are printed to Sys.out.
    if (debug != 0) { teltaria.vm.sys.OutStream out = Sys.out; out.print(KitConst.str152).nl(); }
    if (debug != 0) { teltaria.vm.sys.OutStream out = Sys.out; out.print(foo).nl(); }
    if (teltaria.vm.sys.Str_n.startsWith(foo,KitConst.str153, teltaria.vm.sys.Sys.context) != 0)
    {
      StrRef cityTag = getTag(foo, KitConst.str154);
      if (cityTag != null)
      {
        city.copyFromStr(cityTag);
        changed(KitConst.slotopenWeather_city);
      }
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo,KitConst.str155, teltaria.vm.sys.Sys.context) != 0)
    {
      // For this prefix the value is not inside the piece: it is the text of the next piece up to
      // its first '<'. The last piece in the array has no next piece and is skipped.
      if (index + 1 < a.getSize())
      {
        teltaria.vm.StrRef foo3 = a.getStr(index+1);
        // find the position of '<'
        int pos = teltaria.vm.sys.Str_n.indexOf(foo3,'<', 0, teltaria.vm.sys.Sys.context);
        if (pos != -1)
        {
          countryCode.copyFromStr(teltaria.vm.sys.Str_n.substr(foo3, 0, pos, teltaria.vm.sys.Sys.context));
          changed(KitConst.slotopenWeather_countryCode);
        }
      }
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo, KitConst.str156, teltaria.vm.sys.Sys.context) != 0)
    {
      StrRef unitTag = getTag(foo, KitConst.str157);
      // The units slot gets str159 followed by str160 when the str157 attribute equals str158. It
      // gets str161 in every other case, including a missing attribute, and is signalled either
      // way.
      if (unitTag != null && teltaria.vm.sys.Str_n.equals(unitTag, KitConst.str158, teltaria.vm.sys.Sys.context) != 0)
      {
        units.clear();
        units.concat(KitConst.str159);
        units.concat(KitConst.str160);
      } 
      else
      {
        units.copyFromStr(KitConst.str161);
      }
      changed(KitConst.slotopenWeather_units);
     
      // parseFloat runs on the quoted text; a piece without the attribute leaves the temperature
      // slot unchanged.
      StrRef tempTag = getTag(foo, KitConst.str162);
      if (tempTag != null)
        setFloat(KitConst.slotopenWeather_temperature, teltaria.vm.sys.Str_n.parseFloat(tempTag, teltaria.vm.sys.Sys.context));
      
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo,KitConst.str163, teltaria.vm.sys.Sys.context) != 0)
    {
      StrRef humTag = getTag(foo, KitConst.str162);
      if (humTag != null)
        setFloat(KitConst.slotopenWeather_humidity, teltaria.vm.sys.Str_n.parseFloat(humTag, teltaria.vm.sys.Sys.context));
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo,KitConst.str164, teltaria.vm.sys.Sys.context) != 0)
    {
      // The parsed value is divided by 1000 before storing, so a quoted 10000 becomes 10.0.
      StrRef visTag = getTag(foo, KitConst.str162);
      if (visTag != null)
        setFloat(KitConst.slotopenWeather_visibility, teltaria.vm.sys.Str_n.parseFloat(visTag, teltaria.vm.sys.Sys.context) / 1000);
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo,KitConst.str165, teltaria.vm.sys.Sys.context) != 0)
    {
      getSunMoonStr(foo);
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo,KitConst.str166, teltaria.vm.sys.Sys.context) != 0)
    {
      // condition is cleared first, so a piece without the str162 attribute publishes an empty
      // condition rather than the old one.
      condition.clear();
      StrRef condTag = getTag(foo, KitConst.str162);
      if (condTag != null)
        condition.copyFromStr(condTag);
      changed(KitConst.slotopenWeather_condition);

      StrRef codeTag = getTag(foo, KitConst.str167);
      if (codeTag != null)
        setInt(KitConst.slotopenWeather_conditionCode, teltaria.vm.sys.Str_n.parseInteger(codeTag, teltaria.vm.sys.Sys.context));
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo, KitConst.str168, teltaria.vm.sys.Sys.context) != 0)
    {
      StrRef updateTag = getTag(foo, KitConst.str162);
      if (updateTag != null)
        setLastUpdate(updateTag);
    }
    else if (teltaria.vm.sys.Str_n.startsWith(foo,KitConst.str169, teltaria.vm.sys.Sys.context) != 0)
    {
      // Only a str169 piece that also contains str170 fails the response; its str171 attribute, if
      // present, becomes the status message.
      if (contains(foo, KitConst.str170) != -1)
      {
        StrRef msgTag = getTag(foo, KitConst.str171);
        if (msgTag != null)
          println(msgTag);
        return 0;
      }
    }
    
    return 1;
  }
  
  // returns the quoted value following the tag, or null
  public StrRef getTag(StrRef foo, StrRef tag)
  {
    // contains gives the index of the tag's last character. The first '"' at or after it opens the
    // value and the next '"' closes it. For a piece a="7" and tag a, pos is 0, the quotes sit at 2
    // and 4, and the result is 7.
    int start, end;
    int pos = contains(foo, tag);
    if (pos != -1)
    {
      start = teltaria.vm.sys.Str_n.indexOf(foo, '"', pos, Sys.context);
      if (start != -1)
      {
        end = teltaria.vm.sys.Str_n.indexOf(foo, '"', start+1, Sys.context);
        if (end != -1)
        {
          return teltaria.vm.sys.Str_n.substr(foo, start+1, end - (start+1), Sys.context);
        }
        else
        {
          return null;
        }
      }
      else
      {
        return null;
      }
    }
    else
    {
      return null;
    }
  }
  
  // returns the index of the last character of the match, or -1
  public int contains(StrRef foo, StrRef tag)
  {
    // A naive scan: on a mismatch, x steps back by the matched count and the loop's x++ restarts
    // one past the previous match start. For foo aab and tag ab, the scan fails at index 1,
    // restarts at 1, matches indices 1 and 2, and returns 2. An empty foo returns -1 for any
    // non-empty tag.
    int result = -1;
    int counter = 0;
    for(int x = 0, end = teltaria.vm.sys.Str_n.length(foo, teltaria.vm.sys.Sys.context); x < end; x++)
    { 
      if (teltaria.vm.sys.Str_n.get(foo, x, teltaria.vm.sys.Sys.context) == teltaria.vm.sys.Str_n.get(tag, counter, teltaria.vm.sys.Sys.context))
      {
        result = x;
        counter++;
      }
      else
      {
        x -= counter;
        result = -1;
        counter = 0;
      }
      
      if (counter >= teltaria.vm.sys.Str_n.length(tag, teltaria.vm.sys.Sys.context))
      {
        break;
      }
    }
    
    if (counter < teltaria.vm.sys.Str_n.length(tag, teltaria.vm.sys.Sys.context)) return -1;
    return result;
  }
  
  public void getSunMoonStr(StrRef foo)
  {
    // Both times are needed, along with the date service; otherwise SunMoon is cleared while
    // sunriseInt and sunsetInt keep their old values.
    teltaria.vm.datetimeStd.DateTimeServiceStd std = (teltaria.vm.datetimeStd.DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (std != null && getTag(foo, KitConst.str172) != null && getTag(foo, KitConst.str174) != null)
    {
      teltaria.vm.sys.Str_n.copyFromStr(sunmoonTemp, getTag(foo, KitConst.str172), 32, teltaria.vm.sys.Sys.context);
      // Everything up to and including the first 'T' is dropped, leaving HH:mm… for getLocalTime;
      // with no 'T', pos is -1 and the whole value is kept.
      int pos = teltaria.vm.sys.Str_n.indexOf(sunmoonTemp, 'T', 0, teltaria.vm.sys.Sys.context);
      StrRef foo4 = teltaria.vm.sys.Str_n.substr(sunmoonTemp, pos+1, teltaria.vm.sys.Str_n.length(sunmoonTemp, teltaria.vm.sys.Sys.context) - (pos+1), teltaria.vm.sys.Sys.context);
      teltaria.vm.sys.Str_n.copyFromStr(sunmoonTemp, foo4, 32, teltaria.vm.sys.Sys.context);
      DateTime currentDt = getLocalTime(sunmoonTemp, std);
      SunMoon.clear();
      SunMoon.concat(KitConst.str173);
      // SunMoon reads str173, hour, str89, minute, then str175 and the same for sunset. Hours and
      // minutes below 10 are prefixed with str41.
      if ((currentDt.hour & 0xff) < 10) SunMoon.concat(KitConst.str41);
      SunMoon.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.hour & 0xff, Sys.context));
      SunMoon.concat(KitConst.str89);
      if ((currentDt.minute & 0xff) < 10) SunMoon.concat(KitConst.str41);
      SunMoon.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.minute & 0xff, Sys.context));

      // Stored as hour * 100 + minute, so a local 06:07 becomes 607, the scale execute() compares
      // against the current time.
      setInt(KitConst.slotopenWeather_sunriseInt, ((int)currentDt.hour & 0xff) * 100 + ((int)currentDt.minute & 0xff));

      teltaria.vm.sys.Str_n.copyFromStr(sunmoonTemp, getTag(foo, KitConst.str174), 32, teltaria.vm.sys.Sys.context);
      pos = teltaria.vm.sys.Str_n.indexOf(sunmoonTemp, 'T', 0, teltaria.vm.sys.Sys.context);
      StrRef foo5 =  teltaria.vm.sys.Str_n.substr(sunmoonTemp, pos+1, teltaria.vm.sys.Str_n.length(sunmoonTemp, teltaria.vm.sys.Sys.context) - (pos+1), teltaria.vm.sys.Sys.context);
      teltaria.vm.sys.Str_n.copyFromStr(sunmoonTemp, foo5, 32, teltaria.vm.sys.Sys.context);
      // getLocalTime returns the shared dtTemp, so the sunrise fields had to be used before this
      // second call overwrote them.
      currentDt = getLocalTime(sunmoonTemp, std);
      SunMoon.concat(KitConst.str175);
      if ((currentDt.hour & 0xff) < 10) SunMoon.concat(KitConst.str41);
      SunMoon.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.hour & 0xff, Sys.context));
      SunMoon.concat(KitConst.str89);
      if ((currentDt.minute & 0xff) < 10) SunMoon.concat(KitConst.str41);
      SunMoon.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.minute & 0xff, Sys.context));
     
      setInt(KitConst.slotopenWeather_sunsetInt, ((int)currentDt.hour & 0xff) * 100 + ((int)currentDt.minute & 0xff));
    }
    else
    {
      SunMoon.clear();
    }
    changed(KitConst.slotopenWeather_SunMoon);
  }

  /**
   * Reads fixed positions of a yyyy-MM-ddTHH:mm value of at most 32 characters: year 0–3, month
   * 5–6, day 8–9, hour 11–12, minute 14–15. The value is taken as UTC and returned converted to
   * the date service's offset; seconds are never parsed.
   */
  public DateTime getLocalDateTime(StrRef foo, teltaria.vm.datetimeStd.DateTimeServiceStd std)
  { // yyyy-MM-ddTHH:mm in UTC
    teltaria.vm.sys.Str_n.clear(sunmoonTemp, Sys.context);
    teltaria.vm.sys.Str_n.copyFromStr(sunmoonTemp, foo, 32, teltaria.vm.sys.Sys.context);
    int pos1 = teltaria.vm.sys.Str_n.indexOf(sunmoonTemp, 'T', 0, teltaria.vm.sys.Sys.context);
    StrRef foo1 = teltaria.vm.sys.Str_n.substr(sunmoonTemp, 0, pos1, teltaria.vm.sys.Sys.context);    
    dtTemp.reset();
    dtTemp.utcOffset = 0;
    dtTemp.year = (short)teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(sunmoonTemp, 0, 4, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
    getYear(foo1);
    dtTemp.month = (byte)teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(sunmoonTemp, 5,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
    dtTemp.day = (byte)teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(sunmoonTemp, 8,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
    foo1 = teltaria.vm.sys.Str_n.substr(sunmoonTemp, pos1+1, teltaria.vm.sys.Str_n.length(sunmoonTemp, teltaria.vm.sys.Sys.context) - (pos1+1), teltaria.vm.sys.Sys.context);

    dtTemp.hour = (byte)teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(sunmoonTemp, 11,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
    dtTemp.minute = (byte)teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(sunmoonTemp, 14,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
    
    // convert to teltaria nano
    long nano = dtTemp.toNanos();
    // The instant is computed with offset 0 and then re-expanded under std.utcOffset, so 05:30 UTC
    // with a local offset of one hour comes back as 06:30. The returned object is the shared
    // dtTemp.
    dtTemp.reset();
    dtTemp.utcOffset = std.utcOffset;
    dtTemp.fromNanos(nano);

    return dtTemp;
  }
  
  /**
   * Only hour and minute come from the text, at positions 0–1 and 3–4. The date is taken from the
   * date service, so the converted time can move across midnight relative to that date.
   */
  public DateTime getLocalTime(StrRef foo, teltaria.vm.datetimeStd.DateTimeServiceStd std)
  { // HH:mm in UTC, on the current date
    dtTemp.reset();
    dtTemp.utcOffset = 0; // initialized as 0
    dtTemp.year = (short)std.year;
    dtTemp.month = (byte)((int)std.month & 0xff);
    dtTemp.day = (byte)((int)std.day & 0xff);
    dtTemp.hour = (byte)getHours(foo);
    dtTemp.minute = (byte)getMins(foo);
    long nano = dtTemp.toNanos();
    dtTemp.reset();
    dtTemp.utcOffset = std.utcOffset;
    dtTemp.fromNanos(nano);
    
    return dtTemp;
  }
  
  
  /**
   * The getters expect exactly two digits at fixed positions (four for the year); a shorter field
   * pulls in the following separator or characters.
   */
  public int getYear(StrRef foo)
  {
    // yyyy-MM-dd
    return teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(foo, 0,4, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
  }
  
  public int getMonth(StrRef foo)
  {
    // yyyy-MM-dd
    return teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(foo, 5,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
  }
  
  public int getDay(StrRef foo)
  {
    // yyyy-MM-dd
    return teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(foo, 8,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
  }
  
  public int getHours(StrRef foo)
  {
    // HH:mm:ss
    return teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(foo, 0,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
  }

  public int getMins(StrRef foo)
  {
    // HH:mm:ss
    return teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(foo, 3,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
  }
  
  public int getSecs(StrRef foo)
  {
    // HH:mm:ss
    return teltaria.vm.sys.Str_n.parseInteger(teltaria.vm.sys.Str_n.substr(foo, 6,2, teltaria.vm.sys.Sys.context), teltaria.vm.sys.Sys.context);
  }

  // replaces spaces with %20
  public StrRef escapeStr(StrRef foo)
  {
    // Bytes are written straight into escpBuf, whose capacity is 64. Each space grows the text by
    // two bytes, so a b becomes a%20b, five bytes plus the counted zero terminator. The returned
    // string shares escpBuf and changes on the next call.
    escpBuf.clear();
    for(int x = 0; x < teltaria.vm.sys.Str_n.length(foo, teltaria.vm.sys.Sys.context); x++)
    {
      int tempInt = teltaria.vm.sys.Str_n.get(foo, x, teltaria.vm.sys.Sys.context);
      if (tempInt == ' ')
      {
        escpBuf.bytes[escpBuf.size++]='%';
        escpBuf.bytes[escpBuf.size++]='2';
        escpBuf.bytes[escpBuf.size++]='0';
      }
      else
      {
        escpBuf.bytes[escpBuf.size++] = (byte)tempInt;
      }
    }

    escpBuf.bytes[escpBuf.size++] = 0;
    return teltaria.vm.sys.Buf_n.toStr(escpBuf, teltaria.vm.sys.Sys.context);
  }
  
  public void setTimeout(long t)
  {
    // t is in nanoseconds; callers convert seconds or minutes with factors of 1000000000 and 60.
    timeout = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) + t;
  }

  public void setUpdateTimeout()
  {
    // With the default updateInterval of 15 minutes, the deadline is 15 * 60 * 1e9 = 9e11 ns
    // ahead.
    timeout = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) + ((long)updateInterval * 60 * 1000000000l);
  }
  
  public void setLastUpdate(StrRef foo)
  {
    // compensate the time zone
    teltaria.vm.datetimeStd.DateTimeServiceStd std = (teltaria.vm.datetimeStd.DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without the date service the lastUpdate slot is left as it was. Otherwise it becomes year,
    // str42, month, str42, day, str8, hour, str89, minute, str89, second, with str41 padding below
    // 10.
    if (std != null)
    {
      DateTime currentDt = getLocalDateTime(foo, std);

      lastUpdate.clear();
      lastUpdate.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.year & 0xffff, Sys.context));
      lastUpdate.concat(KitConst.str42);
      if ((currentDt.month & 0xff) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.month & 0xff, Sys.context));
      lastUpdate.concat(KitConst.str42);
      if ((currentDt.day & 0xff) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.day & 0xff, Sys.context));
      lastUpdate.concat(KitConst.str8);
      if ((currentDt.hour & 0xff) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.hour & 0xff, Sys.context));
      lastUpdate.concat(KitConst.str89);
      if ((currentDt.minute & 0xff) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.minute & 0xff, Sys.context));
      lastUpdate.concat(KitConst.str89);
      if ((currentDt.second & 0xff) < 10) lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(teltaria.vm.sys.Sys_n.intStr((int)currentDt.second & 0xff, Sys.context));
      changed(KitConst.slotopenWeather_lastUpdate);
    }
  }
  
//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////

  public static void _sInit() {
  }

  /**
   * Gives every Buf and string its capacity and default text and sets the timing defaults. The
   * constructor's objects are usable only after this runs.
   */
  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeopenWeather;
    status._iInit(128); status.copyFromStr(KitConst.str2);
    lastUpdate._iInit(48);
    enable =  0;
    dnsFaultCause._iInit(128);
    hostNameQueryFreq =  60;
    hostName._iInit(64); hostName.copyFromStr(KitConst.str176);
    preferDns._iInit(16); preferDns.copyFromStr(KitConst.str12);
    alterDns._iInit(16); alterDns.copyFromStr(KitConst.str13);
    // ip has a default so init() can try to connect even before any DNS lookup has succeeded.
    ip._iInit(16); ip.copyFromStr(KitConst.str177);
    apiKey._iInit(36); apiKey.copyFromStr(KitConst.str2);
    queryBy =  1;
    locationID._iInit(16); locationID.copyFromStr(KitConst.str178);
    unit =  0;
    updateInterval =  15;
    retryInterval =  1;
    responseTimeout =  10;
    connectionTimeout =  5;
    city._iInit(64); city.copyFromStr(KitConst.str2);
    countryCode._iInit(5); countryCode.copyFromStr(KitConst.str2);
    units._iInit(64); units.copyFromStr(KitConst.str2);
    temperature =  0;
    humidity =  0;
    visibility =  0;
    condition._iInit(32); condition.copyFromStr(KitConst.str2);
    conditionCode =  3200;
    SunMoon._iInit(64); SunMoon.copyFromStr(KitConst.str2);
    isDayTime =  0;
    debug =  0;
    tcpBuf._iInit(256);
    Str_n._iInit(sunmoonTemp, 32, Sys.context);
    dtTemp._iInit();
    escpBuf._iInit(64);
    mode =  0;
    timeout =  0;
    run =  0;
    client._iInit();
    addr._iInit();
    // buf matches bin's 4096 bytes, so a full read of 4095 bytes plus terminator fits when copied
    // for splitting.
    buf._iInit(4096);
    inPack._iInit(buf);
    Str_n._iInit(lineStr, 512, Sys.context);
    Str_n._iInit(unitTemp, 5, Sys.context);
    Str_n._iInit(unitDist, 5, Sys.context);
    Str_n._iInit(unitPress, 5, Sys.context);
    Str_n._iInit(unitSpeed, 5, Sys.context);
    sunrise._iInit(5); sunrise.copyFromStr(KitConst.str2);
    sunset._iInit(5); sunset.copyFromStr(KitConst.str2);
    dnsReqCounter =  0;
    dnsRespCounter =  0;
    dnsRespTimeout =  10;
    dnsResp =  0;
    started =  0;
    svc._iInit();
    forceDns =  0;
    usedAlter =  0;
    dnsFailed =  0;
    lastConnection =  0;
    connectionTimer =  0;
    retryCount =  0;
    maxRetry =  3;
  }

//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public Buf status;
  public Buf lastUpdate;
  public byte  connectionState;
  public byte  enable;
  public Buf dnsFaultCause;
  /**
   * Together with dnsReqCounter, this sets when the next lookup is due.
   */
  public long  hostNameQueryFreq;     // minutes between host name lookups
  public Buf hostName;
  public Buf preferDns;       // preferred DNS
  public Buf alterDns;        // alternate DNS
  public Buf ip;
  public Buf apiKey;
  public static StrRef queryType;
  /**
   * 0 sends locationID unescaped; anything else sends it through escapeStr.
   */
  public int  queryBy;
  public Buf locationID;
  /**
   * Chooses which of two fixed request pieces sendReq writes.
   */
  public byte  unit;
  public int  updateInterval;         // minutes
  public int  retryInterval;          // minutes
  public int  responseTimeout;        // seconds
  public int  connectionTimeout;      // minutes
  public Buf city;
  public Buf countryCode;
  public Buf units;
  public float  temperature;
  public float  humidity;
  public float  visibility;
  public Buf condition;
  public int  conditionCode;
  public Buf SunMoon;
  public byte  isDayTime;
  public int  sunriseInt;    // local sunrise as hour * 100 + minute
  public int  sunsetInt;     // local sunset as hour * 100 + minute
  public byte  debug;
  public Buf tcpBuf;
  /**
   * Scratch text shared by getSunMoonStr and getLocalDateTime; copies into it are cut at 32
   * characters.
   */
  public StrRef sunmoonTemp = StrRef.make(32);
  public static int sunmoonSize;
  /**
   * Result object returned by both time conversions and overwritten on each call.
   */
  public DateTime dtTemp = new DateTime();
  public Buf escpBuf;
  /**
   * State machine mode: 0 connect, 1 wait for connect, 2 wait for response, 3 wait before retry.
   */
  public int  mode;
  /**
   * Absolute tick deadline, in nanoseconds, for the current mode.
   */
  public long  timeout;
  public byte  run;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Raw receive buffer; the last byte is kept free for the terminator processResp adds.
   */
  public byte[] bin = new byte[4096];
  public Buf buf;
  public BufInStream inPack;
  public StrRef lineStr = StrRef.make(512);
  public StrRef unitTemp = StrRef.make(5);
  public StrRef unitDist = StrRef.make(5);
  public StrRef unitPress = StrRef.make(5);
  public StrRef unitSpeed = StrRef.make(5);
  public Buf sunrise;
  public Buf sunset;
  /**
   * Tick of the last DNS send attempt; the lookup interval is measured from it.
   */
  public long  dnsReqCounter;
  public long  dnsRespCounter;
  public long  dnsRespTimeout;        // seconds
  /**
   * Nonzero while a DNS query is outstanding, which makes execute return before the state machine.
   */
  public byte  dnsResp;
  public byte  started;
  public DnsClass svc;
  /**
   * Requests a DNS query on the next idle execute regardless of the interval.
   */
  public byte  forceDns;
  /**
   * Selects the alternate DNS server for the next query.
   */
  public byte  usedAlter;
  public byte  dnsFailed;
  /**
   * 1 after a successful fetch and 0 after a failed attempt; only 0 lets connectionState time out.
   */
  public byte  lastConnection;
  /**
   * Tick of the last successful fetch, or of start().
   */
  public long  connectionTimer;
  /**
   * Failed attempts since the last success, compared against maxRetry.
   */
  public int  retryCount;
  public int  maxRetry;
}
