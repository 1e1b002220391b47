/*
 * Polls a remote weather service over plain TCP and publishes the reply as component slots. Each
 * execute call advances a mode state machine: it resolves hostName through the DnsClass helper
 * into ip, connects to ip on port 80, and sends a request built from locationID, unit and apiKey.
 * It then reads one reply into bin, splits it at '>' and copies quoted attribute values into the
 * temperature, wind, pressure, condition, sunrise/sunset and lastUpdate slots. One absolute
 * deadline in timeout paces most modes, and failures go through mode 5 with up to maxRetry delayed
 * retries before waiting a full updateInterval. Sunrise and sunset are kept as HHMM integers so
 * execute can set isDayTime from the DateTimeServiceStd clock, and connectionState drops once
 * connectionTimeout minutes pass without a good exchange.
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
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 * Slots configure the query and hold the parsed results; the other instance fields are working
 * state shared by execute and its helpers.
 */
public class openWeather
    extends Component
{
  //////////////////////////////////////////////////////////////////////////
  // Static field
  //////////////////////////////////////////////////////////////////////////

  public static int sunmoonSize;
  public static StrRef queryType;

  //////////////////////////////////////////////////////////////////////////
  // Instance field
  //////////////////////////////////////////////////////////////////////////

  public Buf status = new Buf();
  /**
   * Written by setLastUpdate as the reply's update time, converted to local time with zero-padded
   * fields.
   */
  public Buf lastUpdate = new Buf();
  /**
   * Cleared by DNS failures, init failures, a server error piece and the idle timer at the end of
   * execute; set after a successful read and again after a successful parse.
   */
  public byte connectionState;

  public byte enable;
  public Buf dnsFaultCause = new Buf();
  public long hostNameQueryFreq;
  public Buf hostName = new Buf();
  public Buf preferDns = new Buf();
  public Buf alterDns = new Buf();
  public Buf ip = new Buf();
  public Buf apiKey = new Buf();
  /**
   * 0 sends locationID unchanged; any other value passes it through escapeStr first.
   */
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
  public float temperature;
  public float min;
  public float max;
  public float humidity;
  public float visibility;
  public Buf condition = new Buf();
  /**
   * Starts at 3200 and changes only when a condition piece carries the matching attribute.
   */
  public int conditionCode;
  public Buf SunMoon = new Buf();
  public byte isDayTime;
  /**
   * sunriseInt and sunsetInt hold local times as hour*100+minute, e.g. 06:05 becomes 605, so
   * execute can compare them with the clock as plain integers; both start at 0, which keeps
   * isDayTime false until a sun piece is parsed.
   */
  public int sunriseInt;
  public int sunsetInt;

  public float speed;
  public float dir;
  public float gust;
  public float pressure;

  public byte debug;
  public Buf tcpBuf = new Buf();
  /**
   * 32-character scratch string shared by getSunMoonStr and getLocalDateTime; copies into it are
   * cut at 32 characters.
   */
  public StrRef sunmoonTemp = StrRef.make(32);
  /**
   * getLocalTime and getLocalDateTime fill and return this same instance, so a caller must read
   * its fields before the next call.
   */
  public DateTime dtTemp = new DateTime();
  public Buf escpBuf = new Buf();

  /**
   * 0 DNS request, 1 DNS wait, 2 connect, 3 connect wait and send, 4 read, 5 retry wait, 6 parse;
   * any other value falls back to 0.
   */
  public int mode;
  /**
   * Absolute deadline in Sys_n.ticks units, set by setTimeout and setUpdateTimeout; modes 0 and 2
   * to 6 wait on it, while mode 1 uses dnsRespCounter.
   */
  public long timeout;
  public byte run;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * getResp reads at most 4095 bytes, so index 4095 stays free for the zero terminator that
   * processResp relies on.
   */
  public byte[] bin = new byte[4096];
  /**
   * Working copy of the reply for processResp, sized 4096 in _iInit and trimmed between split
   * passes.
   */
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
   * Seconds that mode 1 waits after a DNS query before it reads svc.lastResult.
   */
  public long dnsRespTimeout;
  public byte dnsResp;
  public byte started;
  public DnsClass svc = new DnsClass();
  /**
   * Makes mode 0 ignore its deadline; cleared after the forced lookup succeeds or after the
   * alternate server has also failed.
   */
  public byte forceDns;
  /**
   * 0 queries preferDns and 1 queries alterDns; a failure on the preferred server switches to the
   * alternate, a failure on the alternate switches back, and a success resets it to 0.
   */
  public byte usedAlter;
  public byte dnsFailed;
  /**
   * 1 after the last exchange succeeded; while it is 0, execute clears connectionState once
   * connectionTimeout minutes have passed since connectionTimer.
   */
  public byte lastConnection;
  public long connectionTimer;
  /**
   * Counts failed connect, read and parse attempts. Below maxRetry, a failure schedules a retry
   * after retryInterval minutes; otherwise the next attempt waits a full updateInterval. A success
   * resets it, but running out of retries does not, so later failures keep waiting full intervals
   * until one succeeds.
   */
  public int retryCount;
  public int maxRetry;
  /**
   * totalSize is the byte count of the last read; processResp works only when it exceeds
   * processSize, and mode 6 resets both to 0 after a successful parse.
   */
  public int totalSize;
  public int processSize;

  //////////////////////////////////////////////////////////////////////////
  // Component
  //////////////////////////////////////////////////////////////////////////

  public void start()
  {
    // The first lookup happens one updateInterval after start, not at once; update() or
    // updateHostIp() brings it forward.
    setUpdateTimeout();
    this.started = (byte)1;
    // The idle timer for connectionState counts from start.
    this.connectionTimer = Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
    // Only the socket is closed; mode is left unchanged.
    closeConnection();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference with the KitConst constants. This slot restarts the
    // cycle at the DNS step after a fresh updateInterval and closes the socket when enable is 0.
    if (slot.name == KitConst.str120)
    {
      mode = 0;
      setUpdateTimeout();
      if ( (enable ^ 1) != 0) closeConnection();
    }
    else if ( (slot.name == KitConst.str130) || (slot.name == KitConst.str131) )
    {
      // Both server addresses are copied into the DNS helper whenever either slot changes.
      svc.preferDns.copyFromBuf(this.preferDns);
      svc.alterDns.copyFromBuf(this.alterDns);
    }
    else if (slot.name == KitConst.str132)
    {
      // Passes the debug flag on to the DNS helper.
      svc.debug = this.debug;
    }
  }

  public void update()
  {
    // The next execute starts a full cycle at once, including a new DNS lookup before connecting.
    mode = 0;
    timeout = 0;
  }

  public void updateHostIp()
  {
    // Returns to mode 0 and makes it skip its wait, and a successful lookup then only refreshes ip.
    forceDns = (byte)1;
    mode = 0;
  }

  public void execute()
  {
    StrRef str;
    // A disabled component does nothing, including the isDayTime and idle-timer updates at the
    // end.
    if ( (enable ^ 1) != 0) return;
    switch (mode)
    {
      // resolve the host name through the preferred or the alternate DNS
      case (byte)0:
      {
        if (Sys_n.ticks(Sys.context) < timeout && forceDns == 0)
          break;
        // Status shows a constant followed by the DNS server being asked.
        status.copyFromStr(KitConst.str133);
        StrRef strTemp1 = KitConst.str2;
        if (usedAlter != 0)
        {
          str = Buf_n.toStr(this.alterDns, Sys.context);
        }
        else
        {
          str = Buf_n.toStr(this.preferDns, Sys.context);
        }
        strTemp1 = str;
        status.concat(strTemp1);
        changed(KitConst.slotopenWeather_status);
        // A nonzero result means the query went out and mode 1 collects the answer. On failure the
        // server choice flips; after a preferred-server failure the next execute asks the
        // alternate at once, and only an alternate failure moves the deadline.
        if (svc.send(Buf_n.toStr(this.hostName, Sys.context), strTemp1) != 0)
        {
          dnsResp = (byte)1;
          dnsRespCounter = Sys_n.ticks(Sys.context);
          mode = 1;
        }
        else
        {
          this.setBool(KitConst.slotopenWeather_connectionState, (byte)0);
          status.copyFromBuf(svc.faultCause);
          changed(KitConst.slotopenWeather_status);
          dnsResp = (byte)0;
          if (usedAlter != 0)
          {
            usedAlter = (byte)0;
            // Without a forced refresh the next try waits a full updateInterval; a forced refresh
            // simply ends.
            if ( (forceDns ^ 1) != 0) setUpdateTimeout();
            else forceDns = (byte)0;
          }
          else usedAlter = (byte)1;
        }
        break;
      }
      // wait for the DNS answer
      case (byte)1:
      {
        // The helper is polled on every execute, but the result is read only after the whole
        // dnsRespTimeout, even if the answer came earlier; the 1,000,000,000-per-second factor
        // shows ticks count nanoseconds.
        svc.work();
        if (Sys_n.ticks(Sys.context) - dnsRespCounter >= dnsRespTimeout * 1000000000L)
        {
          // An empty lastResult counts as a failed lookup.
          if (Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0)
          {
            ip.copyFromBuf(svc.lastResult);
            changed(KitConst.slotopenWeather_ip);
            status.copyFromStr(KitConst.str134);
            if (usedAlter != 0) status.concat(Buf_n.toStr(this.alterDns, Sys.context));
            else status.concat(Buf_n.toStr(this.preferDns, Sys.context));
            status.concat(KitConst.str5);
            usedAlter = (byte)0;
            dnsFailed = (byte)0;
            // A normal cycle moves on to connecting, and mode 2 proceeds at once because the
            // deadline checked in mode 0 has already passed.
            if (forceDns != 0)
            {
              forceDns = (byte)0;
              mode = 0;
            }
            else
            {
              mode = 2;
            }
          }
          else
          {
            // The servers flip the same way as after a failed send in mode 0.
            if (usedAlter != 0)
            {
              usedAlter = (byte)0;
              if ( (forceDns ^ 1) != 0) setUpdateTimeout();
              else forceDns = (byte)0;
            }
            else usedAlter = (byte)1;
            mode = 0;
            dnsFailed = (byte)1;
            this.setBool(KitConst.slotopenWeather_connectionState, (byte)0);
            status.copyFromBuf(svc.faultCause);
          }
          changed(KitConst.slotopenWeather_status);
        }
        break;
      }
      // open the TCP connection
      case (byte)2:
      {
        // Completed cycles also wait here for the next updateInterval, so later cycles reconnect
        // to the stored ip without a new lookup.
        if (Sys_n.ticks(Sys.context) >= timeout)
        {
          println(KitConst.str135);
          // init only starts the connect; mode 3 polls for it to finish within responseTimeout
          // seconds.
          if (init() != 0)
          {
            mode = 3;
            setTimeout(responseTimeout * 1000000000L);
            break;
          }
          // Failure path repeated in modes 3, 4 and 6: below maxRetry, wait retryInterval minutes
          // in mode 5 (one minute is 60,000,000,000 ticks); otherwise stay in mode 2 until one
          // updateInterval has passed.
          if (retryCount < maxRetry)
          {
            mode = 5;
            setTimeout(retryInterval * 60000000000L);
            retryCount++;
            lastConnection = (byte)0;
          }
          else
          {
            setUpdateTimeout();
            mode = 2;
          }
          closeConnection();
        }
        break;
      }
      // wait for the connection, then send the request
      case (byte)3:
      {
        // A finished connect on a socket that reports closed is treated as a failed connect.
        if (TcpSocket_n.finishConnect(client, Sys.context) != 0)
        {
          if ( (client.isClosed() ^ 1) != 0)
          {
            println(KitConst.str136);
            // The whole request is written right after connecting; mode 4 then waits a full
            // responseTimeout before reading.
            sendReq();
            mode = 4;
            setTimeout(responseTimeout * 1000000000L);
            break;
          }
          println(KitConst.str137);
          if (retryCount < maxRetry)
          {
            mode = 5;
            setTimeout(retryInterval * 60000000000L);
            retryCount++;
            lastConnection = (byte)0;
          }
          else
          {
            setUpdateTimeout();
            mode = 2;
          }
          closeConnection();
          break;
        }
        // While the connect is still pending, it is abandoned once the responseTimeout deadline
        // set in mode 2 has passed.
        if (Sys_n.ticks(Sys.context) >= timeout)
        {
          println(KitConst.str138);
          if (retryCount < maxRetry)
          {
            mode = 5;
            setTimeout(retryInterval * 60000000000L);
            retryCount++;
            lastConnection = (byte)0;
          }
          else
          {
            setUpdateTimeout();
            mode = 2;
          }
          closeConnection();
        }
        break;
      }
      // read the response
      case (byte)4:
      {
        // The reply is read once, only after the whole responseTimeout, so it must have arrived by
        // then and is taken from a single read.
        if (Sys_n.ticks(Sys.context) >= timeout)
        {
          // Parsing is deferred to mode 6, one more responseTimeout later; the socket is closed in
          // both branches because the data is already in bin.
          if (getResp() != 0)
          {
            setTimeout(responseTimeout * 1000000000L);
            mode = 6;
            retryCount = 0;
            lastConnection = (byte)1;
            this.setBool(KitConst.slotopenWeather_connectionState, (byte)1);
            connectionTimer = Sys_n.ticks(Sys.context);
          }
          else
          {
            println(KitConst.str139);
            if (retryCount < maxRetry)
            {
              mode = 5;
              setTimeout(retryInterval * 60000000000L);
              retryCount++;
              lastConnection = (byte)0;
            }
            else
            {
              setUpdateTimeout();
              mode = 2;
            }
          }
          closeConnection();
        }
        break;
      }
      // wait before retrying
      case (byte)5:
      {
        // The socket is closed on every call while waiting; the next attempt returns to mode 2,
        // not to DNS.
        if (Sys_n.ticks(Sys.context) >= timeout)
          mode = 2;
        closeConnection();
        break;
      }
      // parse the received response
      case (byte)6:
      {
        // Uses > rather than >=, so parsing starts on the first tick past the deadline.
        if (Sys_n.ticks(Sys.context) > timeout)
        {
          // On success the next cycle is scheduled for mode 2 one updateInterval later, and the
          // counters are reset.
          if (processResp() != 0)
          {
            setUpdateTimeout();
            mode = 2;
            totalSize = 0;
            processSize = 0;
            retryCount = 0;
            lastConnection = (byte)1;
            this.setBool(KitConst.slotopenWeather_connectionState, (byte)1);
            connectionTimer = Sys_n.ticks(Sys.context);
            break;
          }
          // A parse failure, including a server error piece, retries the whole connect and read
          // rather than parsing bin again.
          if (retryCount < maxRetry)
          {
            mode = 5;
            setTimeout(retryInterval * 60000000000L);
            retryCount++;
            lastConnection = (byte)0;
            break;
          }
          setUpdateTimeout();
          mode = 2;
        }
        break;
      }
      default:
        mode = 0;
        break;
    }
    // The day/night flag is recomputed on every enabled execute, whatever the mode.
    DateTimeServiceStd td = (DateTimeServiceStd)
        Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (td != null)
    {
      // Current time as HHMM, e.g. 18:34 gives 1834; it is daytime when sunriseInt <= now <
      // sunsetInt, so a sunset value below sunrise means night all day.
      int times = ( (td.hour & 255) * 100 ) + (td.minute & 255);
      if ( (times >= sunriseInt) && (times < sunsetInt) )
        this.setBool(KitConst.slotopenWeather_isDayTime, (byte)1);
      else
        this.setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
    }
    else
    {
      this.setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
    }
    // connectionState drops after connectionTimeout minutes (5 by default, 300,000,000,000 ticks)
    // since start or the last success, but only while the last exchange failed; the int is widened
    // to long before the multiply.
    if ( (Sys_n.ticks(Sys.context) - connectionTimer >= connectionTimeout * 60000000000L)
        && (lastConnection ^ 1) != 0)
    {
      this.setBool(KitConst.slotopenWeather_connectionState, (byte)0);
    }
  }

  public void closeConnection()
  {
    TcpSocket_n.close(this.client, Sys.context);
  }

  public byte init()
  {
    // Any earlier connection on the one client socket is closed first.
    closeConnection();
    // An ip that does not parse fails without a connect attempt.
    if ( (addr.parse(Buf_n.toStr(this.ip, Sys.context)) ^ 1) != 0)
    {
      println(KitConst.str140);
      this.setBool(KitConst.slotopenWeather_connectionState, (byte)0);
      return (byte)0;
    }
    // The port is fixed at 80.
    if ( (TcpSocket_n.connect(client, addr, 80, Sys.context) ^ 1) != 0)
    {
      println(KitConst.str141);
      this.setBool(KitConst.slotopenWeather_connectionState, (byte)0);
      return (byte)0;
    }
    return (byte)1;
  }

  public void sendReq()
  {
    // The request is joined from constant pieces and slot values; TcpPrintln adds no line ending,
    // so any line breaks must be inside the constants.
    TcpPrintln(KitConst.str142);
    StrRef lineStrRef;
    // Identifiers are sent unchanged, and names go through escapeStr.
    if (queryBy == 0)
    {
      TcpPrintln(KitConst.str143);
      lineStrRef = Buf_n.toStr(this.locationID, Sys.context);
      TcpPrintln(lineStrRef);
    }
    else
    {
      TcpPrintln(KitConst.str144);
      lineStrRef = escapeStr(Buf_n.toStr(this.locationID, Sys.context));
      TcpPrintln(lineStrRef);
    }
    // unit selects one of two constant request pieces.
    if (unit != 0)
      TcpPrintln(KitConst.str145);
    else
      TcpPrintln(KitConst.str146);
    TcpPrintln(KitConst.str147);
    TcpPrintln(KitConst.str148);
    lineStrRef = Buf_n.toStr(this.apiKey, Sys.context);
    TcpPrintln(lineStrRef);
    TcpPrintln(KitConst.str149);
  }

  public byte getResp()
  {
    byte result;
    // One read only: anything past 4095 bytes, or arriving after this call, is not read.
    totalSize = TcpSocket_n.read(this.client, this.bin, 0, 4095, Sys.context);
    if (totalSize > 0)
      bin[totalSize] = (byte)0;
    // A count of zero or less fails the attempt.
    result = (byte)(totalSize <= 0 ? 0 : 1);
    return result;
  }

  public byte processResp()
  {
    // Runs only if the last read produced data not yet processed.
    if (processSize < totalSize)
    {
      // bin is converted up to the zero terminator written by getResp.
      buf.copyFromStr(Str_n.fromBytes(this.bin, 0, Sys.context));
      int strSize = 0;
      do
      {
        // the response is split at '>' into at most 32 pieces per pass
        strArray respList = Str_n.split(Buf_n.toStr(buf, Sys.context), 62, Sys.context);
        // strSize adds up the pieces of all passes.
        strSize += respList.getSize();
        for (int ls = 0; ls < respList.getSize(); ls++)
        {
          // The first piece that reports a server error aborts the parse with 0; slots updated by
          // earlier pieces keep their new values.
          if ( (processLine(respList, ls) ^ 1) != 0)
            return (byte)0;
        }
        // a full pass may have left data behind: drop what was already processed
        if (strSize % 32 == 0)
        {
          // Walks the '>' characters of the current buf until strSize of them are passed, leaving
          // findIndex just after the last one; e.g. after a first pass of 32 pieces, findIndex
          // points past the 32nd '>' and the rest becomes buf for the next split. A '>' at
          // position 0 stops the walk because the loop needs strIndex > 0.
          int i = 0;
          int findIndex = 0;
          StrRef bufStr = Buf_n.toStr(buf, Sys.context);
          for (int strIndex = Str_n.indexOf(bufStr, 62, 0, Sys.context);
               strIndex > 0 && i < strSize;
               strIndex = Str_n.indexOf(bufStr, 62, findIndex, Sys.context))
          {
            i++;
            findIndex = strIndex + 1;
          }
          // If nothing follows the consumed part, parsing ends even though the count is a multiple
          // of 32.
          if (Str_n.length(bufStr, Sys.context) > findIndex)
          {
            buf.copyFromStr(Str_n.substr(bufStr, findIndex, Str_n.length(bufStr, Sys.context) - findIndex, Sys.context));
          }
          else break;
        }
      }
      while (strSize % 32 == 0);
      // The loop ends with success as soon as the running piece total is not a multiple of 32.
      println(KitConst.str150);
      return (byte)1;
    }
    // With no unread data, failure is reported so mode 6 retries.
    println(KitConst.str139);
    return (byte)0;
  }

  public void TcpPrintln(StrRef str)
  {
    // Writes exactly the string's length in bytes, with no terminator and no line ending, and does
    // not check the write count.
    byte[] bytes = Str_n.toBytes(str, Sys.context);
    TcpSocket_n.write(this.client, bytes, 0, Str_n.length(str, Sys.context), Sys.context);
  }

  public void println(StrRef str)
  {
    // Output replaces the text of the status slot.
    status.copyFromStr(str);
    changed(KitConst.slotopenWeather_status);
  }

  public byte processLine(strArray list, int index)
  {
    StrRef str1 = list.getStr(index);
    // With debug set, each piece is echoed to Sys.out after a constant header, each on its own
    // line.
    if (debug != 0)
    {
      OutStream out = Sys.out;
      out.print(KitConst.str151);
      out.nl();
      out.print(str1);
      out.nl();
    }
    StrRef str2;
    // Pieces are tested by prefix against constants in a fixed order and the first match wins; an
    // unmatched piece is ignored and still counts as success. Most branches read a quoted
    // attribute through getTag and write the slot only when that attribute exists.
    if (Str_n.startsWith(str1, KitConst.str152, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str153);
      if (str2 != null)
      {
        city.copyFromStr(str2);
        changed(KitConst.slotopenWeather_city);
      }
    }
    else if (Str_n.startsWith(str1, KitConst.str154, Sys.context) != 0
        && index + 1 < list.getSize())
    {
      // the country code is the text of the next piece, up to '<'
      str2 = list.getStr(index + 1);
      // commaPos is the index of '<' (code 60) in the next piece, e.g. 'AB</x' gives 'AB'. Without
      // a '<', or when the country piece is the last of its pass, the slot keeps its old value.
      int commaPos = Str_n.indexOf(str2, 60, 0, Sys.context);
      if (commaPos != -1)
      {
        countryCode.copyFromStr(Str_n.substr(str2, 0, commaPos, Sys.context));
        changed(KitConst.slotopenWeather_countryCode);
      }
    }
    else if (Str_n.startsWith(str1, KitConst.str155, Sys.context) != 0)
    {
      // The units text is one of two constant choices, depending on whether a tag value equals a
      // constant.
      if (Str_n.equals(getTag(str1, KitConst.str156), KitConst.str157, Sys.context) != 0)
      {
        units.clear();
        units.concat(KitConst.str158);
        units.concat(KitConst.str159);
      }
      else
      {
        units.copyFromStr(KitConst.str160);
      }
      changed(KitConst.slotopenWeather_units);
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_temperature, Str_n.parseFloat(str2, Sys.context));
      str2 = getTag(str1, KitConst.str162);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_min, Str_n.parseFloat(str2, Sys.context));
      str2 = getTag(str1, KitConst.str163);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_max, Str_n.parseFloat(str2, Sys.context));
    }
    else if (Str_n.startsWith(str1, KitConst.str164, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_speed, Str_n.parseFloat(str2, Sys.context));
    }
    else if (Str_n.startsWith(str1, KitConst.str165, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_dir, Str_n.parseFloat(str2, Sys.context));
    }
    else if (Str_n.startsWith(str1, KitConst.str166, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_gust, Str_n.parseFloat(str2, Sys.context));
    }
    else if (Str_n.startsWith(str1, KitConst.str167, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_pressure, Str_n.parseFloat(str2, Sys.context));
    }
    else if (Str_n.startsWith(str1, KitConst.str168, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_humidity, Str_n.parseFloat(str2, Sys.context));
    }
    else if (Str_n.startsWith(str1, KitConst.str169, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str161);
      // The parsed value is divided by 1000, e.g. 10000 becomes 10.0.
      if (str2 != null)
        this.setFloat(KitConst.slotopenWeather_visibility, Str_n.parseFloat(str2, Sys.context) / 1000);
    }
    else if (Str_n.startsWith(str1, KitConst.str170, Sys.context) != 0)
    {
      getSunMoonStr(str1);
    }
    else if (Str_n.startsWith(str1, KitConst.str171, Sys.context) != 0)
    {
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
      {
        condition.clear();
        condition.copyFromStr(str2);
        changed(KitConst.slotopenWeather_condition);
      }
      str2 = getTag(str1, KitConst.str172);
      if (str2 != null)
        this.setInt(KitConst.slotopenWeather_conditionCode, Str_n.parseInteger(str2, Sys.context));
    }
    else if (Str_n.startsWith(str1, KitConst.str173, Sys.context) != 0)
    {
      // lastUpdate changes only if the value passes setLastUpdate's format check.
      str2 = getTag(str1, KitConst.str161);
      if (str2 != null)
        setLastUpdate(str2);
    }
    else if (Str_n.startsWith(str1, KitConst.str174, Sys.context) != 0
        && contains(str1, KitConst.str175) != -1)
    {
      // the server reported an error
      this.setBool(KitConst.slotopenWeather_connectionState, (byte)0);
      // The message tag goes to status, and returning 0 aborts processResp so mode 6 takes the
      // retry path.
      println(getTag(str1, KitConst.str176));
      return (byte)0;
    }
    return (byte)1;
  }

  public StrRef getTag(StrRef str, StrRef name)
  {
    // Returns the text between the first two double quotes (code 34) found from the end of the
    // name match, e.g. in x value="4.1" with name value it returns 4.1. The name is matched as a
    // substring, so it also matches at the end of a longer attribute name, and the first
    // occurrence wins; a missing name or quote gives null.
    int index = contains(str, name);
    if (index == -1)
      return null;
    int leftIndex = Str_n.indexOf(str, 34, index, Sys.context);
    if (leftIndex == -1)
      return null;
    int rightIndex = Str_n.indexOf(str, 34, (leftIndex + 1), Sys.context);
    if (rightIndex == -1)
      return null;
    return Str_n.substr(str, (leftIndex + 1), (rightIndex - (leftIndex + 1)), Sys.context);
  }

  // returns the index of the last character of the match, or -1
  public int contains(StrRef str, StrRef name)
  {
    int startIndex = -1;
    int matchedChars = 0;
    int len = Str_n.length(str, Sys.context);
    // Naive scan with restart: on a mismatch i moves back by the matched count, and the loop's i++
    // resumes one character after where the partial match began. E.g. str 'aab' and name 'ab': 'a'
    // matches at 0, 'a' against 'b' fails at 1, i returns to 0 and moves to 1, then 'a' and 'b'
    // match and 2 is returned.
    for (int i = 0; i < len; i++)
    {
      if (Str_n.get(str, i, Sys.context) == Str_n.get(name, matchedChars, Sys.context))
      {
        startIndex = i;
        matchedChars = matchedChars + 1;
      }
      else
      {
        i -= matchedChars;
        startIndex = -1;
        matchedChars = 0;
      }
      if (matchedChars >= Str_n.length(name, Sys.context))
      {
        break;
      }
    }
    if (matchedChars < Str_n.length(name, Sys.context)) return -1;
    return startIndex;
  }

  public void getSunMoonStr(StrRef str)
  {
    StrRef temp;
    DateTimeServiceStd td = (DateTimeServiceStd)
        Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // The time service and both tags are required; otherwise SunMoon is cleared, while sunriseInt
    // and sunsetInt keep their previous values.
    StrRef riseTag = getTag(str, KitConst.str177);
    StrRef setTag = getTag(str, KitConst.str179);
    if (td != null && riseTag != null && setTag != null)
    {
      Str_n.copyFromStr(this.sunmoonTemp, riseTag, 32, Sys.context);
      // Keeps only the text after 'T' (code 84), e.g. '...T06:12:00' gives '06:12:00'; without a
      // 'T', indexOf gives -1 and the whole value is kept.
      int timeIndex = Str_n.indexOf(this.sunmoonTemp, 84, 0, Sys.context);
      temp = Str_n.substr(this.sunmoonTemp, timeIndex + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (timeIndex + 1), Sys.context);
      Str_n.copyFromStr(this.sunmoonTemp, temp, 32, Sys.context);
      // The result is the shared dtTemp, so hour and minute are used here before the sunset
      // conversion overwrites them.
      DateTime localTime = getLocalTime(this.sunmoonTemp, td);
      SunMoon.clear();
      // SunMoon becomes a constant, HH, a separator and MM for sunrise, then a second constant and
      // the same fields for sunset, with a leading constant added for values below 10.
      SunMoon.concat(KitConst.str178);
      if ( (localTime.hour & 255) < 10)
        SunMoon.concat(KitConst.str41);
      SunMoon.concat(Sys_n.intStr(localTime.hour & 255, Sys.context));
      SunMoon.concat(KitConst.str89);
      if ( (localTime.minute & 255) < 10)
        SunMoon.concat(KitConst.str41);
      SunMoon.concat(Sys_n.intStr(localTime.minute & 255, Sys.context));
      // Same HHMM form that execute compares against, e.g. 07:12 gives 712.
      this.setInt(KitConst.slotopenWeather_sunriseInt, ( (localTime.hour & 255) * 100 ) + (localTime.minute & 255));
      Str_n.copyFromStr(this.sunmoonTemp, setTag, 32, Sys.context);
      timeIndex = Str_n.indexOf(this.sunmoonTemp, 84, 0, Sys.context);
      temp = Str_n.substr(this.sunmoonTemp, timeIndex + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (timeIndex + 1), Sys.context);
      Str_n.copyFromStr(this.sunmoonTemp, temp, 32, Sys.context);
      localTime = getLocalTime(this.sunmoonTemp, td);
      SunMoon.concat(KitConst.str180);
      if ( (localTime.hour & 255) < 10)
        SunMoon.concat(KitConst.str41);
      SunMoon.concat(Sys_n.intStr(localTime.hour & 255, Sys.context));
      SunMoon.concat(KitConst.str89);
      if ( (localTime.minute & 255) < 10)
        SunMoon.concat(KitConst.str41);
      SunMoon.concat(Sys_n.intStr(localTime.minute & 255, Sys.context));
      this.setInt(KitConst.slotopenWeather_sunsetInt, ( (localTime.hour & 255) * 100 ) + (localTime.minute & 255));
    }
    else
    {
      SunMoon.clear();
    }
    changed(KitConst.slotopenWeather_SunMoon);
  }

  public DateTime getLocalDateTime(StrRef str, DateTimeServiceStd td)
  {
    int timeIndex;
    // Reads fixed positions of a yyyy-mm-ddThh:mm value: year 0-3, month 5-6, day 8-9, hour 11-12,
    // minute 14-15; setLastUpdate checks the length and the 'T' position first.
    Str_n.clear(this.sunmoonTemp, Sys.context);
    Str_n.copyFromStr(this.sunmoonTemp, str, 32, Sys.context);
    timeIndex = Str_n.indexOf(this.sunmoonTemp, 84, 0, Sys.context);
    StrRef datePart = Str_n.substr(this.sunmoonTemp, 0, timeIndex, Sys.context);
    dtTemp.reset();
    dtTemp.utcOffset = 0;
    dtTemp.year = (short)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 0, 4, Sys.context), Sys.context);
    getYear(datePart);
    dtTemp.month = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 5, 2, Sys.context), Sys.context);
    dtTemp.day = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 8, 2, Sys.context), Sys.context);
    StrRef temp = Str_n.substr(this.sunmoonTemp, timeIndex + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (timeIndex + 1), Sys.context);
    dtTemp.hour = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 11, 2, Sys.context), Sys.context);
    dtTemp.minute = (byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 14, 2, Sys.context), Sys.context);
    // The fields are taken as UTC (offset 0), turned into nanoseconds, then re-expressed with the
    // time service's utcOffset to give local time.
    long timeSinceEpoch = dtTemp.toNanos();
    dtTemp.reset();
    dtTemp.utcOffset = td.utcOffset;
    dtTemp.fromNanos(timeSinceEpoch);
    return dtTemp;
  }

  public DateTime getLocalTime(StrRef str, DateTimeServiceStd td)
  {
    // Uses the time service's current date, so only the HH:MM of the value matters; it is taken as
    // UTC and converted to local time as in getLocalDateTime.
    dtTemp.reset();
    dtTemp.utcOffset = 0;
    dtTemp.year = (short)td.year;
    dtTemp.month = (byte)(td.month & 255);
    dtTemp.day = (byte)(td.day & 255);
    int hour = 0;
    int minute = 0;
    // Values shorter than 5 characters give 00:00 UTC before conversion.
    if (Str_n.length(str, Sys.context) >= 5)
    {
      hour = getHours(str);
      minute = getMins(str);
    }
    dtTemp.hour = (byte)hour;
    dtTemp.minute = (byte)minute;
    long timeSinceEpoch = dtTemp.toNanos();
    dtTemp.reset();
    dtTemp.utcOffset = td.utcOffset;
    dtTemp.fromNanos(timeSinceEpoch);
    return dtTemp;
  }

  public int getYear(StrRef datestr)
  {
    // Fixed-position field readers for yyyy-mm-dd and hh:mm:ss text; they do no range checks.
    return Str_n.parseInteger(Str_n.substr(datestr, 0, 4, Sys.context), Sys.context);
  }

  public int getMonth(StrRef datestr)
  {
    return Str_n.parseInteger(Str_n.substr(datestr, 5, 2, Sys.context), Sys.context);
  }

  public int getDay(StrRef datestr)
  {
    return Str_n.parseInteger(Str_n.substr(datestr, 8, 2, Sys.context), Sys.context);
  }

  public int getHours(StrRef timestr)
  {
    return Str_n.parseInteger(Str_n.substr(timestr, 0, 2, Sys.context), Sys.context);
  }

  public int getMins(StrRef timestr)
  {
    return Str_n.parseInteger(Str_n.substr(timestr, 3, 2, Sys.context), Sys.context);
  }

  public int getSecs(StrRef timestr)
  {
    return Str_n.parseInteger(Str_n.substr(timestr, 6, 2, Sys.context), Sys.context);
  }

  // replaces spaces with "%20"
  public StrRef escapeStr(StrRef str)
  {
    escpBuf.clear();
    // Bytes are written straight into escpBuf.bytes, and size advances as an unsigned 16-bit
    // count. A space becomes the three bytes 37, 50 and 48, and any other character is copied,
    // e.g. 'a b' becomes 5 bytes.
    for (int i = 0; i < Str_n.length(str, Sys.context); i++)
    {
      int c = Str_n.get(str, i, Sys.context);
      switch ( (byte)( (c == 32) ? 1 : 0))
      {
        case  (byte)(0 & 0xff):
          byte[] temp = escpBuf.bytes;
          Buf tempBuf = escpBuf;
          int tempIndex1 = tempBuf.size & 65535;
          tempBuf.size = (short) (tempIndex1 + 1);
          temp[tempIndex1] = (byte)c;
          break;
        case (byte)(1 & 0xff):
          temp = escpBuf.bytes;
          tempBuf = escpBuf;
          tempIndex1 = tempBuf.size & 65535;
          tempBuf.size = (short) (tempIndex1 + 1);
          temp[tempIndex1] = (byte)37;
          temp = escpBuf.bytes;
          tempBuf = escpBuf;
          tempIndex1 = tempBuf.size & 65535;
          tempBuf.size = (short) (tempIndex1 + 1);
          temp[tempIndex1] = (byte)50;
          temp = escpBuf.bytes;
          tempBuf = escpBuf;
          tempIndex1 = tempBuf.size & 65535;
          tempBuf.size = (short) (tempIndex1 + 1);
          temp[tempIndex1] = (byte)48;
          break;
      }
    }
    // A zero byte is appended after the text and counted in size.
    byte[] temp = escpBuf.bytes;
    Buf tempBuf = escpBuf;
    int tempIndex1 = tempBuf.size & 65535;
    tempBuf.size = (short) (tempIndex1 + 1);
    temp[tempIndex1] = (byte)0;
    return Buf_n.toStr(escpBuf, Sys.context);
  }

  public void setTimeout(long delay)
  {
    // Deadlines are absolute tick values, and callers pass nanoseconds, e.g. responseTimeout 10
    // gives 10,000,000,000.
    timeout = Sys_n.ticks(Sys.context) + delay;
  }

  public void setUpdateTimeout()
  {
    // updateInterval is in minutes and is widened to long before the multiply, e.g. 15 gives
    // 900,000,000,000 ticks without int overflow.
    timeout = Sys_n.ticks(Sys.context) + updateInterval * 60000000000L;
  }

  public void setLastUpdate(StrRef str)
  {
    DateTimeServiceStd td = (DateTimeServiceStd)
        Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Only values of at least 16 characters with 'T' at index 10 are accepted, the layout
    // getLocalDateTime reads; anything else leaves lastUpdate unchanged.
    if (td != null && Str_n.length(str, Sys.context) >= 16
        && Str_n.indexOf(str, 84, 0, Sys.context) == 10)
    {
      DateTime localDateTime = getLocalDateTime(str, td);
      lastUpdate.clear();
      // The text is year, separator, zero-padded month, separator, zero-padded day, a constant,
      // then zero-padded hour, minute and second joined by separators; the short year is masked to
      // read as unsigned.
      lastUpdate.concat(Sys_n.intStr(localDateTime.year & 65535, Sys.context));
      lastUpdate.concat(KitConst.str42);
      if ( (localDateTime.month & 255) < 10)
        lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(localDateTime.month & 255, Sys.context));
      lastUpdate.concat(KitConst.str42);
      if ( (localDateTime.day & 255) < 10)
        lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(localDateTime.day & 255, Sys.context));
      lastUpdate.concat(KitConst.str8);
      if ( (localDateTime.hour & 255) < 10)
        lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(localDateTime.hour & 255, Sys.context));
      lastUpdate.concat(KitConst.str89);
      if ( (localDateTime.minute & 255) < 10)
        lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(localDateTime.minute & 255, Sys.context));
      lastUpdate.concat(KitConst.str89);
      if ( (localDateTime.second & 255) < 10)
        lastUpdate.concat(KitConst.str41);
      lastUpdate.concat(Sys_n.intStr(localDateTime.second & 255, Sys.context));
      changed(KitConst.slotopenWeather_lastUpdate);
    }
  }

  // Nothing static to set up: each component holds its own socket and buffers.
  public static void _sInit()
  {
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeopenWeather;
    // Sets buffer capacities and default slot values; the capacities bound what fits, e.g. apiKey
    // holds 36 bytes, and ip and the two DNS server slots hold 16 each.
    status._iInit(128);
    {
      this.status.copyFromStr(KitConst.str2);
    }
    lastUpdate._iInit(48);
    enable = (byte)0;
    dnsFaultCause._iInit(128);
    hostNameQueryFreq = 60;
    hostName._iInit(64);
    {
      this.hostName.copyFromStr(KitConst.str181);
    }
    preferDns._iInit(16);
    {
      this.preferDns.copyFromStr(KitConst.str12);
    }
    alterDns._iInit(16);
    {
      this.alterDns.copyFromStr(KitConst.str13);
    }
    ip._iInit(16);
    {
      this.ip.copyFromStr(KitConst.str182);
    }
    apiKey._iInit(36);
    {
      this.apiKey.copyFromStr(KitConst.str2);
    }
    // The default 1 selects the escaped path in sendReq.
    queryBy = 1;
    locationID._iInit(16);
    {
      this.locationID.copyFromStr(KitConst.str183);
    }
    unit = (byte)0;
    // Default periods: update every 15 minutes, retry after 1 minute, 10 seconds for connect and
    // reply, and 5 minutes before connectionState drops.
    updateInterval = 15;
    retryInterval = 1;
    responseTimeout = 10;
    connectionTimeout = 5;
    city._iInit(64);
    {
      this.city.copyFromStr(KitConst.str2);
    }
    countryCode._iInit(5);
    {
      this.countryCode.copyFromStr(KitConst.str2);
    }
    units._iInit(64);
    {
      this.units.copyFromStr(KitConst.str2);
    }
    temperature = 0F;
    min = 0F;
    max = 0F;
    humidity = 0F;
    visibility = 0F;
    condition._iInit(32);
    {
      this.condition.copyFromStr(KitConst.str2);
    }
    conditionCode = 3200;
    SunMoon._iInit(64);
    {
      this.SunMoon.copyFromStr(KitConst.str2);
    }
    isDayTime = (byte)0;
    speed = 0F;
    dir = 0F;
    gust = 0F;
    pressure = 0F;
    debug = (byte)0;
    tcpBuf._iInit(256);
    Str_n._iInit(sunmoonTemp, 32, Sys.context);
    dtTemp._iInit();
    escpBuf._iInit(64);
    mode = 0;
    timeout = 0;
    run = (byte)0;
    client._iInit();
    addr._iInit();
    // buf gets 4096 bytes to match bin, and inPack reads from it.
    buf._iInit(4096);
    inPack._iInit(buf);
    Str_n._iInit(lineStr, 512, Sys.context);
    Str_n._iInit(unitTemp, 5, Sys.context);
    Str_n._iInit(unitDist, 5, Sys.context);
    Str_n._iInit(unitPress, 5, Sys.context);
    Str_n._iInit(unitSpeed, 5, Sys.context);
    sunrise._iInit(5);
    {
      this.sunrise.copyFromStr(KitConst.str2);
    }
    sunset._iInit(5);
    {
      this.sunset.copyFromStr(KitConst.str2);
    }
    dnsReqCounter = 0;
    dnsRespCounter = 0;
    dnsRespTimeout = 10;
    dnsResp = (byte)0;
    started = (byte)0;
    svc._iInit();
    forceDns = (byte)0;
    usedAlter = (byte)0;
    dnsFailed = (byte)0;
    lastConnection = (byte)0;
    connectionTimer = 0;
    retryCount = 0;
    // Up to 3 delayed retries are tried before falling back to the update interval.
    maxRetry = 3;
    totalSize = 0;
    processSize = 0;
  }

}
