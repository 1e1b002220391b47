package teltaria.vm.easyioAlarm;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public abstract class alarmExt extends Component {

////////////////////////////////////////////////////////////////
// Alarm Ext
////////////////////////////////////////////////////////////////

  public void start() { resetAlarmFlag(); }

  public void stop()  { }

  public abstract Type alarmType();

  public abstract void resetAlarmFlag();

  public abstract byte updateAlarmIn(Component tmpAlarm, Slot prop);

////////////////////////////////////////////////////////////////
// Component Config Properties
////////////////////////////////////////////////////////////////

  /**
   * Status.
   */
  public Buf    status = new Buf();

  /**
   * Enable.
   */
  public byte enable;

  /**
   * Debug.
   */
  public byte debug;

////////////////////////////////////////////////////////////////
// Alarm Properties
////////////////////////////////////////////////////////////////

  /**
   * Alarm Status.
   */
  /* @defaultValue 1 */
  public int alarmStatus;
  public static StrRef alarmStatusRange;

  /**
   * Alarm priority.
   */
  /* @defaultValue 1 */
  public int alarmPriority;

  /**
   * Alarm class.
   */
  /* @defaultValue 0 */
  public int alarmClass;

  /**
   * Tags.
   */
  /* @defaultValue "" */
  public Buf tags = new Buf();

  /**
   * Property being alarmed.
   */
  /* @defaultValue "" */
  public Buf alarmProp = new Buf();

////////////////////////////////////////////////////////////////
// Alarm Properties
////////////////////////////////////////////////////////////////

  /**
   * Delay.
   */
  /* @defaultValue 0 */
  public int alarmDelay;
  /**
   * Reused by printDate for each conversion.
   */
  public DateTime tempDT = new DateTime();

  /**
   * Last delay.
   */
  /* @defaultValue 0 */
  public long alarmCheckTicks;
  public static long alarmCheckInterval;

////////////////////////////////////////////////////////////////
// HTTP Properties
////////////////////////////////////////////////////////////////

  // request states
  public static int REQ_IDLE;
  public static int REQ_CONNECT;
  public static int REQ_CONNECT_VERIFY;
  public static int REQ_SEND;
  public static int REQ_RESP;
  public static int REQ_RESET;
  public int requestState;

  // pending request flag and response timing
  public byte isRequest;
  public long respTick;
  public long respTimeout;
  public long alarmDelayTick;

  /**
   * buf2/out2 build the request body; buf4/out4 build the date text (out2 and out4 are bound to
   * them in _iInit).
   */
  public Buf  buf2  = new Buf();
  public BufOutStream out2  = new BufOutStream();
  public Buf  buf4  = new Buf();
  public BufOutStream out4  = new BufOutStream();

  public StrRef tempStr = StrRef.make(32);
  public StrRef tempTags = StrRef.make(64);

  public byte isStatusError;

////////////////////////////////////////////////////////////////
// Socket Temps
////////////////////////////////////////////////////////////////

  public static int CONN_IDLE;
  public static int CONN_CONNECT;
  public static int CONN_DONE;
  public int objCount;

  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  public int connectState;
  public byte connected;
  public int mutexCompID;
  /**
   * Receive buffer; processResponse reads at most its 512 bytes.
   */
  public byte[] bin = new byte[512];

  public static int ALARMSTATE_DISABLED;
  public static int ALARMSTATE_NORMAL;
  public static int ALARMSTATE_ALARM;
  public static int ALARMSTATE_LOW;
  public static int ALARMSTATE_HIGH;

////////////////////////////////////////////////////////////////
// Abstracts
////////////////////////////////////////////////////////////////

  public abstract StrRef defaultTag();

  public abstract void checkAlarm();

  public abstract void disabledAlarm();

  public abstract void processAlarm();

////////////////////////////////////////////////////////////////
// Component Callbacks
////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot.name == KitConst.str0)
    {
      // Disabling hands off to disabledAlarm; enabling resets alarmStatus to 1 before the property
      // is checked.
      if (enable == 0) { disabledAlarm(); }
      else
      {
        // set the status for this alarm ext
        setInt(KitConst.slotalarmExt_alarmStatus, 1);

        // update properties
        checkAlarm();
      }
    }
    // alarm Prop property change
    else if (slot.name == KitConst.str1 && enable != 0)
    {
      // validate alarm prop
      checkAlarm();
    }
  }

  /**
   * Runs only once at least 300,000,000 ticks (0.3 s of nanosecond ticks) have passed since
   * alarmCheckTicks. The alarm delay is in seconds and scaled to ticks, so alarmDelay 5 waits
   * 5,000,000,000 ticks after alarmDelayTick before processAlarm runs.
   */
  public void execute()
  {
    // wait until the check interval has passed
    if (Sys_n.ticks(Sys.context) - alarmCheckTicks < 300000000L)
    {
      return;
    }

    // if the alarm is not enabled, don't do anything
    if (enable == 0)
    {
      // set the alarm state
      setInt(KitConst.slotalarmExt_alarmStatus, 0);
      // While disabled, alarmStatus is forced to 0 on every pass.
      return;
    }

    // get the alarm status
    byte ret = syncAlarmProp();

    // The alarm property could not be resolved or read; getAlarmSlot or syncAlarmProp has already
    // set the error status.
    if (ret == 0) { return; }

    // default to no alarm
    setStatus(KitConst.str2, (byte) 0);

    // check if the alarm delay handler should be processed
    if (alarmDelayTick > 0 && Sys_n.ticks(Sys.context) - alarmDelayTick >= ((long)alarmDelay * (long)1.0E9))
    {
      // process the alarm
      processAlarm();

      // reset the delay protection
      alarmDelayTick = 0;
    }

    // process alarm request
    processAlarmRequest();
  }

