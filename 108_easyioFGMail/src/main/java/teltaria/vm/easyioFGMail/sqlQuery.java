/*
 * Exports the result of a configured query by posting it over TCP and queueing the reply as email
 * on the SMTP service. A trigger input, a manual generate() call, or a clock schedule chosen by
 * triggerType sets runExporter. Each execute() call then advances exporterState by one step:
 * connect, check the connection, send the request, read and parse the reply, retry or finish.
 * status and faultCause report progress through setStatus and setError. socketTimer and retryTimer
 * are tick stamps that the timeout checks compare against.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 * Holds per-instance configuration, exporter state and buffers; the static buf and out build each
 * outgoing request.
 */
public class sqlQuery extends Component
{

  public sqlQuery()
  {
    status = new Buf();
    faultCause = new Buf();
    emailMsg = new Buf();
    query = new Buf();
    fileName = new Buf();
    fullQuery = StrRef.make(768);
    ipAddr = new IpAddr();
    comm = new ClientTcpSocket();
    noRespEmail = new Buf();
    respData = new Buf();
  }

  /**
   * Copies the current trigger so that a value already set at startup is not seen as a rising edge
   * in changed().
   */
  public void start()
  {
    lastTrigger = trigger;
  }

  /**
   * Reacts to slot writes: the trigger slot may start an export, and a triggerType change re-arms
   * the schedule through initTriggerType.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean flag = slot == KitConst.slotsqlQuery_trigger;
    if(flag)
    {
      // rising edge of trigger starts an export
      if(enabled != 0 && queryTriggerOnly != 0 && query.size != 0 && (lastTrigger ^ 1) != 0 && trigger != 0)
        initDataExporter();
      // Updated whether or not an export started, so the next write compares against the latest
      // value.
      lastTrigger = trigger;
    } else
    if(slot == KitConst.slotsqlQuery_triggerType)
      initTriggerType();
  }

  /**
   * Runs once per scan. It checks the platform and the SMTP and date-time services, and stops
   * early with an error when any is missing. It then tests the clock schedule and advances the
   * exporter state machine one step.
   */
  public void execute()
  {
    boolean flag = checkPlatform() == 0;
    if(flag)
    {
      setError(KitConst.str109);
      return;
    }
    // Looked up again on every scan; makeTcpConnection and the response step read the port,
    // timeouts and email queue from it.
    emailServ = (SmtpService)Sys.app.lookupService(KitConst.typeSmtpService);
    flag = emailServ == null;
    if(flag)
    {
      setError(KitConst.str110);
      return;
    }
    DateTimeServiceStd datetimeservicestd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    flag = datetimeservicestd == null;
    if(flag)
    {
      setError(KitConst.str111);
      return;
    }
    setError(KitConst.str7);
    // Schedule checks apply only when enabled, a query is set, and the trigger type is a clock
    // schedule rather than trigger-only.
    flag = (enabled & (query.size != 0 ? 1 : 0)) != 0 && (queryTriggerOnly ^ 1) != 0;
    if(flag)
      // timestamps are encoded as yyyymmddhhmm
      switch((triggerType & 0xff) - 1)
      {
      // triggerType 1 gives case 0, 2 gives case 1 and 3 gives case 2; 0 and any other value fall
      // here and nothing is scheduled.
      default:
        break;

      case 0:
        // The current minute is packed so that each field takes two decimal digits below the year.
        // Requiring it to exceed timer makes sure a minute has passed since the schedule was
        // armed. After firing, initTriggerType resets timer to that minute, so later scans in the
        // same minute don't fire again.
        long l = datetimeservicestd.year * 100000000L + (datetimeservicestd.month & 0xff) * 1000000L + (long)(datetimeservicestd.day & 0xff) * 10000 + (long)(datetimeservicestd.hour & 0xff) * 100 + (datetimeservicestd.minute & 0xff);
        flag = l > timer;
        if(flag)
        {
          flag = datetimeservicestd.hour == 0;
          if(flag)
          {
            flag = datetimeservicestd.minute == 0;
            if(flag)
            {
              initDataExporter();
              initTriggerType();
            }
          }
        }
        break;

      case 1:
        long l1 = datetimeservicestd.year * 100000000L + (datetimeservicestd.month & 0xff) * 1000000L + (long)(datetimeservicestd.day & 0xff) * 10000 + (long)(datetimeservicestd.hour & 0xff) * 100 + (datetimeservicestd.minute & 0xff);
        // Fires only at 00:00 on the day whose dayOfWeek equals weekStartDay.
        boolean flag2 = (datetimeservicestd.dayOfWeek & 0xff) == weekStartDay;
        flag = l1 > timer;
        if(flag)
        {
          flag = datetimeservicestd.hour == 0;
          if(flag)
          {
            flag = datetimeservicestd.minute == 0;
            if(flag && flag2)
            {
              initDataExporter();
              initTriggerType();
            }
          }
        }
        break;

      case 2:
        long l2 = datetimeservicestd.year * 100000000L + (datetimeservicestd.month & 0xff) * 1000000L + (long)(datetimeservicestd.day & 0xff) * 10000 + (long)(datetimeservicestd.hour & 0xff) * 100 + (datetimeservicestd.minute & 0xff);
        flag = l2 > timer;
        if(flag)
        {
          // Fires only at 00:00 on day 1 of the month.
          flag = datetimeservicestd.day == 1;
          if(flag)
          {
            flag = datetimeservicestd.hour == 0;
            if(flag)
            {
              flag = datetimeservicestd.minute == 0;
              if(flag)
              {
                initDataExporter();
                initTriggerType();
              }
            }
          }
        }
        break;
      }
    flag = runExporter != 0;
    if(flag)
      switch(exporterState)
      {
      // Idle: the first step only moves to connect, so the connection attempt happens on the next
      // scan.
      case 0:
        exporterState = 1;
        setStatus(KitConst.str112);
        break;

      case 1:
        setStatus(KitConst.str113);
        flag = makeTcpConnection() != 0;
        if(flag)
        {
          setSocketTimeout();
          exporterState = 2;
        } else
        {
          // Every failure path closes the socket, counts the failure, stamps retryTimer and waits
          // in state 5.
          removeTcpConnection();
          retryCount++;
          setRetryTimeout();
          exporterState = 5;
        }
        break;

      case 2:
        setStatus(KitConst.str114);
        // Stays in this state while finishConnect reports 0, until emailServ.socketTimeout, scaled
        // by isSocketTimeout, has elapsed since the open.
        flag = isSocketTimeout(emailServ.socketTimeout) != 0;
        if(!flag)
        {
          flag = TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0;
          if(flag)
          {
            flag = comm.socket.isClosed() != 0;
            if(flag)
            {
              setError(KitConst.str115);
              removeTcpConnection();
              retryCount++;
              setRetryTimeout();
              exporterState = 5;
            } else
            {
              setError(KitConst.str7);
              setSocketTimeout();
              exporterState = 3;
            }
          }
        } else
        {
          setError(KitConst.str116);
          removeTcpConnection();
          retryCount++;
          setRetryTimeout();
          exporterState = 5;
        }
        break;

      case 3:
        setStatus(KitConst.str117);
        // On success, socketTimer is restamped so the 180000 response timeout counts from the
        // send.
        flag = sendDataRequest() != 0;
        if(flag)
        {
          exporterState = 4;
          setSocketTimeout();
        } else
        {
          setError(KitConst.str118);
          removeTcpConnection();
          retryCount++;
          setRetryTimeout();
          exporterState = 5;
        }
        break;

      case 4:
        setStatus(KitConst.str119);
        // Waits for readSocket to report data for up to 180000 units, which is 180,000,000,000
        // ticks after the scaling in isSocketTimeout.
        flag = isSocketTimeout(180000) != 0;
        if(!flag)
        {
          flag = comm.readSocket() != 0;
          if(flag)
          {
            // The body is expected as text, a comma, then a count. For example, the body
            // "report.csv,42\r" gives i=10 and a found CR, so j=1. The count is then the substring
            // from 11 with length 14-11-1=2, which is "42", so k=42.
            StrRef strref = processResponse(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
            int i = Str_n.index(strref, (byte)44, Sys.context);
            int j = Str_n.index(strref, (byte)13, Sys.context);
            j = Str_n.index(strref, (byte)13, Sys.context);
            // strip a trailing carriage return if present
            flag = j == -1;
            if(flag)
              j = 0;
            else
              j = 1;
            StrRef strref1 = i == -1 ? null : Str_n.substr(strref, i + 1, Str_n.length(strref, Sys.context) - (i + 1) - j, Sys.context);
            // With no comma, strref1 is null and k is 0, so the else branch below runs and
            // substr(strref, 0, i) is never called with i=-1.
            int k = strref1 == null ? 0 : Str_n.parseInt(strref1, Sys.context);
            ((OutStream)Sys.out).print(KitConst.str128);
            ((OutStream)Sys.out).print(Str_n.substr(strref, 0, i == -1 ? 0 : i, Sys.context)).nl();
            ((OutStream)Sys.out).print(KitConst.str129);
            ((OutStream)Sys.out).printInt(k).nl();
            // drop the oldest queued email when the queue is full
            flag = emailServ.email.size >= emailServ.email.stacksize;
            if(flag)
            {
              emailServ.email.pop();
              emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, emailServ.emailDiscarded + 1);
            }
            flag = k > 0;
            if(flag)
            {
              // A positive count queues emailMsg with the text before the comma as the attachment.
              emailServ.email.pushAttach(emailMsg, emailServ.subject, Str_n.substr(strref, 0, i, Sys.context));
              emailServ.setQueueStr();
            } else
            {
              // A zero or missing count queues a notice made of str130 followed by the query text.
              noRespEmail.clear();
              noRespEmail.concat(KitConst.str130);
              noRespEmail.concat(Buf_n.toStr(query, Sys.context));
              emailServ.email.push(noRespEmail, emailServ.subject);
              emailServ.setQueueStr();
            }
            // State 6 on the next scan closes the socket and returns to idle.
            exporterState = 6;
          }
        } else
        {
          setError(KitConst.str122);
          removeTcpConnection();
          retryCount++;
          setRetryTimeout();
          exporterState = 5;
        }
        break;

      case 5:
        setStatus(KitConst.str123);
        flag = isRetryTimeout() != 0;
        if(flag)
        {
          // retryCount rises on each failure, so with maxRetry 5 the sixth failure gives count 6
          // and the export is abandoned. That means one attempt plus five retries.
          flag = retryCount > maxRetry;
          if(flag)
          {
            runExporter = 0;
            exporterState = 0;
            retryCount = 0;
          } else
          {
            exporterState = 1;
          }
        }
        break;

      case 6:
        setStatus(KitConst.str124);
        removeTcpConnection();
        runExporter = 0;
        exporterState = 0;
        retryCount = 0;
        break;

      default:
        break;
      }
  }

