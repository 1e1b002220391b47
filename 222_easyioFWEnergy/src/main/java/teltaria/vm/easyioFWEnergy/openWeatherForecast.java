/*
 * Fetches forecast data from a web service on a timed cycle and publishes three days of
 * temperature, humidity, precipitation and wind values, at four hours per day, through setFloat on
 * component slots. execute is a state machine over mode: mode 0 starts a host-name lookup through
 * svc, alternating between preferDns and alterDns, and mode 1 waits for the answer and stores it
 * in ip. Modes 2 to 4 connect to port 80, send the request built by sendReq and read one reply
 * into bin, and mode 6 feeds that reply through processResp and processLine in windows of up to
 * 4096 bytes. Failures pass through mode 5, which waits retryInterval minutes before reconnecting,
 * until maxRetry retries are used; after that the next attempt waits the full updateInterval. All
 * waits compare Sys_n.ticks against the shared deadline timeout, and the parser keeps its progress
 * in the catch counters and states, which resetFlag clears before each read.
 */
package teltaria.vm.easyioFWEnergy;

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

/**
 * Keeps every setting, published value, connection state and parser state in fields, because each
 * call to execute runs only one case of the mode switch and the next call continues from these
 * fields.
 */
public class openWeatherForecast extends Component {

  // Common variables for the weather API connection

  public Buf status = new Buf();

  /**
   * Written through setBool: set to 1 after a successful read or a fully parsed reply, and set to
   * 0 by failed lookups, init failures, server error pieces, or connectionTimeout minutes passing
   * since connectionTimer while lastConnection is 0.
   */
  public byte connectionState;

  /**
   * execute returns at once unless this is exactly 1.
   */
  public byte enable;

  public Buf dnsFaultCause = new Buf();

  public long hostNameQueryFreq;

  public Buf hostName = new Buf();

  public Buf preferDns = new Buf();

  public Buf alterDns = new Buf();

  /**
   * 0 sends locationID as written after KitConst.str26; any other value, including the default 1,
   * sends it through escapeStr after KitConst.str27.
   */
  public int queryBy;

  /**
   * Address text written by a successful lookup in mode 1 and parsed into addr by init.
   */
  public Buf ip = new Buf();

  public Buf apiKey = new Buf();

  public static StrRef queryType;

  public Buf locationID = new Buf();

  /**
   * Nonzero puts KitConst.str28 into the request, zero puts KitConst.str29.
   */
  public byte unit;

  /**
   * Minutes between update cycles; also the wait used once retries run out and after an unforced
   * failure on alterDns.
   */
  public int updateInterval;

  /**
   * Minutes mode 5 waits before reconnecting; the default 2 gives 120000000000 ticks.
   */
  public int retryInterval;

  /**
   * Seconds, multiplied by 1000000000: the limit for a connect to finish in mode 3, the fixed wait
   * before the single read in mode 4, and the wait before parsing starts in mode 6.
   */
  public int responseTimeout;

  /**
   * Minutes without a success, while lastConnection is 0, after which execute forces
   * connectionState to 0.
   */
  public int connectionTimeout;

  public Buf city = new Buf();

  public Buf countryCode = new Buf();

  /**
   * Rewritten from every temperature piece of a selected time block, either as KitConst.str41
   * followed by str42 or as KitConst.str43.
   */
  public Buf units = new Buf();

  // Forecast values: dayN at 0, 6, 12 and 18 o'clock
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

  /**
   * Text of the KitConst.str75 attribute of the current time block; processLine matches it against
   * KitConst.str76 to str79 to choose the hour.
   */
  public Buf lastTime = new Buf();

  /**
   * Nonzero prints every parsed piece to Sys.out; changed copies it into svc.debug when the slot
   * named KitConst.str14 changes.
   */
  public byte debug;

  public Buf tcpBuf = new Buf();

  /**
   * Scratch buffer that escapeStr clears and rebuilds on every call before returning it as a
   * string.
   */
  public Buf escpBuf = new Buf();

  // Connection variables

  public int mode;

  /**
   * Absolute deadline in Sys_n.ticks units shared by every waiting mode; apart from update and
   * _iInit, only setTimeout and setUpdateTimeout write it.
   */
  public long timeout;

  public byte run;

  /**
   * Number of time blocks seen so far in the current reply; it is read before being incremented,
   * so the first block sees 0 and the third sees 2.
   */
  public int timeCounter;

  public int catchCounter;

  /**
   * Per-hour counts of selected blocks since the new day began: a count of 1, 2 or 3 writes the
   * day1, day2 or day3 field, and any higher count matches no switch case.
   */
  public int catchCounter0;

  public int catchCounter6;

  public int catchCounter12;

  public int catchCounter18;

  /**
   * Latches to 1 at the first piece that starts with KitConst.str74; from then on processLine
   * parses forecast values and no longer looks for the city, country or error pieces.
   */
  public byte timeLoop;

  /**
   * 1 while the current time block matched one of the four hours after the new day began; pieces
   * of other blocks are skipped.
   */
  public byte catchState;

  public byte catchState0;

  public byte catchState6;

  public byte catchState12;

  public byte catchState18;

  /**
   * Latches to 1 once a block whose time contains KitConst.str76 appears after at least two
   * earlier blocks; blocks before that are never selected.
   */
  public byte newDayState;

