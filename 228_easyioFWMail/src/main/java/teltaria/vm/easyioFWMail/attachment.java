/*
 * Sends a query over a TCP socket, pulls the body out of the reply and queues it as an email
 * attachment on the SMTP service. A run starts on a false-to-true edge of trigger, on the generate
 * action, or on a daily, weekly or monthly schedule checked in execute(); each path calls
 * initDataExporter, which sets runExporter and state 0. execute() then moves one state per call
 * through connect, connect check, send, wait for the reply, retry and done. The socket, request
 * buffer and stream are static, so a static owner id lets only one instance drive the state
 * machine at a time. getToken claims that id, and it is released when the run finishes or its
 * retries run out.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.easyioFGMail.ClientTcpSocket;
import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.EasyIOPlatform;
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
 * Each instance keeps its own schedule, retry and timer state but shares the static socket objects
 * with every other instance.
 */
public class attachment extends Component
{

//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public byte enabled;

  public Buf status = new Buf();

  public Buf faultCause = new Buf();

  /**
   * Body text handed to the SMTP queue together with the extracted attachment data.
   */
  public Buf emailMsg = new Buf();

  /**
   * Query parameters written into the request; while empty, no trigger, schedule or generate
   * action starts a run.
   */
  public Buf queryParams = new Buf();

  public static StrRef recordTypeRange;

  /**
   * 0 means send only on trigger or generate; 1, 2 and 3 select the daily, weekly and monthly
   * schedules in execute().
   */
  public byte triggerType;

  public static StrRef weekStartStr;

  /**
   * Compared with the date service's dayOfWeek for the weekly schedule.
   */
  public int weekStartDay;

  public byte trigger;

  public byte queryTriggerOnly;

  /**
   * A minute as a yyyyMMddHHmm number, stamped by initTriggerType; a schedule fires only when the
   * present minute is later than this.
   */
  public long timer;

  public byte fileReady;

  public byte runExporter;

  /**
   * Values 0 to 6 select the cases of the state machine in execute().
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
   * Shared by all instances; only the holder of inUseId drives it.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();

  public IpAddr ipAddr = new IpAddr();

  public static Buf buf = new Buf();

  /**
   * Writes into buf once _sInit has bound it, so printing here fills the request buffer.
   */
  public static BufOutStream out = new BufOutStream();

  public static byte[] in = new byte[261];

  public static int MAX_BUF_LEN;

  /**
   * Tick value when the current connect, send or receive wait began.
   */
  public long socketTimer;

  /**
   * Failures counted in this run; reset to 0 when the run ends.
   */
  public int retryCount;

  public int maxRetry;

  public long retryTimer;

  public long retryTimeout;

  public byte lastTrigger;

  public Buf respData = new Buf();

  /**
   * Component id that owns the shared socket, or -1 when free.
   */
  public static int inUseId;

//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////

  public  void start()
  {
    // Syncs edge detection with the trigger value the component starts with, so changed() compares
    // against that rather than the default 0.
    lastTrigger = trigger;
  }

  public  void changed(Slot slot)
  {
    super.changed(slot);
    // Only the trigger and triggerType slots act here; setStatus and setError also come through
    // this override and just reach super.changed.
    if ((slot != KitConst.slotattachment_trigger ? (byte)0 : (byte)1) != 0)
    {
      // Trigger-driven sends need the component enabled, in trigger-only mode and with non-empty
      // query parameters; the non-short-circuit & evaluates all three tests.
      if ((enabled != 0 & queryTriggerOnly != 0) & ((queryParams.size & 65535) == 0 ? (byte)0 : (byte)1) != 0)
      {
      //Check for switch of trigger from false->true
        if ((lastTrigger ^ (byte)1) != 0)
        {
          // Fires only on a rising edge: lastTrigger not 1 and trigger now nonzero.
          if (trigger != 0) 
          {
          //Email has new contents and needs to be sent
            initDataExporter();
          }
        }
      }
      // Updated on every trigger change, even when the conditions above fail, so the next edge is
      // measured from the latest value.
      lastTrigger = trigger;
    }
    else if ((slot != KitConst.slotattachment_triggerType ? (byte)0 : (byte)1) != 0) 
    {
      // Re-arms the schedule mode and timer whenever the trigger type changes.
      initTriggerType();
    }
  }