  /**
   * Starts an export at once, but only in trigger-only mode with a query set; it makes no edge
   * check.
   */
  public void generate()
  {
    boolean flag = enabled != 0 && queryTriggerOnly != 0 && query.size != 0;
    if(flag)
      initDataExporter();
  }

  /**
   * Type 0 selects trigger-only mode. Any other type arms the schedule by setting timer to the
   * current packed minute, and timer stays unchanged if the date-time service is missing.
   */
  public void initTriggerType()
  {
    boolean flag = (triggerType & 0xff) == 0;
    if(flag)
    {
      queryTriggerOnly = (byte)1;
    } else
    {
      queryTriggerOnly = (byte)0;
      DateTimeServiceStd datetimeservicestd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      flag = datetimeservicestd != null;
      if(flag)
        timer = datetimeservicestd.year * 100000000L + (datetimeservicestd.month & 0xff) * 1000000L + (long)(datetimeservicestd.day & 0xff) * 10000 + (long)(datetimeservicestd.hour & 0xff) * 100 + (datetimeservicestd.minute & 0xff);
    }
  }

  /**
   * Resets the state machine to idle from any state, so a trigger during a running export restarts
   * it from the beginning.
   */
  public void initDataExporter()
  {
    runExporter = 1;
    exporterState = 0;
    setStatus(KitConst.str112);
  }