  /**
   * One socket reused for every attempt; init, every read attempt, every failure and every call in
   * mode 5 close it.
   */
  public TcpSocket client = new TcpSocket();

  public IpAddr addr = new IpAddr();

  /**
   * The whole reply stays here while mode 6 walks it window by window, after the socket is already
   * closed.
   */
  public byte[] bin = new byte[32768];

  /**
   * Window that processResp copies from bin and then shrinks to its unparsed tail; its 4096-byte
   * capacity is set in _iInit.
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

  // DNS
  public long dnsReqCounter;

  public long dnsRespCounter;

  /**
   * Seconds mode 1 waits after sending a lookup before reading svc.lastResult; it always waits the
   * whole time, even if the answer came earlier.
   */
  public long dnsRespTimeout;

  public byte dnsResp;

  public byte started;

  public DnsClass svc = new DnsClass();

  /**
   * Set by updateHostIp; mode 0 starts a lookup while it is set even before the deadline, and a
   * successful lookup then returns to mode 0 instead of connecting.
   */
  public byte forceDns;

  /**
   * 1 when the next lookup goes to alterDns; each failure flips it and each success clears it.
   */
  public byte usedAlter;

  public byte dnsFailed;

  /**
   * 1 after the last attempt succeeded and 0 once a retry is scheduled; only while it is 0 can the
   * connection timeout clear connectionState.
   */
  public byte lastConnection;

  /**
   * Tick count of the last success, or of start; the connection timeout at the end of execute
   * measures from it.
   */
  public long connectionTimer;

  /**
   * Retries used since the last success; only a success resets it, so once it reaches maxRetry
   * every later failure waits the full updateInterval.
   */
  public int retryCount;

  public int maxRetry;

  /**
   * Byte count of the last read, set by getResp; 0 or less means the read failed.
   */
  public int totalSize;

  /**
   * Offset in bin where the next window starts; mode 6 continues while it is below totalSize and
   * resets both to 0 after the last window.
   */
  public int processSize;

  /**
   * Sets the first deadline updateInterval minutes ahead, so with mode still 0 the first lookup
   * waits that long unless update or updateHostIp is called; the connection timeout also counts
   * from here.
   */
  public void start() {
    setUpdateTimeout();
    started = (byte) 1;
    connectionTimer = Sys_n.ticks(Sys.context);
  }


  /**
   * Only closes the socket; mode and the deadline are kept.
   */
  public void stop() {
    closeConnection();
  }


  public byte allowChildExecute() {
    return 0;
  }


  /**
   * After the base class handles the slot, one slot restarts the cycle at mode 0 with a fresh
   * updateInterval deadline and closes the socket unless enable is 1, two slots copy the DNS
   * addresses into svc, and one copies debug.
   */
  public void changed(Slot slot) {

    super.changed(slot);

    if (slot.name == KitConst.str11) {
      mode = 0;
      setUpdateTimeout();

      if ((enable ^ 1) != 0) {
        closeConnection();
      }

    } else if ((slot.name == KitConst.str12)
        || (slot.name == KitConst.str13)) {
      // Both addresses are copied whichever of the two slots changed, so svc holds the pair as
      // currently set.
      svc.preferDns.copyFromBuf(preferDns);
      svc.alterDns.copyFromBuf(alterDns);
    } else if (slot.name == KitConst.str14) {
      svc.debug = debug;
    }
  }


  /**
   * Sends the machine back to mode 0 with a zero deadline, so the next enabled execute starts a
   * lookup without waiting for updateInterval.
   */
  public void update() {

    mode = 0;
    timeout = 0;

  }


  /**
   * Only sets a flag; the lookup happens the next time execute is in mode 0, and modes 2 to 6
   * never move there on their own.
   */
  public void updateHostIp() {

    forceDns = (byte) 1;
  }