////////////////////////////////////////////////////////////////
// Utility Methods
////////////////////////////////////////////////////////////////

  public void setStatus(StrRef str, byte bStatusError)
  {
    // Any error resets the alarm flag before the status text is published.
    isStatusError = bStatusError;
    // reset the alarm flag upon error
    if (bStatusError != 0)
    {
      // update the alarm
      resetAlarmFlag();
    }
    // set the alarm status
    status.copyFromStr(str);
    //push the slot
    changed(KitConst.slotalarmExt_status);
  }

  /**
   * Builds a timestamp in buf4, zero-padding month, day, hour, minute and second below 10. Returns
   * an empty string when no DateTimeServiceStd is found.
   */
  public StrRef printDate()
  {
    DateTimeServiceStd tmpService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    buf4.clear();
    if (tmpService == null) { return Buf_n.toStr(buf4, Sys.context); }

    long tmpNanos = tmpService.nanos;
    tempDT.reset();
    tempDT.fromNanos(tmpNanos);

    buf4.clear();

    // Fields are masked so they are printed as unsigned values.
    out4.print(Sys_n.intStr(tempDT.year&0xFFFF, Sys.context));
    out4.print(KitConst.str3);

    // small month
    if ((tempDT.month&0xFF) < 10) { out4.print(KitConst.str4); }

    out4.print(Sys_n.intStr(tempDT.month&0xFF, Sys.context));
    out4.print(KitConst.str3);

    // small day
    if ((tempDT.day&0xFF) < 10) { out4.print(KitConst.str4); }

    out4.print(Sys_n.intStr(tempDT.day&0xFF, Sys.context));
    out4.print(KitConst.str5);

    // small hour
    if ((tempDT.hour&0xFF) < 10) { out4.print(KitConst.str4); }

    out4.print(Sys_n.intStr(tempDT.hour&0xFF, Sys.context));
    out4.print(KitConst.str6);

    // small min
    if ((tempDT.minute&0xFF) < 10) { out4.print(KitConst.str4); }

    out4.print(Sys_n.intStr(tempDT.minute&0xFF, Sys.context));
    out4.print(KitConst.str6);

    // small sec
    if ((tempDT.second&0xFF) < 10) { out4.print(KitConst.str4); }

    out4.print(Sys_n.intStr(tempDT.second&0xFF, Sys.context));

    // Null terminator so Buf_n.toStr ends the string here.
    out4.write(0);

    return Buf_n.toStr(buf4, Sys.context);
  }

  /**
   * Returns the index of the first match of str2 in str1, or -1. Only start positions with i +
   * size2 < size1 are tried.
   */
  public int posStr(StrRef str1, StrRef str2)
  {
    int i = 0;
    int size1 = Str_n.length(str1, Sys.context);
    int size2 = Str_n.length(str2, Sys.context);
    boolean bEqual = false;
    while (!bEqual && (i + size2 < size1))
    {
      for(int j = 0; j < size2; ++j)
      {
        if (Str_n.get(str1, i + j, Sys.context) != Str_n.get(str2, j, Sys.context))
        {
          bEqual = false;
          i += 1;
          break;
        }
        bEqual = true;
      }
    }
    if (bEqual) { return i; }
    return -1;
  }

