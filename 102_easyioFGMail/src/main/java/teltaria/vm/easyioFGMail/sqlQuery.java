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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class sqlQuery

  extends Component

{

////////////////////////////////////////////////////////////////

// Attributes

////////////////////////////////////////////////////////////////


//settings

  public byte enabled;     

  public Buf status = new Buf();

  public Buf faultCause = new Buf();

  public Buf emailMsg = new Buf();

  public Buf query = new Buf();

  public Buf fileName = new Buf();

  public  static StrRef formatRange;

  public  byte format;     

  public  static StrRef recordTypeRange;

  public  byte triggerType;      

  public  static StrRef weekStartStr;

  public  int weekStartDay;

  public  byte trigger;

  /**
   * Scratch buffer reused by getEscapeQuery for the escaped query.
   */
  public StrRef fullQuery = StrRef.make(768);  

  public  byte queryTriggerOnly;

  public  long timer;     

  public  byte fileReady;        

  public  byte runExporter;

  public  int exporterState;

  public static int EXP_IDLE;

  public static int EXP_CONNECT;

  public static int EXP_CONNECT_CHECK;

  public static int EXP_SENDQUERY;

  public static int EXP_RESP_UPDATE;

  public static int EXP_RETRY;

  public static int EXP_DONE;

  public SmtpService emailServ;

  /**
   * One socket is shared by every sqlQuery instance.
   */
  public  static ClientTcpSocket comm = new ClientTcpSocket();

  /**
   * Instance whose export is using comm; other instances wait in the connect state while it runs.
   */
  private static sqlQuery commOwner;

  public  IpAddr ipAddr = new IpAddr();

  public  static Buf buf = new Buf();

  public  static BufOutStream out = new BufOutStream();

  public  static byte[] in = new byte[261];

  public static int MAX_BUF_LEN;

  public  long socketTimer;

  public  int retryCount;

  public  int maxRetry;

  public  long retryTimer;

  public  long retryTimeout;

  public  byte lastTrigger;

  public Buf noRespEmail = new Buf();

  public Buf respData = new Buf();


////////////////////////////////////////////////////////////////

// Component Callbacks

////////////////////////////////////////////////////////////////

  public void start(){

    // Seeds the edge detector so a trigger already high at start does not count as a rising edge.
    lastTrigger = trigger;    

  }

  public void stop(){

    // a run cut off by a restart or a removal frees comm for the instances that follow
    if (commOwner == this)
      commOwner = null;

  }

  public void changed(Slot slot) {

    super.changed(slot);

    if (slot == KitConst.slotsqlQuery_trigger) {

      // Starts the exporter only on a rising edge: trigger was 0 on the previous change and is now
      // non-zero, in trigger-only mode with a non-empty query. lastTrigger is updated on every
      // trigger change, so holding trigger high fires once.
      if( enabled != 0 & queryTriggerOnly != 0 &  query.size != 0 &  (lastTrigger ^ 1) != 0)

      {

        if(trigger != 0) {

          initDataExporter();

        }

      }

      lastTrigger = trigger;

    }

    else if(slot == KitConst.slotsqlQuery_triggerType) {

      initTriggerType();

    }

  }

  public void execute() 

  {

    DateTimeServiceStd dateTime;

    long tempTimer;

    DateTimeService temp;

//check the platform is an easyio

 if( (checkPlatform() ^ 1) != 0 )

 {

   setError(KitConst.str110);

   return;

 }  



    //check that there is a smtp service

    emailServ = (SmtpService) Sys.app.lookupService(KitConst.typeSmtpService);

    if(emailServ == null) {

      setError(KitConst.str111);

      return ;

    }



    //get current time , check to see if a new report needs to be generated

    temp = (DateTimeService) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if(temp == null) {

      setError(KitConst.str112);

      return ;

    }

    else {

      dateTime = (DateTimeServiceStd) temp;

    }

    setError(KitConst.str7);



    if((enabled & (query.size != 0 ? 1 : 0)) != 0 & (queryTriggerOnly ^ 1) != 0) {

      switch(triggerType & 0xff) {

        case 1: // Daily

//          build the current yyyymmddhhmm timestamp

          tempTimer = dateTime.year;

          // The timestamp is year*100000000 + month*1000000 + day*10000 + hour*100 + minute. For
          // example, month 7, day 15 at 00:00 adds 7150000 to the year term.
          tempTimer = tempTimer * 100000000;

//          add current month

          tempTimer += (long) (dateTime.month & 0xff) * (long) 1000000;

//          add current day

          tempTimer += (long) (dateTime.day & 0xff) * 10000;

//          add current hour

          tempTimer += (dateTime.hour & 0xff) * 100;

//          add current minute

          tempTimer += dateTime.minute & 0xff;



          // Fires only in the 00:00 minute. initTriggerType then stores the current minute in
          // timer, so later scans in the same minute see tempTimer == timer and do not fire again.
          if(tempTimer > timer & (dateTime.hour & 0xff) == 0 & (dateTime.minute & 0xff) == 0)

          {

            initDataExporter();

            initTriggerType();    

          }

        break;

        case 2:  //Weekly

//          build the current yyyymmddhhmm timestamp

          tempTimer = dateTime.year;

          tempTimer = tempTimer * 100000000;

//          add current month

          tempTimer += (long) (dateTime.month & 0xff) * (long) 1000000;

//          add current day

          tempTimer += (long) (dateTime.day & 0xff) * 10000;

//          add current hour

          tempTimer += (dateTime.hour & 0xff) * 100;

//          add current minute

          tempTimer += dateTime.minute & 0xff;



          // dayOfWeek is compared directly with weekStartDay, so both must use the same numbering.
          boolean weekTrigger = (dateTime.dayOfWeek & 0xff) == weekStartDay;



          if(tempTimer > timer & (dateTime.hour & 0xff) == 0 &  (dateTime.minute & 0xff) == 0 & 

          weekTrigger)

          {

            initDataExporter();

            initTriggerType();    

          }

        break;

        case 3: //Monthly

//          build the current yyyymmddhhmm timestamp

          tempTimer = dateTime.year;

          tempTimer = tempTimer * 100000000;

//          add current month

          tempTimer += (long) (dateTime.month & 0xff) * (long) 1000000;

//          add current day

          tempTimer += (long) (dateTime.day & 0xff) * 10000;

//          add current hour

          tempTimer += (dateTime.hour & 0xff) * 100;

//          add current minute

          tempTimer += dateTime.minute & 0xff;



          // The monthly export runs only at 00:00 on day 1.
          if(tempTimer > timer & (dateTime.day & 0xff)  == 1 & (dateTime.hour & 0xff) == 0 &   (dateTime.minute & 0xff) == 0)

          {  

            initDataExporter();

            initTriggerType();    

          }

        break;

      }

    }  



if(runExporter != 0) {

  // States are 0 idle, 1 connect, 2 connect check, 3 send, 4 wait for response, 5 retry wait, and
  // 6 done. Every failure closes the socket, counts a retry and goes to 5.
  switch(exporterState) {

    //idle state wating to export data when runExporter is asserted

    case 0:

      exporterState = 1;

      setStatus(KitConst.str113);

    break;

    //connect to server

    case 1:

      setStatus(KitConst.str114);

      if(commOwner != null && commOwner != this && commOwner.runExporter != 0)
        break;   //shared socket in use by another export, check again on next scan

      commOwner = this;

      if(makeTcpConnection() != 0)

      {

        setSocketTimeout();  //setup connect timeout

        exporterState = 2;

      }

      else

      {

        removeTcpConnection();

        retryCount++;

        setRetryTimeout();

        exporterState = 5;  //goto retry state before trying to reconnect

      }

    break;

    //check if  connect has completed successfully

    case 2:

      setStatus(KitConst.str115);

      if(isSocketTimeout(emailServ.socketTimeout) == 0) {

        // A zero return means the connect is still pending, so the state stays 2 and is polled on
        // later scans until the timeout.
        if(TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0) {

          if(comm.socket.isClosed() == 0) {

            setError(KitConst.str7);

            setSocketTimeout();

            exporterState = 3;

          }

          else

          {

            setError(KitConst.str116);

            removeTcpConnection();

            retryCount++;

            setRetryTimeout();

            exporterState = 5;  //goto retry state before trying to reconnect

          }

        }

      } 

      else

      {

        setError(KitConst.str117); 

        removeTcpConnection();

        retryCount++;

        setRetryTimeout();

        exporterState = 5;   //goto retry state before trying to reconnect

      }  

    break;

    //send query request to easyio webserver

    case 3:

      setStatus(KitConst.str118);

      if(sendDataRequest() != 0)

      {

        exporterState = 4;   //wait for respsonse

        setSocketTimeout();

      }

      else

      {

        setError(KitConst.str119);

        removeTcpConnection();

        retryCount++;

        setRetryTimeout();

        exporterState = 5;   //goto retry state before trying to reconnect

      }

    break;

    //wait for a response from easyio webserver

    case 4:

      setStatus(KitConst.str120);

      // Ticks are compared in nanoseconds, so 180000 becomes 180000000000, a three-minute wait. A
      // zero from readSocket keeps waiting.
      if(isSocketTimeout(180000) == 0) { 

        if(comm.readSocket() != 0) {

          StrRef mesge = processResponse(Str_n.fromBytes(comm.getResponseData(),0, Sys.context));

          int sepIndex = Str_n.index(mesge,(int)',', Sys.context);

          if(sepIndex == -1) {   //no "name,rows" body in the reply, retry the export
            removeTcpConnection();
            retryCount++;
            setRetryTimeout();
            exporterState = 5;
            break;
          }

          int failedSepIndex = Str_n.index(mesge,(int)'\r', Sys.context);

          // skip a trailing carriage return when present

          int failedIndex = failedSepIndex != -1 ? 1 : 0;

          // The body is read as "name,rows" with an optional CR. For "data.csv,42\r": sepIndex is
          // 8, the length is 12 and failedIndex is 1, so substr(9, 2) gives "42".
          int rowsWritten = Str_n.parseInt(Str_n.substr(mesge, sepIndex+1, Str_n.length(mesge, Sys.context) - (sepIndex+1) - failedIndex, Sys.context), Sys.context);

          Sys.out.print(KitConst.str121);

          Sys.out.print(Str_n.substr(mesge,0, sepIndex, Sys.context)).nl();

          Sys.out.print(KitConst.str129);

          Sys.out.printInt(rowsWritten).nl(); 



          //check if email buffer is full.  If full, pop the tail entry to make space

          if(emailServ.email.size >= emailServ.email.stacksize) {

            emailServ.email.pop();

            emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, emailServ.emailDiscarded + 1);

          }       



          //if rows written from easyio webserver is GT 0, attach data file to email

          if(rowsWritten > 0) {

            emailServ.email.pushAttach(emailMsg,emailServ.subject,Str_n.substr(mesge,0, sepIndex, Sys.context));

            emailServ.setQueueStr();

          }

          else

          {

            //if no rows were written, queue a message with the query and no attachment

            noRespEmail.clear();

            noRespEmail.concat(KitConst.str130);

            noRespEmail.concat(Buf_n.toStr(query, Sys.context));

            emailServ.email.push(noRespEmail,emailServ.subject);

            emailServ.setQueueStr();

          }

          exporterState = 6;

        }

      }

      else

      {

        setError(KitConst.str122);

        removeTcpConnection();

        retryCount++;

        setRetryTimeout();

        exporterState = 5;   //goto retry state before trying to reconnect

      }

    break;

    // wait state for connect retry timer

    case 5:

      setStatus(KitConst.str123);

      if(isRetryTimeout() != 0) {

        // maxRetry 5 allows six failed attempts. Clearing runExporter means only a new trigger or
        // schedule restarts the export.
        if(retryCount > maxRetry) {

          runExporter = 0;       //don't try to connect again

          exporterState = 0;  //goto idle state

          retryCount = 0;            //reset retry count

          break;

        }

        //goto connect state and try again

        exporterState = 1;   //try again to connect on next loop

      }

    break;

    //go idle after complete

    case 6:

      setStatus(KitConst.str124);

      removeTcpConnection();

      runExporter = 0;

      exporterState = 0;

      retryCount = 0;

    break;

 

  }  //end of switch  

 }

 

}



  public void generate() {

    if(enabled != 0 & queryTriggerOnly != 0 & query.size != 0)

    {

      initDataExporter();

    }

  }