  /**
   * Builds the whole request in the shared static buf through out, clearing it first, and sends
   * buf.size bytes masked to 16 bits.
   */
  public byte sendDataRequest()
  {
    buf.clear();
    out.print(KitConst.str131);
    out.print(KitConst.str132);
    out.print(getEscapeQuery(Buf_n.toStr(query, Sys.context)));
    out.print(KitConst.str133);
    out.print(getFormatStr());
    out.print(KitConst.str134);
    out.print(Buf_n.toStr(fileName, Sys.context));
    out.print(KitConst.str135);
    out.print(KitConst.str56);
    out.print(KitConst.str57);
    out.print(KitConst.str4);
    out.print(KitConst.str58);
    out.print(KitConst.str60);
    out.print(KitConst.str4);
    return comm.sendMessage(buf.bytes, 0, buf.size & 0xffff);
  }

  /**
   * Returns 1 only when the platform service exists and its Version does not start with str83;
   * execute() treats 0 as an error.
   */
  public byte checkPlatform()
  {
    EasyIOPlatform easyioplatform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    boolean flag = easyioplatform != null;
    if(flag)
    {
      StrRef strref = Buf_n.toStr(easyioplatform.Version, Sys.context);
      flag = Str_n.startsWith(strref, KitConst.str83, Sys.context) == 0;
      if(flag)
        return 1;
    }
    return 0;
  }