  /**
   * Every waiting mode compares Sys_n.ticks with timeout, so a call whose deadline is not met
   * changes nothing, except that mode 1 still runs svc.work, mode 3 polls the connect and mode 5
   * closes the socket.
   */
  public void execute() {

    if ((enable ^ 1) != 0) return;

    switch (mode) {

      case (0):
        // Starts a lookup once the deadline has passed or a forced refresh is pending; otherwise
        // mode 0 idles.
        if (((Sys_n.ticks(Sys.context) < timeout) ? 0 : 1) != 0 || forceDns != 0) {
          {
            status.copyFromStr(KitConst.str15);

            // use the appropriate DNS server and concatenate to the status message
            StrRef server = KitConst.str0;
            // The server follows usedAlter, so after the preferred server fails, the next call,
            // with the deadline still passed, tries alterDns at once.
            if (usedAlter != 0) server = Buf_n.toStr(alterDns, Sys.context);
            else server = Buf_n.toStr(preferDns, Sys.context);
            status.concat(server);
            changed(KitConst.slotopenWeatherForecast_status);

            // start DNS lookup service
            if (svc.send(Buf_n.toStr(hostName, Sys.context), server) != 0) {
              // svc accepted the request: the send time is kept so mode 1 can measure
              // dnsRespTimeout from it.
              dnsResp = (byte) 1;
              dnsRespCounter = Sys_n.ticks(Sys.context);
              mode = 1;
              break;
            } else {
              setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 0);
              status.copyFromBuf(svc.faultCause);
              changed(KitConst.slotopenWeatherForecast_status);

              // switch between preferred and alternate DNS server
              dnsResp = 0;
              // Failover: a preferDns failure switches to alterDns and retries on the next call;
              // an alterDns failure goes back to preferDns and, unless forced, waits a full
              // updateInterval, while a forced refresh only clears forceDns and falls back to the
              // existing deadline.
              if (usedAlter != 0) {
                usedAlter = 0;
                if ((forceDns ^ 1) != 0) {
                  setUpdateTimeout();
                } else {
                  forceDns = 0;
                }
              } else {
                usedAlter = 1;
              }
            }
          }
        }
        break;

      case (1): // Resolving Host Name
        // svc.work runs on every call in this mode, not only once the wait has ended.
        svc.work();
        // Example: with the default dnsRespTimeout of 3, the result is read 3000000000 ticks after
        // the send, whenever it arrived.
        if (((Sys_n.ticks(Sys.context) - dnsRespCounter >= dnsRespTimeout * 1000000000l) ? 1 : 0) != 0) {
          // response wait time elapsed
          if ((Str_n.length(Buf_n.toStr(svc.lastResult, Sys.context), Sys.context) > 0 ? 1 : 0) != 0) {
            // A nonempty result counts as success and replaces ip; the status then names the
            // server that was used.
            ip.copyFromBuf(svc.lastResult);
            changed(KitConst.slotopenWeatherForecast_ip);

            status.copyFromStr(KitConst.str16);
            if (usedAlter != 0) status.concat(Buf_n.toStr(alterDns, Sys.context));
            else status.concat(Buf_n.toStr(preferDns, Sys.context));
            status.concat(KitConst.str17);
            changed(KitConst.slotopenWeatherForecast_status);

            // Success resets the failover, so the next lookup starts with preferDns again.
            usedAlter = 0;
            dnsFailed = 0;

            // A forced refresh ends here without connecting; mode 0 then waits for the regular
            // deadline, which runs another lookup before any connect.
            if (forceDns != 0) {
              forceDns = 0;
              mode = 0;
            } else {
              mode = 2;
            }

          } else {
            // switch between preferred and alternate DNS server
            if (usedAlter != 0) {
              usedAlter = 0;
              if ((forceDns ^ 1) != 0) {
                setUpdateTimeout();
              } else {
                forceDns = 0;
              }
            } else {
              usedAlter = 1;
            }
            // A wait that ends without a result follows the same failover as a failed send and
            // always returns to mode 0.
            mode = 0;

            // service failed
            dnsFailed = 1;
            setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 0);
            status.copyFromBuf(svc.faultCause);
            changed(KitConst.slotopenWeatherForecast_status);
          }
        }
        break;

      case (2): // Check update timeout
        // After a normal lookup the deadline has usually passed already, so the connect attempt
        // starts right away.
        if (((Sys_n.ticks(Sys.context) < timeout) ? 0 : 1) != 0) {
          println(KitConst.str18);

          // init returning 1 means the connect has started; mode 3 then has responseTimeout
          // seconds to finish it.
          if (init() != 0) {
            mode = 3;
            setTimeout(responseTimeout * 1000000000l);
          } else {
            closeConnection();
            // Retry rule, repeated in modes 3, 4 and 6: with the defaults maxRetry 3 and
            // retryInterval 2, up to three retries follow at 2-minute gaps, after which the next
            // try waits updateInterval and retryCount stays at 3 until a success.
            if (((retryCount < maxRetry) ? 1 : 0) != 0) {
              mode = 5;
              setTimeout(retryInterval * 60000000000l);
              retryCount++;
              lastConnection = 0;
            } else {
              setUpdateTimeout();
              mode = 2;
            }
          }
        }
        break;

      case (3): // Response timeout for connection
        // finishConnect is polled on every call; a finished connect that left the socket closed
        // counts as a failure, like the deadline passing.
        if (TcpSocket_n.finishConnect(client, Sys.context) != 0) {
          if ((client.isClosed() ^ 1) != 0) {
            println(KitConst.str19);
            // The request goes out as soon as the socket is open; mode 4 then gives the server
            // responseTimeout seconds before reading.
            sendReq();
            mode = 4;
            setTimeout(responseTimeout * 1000000000l);
          } else {
            println(KitConst.str20);
            closeConnection();
            if (((retryCount < maxRetry) ? 1 : 0) != 0) {
              mode = 5;
              setTimeout(retryInterval * 60000000000l);
              retryCount++;
              lastConnection = 0;
            } else {
              setUpdateTimeout();
              mode = 2;
            }

          }
        } else if (((Sys_n.ticks(Sys.context) < timeout) ? 0 : 1) != 0) {
          println(KitConst.str21);
          closeConnection();
          if (((retryCount < maxRetry) ? 1 : 0) != 0) {
            mode = 5;
            setTimeout(retryInterval * 60000000000l);
            retryCount++;
            lastConnection = 0;
          } else {
            setUpdateTimeout();
            mode = 2;
          }

        }
        break;