////////////////////////////////////////////////////////////////

// Exporter Methods

////////////////////////////////////////////////////////////////

  public void initTriggerType() {

    // triggerType 0 is the level trigger. Any other value is a timed schedule whose baseline timer
    // is the current minute, so a schedule set during a matching minute waits for the next match.
    switch(triggerType & 0xff) {

      case 0:  //On level Trigger

        queryTriggerOnly = 1;

      break;

      default:

      queryTriggerOnly = 0;

      // check for current time

      DateTimeServiceStd dateTimeServiceStd;

      Object temp = Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

      if(temp != null) {

        dateTimeServiceStd = (DateTimeServiceStd) temp;

        timer = dateTimeServiceStd.year;

        timer = timer * 100000000;

        // add current month

        timer += (long) (dateTimeServiceStd.month & 0xff) * (long) 1000000;

        // add current day

        timer += (long) (dateTimeServiceStd.day & 0xff) * 10000;

        // add current hour

        timer += (dateTimeServiceStd.hour & 0xff) * 100;

        // add current minute

        timer += dateTimeServiceStd.minute & 0xff;

      }

      break;

    }

  }

  public void initDataExporter() {

    // Restarts at state 0 even during a run. Any socket left open is closed by makeTcpConnection
    // in state 1.
    runExporter = 1;           //trigger the data exporter

    exporterState = 0;

    setStatus(KitConst.str113);

  }

  public byte sendDataRequest() {

    // buf and out are static and shared by all sqlQuery instances. out writes into buf (bound in
    // _sInit), so clearing buf resets the request, and the request must be built and sent within
    // one call.
    buf.clear();

    out.print(KitConst.str131);

    out.print(KitConst.str132);

    //send escaped query

    out.print(getEscapeQuery(Buf_n.toStr(query, Sys.context)));

    out.print(KitConst.str133);

    //send format type 

    out.print(getFormatStr());

    out.print(KitConst.str134);

    //send file name

    out.print(Buf_n.toStr(fileName, Sys.context));

    out.print(KitConst.str135);

    out.print(KitConst.str56);

    out.print(KitConst.str57);

    out.print(KitConst.str4);

    out.print(KitConst.str58);

    out.print(KitConst.str60);

    out.print(KitConst.str4);

    return comm.sendMessage(buf.bytes,0,buf.size & 0xffff);

  } 



  public byte checkPlatform()

  {

//make sure the webserver is supported

      EasyIOPlatform platform = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);  

      if(platform != null)

      {

     

         // Any platform whose Version does not start with str84 is accepted. A missing platform
         // service counts as unsupported.
         if((Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str84, Sys.context) ^ 1) != 0)

            return 1;   //platform version is supported

      }

      return 0;   //no platform or unsupported version

  }



  public StrRef getFormatStr()

  {

     // Values other than 0, 1 and 2 fall back to the same string as format 1.
     switch(format & 0xff)

     {

      case 1:

        return KitConst.str136;

      case 0:

        return KitConst.str137;

      case 2:

        return KitConst.str138;

      default:

        return KitConst.str136;

     }

  }



  public StrRef getEscapeQuery(StrRef query)

  {

     // The result is the fullQuery field itself, so the next call overwrites it. Spaces become
     // str20 and semicolons become str139.
     StrRef tmpQuery = fullQuery;



     Str_n.clear(tmpQuery, Sys.context);

     for(int i = 0; i < Str_n.length(query, Sys.context); i++)

     {

        int tmpChar = Str_n.get(query, i, Sys.context);



        if(tmpChar == 0x20)

        {//check for space

          Str_n.concat(tmpQuery, KitConst.str20, Sys.context);

        }

        else if(tmpChar == 0x3b) 

        {//check for semicolon

          Str_n.concat(tmpQuery, KitConst.str139, Sys.context);

        }

        else

        {

          // Appends the character by writing it at the current end of tmpQuery.
          Str_n.set(tmpQuery, Str_n.length(tmpQuery, Sys.context), tmpChar, Sys.context);

        }

     }

     return tmpQuery;

  }

  public StrRef processResponse(StrRef msg)

  {

     respData.clear();



     // Lines are split on LF. A line starting with str127 switches to size-prefixed parsing. A
     // line equal to str7 or str79 marks the start of the body.
     strArray splitMsg = Str_n.split(msg, '\n', Sys.context);

     boolean checkContentSize = false;

     boolean checkMsg = false;



     for(int i = 0; i < splitMsg.getSize(); i++)

     {

        StrRef tmpStr = splitMsg.getStr(i);

        if(Str_n.startsWith(tmpStr, KitConst.str127, Sys.context) != 0)

        {

          checkContentSize = true;

        }

        else if(Str_n.equals(tmpStr, KitConst.str7, Sys.context) != 0 || Str_n.equals(tmpStr, KitConst.str79, Sys.context) != 0)

        {

          checkMsg = true;

        }

        else if(checkMsg)

        {

          // Without the str127 header, the first body line is the whole response.
          if(!checkContentSize)

          {

            respData.concat(tmpStr);  //load the tmpStr into the respdata variable

            return Buf_n.toStr(respData, Sys.context);

          }

          // Sized parts alternate between a hex size line and a data line. A size of 0 ends the
          // data.
          boolean boundaryFound = hexToInt(tmpStr) > 0; //check boundary

          if(boundaryFound)

          {

            // Skips ahead to the data line that follows the size line.
            if(i + 1 >= splitMsg.getSize())
              break;   //size line without its data line
            i++;

            tmpStr = splitMsg.getStr(i);

            respData.concat(tmpStr);

          }

          else

          {

            return Buf_n.toStr(respData, Sys.context);

          }

        }

     }

     // Reached when no body marker was found or the lines ran out before a zero size.
     return KitConst.str7;

  }  



  //connect to easyio  

  public byte makeTcpConnection()

  {

     if(emailServ == null)  //make sure smtp service reference still exists...

        return 0;  



     // Closes a connection left from an earlier run so that openSocket below always starts from a
     // closed socket.
     if(comm.isClosed() == 0)  //cleanup an existing connection if open

        removeTcpConnection();



     if(assignIpAddress(KitConst.str57) != 0)

     {

         if(comm.isClosed() != 0)

         {

           if(comm.openSocket(ipAddr, emailServ.FGWebPort, emailServ.socketTimeout) != 0)

           {

             setError(KitConst.str7);

             return 1;

           }

           else

           {

             setError(KitConst.str91);

             return 0;

           }

         }

     }

     else

     {

        setError(KitConst.str92);

     }

     return 0;

  }



  public void removeTcpConnection() 

  {

     if( comm.closeSocket() == 0)

     {

        setError(KitConst.str93);

     }

  }

  public byte assignIpAddress(StrRef ipAddressStr) 

  {

     if(ipAddr.parse(ipAddressStr) != 0)

     {

        ipAddr.set(ipAddr);

        return 1;

     }

     else

     {

        return 0;

     }

  }