  /**
   * Format 1 and every value other than 0 and 2 map to str136.
   */
  public StrRef getFormatStr()
  {
    switch(format & 0xff)
    {
    default:
      return KitConst.str136;

    case 0:
      return KitConst.str137;

    case 1:
      return KitConst.str136;

    case 2:
      return KitConst.str138;
    }
  }

  /**
   * Copies the query into fullQuery, replacing each space with str20 and each ';' with str139. The
   * loop stops before the length would reach 768, so a replacement is never cut part way. The
   * shared fullQuery is returned and is overwritten on the next call.
   */
  public StrRef getEscapeQuery(StrRef strref)
  {
    Str_n.clear(fullQuery, Sys.context);
    for(int i = 0; i < Str_n.length(strref, Sys.context); i++)
    {
      int j = Str_n.get(strref, i, Sys.context);
      int k = j == 32 ? Str_n.length(KitConst.str20, Sys.context) : j == 59 ? Str_n.length(KitConst.str139, Sys.context) : 1;
      if(Str_n.length(fullQuery, Sys.context) + k >= 768)
        break;
      boolean flag = j == 32;
      if(flag)
        Str_n.concat(fullQuery, KitConst.str20, Sys.context);
      else
      {
        flag = j == 59;
        if(flag)
          Str_n.concat(fullQuery, KitConst.str139, Sys.context);
        else
          Str_n.set(fullQuery, Str_n.length(fullQuery, Sys.context), j, Sys.context);
      }
    }

    return fullQuery;
  }

  /**
   * Splits on '\n'. Lines before one equal to str7 or str78 are headers, and a header starting
   * with str140 switches to counted mode. Without it, the first body line alone is returned. In
   * counted mode, lines alternate as a hex count and data, and data is appended until a count is
   * 0. For example, "1a", "abc", "0" gives 26, appends "abc", then returns it. With no body, str7
   * is returned.
   */
  public StrRef processResponse(StrRef strref)
  {
    respData.clear();
    // walk the response line by line; the body starts after the header section
    strArray strarray = Str_n.split(strref, (byte)10, Sys.context);
    boolean flag = false;
    boolean flag1 = false;
    for(int i = 0; i < strarray.getSize(); i++)
    {
      StrRef strref1 = strarray.getStr(i);
      int j = Str_n.length(strarray.getStr(i), Sys.context);
      if(Str_n.startsWith(strref1, KitConst.str140, Sys.context) != 0)
        flag = true;
      else
      if(Str_n.equals(strref1, KitConst.str7, Sys.context) != 0 || Str_n.equals(strref1, KitConst.str78, Sys.context) != 0)
        flag1 = true;
      else
      if(flag1)
      {
        if(!flag)
        {
          respData.concat(strref1);
          return Buf_n.toStr(respData, Sys.context);
        }
        // hex length line followed by its data line
        if(hexToInt(strref1) > 0)
        {
          i++;
          StrRef strref2 = strarray.getStr(i);
          respData.concat(strref2);
        } else
        {
          return Buf_n.toStr(respData, Sys.context);
        }
      }
    }

    return KitConst.str7;
  }

  /**
   * Closes any socket still open before reconnecting. It returns 1 only when the address in str57
   * parses and the socket opens to emailServ.FGWebPort.
   */
  public byte makeTcpConnection()
  {
    boolean flag = emailServ == null;
    if(flag)
      return 0;
    flag = comm.isClosed() == 0;
    if(flag)
      removeTcpConnection();
    flag = assignIpAddress(KitConst.str57) != 0;
    if(flag)
    {
      flag = comm.isClosed() != 0;
      if(flag)
      {
        flag = comm.openSocket(ipAddr, emailServ.FGWebPort, emailServ.socketTimeout) != 0;
        if(flag)
        {
          setError(KitConst.str7);
          return 1;
        }
        setError(KitConst.str90);
        return 0;
      }
    } else
    {
      setError(KitConst.str91);
    }
    return 0;
  }

  /**
   * A failed close is reported through faultCause but does not stop the caller.
   */
  public void removeTcpConnection()
  {
    boolean flag = comm.closeSocket() == 0;
    if(flag)
      setError(KitConst.str92);
  }

  public byte assignIpAddress(StrRef strref)
  {
    boolean flag = ipAddr.parse(strref) != 0;
    if(flag)
    {
      ipAddr.set(ipAddr);
      return 1;
    }
    return 0;
  }

