/*
 * Exports the result of a configured query over a TCP connection and then queues an email about it
 * with the SMTP service. A run starts on a rising edge of the trigger slot or from generate in
 * trigger-only mode, or from a daily, weekly or monthly schedule that execute checks against the
 * date service. Both paths call initDataExporter, which sets runExporter and rewinds
 * exporterState. execute then advances a state machine one step per call: connect, wait for the
 * connect to finish, send the request built by sendDataRequest, read the reply and parse it with
 * processResponse, then push an email. Any failure goes through a timed retry state.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 * The request buffer and output stream below are static, so every sqlQuery instance shares them;
 * each instance has its own socket.
 */
public class sqlQuery 
  extends Component
{
  public byte enabled; //@ = true
  public Buf status = new Buf();  //@ readonly
  public Buf faultCause = new Buf();  //@ readonly
  public Buf emailMsg = new Buf();
  public Buf query = new Buf();
  public Buf fileName = new Buf();
  public static StrRef formatRange;
  public byte format; //@ = formatRange.to$(0)

  public static StrRef recordTypeRange;
  /**
   * Selects the mode: 0 means trigger-only, and 1, 2 and 3 pick the daily, weekly and monthly
   * schedules in execute; changing it reruns initTriggerType.
   */
  public byte triggerType; //@ = recordTypeRange.to$(1)

  public static StrRef weekStartStr;
  /**
   * Compared with the date service's dayOfWeek, masked to 0..255, by the weekly schedule.
   */
  public int weekStartDay; 

  public byte trigger;
  
  /**
   * Receives the escaped query from getEscapeQuery; its text is overwritten on every request.
   */
  public StrRef fullQuery = StrRef.make(768); 

  /**
   * Set by initTriggerType: 1 in trigger-only mode, 0 when a schedule drives the export.
   */
  public byte queryTriggerOnly;
  /**
   * Packed stamp year*100000000 + month*1000000 + day*10000 + hour*100 + minute; for example,
   * month 3, day 7 at 14:05 adds 3,071,405 to the year term. A schedule fires only when the
   * current stamp exceeds it.
   */
  public long timer;
  public byte fileReady;
  
  
  public byte runExporter;
  /**
   * Step of the state machine in execute, 0 through 6; it only advances while runExporter is
   * nonzero.
   */
  public int exporterState;

  /**
   * The switch in execute uses the literal values 0 to 6, with these names in its comments.
   */
  public static int EXP_IDLE;
  public static int EXP_CONNECT;
  public static int EXP_CONNECT_CHECK;
  public static int EXP_SENDQUERY;
  public static int EXP_RESP_UPDATE;
  public static int EXP_RETRY;
  public static int EXP_DONE; 

  public SmtpService emailServ;
  /**
   * One client socket per instance, so two exports that run at once don't cross.
   */
  public ClientTcpSocket comm = new ClientTcpSocket();
  public IpAddr ipAddr = new IpAddr();

  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  
  public static byte[] in = new byte[261];
  public static int MAX_BUF_LEN;
  
  /**
   * Tick count at which the current connect, send or read wait began.
   */
  public long socketTimer;
  /**
   * Failed attempts in the current run; compared with maxRetry in the retry state.
   */
  public int retryCount;
  public int maxRetry;
  /**
   * retryTimer and retryTimeout are both in ticks and space out the attempts.
   */
  public long retryTimer;
  public long retryTimeout;
   
  /**
   * Previous trigger value: changed starts a run only when this is not 1 and trigger is nonzero,
   * so holding trigger at 1 gives one run per rising edge.
   */
  public byte lastTrigger;
  /**
   * noRespEmail is the body used when the reply reports no records; respData collects the body
   * that processResponse extracts.
   */
  public Buf noRespEmail = new Buf();
  public Buf respData = new Buf();

////////////////////////////////////////////////////////////////
// Virtual Callbacks
////////////////////////////////////////////////////////////////
  
  /**
   * Start callback.
   */
  public void start()
  {
    // Seeds the edge detector so that a trigger already nonzero at start is not taken as a rising
    // edge.
    lastTrigger = trigger;
  }
  
  /**
   * Changed callback.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot == KitConst.slotsqlQuery_trigger)
    {
      // Starts a run on a rising edge, but only in trigger-only mode, when enabled and with a
      // query set.
      if ((enabled != 0) && (queryTriggerOnly != 0) && (query.size != 0) && ((lastTrigger ^ 1) != 0) && (trigger != 0))
      {
        initDataExporter();    
      }
      // Updated on every trigger change, even when no run starts, so the next edge is measured
      // from this value.
      lastTrigger = trigger;
      
    } else if (slot == KitConst.slotsqlQuery_triggerType) {
      initTriggerType();
    }
  }

  /**
   * Execute callback.
   */
  public void execute()
  {
    // Each cycle first requires the platform check, the SMTP service and the date service. If any
    // of them fails, faultCause is set and neither the schedule nor the state machine runs this
    // cycle.
    if ((checkPlatform() ^ 1) != 0) {
      setError(KitConst.str111);
      return;
    }
    
    emailServ = (SmtpService) Sys.app.lookupService(KitConst.typeSmtpService);
    if (emailServ == null) {
      setError(KitConst.str112);
      return;
    }
    DateTimeServiceStd d = (DateTimeServiceStd) (Object) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (d == null) {
      setError(KitConst.str113);
      return;
    }   
    // Resets faultCause to KitConst.str7 once all three services are present.
    setError(KitConst.str7);
    
    // Schedules apply only when enabled, with a query set and trigger-only mode off; triggerType
    // 1, 2 and 3 map to cases 0, 1 and 2.
    if (((enabled & (query.size != 0 ? 1 : 0)) != 0) && ((queryTriggerOnly ^ 1) != 0)) {
      long local0; 
      switch (triggerType - 1) {
        case 0:  // onceDaily
            // Fires when the stamp exceeds timer and the time is 00:00. initTriggerType then
            // stores this stamp in timer, so later cycles in the same minute see an equal stamp
            // and do not fire again.
            local0 = 100000000L * d.year + 1000000L * (d.month & 0xff) + 10000L * (d.day & 0xff) + 100L * (d.hour & 0xff) + (d.minute & 0xff);
            if ((local0 > timer) & (d.hour == 0) & (d.minute == 0)){
              initDataExporter();
              initTriggerType();
            }
            break;
        case 1:  // weekly
            local0 = 100000000L * d.year + 1000000L * (d.month & 0xff) + 10000L * (d.day & 0xff) + 100L * (d.hour & 0xff) + (d.minute & 0xff);
            byte local1; 
            if (((d.dayOfWeek & 0xff) == weekStartDay)) {
              local1 = 1;
            } else {
              local1 = 0;
            }
            // Weekly firing also requires the day of week to equal weekStartDay.
            if ((local0 > timer) & (d.hour == 0) & (d.minute == 0) & (local1 == 1)){
              initDataExporter();
              initTriggerType();
            }
            break;
        case 2:  // monthly
            // Monthly firing also requires day 1.
            if (((100000000L * d.year + 1000000L * (d.month & 0xff) + 10000L * (d.day & 0xff) + 100L * (d.hour & 0xff) + (d.minute & 0xff)) > timer) & (d.day == 1) & (d.hour == 0) & (d.minute == 0)){
              initDataExporter();
              initTriggerType();
            }
            break;      
        default: 
            break;      
      }
    }
  
    // Steps 2, 4 and 5 wait: they keep their state across calls until their condition or timeout
    // holds.
    if(runExporter != 0) {
      switch (exporterState) {
        
        case 0:  //EXP_IDLE
            exporterState = 1;
            setStatus(KitConst.str114);
            break;
        
        case 1:  //EXP_CONNECT
            setStatus(KitConst.str115);
            // On failure the socket is closed, the failure is counted and the retry timer starts;
            // the same four steps recur for every failure below.
            if (makeTcpConnection() != 0) {
              setSocketTimeout();
              exporterState = 2;
            }
            else {
              removeTcpConnection();
              retryCount++;
              setRetryTimeout();
              exporterState = 5;
            }  
            break;
    
        case 2: //EXP_CONNECT_CHECK
            setStatus(KitConst.str116);
            
            // Polls the connect until it finishes or emailServ.socketTimeout, scaled by 1,000,000
            // ticks, runs out; a zero from finishConnect leaves the state unchanged for the next
            // call.
            if ((isSocketTimeout(emailServ.socketTimeout) ^ 1) != 0) {
              if (TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0) {
                // A finished connect on a socket that is already closed counts as a failure.
                if ((comm.socket.isClosed() ^ 1) != 0) {
                  setError(KitConst.str7);
                  setSocketTimeout();
                  exporterState = 3;
                }
                else {
                  setError(KitConst.str117);
                  removeTcpConnection();
                  retryCount++;
                  setRetryTimeout();
                  exporterState = 5;
                }
              } 
            }
            else {
              setError(KitConst.str118);
              removeTcpConnection();
              retryCount++;
              setRetryTimeout();
              exporterState = 5;
            }
            break;
    
        case 3: //EXP_SENDQUERY
            setStatus(KitConst.str119);
            if (sendDataRequest() != 0) {
              exporterState = 4;
              // The reply wait is timed from this point.
              setSocketTimeout();
            }
            else {
              setError(KitConst.str120);
              removeTcpConnection();
              retryCount++;
              setRetryTimeout();
              exporterState = 5;
            }
            break;
        case 4: //EXP_RESP_UPDATE
            
            StrRef respSt;
            int commaIdx, countIdx, cntLen, recs;
            
              
            setStatus(KitConst.str121);
            // The reply wait is 180000 scaled by 1,000,000 ticks, i.e. 180,000,000,000 ticks;
            // until then a zero from readSocket keeps this state.
            if ((isSocketTimeout(180000) ^ 1) != 0) {
              if (comm.readSocket() != 0) {
                respSt = processResponse(Str_n.fromBytes(comm.getResponseData(),0,Sys.context));
                commaIdx = Str_n.index(respSt, ',',Sys.context);
                // The body must hold a file name, a comma and a record count; a body without a
                // comma is retried.
                if (commaIdx < 0) {
                  removeTcpConnection();
                  retryCount++;
                  setRetryTimeout();
                  exporterState = 5;
                  break;
                }
                countIdx = Str_n.index(respSt,13,Sys.context);
                // A carriage return (13) is taken to be the final character and is trimmed from
                // the count.
                if (Str_n.index(respSt, 13,Sys.context) == -1) {
                  cntLen = 0;
                } else {
                  cntLen = 1;
                }
                             
                // For "exp.csv,42" plus a carriage return, the comma is at 7 and the length is 11,
                // so 11 - 8 - 1 = 2 characters are read from index 8, giving 42.
                recs = Str_n.parseInt(
                          Str_n.substr(respSt, commaIdx + 1, 
                                        (Str_n.length(respSt,Sys.context) - (commaIdx+1)) - cntLen
                                    , Sys.context)
                                    ,Sys.context);
                                                 
                Sys.out.print(KitConst.str122).print(Str_n.substr(respSt, 0, commaIdx, Sys.context)).nl();
                Sys.out.print(KitConst.str130).printInt(recs).nl();
                
                
                // The entry removed by pop is counted in the service's emailDiscarded slot.
                if (emailServ.email.size >= emailServ.email.stacksize)
                {
                  // make room for this email
                  emailServ.email.pop();
                  emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, emailServ.emailDiscarded+1);
                }
                // With records, the email carries emailMsg and names the exported file, the text
                // before the comma, as its attachment; with none, the body is KitConst.str131
                // followed by the query text.
                if (recs > 0)
                {
                 
                 emailServ.email.pushAttach(emailMsg, emailServ.subject, Str_n.substr(respSt, 0, commaIdx, Sys.context));
                 emailServ.setQueueStr();
                }  
                else
                {
                 noRespEmail.clear();
                 noRespEmail.concat(KitConst.str131);
                 noRespEmail.concat(Buf_n.toStr(query, Sys.context));
                 
                 emailServ.email.push(noRespEmail, emailServ.subject);
                 emailServ.setQueueStr();
                } 
                // Success goes straight to the done state, where retryCount is reset.
                exporterState = 6;
              }
            }
            else {
              setError(KitConst.str123);
              removeTcpConnection();
              retryCount++;
              setRetryTimeout();
              exporterState = 5;
            }
            break;
        
      
      case 5: //EXP_RETRY
          setStatus(KitConst.str124);
          
          // After retryTimeout the run reconnects unless retryCount exceeds maxRetry; with
          // maxRetry 5 the sixth failure makes retryCount 6 and ends the run, so at most six
          // attempts are made.
          if (isRetryTimeout() != 0) {
              if (retryCount > maxRetry) {
                  runExporter = 0;
                  exporterState = 0;
                  retryCount = 0;
              } else {
                  exporterState = 1;
              }
          }
          break;
          
      case 6: //EXP_DONE
          setStatus(KitConst.str125);
          // Closes the socket and returns to idle with runExporter off, so nothing runs until the
          // next trigger or schedule.
          removeTcpConnection();
          runExporter = 0;
          exporterState = 0;
          retryCount = 0;
          break;
      
      default:
          break;
      
      }
    }
  }

  /**
   * Generate callback.
   */
  public void generate()
  {
    // Manual start, honoured only in trigger-only mode with exporting enabled and a query set.
    if ((enabled != 0) && (queryTriggerOnly != 0) && (query.size != 0))
    {
      initDataExporter();
    }
  }

  public void initTriggerType()
  {
    DateTimeServiceStd d;
    
    switch (triggerType) {
      case 0:
          queryTriggerOnly = 1;
          break;
      default:
        queryTriggerOnly = 0; 
        d = (DateTimeServiceStd) (Object) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        if (d != null)
          {
            // Stamps the current minute so that the schedule waits for a later one; if the date
            // service is missing, timer keeps its old value.
            timer = 100000000L * d.year + 1000000L * (d.month & 0xff) + 10000L * (d.day & 0xff) + 100L * (d.hour & 0xff) + (d.minute & 0xff);
          }
          break;
    }
  }

  public void initDataExporter()
  {
    // Restarts from state 0 even if a run is in progress, and leaves retryCount as it was.
    runExporter = 1;
    exporterState = 0;
    setStatus(KitConst.str114);
  }
  
  public byte sendDataRequest()
  {
    // Resets the shared buffer that out writes into, so each request starts at offset 0.
    buf.clear();
    
    out.print(KitConst.str132);
    // The escaped query and the format name sit between fixed KitConst texts, followed by the file
    // name.
    out.print(KitConst.str133).print(getEscapeQuery(Buf_n.toStr(query, Sys.context))).print(KitConst.str134).print(getFormatStr());
    out.print(KitConst.str135).print(Buf_n.toStr(fileName, Sys.context)).print(KitConst.str136);
    
    out.print(KitConst.str57);
    out.print(KitConst.str58);
    out.print(KitConst.str4);
    
    out.print(KitConst.str59);
    out.print(KitConst.str61);
    out.print(KitConst.str4);
   
    // Sends the bytes of buf from 0 up to its size masked to 16 bits; the returned flag decides
    // whether the send step succeeded.
    return comm.sendMessage(buf.bytes,0,buf.size & 0xffff);
  }
  
  public byte checkPlatform()
  {
    EasyIOPlatform pl;
    
    pl = (EasyIOPlatform) (Object) Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    // Returns 1 only when the platform service exists and its Version text does not start with
    // KitConst.str85.
    if ((pl != null) && ((Str_n.startsWith(Buf_n.toStr(pl.Version, Sys.context), KitConst.str85, Sys.context) ^ 1) != 0)) {
      return 1;
    } else {
      return 0;
    }

  }
  
  public StrRef getFormatStr() {
    // Format 1 and any unknown value both map to KitConst.str137.
    switch (format) {
      case 0:
          return KitConst.str138;
    
      case 1:
          return KitConst.str137;
    
      case 2:
          return KitConst.str139;
    
      default:
          break;
    }
    
    return KitConst.str137;
    
  }
  
  public StrRef getEscapeQuery(StrRef dispSt) {
    int chr;
    int i;

    // Rebuilds fullQuery from empty on each call: spaces become KitConst.str20, semicolons (59)
    // become KitConst.str140, and every other character is appended at the current end.
    Str_n.clear(fullQuery, Sys.context); 
    for (i=0; i < Str_n.length(dispSt, Sys.context); i++) {
      
      chr = Str_n.get(dispSt, i, Sys.context);
      if (chr == 32) { // space
          Str_n.concat(fullQuery, KitConst.str20, Sys.context);
      } else {
        if (chr == 59) {// ;
          Str_n.concat(fullQuery, KitConst.str140, Sys.context);
        } else {
          Str_n.set(fullQuery, Str_n.length(fullQuery, Sys.context), chr, Sys.context); 
        }
      }  
    }
    return fullQuery;
    
  }

  public StrRef processResponse(StrRef resp) {
    
    strArray respParts;
    
    int loc;
    int fragSz;
    byte ok = 0;
    byte chunked;
    StrRef frag;
    
    respData.clear();
    
    // Splits on newline only, so lines may keep a trailing carriage return.
    respParts = (strArray) Str_n.split(resp, '\n',Sys.context);
    chunked = 0;
    
    for (loc = 0; loc < respParts.getSize(); loc++) {
        frag = respParts.getStr(loc);
        fragSz = Str_n.length(respParts.getStr(loc),Sys.context);
        
        // A line starting with KitConst.str128 selects chunked reading; a line equal to
        // KitConst.str7 or KitConst.str80 sets ok, and only later lines are treated as body.
        if (Str_n.startsWith(frag, KitConst.str128,Sys.context) != 0) {
          chunked = 1;
        } else {
          if (Str_n.equals(frag, KitConst.str7,Sys.context) == 0 && Str_n.equals(frag, KitConst.str80,Sys.context) == 0)
          {
            if (ok != 0)
            { 
              // Without chunking, the first body line is the whole result.
              if (chunked == 0)
              {
                respData.concat(frag);  // build data
                return Buf_n.toStr(respData,Sys.context);
              }
              else
              { 
                
                // In chunked mode each size line is read as hex and followed by a data line that
                // is appended: "1a" gives 26, so the next line is added, and a size of 0 ends the
                // body.
                if ( hexToInt(frag) > 0)
                {
                  loc++;   // go to next line
                  frag = respParts.getStr(loc);
                  respData.concat(frag);  // build data
                }
                else
                {
                 // done;
                 return Buf_n.toStr(respData,Sys.context);
                }  
              }   
            }
          } 
          else
          {
            ok = 1;         
          }  
        }  
      }
    // Returned when no body line was found.
    return KitConst.str7;
  }
  
  public byte makeTcpConnection()
  {
    // Without the SMTP service there is no port or timeout to use.
    if (emailServ == null)
    { 
      return 0;
    }
    // Any socket left open by an earlier attempt is closed first.
    if ((comm.isClosed() ^ 1) != 0)
    {
      removeTcpConnection();
    }    
    
    // The host is parsed from KitConst.str58; the port and the timeout come from the SMTP service.
    if (assignIpAddress(KitConst.str58) != 0)
    {
      
      if (comm.isClosed() != 0)
      {
        if (comm.openSocket(ipAddr, emailServ.FGWebPort, emailServ.socketTimeout) != 0)
        {
          setError(KitConst.str7);
          return 1;
        } 
        else
        {
          setError(KitConst.str92);
          return 0;
        }  
      }
    }  
    else
    {
      setError(KitConst.str93);
      return 0;
    }  
    // Reached when the socket is still not closed after removeTcpConnection; no error is set in
    // that case.
    return 0;
  }
  
  public void removeTcpConnection()
  {
    // A failed close only records an error, and the caller carries on.
    if ((comm.closeSocket() ^ 1) != 0)
    {
      // couldn't close
      setError(KitConst.str94);
    }
  }
  
  public byte assignIpAddress(StrRef ipStr)
  {
    if (ipAddr.parse(ipStr) != 0) // check that the address is okay
    {
      ipAddr.set(ipAddr);
      return 1;
    }
    return 0;
  }
  
  public void setStatus(StrRef msg) 
  {
    status.copyFromStr(msg);
    // Neither status nor faultCause is a slot tested in changed, so only super.changed acts on
    // these calls.
    changed(KitConst.slotsqlQuery_status);    
  }
  
  public void setError(StrRef msg)
  {
    faultCause.copyFromStr(msg);
    changed(KitConst.slotsqlQuery_faultCause);  
  }
  
  public void setSocketTimeout() {
    socketTimer = Sys_n.ticks(Sys.context);
  }
  
  public byte isSocketTimeout(int tval) {
    // Returns 1 once more than tval*1,000,000 ticks have passed since setSocketTimeout; the
    // product is a long, so 180000 does not overflow.
    if ((Sys_n.ticks(Sys.context) - socketTimer) > (tval * 1000000L)) {
      return 1;
    }
    return 0;
  }
  
  public void setRetryTimeout() {
    retryTimer = Sys_n.ticks(Sys.context);
  
  }
  
  public byte isRetryTimeout() {
    // Same test against retryTimeout, which is 5,000,000,000 ticks by default.
    if ((Sys_n.ticks(Sys.context) - retryTimer) > retryTimeout) {
      return 1;
    }
    return 0;
  
  }
  
  public int hexToInt(StrRef hexSt) {
  
    int result;
    int loc;

    result = 0;
    
    for (loc = 0; loc < Str_n.length(hexSt,Sys.context); loc++) {
    
      // Each digit shifts the total by one hex place: "1f" gives 1*16 + 15 = 31.
      result = (result * 16) + Sys.fromHexDigit(Str_n.get(hexSt, loc,Sys.context));
      
    }
    return result;
  }