  public  void execute()
  {
    // Both services are looked up on every call; a missing one records a fault and skips the whole
    // call, so the state machine stalls too.
    emailServ = (SmtpService)Sys.app.lookupService(KitConst.typeSmtpService);
    if ((emailServ != null ? (byte)0 : (byte)1) != 0)
    {
      setError(KitConst.str105);
      return;
    }
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((dts != null ? (byte)0 : (byte)1) != 0)
    {
      setError(KitConst.str106);
      return;
    }
    setError(KitConst.str7);
    // The switch maps triggerType 1, 2, 3 to cases 0, 1, 2; any other value schedules nothing.
    if ((enabled & ((queryParams.size & 65535) == 0 ? (byte)0 : (byte)1)) != 0 && (queryTriggerOnly ^ (byte)1) != 0)
    {
      // Timestamps are encoded as yyyyMMddHHmm
      switch((triggerType & 255)-1)
      {
        case 0: 
          // Example: month 3, day 7, 14:05 gives year*100000000 + 3071405.
          boolean dailyDue = (dts.year*100000000L+(dts.month & 255)*1000000L+(long)(dts.day & 255)*10000+(long)(dts.hour & 255)*100+(dts.minute & 255) <= timer ? (byte)0 : (byte)1) != 0;
          // Fires at 00:00; initTriggerType then stamps timer with this minute, so later calls in
          // the same minute see now <= timer and do not fire again.
          if (dailyDue && (dts.hour & 255) == 0 && (dts.minute & 255) == 0)
          {
            initDataExporter();
            initTriggerType();
          }
          break;
        case 1: 
          long now = dts.year*100000000L+(dts.month & 255)*1000000L+(long)(dts.day & 255)*10000+(long)(dts.hour & 255)*100+(dts.minute & 255);
          int isWeekStart = (dts.dayOfWeek & 255) != weekStartDay ? (byte)0 : (byte)1; 
          boolean weeklyDue = (now <= timer ? (byte)0 : (byte)1) != 0;
          // Weekly fires at 00:00 on the day whose dayOfWeek equals weekStartDay.
          if ((weeklyDue && (dts.hour & 255) == 0) && (dts.minute & 255) == 0 && isWeekStart != 0)
          {
            initDataExporter();
            initTriggerType();
          }
          break;
        case 2: 
          boolean monthlyDue = (dts.year*100000000L+(dts.month & 255)*1000000L+(long)(dts.day & 255)*10000+(long)(dts.hour & 255)*100+(dts.minute & 255) <= timer ? (byte)0 : (byte)1) != 0;
          // Monthly fires at 00:00 on day 1.
          if (monthlyDue && ((dts.day & 255) != 1 ? (byte)0 : (byte)1) != 0 && (dts.hour & 255) == 0 && (dts.minute & 255) == 0)
          {
            initDataExporter();
            initTriggerType();
          }
          break;
      }
    }
    // Each call runs one state; an instance that cannot get the shared-socket token leaves its
    // state untouched and waits for a later call.
    if (runExporter != 0 && getToken(super.id & 65535) != 0)
    {
      switch(exporterState)
      {
        case 0:
          exporterState = 1;
          setStatus(KitConst.str107);
          break;
        case 1:
          setStatus(KitConst.str108);
          // A successful open starts the connect timer; a failure closes the socket, counts a
          // retry and waits in state 5.
          if (makeTcpConnection() != 0)
          {
            setSocketTimeout();
            exporterState = 2;
          }
          else
          {
            removeTcpConnection();
            retryCount++;
            setRetryTimeout();
            exporterState = 5;
          }
          break;
        case 2:
          setStatus(KitConst.str109);
          // Timeout is emailServ.socketTimeout in ms; while finishConnect returns 0 the state
          // stays 2 and is polled again next call.
          if ((isSocketTimeout(emailServ.socketTimeout) ^ (byte)1) != 0)
          {
            if ((TcpSocket_n.finishConnect(attachment.comm.socket, Sys.context) != 0))
            {
              // A finished connect on a socket that is already closed counts as a failed
              // connection.
              boolean connected = (attachment.comm.socket.isClosed() ^ (byte)1) != 0;
              if (connected)
              {
                setError(KitConst.str7);
                setSocketTimeout();
                exporterState = 3;
              }
              else
              {
                setError(KitConst.str110);
                removeTcpConnection();
                retryCount++;
                setRetryTimeout();
                exporterState = 5;
              }
            }
          }
          else
          {
            setError(KitConst.str111);
            removeTcpConnection();
            retryCount++;
            setRetryTimeout();
            exporterState = 5;
          }
          break;
        case 3:
          setStatus(KitConst.str112);
          // The socket timer restarts so the wait in state 4 is measured from the send.
          if (sendDataRequest() != 0)
          {
            exporterState = 4;
            setSocketTimeout();
          }
          else
          {
            setError(KitConst.str113);
            removeTcpConnection();
            retryCount++;
            setRetryTimeout();
            exporterState = 5;
          }
          break;
        case 4:
          setStatus(KitConst.str114);
          // Waits up to 180000 ms, i.e. 180 s; until readSocket returns nonzero the state stays 4.
          if ((isSocketTimeout(180000) ^ (byte)1) != 0)
          {
            if (comm.readSocket() != 0)
            {
              StrRef s = processResponse(Str_n.fromBytes(comm.getResponseData(),0, Sys.context));
              Str_n.index(s,(int)'\r', Sys.context);
              // n is 1 when the text contains a carriage return anywhere, else 0; the substring
              // drops that many trailing characters, so "abc\r" of length 4 yields "abc".
              int n = ((Str_n.index(s,(int)'\r', Sys.context)) != -1 ? (byte)0 : (byte)1) == 0 ? 1 : 0;
              n = Str_n.length(s, Sys.context)-n;
              StrRef attachData = Str_n.substr(s,0,n, Sys.context); 
              Sys.out.print(KitConst.str115);
              Sys.out.print(attachData).nl();
              // When the email queue is at its stack size, one entry is popped and emailDiscarded
              // incremented before the new attachment is pushed.
              boolean queueFull = (emailServ.email.size < emailServ.email.stacksize ? (byte)0 : (byte)1) != 0;
              if (queueFull)
              {
                emailServ.email.pop();
                ((Component)emailServ).setInt(KitConst.slotSmtpService_emailDiscarded, emailServ.emailDiscarded+1);
              }
              emailServ.email.pushAttach(emailMsg, emailServ.subject, attachData);
              emailServ.setQueueStr();
              exporterState = 6;
            }
          }
          else
          {
            setError(KitConst.str116);
            removeTcpConnection();
            retryCount++;
            setRetryTimeout();
            exporterState = 5;
          }
          break;
        case 5:
          setStatus(KitConst.str117);
          if ((isRetryTimeout()) != 0)
          {
            // Each failure raises retryCount first, so with maxRetry 5 the sixth failure gives 6
            // and the run stops after six connect attempts; otherwise it reconnects from state 1.
            boolean retriesExhausted = (retryCount <= maxRetry ? (byte)0 : (byte)1) != 0;
            if (retriesExhausted)
            {
              // Giving up frees the token for other instances; the socket was already closed
              // before state 5 was entered.
              runExporter = 0;
              releaseToken(super.id & 65535);
              exporterState = 0;
              retryCount = 0;
            }
            else
            {
              exporterState = 1;
            }
          }
          break;
        case 6:
          setStatus(KitConst.str118);
          removeTcpConnection();
          runExporter = 0;
          releaseToken(super.id & 65535);
          exporterState = 0;
          retryCount = 0;
          break;
      }
    }
  }

