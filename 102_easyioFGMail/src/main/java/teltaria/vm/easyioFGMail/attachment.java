/*
 * Fetches data over TCP and queues it as an email attachment, either when a trigger fires or on a
 * daily, weekly or monthly midnight schedule. When a run starts, execute() advances a state
 * machine held in exporterState by one step per call: connect, check the connection, send a
 * request built from queryParams, then read the reply, trim it and push it with emailMsg onto the
 * SmtpService email queue. Failures lead to a timed retry state. The socket, request buffer and
 * output stream are static and shared by every instance, so a static token in inUseId lets only
 * one instance advance its state machine at a time.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.strArray;

public class attachment extends Component
{
  public attachment()
  {
    status = new Buf();
    faultCause = new Buf();
    emailMsg = new Buf();
    queryParams = new Buf();
    ipAddr = new IpAddr();
    respData = new Buf();
  }

  public void start()
  {
    // Seeding lastTrigger from the current trigger means a trigger already set at startup is not
    // taken as a rising edge in changed().
    lastTrigger = trigger;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot == KitConst.slotattachment_trigger)
    {
      // Only a 0-to-nonzero change of trigger starts a run, and only in trigger-only mode with a
      // non-empty queryParams; holding trigger high does not restart it.
      if ((enabled != 0) && (queryTriggerOnly != 0) && (queryParams.size != 0) && 
        (lastTrigger == 0) && (trigger != 0))
        initDataExporter();

      lastTrigger = trigger;
    }
    else if (slot == KitConst.slotattachment_triggerType) {
      initTriggerType();
    }
  }

  public void execute()
  {
    boolean trig = false;
    DateTimeService dateTimeServ;
    // Each cycle needs the platform check plus the SMTP and date-time services; if any is missing,
    // the cycle stops after recording a fault cause, so no schedule check or state step runs.
    if (checkPlatform() == 0)
    {
      setError(KitConst.str110);
      return;
    }
    this.emailServ = ((SmtpService)Sys.app.lookupService(KitConst.typeSmtpService));
    if (this.emailServ == null)
    {
      setError(KitConst.str111);
      return;
    }
    dateTimeServ = (DateTimeService)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTimeServ == null)
    {
      setError(KitConst.str112);
      return;
    }
    setError(KitConst.str7);

    if ((enabled != 0) && (queryParams.size != 0) && (queryTriggerOnly == 0))
    {
      // triggerType 1, 2 and 3 map to cases 0, 1 and 2 (daily, weekly, monthly); type 0 is
      // trigger-only and is handled through queryTriggerOnly.
      switch (this.triggerType - 1)
      {
      case 0:
        // The time is packed into one long as year*100000000 + month*1000000 + day*10000 +
        // hour*100 + minute, so hour 13 minute 5 adds 1305. A run starts only at 00:00 and only if
        // that stamp is greater than timer. initTriggerType() then sets timer to now, so the same
        // minute cannot fire twice.
        trig = ((dateTimeServ.year * 100000000L + dateTimeServ.month * 1000000L + (long)dateTimeServ.day * 10000L + (long)dateTimeServ.hour * 100L + dateTimeServ.minute > this.timer)) && (dateTimeServ.hour == 0) && 
          (dateTimeServ.minute == 0);
        if (trig)
        {
          initDataExporter();
          initTriggerType();
        }
        break;
      case 1:  long dateTime = dateTimeServ.year * 100000000L + dateTimeServ.month * 1000000L + (long)dateTimeServ.day * 10000L + (long)dateTimeServ.hour * 100L + 
          dateTimeServ.minute;
        // Weekly runs also need dayOfWeek to equal weekStartDay.
        boolean day = dateTimeServ.dayOfWeek == this.weekStartDay;
        if ((dateTime > this.timer) && (dateTimeServ.hour == 0) && (dateTimeServ.minute == 0) && (day))
        {
          initDataExporter();
          initTriggerType();
        }

        break;
      case 2:
        // Monthly runs also need day 1.
        trig = ((dateTimeServ.year * 100000000L + dateTimeServ.month * 1000000L + (long)dateTimeServ.day * 10000L + (long)dateTimeServ.hour * 100L + dateTimeServ.minute > this.timer)) && (dateTimeServ.day == 1) && 
          (dateTimeServ.hour == 0) && (dateTimeServ.minute == 0);
        if (trig)
        {
          initDataExporter();
          initTriggerType();
        }

        break;
      }
    }

    // A run advances only while this instance holds the shared token; other instances keep
    // runExporter set and wait until it is released.
    if ((runExporter != 0) && (getToken(this.id & 0xffff) != 0))
      switch (this.exporterState) {
      case 0:
        // State 0 only posts the status and moves to 1, so connecting begins on the next cycle.
        this.exporterState = 1;
        setStatus(KitConst.str113);
        break;
      case 1:
        setStatus(KitConst.str114);
        if (makeTcpConnection() != 0) {
          setSocketTimeout();
          this.exporterState = 2;
        }
        else {
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 2:
        setStatus(KitConst.str115);
        if (isSocketTimeout(this.emailServ.socketTimeout) == 0) {
          // If finishConnect returns 0, the state stays at 2 and is checked again next cycle until
          // the socket timeout expires.
          if (teltaria.vm.inet.TcpSocket_n.finishConnect(this.comm.socket, Sys.context) != 0)
            if (this.comm.socket.isClosed() == 0) {
              setError(KitConst.str7);
              setSocketTimeout();
              this.exporterState = 3;
            }
            else {
              setError(KitConst.str116);
              removeTcpConnection();
              this.retryCount += 1;
              setRetryTimeout();
              this.exporterState = 5;
            }
        }
        else {
          setError(KitConst.str117);
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 3:
        setStatus(KitConst.str118);
        if (sendDataRequest() != 0) {
          this.exporterState = 4;
          setSocketTimeout();
        }
        else
        {
          setError(KitConst.str119);
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 4:
        setStatus(KitConst.str120);
        // The reply wait uses a fixed 180000, scaled to 180,000,000,000 ticks by isSocketTimeout,
        // rather than the service's socketTimeout. If readSocket returns 0, the state stays at 4.
        if (isSocketTimeout(180000) == 0) {
          if (this.comm.readSocket() != 0) {
            StrRef msg = teltaria.vm.sys.Str_n.fromBytes(this.comm.getResponseData(), 0, Sys.context);
            StrRef resp = processResponse(msg);
            // drop the trailing carriage return, if any
            int endOfStr = teltaria.vm.sys.Str_n.index(resp, '\r', Sys.context) != -1 ? 1 : 0;
            resp = teltaria.vm.sys.Str_n.substr(resp, 0, teltaria.vm.sys.Str_n.length(resp, Sys.context) - endOfStr, Sys.context);
            ((OutStream)Sys.out).print(KitConst.str121).print(resp).nl();
            // When the queue is full, one entry is popped and emailDiscarded is raised before the
            // new entry is pushed, so the queue never grows past stacksize.
            if (this.emailServ.email.size >= this.emailServ.email.stacksize) {
              this.emailServ.email.pop();
              this.emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, this.emailServ.emailDiscarded + 1);
            }
            this.emailServ.email.pushAttach(this.emailMsg, this.emailServ.subject, resp);
            this.emailServ.setQueueStr();
            this.exporterState = 6;
          }
        } else {
          setError(KitConst.str122);
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 5:
        setStatus(KitConst.str123);
        if (isRetryTimeout() != 0) {
          // retryCount rises once per failure and is checked only after the retry delay. With
          // maxRetry 5, the sixth failure ends the run, releases the token and resets the
          // counters.
          if (this.retryCount > this.maxRetry) {
            this.runExporter = 0;
            releaseToken(this.id & 0xffff);
            this.exporterState = 0;
            this.retryCount = 0;
          }
          else {
            this.exporterState = 1; }
        }
        break;
      case 6:
        setStatus(KitConst.str124);
        // On success the socket is closed and the token released, so another instance can claim
        // it.
        removeTcpConnection();
        this.runExporter = 0;
        releaseToken(this.id & 0xffff);
        this.exporterState = 0;
        this.retryCount = 0;
      }
  }

  public void generate()
  {
    // Starts a run on demand, but only in trigger-only mode.
    if ((enabled != 0) && (queryTriggerOnly != 0) && (queryParams.size != 0))
      initDataExporter();
  }

  public void initTriggerType()
  {
    // Type 0 switches to trigger-only mode. Any other type enables the schedule and restarts timer
    // from the current packed time; if no date-time service is found, timer keeps its old value.
    switch (this.triggerType) {
    case 0:
      this.queryTriggerOnly = 1;
      break;
    default:
      this.queryTriggerOnly = 0;

      DateTimeService dateTimeServ = (DateTimeService)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

      if (dateTimeServ != null)
        this.timer = (dateTimeServ.year * 100000000L + dateTimeServ.month * 1000000L + (long)dateTimeServ.day * 10000L + (long)dateTimeServ.hour * 100L + dateTimeServ.minute);
    }
  }

  public void initDataExporter()
  {
    // retryCount is not reset here; it is cleared only when a run finishes or gives up.
    this.runExporter = 1;
    this.exporterState = 0;
    setStatus(KitConst.str113);
  }

  public byte sendDataRequest()
  {
    // buf is shared by all instances, so it is cleared before the request is written through out,
    // which writes into it.
    buf.clear();
    ((OutStream)out).print(KitConst.str125).print(KitConst.str126).print(Buf_n.toStr(queryParams, Sys.context)).print(KitConst.str56).print(KitConst.str57).print(KitConst.str4).print(KitConst.str58)
      .print(KitConst.str60)
      .print(KitConst.str4);
    return this.comm.sendMessage(buf.bytes, 0, buf.size & 0xffff);
  }

  public byte checkPlatform()
  {
    EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    // Returns 1 only when the platform service exists and its Version does not start with
    // KitConst.str84.
    if ((platform != null) && (teltaria.vm.sys.Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str84, Sys.context) == 0))
      return 1;
    return 0;
  }

  public StrRef processResponse(StrRef str)
  {
    this.respData.clear();
    // The reply is split on '\n'. A line starting with str127 marks the data as length-prefixed,
    // and a line equal to str7 or str79 marks the start of the body. Marker lines are never copied
    // into respData.
    strArray lines = (strArray)teltaria.vm.sys.Str_n.split(str, '\n', Sys.context);
    boolean wdRespData = false;
    boolean wdEol = false;
    int i = 0;
    while (i < lines.getSize())
    {
      StrRef line = lines.getStr(i);
      int lineLen = teltaria.vm.sys.Str_n.length(lines.getStr(i), Sys.context);
      if (teltaria.vm.sys.Str_n.startsWith(line, KitConst.str127, Sys.context) != 0)
      {
        wdRespData = true;
      }
      else if ((teltaria.vm.sys.Str_n.equals(line, KitConst.str7, Sys.context) != 0) || (teltaria.vm.sys.Str_n.equals(line, KitConst.str79, Sys.context) != 0))
      {
        wdEol = true;
      }
      else if (wdEol == true)
      {
        // Without the str127 marker, the first body line is the whole result.
        if (wdRespData == false)
        {
          this.respData.concat(line);
          StrRef str1 = Buf_n.toStr(this.respData, Sys.context);
          return str1;
        }
        // hex length line, followed by the data line
        if ((hexToInt(line) <= 0) || (i + 1 >= lines.getSize()))
        {
          StrRef str1 = Buf_n.toStr(this.respData, Sys.context);
          return str1;
        }
        line = lines.getStr(++i);

        this.respData.concat(line);
      }
      i++;
    }

    // If the lines run out before a result is returned, str7 is returned instead.
    return KitConst.str7;
  }

  public byte makeTcpConnection()
  {
    byte tcpResponse = 0;
    if (this.emailServ == null)
      return 0;
    // An open socket is closed first, so each connect attempt starts fresh; if it still reports
    // open afterwards, 0 is returned without setting a fault.
    if (this.comm.isClosed() == 0) {
      removeTcpConnection();
    }
    if (assignIpAddress(KitConst.str57) != 0)
    {
      if (this.comm.isClosed() != 0)
      {
        if (this.comm.openSocket(this.ipAddr, this.emailServ.FGWebPort, this.emailServ.socketTimeout) != 0) {
          tcpResponse = 1;
          setError(KitConst.str7);
        } else {
          setError(KitConst.str91);
          tcpResponse = 0;
        }
      }
    }
    else
    {
      setError(KitConst.str92);

      tcpResponse = 0;
    }

    return tcpResponse;
  }

  public void removeTcpConnection()
  {
    if (this.comm.closeSocket() == 0)
    {
      setError(KitConst.str93);
    }
  }

  public byte assignIpAddress(StrRef s)
  {
    if (this.ipAddr.parse(s) != 0)
    {
      this.ipAddr.set(this.ipAddr);
      return 1;
    }
    return 0;
  }

  public void setStatus(StrRef s)
  {
    this.status.copyFromStr(s);
    changed(KitConst.slotattachment_status);
  }

  public void setError(StrRef s)
  {
    this.faultCause.copyFromStr(s);
    changed(KitConst.slotattachment_faultCause);
  }

  public void setSocketTimeout()
  {
    this.socketTimer = teltaria.vm.sys.Sys_n.ticks(Sys.context);
  }

  public byte isSocketTimeout(int timeout)
  {
    long t = teltaria.vm.sys.Sys_n.ticks(Sys.context);

    // timeout is scaled by 1,000,000 before being compared with elapsed ticks; it counts as
    // expired only once the elapsed time is strictly greater.
    return t - this.socketTimer <= timeout * 1000000L ? (byte)0 : (byte)1;
  }

  public void setRetryTimeout()
  {
    this.retryTimer = teltaria.vm.sys.Sys_n.ticks(Sys.context);
  }

  public byte isRetryTimeout()
  {
    long t = teltaria.vm.sys.Sys_n.ticks(Sys.context);
    // retryTimeout is compared with elapsed ticks directly, with no scaling.
    return t - this.retryTimer <= this.retryTimeout ? (byte)0 : (byte)1;
  }

  public int hexToInt(StrRef str)
  {
    int sum = 0;
    // Each character shifts the total one hex place: "1A" gives 1, then 1*16+10 = 26.
    for (int i = 0; i < teltaria.vm.sys.Str_n.length(str, Sys.context); i++)
    {
      sum *= 16;
      sum += Sys.fromHexDigit(teltaria.vm.sys.Str_n.get(str, i, Sys.context));
    }
    return sum;
  }

  public byte getToken(int id)
  {
    // inUseId of -1 means the token is free; the first caller claims it, and later calls succeed
    // only for the same id.
    if (inUseId == -1)
      inUseId = id;
    return id == inUseId ? (byte)1 : (byte)0;
  }

  public void releaseToken(int id)
  {
    // Only the holder can release the token; a release with any other id does nothing.
    if (inUseId == id)
      inUseId = -1;
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeattachment;
    this.enabled = 1;
    this.status._iInit(128);
    this.status.copyFromStr(KitConst.str113);
    this.faultCause._iInit(128);
    this.emailMsg._iInit(256);
    this.emailMsg.copyFromStr(KitConst.str128);
    this.queryParams._iInit(512);
    this.queryParams.copyFromStr(KitConst.str7);
    this.triggerType = 1;
    this.weekStartDay = 1;
    this.trigger = 0;
    this.queryTriggerOnly = 0;
    this.timer = 0L;
    this.fileReady = 0;
    this.runExporter = 0;
    this.exporterState = 0;
    this.ipAddr._iInit();
    this.socketTimer = 0L;
    this.retryCount = 0;
    this.maxRetry = 5;
    this.retryTimer = 0L;
    // The default retry delay is 5,000,000,000 ticks, and maxRetry 5 allows six attempts before
    // the run gives up.
    this.retryTimeout = 5000000000L;
    this.lastTrigger = 0;
    this.respData._iInit(128);
  }

  public static void _sInit()
  {
    // Static members are set up once and shared by every instance; inUseId starts free.
    comm._iInit();
    buf._iInit(512);
    out._iInit(buf);
    inUseId = -1;
  }

  public byte enabled;
  public Buf status;
  public Buf faultCause;
  public Buf emailMsg;
  public Buf queryParams;
  public static StrRef recordTypeRange;
  public byte triggerType;
  public static StrRef weekStartStr;
  public int weekStartDay;
  public byte trigger;
  public byte queryTriggerOnly;
  /**
   * Packed time stamp of the last scheduled run or schedule reset; a scheduled run fires only when
   * the current stamp exceeds it.
   */
  public long timer;
  public byte fileReady;
  public byte runExporter;
  /**
   * Current step of the state machine: 0 start, 1 connect, 2 connection check, 3 send, 4 wait for
   * the reply, 5 retry wait, 6 done.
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
  public static ClientTcpSocket comm = new ClientTcpSocket();
  public IpAddr ipAddr;
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();

  public static byte[] in = new byte[261];

  public static int MAX_BUF_LEN;
  public long socketTimer;
  public int retryCount;
  public int maxRetry;
  public long retryTimer;
  public long retryTimeout;
  /**
   * Value of trigger at the previous change, used to detect a rising edge.
   */
  public byte lastTrigger;
  public Buf respData;
  /**
   * Masked id of the instance that holds the shared socket, or -1 when it is free.
   */
  public static int inUseId;
}