////////////////////////////////////////////////////////////////
// HTTP Methods
////////////////////////////////////////////////////////////////

  public void addString(StrRef id, StrRef val)
  {
    // Empty ids or values add nothing.
    if (Str_n.length(id, Sys.context) <= 0 || Str_n.length(val, Sys.context) <= 0) { return; }
    // The separator goes in only when buf2 already holds a field, so the body never starts with
    // one.
    if (Str_n.length(Buf_n.toStr(buf2, Sys.context), Sys.context) > 0) { out2.print(KitConst.str7); }
    out2.print(id);
    out2.print(KitConst.str8);
    out2.print(val);
  }

  public void addFloat(StrRef id, float val, StrRef eng)
  {
    if (Str_n.length(Buf_n.toStr(buf2, Sys.context), Sys.context) > 0) { out2.print(KitConst.str7); }
    out2.print(id);
    out2.print(KitConst.str8);

    // keep only two digits after the decimal place
    StrRef tval = Sys_n.floatStr(val, Sys.context);
    // Truncates at pos + 3 characters: with the marker at index 2 in "12.3456", "12.34" is kept.
    int pos = posStr(tval, KitConst.str9);
    Str_n.copyFromStr(tempStr, tval, pos + 3, Sys.context);
    out2.print(tempStr);

    // The unit text is appended only when eng differs from KitConst.str2.
    if (Str_n.equals(eng, KitConst.str2, Sys.context) == 0)
    {
      out2.print(KitConst.str5);
      out2.print(eng);
    }
  }

  public void addBool(StrRef id, byte val, StrRef eng)
  {
    if (Str_n.length(Buf_n.toStr(buf2, Sys.context), Sys.context) > 0) { out2.print(KitConst.str7); }
    out2.print(id);
    out2.print(KitConst.str8);
    out2.print(eng);
    // The bracketed true/false text is added only when eng differs from KitConst.str2.
    if (Str_n.equals(eng, KitConst.str2, Sys.context) == 0)
    {
      out2.print(KitConst.str10);
      out2.print(val != 0 ? KitConst.str11 : KitConst.str12);
      out2.print(KitConst.str13);
    }
  }

  public StrRef getUUID()
  {
    return Buf_n.toStr(uuid, Sys.context);
  }