  /**
   * Calling changed() on the slot propagates the new text; this class's override does nothing more
   * for the status and faultCause slots.
   */
  public void setStatus(StrRef strref)
  {
    status.copyFromStr(strref);
    changed(KitConst.slotsqlQuery_status);
  }

  public void setError(StrRef strref)
  {
    faultCause.copyFromStr(strref);
    changed(KitConst.slotsqlQuery_faultCause);
  }

  public void setSocketTimeout()
  {
    socketTimer = Sys_n.ticks(Sys.context);
  }

  /**
   * The argument is scaled by 1,000,000 ticks, so 5000 here would match the 5,000,000,000-tick
   * retryTimeout.
   */
  public byte isSocketTimeout(int i)
  {
    return Sys_n.ticks(Sys.context) - socketTimer > (long)i * 1000000L ? (byte)1 : (byte)0;
  }

  public void setRetryTimeout()
  {
    retryTimer = Sys_n.ticks(Sys.context);
  }

  public byte isRetryTimeout()
  {
    return Sys_n.ticks(Sys.context) - retryTimer > retryTimeout ? (byte)1 : (byte)0;
  }

  /**
   * Each digit shifts the total by 16; "1a" gives 1*16+10=26, and an empty string gives 0.
   */
  public int hexToInt(StrRef strref)
  {
    int i = 0;
    for(int j = 0; j < Str_n.length(strref, Sys.context); j++)
      i = i * 16 + Sys.fromHexDigit(Str_n.get(strref, j, Sys.context));

    return i;
  }

  /**
   * Sets the defaults: a schedule of type 1 with timer 0, so any current minute exceeds it until
   * initTriggerType runs, plus five retries and buffer capacities.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlQuery;
    enabled = (byte)1;
    status._iInit(128);
    status.copyFromStr(KitConst.str112);
    faultCause._iInit(128);
    emailMsg._iInit(256);
    emailMsg.copyFromStr(KitConst.str141);
    query._iInit(512);
    fileName._iInit(64);
    fileName.copyFromStr(KitConst.str142);
    format = (byte)0;
    triggerType = (byte)1;
    weekStartDay = 1;
    trigger = (byte)0;
    Str_n._iInit(fullQuery, 768, Sys.context);
    queryTriggerOnly = (byte)0;
    timer = 0L;
    fileReady = (byte)0;
    runExporter = (byte)0;
    exporterState = 0;
    ipAddr._iInit();
    comm._iInit();
    socketTimer = 0L;
    retryCount = 0;
    maxRetry = 5;
    retryTimer = 0L;
    retryTimeout = 5000000000L;
    lastTrigger = (byte)0;
    noRespEmail._iInit(512);
    respData._iInit(128);
  }

  public static void _sInit()
  {
    buf._iInit(512 + 768); // the request: its headers and the escaped query (fullQuery, 768)
    out._iInit(buf);
  }

  public byte enabled;
  public Buf status;
  public Buf faultCause;
  public Buf emailMsg;
  public Buf query;
  public Buf fileName;
  public static StrRef formatRange;
  public byte format;
  public static StrRef recordTypeRange;
  public byte triggerType;
  public static StrRef weekStartStr;
  /**
   * Compared with dayOfWeek & 0xff for the weekly schedule.
   */
  public int weekStartDay;
  public byte trigger;
  public StrRef fullQuery;
  public byte queryTriggerOnly;
  /**
   * Packed minute at which the schedule was last armed or fired.
   */
  public long timer;
  public byte fileReady;
  public byte runExporter;
  /**
   * Values 0 to 6 select the steps in execute(); other values do nothing.
   */
  public int exporterState;
  public static int EXP_IDLE;
  public static int EXP_CONNECT;
  public static int EXP_CONNECT_CHECK;
  public static int EXP_SENDQUERY;
  public static int EXP_RESP_UPDATE;
  public static int EXP_RETRY;
  public static int EXP_DONE;
  public SmtpService emailServ;
  /**
   * buf and out are static and so shared by every sqlQuery instance; each instance has its own
   * socket, so two exports that run at once don't cross.
   */
  public ClientTcpSocket comm;
  public IpAddr ipAddr;
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte in[] = new byte[261];
  public static int MAX_BUF_LEN;
  public long socketTimer;
  public int retryCount;
  public int maxRetry;
  public long retryTimer;
  public long retryTimeout;
  /**
   * Trigger value from the previous write, used to detect a 0 to nonzero edge.
   */
  public byte lastTrigger;
  public Buf noRespEmail;
  public Buf respData;

}
