/*
 * Runs a web query on a schedule or on a trigger and queues the response body as an e-mail
 * attachment on the SmtpService. Each scan, execute checks the platform and looks up the
 * SmtpService and DateTimeServiceStd. It then starts a run on a daily, weekly or monthly midnight
 * schedule and moves a state machine held in exporterState: connect, wait for the connection, send
 * the request, read the response, wait to retry, finish. In trigger-only mode a run starts instead
 * from a rising edge of trigger in changed, or from generate. The socket, request buffer and
 * output stream are static and shared by every instance, so inUseId acts as a token that lets one
 * instance at a time run the state machine.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 * attachment class.
 * Queries a web endpoint and queues the response as an e-mail attachment on the SmtpService.
 * **/
public class attachment
  extends Component
{
  public byte enabled;
  public Buf status = new Buf();
  public Buf faultCause = new Buf();
  public Buf emailMsg = new Buf();
  public Buf queryParams = new Buf();
  /**
   * Minute stamp of the last scheduled run, built as year*10^8 + month*10^6 + day*10^4 + hour*100
   * + minute. For example month 3, day 7, 00:00 puts 03070000 after the year digits.
   */
  public static StrRef recordTypeRange;

  public byte triggerType;
  public static StrRef weekStartStr;

  public int weekStartDay;
  public byte trigger;
  public int recipient;
  public byte queryTriggerOnly;
  public long timer;
  public byte fileReady;
  public byte runExporter;
  /**
   * State of the run in execute: 0 starting, 1 connecting, 2 awaiting the connect, 3 sending the
   * request, 4 awaiting the response, 5 waiting to retry, 6 finished.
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
   * Shared by all instances; only the instance holding the inUseId token drives it.
   */
  public static ClientTcpSocket comm = new ClientTcpSocket();
  public IpAddr ipAddr = new IpAddr();
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  public long socketTimer;
  public int retryCount;
  public int maxRetry;
  public long retryTimer;
  public long retryTimeout;
  public byte lastTrigger;
  public Buf respData = new Buf();
  private static final byte[] NEW_LINE = new byte[] { '\n', 0 };
  /**
   * Id of the instance that owns the shared socket, or -1 when no instance owns it.
   */
  public static int inUseId;

  public void start() {
    // Copying trigger here means a value already set at startup is not seen as a rising edge by
    // changed.
    this.lastTrigger = this.trigger;
  }

  public void changed(Slot slot) {
    super.changed(slot);
    boolean b =  slot == KitConst.slotattachment_trigger;
    if (b) {  
      // Fires only on a 0 to non-zero change of trigger, and only when triggerType selected
      // trigger-only mode and a query is set.
      if (this.enabled != 0 && this.queryTriggerOnly != 0 && (this.queryParams.size & 0xffff) != 0 && this.lastTrigger == 0 && this.trigger != 0) {
        initDataExporter();
      }
      this.lastTrigger = this.trigger;
    } 
    else {   
      b =  slot == KitConst.slotattachment_triggerType;
      if (b) {  
        // Switching the trigger type recomputes queryTriggerOnly and restarts the schedule stamp
        // from the current minute.
        initTriggerType();
      }
    }
  }

  public void execute() {
    if (checkPlatform() == 0)
    {
      setError(KitConst.str117);
      return;
    }
    this.emailServ = (SmtpService)Sys.app.lookupService(KitConst.typeSmtpService);
    if (this.emailServ == null) {
      setError(KitConst.str118);
      return;
    }
    teltaria.vm.datetimeStd.DateTimeServiceStd datetimeServ = (teltaria.vm.datetimeStd.DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (datetimeServ == null) {
      setError(KitConst.str119);
      return;
    }
    // With all services present, the fault text is reset each scan to the value that the success
    // paths below also write.
    setError(KitConst.str7);
    if ((this.enabled & ((this.queryParams.size & 0xffff) != 0 ? 1 : 0)) != 0 && this.queryTriggerOnly == 0) {  
      switch (this.triggerType & 0xff) { 
        case 1: 
          // Because timer is set to the current minute when a run fires, currentTimer > timer
          // stops repeated scans within the same 00:00 minute from firing twice.
          long currentTimer = datetimeServ.year * 100000000L + (datetimeServ.month & 0xff) * 1000000L + (datetimeServ.day & 0xff) * 10000 + (datetimeServ.hour & 0xff) * 100 + (datetimeServ.minute & 0xff);
          if (currentTimer > this.timer && (datetimeServ.hour & 0xff) == 0 && (datetimeServ.minute & 0xff) == 0) {
            initDataExporter();
            initTriggerType();
          }
          break;
        case 2: 
          currentTimer = datetimeServ.year * 100000000L + (datetimeServ.month & 0xff) * 1000000L + (datetimeServ.day & 0xff) * 10000 + (datetimeServ.hour & 0xff) * 100 + (datetimeServ.minute & 0xff);
          // Weekly runs also require the service's dayOfWeek to equal weekStartDay.
          boolean isWeekStart =  (datetimeServ.dayOfWeek & 0xff) == this.weekStartDay;
          if (currentTimer > this.timer && (datetimeServ.hour & 0xff) == 0 && (datetimeServ.minute & 0xff) == 0 && isWeekStart) {
            initDataExporter();
            initTriggerType();
          }
          break;
        case 3: 
          currentTimer = datetimeServ.year * 100000000L + (datetimeServ.month & 0xff) * 1000000L + (datetimeServ.day & 0xff) * 10000 + (datetimeServ.hour & 0xff) * 100 + (datetimeServ.minute & 0xff);
          // Monthly runs fire only at 00:00 on day 1.
          if (currentTimer > this.timer && (datetimeServ.day & 0xff) == 1 && (datetimeServ.hour & 0xff) == 0 && (datetimeServ.minute & 0xff) == 0) {
            initDataExporter();
            initTriggerType();
          }
          break;
      } 
    }
    // Instances that cannot take the token keep runExporter set and wait, so their run starts once
    // the owner releases it in state 5 or 6.
    if (this.runExporter != 0 && getToken(this.id & 0xffff) != 0) {
      switch (this.exporterState) { 
        case 0: 
          this.exporterState = 1;
          setStatus(KitConst.str120);
          break;
        case 1: 
          setStatus(KitConst.str121);
          // On any failure the socket is closed, retryCount grows and the retry wait starts; state
          // 5 decides whether to try again.
          if (makeTcpConnection() != 0) {  
            setSocketTimeout();
            this.exporterState = 2;
          } 
          else {   
            removeTcpConnection();
            this.retryCount++;
            setRetryTimeout();
            this.exporterState = 5;
          }
          break;
        case 2: 
          setStatus(KitConst.str122);
          if (isSocketTimeout(this.emailServ.socketTimeout) == 0) {  
            // A zero result leaves the state at 2, so the connect is polled again on later scans
            // until it succeeds or emailServ.socketTimeout expires.
            if (TcpSocket_n.finishConnect(this.comm.socket,Sys.context) != 0) {
              if (this.comm.socket.isClosed() == 0) {  
                setError(KitConst.str7);
                setSocketTimeout();
                this.exporterState = 3;
              } 
              else {   
                setError(KitConst.str123);
                removeTcpConnection();
                this.retryCount++;
                setRetryTimeout();
                this.exporterState = 5;
              }
            }
          } 
          else {   
            setError(KitConst.str124);
            removeTcpConnection();
            this.retryCount++;
            setRetryTimeout();
            this.exporterState = 5;
          }
          break;
        case 3: 
          setStatus(KitConst.str125);
          if (sendDataRequest() != 0) {  
            this.exporterState = 4;
            setSocketTimeout();
          } 
          else {   
            setError(KitConst.str126);
            removeTcpConnection();
            this.retryCount++;
            setRetryTimeout();
            this.exporterState = 5;
          }
          break;
        case 4: 
          setStatus(KitConst.str127);
          // isSocketTimeout multiplies its argument by 1,000,000, so 30000*6 = 180000 allows
          // 180,000,000,000 ticks for the reply.
          if (isSocketTimeout(30000 * 6) == 0) {  
            // No data yet keeps the state at 4 for the next scan.
            if (this.comm.readSocket() != 0) {
              StrRef tempResp = processResponse(Str_n.fromBytes(this.comm.getResponseData(), 0,Sys.context));
              // drop the last character when the response contains a carriage return
              int stripLen = Str_n.index(tempResp,'\r',Sys.context) != -1 ? 1 : 0;
              StrRef stripResp = Str_n.substr(tempResp, 0, Str_n.length(tempResp,Sys.context) - stripLen,Sys.context);
              Sys.out.print(KitConst.str128).print(stripResp).nl();
              // When the e-mail queue is full, the entry returned by pop is dropped and counted in
              // emailDiscarded before the new attachment is pushed.
              if (this.emailServ.email.size >= this.emailServ.email.stacksize) {  
                this.emailServ.email.pop();
                this.emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, this.emailServ.emailDiscarded + 1);
              }
              this.emailServ.email.pushAttach(this.emailMsg, this.emailServ.subject, stripResp, this.recipient);
              this.emailServ.setQueueStr();
              this.exporterState = 6;
            }
          } 
          else {   
            setError(KitConst.str129);
            removeTcpConnection();
            this.retryCount++;
            setRetryTimeout();
            this.exporterState = 5;
          }
          break;
        case 5: 
          setStatus(KitConst.str130);
          if (isRetryTimeout() != 0) {  
            // retryCount rises once per failed attempt and is checked after each wait; with
            // maxRetry 5 the sixth failure ends the run, so at most six attempts are made.
            if (this.retryCount > this.maxRetry) {  
              this.runExporter = 0;
              releaseToken(this.id & 0xffff);
              this.exporterState = 0;
              this.retryCount = 0;
            }
            else {
              this.exporterState = 1;
            }
          }
          break;
        case 6: 
          setStatus(KitConst.str131);
          // Success path: close the socket, clear the run flags and release the token so another
          // instance can use the shared socket.
          removeTcpConnection();
          this.runExporter = 0;
          releaseToken(this.id & 0xffff);
          this.exporterState = 0;
          this.retryCount = 0;
          break;
      } 
    }
  }

  public void generate() {
    // Manual start that applies only in trigger-only mode and only when a query is set.
    if (this.enabled != 0 && this.queryTriggerOnly != 0 && (this.queryParams.size & 0xffff) != 0) {
      initDataExporter();
    }
  }

  public void initTriggerType()
  {
    // Type 0 means trigger-only; 1, 2 and 3 are the daily, weekly and monthly schedules checked in
    // execute.
    switch (this.triggerType & 0xff) { 
      case 0: 
        this.queryTriggerOnly = 1;
        break;
      default: 
        this.queryTriggerOnly = 0;
        teltaria.vm.datetimeStd.DateTimeServiceStd datetimeServ = (teltaria.vm.datetimeStd.DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (datetimeServ!= null) {
          // If the date/time service is absent, timer keeps its old value.
          this.timer = datetimeServ.year * 100000000L + (datetimeServ.month & 0xff) * 1000000L + (datetimeServ.day & 0xff) * 10000 + (datetimeServ.hour & 0xff) * 100 + (datetimeServ.minute & 0xff);
        }
    } 
  }

  public void initDataExporter()
  {
    this.runExporter = 1;
    this.exporterState = EXP_IDLE;
    setStatus(KitConst.str120);
  }

  public byte sendDataRequest()
  {
    // out was bound to buf in _sInit, so clearing buf discards the previous request before the new
    // one is written.
    buf.clear();
    out.print(KitConst.str132);
    out.print(KitConst.str133);
    // queryParams is placed between fixed KitConst strings; the whole buffer is sent in one
    // sendMessage call.
    out.print(Buf_n.toStr(this.queryParams,Sys.context));
    out.print(KitConst.str57);
    out.print(KitConst.str58);
    out.print(KitConst.str4);
    out.print(KitConst.str59);
    out.print(KitConst.str61);
    out.print(KitConst.str4);
    byte isSuccess = this.comm.sendMessage(this.buf.bytes, 0, this.buf.size & 0xffff);
    return isSuccess;
  }

  public byte checkPlatform()
  {
    teltaria.vm.easyioFG.EasyIOPlatform easyPlatform = (teltaria.vm.easyioFG.EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    byte versionStatus = 0;
    // Returns 1 only when the platform service exists and its Version does not start with
    // KitConst.str91.
    if (easyPlatform!= null && Str_n.startsWith(Buf_n.toStr(easyPlatform.Version,Sys.context), KitConst.str91,Sys.context) == 0) {
      versionStatus = 1;
    }
    return versionStatus;
  }

  // Returns the body of the response; once the status line was seen the body is read as hex-sized chunks.
  public StrRef processResponse(StrRef rawResp) {
    boolean skip = false;
    boolean isHttp200Found = false;
    this.respData.clear();
    strArray tempList = Str_n.split(rawResp, '\n',Sys.context);
    for (int i = 0; i < tempList.getSize(); i++) {
      StrRef Http_str = tempList.getStr(i);
      if (Str_n.startsWith(Http_str, KitConst.str86,Sys.context) != 0) {
        isHttp200Found = true; continue;
      }
      if (Str_n.equals(Http_str, KitConst.str7,Sys.context) != 0 || 
        Str_n.equals(Http_str, KitConst.str80,Sys.context) != 0) {
        skip = true; continue;
      }
      if (skip) {
        if (!isHttp200Found) {
          this.respData.concat(Http_str);
          return Buf_n.toStr(this.respData,Sys.context);
        }
        int sizeLen = Str_n.length(Http_str,Sys.context);
        if (sizeLen > 0 && Str_n.get(Http_str, sizeLen - 1,Sys.context) == '\r') {
          sizeLen--;
        }
        int remaining = hexToInt(Str_n.substr(Http_str, 0, sizeLen,Sys.context));
        // A size of zero, or text that does not parse above zero, ends the body and returns what
        // has been gathered so far.
        if (remaining <= 0) {
          return Buf_n.toStr(this.respData,Sys.context);
        }
        StrRef newLine = Str_n.fromBytes(NEW_LINE, 0,Sys.context);
        while (remaining > 0 && i + 1 < tempList.getSize()) {
          Http_str = tempList.getStr(++i);
          int lineLen = Str_n.length(Http_str,Sys.context);
          if (lineLen >= remaining) {
            this.respData.concat(Str_n.substr(Http_str, 0, remaining,Sys.context));
            remaining = 0;
          } else {
            this.respData.concat(Http_str);
            this.respData.concat(newLine);
            // Each whole line also counts the '\n' that split removed. For size 10 with lines
            // "abc" and "defghijk", "abc\n" uses 4, and the remaining 6 take "defghi".
            remaining -= lineLen + 1;
          }
        }
      }
    }
    // Running out of lines without a zero-size chunk returns KitConst.str7 instead of respData.
    return KitConst.str7;
  }

  public byte makeTcpConnection() {
    if (this.emailServ == null) {
      return 0;
    }
    // Any open socket is closed first, so each attempt starts on a new connection.
    if (this.comm.isClosed() == 0) {
      removeTcpConnection();
    }
    byte chk = assignIpAddress(KitConst.str58);
    if (chk != 0) {  
      if (this.comm.isClosed() != 0)
      {
        // Connects to the address parsed from KitConst.str58 on the SmtpService's FGWebPort; 1 is
        // returned only when openSocket succeeds.
        byte status = this.comm.openSocket(this.ipAddr, this.emailServ.FGWebPort, this.emailServ.socketTimeout);
        if (status != 0)
        {
          setError(KitConst.str7);    return 1;
        }
        setError(KitConst.str98);    return 0;
      }
      return 0;
    }

    setError(KitConst.str99);
    return 0;
  }

  public void removeTcpConnection() {
    byte status = this.comm.closeSocket();
    // A failed close is only recorded in faultCause; callers carry on.
    if (status == 0) {
      setError(KitConst.str100);
    }
  }

  public byte assignIpAddress(StrRef ipStr)
  {
    byte status = this.ipAddr.parse(ipStr);
    if (status != 0) {
      this.ipAddr.set(this.ipAddr);
      return 1;
    }
    return 0;
  }

  public void setStatus(StrRef msg) {
    this.status.copyFromStr(msg);
    // Calling changed on the slot publishes the new text; for these slots changed does nothing
    // more, since it reacts only to trigger and triggerType.
    changed( KitConst.slotattachment_status);
  }

  public void setError(StrRef msg) {
    this.faultCause.copyFromStr(msg);
    changed( KitConst.slotattachment_faultCause);
  }

  public void setSocketTimeout() {
    this.socketTimer = Sys_n.ticks(Sys.context);
  }

  public byte isSocketTimeout(int timeout) {
    return Sys_n.ticks(Sys.context) - this.socketTimer <= timeout * 1000000L ? (byte)0 : (byte)1;
  }

  public void setRetryTimeout() {
    this.retryTimer = Sys_n.ticks(Sys.context);
  }

  public byte isRetryTimeout() {
    // retryTimeout is in the same ticks as Sys_n.ticks; the default 5,000,000,000 is set in
    // _iInit.
    return Sys_n.ticks(Sys.context) - this.retryTimer <= this.retryTimeout ? (byte)0 : (byte)1;
  }

  public int hexToInt(StrRef hex)
  {
    int val = 0;
    // Digits are not checked and the value is not bounded: "1a" gives 1*16 + 10 = 26, and more
    // than eight digits overflow int.
    for(int i = 0; i < Str_n.length(hex,Sys.context); i++)
    {
      val *= 16;

      val += Sys.fromHexDigit(Str_n.get(hex, i,Sys.context));
    }
    return val;
  }

  public byte getToken(int comp) {
    // The first caller to find the token free claims it; it stays held until releaseToken is
    // called with the same id.
    if (inUseId==-1) {
      inUseId = comp;
    }
    if (comp == inUseId) {
      return 1;
    }
    return 0;
  }

  public void releaseToken(int comp) {
    // Only the owner can release, so a call from another instance leaves the token as it is.
    if (inUseId==comp) {
      inUseId = -1;
    }
  }

  public void _iInit() {
    super._iInit();
    this.type =  KitConst.typeattachment;
    this.enabled =  1;
    this.status._iInit(128);
    this.status.copyFromStr( KitConst.str120);
    this.faultCause._iInit(128);
    this.emailMsg._iInit(256);
    this.emailMsg.copyFromStr( KitConst.str134);
    this.queryParams._iInit(512);
    this.queryParams.copyFromStr( KitConst.str7);
    this.triggerType = 1;
    this.weekStartDay = 1;
    this.trigger =  0;
    this.recipient =  0;
    this.queryTriggerOnly =  0;
    this.timer =  0L;
    this.fileReady =  0;
    this.runExporter =  0;
    this.exporterState =  0;
    this.ipAddr._iInit();
    this.socketTimer =  0L;
    this.retryCount =  0;
    this.maxRetry =  5;
    this.retryTimer =  0L;
    // Retry wait in ticks, compared with the elapsed Sys_n.ticks in isRetryTimeout.
    this.retryTimeout =  5000000000L;
    this.lastTrigger =  0;
    this.respData._iInit(128);
  }

  public static void _sInit() {
    // The static socket, buffer and stream must be set up before any instance runs; out wraps buf
    // so that sendDataRequest can print into it.
    attachment.comm._iInit();
    attachment.buf._iInit(512);
    attachment.out._iInit(attachment.buf);
    // -1 leaves the shared socket free for the first instance that asks.
    attachment.inUseId =  -1;
  }


}