////////////////////////////////////////////////////////////////
// Socket Methods
////////////////////////////////////////////////////////////////
  // sends nothing here; subclasses send the alarm
  public byte sendAlarm() { return 0; }

  public byte processResponse()
  {
    // Reads at most 512 bytes, the size of bin.
    int size = TcpSocket_n.read(client, bin, 0, 512, Sys.context);

    // evaluate the bytes downloaded
    if (size > 0)
    {
      Sys.out.print(KitConst.str17).printInt(size).nl();
      for(int i = 0; i < size; ++i)
      {
        Sys.out.printChar(bin[i] & 0xff);
      }
      Sys.out.nl();

      // set the alarm status
      if (size == 339) { setStatus(KitConst.str18, (byte) 0); }
      else if (size == 439) { setStatus(KitConst.str19, (byte) 0); }
      else if (size == 412) { setStatus(KitConst.str20, (byte) 0); }
      else if (size == 424) { setStatus(KitConst.str21, (byte) 0); }
      else if (size == 444) { setStatus(KitConst.str22, (byte) 0); }
      else { setStatus(KitConst.str23, (byte) 0); }
    }

    // Returns 0 while nothing has been read yet, so state 4 keeps polling until the timeout.
    return (byte)(size != 0 ? 1 : 0);
  }

  /**
   * Non-blocking request machine advanced once per execute: 0 idle until isRequest, 1 connect, 2
   * wait for connect, 3 send, 4 wait for response or timeout, 5 close and clear isRequest. Every
   * failure path ends in 5, so a failed request is dropped, not retried.
   */
  public void processAlarmRequest()
  {
    // process Request
    switch (requestState)
    {
      case 0:
        if (isRequest == 0) { break; }
        Sys.out.print(KitConst.str24).nl();;
        requestState = 1;
        break;

      case 1: // connect
        // close client
        TcpSocket_n.close(client, Sys.context);

        // parse address
        if (addr.parse(KitConst.str25) == 0) { break; }

        // try to connect
        if (TcpSocket_n.connect(client, addr, 80, Sys.context) == 0)
        {
          // set the alarm status
          setStatus(KitConst.str26, (byte) 1);
          // A failed connect goes straight to disconnect, which clears isRequest.
          requestState = 5;
        }
        else
        {
          // verify we're connected
          requestState = 2;
        }
        break;

      case 2: // verify connection
        // if we're still in progress, we're not connected so we return
        if (TcpSocket_n.finishConnect(client, Sys.context) == 0) { break; }

        // verify Closed
        if (client.isClosed() != 0)
        {
          requestState =5;
          break;
        }

        // we're connected so we can send the request
        requestState = 3;
        break;

      case 3: // send data
        {
          Sys.out.print(KitConst.str27).nl();;
          // send the alarm
          byte bRet = sendAlarm();

          if (bRet != 0)
          {
            // set status
            requestState = 4;

            // set response delay
            respTick = Sys_n.ticks(Sys.context);
          }
          else
          {
            Sys.out.print(KitConst.str28).nl();;
            // The base sendAlarm always returns 0, so without an override the request is dropped
            // here.
            requestState = 5;
          }
          break;
        }
      case 4: // receive data
        // check if we passed the time out
        if (Sys_n.ticks(Sys.context) - respTick >= respTimeout)
        {
          Sys.out.print(KitConst.str29).nl();;
          //set the status to fail
          requestState = 5;
          break;
        }
        // process response
        if (processResponse() != 0)
        {
          Sys.out.print(KitConst.str30).nl();;
          // set status to reset
          requestState = 5;
        }
        break;

      case 5: // disconnect
        isRequest = 0;
        requestState = 0;
        TcpSocket_n.close(client, Sys.context);
        break;

      default: // reset default setting
        requestState = 0;
        break;
    }
  }

  public byte establishConnection()
  {
    byte bRet = 0;
    // An open socket counts as connected and skips the state machine.
    if (client.isClosed() == 0) { return 1; }

    // connect state
    switch(connectState)
    {
      case 0: // idle
        Sys.out.print(KitConst.str33).nl();
        connectState = 1;
        break;

      case 1: // connect
        Sys.out.print(KitConst.str34).nl();

        // close client
        TcpSocket_n.close(client, Sys.context);

        // parse address
        if (addr.parse(KitConst.str25) == 0)
        {
          // Stays in state 1 so the next call retries.
          break;
        }

        // try to connect
        if (TcpSocket_n.connect(client, addr, 80, Sys.context) == 0)
        {
          // connectState stays 1, so the connect is retried on the next call.
          setStatus(KitConst.str26, (byte) 1);
        }
        else
        {
          // assume the device is connected
          connectState = 2;
        }
        break;

      case 2: // verify connection
        Sys.out.print(KitConst.str35).nl();
        // verify connected
        bRet = TcpSocket_n.finishConnect(client, Sys.context);

        if (bRet != 0)
        {
          // Back to idle whether or not the socket stayed open; the caller sees 1 only when it
          // did.
          connectState = 0;

          Sys.out.print(KitConst.str36).nl();
          // verify Closed
          if (client.isClosed() == 0)
          {
            return 1;
          }
        }
        break;

      default:
        break;
    }

    return 0;
  }

  public void destroyConnection()
  {
    TcpSocket_n.close(client, Sys.context);
    connectState = 0;
    connected = 0;

    Sys.out.print(KitConst.str37).nl();
  }

  public int TcpPrintln(StrRef str, byte bPrint)
  {
    byte[] data = Str_n.toBytes(str, Sys.context);

    if (bPrint != 0)
    {
      Sys.out.print(str);
    }

    // Writes only the string's length, without its terminator, and returns the write result.
    return TcpSocket_n.write(client, data, 0, Str_n.length(str, Sys.context), Sys.context);
  }