  public  void generate()
  {
    // Manual send action, gated the same way as trigger-driven sends.
    if (enabled != 0 & queryTriggerOnly != 0 & ((queryParams.size & 65535) == 0 ? (byte)0 : (byte)1) != 0)
    {
      initDataExporter();
    }
  }

  public  void initTriggerType()
  {
    // Any nonzero value enables schedules and stamps timer with the current minute, or leaves
    // timer unchanged if the date service is missing.
    switch(triggerType & 255)
    {
      case 0:
        queryTriggerOnly = 1;
        break;
      default:
        queryTriggerOnly = 0;
        DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if ((dts == null ? (byte)0 : (byte)1) != 0)
        {
          timer = dts.year*100000000L+(dts.month & 255)*1000000L+(long)(dts.day & 255)*10000+(long)(dts.hour & 255)*100+(dts.minute & 255);
        }
    }
  }

  public  void initDataExporter()
  {
    // Restarts at state 0 even during a run; makeTcpConnection then closes any socket left open.
    runExporter = 1;
    exporterState = 0;
    setStatus(KitConst.str107);
  }

  public  byte sendDataRequest()
  {
    // The static buffer is cleared and refilled through out; the query parameters follow the first
    // two fixed fragments.
    buf.clear();
    ((OutStream)attachment.out).print(KitConst.str119);
    ((OutStream)attachment.out).print(KitConst.str120);
    ((OutStream)attachment.out).print(Buf_n.toStr(queryParams, Sys.context));
    ((OutStream)attachment.out).print(KitConst.str55);
    ((OutStream)attachment.out).print(KitConst.str56);
    ((OutStream)attachment.out).print(KitConst.str4);
    ((OutStream)attachment.out).print(KitConst.str57);
    ((OutStream)attachment.out).print(KitConst.str59);
    ((OutStream)attachment.out).print(KitConst.str4);
    // Sends buf.size bytes as an unsigned 16-bit length; state 3 treats a nonzero result as
    // success.
    return attachment.comm.sendMessage(attachment.buf.bytes, 0, attachment.buf.size & 65535); 
  }

