/*
 * Runs a configured query against a remote service over TCP and queues the result as an email
 * through the SmtpService. An export starts on a rising edge of trigger or a generate() call when
 * the component is trigger-only, or otherwise from a schedule checked in execute() at midnight
 * (daily, on weekStartDay, or on the first of the month). While runExporter is set, each execute()
 * advances one step of a state machine: connect, wait for the connection, send the request, read
 * and parse the reply, then queue the email. Any failure goes to a retry wait that gives up after
 * maxRetry. The request buffer and stream are static and shared by every instance, so _sInit must
 * run before any request is sent.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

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
  /**
   * 0 makes the component trigger-only; execute() schedules 1 as daily, 2 as weekly and 3 as
   * monthly, and any other value starts no export on its own because queryTriggerOnly is then 0.
   */
  public byte triggerType;
  public static StrRef weekStartStr;
  public int weekStartDay;
  public byte trigger;
  public StrRef fullQuery = StrRef.make(768);
  /**
   * Set only by initTriggerType; it makes the edge/generate path and the schedule path mutually
   * exclusive.
   */
  public byte queryTriggerOnly;
  /**
   * Packed time of the last schedule reset; a scheduled run needs the current packed time to be
   * strictly greater, so the minute of a reset can't fire again.
   */
  public long timer;
  public byte fileReady;
  /**
   * runExporter gates the state machine; exporterState uses the literal steps 0 to 6 in execute().
   */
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
   * Each instance has its own socket, so two exports that run at once don't cross; the request
   * buffer and stream are static and shared, written and sent within one call.
   */
  public ClientTcpSocket comm = new ClientTcpSocket();
  public IpAddr ipAddr = new IpAddr();
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  /**
   * One start tick, shared by the connect wait and the response wait.
   */
  public long socketTimer;
  /**
   * Counts failed attempts in the current export; it returns to 0 when the export finishes or
   * gives up.
   */
  public int retryCount;
  public int maxRetry;
  public long retryTimer;
  public long retryTimeout;
  /**
   * Previous trigger value, kept for rising-edge detection.
   */
  public byte lastTrigger;
  public Buf noRespEmail = new Buf();
  public Buf respData = new Buf();
  
  public sqlQuery() {}
  
  public void start()
  {
    // Seeds lastTrigger so a trigger that is already set at startup is not taken as a rising edge.
    lastTrigger = trigger;
  }
  

  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot == KitConst.slotsqlQuery_trigger ? 1 : 0) != 0) {
      if (enabled != 0) {
        // A rising edge means the previous value was not 1 and the new value is nonzero; an empty
        // query never starts an export.
        if ((queryTriggerOnly != 0) && (((query.size & 0x0000FFFF) != 0 ? 1 : 0) != 0) && ((lastTrigger ^ 0x1) != 0) && (trigger != 0)) {
          initDataExporter();
        }
      }
      // Recorded on every trigger change, even while disabled, so enabling later does not act on a
      // stale edge.
      lastTrigger = trigger;
    } else {
      if ((slot == KitConst.slotsqlQuery_triggerType ? 1 : 0) != 0) {
        initTriggerType();
      }
    }
  }
  

  public void execute()
  {
    emailServ = ((SmtpService)Sys.app.lookupService(KitConst.typeSmtpService));
    if ((emailServ != null ? 0 : 1) != 0) {
      setError(KitConst.str105);
      return;
    }
    
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    if ((dts != null ? 0 : 1) != 0) {
      setError(KitConst.str106);
      return;
    }
    // Reached only when both services exist; it overwrites faultCause on every call, so a fault
    // set further down lasts only until the next execute().
    setError(KitConst.str7);
    

    if (((enabled & ((query.size & 0x0000FFFF) != 0 ? 1 : 0)) != 0) && ((queryTriggerOnly ^ 0x1) != 0)) {
      switch (triggerType & 0xFF) {
      case 1: {
        // current time packed as YYYYMMDDhhmm
        long compTime = dts.year * 100000000L + (dts.month & 0xFF) * 1000000L + (dts.day & 0xFF) * 10000 + (dts.hour & 0xFF) * 100 + (dts.minute & 0xFF);
        

        // For daily runs, the packed time must pass timer at 00:00. initTriggerType then sets
        // timer to this minute, so later calls in the same minute compare equal and do not fire
        // again.
        if ((compTime > timer ? 1 : 0) != 0) {
          if (((dts.hour != 0 ? 1 : 0) ^ 0x1) != 0) {
            if (((dts.minute != 0 ? 1 : 0) ^ 0x1) != 0) {
              initDataExporter();
              initTriggerType();
            }
          }
        }
        break;
      }
      case 2: {
        long compTime = dts.year * 100000000L + (dts.month & 0xFF) * 1000000L + (dts.day & 0xFF) * 10000 + (dts.hour & 0xFF) * 100 + (dts.minute & 0xFF);
        

        // dayOfWeek is masked to 0..255 before it is compared with weekStartDay.
        if ((dts.dayOfWeek & 0xFF) == weekStartDay) {
          if ((compTime > timer ? 1 : 0) != 0) {
            if (((dts.hour != 0 ? 1 : 0) ^ 0x1) != 0) {
              if (((dts.minute != 0 ? 1 : 0) ^ 0x1) != 0) {
                initDataExporter();
                initTriggerType();
              }
            }
          }
        }
        break;
      }
      case 3: {
        long compTime = dts.year * 100000000L + (dts.month & 0xFF) * 1000000L + (dts.day & 0xFF) * 10000 + (dts.hour & 0xFF) * 100 + (dts.minute & 0xFF);
        

        if ((compTime > timer ? 1 : 0) != 0) {
          // Monthly runs fire only at 00:00 on day 1.
          if (((dts.day != 1 ? 1 : 0) ^ 0x1) != 0) {
            if (((dts.hour != 0 ? 1 : 0) ^ 0x1) != 0) {
              if (((dts.minute != 0 ? 1 : 0) ^ 0x1) != 0) {
                initDataExporter();
                initTriggerType();
              }
            }
          }
        }
        break;
      }
      }
    }
    if (runExporter != 0) {
      switch (exporterState) {
      // Step 0 only reports status, so connecting begins one call later.
      case 0:  exporterState = 1;
        setStatus(KitConst.str107);
        break;
        


      case 1: 
        setStatus(KitConst.str108);
        if (makeTcpConnection() != 0)
        {
          setSocketTimeout();
          exporterState = 2;
        }
        else
        {
          removeTcpConnection();
          retryCount += 1;
          setRetryTimeout();
          exporterState = 5;
        }
        break;
        


      case 2: 
        setStatus(KitConst.str109);
        // The service's socketTimeout is scaled by a million into ticks by isSocketTimeout.
        if ((isSocketTimeout(emailServ.socketTimeout) ^ 0x1) != 0) {
          // If finishConnect returns 0, the state stays at 2 and is polled again on the next call
          // until the timeout.
          if (TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0) {
            if ((comm.socket.isClosed() ^ 0x1) != 0) {
              setError(KitConst.str7);
              setSocketTimeout();
              exporterState = 3;
            }
            else {
              setError(KitConst.str110);
              removeTcpConnection();
              retryCount += 1;
              setRetryTimeout();
              exporterState = 5;
            }
          }
        }
        else {
          setError(KitConst.str111);
          removeTcpConnection();
          retryCount += 1;
          setRetryTimeout();
          exporterState = 5;
        }
        
        break;
      
      case 3: 
        setStatus(KitConst.str112);
        if (sendDataRequest() != 0)
        {
          exporterState = 4;
          setSocketTimeout();
        }
        else {
          setError(KitConst.str113);
          removeTcpConnection();
          retryCount += 1;
          setRetryTimeout();
          exporterState = 5;
        }
        
        break;
      case 4: 
        StrRef response = null;
        int cleanResponse = 0;
        int numOfRecords = 0;
        int lengthResponse = 0;
        setStatus(KitConst.str114);
        // 180000 becomes 1.8e11 ticks, 36 times the 5e9-tick retry wait.
        if ((isSocketTimeout(180000) ^ 0x1) != 0) {
          // If readSocket returns 0, the state stays at 4 and is polled again until the timeout.
          if (comm.readSocket() != 0) {
            response = Str_n.fromBytes(comm.getResponseData(), 0, Sys.context);
            


            response = processResponse(response);
            

            cleanResponse = Str_n.index(response, ',', Sys.context);
            lengthResponse = Str_n.index(response, '\r', Sys.context);
            
            // drop a trailing carriage return, if any
            if ((lengthResponse == -1 ? 1 : 0) != 0) {
              lengthResponse = 0;
            } else {
              lengthResponse = 1;
            }
            
            // For example, with "abc,12\r" the comma is at 3, the CR at 6 and the length is 7, so
            // substr(4, 7-4-1=2) gives "12".
            numOfRecords = Str_n.parseInt(Str_n.substr(response, cleanResponse + 1, Str_n.length(response, Sys.context) - (cleanResponse + 1) - lengthResponse, Sys.context), Sys.context);
            
            Sys.out.print(KitConst.str115);
            Sys.out.print(Str_n.substr(response, 0, cleanResponse, Sys.context)).nl();
            Sys.out.print(KitConst.str123);
            Sys.out.printInt(numOfRecords).nl();
            
            // When the queue is full, one queued email is dropped and emailDiscarded is counted,
            // so the push below has room.
            if ((emailServ.email.size < emailServ.email.stacksize ? 0 : 1) != 0)
            {
              emailServ.email.pop();
              emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, emailServ.emailDiscarded + 1);
            }
            
            // A positive count queues emailMsg with the text before the comma attached; otherwise
            // a notice that carries the query text is queued.
            if ((numOfRecords <= 0 ? 0 : 1) != 0) {
              emailServ.email.pushAttach(emailMsg, emailServ.subject, Str_n.substr(response, 0, cleanResponse, Sys.context));
              
              emailServ.setQueueStr();
            }
            else
            {
              noRespEmail.clear();
              noRespEmail.concat(KitConst.str124);
              noRespEmail.concat(Buf_n.toStr(query, Sys.context));
              emailServ.email.push(noRespEmail, emailServ.subject);
              emailServ.setQueueStr();
            }
            

            // The socket is closed in step 6, on the next call.
            exporterState = 6;
          }
          
        }
        else
        {
          setError(KitConst.str116);
          removeTcpConnection();
          retryCount += 1;
          setRetryTimeout();
          exporterState = 5;
        }
        
        break;
      case 5: 
        setStatus(KitConst.str117);
        if (isRetryTimeout() != 0) {
          // retryCount is raised before entering step 5, so with maxRetry 5 the sixth failure
          // (count 6 > 5) stops the export: one first try plus five retries.
          if ((retryCount <= maxRetry ? 0 : 1) != 0) {
            runExporter = 0;
            exporterState = 0;
            retryCount = 0;
          }
          else {
            exporterState = 1;
          }
        }
        
        break;
      case 6: 
        setStatus(KitConst.str118);
        removeTcpConnection();
        runExporter = 0;
        exporterState = 0;
        retryCount = 0;
      }
      
    }
  }
  

  public void generate()
  {
    // Unlike changed(), this has no edge check: each call restarts the export at step 0, even in
    // the middle of a run.
    if ((enabled != 0) && (queryTriggerOnly != 0) && ((query.size & 0x0000FFFF) != 0))
    {
      initDataExporter();
    }
  }
  
  public void initTriggerType() {
    switch (triggerType & 0xFF) {
    case 0: 
      queryTriggerOnly = 1;
      break;
    default: 
      queryTriggerOnly = 0;
      DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if ((dts != null ? 1 : 0) != 0) {
        // If the date-time service is missing, timer keeps its old value.
        timer = (dts.year * 100000000L + (dts.month & 0xFF) * 1000000L + (dts.day & 0xFF) * 10000 + (dts.hour & 0xFF) * 100 + (dts.minute & 0xFF));
      }
      
      break;
    }
  }
  

  public void initDataExporter()
  {
    // retryCount is left unchanged here; steps 5 and 6 reset it.
    runExporter = 1;
    exporterState = 0;
    setStatus(KitConst.str107);
  }
  

  public byte sendDataRequest()
  {
    // Clearing the shared buf makes out, which is bound to it in _sInit, write from the start.
    buf.clear();
    out.print(KitConst.str125);
    out.print(KitConst.str126);
    out.print(getEscapeQuery(Buf_n.toStr(query, Sys.context)));
    out.print(KitConst.str127);
    out.print(getFormatStr());
    out.print(KitConst.str128);
    out.print(Buf_n.toStr(fileName, Sys.context));
    out.print(KitConst.str129);
    out.print(KitConst.str55);
    out.print(KitConst.str56);
    out.print(KitConst.str4);
    out.print(KitConst.str57);
    out.print(KitConst.str59);
    out.print(KitConst.str4);
    
    // The result of sendMessage becomes the step-3 success flag.
    return comm.sendMessage(buf.bytes, 0, buf.size & 0xFFFF);
  }
  

  /**
   * Returns 1 only when the platform service exists and its Version does not start with
   * KitConst.str83.
   */
  public byte checkPlatform()
  {
    EasyIOPlatform eiop = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    
    if ((eiop != null ? 1 : 0) != 0) {
      if ((Str_n.startsWith(Buf_n.toStr(eiop.Version, Sys.context), KitConst.str83, Sys.context) ^ 0x1) != 0) {
        return 1;
      }
    }
    return 0;
  }
  
  public StrRef getFormatStr() {
    switch (format & 0xFF) {
    case 0: 
      return KitConst.str131;
    case 1: 
      return KitConst.str130;
    case 2: 
      return KitConst.str132;
    }
    // Any format above 2 falls back to the same string as format 1.
    return KitConst.str130;
  }
  

  // replaces spaces and semicolons in the query with their escaped forms
  public StrRef getEscapeQuery(StrRef str)
  {
    int i = 0; int length = 0;
    Str_n.clear(fullQuery, Sys.context);
    
    while ((i < Str_n.length(str, Sys.context) ? 1 : 0) != 0)
    {
      // length holds the code of the current character.
      length = Str_n.get(str, i, Sys.context);
      if ((length == 32 ? 1 : 0) != 0) {
        Str_n.concat(fullQuery, KitConst.str20, Sys.context);
      } else if ((length == 59 ? 1 : 0) != 0) {
        Str_n.concat(fullQuery, KitConst.str133, Sys.context);
      } else {
        // Other characters are appended by writing at the current end index.
        Str_n.set(fullQuery, Str_n.length(fullQuery, Sys.context), length, Sys.context);
      }
      i++;
    }
    // Returns fullQuery itself, which the next call overwrites.
    return fullQuery;
  }
  

  /**
   * Splits the reply on '\n'. A line that starts with str121 sets data, and a line equal to str7
   * or str78 sets used. After used, the first other line is returned alone when data is unset;
   * when data is set, lines are read as hex counts, each positive count appends the following line
   * whole, and a count of 0 or less returns what was gathered.
   */
  public StrRef processResponse(StrRef str)
  {
    int i = 0; int used = 0;
    byte data = 0;
    int size = 0;
    respData.clear();
    
    strArray headers = Str_n.split(str, '\n', Sys.context);
    
    while ((i < headers.getSize() ? 1 : 0) != 0) {
      StrRef header = headers.getStr(i);
      size = Str_n.length(headers.getStr(i), Sys.context);
      if (Str_n.startsWith(header, KitConst.str121, Sys.context) != 0) {
        data = 1;
      } else if ((Str_n.equals(header, KitConst.str7, Sys.context) != 0 ? 1 : 0) != 0) {
        used = 1;
      } else if (Str_n.equals(header, KitConst.str78, Sys.context) != 0) {
        used = 1;
      } else if ((used != 0 ? 1 : 0) != 0)
      {
        if ((data != 0 ? 0 : 1) != 0) {
          respData.concat(header);
          return Buf_n.toStr(respData, Sys.context);
        }
        // Only the sign matters: "1a" gives 26 and appends the next line in full; "0" ends the
        // body.
        if ((hexToInt(header) > 0 ? 1 : 0) != 0) {
          i++;
          str = headers.getStr(i);
          respData.concat(str);
        } else {
          return Buf_n.toStr(respData, Sys.context);
        }
      }
      
      i++;
    }
    
    // With no body found, str7 is returned, and the caller then parses its record count.
    return KitConst.str7;
  }
  
  public byte makeTcpConnection()
  {
    if ((emailServ != null ? 0 : 1) != 0) return 0;
    // An open socket is closed first, so each attempt starts fresh.
    if ((comm.isClosed() ^ 0x1) != 0) removeTcpConnection();
    // The same str56 constant is also written into the request by sendDataRequest.
    if (assignIpAddress(KitConst.str56) != 0) {
      if (comm.isClosed() != 0)
      {
        if (comm.openSocket(ipAddr, emailServ.FWWebPort, emailServ.socketTimeout) != 0)
        {
          setError(KitConst.str7);
          return 1;
        }
        setError(KitConst.str86);
        return 0;
      }
    } else {
      setError(KitConst.str87);
    }
    // This is also reached when the socket is still open after the close, and then no fault is
    // set.
    return 0;
  }
  
  public void removeTcpConnection() {
    if ((comm.closeSocket() ^ 0x1) != 0) {
      setError(KitConst.str88);
    }
  }
  
  public byte assignIpAddress(StrRef domName) {
    if (ipAddr.parse(domName) != 0) {
      ipAddr.set(ipAddr);
      return 1;
    }
    return 0;
  }
  
  public void setStatus(StrRef str) {
    status.copyFromStr(str);
    // This goes through the changed() override above; the status slot matches neither branch
    // there, so only the base handling runs.
    changed(KitConst.slotsqlQuery_status);
  }
  
  public void setError(StrRef str) {
    faultCause.copyFromStr(str);
    changed(KitConst.slotsqlQuery_faultCause);
  }
  
  public void setSocketTimeout() {
    socketTimer = Sys_n.ticks(Sys.context);
  }
  
  /**
   * timeout is scaled by 1,000,000 ticks; for example, 180000 allows 1.8e11 ticks since
   * socketTimer.
   */
  public byte isSocketTimeout(int timeout) {
    if (Sys_n.ticks(Sys.context) - socketTimer <= timeout * 1000000L)
      return 0;
    return 1;
  }
  
  public void setRetryTimeout() {
    retryTimer = Sys_n.ticks(Sys.context);
  }
  
  /**
   * Unlike socket waits, retryTimeout is compared directly in ticks.
   */
  public byte isRetryTimeout() {
    if (Sys_n.ticks(Sys.context) - retryTimer <= retryTimeout)
      return 0;
    return 1;
  }
  

  public int hexToInt(StrRef str)
  {
    int i = 0; int num = 0;
    while ((i < Str_n.length(str, Sys.context) ? 1 : 0) != 0) {
      // Each digit shifts the total left by four bits: "1a" is 1*16+10 = 26.
      num = num * 16 + Sys.fromHexDigit(Str_n.get(str, i, Sys.context));
      i++;
    }
    return num;
  }
  

  public void _iInit()
  {
    super._iInit();
    

    ((Component)this).type = teltaria.vm.easyioFWMail.KitConst.typesqlQuery;
    enabled = 1;
    status._iInit(128);
    status.copyFromStr(KitConst.str107);
    faultCause._iInit(128);
    emailMsg._iInit(256);
    emailMsg.copyFromStr(KitConst.str134);
    query._iInit(512);
    fileName._iInit(64);
    fileName.copyFromStr(KitConst.str135);
    format = 0;
    triggerType = 1;
    weekStartDay = 1;
    trigger = 0;
    Str_n._iInit(fullQuery, 768, Sys.context);
    queryTriggerOnly = 0;
    timer = 0L;
    fileReady = 0;
    runExporter = 0;
    exporterState = 0;
    ipAddr._iInit();
    comm._iInit();
    socketTimer = 0L;
    retryCount = 0;
    maxRetry = 5;
    retryTimer = 0L;
    // With maxRetry 5 and a 5e9-tick wait, a failing export ends after six attempts.
    retryTimeout = 5000000000L;
    lastTrigger = 0;
    noRespEmail._iInit(512);
    respData._iInit(128);
  }
  
  /**
   * Sizes the static request buffer for all instances and binds out to it.
   */
  public static void _sInit() {
    buf._iInit(512 + 768); // the request: its headers and the escaped query (fullQuery, 768)
    out._iInit(buf);
  }
}
