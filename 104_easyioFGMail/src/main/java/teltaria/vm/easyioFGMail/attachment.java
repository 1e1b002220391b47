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

public class attachment
  extends Component
{
  public attachment() 
  {
  }

  /**
   * The buffer, stream and socket are static, so every attachment instance shares them.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  public Buf status = new Buf();
  public Buf faultCause = new Buf();
  public Buf emailMsg = new Buf();

  public byte enabled;
  public Buf queryParams = new Buf();
  public byte triggerType;
  public static StrRef recordTypeRange;
  public int weekStartDay;
  public static StrRef weekStartStr;
  public byte trigger;
  public byte queryTriggerOnly;
  public long timer;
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
  public byte fileReady;

  public static ClientTcpSocket comm = new ClientTcpSocket();
  public IpAddr ipAddr = new IpAddr();
  public long socketTimer;
  public int retryCount;
  public int maxRetry;
  public long retryTimer;
  public long retryTimeout;
  public static byte[] in = new byte[4*65+1];
  public static int MAX_BUF_LEN;

  public byte lastTrigger;

  public void start() {
    // Taking the current trigger as the last value means a trigger already set at startup does not
    // count as a rising edge.
    this.lastTrigger = this.trigger;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    boolean match = (slot == KitConst.slotattachment_trigger);
    if (match)
    {
      // lastTrigger ^ 1 is nonzero when lastTrigger is not 1, so only a change from 0 to a nonzero
      // trigger starts an export.
      if (this.enabled != 0 && this.queryTriggerOnly != 0 && (this.queryParams.size & 0xFFFF) != 0 && (this.lastTrigger ^ 1) != 0 && this.trigger != 0) {  // generates query file when trigger goes from 0 to 1
        initDataExporter();
      }

      // Updated after the check, so the next change is compared with this value.
      this.lastTrigger = this.trigger;
    } else {
      match = (slot == KitConst.slotattachment_triggerType);
      if (match)
      {
        initTriggerType();
      }
    }
  }

  public void execute()
  {
    // Each failed check returns before the scheduling and state machine code, so a running export
    // pauses rather than resets.
    if (checkPlatform() == 0)  // Check if this is the correct platform
    {
      setError(KitConst.str109);
      return;
    }

    this.emailServ = (SmtpService) Sys.app.lookupService(KitConst.typeSmtpService);
    if ((this.emailServ==null)) // The email service must exist in order for these exports to be put in the queue
    {
      setError(KitConst.str110);
      return;
    }

    DateTimeServiceStd mt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((mt==null))  // check that the date/time service is running
    {
      setError(KitConst.str111);
      return;
    }

    setError(KitConst.str7);  // clears last error

    // check the weekly rollover condition
    boolean weekly = ((mt.dayOfWeek & 0xFF) == this.weekStartDay);  // export day in weekly mode

    //   stampt = current time is later than the last trigger time (timer)
    boolean stampt = (mt.year * 100000000L + (mt.month & 0xFF) * 1000000L + (mt.day & 0xFF) * 10000L + (mt.hour & 0xFF) * 100L + (mt.minute & 0xFF)) > this.timer;

    // check the monthly rollover and the daily rollover condition
    boolean monrover = stampt && ((mt.day & 0xFF) == 1) && ((mt.hour & 0xFF) == 0) && ((mt.minute & 0xFF) == 0);
    boolean dayrover = stampt && ((mt.hour & 0xFF) == 0) && ((mt.minute & 0xFF) == 0);

    if ((this.enabled & ((this.queryParams.size & 0xFFFF) != 0 ? 1 : 0)) != 0 && this.queryTriggerOnly == 0)
    {
      switch ((this.triggerType & 0xFF))
      {
        case 1:
          if (dayrover)  // when time for a daily export
          {
            initDataExporter();  //intialize the export to 0 state so the SM will execute it
            initTriggerType();   // updates timer so the next export waits for the next boundary
          }

          break;
        case 2:
          boolean wks = weekly && dayrover;  // midnight at the beginning of the week
          if (wks)
          {
            initDataExporter();  //intialize the export to 0 state so the SM will execute it
            initTriggerType();   // updates timer so the next export waits for the next boundary
          }
          break;

        case 3:
          if (monrover) // when the month boundary is reached
          {
            initDataExporter();  //intialize the export to 0 state so the SM will execute it
            initTriggerType();   // updates timer so the next export waits for the next boundary
          }
          break;
      }
    }

    // ***** STATE MACHINE *********
    if (this.runExporter != 0)
    {
      // Each execute moves the exporter at most one state forward.
      switch (this.exporterState)
      {
        case 0:  // EXP_IDLE
          this.exporterState = 1;
          setStatus(KitConst.str112);
          break;
        case 1:  // EXP_CONNECT
          setStatus(KitConst.str113);
          if (makeTcpConnection() != 0)
          {
            setSocketTimeout();
            this.exporterState = 2;
          } else {
            removeTcpConnection();
            this.retryCount += 1;
            setRetryTimeout();
            this.exporterState = 5;
          }
          break;
        case 2:  // EXP_CONNECT_CHECK
          setStatus(KitConst.str114);
          if (isSocketTimeout(emailServ.socketTimeout) != 0)
          {
            setError(KitConst.str116);
            removeTcpConnection();
            this.retryCount += 1;
            setRetryTimeout();
            this.exporterState = 5;
          }
          else if (TcpSocket_n.finishConnect(comm.socket, Sys.context) != 0)
          {
            if (comm.socket.isClosed() == 0)
            {
              setError(KitConst.str7);
              setSocketTimeout();
              this.exporterState = 3;
            } else {
              setError(KitConst.str115);
              removeTcpConnection();
              this.retryCount += 1;
              setRetryTimeout();
              this.exporterState = 5;
            }
          }

          break;
        case 3:  // EXP_SENDQUERY
          setStatus(KitConst.str117);
          if (sendDataRequest() != 0)
          {
            this.exporterState = 4;
            setSocketTimeout();
          } else {
            setError(KitConst.str118);
            removeTcpConnection();
            this.retryCount += 1;
            setRetryTimeout();
            this.exporterState = 5;
          }
          break;
        case 4:  // EXP_RESP_UPDATE
          setStatus(KitConst.str119);
          // The L suffix in the check keeps 3 minutes (180000 ms) from overflowing int when
          // converted to nanoseconds.
          if (isSocketTimeout(3 * 60 * 1000) != 0)
          {
            setError(KitConst.str121);
            removeTcpConnection();
            this.retryCount += 1;
            setRetryTimeout();
            this.exporterState = 5;
          }
          else if (comm.readSocket() != 0)
          {
            byte[] response = comm.getResponseData();

            // The response is split on newline (10), and only its last line is logged and queued.
            strArray email_data = (strArray) Str_n.split(Str_n.fromBytes(response, 0, Sys.context), 10, Sys.context);
            Sys.out.print(KitConst.str120);
            Sys.out.print(email_data.getStr(email_data.getSize() - 1)).nl();  // log the contents

            // When the queue is full the oldest entry is dropped first, so a new export always
            // fits. Each drop is counted in emailDiscarded.
            if (this.emailServ.email.size >= this.emailServ.email.stacksize)  // check if we out of room in email queue
            {
              this.emailServ.email.pop(); //throw away 1 to make some room
              this.emailServ.setInt(KitConst.slotSmtpService_emailDiscarded, (this.emailServ.emailDiscarded + 1));  // set through the slot so the change is propagated
            }

            this.emailServ.email.pushAttach(this.emailMsg, this.emailServ.subject, email_data.getStr(email_data.getSize() - 1));
            this.emailServ.setQueueStr();

            this.exporterState = 6;  // Done
          }
          break;
        case 5:  // EXP_RETRY
          setStatus(KitConst.str122);
          if (isRetryTimeout() != 0)
          {
            // retryCount is raised before each entry to this state. With maxRetry 5, the sixth
            // failed attempt ends the run until the next trigger or schedule.
            if (this.retryCount > this.maxRetry)  // MAX Retries for file exporter expired
            {
              runExporter = 0;
              exporterState = 0;
              retryCount = 0;
            }
            else
            {
              this.exporterState = 1;  //try again
            }
          }
          break;
        case 6:  // EXP_DONE
          setStatus(KitConst.str123);
          removeTcpConnection();
          this.runExporter = 0;
          exporterState = 0;
          retryCount = 0;
          break;
      }
    }
  }

  public void generate()
  {
    if (this.enabled != 0 && this.queryTriggerOnly != 0 && (this.queryParams.size & 0xFFFF) != 0)  // generate a query file immediatedly
      initDataExporter();
  }

  public void initTriggerType()
  {
    DateTimeServiceStd dt;

    switch ((triggerType & 0xFF))
    {
      // Type 0 leaves only trigger changes and generate() able to start an export.
      case 0:  // disabled/trigger only
        this.queryTriggerOnly = 1;
        break;
      case 1:  // daily
      case 2:  // weekly
      case 3:  // monthly
      // Unknown types are handled like the scheduled ones, and timer starts at the current minute
      // so an export waits for the next boundary.
      default:
        this.queryTriggerOnly = 0;
        dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);  //intialize the timer here to assist with the repeating timing
        if (dt != null) // check for dt not null....
        {
          this.timer = dt.year * 100000000L + (dt.month & 0xFF) * 1000000L + (dt.day & 0xFF) * 10000L + (dt.hour & 0xFF) * 100L + (dt.minute & 0xFF);
        }
        break;
    }
  }

  /**
   * Restarts from state 0 even if an export is already running, and retry counting is left as it
   * is.
   */
  public void initDataExporter()
  {
    this.runExporter = 1;
    this.exporterState = 0;
    setStatus(KitConst.str112);
  }

  public byte sendDataRequest()
  {
    // Clearing the shared buffer makes the request start at offset 0, as out writes into buf.
    buf.clear();

    out.print(KitConst.str124).print(KitConst.str125);
    out.print(Buf_n.toStr(this.queryParams, Sys.context)).print(KitConst.str56);
    out.print(KitConst.str57).print(KitConst.str4);

    out.print(KitConst.str58).print(KitConst.str60).print(KitConst.str4);

    // write buffer
    return comm.sendMessage(buf.bytes, 0, ((buf.size & 0xFFFF) + 1));
  }

  public byte checkPlatform()
  {
    EasyIOPlatform ep = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);   // EasyIOPlatform

    if ((ep!=null) && Str_n.startsWith(Buf_n.toStr(ep.Version, Sys.context), KitConst.str83, Sys.context) != 0)
    {
      return 1;
    }
    return 0;
  }

  public byte makeTcpConnection()
  {
    if (emailServ==null)
      return 0;

    // Any open socket is closed first so every attempt starts from a fresh connection.
    if (comm.isClosed() == 0)
      removeTcpConnection();  // in case it is open, then close it first

    if (assignIpAddress(KitConst.str57) != 0)
    {
      if (comm.isClosed() != 0)
      {
        if (comm.openSocket(ipAddr, emailServ.FGWebPort, emailServ.socketTimeout) != 0)  // try to make the connection
        {  // connection has been established
          setError(KitConst.str7);
          return 1;
        }
        else  // could not connect
        {
          setError(KitConst.str90);
          return 0;
        }
      }
    }
    else setError(KitConst.str91);  // could not parse the IP address  - Need to try again
    return 0;
  }

  public void removeTcpConnection()
  {
    if ((byte) (comm.closeSocket() ^ 1) !=0)
      setError(KitConst.str92);  // could not close the socket
  }

  public byte assignIpAddress(StrRef address)
  {
    if (ipAddr.parse(address) != 0)
    {
      ipAddr.set(ipAddr);
      return 1;
    }
    return 0;  // bad IP address
  }

  public void setStatus(StrRef str)
  {
    this.status.copyFromStr(str);
    changed(KitConst.slotattachment_status);
  }

  public void setError(StrRef str)
  {
    this.faultCause.copyFromStr(str);
    changed(KitConst.slotattachment_faultCause);
  }

  public void setSocketTimeout()
  {
    this.socketTimer = Sys_n.ticks(Sys.context);
  }

  /**
   * ticks are in nanoseconds, so delay in milliseconds is scaled by 1000000.
   */
  public byte isSocketTimeout(int delay)
  {
    // delay is in milliseconds, ticks are in nanoseconds
    if (Sys_n.ticks(Sys.context) - this.socketTimer > delay * 1000000L) return 1;

    return 0;
  }

  public void setRetryTimeout()
  {
    this.retryTimer = Sys_n.ticks(Sys.context);
  }

  public byte isRetryTimeout()
  {
    if (Sys_n.ticks(Sys.context) - this.retryTimer > this.retryTimeout) return 1;

    return 0;
  }

  public void _iInit()
  {
    super._iInit();
    super.type = teltaria.vm.easyioFGMail.KitConst.typeattachment;
    this.enabled = ((byte) (1));
    this.status._iInit(128);
    this.status.copyFromStr(KitConst.str112);
    this.faultCause._iInit(128);
    this.emailMsg._iInit(256);
    this.emailMsg.copyFromStr(KitConst.str126);
    this.queryParams._iInit(512);
    this.triggerType = ((byte) (1));
    this.weekStartDay = ((int) (1));
    this.trigger = ((byte) (0));
    this.queryTriggerOnly = ((byte) (0));
    this.timer = ((long) (0L));
    this.fileReady = ((byte) (0));
    this.runExporter = ((byte) (0));
    this.exporterState = ((int) (0));
    this.ipAddr._iInit();
    this.socketTimer = ((long) (0L));
    this.retryCount = ((int) (0));
    this.maxRetry = ((int) (5));
    this.retryTimer = ((long) (0L));
    // 5000 ms expressed in nanoseconds to match Sys_n.ticks.
    this.retryTimeout = ((long) (5000L * 1000000L));
    this.lastTrigger = ((byte) (0));
  }

  public static void _sInit() {
    // buf must be initialised before out wraps it.
    comm._iInit();
    buf._iInit(512);
    out._iInit(buf);
  }
}