public void setStatus(StrRef msg)

{

  status.copyFromStr(msg);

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

  public byte isSocketTimeout(int timeout) {

    byte result;

    long temp;

    long freq;    

    temp = Sys_n.ticks(Sys.context);

    // The long literal makes the product long, so a large millisecond timeout does not overflow
    // int.
    freq = timeout * 1000000L;

    result = 1;

    // An elapsed time exactly equal to the limit still counts as not timed out.
    if((temp - socketTimer) <= freq) {

      result = 0;

    }

    return result;       

  }

  public void setRetryTimeout() {

    retryTimer  = Sys_n.ticks(Sys.context);

  }

  public byte isRetryTimeout() {

    byte result = 1;  

    // retryTimeout is in ticks: 5000000000 is five seconds in nanoseconds.
    if((Sys_n.ticks(Sys.context) - retryTimer) <= retryTimeout) {

      result = 0;

    }

    return result;

  }

  /**
   * Accumulates hex digits from the left: "1f" gives 1*16 + 15 = 31. An empty string gives 0.
   */
  public int hexToInt(StrRef str) {

    int result = 0;

    for(int i = 0; i < Str_n.length(str, Sys.context); i++) {

      result = (result * 16) + Sys.fromHexDigit(Str_n.get(str, i, Sys.context));

    }

    return result;

  }

   public void _iInit()

  {

    super._iInit();

    super.type = KitConst.typesqlQuery;

    enabled = (byte) 1;

    status._iInit(128);

    status.copyFromStr(KitConst.str113);

    faultCause._iInit(128);

    emailMsg._iInit(256);

    emailMsg.copyFromStr(KitConst.str140);

    query._iInit(512);

    fileName._iInit(64);

    fileName.copyFromStr(KitConst.str141);

    format = (byte) 0;

    triggerType = (byte) 1;

    weekStartDay = 1;

    trigger = (byte) 0;

    Str_n._iInit(fullQuery, 768, Sys.context);

    queryTriggerOnly = (byte) 0;

    timer = 0L;

    fileReady = (byte) 0;

    runExporter = (byte) 0;

    exporterState = 0;

    ipAddr._iInit();

    socketTimer = 0;

    retryCount = 0;

    maxRetry = 5;

    retryTimer = 0;

    // Five seconds between connection retries.
    retryTimeout = 5000000000L;

    lastTrigger = (byte) 0;

    noRespEmail._iInit(512);

    respData._iInit(128);

  }

  /**
   * Binds the shared stream to the shared buffer used by sendDataRequest, sized for the headers
   * plus the largest escaped query.
   */
  public static void _sInit() {

      comm._iInit();

      buf._iInit(512 + 768);

      out._iInit(buf);

  }

}
