/*
 * Resolves a host name, fetches a response over TCP port 80 and writes the parsed temperature,
 * humidity, precipitation and wind values into the day1 to day3 slots, for four time-marker groups
 * each. execute() is a polled state machine held in mode: 0 sends a DNS query through svc, 1 waits
 * for the answer, 2 opens the socket, 3 sends the request once connected, 4 reads the response
 * into bin, 5 waits out a retry delay and 6 parses bin one 4096-byte chunk per call. Every wait
 * compares the current tick against timeout, an absolute deadline set by setTimeout or
 * setUpdateTimeout. Parsing splits the text on '>' and hands each piece to processLine. Its
 * counters and flags are cleared by resetFlag before each read, and they decide which day and slot
 * a value lands in. getTag and contains pull quoted values out of a piece.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class openWeatherForecast
  extends Component
{
  public static StrRef queryType = null;
  public Buf status = new Buf();
  /**
   * execute returns at once unless this is exactly 1.
   */
  public byte enable;
  public byte connectionState;
  public Buf dnsFaultCause = new Buf();
  public long hostNameQueryFreq;
  public Buf hostName = new Buf();
  public Buf preferDns = new Buf();
  public Buf alterDns = new Buf();
  public Buf ip = new Buf();
  public Buf apiKey = new Buf();
  public int queryBy;
  public Buf locationID = new Buf();
  public byte unit;
  public int updateInterval;
  public int retryInterval;
  public int responseTimeout;
  public int connectionTimeout;
  public Buf city = new Buf();
  public Buf countryCode = new Buf();
  public Buf units = new Buf();
  public float day1temp0;
  public float day1hum0;
  public float day1prec0;
  public float day1wind0;
  public float day1temp6;
  public float day1hum6;
  public float day1prec6;
  public float day1wind6;
  public float day1temp12;
  public float day1hum12;
  public float day1prec12;
  public float day1wind12;
  public float day1temp18;
  public float day1hum18;
  public float day1prec18;
  public float day1wind18;
  public float day2temp0;
  public float day2hum0;
  public float day2prec0;
  public float day2wind0;
  public float day2temp6;
  public float day2hum6;
  public float day2prec6;
  public float day2wind6;
  public float day2temp12;
  public float day2hum12;
  public float day2prec12;
  public float day2wind12;
  public float day2temp18;
  public float day2hum18;
  public float day2prec18;
  public float day2wind18;
  public float day3temp0;
  public float day3hum0;
  public float day3prec0;
  public float day3wind0;
  public float day3temp6;
  public float day3hum6;
  public float day3prec6;
  public float day3wind6;
  public float day3temp12;
  public float day3hum12;
  public float day3prec12;
  public float day3wind12;
  public float day3temp18;
  public float day3hum18;
  public float day3prec18;
  public float day3wind18;
  public Buf lastTime = new Buf();
  public byte debug;
  public Buf tcpBuf = new Buf();
  public Buf escpBuf = new Buf();
  /**
   * Current step of execute: 0 DNS send, 1 DNS wait, 2 connect, 3 await connection and send, 4
   * read, 5 retry wait, 6 parse. Any other value falls back to 0.
   */
  public int mode;
  /**
   * Absolute deadline in Sys_n.ticks units. The multipliers count 1000000000 ticks per second and
   * 60000000000 per minute, and a value of 0 lets the next deadline check pass.
   */
  public long timeout;
  public byte run;
  public int timeCounter;
  public int catchCounter;
  public int catchCounter0;
  public int catchCounter6;
  public int catchCounter12;
  public int catchCounter18;
  /**
   * Latched by the first time piece and cleared only by resetFlag. While it is set, processLine
   * skips the city, country and error checks.
   */
  public byte timeLoop;
  public byte catchState;
  public byte catchState0;
  public byte catchState6;
  public byte catchState12;
  public byte catchState18;
  /**
   * Latched once a time piece matching str189 is seen after the first two time pieces. Values are
   * stored only after that.
   */
  public byte newDayState;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Holds the whole response. getResp reads at most 32767 bytes, so index totalSize can always
   * take the trailing zero.
   */
  public byte[] bin = new byte[32768];
  public Buf buf = new Buf();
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
  /**
   * DNS wait in seconds; mode 1 reads the result only after this much time has passed.
   */
  public long dnsRespTimeout;
  public byte dnsResp;
  public byte started;
  public DnsClass svc = new DnsClass();
  /**
   * Set by updateHostIp and read only in modes 0 and 1, so it has no effect until the state
   * machine is back in mode 0.
   */
  public byte forceDns;
  /**
   * Chooses alterDns (1) or preferDns (0) for the next lookup. Each failure toggles it, and a
   * successful lookup resets it to 0.
   */
  public byte usedAlter;
  public byte dnsFailed;
  /**
   * 1 after a successful read or parse, 0 after any failure that takes the retry path. While it is
   * 1, the check at the end of execute leaves connectionState alone.
   */
  public byte lastConnection;
  /**
   * Tick of the last success or of start(); connectionTimeout is measured from here.
   */
  public long connectionTimer;
  /**
   * Failed attempts since the last success, compared with maxRetry to choose a short retry or a
   * full update wait.
   */
  public int retryCount;
  public int maxRetry;
  /**
   * Byte count from the last read; processSize is how far parsing has moved through bin.
   */
  public int totalSize;
  public int processSize;
  
  public void start()
  {
    // The first lookup waits a full updateInterval from start, unless update() zeroes the deadline
    // first.
    setUpdateTimeout();
    started = 1;
    // Starts the connectionTimeout clock, so connectionState is not cleared right after start.
    connectionTimer = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    closeConnection();
  }
  
  public byte allowChildExecute()
  {
    return 0;
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference with the KitConst constants. This branch restarts at
    // the DNS step with a fresh update deadline, and closes the socket unless enable is 1.
    if ((slot.name == KitConst.str120 ? 1 : 0) != 0)
    {
      mode = 0;
      setUpdateTimeout();
      if ((enable ^ 0x1) != 0) {
        closeConnection();
      }
    }
    else if (((slot.name == KitConst.str130 ? 1 : 0) != 0) || ((slot.name == KitConst.str131 ? 1 : 0) != 0))
    {
      // Keeps the DNS helper's two server addresses in step with this component's server slots.
      svc.preferDns.copyFromBuf(preferDns);
      svc.alterDns.copyFromBuf(alterDns);
    }
    else if ((slot.name == KitConst.str132 ? 1 : 0) != 0) {
      // Passes the debug flag on so the DNS helper follows the same setting.
      svc.debug = debug;
    }
  }
  
  public void update()
  {
    // Zeroing the deadline lets the mode 0 check pass on the next execute, so a lookup and fetch
    // start at once.
    mode = 0;
    timeout = 0L;
  }
  
  public void updateHostIp()
  {
    // Only flags the request; the lookup runs when execute is next in mode 0.
    forceDns = 1;
  }
  
  public void execute()
  {
    if ((enable ^ 0x1) != 0) { return;
    }
    switch (mode)
    {
    // resolve the host name, alternating between preferred and alternate DNS
    case 0: 
      // A lookup starts when the update deadline has passed or a forced lookup is pending. The
      // status then shows str133 followed by the server in use.
      if (((Sys_n.ticks(Sys.context) < timeout ? 0 : 1) != 0) || ((forceDns != 0 ? 1 : 0) != 0))
      {
        status.copyFromStr(KitConst.str133);
        StrRef dns = KitConst.str2;
        dns = usedAlter != 0 ? Buf_n.toStr(alterDns, Sys.context) : Buf_n.toStr(preferDns, Sys.context);
        status.concat(dns);
        changed(KitConst.slotopenWeatherForecast_status);
        // A nonzero result means the query went out. Mode 1 then times the answer from
        // dnsRespCounter.
        if (svc.send(Buf_n.toStr(hostName, Sys.context), dns) != 0)
        {
          dnsResp = 1;
          dnsRespCounter = Sys_n.ticks(Sys.context);
          mode = 1;
        }
        else
        {
          setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)0);
          status.copyFromBuf(svc.faultCause);
          changed(KitConst.slotopenWeatherForecast_status);
          dnsResp = 0;
          // On failure the server choice toggles. After the preferred server fails, the alternate
          // is tried on the next execute, because neither the deadline nor forceDns has changed.
          // After the alternate fails, the preferred server is chosen again and, unless the lookup
          // was forced, the next try waits a full updateInterval. A forced lookup only clears
          // forceDns here.
          if (usedAlter != 0)
          {
            usedAlter = 0;
            if ((forceDns ^ 0x1) != 0) {
              setUpdateTimeout();
            } else
              forceDns = 0;
          }
          else {
            usedAlter = 1;
          }
        }
      }
      break;
    // wait for the DNS answer
    case 1: 
      // svc.work is polled on every call, but lastResult is read only after dnsRespTimeout seconds
      // have passed since the send. With the default of 3 that is 3000000000 ticks, so every
      // lookup takes the whole wait.
      svc.work();
      if ((Sys_n.ticks(Sys.context) - dnsRespCounter < dnsRespTimeout * 1000000000L ? 0 : 1) != 0)
      {
        // A non-empty lastResult is taken as the resolved address and copied into ip.
        if ((Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) <= 0 ? 0 : 1) != 0)
        {
          ip.copyFromBuf(svc.lastResult);
          changed(KitConst.slotopenWeatherForecast_ip);
          status.copyFromStr(KitConst.str134);
          if (usedAlter != 0) status.concat(Buf_n.toStr(alterDns, Sys.context)); else
            status.concat(Buf_n.toStr(preferDns, Sys.context));
          status.concat(KitConst.str5);
          usedAlter = 0;
          dnsFailed = 0;
          // A forced lookup returns to mode 0, where the next lookup waits on the update deadline.
          // An ordinary lookup goes straight on to connect in mode 2.
          if (forceDns != 0)
          {
            forceDns = 0;
            mode = 0;
          }
          else
          {
            mode = 2;
          }
        }
        else {
          // An empty result counts as a failure and toggles the server the same way as in mode 0.
          if (usedAlter != 0)
          {
            usedAlter = 0;
            if ((forceDns ^ 0x1) != 0) {
              setUpdateTimeout();
            } else
              forceDns = 0;
          }
          else {
            usedAlter = 1;
          }
          mode = 0;
          dnsFailed = 1;
          setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)0);
          status.copyFromBuf(svc.faultCause);
        }
        changed(KitConst.slotopenWeatherForecast_status);
      }
      break;
    // open the connection
    case 2: 
      // Mode 2 is also the resting state between updates. After a finished parse or exhausted
      // retries, the machine waits here for the update deadline and reconnects to the stored ip
      // without a new lookup.
      if ((Sys_n.ticks(Sys.context) < timeout ? 0 : 1) != 0)
      {
        println(KitConst.str135);
        if (init() != 0)
        {
          mode = 3;
          setTimeout(responseTimeout * 1000000000L);
          break;
        }
        // Retry rule, repeated in modes 3, 4 and 6. While retryCount is below maxRetry (3 by
        // default), the next attempt comes through mode 5 after retryInterval minutes, e.g. 2 *
        // 60000000000 = 120000000000 ticks. Once the count reaches maxRetry, each further attempt
        // waits a full updateInterval. Only a successful read or parse resets the count.
        if ((retryCount < maxRetry ? 1 : 0) != 0)
        {
          mode = 5;
          setTimeout(retryInterval * 60000000000L);
          retryCount += 1;
          lastConnection = 0;
        }
        else {
          setUpdateTimeout();
          mode = 2;
        }
        closeConnection();
      }
      break;
    // wait for the connection, then send the request
    case 3: 
      // finishConnect is polled on each call. A nonzero result with the socket still open means
      // the connection is up, and the whole request is written in this call.
      if (TcpSocket_n.finishConnect(client, Sys.context) != 0)
      {
        if ((client.isClosed() ^ 0x1) != 0)
        {
          println(KitConst.str136);
          sendReq();
          mode = 4;
          setTimeout(responseTimeout * 1000000000L);
          break;
        }
        println(KitConst.str137);
        if ((retryCount < maxRetry ? 1 : 0) != 0)
        {
          mode = 5;
          setTimeout(retryInterval * 60000000000L);
          retryCount += 1;
          lastConnection = 0;
        }
        else {
          setUpdateTimeout();
          mode = 2;
        }
        closeConnection();
        break;
      }
      // Still connecting: the attempt is given up only after responseTimeout seconds from init.
      if ((Sys_n.ticks(Sys.context) < timeout ? 0 : 1) != 0)
      {
        println(KitConst.str138);
        if ((retryCount < maxRetry ? 1 : 0) != 0)
        {
          mode = 5;
          setTimeout(retryInterval * 60000000000L);
          retryCount += 1;
          lastConnection = 0;
        }
        else {
          setUpdateTimeout();
          mode = 2;
        }
        closeConnection();
      }
      break;
    // read the response
    case 4: 
      // The response is read in one call, only after responseTimeout seconds from sending, so the
      // server has that long to deliver. resetFlag first clears the parser state left by the
      // previous response.
      if ((Sys_n.ticks(Sys.context) < timeout ? 0 : 1) != 0)
      {
        resetFlag();
        if (getResp() != 0)
        {
          // A non-empty read counts as a working connection, and parsing in mode 6 starts after
          // another responseTimeout wait. The socket is closed in both outcomes because the data
          // is already in bin.
          setTimeout(responseTimeout * 1000000000L);
          mode = 6;
          retryCount = 0;
          lastConnection = 1;
          setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)1);
          connectionTimer = Sys_n.ticks(Sys.context);
        }
        else
        {
          println(KitConst.str139);
          if ((retryCount < maxRetry ? 1 : 0) != 0)
          {
            mode = 5;
            setTimeout(retryInterval * 60000000000L);
            retryCount += 1;
            lastConnection = 0;
          }
          else {
            setUpdateTimeout();
            mode = 2;
          }
        }
        closeConnection();
      }
      break;
    // wait before retrying
    case 5: 
      // The socket is closed on every call during the wait, not only when it ends.
      if ((Sys_n.ticks(Sys.context) < timeout ? 0 : 1) != 0)
      {
        mode = 2;
      }
      closeConnection();
      break;
    // parse the response chunk by chunk
    case 6: 
      // Handles one chunk per deadline. While bytes remain, the next chunk is scheduled one second
      // later, and the return skips the connection-state check below.
      if ((Sys_n.ticks(Sys.context) <= timeout ? 0 : 1) != 0)
      {
        if (processResp() != 0)
        {
          if ((processSize < totalSize ? 1 : 0) != 0)
          {
            setTimeout(1000000000L);
            return;
          }
          setUpdateTimeout();
          mode = 2;
          totalSize = 0;
          processSize = 0;
          retryCount = 0;
          lastConnection = 1;
          setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)1);
          connectionTimer = Sys_n.ticks(Sys.context);
          break;
        }
        // processResp returns 0 only when processLine met an error piece. That takes the retry
        // path, and values already written stay in their slots.
        if ((retryCount < maxRetry ? 1 : 0) != 0)
        {
          mode = 5;
          setTimeout(retryInterval * 60000000000L);
          retryCount += 1;
          lastConnection = 0;
          break;
        }
        setUpdateTimeout();
        mode = 2;
      }
      break;
    default: 
      mode = 0;
      break;
    }
    // connectionState is cleared once connectionTimeout minutes (10 by default) have passed since
    // the last success or start and lastConnection is not 1.
    if (((Sys_n.ticks(Sys.context) - connectionTimer < connectionTimeout * 60000000000L ? 0 : 1) != 0) && ((lastConnection ^ 0x1) != 0))
      setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)0);
  }
  
  public void closeConnection()
  {
    TcpSocket_n.close(client, Sys.context);
  }
  
  public byte init()
  {
    // Closes any previous socket first, so each attempt starts with a new connection.
    closeConnection();
    // ip must parse as an address. Returning 0 sends the caller into the retry rule.
    if ((addr.parse(Buf_n.toStr(ip, Sys.context)) ^ 0x1) != 0)
    {
      setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)0);
      println(KitConst.str140);
      return 0;
    }
    
    // A nonzero result means the attempt has started; mode 3 then waits for finishConnect to
    // report completion.
    if ((TcpSocket_n.connect(client, addr, 80, Sys.context) ^ 0x1) != 0)
    {
      setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)0);
      println(KitConst.str141);
      return 0;
    }
    
    return 1;
  }
  
  public void sendReq()
  {
    // Each piece goes through TcpPrintln, which sends only the string's bytes and adds no line
    // end, so the request is exactly these pieces joined. With queryBy 0 the location follows
    // str143 as is; any other value sends it after str144 through escapeStr.
    TcpPrintln(KitConst.str184);
    if ((queryBy != 0 ? 0 : 1) != 0)
    {
      TcpPrintln(KitConst.str143);
      TcpPrintln(Buf_n.toStr(locationID, Sys.context));
    }
    else
    {
      TcpPrintln(KitConst.str144);
      TcpPrintln(escapeStr(Buf_n.toStr(locationID, Sys.context)));
    }
    // Any nonzero unit selects str145, and 0 selects str146.
    if (unit != 0) {
      TcpPrintln(KitConst.str145);
    }
    else {
      TcpPrintln(KitConst.str146);
    }
    TcpPrintln(KitConst.str147);
    TcpPrintln(KitConst.str148);
    // The key is written unescaped between str148 and str149.
    TcpPrintln(Buf_n.toStr(apiKey, Sys.context));
    TcpPrintln(KitConst.str149);
  }
  
  public void resetFlag()
  {
    // Must run before each new response. The counters choose the day a value lands in, so counts
    // left over would move values to later days or drop them.
    timeLoop = 0;
    timeCounter = 0;
    catchCounter = 0;
    catchCounter0 = 0;
    catchCounter6 = 0;
    catchCounter12 = 0;
    catchCounter18 = 0;
    catchState = 0;
    catchState0 = 0;
    catchState6 = 0;
    catchState12 = 0;
    catchState18 = 0;
    newDayState = 0;
  }
  
  public byte getResp()
  {
    // Only one read is made, so only the bytes this call returns count in totalSize. A zero or
    // negative count reports failure.
    totalSize = TcpSocket_n.read(client, bin, 0, 32767, Sys.context);
    if (totalSize > 0)
      bin[totalSize] = (byte)0;
    return (byte)(totalSize <= 0 ? 0 : 1);
  }
  
  public byte processResp()
  {
    // Nothing left to parse: reports completion and returns 1, which execute treats as finished.
    if ((processSize < totalSize ? 0 : 1) != 0)
    {
      Sys.out.print(KitConst.str185).nl();
      println(KitConst.str150);
      return 1;
    }
    
    // Copies up to 4096 bytes starting at processSize into buf, whose capacity _iInit sets to
    // 4096.
    buf.copyFromBytes(bin, processSize, Math.min(4096, bin.length - processSize));
    
    // The loop below repeats only while the running piece count is a multiple of 32. A split
    // yielding 32 pieces is followed by another split of the remaining text, while 17 pieces end
    // it after one pass.
    int totalSplit = 0;
    int parsed = 0;
    do
    {
      StrRef lineExceptLast = Buf_n.toStr(buf, Sys.context);
      // Splitting on '>' (62) leaves each tag as a piece that ends just before its '>'.
      strArray lines = Str_n.split(lineExceptLast, 62, Sys.context);
      totalSplit += lines.getSize();
      StrRef unProcessedBuffer = Buf_n.toStr(buf, Sys.context);
      int i = 0;
      // the last piece may be incomplete: the next chunk starts at it
      for (int pos = 0; (pos < lines.getSize() - 1 ? 0 : 1) == 0; pos++)
      {
        // The +1 counts the '>' removed by the split, so i is the offset just past the last whole
        // piece. For example, pieces of length 10 and 5 give i = 17.
        i += Str_n.length(lines.getStr(pos), Sys.context) + 1;
        // A 0 from processLine stops the whole parse at once.
        if ((processLine(lines, pos) ^ 0x1) != 0) {
          return 0;
        }
      }
      parsed += i;
      
      // If text remains after the whole pieces, it becomes buf's new content for another split.
      // Otherwise the loop ends.
      if ((Str_n.length(unProcessedBuffer, Sys.context) <= i ? 0 : 1) != 0)
      {
        StrRef su = Str_n.substr(unProcessedBuffer, i, Str_n.length(unProcessedBuffer, Sys.context), Sys.context);
        buf.copyFromStr(su);
      }
      else break;
    } while ((totalSplit % 32 != 0 ? 0 : 1) != 0);
    
    // step past the parsed pieces only, so a tag cut at the chunk's end is read whole next time;
    // a chunk without a whole piece, or the last chunk, is passed over
    processSize += (((parsed == 0 ? 1 : 0) != 0) || ((processSize + 4096 < totalSize ? 0 : 1) != 0)) ? 4096 : parsed;
    
    // Example with totalSize 10000: from 0, a chunk whose whole pieces cover 3900 bytes moves
    // processSize to 3900, and the cut piece is read again from there. From 8000, 8000 + 4096 is
    // not below 10000, so processSize jumps to 12096, and this check reports the parse as
    // finished.
    if ((processSize <= totalSize ? 0 : 1) != 0)
    {
      Sys.out.print(KitConst.str185).nl();
      println(KitConst.str150);
      return 1;
    }
    
    // The caller sees whether processSize has reached totalSize and either schedules the next
    // chunk or ends the cycle.
    return 1;
  }
  
  public void TcpPrintln(StrRef str) {
    // Writes Str_n.length(str) bytes of the string's byte form. No line end is added and the
    // written count is not checked.
    byte[] buffer = Str_n.toBytes(str, Sys.context);
    TcpSocket_n.write(client, buffer, 0, Str_n.length(str, Sys.context), Sys.context);
  }
  
  public void println(StrRef s)
  {
    // Prints nothing to the console: it replaces status and reports the slot change.
    status.copyFromStr(s);
    changed(KitConst.slotopenWeatherForecast_status);
  }
  
  public byte processLine(strArray splitLines, int lineNum)
  {
    StrRef line = splitLines.getStr(lineNum);

    // With debug on, every piece is echoed to Sys.out before it is examined.
    if (debug != 0) {
      Sys.out.print(KitConst.str186);
      Sys.out.print(line).nl();
    }
    // The first time piece (str187) latches timeLoop. From then on every piece goes through the
    // time branch, and the else-if checks near the end are never reached.
    if ((Str_n.startsWith(line, KitConst.str187, Sys.context) != 0 ? 1 : 0) != 0) timeLoop = 1;
    if ((timeLoop != 0 ? 1 : 0) != 0) {
      if ((Str_n.startsWith(line, KitConst.str187, Sys.context) != 0 ? 1 : 0) != 0)
      {
        // Each time piece clears the per-marker flags, so values are stored only under the time
        // entry they follow.
        catchState = 0;
        catchState0 = 0;
        catchState6 = 0;
        catchState12 = 0;
        catchState18 = 0;
        StrRef time = getTag(line, KitConst.str188);
        lastTime.copyFromStr(time);
        // newDayState latches once lastTime contains str189 while timeCounter is above 1.
        // timeCounter is 0 for the first time piece, so this happens from the third one on.
        if (((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str189) == -1 ? 0 : 1) != 0) && ((timeCounter <= 1 ? 0 : 1) != 0)) {
          newDayState = 1;
        }
        
        if ((newDayState != 0 ? 1 : 0) != 0)
        {
          // Markers are tested in the order str189, str190, str191, str192, feeding the ...0,
          // ...6, ...12 and ...18 slots. The matching counter records how many such entries have
          // been seen, and that count picks the day.
          if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str189) == -1 ? 0 : 1) != 0)
          {
            catchCounter0 += 1;
            catchState0 = 1;
            catchState = 1;
          }
          else if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str190) == -1 ? 0 : 1) != 0)
          {
            catchCounter6 += 1;
            catchState6 = 1;
            catchState = 1;
          }
          else if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str191) == -1 ? 0 : 1) != 0)
          {
            catchCounter12 += 1;
            catchState12 = 1;
            catchState = 1;
          }
          else if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str192) == -1 ? 0 : 1) != 0)
          {
            catchCounter18 += 1;
            catchState18 = 1;
            catchState = 1;
          }
        }
        timeCounter += 1;
      }
      
      // Pieces are ignored before the latch and under any time entry that matched no marker.
      if ((newDayState ^ 0x1) != 0) { return 1;
      }
      if ((catchState ^ 0x1) != 0) { return 1;
      }
      // A str155 piece first updates units from its str156 tag, then a temperature slot from its
      // str161 tag.
      if ((Str_n.startsWith(line, KitConst.str155, Sys.context) != 0 ? 1 : 0) != 0)
      {
        StrRef unit = getTag(line, KitConst.str156);
        if ((Str_n.equals(unit, KitConst.str157, Sys.context) != 0 ? 1 : 0) != 0)
        {
          units.clear();
          units.concat(KitConst.str158);
          units.concat(KitConst.str159);
        }
        else {
          units.copyFromStr(KitConst.str160);
        }
        changed(KitConst.slotopenWeatherForecast_units);
        // The counter minus one selects day1, day2 or day3. For example, the third entry matching
        // str190 gives catchCounter6 = 3, case 2, and writes day3temp6. A fourth or later entry
        // matches no case, so its value is dropped and the method returns 1 at the end.
        if ((catchState0 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter0 - 1)
          {
          case 0: 
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1temp0, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1temp0);
            return 1;
          }
          case 1:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2temp0, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2temp0);
            return 1;
          }
          case 2:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3temp0, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3temp0);
            return 1;
          }
          }
        }
        else if ((catchState6 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter6 - 1)
          {
          case 0: 
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1temp6, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1temp6);
            return 1;
          }
          case 1:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2temp6, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2temp6);
            return 1;
          }
          case 2:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3temp6, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3temp6);
            return 1;
          }
          }
        }
        else if ((catchState12 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter12 - 1)
          {
          case 0: 
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1temp12, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1temp12);
            return 1;
          }
          case 1:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2temp12, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2temp12);
            return 1;
          }
          case 2:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3temp12, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3temp12);
            return 1;
          }
          }
        }
        else if ((catchState18 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter18 - 1)
          {
          case 0: 
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1temp18, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1temp18);
            return 1;
          }
          case 1:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2temp18, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2temp18);
            return 1;
          }
          case 2:
          {
            StrRef temp = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3temp18, Str_n.parseFloat(temp, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3temp18);
            return 1;
          }
          }
        }
      }
      else if ((Str_n.startsWith(line, KitConst.str168, Sys.context) != 0 ? 1 : 0) != 0)
      {
        // Humidity pieces start with str168 and use the same str161 tag and the same day selection
        // as temperature.
        if ((catchState0 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter0 - 1)
          {
          case 0: 
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1hum0, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1hum0);
            return 1;
          }
          case 1:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2hum0, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2hum0);
            return 1;
          }
          case 2:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3hum0, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3hum0);
            return 1;
          }
          }
        }
        else if ((catchState6 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter6 - 1)
          {
          case 0: 
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1hum6, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1hum6);
            return 1;
          }
          case 1:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2hum6, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2hum6);
            return 1;
          }
          case 2:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3hum6, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3hum6);
            return 1;
          }
          }
        }
        else if ((catchState12 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter12 - 1)
          {
          case 0: 
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1hum12, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1hum12);
            return 1;
          }
          case 1:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2hum12, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2hum12);
            return 1;
          }
          case 2:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3hum12, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3hum12);
            return 1;
          }
          }
        }
        else if ((catchState18 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter18 - 1)
          {
          case 0: 
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day1hum18, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1hum18);
            return 1;
          }
          case 1:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day2hum18, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2hum18);
            return 1;
          }
          case 2:
          {
            StrRef hum = getTag(line, KitConst.str161);
            setFloat(KitConst.slotopenWeatherForecast_day3hum18, Str_n.parseFloat(hum, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3hum18);
            return 1;
          }
          }
        }
      }
      else if ((Str_n.startsWith(line, KitConst.str193, Sys.context) != 0 ? 1 : 0) != 0)
      {
        // Precipitation pieces start with str193 and take their value from the str194 tag.
        if ((catchState0 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter0 - 1)
          {
          case 0: 
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day1prec0, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1prec0);
            return 1;
          }
          case 1:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day2prec0, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2prec0);
            return 1;
          }
          case 2:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day3prec0, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3prec0);
            return 1;
          }
          }
        }
        else if ((catchState6 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter6 - 1)
          {
          case 0: 
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day1prec6, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1prec6);
            return 1;
          }
          case 1:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day2prec6, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2prec6);
            return 1;
          }
          case 2:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day3prec6, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3prec6);
            return 1;
          }
          }
        }
        else if ((catchState12 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter12 - 1)
          {
          case 0: 
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day1prec12, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1prec12);
            return 1;
          }
          case 1:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day2prec12, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2prec12);
            return 1;
          }
          case 2:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day3prec12, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3prec12);
            return 1;
          }
          }
        }
        else if ((catchState18 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter18 - 1)
          {
          case 0: 
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day1prec18, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1prec18);
            return 1;
          }
          case 1:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day2prec18, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2prec18);
            return 1;
          }
          case 2:
          {
            StrRef precip = getTag(line, KitConst.str194);
            setFloat(KitConst.slotopenWeatherForecast_day3prec18, Str_n.parseFloat(precip, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3prec18);
            return 1;
          }
          }
        }
      }
      else if ((Str_n.startsWith(line, KitConst.str195, Sys.context) != 0 ? 1 : 0) != 0)
      {
        // Wind pieces start with str195 and take their value from the str196 tag.
        if ((catchState0 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter0 - 1)
          {
          case 0: 
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day1wind0, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1wind0);
            return 1;
          }
          case 1:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day2wind0, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2wind0);
            return 1;
          }
          case 2:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day3wind0, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3wind0);
            return 1;
          }
          }
        }
        else if ((catchState6 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter6 - 1)
          {
          case 0: 
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day1wind6, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1wind6);
            return 1;
          }
          case 1:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day2wind6, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2wind6);
            return 1;
          }
          case 2:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day3wind6, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3wind6);
            return 1;
          }
          }
        }
        else if ((catchState12 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter12 - 1)
          {
          case 0: 
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day1wind12, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1wind12);
            return 1;
          }
          case 1:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day2wind12, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2wind12);
            return 1;
          }
          case 2:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day3wind12, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3wind12);
            return 1;
          }
          }
        }
        else if ((catchState18 == 0 ? 0 : 1) != 0)
        {
          switch (catchCounter18 - 1)
          {
          case 0: 
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day1wind18, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day1wind18);
            return 1;
          }
          case 1:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day2wind18, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day2wind18);
            return 1;
          }
          case 2:
          {
            StrRef wind = getTag(line, KitConst.str196);
            setFloat(KitConst.slotopenWeatherForecast_day3wind18, Str_n.parseFloat(wind, Sys.context));
            changed(KitConst.slotopenWeatherForecast_day3wind18);
            return 1;
          }
          }
        }
      }
    }
    else if ((Str_n.startsWith(line, KitConst.str197, Sys.context) != 0 ? 1 : 0) != 0)
    {
      // lineNum + 1 always exists, because processResp calls this only for pieces before the last
      // one. The next piece's text up to its first '<' (60) is the element content, taken as the
      // city.
      StrRef nextLine = splitLines.getStr(lineNum + 1);
      int posCity = Str_n.indexOf(nextLine, 60, 0, Sys.context);
      
      if ((posCity == -1 ? 0 : 1) != 0)
      {
        StrRef sub = Str_n.substr(nextLine, 0, posCity, Sys.context);
        city.copyFromStr(sub);
        changed(KitConst.slotopenWeatherForecast_city);
      }
    }
    else if ((Str_n.startsWith(line, KitConst.str154, Sys.context) != 0 ? 1 : 0) != 0)
    {
      // Same extraction as the city, into countryCode, which _iInit sizes to 5.
      StrRef nextLine = splitLines.getStr(lineNum + 1);
      int posCity = Str_n.indexOf(nextLine, 60, 0, Sys.context);
      
      if ((posCity == -1 ? 0 : 1) != 0)
      {
        StrRef sub = Str_n.substr(nextLine, 0, posCity, Sys.context);
        countryCode.copyFromStr(sub);
        changed(KitConst.slotopenWeatherForecast_countryCode);
      }
    }
    else if (((Str_n.startsWith(line, KitConst.str174, Sys.context) != 0 ? 1 : 0) != 0) && 
      ((contains(line, KitConst.str175) == -1 ? 0 : 1) != 0))
    {
      // An error piece starts with str174 and contains str175. It clears connectionState, shows
      // the str176 tag as status and returns 0, which stops parsing and sends execute into the
      // retry rule. This check is reached only before the first time piece.
      setBool(KitConst.slotopenWeatherForecast_connectionState, (byte)0);
      StrRef mess = getTag(line, KitConst.str176);
      println(mess);
      return 0;
    }
    return 1;
  }
  
  // Returns the text between the first pair of double quotes after name, or null.
  public StrRef getTag(StrRef line, StrRef name)
  {
    // Example: for the line value="21.5" and name value, contains returns 4, the quotes sit at 6
    // and 11, and substr gets 7 and 4, giving 21.5. The quote search starts at the name's last
    // character.
    int pos = contains(line, name);
    if ((pos == -1 ? 0 : 1) != 0)
    {
      int firstQuot = Str_n.indexOf(line, 34, pos, Sys.context);
      
      if ((firstQuot == -1 ? 0 : 1) != 0)
      {
        int secondQuot = Str_n.indexOf(line, 34, firstQuot + 1, Sys.context);
        if ((secondQuot == -1 ? 0 : 1) != 0) {
          StrRef result = Str_n.substr(line, firstQuot + 1, secondQuot - (firstQuot + 1), Sys.context);
          return result;
        }
      }
    }
    
    return null;
  }
  
  // Returns the index of the last character of word within line, or -1 if not found.
  public int contains(StrRef line, StrRef word)
  {
    // Returns the end of the match, not its start. Example: line aab and word ab: 'a' matches at
    // 0, 'a' fails against 'b' at 1 and the search restarts there, then 'a' at 1 and 'b' at 2
    // match, returning 2.
    int pos1 = 0;
    int pos = -1;
    int num = Str_n.length(line, Sys.context);
    for (int i = 0; (i < num ? 0 : 1) == 0; i++)
    {
      if ((Str_n.get(line, i, Sys.context) == Str_n.get(word, pos1, Sys.context) ? 1 : 0) != 0) {
        pos = i;
        pos1++;
      } else {
        // On a mismatch, i steps back by the matched length, and the loop's i++ then restarts one
        // past the start of the failed match.
        i -= pos1;
        pos = -1;
        pos1 = 0;
      }
      if (((pos1 < Str_n.length(word, Sys.context) ? 0 : 1) != 0 ? 1 : 0) != 0) { return pos;
      }
    }
    return -1;
  }
  
  // Replaces spaces with %20 and appends a terminating zero.
  public StrRef escapeStr(StrRef l)
  {
    // Clears escpBuf first, so each call overwrites the previous result. Example: New York becomes
    // New%20York, 10 bytes, followed by the zero.
    escpBuf.clear();
    int num = Str_n.length(l, Sys.context);
    for (int i = 0; (i < num ? 0 : 1) == 0; i++)
    {
      int a = Str_n.get(l, i, Sys.context);
      if ((a == 32 ? 1 : 0) != 0)
      {
        // The bytes 37, 50 and 48 are '%', '2' and '0'.
        escpBuf.bytes[(escpBuf.size++ & 0xFFFF)] = 37;
        escpBuf.bytes[(escpBuf.size++ & 0xFFFF)] = 50;
        escpBuf.bytes[(escpBuf.size++ & 0xFFFF)] = 48;
      }
      else {
        escpBuf.bytes[(escpBuf.size++ & 0xFFFF)] = ((byte)a);
      }
    }
    escpBuf.bytes[(escpBuf.size++ & 0xFFFF)] = 0;
    return Buf_n.toStr(escpBuf, Sys.context);
  }
  
  public void setTimeout(long interval)
  {
    // The deadline is absolute: now plus interval ticks. Callers pass seconds times 1000000000 or
    // minutes times 60000000000.
    timeout = (Sys_n.ticks(Sys.context) + interval);
  }
  
  public void setUpdateTimeout()
  {
    // Example: the default updateInterval 15 gives 15 * 60000000000 = 900000000000 ticks. The int
    // is multiplied as a long, so large intervals do not overflow.
    timeout = (Sys_n.ticks(Sys.context) + updateInterval * 60000000000L);
  }
  
  /**
   * Sets capacities and defaults: updates every 15 minutes, retries after 2 minutes up to 3 times,
   * waits 10 seconds for responses, clears the connection state after 10 minutes and waits 3
   * seconds for DNS. queryBy 1 selects the escaped location form.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeopenWeatherForecast;
    status._iInit(128);
    status.copyFromStr(KitConst.str2);
    enable = 0;
    dnsFaultCause._iInit(128);
    hostNameQueryFreq = 60;
    hostName._iInit(64);
    hostName.copyFromStr(KitConst.str181);
    preferDns._iInit(16);
    preferDns.copyFromStr(KitConst.str12);
    alterDns._iInit(16);
    alterDns.copyFromStr(KitConst.str13);
    ip._iInit(16);
    ip.copyFromStr(KitConst.str182);
    apiKey._iInit(36);
    apiKey.copyFromStr(KitConst.str2);
    queryBy = 1;
    locationID._iInit(16);
    locationID.copyFromStr(KitConst.str183);
    unit = 0;
    updateInterval = 15;
    retryInterval = 2;
    responseTimeout = 10;
    connectionTimeout = 10;
    city._iInit(64);
    city.copyFromStr(KitConst.str2);
    countryCode._iInit(5);
    countryCode.copyFromStr(KitConst.str2);
    units._iInit(64);
    units.copyFromStr(KitConst.str2);
    day1temp0 = 0.0F;
    day1hum0 = 0.0F;
    day1prec0 = 0.0F;
    day1wind0 = 0.0F;
    day1temp6 = 0.0F;
    day1hum6 = 0.0F;
    day1prec6 = 0.0F;
    day1wind6 = 0.0F;
    day1temp12 = 0.0F;
    day1hum12 = 0.0F;
    day1prec12 = 0.0F;
    day1wind12 = 0.0F;
    day1temp18 = 0.0F;
    day1hum18 = 0.0F;
    day1prec18 = 0.0F;
    day1wind18 = 0.0F;
    day2temp0 = 0.0F;
    day2hum0 = 0.0F;
    day2prec0 = 0.0F;
    day2wind0 = 0.0F;
    day2temp6 = 0.0F;
    day2hum6 = 0.0F;
    day2prec6 = 0.0F;
    day2wind6 = 0.0F;
    day2temp12 = 0.0F;
    day2hum12 = 0.0F;
    day2prec12 = 0.0F;
    day2wind12 = 0.0F;
    day2temp18 = 0.0F;
    day2hum18 = 0.0F;
    day2prec18 = 0.0F;
    day2wind18 = 0.0F;
    day3temp0 = 0.0F;
    day3hum0 = 0.0F;
    day3prec0 = 0.0F;
    day3wind0 = 0.0F;
    day3temp6 = 0.0F;
    day3hum6 = 0.0F;
    day3prec6 = 0.0F;
    day3wind6 = 0.0F;
    day3temp12 = 0.0F;
    day3hum12 = 0.0F;
    day3prec12 = 0.0F;
    day3wind12 = 0.0F;
    day3temp18 = 0.0F;
    day3hum18 = 0.0F;
    day3prec18 = 0.0F;
    day3wind18 = 0.0F;
    lastTime._iInit(64);
    lastTime.copyFromStr(KitConst.str2);
    debug = 0;
    tcpBuf._iInit(256);
    escpBuf._iInit(64);
    mode = 0;
    timeout = 0L;
    run = 0;
    timeCounter = 0;
    catchCounter = 0;
    catchCounter0 = 0;
    catchCounter6 = 0;
    catchCounter12 = 0;
    catchCounter18 = 0;
    timeLoop = 0;
    catchState = 0;
    catchState0 = 0;
    catchState6 = 0;
    catchState12 = 0;
    catchState18 = 0;
    newDayState = 0;
    client._iInit();
    addr._iInit();
    // buf's 4096-byte capacity matches the chunk size that processResp copies into it.
    buf._iInit(4096);
    inPack._iInit(buf);
    Str_n._iInit(lineStr, 512, Sys.context);
    Str_n._iInit(unitTemp, 5, Sys.context);
    Str_n._iInit(unitDist, 5, Sys.context);
    Str_n._iInit(unitPress, 5, Sys.context);
    Str_n._iInit(unitSpeed, 5, Sys.context);
    sunrise._iInit(5);
    sunrise.copyFromStr(KitConst.str2);
    sunset._iInit(5);
    sunset.copyFromStr(KitConst.str2);
    dnsReqCounter = 0L;
    dnsRespCounter = 0L;
    dnsRespTimeout = 3L;
    dnsResp = 0;
    started = 0;
    svc._iInit();
    forceDns = 0;
    usedAlter = 0;
    dnsFailed = 0;
    lastConnection = 0;
    connectionTimer = 0L;
    retryCount = 0;
    maxRetry = 3;
    totalSize = 0;
    processSize = 0;
  }
}