      case (4): // Response timeout for data
        // Mode 4 does not poll for data: it reads once, and only after the full responseTimeout
        // has elapsed.
        if (((Sys_n.ticks(Sys.context) < timeout) ? 0 : 1) != 0) {

          // Parser flags are cleared before the read, so each reply is parsed from a fresh state
          // whether or not the read succeeds.
          resetFlag();

          // A successful read already counts as a success for retryCount, lastConnection and
          // connectionState before any parsing; parsing starts another responseTimeout seconds
          // later in mode 6.
          if (getResp() != 0) {
            setTimeout(responseTimeout * 1000000000l);
            mode = 6;
            retryCount = 0;
            lastConnection = 1;
            setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 1);
            connectionTimer = Sys_n.ticks(Sys.context);
          } else {
            println(KitConst.str22);
            if (((retryCount < maxRetry) ? 1 : 0) != 0) {
              mode = 5;
              setTimeout(retryInterval * 60000000000l);
              retryCount++;
              lastConnection = 0;
            } else {
              setUpdateTimeout();
              mode = 2;
            }
          }

          // The socket is closed after every read attempt, so mode 6 works only on the copy in
          // bin.
          closeConnection();

        }
        break;

      case (5): // If connection fails, wait for a few mins before retrying
        if (((Sys_n.ticks(Sys.context) < timeout) ? 0 : 1) != 0) {
          // The socket is closed on every call here, whether or not the wait is over.
          mode = 2;
        }
        closeConnection();
        break;

      case (6): // Continue necessary processing after connection
        // Strict comparison: processing starts only once ticks exceed the deadline, one tick later
        // than the other modes' checks.
        if (((Sys_n.ticks(Sys.context) <= timeout) ? 0 : 1) != 0) {
          // processResp returns 0 only for a server error piece, which takes the retry path;
          // otherwise windows continue until processSize reaches totalSize.
          if (processResp() != 0) {
            if (((processSize < totalSize) ? 1 : 0) != 0) {
              // Waits 1 s between windows. A full 32768-byte reply takes 8 windows or a few more.
              setTimeout(1000000000l);
              return;
            } else {
              // After the last window the next cycle waits updateInterval in mode 2 and reuses ip
              // without a new lookup.
              setUpdateTimeout();
              mode = 2;
              totalSize = 0;
              processSize = 0;
              retryCount = 0;
              lastConnection = 1;
              setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 1);
              connectionTimer = Sys_n.ticks(Sys.context);
            }
          } else {
            if (((retryCount < maxRetry) ? 1 : 0) != 0) {
              mode = 5;
              setTimeout(retryInterval * 60000000000l);
              retryCount++;
              lastConnection = 0;
            } else {
              setUpdateTimeout();
              mode = 2;
            }
          }
        }
        break;

      default:
        // Any unknown mode restarts at the lookup.
        mode = 0;
    }

    // Set the connection state off with connection timeout
    if (((Sys_n.ticks(Sys.context) - connectionTimer >= connectionTimeout * 60000000000l) ? 1 : 0) != 0 &&
        (lastConnection ^ 1) != 0)
      setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 0);
  }


  /**
   * Called many times per cycle, including on a socket that is already closed, for example on
   * every call in mode 5.
   */
  public void closeConnection() {
    TcpSocket_n.close(client, Sys.context);
  }


  /**
   * Closes any earlier socket, parses ip into addr and starts a connect to port 80; 0 means the
   * address did not parse or the connect could not start, and both cases clear connectionState.
   * Completion is checked later by finishConnect in mode 3.
   */
  public byte init() {

    closeConnection();

    if ((addr.parse(Buf_n.toStr(ip, Sys.context)) ^ 1) != 0) {
      setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 0);
      println(KitConst.str23);
      return (byte) 0;
    }

    if ((TcpSocket_n.connect(client, addr, 80, Sys.context) ^ 1) != 0) {
      setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 0);
      println(KitConst.str24);
      return (byte) 0;
    }

    return (byte) 1;
  }


  /**
   * Sends the request as separate writes: KitConst.str71, the location form chosen by queryBy, the
   * unit choice, two more constants, apiKey and a closing constant. TcpPrintln adds no bytes of
   * its own, so the request is exactly the concatenation of these strings.
   */
  public void sendReq() {

    TcpPrintln(KitConst.str71);

    // True only when queryBy is 0; then locationID goes out unescaped.
    if ((queryBy != 0 ? 0 : 1) != 0) {
      TcpPrintln(KitConst.str26);
      TcpPrintln(Buf_n.toStr(locationID, Sys.context));
    } else {
      TcpPrintln(KitConst.str27);
      TcpPrintln(escapeStr(Buf_n.toStr(locationID, Sys.context)));
    }
    if (unit != 0) TcpPrintln(KitConst.str28);
    else TcpPrintln(KitConst.str29);
    TcpPrintln(KitConst.str30);
    TcpPrintln(KitConst.str31);
    TcpPrintln(Buf_n.toStr(apiKey, Sys.context));
    TcpPrintln(KitConst.str32);
  }


  /**
   * Called before each read so processLine starts a reply with no time block, no new day and all
   * hour counters at 0.
   */
  public void resetFlag() {
    //data Parsing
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


  /**
   * Makes a single read capped at 32767 bytes, so the terminator after them fits in bin; anything
   * beyond that is not read.
   * Zero or a negative count counts as a failed attempt.
   */
  public byte getResp() {

    totalSize = TcpSocket_n.read(client, bin, 0, 32767, Sys.context);

    if (totalSize <= 0) return (byte) 0;
    bin[totalSize] = 0;

    return (byte) 1;
  }


  ////////////////////////////////////////////////////////////////////////////////
  // Weather Forecast  Parsing
  ////////////////////////////////////////////////////////////////////////////////

  public byte processResp() {

    // Parses the response one window of up to 4096 bytes per call and returns 0 only when
    // processLine reports a server error. processSize stays below totalSize, and the copy is cut
    // at the end of bin.
    if (((processSize < totalSize) ? 1 : 0) != 0) {
      // Example: with totalSize 10000 and processSize 8192, the copy is min(4096, 32768 - 8192) =
      // 4096 bytes from offset 8192, although only 1808 reply bytes remain.
      buf.copyFromBytes(bin, processSize, Math.min(4096, bin.length - processSize));
      // lineCount sums the pieces of every split made for this window, and parsed sums the bytes
      // consumed by them.
      int lineCount = 0;
      int parsed = 0;
      // Repeats on the tail only while the running piece count is a multiple of 32: a first split
      // of 32 pieces splits the tail again, while a first split of 20 ends the window.
      do {
        // Splits at character code 62; the pieces lack that separator, which is why 1 is added to
        // each length below.
        Object openWeatherInnerObj = Str_n.split(Buf_n.toStr(buf, Sys.context), 62, Sys.context);
        lineCount += ((strArray) openWeatherInnerObj).getSize();
        StrRef str = Buf_n.toStr(buf, Sys.context);
        int catTotal = 0;
        // The last split piece is left out because it may be cut off at the window edge; the next
        // window starts at it. This also means getStr(i + 1) in processLine always exists.
        for (int i = 0; ((i < ((strArray) openWeatherInnerObj).getSize() - 1) ? 1 : 0) != 0; i++) {
          // Example: pieces of 10 and 20 bytes before the unfinished last one give catTotal 32,
          // the offset of that last piece in str.
          catTotal += Str_n.length(((strArray) openWeatherInnerObj).getStr(i), Sys.context) + 1;

          if ((processLine((strArray) openWeatherInnerObj, i) ^ 1) != 0) return (byte) 0;
        }
        parsed += catTotal;
        // keep the unparsed tail in the buffer
        if ((Str_n.length(str, Sys.context) > catTotal ? 1 : 0) != 0)
          buf.copyFromStr(Str_n.substr(str, catTotal, Str_n.length(str, Sys.context), Sys.context));
        else break;
      } while ((((lineCount % 32) == 0) ? 1 : 0) != 0);

      // The next window starts at the unparsed tail, so a tag cut at this window's end is read
      // whole. A window without a whole piece, or one that reaches the end of the data, is passed
      // over whole: after the last one processSize is past the end, unless the data ends exactly
      // there; then this message is not printed, but execute still treats the data as finished.
      processSize += (((parsed == 0) || (processSize + 4096 >= totalSize)) ? 1 : 0) != 0 ? 4096 : parsed;
      if ((processSize > totalSize ? 1 : 0) != 0) {
        Sys.out.print(KitConst.str72).nl();
        println(KitConst.str33);
        return (byte) 1;
      }
      return (byte) 1;

    } else {
      // Reached only when called with nothing left to parse; it reports completion the same way
      // and still returns 1.
      Sys.out.print(KitConst.str72).nl();
      println(KitConst.str33);
      return (byte) 1;
    }

  }


  /**
   * Writes exactly the string's length in bytes; no line ending is added.
   */
  public void TcpPrintln(StrRef str) {
    TcpSocket_n.write(client, Str_n.toBytes(str, Sys.context), 0, Str_n.length(str, Sys.context), Sys.context);
  }


  /**
   * Replaces the status text and signals the change, so each progress or error message overwrites
   * the previous one.
   */
  public void println(StrRef str) {
    status.copyFromStr(str);
    changed(KitConst.slotopenWeatherForecast_status);
  }


  /**
   * Handles one split piece with a state machine kept across calls in the catch fields: before the
   * first time block it looks for city, country and server error pieces, and inside time blocks it
   * writes forecast slots for the selected hour and day. Returns 0 only for a server error piece.
   */
  public byte processLine(strArray openWeatherObj, int i) {

    StrRef line = openWeatherObj.getStr(i);
    if (debug != 0) {
      Sys.out.print(KitConst.str73);
      Sys.out.print(line).nl();
    }

    if (Str_n.startsWith(line, KitConst.str74, Sys.context) != 0) {
      timeLoop = 1;
    } // Time Loop Trigger
    if (timeLoop != 0) {
      // Each piece that starts a time block clears the hour selection, so values are written only
      // within a block that itself matched.
      if (Str_n.startsWith(line, KitConst.str74, Sys.context) != 0) {
        catchState = 0;
        catchState0 = 0;
        catchState6 = 0;
        catchState12 = 0;
        catchState18 = 0;

        // Example: the third block, whose time contains KitConst.str76, sees timeCounter 2 and so
        // starts the new day; the same match in the first or second block does not.
        lastTime.copyFromStr(getTag(line, KitConst.str75));
        if (((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str76) == -1 ? 0 : 1) != 0) &&
            ((timeCounter > 1) ? 1 : 0) != 0)
          newDayState = 1;
        // Hours are tested in the order str76, str77, str78, str79 and only the first match is
        // counted; a block matching none stays unselected.
        if (newDayState != 0) {
          if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str76) == -1 ? 0 : 1) != 0)  //next day at 00hrs
          {
            catchCounter0++;
            catchState0 = 1;
            catchState = 1;
          } else if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str77) == -1 ? 0 : 1) != 0)  //next day at 06hrs
          {
            catchCounter6++;
            catchState6 = 1;
            catchState = 1;
          } else if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str78) == -1 ? 0 : 1) != 0)  //next day at 12hrs
          {
            catchCounter12++;
            catchState12 = 1;
            catchState = 1;
          } else if ((contains(Buf_n.toStr(lastTime, Sys.context), KitConst.str79) == -1 ? 0 : 1) != 0)  //next day at 18hrs
          {
            catchCounter18++;
            catchState18 = 1;
            catchState = 1;
          }
        }
        timeCounter++;
      } //Loop Control
      // Pieces of unselected blocks, and every piece before the new day begins, end here without
      // effect.
      if ((newDayState ^ 1) != 0) return (byte) 1;
      if ((catchState ^ 1) != 0) return (byte) 1;  // No relevant time detected

      // Temperature and humidity read the KitConst.str44 attribute, precipitation KitConst.str81
      // and wind KitConst.str83, each through getTag and parseFloat.
      if (Str_n.startsWith(line, KitConst.str38, Sys.context) != 0)  //Temperature
      {
        // The units text is rewritten from every selected temperature piece, whatever its hour.
        if (Str_n.equals(getTag(line, KitConst.str39), KitConst.str40, Sys.context) != 0) {
          units.clear();
          units.concat(KitConst.str41);
          units.concat(KitConst.str42);
        } else {
          units.copyFromStr(KitConst.str43);
        }
        changed(KitConst.slotopenWeatherForecast_units);

        if (catchState0 != 0) {
          // The counter minus 1 picks the day: 0 for day1, 1 for day2, 2 for day3; a fourth or
          // later match falls through the switch with no write.
          switch (catchCounter0 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1temp0, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1temp0);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2temp0, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2temp0);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3temp0, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3temp0);
              break;
          }
        } else if (catchState6 != 0) {

          switch (catchCounter6 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1temp6, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1temp6);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2temp6, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2temp6);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3temp6, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3temp6);
              break;
          }
        } else if (catchState12 != 0) {

          switch (catchCounter12 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1temp12, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1temp12);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2temp12, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2temp12);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3temp12, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3temp12);
              break;
          }
        } else if (catchState18 != 0) {

          switch (catchCounter18 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1temp18, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1temp18);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2temp18, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2temp18);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3temp18, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3temp18);
              break;
          }
        }
      } else if (Str_n.startsWith(line, KitConst.str51, Sys.context) != 0)  //Relative Humidity
      {
        if (catchState0 != 0) {

          switch (catchCounter0 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1hum0, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1hum0);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2hum0, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2hum0);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3hum0, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3hum0);
              break;
          }
        } else if (catchState6 != 0) {
          switch (catchCounter6 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1hum6, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1hum6);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2hum6, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2hum6);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3hum6, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3hum6);
              break;
          }
        } else if (catchState12 != 0) {
          switch (catchCounter12 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1hum12, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1hum12);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2hum12, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2hum12);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3hum12, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3hum12);
              break;
          }
        } else if (catchState18 != 0) {
          switch (catchCounter18 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1hum18, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1hum18);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2hum18, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2hum18);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3hum18, Str_n.parseFloat(getTag(line, KitConst.str44), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3hum18);
              break;
          }
        }
      } else if (Str_n.startsWith(line, KitConst.str80, Sys.context) != 0)  //Rainfall
      {
        if (catchState0 != 0) {
          switch (catchCounter0 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1prec0, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1prec0);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2prec0, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2prec0);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3prec0, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3prec0);
              break;
          }
        } else if (catchState6 != 0) {
          switch (catchCounter6 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1prec6, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1prec6);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2prec6, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2prec6);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3prec6, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3prec6);
              break;
          }
        } else if (catchState12 != 0) {

          switch (catchCounter12 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1prec12, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1prec12);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2prec12, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2prec12);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3prec12, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3prec12);
              break;
          }
        } else if (catchState18 != 0) {

          switch (catchCounter18 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1prec18, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1prec18);

              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2prec18, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2prec18);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3prec18, Str_n.parseFloat(getTag(line, KitConst.str81), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3prec18);
              break;
          }
        }
      } else if (Str_n.startsWith(line, KitConst.str82, Sys.context) != 0)  //Wind Speed
      {
        if (catchState0 != 0) {

          switch (catchCounter0 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1wind0, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1wind0);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2wind0, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2wind0);

              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3wind0, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3wind0);
              break;
          }
        } else if (catchState6 != 0) {
          switch (catchCounter6 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1wind6, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1wind6);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2wind6, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));

              changed(KitConst.slotopenWeatherForecast_day2wind6);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3wind6, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3wind6);
              break;
          }
        } else if (catchState12 != 0) {
          switch (catchCounter12 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1wind12, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1wind12);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2wind12, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2wind12);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3wind12, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3wind12);
              break;
          }
        } else if (catchState18 != 0) {
          switch (catchCounter18 - 1) {
            case 0:
              setFloat(KitConst.slotopenWeatherForecast_day1wind18, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day1wind18);
              break;

            case 1:
              setFloat(KitConst.slotopenWeatherForecast_day2wind18, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day2wind18);
              break;

            case 2:
              setFloat(KitConst.slotopenWeatherForecast_day3wind18, Str_n.parseFloat(getTag(line, KitConst.str83), Sys.context));
              changed(KitConst.slotopenWeatherForecast_day3wind18);
              break;
          }
        }
      }
    } else if (Str_n.startsWith(line, KitConst.str84, Sys.context) != 0) {
      // The city is the text of the following piece up to its first character with code 60;
      // without that character the city is left unchanged.
      StrRef str = openWeatherObj.getStr(i + 1);
      int temp = Str_n.indexOf(str, 60, 0, Sys.context);
      if ((temp == -1 ? 0 : 1) != 0) {
        city.copyFromStr(Str_n.substr(str, 0, temp, Sys.context));
        changed(KitConst.slotopenWeatherForecast_city);
      }
    } else if (Str_n.startsWith(line, KitConst.str37, Sys.context) != 0) {
      // Same extraction as the city, for countryCode, whose buffer is set to 5 bytes in _iInit.
      StrRef str = openWeatherObj.getStr(i + 1);
      int temp = Str_n.indexOf(str, 60, 0, Sys.context);
      if ((temp == -1 ? 0 : 1) != 0) {
        countryCode.copyFromStr(Str_n.substr(str, 0, temp, Sys.context));
        changed(KitConst.slotopenWeatherForecast_countryCode);
      }
    } else if (Str_n.startsWith(line, KitConst.str57, Sys.context) != 0)  //Error Catch from server
    {
      // Only a piece that also contains KitConst.str58 counts as an error; its KitConst.str59
      // attribute becomes the status, and returning 0 makes processResp stop and execute take the
      // retry path.
      if ((contains(line, KitConst.str58) == -1 ? 0 : 1) != 0) {
        setBool(KitConst.slotopenWeatherForecast_connectionState, (byte) 0);
        println(getTag(line, KitConst.str59));

        return (byte) 0;
      }
    }

    return (byte) 1;
  }


  /**
   * Returns the text between the first two characters with code 34 at or after the end of tStr's
   * first match in str, or null when the match or either character is missing. Example: a match
   * ending at index 10 with code-34 characters at 12 and 16 gives the 3 characters starting at 13.
   */
  public StrRef getTag(StrRef str, StrRef tStr) {

    int tagPoint = contains(str, tStr);

    if ((tagPoint == -1 ? 0 : 1) != 0) {
      int s = Str_n.indexOf(str, 34, tagPoint, Sys.context);
      int e = -1;

      if ((s == -1 ? 0 : 1) != 0) {
        e = Str_n.indexOf(str, 34, s + 1, Sys.context);
        if ((e == -1 ? 0 : 1) != 0) {
          return Str_n.substr(str, s + 1, e - (s + 1), Sys.context);
        } else {
          return null;
        }
      } else {
        return null;
      }
    } else {
      return null;
    }
  }


  /**
   * Searches for tStr in str and returns the index of the match's last character, not its first,
   * or -1 when there is none. On a mismatch i steps back by the matched length, so the search
   * resumes one past the partial match's start. Example: str "aab" and tStr "ab": the match at 0
   * fails at 1, the search restarts at 1 and completes at 2, so 2 is returned.
   */
  public int contains(StrRef str, StrRef tStr) {

    int c = -1;
    int n = 0;
    int tCh;
    int ch;

    for (int i = 0; ((i < Str_n.length(str, Sys.context)) ? 1 : 0) != 0; i++) {
      ch = Str_n.get(str, i, Sys.context);
      tCh = Str_n.get(tStr, n, Sys.context);

      if ((ch == tCh ? 1 : 0) != 0) {
        c = i;
        n++;
      } else {
        i -= n;
        c = -1;
        n = 0;
      }

      if ((n >= Str_n.length(tStr, Sys.context) ? 1 : 0) != 0) break;
    }

    if ((n < Str_n.length(tStr, Sys.context) ? 1 : 0) != 0) return -1;
    return c;
  }


  /**
   * Copies str into escpBuf, replacing each character with code 32 by the three bytes 37, 50, 48,
   * then appends a zero byte that is counted in size. Example: a 5-character input with one such
   * character gives 7 bytes plus the zero, size 8.
   */
  public StrRef escapeStr(StrRef str) {
    int ch;

    escpBuf.clear();

    for (int i = 0; ((i < Str_n.length(str, Sys.context)) ? 1 : 0) != 0; i++) {
      ch = Str_n.get(str, i, Sys.context);
      if ((ch == 32 ? 1 : 0) != 0) {
        escpBuf.bytes[escpBuf.size++ & 0xffff] = (byte) 37;
        escpBuf.bytes[escpBuf.size++ & 0xffff] = (byte) 50;
        escpBuf.bytes[escpBuf.size++ & 0xffff] = (byte) 48;
      } else {
        escpBuf.bytes[escpBuf.size++ & 0xffff] = (byte) ch;
      }
    }

    escpBuf.bytes[escpBuf.size++ & 0xffff] = (byte) 0;
    return Buf_n.toStr(escpBuf, Sys.context);
  }


  /**
   * Deadline relative to now in ticks; callers pass seconds times 1000000000 or minutes times
   * 60000000000.
   */
  public void setTimeout(long value) {
    timeout = Sys_n.ticks(Sys.context) + value;
  }


  /**
   * Example: updateInterval 15 puts timeout 15 * 60000000000 = 900000000000 ticks ahead.
   */
  public void setUpdateTimeout() {
    timeout = Sys_n.ticks(Sys.context) + (updateInterval * 60000000000l);
  }


  /**
   * Sets every buffer's capacity and the slot defaults, such as 16 bytes for ip and both DNS
   * addresses and 36 for apiKey.
   */
  public void _iInit() {
    super._iInit();

    type = KitConst.typeopenWeatherForecast;

    status._iInit(128);

    status.copyFromStr(KitConst.str0);

    enable = (byte) 0;

    dnsFaultCause._iInit(128);

    hostNameQueryFreq = 60;

    hostName._iInit(64);

    hostName.copyFromStr(KitConst.str68);

    preferDns._iInit(16);

    preferDns.copyFromStr(KitConst.str3);

    alterDns._iInit(16);

    alterDns.copyFromStr(KitConst.str4);

    ip._iInit(16);

    ip.copyFromStr(KitConst.str69);

    apiKey._iInit(36);

    apiKey.copyFromStr(KitConst.str0);

    // The default 1 selects the escaped request form.
    queryBy = 1;

    locationID._iInit(16);

    locationID.copyFromStr(KitConst.str70);

    unit = (byte) 0;

    updateInterval = 15;

    retryInterval = 2;

    responseTimeout = 10;

    connectionTimeout = 10;

    city._iInit(64);

    city.copyFromStr(KitConst.str0);

    countryCode._iInit(5);

    countryCode.copyFromStr(KitConst.str0);

    units._iInit(64);

    units.copyFromStr(KitConst.str0);

    day1temp0 = 0.0f;

    day1hum0 = 0.0f;

    day1prec0 = 0.0f;

    day1wind0 = 0.0f;

    day1temp6 = 0.0f;

    day1hum6 = 0.0f;

    day1prec6 = 0.0f;

    day1wind6 = 0.0f;

    day1temp12 = 0.0f;

    day1hum12 = 0.0f;

    day1prec12 = 0.0f;

    day1wind12 = 0.0f;

    day1temp18 = 0.0f;

    day1hum18 = 0.0f;

    day1prec18 = 0.0f;

    day1wind18 = 0.0f;

    day2temp0 = 0.0f;

    day2hum0 = 0.0f;

    day2prec0 = 0.0f;

    day2wind0 = 0.0f;

    day2temp6 = 0.0f;

    day2hum6 = 0.0f;

    day2prec6 = 0.0f;

    day2wind6 = 0.0f;

    day2temp12 = 0.0f;

    day2hum12 = 0.0f;

    day2prec12 = 0.0f;

    day2wind12 = 0.0f;

    day2temp18 = 0.0f;

    day2hum18 = 0.0f;

    day2prec18 = 0.0f;

    day2wind18 = 0.0f;

    day3temp0 = 0.0f;

    day3hum0 = 0.0f;

    day3prec0 = 0.0f;

    day3wind0 = 0.0f;

    day3temp6 = 0.0f;

    day3hum6 = 0.0f;

    day3prec6 = 0.0f;

    day3wind6 = 0.0f;

    day3temp12 = 0.0f;

    day3hum12 = 0.0f;

    day3prec12 = 0.0f;

    day3wind12 = 0.0f;

    day3temp18 = 0.0f;

    day3hum18 = 0.0f;

    day3prec18 = 0.0f;

    day3wind18 = 0.0f;

    lastTime._iInit(64);

    lastTime.copyFromStr(KitConst.str0);

    debug = (byte) 0;

    tcpBuf._iInit(256);

    escpBuf._iInit(64);

    mode = 0;

    timeout = 0;

    run = (byte) 0;

    timeCounter = 0;

    catchCounter = 0;

    catchCounter0 = 0;

    catchCounter6 = 0;

    catchCounter12 = 0;

    catchCounter18 = 0;

    timeLoop = (byte) 0;

    catchState = (byte) 0;

    catchState0 = (byte) 0;

    catchState6 = (byte) 0;

    catchState12 = (byte) 0;

    catchState18 = (byte) 0;

    newDayState = (byte) 0;

    client._iInit();

    addr._iInit();

    // 4096 matches the window size processResp copies into this buffer.
    buf._iInit(4096);

    inPack._iInit(buf);

    Str_n._iInit(lineStr, 512, Sys.context);

    Str_n._iInit(unitTemp, 5, Sys.context);

    Str_n._iInit(unitDist, 5, Sys.context);

    Str_n._iInit(unitPress, 5, Sys.context);

    Str_n._iInit(unitSpeed, 5, Sys.context);

    sunrise._iInit(5);

    sunrise.copyFromStr(KitConst.str0);

    sunset._iInit(5);

    sunset.copyFromStr(KitConst.str0);

    dnsReqCounter = 0;

    dnsRespCounter = 0;

    // Three seconds of fixed wait in mode 1.
    dnsRespTimeout = 3;

    dnsResp = (byte) 0;

    started = (byte) 0;

    svc._iInit();

    forceDns = (byte) 0;

    usedAlter = (byte) 0;

    dnsFailed = (byte) 0;

    lastConnection = (byte) 0;

    connectionTimer = 0;

    retryCount = 0;

    // Up to three retries before failures fall back to updateInterval.
    maxRetry = 3;

    totalSize = 0;

    processSize = 0;

  }

}