  public  byte checkPlatform()
  {
    EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    // Returns 1 only when the platform service exists and its Version does not start with
    // KitConst.str83.
    if ((platform == null ? (byte)0 : (byte)1) != 0 && (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context),KitConst.str83, Sys.context) ^ (byte)1) != 0)
    {
      return 1;
    }
    else
    {
      return 0;
    } 
  }

  /**
   * Body lines follow a line equal to str7 or str78. Without a line starting with str121 the first
   * body line is returned whole; with one, lines alternate between a hex size and a data line,
   * data is appended to respData, and a size of 0 or less ends it. Example: "1a", data, "0"
   * returns the data line. If lines run out, str7 is returned.
   */
  public  StrRef processResponse(StrRef data)
  {
    respData.clear();
    // Splitting on '\n' alone leaves any carriage return inside the lines.
    strArray lines = Str_n.split(data,(int)'\n',  Sys.context);
    boolean dataStart = false; 
    byte hasLength = 0;
    int iter = 0;
    while (((iter < lines.getSize() ? (byte)0 : (byte)1) ^ (byte)1) != 0)
    {
      StrRef token = lines.getStr(iter); 
      Str_n.length(lines.getStr(iter), Sys.context); 
      if ((Str_n.startsWith(token,KitConst.str121, Sys.context) != 0))
      { // Chunk Length available
        hasLength = 1;
      }
      else if (((Str_n.equals(token,KitConst.str7, Sys.context) != 0) | (Str_n.equals(token,KitConst.str78, Sys.context) != 0)))
      {
        dataStart = true;
      }
      else if (dataStart)
      {
        if ((hasLength ^ (byte)1) != 0)
        {  // Complete Data was received
          respData.concat(token);
          return Buf_n.toStr(respData, Sys.context);
        }
        else
        {
          if ((hexToInt(token) <= 0 ? (byte)0 : (byte)1) != 0)
          {
            // The size is used only for its sign; the next line is taken whole as data, and the
            // iter++ at the loop end moves to the following size line.
            iter++;
            token = lines.getStr(iter);
            respData.concat(token);
          }
          else
          {
            return Buf_n.toStr(respData, Sys.context);  
          }  
        } 
      }
      iter++;
    }
    return KitConst.str7;
  }

  public  byte makeTcpConnection()
  {
    if ((emailServ != null ? (byte)0 : (byte)1) != 0)
    {
      return 0;
    }
  //If previous connection still open, close it.
    if ((attachment.comm.isClosed() ^ (byte)1) != 0)
    {
      // Closes a socket left open by an earlier run before opening a new one.
      removeTcpConnection();
    }
    // The address comes from str56, which sendDataRequest also writes into the request.
    boolean ipAssigned = ((assignIpAddress(KitConst.str56) != 0) ? (byte)1 : (byte)0) != 0;
    if (ipAssigned == false)
    {
      setError(KitConst.str87);
      return 0;
    }
    // If closing failed, the socket is still open and no new one is opened.
    boolean closed = attachment.comm.isClosed() != 0;
    if (!closed)
    {
      return 0;
    }
    // Connects to the SMTP service's FWWebPort with its socketTimeout; completion is checked in
    // state 2.
    boolean openFailed = attachment.comm.openSocket(ipAddr, emailServ.FWWebPort, emailServ.socketTimeout) == 0;
    if (openFailed)
    {
      setError(KitConst.str86);
      return 0;
    }
    else
    {
      setError(KitConst.str7);
      return 1;
    }
  }

  public  void removeTcpConnection()
  {
    // A failed close only records a fault; callers carry on.
    if ((attachment.comm.closeSocket() ^ (byte)1) != 0)
    {
      setError(KitConst.str88);
    }
  }

  public  byte assignIpAddress(StrRef ipStr)
  {
    byte parsed = ipAddr.parse(ipStr);
    if (parsed != 0)
    {
      ipAddr.set(ipAddr);
      return 1;
    }
    else
    {
      return 0;
    } 
  }

  public  void setStatus(StrRef s)
  {
    status.copyFromStr(s);
    // Notifies that the status slot changed; the changed() override passes it to super because it
    // is neither trigger slot.
    changed(KitConst.slotattachment_status);
  }

  public  void setError(StrRef s)
  {
    faultCause.copyFromStr(s);
    changed(KitConst.slotattachment_faultCause);
  }

  public  void setSocketTimeout()
  {
    socketTimer = Sys_n.ticks(Sys.context);
  }

  /**
   * Example: 180000 ms becomes 180,000,000,000 ns; expiry needs the elapsed ticks to exceed that
   * strictly.
   */
  public  byte isSocketTimeout(int timeout)
  {
    // timeout is in milliseconds, ticks are nanoseconds
    boolean expired = (Sys_n.ticks(Sys.context)-socketTimer <= timeout*1000000L ? (byte)0 : (byte)1) != 0;
    if (expired)
    {
      return 1;
    }
    else
    {
      return 0;
    } 
  }

  public  void setRetryTimeout()
  {
    retryTimer = Sys_n.ticks(Sys.context);
  }

  /**
   * retryTimeout is compared directly with elapsed ticks, so it is in nanoseconds; the default
   * 0x12A05F200 is 5,000,000,000, i.e. 5 s.
   */
  public  byte isRetryTimeout()
  {
    boolean expired = (Sys_n.ticks(Sys.context)-retryTimer <= retryTimeout ? (byte)0 : (byte)1) != 0;
    if (expired)
    {
      return 1;
    }
    else
    {
      return 0;
    } 
  }

  /**
   * Accumulates base-16 digits left to right: "1a" gives 1*16+10 = 26, an empty string 0. More
   * than eight digits overflow int arithmetic and wrap, which can yield 0 or less.
   */
  public  int hexToInt(StrRef s)
  {
    int result = 0;
    int i = 0;
    while ((i >= Str_n.length(s, Sys.context)? (byte)0 : (byte)1) != 0)
    {
      int digit = Sys.fromHexDigit(Str_n.get(s,i, Sys.context)); 
      result = result * 16 + digit;
      i = i+1;
    }
    return result;
  }

  public  byte getToken(int id)
  {
    // Only one component at a time may use the shared socket
    if ((attachment.inUseId != -1 ? (byte)0 : (byte)1) != 0)
    {
      // A free token is claimed by the caller.
      attachment.inUseId = id;
    }
    boolean owns = (id != attachment.inUseId ? (byte)0 : (byte)1) != 0;
    if (owns)
    {
      return 1;
    }
    return 0;
  }

  public  void releaseToken(int id)
  {  
  //If this module is the one that is using the port,
  //release the port (set to -1)
    boolean owns = (attachment.inUseId != id ? (byte)0 : (byte)1) != 0;
    // Only the owner frees the token; a release from any other id does nothing.
    if (owns)
    {
      attachment.inUseId = -1;
    }
  } 
  public attachment() { }

  public  void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeattachment;
    this.enabled = 1;
    // Capacities are 128 for status, fault and response text, 256 for the message and 512 for the
    // query.
    this.status._iInit(128);
    this.status.copyFromStr(KitConst.str107);
    this.faultCause._iInit(128);
    this.emailMsg._iInit(256);
    this.emailMsg.copyFromStr(KitConst.str122);
    this.queryParams._iInit(512);
    this.queryParams.copyFromStr(KitConst.str7);
    // Default is the daily schedule.
    this.triggerType = 1;
    this.weekStartDay = 1;
    this.trigger = 0;
    this.queryTriggerOnly = 0;
    this.timer = 0;
    this.fileReady = 0;
    this.runExporter = 0;
    this.exporterState = 0;
    this.ipAddr._iInit();
    this.socketTimer = 0;
    this.retryCount = 0;
    this.maxRetry = 0x5;
    this.retryTimer = 0;
    this.retryTimeout = 0x12A05F200L;
    this.lastTrigger = 0;
    this.respData._iInit(128);
  }

  public static void _sInit()
  {
    // Static objects are set up once for all instances; out is bound to buf here, and -1 marks the
    // socket token free.
    attachment.comm._iInit();
    attachment.buf._iInit(512);
    attachment.out._iInit(attachment.buf);
    attachment.inUseId = -1;
  }
}
