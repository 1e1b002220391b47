/*
 * Runs a query export as a polled component: a rising trigger edge, a call to generate(), or a
 * daily, weekly or monthly midnight schedule sets runExporter, and each later execute() advances
 * one step of a state machine. That machine opens a TCP connection, sends the escaped query as a
 * request, reads the reply and queues an email on the SmtpService. All instances share one static
 * socket and request buffer, so commOwner lets only one instance past the idle state at a time; it
 * is released when a run finishes or gives up. A failed step closes the socket and waits
 * retryTimeout ticks before reconnecting.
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
 * execute() must be called repeatedly, since each call performs at most one state transition and
 * waiting states simply return until their timer or socket is ready.
 */
public class sqlQuery
  extends Component
{
  public byte enabled;
  public Buf status = new Buf();
  public Buf faultCause = new Buf();
  public Buf emailMsg = new Buf();
  public Buf query = new Buf();
  public Buf fileName = new Buf();
  public static StrRef formatRange;
  public byte format;
  public static StrRef recordTypeRange;
  public byte triggerType;
  public static StrRef weekStartStr;
  public int weekStartDay;
  public byte trigger;
  public int recipient;
  /**
   * Rebuilt on every getEscapeQuery call and returned by reference, so its contents are only valid
   * until the next call.
   */
  public StrRef fullQuery = StrRef.make(768);
  public byte queryTriggerOnly;
  /**
   * Stamp of the minute the schedule was last reset; a scheduled run fires only when the current
   * stamp is strictly greater, so it cannot fire twice in the same minute.
   */
  public long timer;
  public byte fileReady;
  public byte runExporter;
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
   * Static, so every instance talks through this one socket; commOwner decides which instance may
   * use it.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();
  /**
   * The instance currently running the exporter on comm, or null when comm is free.
   */
  public static sqlQuery commOwner;
  public IpAddr ipAddr = new IpAddr();
  /**
   * Shared request buffer that out writes into, so concurrent runs would corrupt each other's
   * request without the commOwner check.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  /**
   * Tick value when the current connect or response wait began, compared by isSocketTimeout.
   */
  public long socketTimer;
  /**
   * Counts failures in the current run; case 5 gives up once it exceeds maxRetry, and a finished
   * or abandoned run resets it to 0.
   */
  public int retryCount;
  public int maxRetry;
  public long retryTimer;
  public long retryTimeout;
  /**
   * Previous trigger value, kept so changed() can detect a 0 to nonzero transition.
   */
  public byte lastTrigger;
  public Buf noRespEmail = new Buf();
  public Buf respData = new Buf();
  
  public void start()
  {
    // Syncing here keeps a trigger that is already set at startup from counting as a rising edge.
    this.lastTrigger = this.trigger;
  }
  
  public void stop()
  {
    // a run cut off by a restart or a removal frees comm for the instances that follow
    if (commOwner == this) {
      commOwner = null;
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only trigger and triggerType get extra handling; every other slot, including status and
    // faultCause from setStatus and setError, goes only to super.
    if (slot == KitConst.slotsqlQuery_trigger)
    {
      // run only on a rising edge of the trigger
      if (this.enabled != 0 && this.queryTriggerOnly != 0 && (this.query.size & 0xFFFF) != 0
          && (this.lastTrigger ^ 1) != 0 && this.trigger != 0) {
        initDataExporter();
      }
      // Updated on every trigger change, even when disabled, so re-enabling does not turn an old
      // high level into an edge.
      this.lastTrigger = this.trigger;
    }
    else if (slot == KitConst.slotsqlQuery_triggerType)
    {
      // Changing the schedule resets timer to now, so a midnight that is already current does not
      // fire at once.
      initTriggerType();
    }
  }
  
  public void execute()
  {
    // A missing platform or one whose Version starts with str91 stops the cycle here with a fault,
    // before any export state is touched.
    if ((checkPlatform() ^ 1) != 0)
    {
      setError(KitConst.str117);
      return;
    }
    this.emailServ = ((SmtpService)Sys.app.lookupService(KitConst.typeSmtpService));
    if (this.emailServ == null)
    {
      setError(KitConst.str118);
      return;
    }
    DateTimeServiceStd dateTime = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTime == null)
    {
      setError(KitConst.str119);
      return;
    }
    // Clears the fault each cycle once all services are found, so a fault set later in the same
    // cycle persists only until the next call.
    setError(KitConst.str7);
    // Schedules apply only when the component is enabled, has a non-empty query and triggerType is
    // not 0, which sets queryTriggerOnly.
    if ((this.enabled & ((this.query.size & 0xFFFF) == 0 ? 0 : 1)) != 0 && (this.queryTriggerOnly ^ 1) != 0) {
      // timestamps are encoded as yyyymmddhhmm
      switch ((this.triggerType & 0xFF) - 1)
      {
      case 0: 
        {
          // Each field gets its own decimal places, e.g. hour 13 and minute 5 add 1305 and day 7
          // adds 70000, so larger stamps are always later times.
          long stamp = dateTime.year * 100000000L + (dateTime.month & 0xFF) * 1000000L + (dateTime.day & 0xFF) * 10000L + (dateTime.hour & 0xFF) * 100L + (dateTime.minute & 0xFF);
          if (stamp > this.timer && (dateTime.hour & 0xFF) == 0 && (dateTime.minute & 0xFF) == 0)
          {
            initDataExporter();
            // Resetting timer to the current minute blocks a second run on the next execute within
            // that same minute.
            initTriggerType();
          }
          break;
        }
      case 1: 
        {
          long stamp = dateTime.year * 100000000L + (dateTime.month & 0xFF) * 1000000L + (dateTime.day & 0xFF) * 10000L + (dateTime.hour & 0xFF) * 100L + (dateTime.minute & 0xFF);
          // dayOfWeek is compared directly with weekStartDay, whose default is 1.
          boolean weekStart = (dateTime.dayOfWeek & 0xFF) == this.weekStartDay;
          if (stamp > this.timer && (dateTime.hour & 0xFF) == 0 && (dateTime.minute & 0xFF) == 0 && weekStart)
          {
            initDataExporter();
            initTriggerType();
          }
          break;
        }
      case 2: 
        {
          long stamp = dateTime.year * 100000000L + (dateTime.month & 0xFF) * 1000000L + (dateTime.day & 0xFF) * 10000L + (dateTime.hour & 0xFF) * 100L + (dateTime.minute & 0xFF);
          if (stamp > this.timer && (dateTime.day & 0xFF) == 1 && (dateTime.hour & 0xFF) == 0 && (dateTime.minute & 0xFF) == 0)
          {
            initDataExporter();
            initTriggerType();
          }
          break;
        }
      default: 
        break;
      }
    }
    if (this.runExporter == 0) {
      return;
    }
    // 0 idle, 1 connect, 2 connect check, 3 send query, 4 response, 5 retry, 6 done
    switch (this.exporterState)
    {
    case 0: 
      // Another instance is mid-run on the shared socket, so this one stays idle and retries the
      // claim on the next cycle.
      if (commOwner != null && commOwner != this) {
        break;
      }
      commOwner = this;
      this.exporterState = 1;
      setStatus(KitConst.str120);
      break;
    case 1: 
      setStatus(KitConst.str121);
      // Any failure from here on closes the socket and moves to state 5, where retryCount decides
      // whether to reconnect.
      if (makeTcpConnection() != 0)
      {
        setSocketTimeout();
        this.exporterState = 2;
      }
      else
      {
        removeTcpConnection();
        this.retryCount += 1;
        setRetryTimeout();
        this.exporterState = 5;
      }
      break;
    case 2: 
      setStatus(KitConst.str122);
      // socketTimeout is the same value used to open the socket and is scaled by isSocketTimeout;
      // while finishConnect returns 0 the state stays 2 and is rechecked next cycle.
      if ((isSocketTimeout(this.emailServ.socketTimeout) ^ 1) != 0)
      {
        if (TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0)
        {
          if ((comm.socket.isClosed() ^ 1) != 0)
          {
            setError(KitConst.str7);
            setSocketTimeout();
            this.exporterState = 3;
          }
          else
          {
            setError(KitConst.str123);
            removeTcpConnection();
            this.retryCount += 1;
            setRetryTimeout();
            this.exporterState = 5;
          }
        }
      }
      else
      {
        setError(KitConst.str124);
        removeTcpConnection();
        this.retryCount += 1;
        setRetryTimeout();
        this.exporterState = 5;
      }
      break;
    case 3: 
      setStatus(KitConst.str125);
      if (sendDataRequest() != 0)
      {
        this.exporterState = 4;
        setSocketTimeout();
      }
      else
      {
        setError(KitConst.str126);
        removeTcpConnection();
        this.retryCount += 1;
        setRetryTimeout();
        this.exporterState = 5;
      }
      break;
    case 4: 
      setStatus(KitConst.str127);
      // A readSocket result of 0 just keeps waiting in state 4 until the 180000 limit passes.
      if ((isSocketTimeout(180000) ^ 1) != 0)
      {
        if (comm.readSocket() != 0)
        {
          // The body is expected as text, a comma, then a row count; for "abc,12" followed by CR
          // the comma is at 3, length is 7, so the count substring starts at 4 with length
          // 7-4-1=2, giving 12.
          StrRef response = processResponse(Str_n.fromBytes(comm.getResponseData(), 0, Sys.context));
          int comma = Str_n.index(response, 44, Sys.context);
          Str_n.index(response, 13, Sys.context);
          // drop a trailing carriage return from the row count
          int trailing = Str_n.index(response, 13, Sys.context) != -1 ? 1 : 0;
          int rowCount = Str_n.parseInt(Str_n.substr(response, comma + 1, Str_n.length(response, Sys.context) - (comma + 1) - trailing, Sys.context), Sys.context);
          Sys.out.print(KitConst.str128);
          Sys.out.print(Str_n.substr(response, 0, comma, Sys.context)).nl();
          Sys.out.print(KitConst.str135);
          Sys.out.printInt(rowCount).nl();
          // When the queue is full, one entry is popped and emailDiscarded is incremented so the
          // push below always has room.
          if (this.emailServ.email.size >= this.emailServ.email.stacksize)
          {
            this.emailServ.email.pop();
            this.emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, this.emailServ.emailDiscarded + 1);
          }
          if (rowCount > 0)
          {
            // Rows were returned, so the text before the comma goes to pushAttach together with
            // the message and recipient.
            this.emailServ.email.pushAttach(this.emailMsg, this.emailServ.subject, Str_n.substr(response, 0, comma, Sys.context), this.recipient);
            this.emailServ.setQueueStr();
          }
          else
          {
            // With no rows, a plain email is sent instead, built from str136 followed by the raw,
            // unescaped query.
            this.noRespEmail.clear();
            this.noRespEmail.concat(KitConst.str136);
            this.noRespEmail.concat(Buf_n.toStr(this.query, Sys.context));
            this.emailServ.email.push(this.noRespEmail, this.emailServ.subject, this.recipient);
            this.emailServ.setQueueStr();
          }
          this.exporterState = 6;
        }
      }
      else
      {
        setError(KitConst.str129);
        removeTcpConnection();
        this.retryCount += 1;
        setRetryTimeout();
        this.exporterState = 5;
      }
      break;
    case 5: 
      setStatus(KitConst.str130);
      if (isRetryTimeout() != 0)
      {
        // With the default maxRetry of 5, failures 1 to 5 return to state 1 and the sixth ends the
        // run, so at most six connection attempts are made; the socket was already closed by the
        // failure path.
        if (this.retryCount > this.maxRetry)
        {
          commOwner = null;
          this.runExporter = 0;
          this.exporterState = 0;
          this.retryCount = 0;
        }
        else
        {
          this.exporterState = 1;
        }
      }
      break;
    case 6: 
      setStatus(KitConst.str131);
      // Success path: the socket is closed, comm is released for waiting instances and the
      // instance returns to idle.
      removeTcpConnection();
      commOwner = null;
      this.runExporter = 0;
      this.exporterState = 0;
      this.retryCount = 0;
      break;
    default: 
      break;
    }
  }
  
  public void generate()
  {
    // Only the trigger-only mode (triggerType 0) starts a run here; scheduled modes ignore it.
    if (this.enabled != 0 && this.queryTriggerOnly != 0 && (this.query.size & 0xFFFF) != 0) {
      initDataExporter();
    }
  }
  
  public void initTriggerType()
  {
    switch (this.triggerType & 0xFF)
    {
    case 0: 
      this.queryTriggerOnly = 1;
      break;
    default: 
      this.queryTriggerOnly = 0;
      DateTimeServiceStd dateTime = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dateTime != null) {
        // Without a date service, timer keeps its old value.
        this.timer = (dateTime.year * 100000000L + (dateTime.month & 0xFF) * 1000000L + (dateTime.day & 0xFF) * 10000L + (dateTime.hour & 0xFF) * 100L + (dateTime.minute & 0xFF));
      }
      break;
    }
  }
  
  public void initDataExporter()
  {
    this.runExporter = 1;
    // Calling this during a run restarts at state 0; since commOwner is already this instance, the
    // run proceeds, and makeTcpConnection closes any still-open socket first.
    this.exporterState = 0;
    setStatus(KitConst.str120);
  }
  
  public byte sendDataRequest()
  {
    // Clearing buf is enough to reset the request, because _sInit bound out to buf and every print
    // appends there.
    buf.clear();
    ((OutStream)out).print(KitConst.str137);
    ((OutStream)out).print(KitConst.str138);
    ((OutStream)out).print(getEscapeQuery(Buf_n.toStr(this.query, Sys.context)));
    ((OutStream)out).print(KitConst.str139);
    ((OutStream)out).print(getFormatStr());
    ((OutStream)out).print(KitConst.str140);
    ((OutStream)out).print(Buf_n.toStr(this.fileName, Sys.context));
    ((OutStream)out).print(KitConst.str141);
    ((OutStream)out).print(KitConst.str57);
    ((OutStream)out).print(KitConst.str58);
    ((OutStream)out).print(KitConst.str4);
    ((OutStream)out).print(KitConst.str59);
    ((OutStream)out).print(KitConst.str61);
    ((OutStream)out).print(KitConst.str4);
    // size is masked as an unsigned 16-bit count so the whole buffer is sent.
    return comm.sendMessage(buf.bytes, 0, buf.size & 0xFFFF);
  }
  
  public byte checkPlatform()
  {
    EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    // Returns 1 only when the platform service exists and its Version does not start with str91.
    if (platform != null
        && (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str91, Sys.context) ^ 1) != 0) {
      return 1;
    }
    return 0;
  }
  
  public StrRef getFormatStr()
  {
    switch (this.format & 0xFF)
    {
    case 0: 
      return KitConst.str143;
    case 1: 
      return KitConst.str142;
    case 2: 
      return KitConst.str144;
    }
    // Any format value other than 0 or 2 falls back to the same string as 1.
    return KitConst.str142;
  }
  
  public StrRef getEscapeQuery(StrRef paramStrRef)
  {
    Str_n.clear(this.fullQuery, Sys.context);
    for (int i = 0; i < Str_n.length(paramStrRef, Sys.context); i++)
    {
      int c = Str_n.get(paramStrRef, i, Sys.context);
      // spaces and semicolons are replaced before sending
      if (c == 32) {
        Str_n.concat(this.fullQuery, KitConst.str20, Sys.context);
      } else if (c == 59) {
        Str_n.concat(this.fullQuery, KitConst.str145, Sys.context);
      } else {
        // Other characters are appended one at a time by setting the index equal to the current
        // length.
        Str_n.set(this.fullQuery, Str_n.length(this.fullQuery, Sys.context), c, Sys.context);
      }
    }
    return this.fullQuery;
  }
  
  public StrRef processResponse(StrRef paramStrRef)
  {
    this.respData.clear();
    // Splits on newline (10), so CR stays at the end of each line; that is why execute strips it
    // from the row count.
    strArray lines = Str_n.split(paramStrRef, 10, Sys.context);
    int chunked = 0;
    int inBody = 0;
    for (int i = 0; i < lines.getSize(); i++)
    {
      StrRef line = lines.getStr(i);
      Str_n.length(lines.getStr(i), Sys.context);
      // A line starting with str86 switches decoding to chunks.
      if (Str_n.startsWith(line, KitConst.str86, Sys.context) != 0)
      {
        chunked = 1;
      }
      else if (Str_n.equals(line, KitConst.str7, Sys.context) == 0
          && Str_n.equals(line, KitConst.str80, Sys.context) == 0)
      {
        if (inBody != 0)
        {
          // Without chunks, the body's first line is the whole result.
          if (chunked == 0)
          {
            this.respData.concat(line);
            return Buf_n.toStr(this.respData, Sys.context);
          }
          // chunk size line followed by the chunk data
          if (hexToInt(line) <= 0) {
            return Buf_n.toStr(this.respData, Sys.context);
          }
          i++;
          StrRef chunk = lines.getStr(i);
          this.respData.concat(chunk);
        }
      }
      else
      {
        // an empty line ends the headers
        inBody = 1;
      }
    }
    // Returns str7 when no body line was reached.
    return KitConst.str7;
  }
  
  public byte makeTcpConnection()
  {
    if (this.emailServ == null) {
      return 0;
    }
    // Any socket left open from an earlier attempt is closed first, so each connect starts fresh.
    if ((comm.isClosed() ^ 1) != 0) {
      removeTcpConnection();
    }
    if (assignIpAddress(KitConst.str58) != 0)
    {
      // If the close did not take effect, the method returns 0 without setting a fault.
      if (comm.isClosed() != 0)
      {
        // Opens to the address parsed from str58 on the SmtpService's FGWebPort, using its
        // socketTimeout.
        if (comm.openSocket(this.ipAddr, this.emailServ.FGWebPort, this.emailServ.socketTimeout) != 0)
        {
          setError(KitConst.str7);
          return 1;
        }
        setError(KitConst.str98);
        return 0;
      }
    }
    else
    {
      setError(KitConst.str99);
    }
    return 0;
  }
  
  public void removeTcpConnection()
  {
    if ((comm.closeSocket() ^ 1) != 0) {
      setError(KitConst.str100);
    }
  }
  
  public byte assignIpAddress(StrRef paramStrRef)
  {
    // Returns 0 and leaves ipAddr unchanged in meaning when the string does not parse.
    if (this.ipAddr.parse(paramStrRef) != 0)
    {
      this.ipAddr.set(this.ipAddr);
      return 1;
    }
    return 0;
  }
  
  public void setStatus(StrRef paramStrRef)
  {
    this.status.copyFromStr(paramStrRef);
    changed(KitConst.slotsqlQuery_status);
  }
  
  public void setError(StrRef paramStrRef)
  {
    this.faultCause.copyFromStr(paramStrRef);
    changed(KitConst.slotsqlQuery_faultCause);
  }
  
  public void setSocketTimeout()
  {
    this.socketTimer = Sys_n.ticks(Sys.context);
  }
  
  public byte isSocketTimeout(int paramInt)
  {
    // The limit is scaled by 1,000,000 into tick units. With Teltaria's nanosecond ticks, the 180000
    // used while awaiting the response gives 180 s.
    return Sys_n.ticks(Sys.context) - this.socketTimer <= paramInt * 1000000L ? (byte)0 : (byte)1;
  }
  
  public void setRetryTimeout()
  {
    this.retryTimer = Sys_n.ticks(Sys.context);
  }
  
  public byte isRetryTimeout()
  {
    // Unlike isSocketTimeout, retryTimeout is compared with the tick difference unscaled, so the
    // default 5000000000 is in ticks directly.
    return Sys_n.ticks(Sys.context) - this.retryTimer <= this.retryTimeout ? (byte)0 : (byte)1;
  }
  
  public int hexToInt(StrRef paramStrRef)
  {
    int value = 0;
    for (int i = 0; i < Str_n.length(paramStrRef, Sys.context); i++) {
      // Each digit shifts the value one hex place, e.g. "1A" gives 1*16+10 = 26.
      value = value * 16 + Sys.fromHexDigit(Str_n.get(paramStrRef, i, Sys.context));
    }
    return value;
  }
  
  public void _iInit()
  {
    super._iInit();
    
    this.type = KitConst.typesqlQuery;
    this.enabled = 1;
    this.status._iInit(128);
    this.status.copyFromStr(KitConst.str120);
    this.faultCause._iInit(128);
    this.emailMsg._iInit(256);
    this.emailMsg.copyFromStr(KitConst.str146);
    this.query._iInit(512);
    this.fileName._iInit(64);
    this.fileName.copyFromStr(KitConst.str147);
    this.format = 0;
    this.triggerType = 1;
    this.weekStartDay = 1;
    this.trigger = 0;
    this.recipient = 0;
    Str_n._iInit(this.fullQuery, 768, Sys.context);
    this.queryTriggerOnly = 0;
    this.timer = 0L;
    this.fileReady = 0;
    this.runExporter = 0;
    this.exporterState = 0;
    this.ipAddr._iInit();
    this.socketTimer = 0L;
    this.retryCount = 0;
    // With retryCount compared by greater-than, this allows five reconnects after the first
    // failure.
    this.maxRetry = 5;
    this.retryTimer = 0L;
    this.retryTimeout = 5000000000L;
    this.lastTrigger = 0;
    this.noRespEmail._iInit(512);
    this.respData._iInit(128);
  }
  
  public static void _sInit()
  {
    // Static members are set up once for all instances; out must wrap buf before any
    // sendDataRequest runs.
    comm._iInit();
    buf._iInit(512 + 768); // the request: its headers and the escaped query (fullQuery, 768)
    out._iInit(buf);
  }
}
