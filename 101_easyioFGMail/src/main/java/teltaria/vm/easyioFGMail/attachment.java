/*
 * Exports data over a shared TCP socket and queues the result as an email attachment on the SMTP
 * service. Each call to execute() first checks the platform, the SMTP service and the date/time
 * service. It then decides whether to start an export, either on a daily, weekly or monthly
 * midnight schedule or on a rising edge of the trigger slot. Finally it advances the exporter
 * state machine by one step. The socket, the request buffer and inUseId are static and shared by
 * every instance, so a token allows only one instance to drive them at a time. _sInit must run
 * before any instance sends a request.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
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

public class attachment
  extends Component
{

  public byte enabled;
  public Buf status = new Buf();
  public Buf faultCause = new Buf();
  public Buf emailMsg = new Buf();
  public Buf queryParams = new Buf();
  public byte triggerType;
  public int weekStartDay;
  public byte trigger;
  public byte queryTriggerOnly;
  /**
   * Minute stamp in yyyyMMddHHmm form, set by initTriggerType; a scheduled run fires only once the
   * current stamp is greater than it.
   */
  public long timer;
  public byte fileReady;
  public byte runExporter;
  /**
   * Exporter step: 0 start, 1 connect, 2 await connect, 3 send, 4 await response, 5 retry wait, 6
   * finish.
   */
  public int exporterState;
  public SmtpService emailServ;
  /**
   * Static, so every attachment instance shares one socket, guarded by getToken and releaseToken.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();
  public IpAddr ipAddr = new IpAddr();
  public long socketTimer;
  public int retryCount;
  public int maxRetry;
  public long retryTimer;
  public long retryTimeout;
  public byte lastTrigger;
  public Buf respData = new Buf();
  public static StrRef weekStartStr;
  public static StrRef recordTypeRange;
  public static int EXP_IDLE;
  public static int EXP_CONNECT;
  public static int EXP_CONNECT_CHECK;
  public static int EXP_SENDQUERY;
  public static int EXP_RESP_UPDATE;
  public static int EXP_RETRY;
  public static int EXP_DONE;
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  /**
   * Id of the instance holding the shared socket, or -1 when it is free.
   */
  public static int inUseId;
  
  public void start()
  {
    // Seeds the edge detector so that a trigger already set at start does not count as a rising
    // edge.
    this.lastTrigger = this.trigger;
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean isTrigger = slot == KitConst.slotattachment_trigger;
    boolean isTriggerType = slot == KitConst.slotattachment_triggerType;
    if (isTrigger)
    {
      // Only a 0-to-nonzero change of trigger starts an export, and only in trigger-only mode.
      if ((this.enabled != 0) && (this.queryTriggerOnly != 0) && (this.queryParams.size != 0) && (this.lastTrigger == 0) && (this.trigger != 0)) {
        initDataExporter();
      }
      this.lastTrigger = this.trigger;
    }
    else if (isTriggerType)
    {
      // A new trigger type re-runs initTriggerType, which resets both queryTriggerOnly and the
      // schedule stamp.
      initTriggerType();
    }
  }
  
  public void execute()
  {
    if (checkPlatform() == 0)
    {
      setError(KitConst.str111);
      return;
    }
    this.emailServ = ((SmtpService)Sys.app.lookupService(KitConst.typeSmtpService));
    if (this.emailServ == null)
    {
      setError(KitConst.str112);
      return;
    }
    DateTimeServiceStd ds = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (ds == null)
    {
      setError(KitConst.str113);
      return;
    }
    // Once all services are found, faultCause is reset to str7 every cycle, so later errors
    // reflect only the current run.
    setError(KitConst.str7);
    if ((this.enabled != 0) && (this.queryParams.size != 0) && 
      (this.queryTriggerOnly == 0))
    {
      // current time encoded as yyyyMMddHHmm
      long currentDate = 0L;
      switch (this.triggerType)
      {
      case 1: 
        currentDate = 
          ds.year * 100000000L + 
          ds.month * 1000000L + 
          ds.day * 10000 + 
          ds.hour * 100 + 
          ds.minute;
        boolean pastDate = currentDate > this.timer;
        boolean midnightHour = ds.hour == 0;
        boolean openMinute = ds.minute == 0;
        // The schedule only fires within minute 00:00. Resetting the timer to that same minute
        // means later calls in that minute fail pastDate, so the run starts once.
        if ((pastDate) && (midnightHour) && (openMinute))
        {
          initDataExporter();
          initTriggerType();
        }
        break;
      case 2: 
        currentDate = 
          ds.year * 100000000L + 
          ds.month * 1000000L + 
          ds.day * 10000 + 
          ds.hour * 100 + 
          ds.minute;
        boolean weekStarted = ds.dayOfWeek == this.weekStartDay;
        pastDate = currentDate > this.timer;
        midnightHour = ds.hour == 0;
        openMinute = ds.minute == 0;
        // Weekly runs also need dayOfWeek to equal weekStartDay.
        if ((pastDate) && (midnightHour) && (openMinute) && (weekStarted))
        {
          initDataExporter();
          initTriggerType();
        }
        break;
      case 3: 
        currentDate = 
          ds.year * 100000000L + 
          ds.month * 1000000L + 
          ds.day * 10000 + 
          ds.hour * 100 + 
          ds.minute;
        pastDate = currentDate > this.timer;
        boolean monthStarted = ds.day == 1;
        midnightHour = ds.hour == 0;
        openMinute = ds.minute == 0;
        // Monthly runs fire only at 00:00 on day 1.
        if ((pastDate) && (monthStarted) && (midnightHour) && (openMinute))
        {
          initDataExporter();
          initTriggerType();
        }
        break;
      }
    }
    // Only the instance that holds or can claim the token advances; the others wait with
    // runExporter still set.
    if ((this.runExporter != 0) && 
      (getToken(this.id & 0xFFFF) != 0))
    {
      boolean tcpBuild;
      switch (this.exporterState)
      {
      // The first step only posts a status, so connecting begins on the next cycle.
      case 0: 
        this.exporterState = 1;
        setStatus(KitConst.str114);
        break;
      case 1: 
        setStatus(KitConst.str115);
        if (makeTcpConnection() != 0)
        {
          setSocketTimeout();
          this.exporterState = 2;
        }
        else
        {
          // Every failure path closes the socket, counts a retry, starts the retry clock and moves
          // to state 5.
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 2: 
        boolean socketGood;
        setStatus(KitConst.str116);
        // Polls the connection each cycle; while finishConnect is not done and the SMTP
        // socketTimeout has not passed, the state stays at 2.
        if (isSocketTimeout(this.emailServ.socketTimeout) == 0)
        {
          socketGood = TcpSocket_n.finishConnect(this.comm.socket, Sys.context) != 0;
          if (socketGood)
          {
            boolean statusTest = this.comm.socket.isClosed() != 0;
            if (!statusTest)
            {
              setError(KitConst.str7);
              setSocketTimeout();
              this.exporterState = 3;
            }
            else
            {
              setError(KitConst.str117);
              removeTcpConnection();
              this.retryCount += 1;
              setRetryTimeout();
              this.exporterState = 5;
            }
          }
        }
        else
        {
          setError(KitConst.str118);
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 3: 
        setStatus(KitConst.str119);
        boolean sentOK = sendDataRequest() != 0;
        if (sentOK)
        {
          this.exporterState = 4;
          setSocketTimeout();
        }
        else
        {
          setError(KitConst.str120);
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 4: 
        setStatus(KitConst.str121);
        // The response wait uses a fixed 180000 ms, not the service socketTimeout. A failed read
        // leaves the state at 4 until that limit passes.
        if (isSocketTimeout(180000) == 0)
        {
          socketGood = this.comm.readSocket() != 0;
          if (socketGood)
          {
            StrRef attachTemp = processResponse(Str_n.fromBytes(this.comm.getResponseData(), 0, Sys.context));
            
            Str_n.index(attachTemp, '\r', Sys.context);
            boolean trimCheck = 
            
              Str_n.index(attachTemp, '\r', Sys.context) == -1;
            
            // drop the trailing carriage return when one is present
            int byteTrim = trimCheck ? 0 : 1;
            StrRef temp = Str_n.substr(attachTemp, 0, 
            
              Str_n.length(attachTemp, Sys.context) - byteTrim, 
              
              Sys.context);
            
            ((OutStream)Sys.out).print(KitConst.str122).print(temp).nl();
            // When the queue is full, the oldest entry is popped and emailDiscarded is raised
            // through setInt, so the slot change is published.
            boolean queueFull = this.emailServ.email.size >= 
              this.emailServ.email.stacksize;
            if (queueFull)
            {
              this.emailServ.email.pop();
              ((Component)this.emailServ).setInt(KitConst.slotSmtpService_emailDiscarded, 
              
                (this.emailServ.emailDiscarded + 1));
            }
            this.emailServ.email.pushAttach(this.emailMsg, this.emailServ.subject, temp);
            
            this.emailServ.setQueueStr();
            this.exporterState = 6;
          }
        }
        else
        {
          setError(KitConst.str123);
          removeTcpConnection();
          this.retryCount += 1;
          setRetryTimeout();
          this.exporterState = 5;
        }
        break;
      case 5: 
        setStatus(KitConst.str124);
        if (isRetryTimeout() != 0)
        {
          // With maxRetry 5 the run is dropped once retryCount reaches 6, which frees the token
          // and resets the counter.
          tcpBuild = this.retryCount > this.maxRetry;
          if (tcpBuild)
          {
            this.runExporter = 0;
            releaseToken(this.id & 0xFFFF);
            this.exporterState = 0;
            this.retryCount = 0;
          }
          else
          {
            this.exporterState = 1;
          }
        }
        break;
      // On success the socket is closed and the token released, so another instance can run.
      case 6: 
        setStatus(KitConst.str125);
        removeTcpConnection();
        this.runExporter = 0;
        releaseToken(this.id & 0xFFFF);
        this.exporterState = 0;
        this.retryCount = 0;
      }
    }
  }
  
  /**
   * Manual start in trigger-only mode. A call during a run sets exporterState back to 0, so the
   * run starts over.
   */
  public void generate()
  {
    if ((this.enabled != 0) && (this.queryTriggerOnly != 0) && (this.queryParams.size != 0)) {
      initDataExporter();
    }
  }
  
  public void initTriggerType()
  {
    // Type 0 means trigger-only mode. Any other type turns scheduling on and stamps the current
    // minute, so a schedule cannot fire in the minute it was set.
    switch (this.triggerType)
    {
    case 0: 
      this.queryTriggerOnly = 1;
      break;
    default: 
      this.queryTriggerOnly = 0;
      DateTimeServiceStd ds = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (ds != null) {
        this.timer = (
          ds.year * 100000000L + 
          ds.month * 1000000L + 
          ds.day * 10000 + 
          ds.hour * 100 + 
          ds.minute);
      }
      break;
    }
  }
  
  public void initDataExporter()
  {
    this.runExporter = 1;
    this.exporterState = 0;
    setStatus(KitConst.str114);
  }
  
  public byte sendDataRequest()
  {
    // out was bound to buf in _sInit, so these prints fill buf, which is then sent from offset 0
    // for buf.size bytes.
    buf.clear();
    out.print(KitConst.str126);
    out.print(KitConst.str127);
    out.print(Buf_n.toStr(this.queryParams, Sys.context));
    out.print(KitConst.str57);
    out.print(KitConst.str58);
    out.print(KitConst.str4);
    out.print(KitConst.str59);
    out.print(KitConst.str61);
    out.print(KitConst.str4);
    return this.comm.sendMessage(buf.bytes, 0, buf.size);
  }
  
  public byte checkPlatform()
  {
    EasyIOPlatform platform = 
      (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    if (platform != null)
    {
      StrRef version = Buf_n.toStr(platform.Version, Sys.context);
      // A platform version starting with str85 counts as unsupported (0), as does a missing
      // platform service.
      return Str_n.startsWith(version, KitConst.str85, Sys.context) != 0 ? (byte) 0 : (byte) 1;
    }
    return 0;
  }
  
  /**
   * Splits on newline. A line starting with str128 turns on chunked reading, and a line equal to
   * str7 or str80 marks the start of the body. If no body is returned, str7 comes back.
   */
  public StrRef processResponse(StrRef curr)
  {
    int charStart = 0;
    int i = 0;
    boolean success = false;
    respData.clear();
    strArray rawStr = (strArray)Str_n.split(curr, '\n', Sys.context);
    while (i < rawStr.getSize())
    {
      StrRef currSTR = rawStr.getStr(i);
      Str_n.length(rawStr.getStr(i), Sys.context);
      if (Str_n.startsWith(currSTR, KitConst.str128, Sys.context) != 0)
      {
        charStart = 1;
      }
      else if ((Str_n.equals(currSTR, KitConst.str7, Sys.context) != 0) || 
        (Str_n.equals(currSTR, KitConst.str80, Sys.context) != 0))
      {
        success = true;
      }
      else if (success)
      {
        if (charStart != 0)
        {
          // chunked body: a hex size line followed by its data line
          if (hexToInt(currSTR) > 0)
          {
            // The pre-increment consumes the data line, so the i++ below moves on to the next size
            // line rather than parsing data as a size.
            StrRef temp = rawStr.getStr(++i);
            respData.concat(temp);
          }
          else
          {
            // A size of zero ends the body and returns all chunks concatenated.
            return Buf_n.toStr(respData, Sys.context);
          }
        }
        else
        {
          // Without chunking, only the first body line is kept.
          respData.concat(currSTR);
          return Buf_n.toStr(respData, Sys.context);
        }
      }
      i++;
    }
    return KitConst.str7;
  }
  
  public byte makeTcpConnection()
  {
    if (this.emailServ == null) {
      return 0;
    }
    // An instance may find the shared socket still open from an earlier run, so it is closed
    // before a new open.
    if (this.comm.isClosed() == 0) {
      removeTcpConnection();
    }
    // The target is always the address in str58, on the SMTP service's FGWebPort.
    if (assignIpAddress(KitConst.str58) != 0) {
      if (this.comm.isClosed() != 0)
      {
        if (this.comm.openSocket(this.ipAddr, this.emailServ.FGWebPort, this.emailServ.socketTimeout) != 0)
        {
          setError(KitConst.str7);
          return 1;
        }
        setError(KitConst.str92);
      }
    } else {
      setError(KitConst.str93);
    }
    return 0;
  }
  
  public void removeTcpConnection()
  {
    // A close that reports failure only records str94; callers move on to the next state either
    // way.
    boolean test = this.comm.closeSocket() != 0;
    if (!test) {
      setError(KitConst.str94);
    }
  }
  
  public byte assignIpAddress(StrRef address)
  {
    boolean test = this.ipAddr.parse(address) != 0;
    if (test)
    {
      this.ipAddr.set(this.ipAddr);
      return 1;
    }
    return 0;
  }
  
  public void setStatus(StrRef val)
  {
    this.status.copyFromStr(val);
    // Routes through changed() so the status slot change is published; it matches neither branch
    // there.
    changed(KitConst.slotattachment_status);
  }
  
  public void setError(StrRef val)
  {
    this.faultCause.copyFromStr(val);
    changed(KitConst.slotattachment_faultCause);
  }
  
  public void setSocketTimeout()
  {
    this.socketTimer = Sys_n.ticks(Sys.context);
  }
  
  /**
   * Multiplies millis by one million to match the tick count. For example, 180000 becomes
   * 180000000000 ticks.
   */
  public byte isSocketTimeout(int millis)
  {
    long currTime = Sys_n.ticks(Sys.context);
    long desiredTime = currTime - this.socketTimer;
    return desiredTime > millis * 1000000L ? (byte) 1 : (byte) 0;
  }
  
  public void setRetryTimeout()
  {
    this.retryTimer = Sys_n.ticks(Sys.context);
  }
  
  public byte isRetryTimeout()
  {
    long currTime = Sys_n.ticks(Sys.context);
    long desiredTime = currTime - this.retryTimer;
    // retryTimeout is already in ticks, so no scaling is applied here.
    return desiredTime > this.retryTimeout ? (byte) 1 : (byte) 0;
  }
  
  /**
   * Builds the value digit by digit, most significant first. For example, "1a" gives 1, then
   * 1*16+10 = 26.
   */
  public int hexToInt(StrRef check)
  {
    int i = 0;
    int val = 0;
    while (i < Str_n.length(check, Sys.context))
    {
      val *= 16;
      int c = Str_n.get(check, i, Sys.context);
      int base = Sys.fromHexDigit(c);
      val += base;
      i++;
    }
    return val;
  }
  
  // only one attachment at a time may use the shared socket and buffers
  public byte getToken(int systemId)
  {
    // A free token goes to the first caller. The holder keeps getting 1 until releaseToken, and
    // every other id gets 0.
    if (inUseId == -1) {
      inUseId = systemId;
    }
    return systemId == inUseId ? (byte) 1 : (byte) 0;
  }
  
  public void releaseToken(int systemId)
  {
    // Only the holder can free the token, so a release from another id has no effect.
    if (inUseId == systemId) {
      inUseId = -1;
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    
    this.type = KitConst.typeattachment;
    
    this.enabled = 1;
    
    this.status._iInit(128);
    this.status.copyFromStr(KitConst.str114);
    
    this.faultCause._iInit(128);
    
    this.emailMsg._iInit(256);
    this.emailMsg.copyFromStr(KitConst.str129);
    
    this.queryParams._iInit(512);
    this.queryParams.copyFromStr(KitConst.str7);
    

    // Type 1 is the daily schedule, so a new component exports at midnight by default.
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
    
    // 5000000000 ticks is 5000 ms at the one-million-ticks-per-millisecond scale used by
    // isSocketTimeout.
    this.retryTimeout = 5000000000L;
    
    this.lastTrigger = 0;
    
    this.respData._iInit(128);
  }
  
  public static void _sInit()
  {
    comm._iInit();
    
    buf._iInit(512);
    out._iInit(buf);
    
    // Starts with the shared socket free for any instance.
    inUseId = -1;
  }
}