////////////////////////////////////////////////////////////////
// Property helper Methods
////////////////////////////////////////////////////////////////

  public Slot getAlarmSlot(StrRef tagOut)
  {
    // Each failure sets its own error status and returns null.
    Slot ret = null;

    // look up the parent component
    Component comp = Sys.app.lookup(parent & 0xffff);
    // invalid property
    if (Str_n.length(tagOut, Sys.context) == 0)
    {
      setStatus(KitConst.str14, (byte) 1);
    }
    // invalid parent
    else if (comp == null)
    {
      setStatus(KitConst.str15, (byte) 1);
    }
    else
    {
      // check if comp supports property
      ret = comp.type.findSlot(tagOut);
      // property not found
      if (ret == null)
      {
        setStatus(KitConst.str16, (byte) 1);
      }
    }

    return ret;
  }

  /**
   * Returns updateAlarmIn's result only when the slot type matches alarmType; otherwise 0 with an
   * error status.
   */
  public byte syncAlarmProp()
  {
    // look up the alarmed property on the parent
    Slot slot = getAlarmSlot(Buf_n.toStr(alarmProp, Sys.context));

    if (slot == null) { return 0; }

    // use property data type  to infer data type
    if (slot.type.id == alarmType().id)
    {
      // The parent id is masked to an unsigned 16-bit value.
      Component tmp = Sys.app.lookup(parent & 0xffff);
      return updateAlarmIn(tmp, slot);
    }

    // type mismatch
    setStatus(KitConst.str31, (byte) 1);

    return 0;
  }

  public StrRef getTags()
  {
    Str_n.clear(tempTags, Sys.context);
    // 63 leaves room for the terminator in the 64-byte tempTags.
    Str_n.copyFromStr(tempTags, defaultTag(), 63, Sys.context);
    // append the user tags after the default tag
    if (Str_n.length(Buf_n.toStr(tags, Sys.context), Sys.context) > 0)
    {
      Str_n.concat(tempTags, KitConst.str32, Sys.context);
      Str_n.concat(tempTags, Buf_n.toStr(tags, Sys.context), Sys.context);
    }
    return tempTags;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typealarmExt;
    status._iInit(100);
    enable = 0;
    debug = 0;
    alarmStatus = 1;
    alarmPriority = 1;
    alarmClass = 0;
    tags._iInit(32);
    alarmProp._iInit(32);
    alarmDelay = 0;
    tempDT._iInit();
    alarmCheckTicks = 0L;
    requestState = 0;
    isRequest = 0;
    respTick = 0L;
    // 5,000,000,000 ticks, so state 4 gives up after 5 s without a response.
    respTimeout = 5000000000L;
    alarmDelayTick = 0L;
    buf2._iInit(512);
    out2._iInit(buf2);
    buf4._iInit(40);
    out4._iInit(buf4);
    Str_n._iInit(tempStr, 32, Sys.context);
    Str_n._iInit(tempTags, 64, Sys.context);
    isStatusError = 0;
    objCount = 0;
    client._iInit();
    addr._iInit();
    // -1 until a component id is assigned.
    mutexCompID = -1;
  }

}
