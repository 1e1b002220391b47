/*
 * Polls a weather web service on a timer and publishes the parsed readings as component slots. The
 * service host is first resolved through the DNS client `svc`, preferring the `preferDns` server
 * and falling back to `alterDns`; the resulting address is stored in `ip`. Each later cycle
 * connects to port 80 of that address, sends a GET request built from the location, unit and key
 * slots, reads the reply once, and splits it into tag lines that `processLine` maps onto slots.
 * `execute` drives every step as a state machine on `mode` and the absolute deadline `timeout`.
 * `start`, `changed`, `update` and `updateHostIp` steer it only by resetting those fields.
 */
package teltaria.vm.easyioFTEnergy;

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

public class openWeather
  extends Component
{
  public Buf status = new Buf();
  public Buf lastUpdate = new Buf();
  public byte connectionState;
  public byte enable;
  public Buf hostName = new Buf();
  public Buf preferDns = new Buf();
  public Buf alterDns = new Buf();
  public Buf ip = new Buf();
  public Buf apiKey = new Buf();
  public static StrRef queryType;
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
  public float humidity;
  public float visibility;
  public Buf condition = new Buf();
  public int conditionCode;
  public Buf SunMoon = new Buf();
  public byte isDayTime;
  public int sunriseInt;
  public int sunsetInt;
  public byte debug;
  public Buf tcpBuf = new Buf();
  public StrRef sunmoonTemp = StrRef.make(32);
  public static int sunmoonSize;
  public DateTime dtTemp = new DateTime();
  public Buf escpBuf = new Buf();
  /**
   * State of the `execute` machine; any value outside 0 to 5 is sent back to 0 by the default
   * branch.
   */
  public int mode;
  /**
   * Absolute tick value that the current mode waits for; set only through `setTimeout`,
   * `setUpdateTimeout` or directly by `update`.
   */
  public long timeout;
  public byte run;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Receive area for one read; `processResp` reads at most 4095 bytes so that index 4095 stays
   * free for the terminating zero.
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
  public long dnsReqCounter;
  public long dnsRespCounter;
  public long dnsRespTimeout;
  public byte dnsResp;
  public byte started;
  public DnsClass svc = new DnsClass();
  /**
   * Nonzero requests an immediate DNS lookup that ignores `timeout`; cleared once a lookup
   * succeeds or both servers have failed.
   */
  public byte forceDns;
  /**
   * Selects which DNS server mode 0 queries next: 0 for `preferDns`, nonzero for `alterDns`.
   */
  public byte usedAlter;
  public byte dnsFailed;
  /**
   * 1 only after a successful response; while it is 1, `connectionState` is never cleared by the
   * timer at the end of `execute`.
   */
  public byte lastConnection;
  public long connectionTimer;
  /**
   * Consecutive failed attempts; reset to 0 only by a successful response, so once it reaches
   * `maxRetry` every later failure waits a full update interval.
   */
  public int retryCount;
  public int maxRetry;
  
  public void start()
  {
    // The update deadline is armed before the forced lookup, so after that lookup succeeds mode 0
    // waits one full update interval before resolving again and fetching.
    setUpdateTimeout();
    this.started = 1;
    this.connectionTimer = Sys_n.ticks(Sys.context);
    updateHostIp();
  }
  
  public void stop()
  {
    closeConnection();
  }
  
  /**
   * Reacts to slot edits. Toggling `enable` restarts the machine at mode 0 with a fresh update
   * deadline, and disabling also closes the socket. DNS server edits are copied into `svc`, and
   * `debug` is mirrored there too.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.ENABLE)
    {
      this.mode = 0;
      setUpdateTimeout();
      if (this.enable != 1) {
        closeConnection();
      }
    }
    else if ((slot.name == KitConst.PREFER_DNS) || (slot.name == KitConst.ALTER_DNS))
    {
      this.svc.preferDns.copyFromBuf(this.preferDns);
      this.svc.alterDns.copyFromBuf(this.alterDns);
    }
    else if (slot.name == KitConst.DEBUG)
    {
      this.svc.debug = this.debug;
    }
  }
  
  /**
   * Starts a new cycle on the next enabled `execute` tick: mode 0 with a zero deadline resolves
   * the host at once and then goes straight to connecting.
   */
  public void update()
  {
    this.mode = 0;
    this.timeout = 0L;
  }
  
  /**
   * Only mode 0 runs DNS; a successful fetch returns to mode 2, so the host is resolved again only
   * after one of these reset paths.
   */
  public void updateHostIp()
  {
    this.mode = 0;
    this.forceDns = 1;
  }
  
  // mode: 0 resolve host, 1 await DNS answer, 2 connect, 3 await connect,
  // 4 await response, 5 wait before retry
  public void execute()
  {
    if (this.enable != 1) {
      return;
    }
    switch (this.mode)
    {
    case 0: 
      long now = Sys_n.ticks(Sys.context);
      // Runs the lookup when the update deadline has passed or a forced lookup is pending.
      if ((now >= this.timeout) || (this.forceDns != 0))
      {
        this.status.copyFromStr(KitConst.QUERY_IP_FROM_DNS);
        StrRef dnsServer;
        if (this.usedAlter != 0) {
          dnsServer = Buf_n.toStr(this.alterDns, Sys.context);
        } else {
          dnsServer = Buf_n.toStr(this.preferDns, Sys.context);
        }
        this.status.concat(dnsServer);
        changed(KitConst.slotopenWeather_status);
        
        // A refused send leaves mode at 0 and flips `usedAlter`. The first failure moves to the
        // alternate server, and the next tick can retry at once because `forceDns` or the expired
        // deadline is still set. A failure on the alternate server returns to the preferred one
        // and either re-arms the update deadline or drops the forced request.
        boolean sent = this.svc.send(Buf_n.toStr(this.hostName, Sys.context), dnsServer) != 0;
        if (sent)
        {
          this.dnsResp = 1;
          this.dnsRespCounter = Sys_n.ticks(Sys.context);
          this.mode = 1;
        }
        else
        {
          this.status.copyFromBuf(this.svc.faultCause);
          changed(KitConst.slotopenWeather_status);
          this.dnsResp = 0;
          if (this.usedAlter != 0)
          {
            this.usedAlter = 0;
            if (this.forceDns != 1) {
              setUpdateTimeout();
            } else {
              this.forceDns = 0;
            }
          }
          else
          {
            this.usedAlter = 1;
          }
        }
      }
      break;
    case 1: 
      this.svc.work();
      // The answer is examined only after the full `dnsRespTimeout` has passed, even if `svc.work`
      // finished earlier. The default of 10 is scaled by 1,000,000,000 ticks, the same factor used
      // for `responseTimeout`.
      boolean dnsTimedOut = Sys_n.ticks(Sys.context) - this.dnsRespCounter >= this.dnsRespTimeout * 1000000000L;
      if (dnsTimedOut)
      {
        // An empty `lastResult` counts as a failed lookup and uses the same server-switching rule
        // as a refused send.
        int resultLength = Str_n.length(Buf_n.toStr(this.svc.lastResult, Sys.context), Sys.context);
        if (resultLength > 0)
        {
          this.ip.copyFromBuf(this.svc.lastResult);
          changed(KitConst.slotopenWeather_ip);
          this.status.copyFromStr(KitConst.UPDATED_HOST_IP_FROM_DNS);
          if (this.usedAlter != 0) {
            this.status.concat(Buf_n.toStr(this.alterDns, Sys.context));
          } else {
            this.status.concat(Buf_n.toStr(this.preferDns, Sys.context));
          }
          this.status.concat(KitConst.QUOTE);
          this.usedAlter = 0;
          this.dnsFailed = 0;
          // A forced lookup only refreshes `ip` and returns to mode 0 to wait for the update
          // deadline; an ordinary lookup continues directly to connecting.
          if (this.forceDns != 0)
          {
            this.forceDns = 0;
            this.mode = 0;
          }
          else
          {
            this.mode = 2;
          }
        }
        else
        {
          if (this.usedAlter != 0)
          {
            this.usedAlter = 0;
            if (this.forceDns != 1) {
              setUpdateTimeout();
            } else {
              this.forceDns = 0;
            }
          }
          else
          {
            this.usedAlter = 1;
          }
          this.mode = 0;
          this.dnsFailed = 1;
          this.status.copyFromBuf(this.svc.faultCause);
        }
        changed(KitConst.slotopenWeather_status);
      }
      break;
    case 2: 
      // After a lookup the deadline has already passed, so the connection starts on the same
      // cycle; after a fetch this waits out the update interval.
      boolean due = Sys_n.ticks(Sys.context) >= this.timeout;
      if (due)
      {
        println(KitConst.STARTING);
      
        boolean connecting = init() != 0;
        if (connecting)
        {
          this.mode = 3;
          setTimeout(this.responseTimeout * 1000000000L);
        }
        else
        {
          // With the default `maxRetry` of 3, up to three retries are spaced by `retryInterval`
          // times 60,000,000,000 ticks. After that, failures fall back to the update interval
          // until a success resets the count.
          boolean canRetry = this.retryCount < this.maxRetry;
          if (canRetry)
          {
            this.mode = 5;
            setTimeout(this.retryInterval * 60000000000L);
            this.retryCount += 1;
            this.lastConnection = 0;
          }
          else
          {
            setUpdateTimeout();
            this.mode = 2;
          }
          closeConnection();
        }
      }
      break;
    case 3: 
      // The connect is polled each tick; when it has not finished, the `responseTimeout` deadline
      // set in mode 2 decides when to give up.
      boolean finished = TcpSocket_n.finishConnect(client, Sys.context) != 0;
      if (finished)
      {
        boolean open = client.isClosed() != 1;
        if (open)
        {
          println(KitConst.PROCESSING);
          // The request is written once, right after connecting; mode 4 then waits a second
          // `responseTimeout` before reading.
          sendReq();
          this.mode = 4;
          setTimeout(this.responseTimeout * 1000000000L);
        }
        else
        {
          println(KitConst.CONNECTION_FAILED);
          boolean canRetry = this.retryCount < this.maxRetry;
          if (canRetry)
          {
            this.mode = 5;
            setTimeout(this.retryInterval * 60000000000L);
            this.retryCount += 1;
            this.lastConnection = 0;
          }
          else
          {
            setUpdateTimeout();
            this.mode = 2;
          }
          closeConnection();
        }
      }
      else
      {
        due = Sys_n.ticks(Sys.context) >= this.timeout;
        if (due)
        {
          println(KitConst.CONNECTION_TIMEOUT);
          boolean canRetry = this.retryCount < this.maxRetry;
          if (canRetry)
          {
            this.mode = 5;
            setTimeout(this.retryInterval * 60000000000L);
            this.retryCount += 1;
            this.lastConnection = 0;
          }
          else
          {
            setUpdateTimeout();
            this.mode = 2;
          }
          closeConnection();
        }
      }
      break;
    case 4: 
      due = Sys_n.ticks(Sys.context) >= this.timeout;
      if (due)
      {
        // A single read happens only after the whole response wait has passed; any part of the
        // reply that arrives later is lost because the socket is closed right after.
        boolean received = processResp() != 0;
        if (received)
        {
          setUpdateTimeout();
          this.mode = 2;
          this.retryCount = 0;
          this.lastConnection = 1;
          // A success marks the service reachable and restarts the timer that later clears
          // `connectionState` when no further success follows.
          setBool(KitConst.slotopenWeather_connectionState, (byte)1);
          this.connectionTimer = Sys_n.ticks(Sys.context);
        }
        else
        {
          boolean canRetry = this.retryCount < this.maxRetry;
          if (canRetry)
          {
            this.mode = 5;
            setTimeout(this.retryInterval * 60000000000L);
            this.retryCount += 1;
            this.lastConnection = 0;
          }
          else
          {
            setUpdateTimeout();
            this.mode = 2;
          }
        }
        closeConnection();
      }
      break;
    case 5: 
      due = Sys_n.ticks(Sys.context) >= this.timeout;
      // The socket is closed on every tick of the retry wait, not only when it expires.
      if (due) {
        this.mode = 2;
      }
      closeConnection();
      break;
    default: 
      this.mode = 0;
    }
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTimeService != null)
    {
      // Compares the service clock as an HHMM integer with the values stored by `getSunMoonStr`.
      // For example, with sunrise 605 and sunset 1830, a time of 12:00 (1200) gives day, and 18:30
      // gives night because the upper bound is exclusive.
      int hhmm = (dateTimeService.hour & 0xFF) * 100 + (dateTimeService.minute & 0xFF);
      if ((hhmm >= this.sunriseInt) && (hhmm < this.sunsetInt)) {
        setBool(KitConst.slotopenWeather_isDayTime, (byte)1);
      } else {
        setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
      }
    }
    else
    {
      setBool(KitConst.slotopenWeather_isDayTime, (byte)0);
    }
    // `connectionTimeout` uses the same 60,000,000,000-tick factor as the update and retry
    // intervals; the default of 5 gives 300,000,000,000 ticks.
    boolean connectionExpired = Sys_n.ticks(Sys.context) - this.connectionTimer >= this.connectionTimeout * 60000000000L;
    if ((connectionExpired) && (this.lastConnection != 1)) {
      setBool(KitConst.slotopenWeather_connectionState, (byte)0);
    }
  }
  
  public void closeConnection()
  {
    TcpSocket_n.close(client, Sys.context);
  }
  
  /**
   * Always closes any previous socket first, then starts a connect to port 80 of the address in
   * `ip`. It returns 1 when the connect has been started and 0 when the address does not parse or
   * the connect call refuses.
   */
  public byte init()
  {
    closeConnection();
    boolean parsed = addr.parse(Buf_n.toStr(this.ip, Sys.context)) == 1;
    if (!parsed)
    {
      println(KitConst.IP_ADDRESS_WRONG);
      return 0;
    }
    boolean connecting = TcpSocket_n.connect(client, addr, 80, Sys.context) == 1;
    if (!connecting)
    {
      println(KitConst.UNABLE_CONNECT);
      return 0;
    }
    return 1;
  }
  
  /**
   * Writes the request as consecutive fragments with no separators of its own. `queryBy` 0 sends
   * `locationID` unchanged after `ID_PARAM`; any other value sends it space-escaped after
   * `Q_PARAM`. A nonzero `unit` selects imperial units, otherwise metric.
   */
  public void sendReq()
  {
    TcpPrintln(KitConst.GET_WEATHER_PATH);
    StrRef value;
    if (this.queryBy == 0)
    {
      TcpPrintln(KitConst.ID_PARAM);
      value = Buf_n.toStr(this.locationID, Sys.context);
      TcpPrintln(value);
    }
    else
    {
      TcpPrintln(KitConst.Q_PARAM);
      value = Buf_n.toStr(this.locationID, Sys.context);
      value = escapeStr(value);
      TcpPrintln(value);
    }
    if (this.unit != 0) {
      TcpPrintln(KitConst.UNITS_IMPERIAL);
    } else {
      TcpPrintln(KitConst.UNITS_METRIC);
    }
    TcpPrintln(KitConst.MODE_XML);
    TcpPrintln(KitConst.APP_ID_PARAM);
    value = Buf_n.toStr(this.apiKey, Sys.context);
    TcpPrintln(value);
    TcpPrintln(KitConst.HTTP_REQUEST_TAIL);
  }
  
  /**
   * Returns 1 when at least one byte arrived and no line reported an error; returns 0 on an empty
   * read or when `processLine` rejects a line. That return decides between the success and retry
   * branches of mode 4.
   */
  public byte processResp()
  {
    int received = TcpSocket_n.read(client, this.bin, 0, 4095, Sys.context);
    boolean fullChunk;
    if (received > 0)
    {
      // The zero byte ends the text for `Str_n.fromBytes`; it lands at most at index 4095 because
      // the read was capped there.
      this.bin[received] = 0;
      StrRef text = Str_n.fromBytes(this.bin, 0, Sys.context);
      this.buf.copyFromStr(text);
      int total = 0;
      // keep splitting while the piece count is a multiple of 32,
      // dropping the part that was already handled
      do
      {
        text = Buf_n.toStr(this.buf, Sys.context);
        // Pieces are split at character code 62 and fed to `processLine` in order; the first
        // rejected piece aborts the whole response.
        strArray lines = Str_n.split(text, 62, Sys.context);
        total += lines.getSize();
        for (int index = 0; index < lines.getSize(); index++)
        {
          boolean handled = processLine(lines, index) == 1;
          if (!handled) {
            return 0;
          }
        }
        // A running piece count that is a multiple of 32 is taken as a sign that the split stopped
        // early. For example, with 32 pieces the loop below skips 32 separators, keeps the text
        // after them in `buf`, and splits again; with 20 pieces the loop ends.
        fullChunk = total % 32 == 0;
        if (fullChunk)
        {
          int skipped = 0;
          int start = 0;
          text = Buf_n.toStr(this.buf, Sys.context);
          int next = Str_n.indexOf(text, 62, 0, Sys.context);
          while ((next > 0) && (skipped < total))
          {
            skipped++;
            start = next + 1;
            next = Str_n.indexOf(text, 62, start, Sys.context);
          }
          // Stops when nothing follows the last skipped separator, so an empty remainder is never
          // parsed.
          if (Str_n.length(text, Sys.context) > start)
          {
            text = Str_n.substr(text, start, Str_n.length(text, Sys.context) - start, Sys.context);
            this.buf.copyFromStr(text);
          }
          else break;
        }
      } while (total % 32 == 0);
      println(KitConst.UPDATED);
      return 1;
    }
    println(KitConst.NO_RESPONSE);
    return 0;
  }
  
  /**
   * Sends exactly the string's length in bytes and appends no line ending, so any line breaks must
   * already be inside the string.
   */
  public void TcpPrintln(StrRef text)
  {
    byte[] bytes = Str_n.toBytes(text, Sys.context);
    TcpSocket_n.write(client, bytes, 0, Str_n.length(text, Sys.context), Sys.context);
  }
  
  /**
   * Writes to the `status` slot rather than to a console, so every progress message replaces the
   * previous one.
   */
  public void println(StrRef text)
  {
    this.status.copyFromStr(text);
    changed(KitConst.slotopenWeather_status);
  }
  
  /**
   * Matches the piece against each known tag prefix in order and updates the matching slots. It
   * returns 0 only for an HTTP status piece that contains `COD_KEY`, after putting its message
   * text in `status`; every other piece, known or not, returns 1.
   */
  public byte processLine(strArray lines, int index)
  {
    StrRef line = lines.getStr(index);
    if (this.debug != 0)
    {
      Sys.out.print(KitConst.IM_LABEL).nl();
      Sys.out.print(line).nl();
    }
    StrRef value;
    int pos;
    boolean found;
    if (Str_n.startsWith(line, KitConst.TAG_CITY, Sys.context) != 0)
    {
      value = getTag(line, KitConst.NAME);
      this.city.copyFromStr(value);
      changed(KitConst.slotopenWeather_city);
    }
    else if ((Str_n.startsWith(line, KitConst.TAG_COUNTRY, Sys.context) != 0) && (index + 1 < lines.getSize()))
    {
      StrRef nextLine = lines.getStr(index + 1);
      pos = Str_n.indexOf(nextLine, 60, 0, Sys.context);
      found = pos != -1;
      if (found)
      {
        value = Str_n.substr(nextLine, 0, pos, Sys.context);
        this.countryCode.copyFromStr(value);
        changed(KitConst.slotopenWeather_countryCode);
      }
    }
    else if (Str_n.startsWith(line, KitConst.TAG_TEMPERATURE, Sys.context) != 0)
    {
      value = getTag(line, KitConst.UNIT);
      // Any unit value other than `METRIC` gets the fixed `UNIT_STR` label, whatever the value
      // was.
      if (Str_n.equals(value, KitConst.METRIC, Sys.context) != 0)
      {
        this.units.clear();
        this.units.concat(KitConst.TEMPERATURE_PARAM);
        this.units.concat(KitConst.CELCIUS);
      }
      else
      {
        this.units.copyFromStr(KitConst.UNIT_STR);
      }
      changed(KitConst.slotopenWeather_units);
      
      value = getTag(line, KitConst.VALUE);
      float temperatureValue = Str_n.parseFloat(value, Sys.context);
      setFloat(KitConst.slotopenWeather_temperature, temperatureValue);
    }
    else if (Str_n.startsWith(line, KitConst.TAG_HUMIDITY, Sys.context) != 0)
    {
      value = getTag(line, KitConst.VALUE);
      float humidityValue = Str_n.parseFloat(value, Sys.context);
      setFloat(KitConst.slotopenWeather_humidity, humidityValue);
    }
    else if (Str_n.startsWith(line, KitConst.TAG_VISIBILITY, Sys.context) != 0)
    {
      value = getTag(line, KitConst.VALUE);
      float visibilityValue = Str_n.parseFloat(value, Sys.context);
      // The parsed value is divided by 1000 before publishing; for example, 10000 becomes 10.0.
      visibilityValue /= 1000.0F;
      setFloat(KitConst.slotopenWeather_visibility, visibilityValue);
    }
    else if (Str_n.startsWith(line, KitConst.TAG_SUN, Sys.context) != 0)
    {
      getSunMoonStr(line);
    }
    else if (Str_n.startsWith(line, KitConst.TAG_WEATHER, Sys.context) != 0)
    {
      this.condition.clear();
      
      value = getTag(line, KitConst.VALUE);
      this.condition.copyFromStr(value);
      changed(KitConst.slotopenWeather_condition);
      
      value = getTag(line, KitConst.NUMBER);
      int code = Str_n.parseInteger(value, Sys.context);
      setInt(KitConst.slotopenWeather_conditionCode, code);
    }
    else if (Str_n.startsWith(line, KitConst.TAG_LASTUPDATE, Sys.context) != 0)
    {
      value = getTag(line, KitConst.VALUE);
      setLastUpdate(value);
    }
    else if (Str_n.startsWith(line, KitConst.HTTP_VERSION, Sys.context) != 0)
    {
      pos = contains(line, KitConst.COD_KEY);
      found = pos != -1;
      if (found)
      {
        value = getTag(line, KitConst.MESSAGE_KEY);
        println(value);
        return 0;
      }
    }
    return 1;
  }
  
  public StrRef getTag(StrRef text, StrRef key)
  {
    int keyPos = contains(text, key);
    // Returns the text between the first pair of code-34 characters found at or after the key
    // match, or null if the key or either delimiter is missing. For example, in `a name="X"` with
    // key `name`, the match ends at 5, the delimiters are at 7 and 9, and the result is `X`.
    boolean found;
    if (keyPos != -1)
    {
      int openQuote = Str_n.indexOf(text, 34, keyPos, Sys.context);
      found = openQuote != -1;
      if (found)
      {
        int closeQuote = Str_n.indexOf(text, 34, openQuote + 1, Sys.context);
        found = closeQuote != -1;
        if (found) {
          return Str_n.substr(text, openQuote + 1, closeQuote - (openQuote + 1), Sys.context);
        }
      }
    }
    return null;
  }
  
  /**
   * Searches character by character and returns the index of the last character of the first
   * match, not its start, or -1. On a mismatch it steps back by the matched length, so the scan
   * resumes one position after where the partial match began.
   */
  public int contains(StrRef text, StrRef pattern)
  {
    int matchPos = -1;
    int matched = 0;
    int length = Str_n.length(text, Sys.context);
    for (int pos = 0; pos < length; pos++)
    {
      boolean same = Str_n.get(text, pos, Sys.context) == Str_n.get(pattern, matched, Sys.context);
      if (same)
      {
        matchPos = pos;
        matched++;
      }
      else
      {
        pos -= matched;
        matchPos = -1;
        matched = 0;
      }
      boolean complete = matched >= Str_n.length(pattern, Sys.context);
      if (complete) {
        break;
      }
    }
    if (matched < Str_n.length(pattern, Sys.context)) return -1;
    return matchPos;
  }
  
  /**
   * Reads the rise and set attributes, keeps the text after the first character code 84, and
   * converts each time to local time for today's date. It builds the `SunMoon` text and stores
   * HHMM integers, so 06:05 becomes 605. If the date service is missing, it only clears the text
   * and leaves the old integers in place.
   */
  public void getSunMoonStr(StrRef line)
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTimeService != null)
    {
      StrRef tag = getTag(line, KitConst.RISE);
      Str_n.copyFromStr(this.sunmoonTemp, tag, 32, Sys.context);
      // When code 84 is absent, `tPos` is -1 and the substring starts at 0, so the whole value is
      // kept.
      int tPos = Str_n.indexOf(this.sunmoonTemp, 84, 0, Sys.context);
      StrRef timePart = Str_n.substr(this.sunmoonTemp, tPos + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (tPos + 1), Sys.context);
      Str_n.copyFromStr(this.sunmoonTemp, timePart, 32, Sys.context);
      // The returned object is the shared `dtTemp`, which the sunset conversion below overwrites,
      // so the sunrise fields must be read before that call.
      DateTime time = getLocalTime(this.sunmoonTemp, dateTimeService);
      this.SunMoon.clear();
      this.SunMoon.concat(KitConst.SUNRISE_LABEL);
      boolean singleDigit = (time.hour & 0xFF) < 10;
      if (singleDigit) {
        this.SunMoon.concat(KitConst.ZERO);
      }
      this.SunMoon.concat(Sys_n.intStr(time.hour & 0xFF, Sys.context));
      this.SunMoon.concat(KitConst.COLON);
      singleDigit = (time.minute & 0xFF) < 10;
      if (singleDigit) {
        this.SunMoon.concat(KitConst.ZERO);
      }
      this.SunMoon.concat(Sys_n.intStr(time.minute & 0xFF, Sys.context));
      int hhmm = (time.hour & 0xFF) * 100 + (time.minute & 0xFF);
      setInt(KitConst.slotopenWeather_sunriseInt, hhmm);
      
      tag = getTag(line, KitConst.SET);
      Str_n.copyFromStr(this.sunmoonTemp, tag, 32, Sys.context);
      tPos = Str_n.indexOf(this.sunmoonTemp, 84, 0, Sys.context);
      timePart = Str_n.substr(this.sunmoonTemp, tPos + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (tPos + 1), Sys.context);
      Str_n.copyFromStr(this.sunmoonTemp, timePart, 32, Sys.context);
      time = getLocalTime(this.sunmoonTemp, dateTimeService);
      this.SunMoon.concat(KitConst.SUNSET_LABEL);
      singleDigit = (time.hour & 0xFF) < 10;
      if (singleDigit) {
        this.SunMoon.concat(KitConst.ZERO);
      }
      this.SunMoon.concat(Sys_n.intStr(time.hour & 0xFF, Sys.context));
      this.SunMoon.concat(KitConst.COLON);
      singleDigit = (time.minute & 0xFF) < 10;
      if (singleDigit) {
        this.SunMoon.concat(KitConst.ZERO);
      }
      this.SunMoon.concat(Sys_n.intStr(time.minute & 0xFF, Sys.context));
      hhmm = (time.hour & 0xFF) * 100 + (time.minute & 0xFF);
      setInt(KitConst.slotopenWeather_sunsetInt, hhmm);
    }
    else
    {
      this.SunMoon.clear();
    }
    changed(KitConst.slotopenWeather_SunMoon);
  }
  
  /**
   * Parses fixed positions of a date-time string: year 0–3, month 5–6, day 8–9, hour 11–12, minute
   * 14–15. The fields are built at UTC offset 0, converted to nanoseconds, and re-expanded at the
   * service's UTC offset. It returns the shared `dtTemp`, which the next conversion overwrites.
   */
  public DateTime getLocalDateTime(StrRef text, DateTimeServiceStd dateTimeService)
  {
    Str_n.clear(this.sunmoonTemp, Sys.context);
    Str_n.copyFromStr(this.sunmoonTemp, text, 32, Sys.context);
    int tPos = Str_n.indexOf(this.sunmoonTemp, 84, 0, Sys.context);
    StrRef datePart = Str_n.substr(this.sunmoonTemp, 0, tPos, Sys.context);
    this.dtTemp.reset();
    this.dtTemp.utcOffset = 0;
    this.dtTemp.year = ((short)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 0, 4, Sys.context), Sys.context));
    getYear(datePart);
    this.dtTemp.month = ((byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 5, 2, Sys.context), Sys.context));
    this.dtTemp.day = ((byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 8, 2, Sys.context), Sys.context));
    Str_n.substr(this.sunmoonTemp, tPos + 1, Str_n.length(this.sunmoonTemp, Sys.context) - (tPos + 1), Sys.context);
    this.dtTemp.hour = ((byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 11, 2, Sys.context), Sys.context));
    this.dtTemp.minute = ((byte)Str_n.parseInteger(Str_n.substr(this.sunmoonTemp, 14, 2, Sys.context), Sys.context));
    long nanos = this.dtTemp.toNanos();
    
    this.dtTemp.reset();
    this.dtTemp.utcOffset = dateTimeService.utcOffset;
    this.dtTemp.fromNanos(nanos);
    
    return this.dtTemp;
  }
  
  /**
   * Combines the service's current date with an hour at positions 0–1 and a minute at 3–4 of
   * `text`. It treats that as UTC and re-expands it at the service offset, so the result can fall
   * on a neighbouring day.
   */
  public DateTime getLocalTime(StrRef text, DateTimeServiceStd dateTimeService)
  {
    this.dtTemp.reset();
    this.dtTemp.utcOffset = 0;
    this.dtTemp.year = ((short)dateTimeService.year);
    this.dtTemp.month = ((byte)(dateTimeService.month & 0xFF));
    this.dtTemp.day = ((byte)(dateTimeService.day & 0xFF));
    this.dtTemp.hour = ((byte)getHours(text));
    this.dtTemp.minute = ((byte)getMins(text));
    long nanos = this.dtTemp.toNanos();
    
    this.dtTemp.reset();
    this.dtTemp.utcOffset = dateTimeService.utcOffset;
    this.dtTemp.fromNanos(nanos);
    
    return this.dtTemp;
  }
  
  public int getYear(StrRef text)
  {
    return Str_n.parseInteger(Str_n.substr(text, 0, 4, Sys.context), Sys.context);
  }
  
  public int getMonth(StrRef text)
  {
    return Str_n.parseInteger(Str_n.substr(text, 5, 2, Sys.context), Sys.context);
  }
  
  public int getDay(StrRef text)
  {
    return Str_n.parseInteger(Str_n.substr(text, 8, 2, Sys.context), Sys.context);
  }
  
  public int getHours(StrRef text)
  {
    return Str_n.parseInteger(Str_n.substr(text, 0, 2, Sys.context), Sys.context);
  }
  
  public int getMins(StrRef text)
  {
    return Str_n.parseInteger(Str_n.substr(text, 3, 2, Sys.context), Sys.context);
  }
  
  public int getSecs(StrRef text)
  {
    return Str_n.parseInteger(Str_n.substr(text, 6, 2, Sys.context), Sys.context);
  }
  
  // replaces spaces with %20 and null-terminates the result
  public StrRef escapeStr(StrRef text)
  {
    this.escpBuf.clear();
    for (int i = 0; i < Str_n.length(text, Sys.context); i++)
    {
      int ch = Str_n.get(text, i, Sys.context);
      boolean isSpace = ch == 32;
      if (isSpace)
      {
        this.escpBuf.bytes[(this.escpBuf.size & 0xFFFF)] = 37;
        Buf target = this.escpBuf;
        target.size = ((short)(target.size + 1));
        this.escpBuf.bytes[(this.escpBuf.size & 0xFFFF)] = 50;
        target = this.escpBuf;
        target.size = ((short)(target.size + 1));
        this.escpBuf.bytes[(this.escpBuf.size & 0xFFFF)] = 48;
        target = this.escpBuf;
        target.size = ((short)(target.size + 1));
      }
      else
      {
        this.escpBuf.bytes[(this.escpBuf.size & 0xFFFF)] = ((byte)ch);
        Buf target = this.escpBuf;
        target.size = ((short)(target.size + 1));
      }
    }
    this.escpBuf.bytes[(this.escpBuf.size & 0xFFFF)] = 0;
    Buf target = this.escpBuf;
    target.size = ((short)(target.size + 1));
    return Buf_n.toStr(this.escpBuf, Sys.context);
  }
  
  /**
   * Turns a relative delay into an absolute deadline in `timeout`, which is the value the modes of
   * `execute` compare the tick counter against.
   */
  public void setTimeout(long delay)
  {
    this.timeout = (Sys_n.ticks(Sys.context) + delay);
  }
  
  public void setUpdateTimeout()
  {
    // The `int` interval is multiplied by a `long` literal, so the product is computed in 64 bits.
    // For example, the default of 15 gives 900,000,000,000 ticks.
    long delay = this.updateInterval * 60000000000L;
    this.timeout = (Sys_n.ticks(Sys.context) + delay);
  }
  
  /**
   * Formats the parsed time as year-month-day hour:minute:second, padding fields below 10 with a
   * leading zero; without a date service, `lastUpdate` keeps its previous text.
   */
  public void setLastUpdate(StrRef text)
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTimeService != null)
    {
      DateTime dateTime = getLocalDateTime(text, dateTimeService);
      this.lastUpdate.clear();
      this.lastUpdate.concat(Sys_n.intStr(dateTime.year & 0xFFFF, Sys.context));
      this.lastUpdate.concat(KitConst.DASH);
      boolean singleDigit = (dateTime.month & 0xFF) < 10;
      if (singleDigit) {
        this.lastUpdate.concat(KitConst.ZERO);
      }
      this.lastUpdate.concat(Sys_n.intStr(dateTime.month & 0xFF, Sys.context));
      this.lastUpdate.concat(KitConst.DASH);
      singleDigit = (dateTime.day & 0xFF) < 10;
      if (singleDigit) {
        this.lastUpdate.concat(KitConst.ZERO);
      }
      this.lastUpdate.concat(Sys_n.intStr(dateTime.day & 0xFF, Sys.context));
      this.lastUpdate.concat(KitConst.SPACE);
      singleDigit = (dateTime.hour & 0xFF) < 10;
      if (singleDigit) {
        this.lastUpdate.concat(KitConst.ZERO);
      }
      this.lastUpdate.concat(Sys_n.intStr(dateTime.hour & 0xFF, Sys.context));
      this.lastUpdate.concat(KitConst.COLON);
      singleDigit = (dateTime.minute & 0xFF) < 10;
      if (singleDigit) {
        this.lastUpdate.concat(KitConst.ZERO);
      }
      this.lastUpdate.concat(Sys_n.intStr(dateTime.minute & 0xFF, Sys.context));
      this.lastUpdate.concat(KitConst.COLON);
      singleDigit = (dateTime.second & 0xFF) < 10;
      if (singleDigit) {
        this.lastUpdate.concat(KitConst.ZERO);
      }
      this.lastUpdate.concat(Sys_n.intStr(dateTime.second & 0xFF, Sys.context));
      changed(KitConst.slotopenWeather_lastUpdate);
    }
  }
  
  /**
   * Sets defaults: a 15-unit update interval, 1-unit retry interval, 10-unit response and DNS
   * waits, 3 retries, and query mode 1 with an escaped `locationID`. The buffer capacities set
   * here bound the values: 16 bytes for addresses and location, and 4096 for `buf`, matching
   * `bin`.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeopenWeather;
    this.status._iInit(128);
    this.status.copyFromStr(KitConst.EMPTY);
    this.lastUpdate._iInit(48);
    this.enable = 0;
    this.hostName._iInit(64);
    this.hostName.copyFromStr(KitConst.API_HOST);
    this.preferDns._iInit(16);
    this.preferDns.copyFromStr(KitConst.PREFER_DNS_DEFAULT);
    this.alterDns._iInit(16);
    this.alterDns.copyFromStr(KitConst.ALTER_DNS_DEFAULT);
    this.ip._iInit(16);
    this.ip.copyFromStr(KitConst.API_IP);
    this.apiKey._iInit(36);
    this.apiKey.copyFromStr(KitConst.EMPTY);
    this.queryBy = 1;
    this.locationID._iInit(16);
    this.locationID.copyFromStr(KitConst.DEFAULT_LOCATION);
    this.unit = 0;
    this.updateInterval = 15;
    this.retryInterval = 1;
    this.responseTimeout = 10;
    this.connectionTimeout = 5;
    this.city._iInit(64);
    this.city.copyFromStr(KitConst.EMPTY);
    this.countryCode._iInit(5);
    this.countryCode.copyFromStr(KitConst.EMPTY);
    this.units._iInit(64);
    this.units.copyFromStr(KitConst.EMPTY);
    this.temperature = 0.0F;
    this.humidity = 0.0F;
    this.visibility = 0.0F;
    this.condition._iInit(32);
    this.condition.copyFromStr(KitConst.EMPTY);
    this.conditionCode = 3200;
    this.SunMoon._iInit(64);
    this.SunMoon.copyFromStr(KitConst.EMPTY);
    this.isDayTime = 0;
    this.debug = 0;
    this.tcpBuf._iInit(256);
    Str_n._iInit(this.sunmoonTemp, 32, Sys.context);
    this.dtTemp._iInit();
    this.escpBuf._iInit(64);
    this.mode = 0;
    this.timeout = 0L;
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
    this.sunrise.copyFromStr(KitConst.EMPTY);
    this.sunset._iInit(5);
    this.sunset.copyFromStr(KitConst.EMPTY);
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
  }
  
  public static void _sInit()
  {
  }
}