////////////////////////////////////////////////////////////////
// Inits
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typesqlQuery;
    enabled = 1;
    // Capacities bound the texts: 128 for status and faultCause, 256 for emailMsg, 512 for the
    // query and noRespEmail, and 64 for the file name.
    status._iInit(128);
    status.copyFromStr(KitConst.str114);
    faultCause._iInit(128);
    this.emailMsg._iInit(256);
    emailMsg.copyFromStr(KitConst.str141);
    query._iInit(512);
    fileName._iInit(64);
    fileName.copyFromStr(KitConst.str142);
    format = 0;
    // Starts on the daily schedule; with timer 0 any current stamp exceeds it, so the first 00:00
    // fires.
    triggerType = 1;
    weekStartDay = 1;
    trigger = 0;
    Str_n._iInit(fullQuery,768,Sys.context);
    queryTriggerOnly = 0;
    timer = 0L;
    fileReady = 0;
    runExporter = 0;
    exporterState = 0;
    ipAddr._iInit();
    comm._iInit();
    socketTimer = 0L;
    retryCount = 0;
    // Up to five retries after the first attempt, spaced by 5,000,000,000 ticks.
    maxRetry = 5;
    retryTimer = 0L;
    retryTimeout = 5000000000L;
    lastTrigger = 0;
    noRespEmail._iInit(512);
    respData._iInit(128);
  }

  public static void _sInit()
  {
    buf._iInit(512 + 768); // the request: its headers and the escaped query (fullQuery, 768)
    // out writes into the shared buf, which sendDataRequest clears before each request.
    out._iInit(buf);
  }

}
