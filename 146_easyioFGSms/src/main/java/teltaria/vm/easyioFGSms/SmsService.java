/*
 * Runs an SMS sending service on top of native modem calls. execute checks the modem link at most
 * once per response-timer span and keeps the connection, signal, fault and modem error slots
 * current. It also resets the daily send count when the date service reports a new day, and moves
 * the oldest queued message into sendMsge. work then walks the ten recipient slots, sending that
 * message to each enabled recipient's numbers one at a time through a three-state machine.
 * Recipients are held as 16-bit component ids in receipientId and looked up in the app on each
 * use, and messages enter the queue through addMessage.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFWDriver.FwIpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SmsService extends Service
  {

    public Buf faultCause =  new Buf();
    public byte enable;
    public Buf version =  new Buf();
    public byte debugMode;
    public int port;
    public Buf ipAddress =  new Buf();
    public int interMessageDelay;
    public int responseTimeout;
    public byte connectionStatus;
    public Buf modemError =  new Buf();
    public float signalStrength;
    public int maxSendablePerDay;
    public Buf subject =  new Buf();
    public byte lastSendMessageStatus;
    public Buf lastSendMessage =  new Buf();
    public byte toOffNormal;
    public byte toNormal;
    public int totalSendToday;
    public int day;


    /**
     * Recipient chosen by the last pass of work state 1; state 2 reads its totalNum, so it must
     * stay the one the pending send went to.
     */
    public SmsReceipient receipient ;
    /**
     * Slot index, 0 to 10, that work is sending to; reaching 10 ends the current message.
     */
    public int curReceipent;
    /**
     * 1-based index of the recipient's number to send next, passed to getMobileNumber and compared
     * with totalNum.
     */
    public int curMobileNum;
    /**
     * work state: 0 idle, 1 pick the next recipient and start a send, 2 wait for the native send
     * result; execute only moves it from 0 to 1.
     */
    public int state;
    public byte isInit;
    /**
     * Nonzero while a ping is waiting on pingTimer during a lost connection.
     */
    public byte isPing ;
    public FwIpAddr ipAdd =  new FwIpAddr();
    /**
     * Tick deadlines compared with Sys_n.ticks by isResponseTimeout and isPingTimeout.
     */
    public long waitTimer;
    public long pingTimer;
    /**
     * Two bytes per recipient slot, high byte first, 10 slots (see _iInit). 0 marks a free slot.
     */
    public Buf receipientId =  new Buf();
    public Buf sendMsge = new Buf();
    public Buf testMsge = new Buf();
    public BufOutStream o = new BufOutStream();
    public SmsStack stk = new SmsStack();
    public static int S_NONE;
    public static int S_POLL;
    public static int S_WAIT;

    /**
     * Scans slots 0 to 9 and takes the first that is free or already holds id, storing id high
     * byte then low byte, and returns that index, or -1 when all ten hold other ids. Only the low
     * 16 bits of id are stored. Example: id 0x1234 landing in slot 3 sets bytes[6]=0x12 and
     * bytes[7]=0x34.
     */
    public int register(int id)
    {
      boolean isregister=false;
      int index=0;
      int p=0;
      do
      {
        if(p>=10) {isregister = false; break;}
        if(slotId(p) == 0 || slotId(p)==id)
        {
          index = p;
          isregister = true;
          receipientId.bytes[2*index]=(byte)(id>>8);
          receipientId.bytes[2*index+1]=(byte)id;
          break;

        }
        p++;
      }  while(true);

      if(isregister)
      {
        return index;

      }
      return -1;
    }

    /**
     * Frees slot i by zeroing both bytes and returns 0 if it held an id, -1 if it was already
     * free. i must be 0 to 9, or the byte index falls outside the 20-byte buffer.
     */
    public int unregister(int i)
    {
      boolean isRegis = false;
      if(slotId(i)!=0)
      {
          receipientId.bytes[2*i] = 0;
          receipientId.bytes[2*i+1] = 0;
          isRegis = true;
      }

      if(isRegis)
        return 0;
     else
        return -1;
   }

    /**
     * Looks up slot i's stored id through Sys.app.lookup and returns the component only when its
     * type is SmsReceipient. A free slot, an unknown id or another type gives null, which work
     * treats as a slot to skip.
     */
    public SmsReceipient getReceipient(int i)
    {     
      Component r;
      int id = slotId(i);
      if( id!=0 )
      {
        r = Sys.app.lookup(id);

        if(r!=null && r.type.is(KitConst.typeSmsReceipient) != 0)
           return (SmsReceipient)r;

      }
      return null;

    }

    /**
     * Rebuilds the 16-bit id; masking with 0xff stops Java's signed bytes from sign-extending, so
     * bytes 0x12 and 0x9A give 0x129A rather than a negative number.
     */
    private int slotId(int p)
    {
      return ((receipientId.bytes[2*p]&0xff)<<8) | (receipientId.bytes[2*p+1]&0xff);
    }

  /**
   * Reads the native version first, since execute stops with a fault while version equals
   * KitConst.str1. The response timer is armed so the first modem check waits one span. The port
   * is opened or closed according to the current enable value, and day is seeded from the date
   * service only while it is still 0, so a nonzero day already held is kept for execute to
   * compare.
   */
  public void start(){
    super.start();
    version.copyFromStr(smsNative.getVersion());
    
    resetResponseTimer();
    isInit = 1;
    setFaultCause(KitConst.str1);
    setModemError(KitConst.str1);
    setBool(KitConst.slotSmsService_connectionStatus,(byte)0);
    openPort(enable,(byte)0);
    if(null!=getDateTimeServiceStd() && 0==day)
    {
      setInt(KitConst.slotSmsService_day,(((DateTimeService)getDateTimeServiceStd()).day&0xff));
    }
  }

    /**
     * Searches for the DateTimeServiceStd service on every call instead of caching it; returns
     * null when none is installed, which execute reports as a fault.
     */
    public DateTimeServiceStd getDateTimeServiceStd()
    {
		Component comp;
		DateTimeServiceStd ds;
		comp = Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) ;
		if (comp != null && comp.type.is(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) != 0) 
        {
			ds = (DateTimeServiceStd)comp;
            return ds;
        }
        return null;
    }

  /**
   * Month names indexed by month minus 1, so printTimeStamp needs a month from 1 to 12.
   */
  public static StrRef[] monthRange = {
    KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40,
    KitConst.str41, KitConst.str42, KitConst.str43, KitConst.str44, KitConst.str45,
    KitConst.str46, KitConst.str47};

 /**
  * Reapplies the port after configuration slots change: KitConst.str19 reapplies enable with a
  * second openPort argument of 0, str20 and str21 with 1, and str22 and str23 with 0. str24 passes
  * debugMode to the native layer. Slot names are compared by reference.
  */
 public void changed(Slot slot)
 {
    super.changed(slot);
    if(slot.name == KitConst.str19)
    {
      openPort(enable,(byte)0);
      
    }
    if(slot.name == KitConst.str20 || slot.name == KitConst.str21)
    {
      openPort(enable,(byte)1);
    }
    if(slot.name == KitConst.str22 || slot.name == KitConst.str23)
    {
      openPort(enable,(byte)0);
    }
    if(slot.name == KitConst.str24)
    {
      smsNative.debug(debugMode);
    }

  }
  ////////////////////////////////////////////////////////////////
  // Execute
  ////////////////////////////////////////////////////////////////

  public void execute()
  {
    super.execute();

    // With enable off the status slots are forced to disconnected and zero signal and nothing else
    // runs, so the queue is left as it is.
    if(enable != 1)
    {

     setBool(KitConst.slotSmsService_connectionStatus,(byte)0);
     setFloat(KitConst.slotSmsService_signalStrength , 0.0f);
     return ;
    }

   // Guards run in order, and each stops this cycle with its own fault cause: no native version,
   // no date service, or a date service whose day is still 0.
   if(Str_n.equals(Buf_n.toStr(version, Sys.context),KitConst.str1, Sys.context) != 0)
   {
      setFaultCause(KitConst.str25);
      return ;
   }

   if(null == getDateTimeServiceStd())
   {
      setFaultCause(KitConst.str26);
      return ;
    }

    if(0 == (((DateTimeService)getDateTimeServiceStd()).day&0xff))
    {
      setFaultCause(KitConst.str27);
      return ;
    }

    // Signal strength is zeroed on every cycle while disconnected, not only when the response
    // timer expires.
    if(connectionStatus != 1)
    {
      setFloat(KitConst.slotSmsService_signalStrength , 0.0f);
    }

    // Everything below runs at most once per response-timer span, because the timer is rearmed at
    // once.
    if(isResponseTimeout() != 0)
    {
      resetResponseTimer();

      // Requires ipAddress to parse and port to be nonzero before the modem is queried.
      if(ipAdd.parse(Buf_n.toStr(ipAddress, Sys.context)) != 1)
      {
         setFaultCause(KitConst.str28);
         return ;
      }

      if(0 == port)
      {
         setFaultCause(KitConst.str29);
         return ;
      }
      // While the native layer reports no connection, a ping goes out at most once per ping span:
      // the first pass arms pingTimer, a later pass after it expires pings and clears isPing, and
      // the pass after that arms it again. Each such pass also marks the link down and discards
      // every queued message.
      if(smsNative.getstatus_connection() != 1)
      {
        if(isPing != 0)
        {
          if(isPingTimeout() != 0)
          {
            isPing = (byte)0;
            smsNative.ping((byte)1);

          }
        }
        else
        {
          isPing = (byte)1;
          resetPingTimer();

        }
        setBool(KitConst.slotSmsService_connectionStatus,(byte)0);
        setFaultCause(KitConst.str30);
        setModemError(KitConst.str1);
        stk.removeAll();
        return ;
      }
       
      // On a new day only the day and the daily count are updated; connection status and dispatch
      // wait for the next timer span.
      if(day!=(((DateTimeService)getDateTimeServiceStd()).day&0xff))
      {
          setInt(KitConst.slotSmsService_day,(((DateTimeService)getDateTimeServiceStd()).day&0xff));
          setInt(KitConst.slotSmsService_totalSendToday,0);
      }
      else
      {
        // Connected: clear the fault and refresh signal and modem error from native calls before
        // possibly handing a message to work.
        setBool(KitConst.slotSmsService_connectionStatus,(byte)1);

        isPing = (byte)0;
        setFaultCause(KitConst.str1);

        setFloat(KitConst.slotSmsService_signalStrength,smsNative.getSignalPercentage());
        setModemError(smsNative.getstatus_error());

        // start sending the oldest queued message when idle and the modem reports no error
        if(state==0 && stk.size()>0)
        {
                if(Str_n.equals(Buf_n.toStr(modemError, Sys.context),KitConst.str1, Sys.context) != 0)
                {
                    state = 1;
                    sendMsge.copyFromBuf(stk.get());
                    stk.pop();
                }
                else
                {
                  // A modem error present while messages wait drops the whole queue instead of
                  // sending.
                  stk.removeAll();
                }
        }
      }
    }
 }

 // states: 0 = none, 1 = poll receipients, 2 = wait for send result
 public byte work()
 {
    // Each call does one step and always returns 0. State 0 clears sendMsge and rewinds to slot 0,
    // number 1 on every call, so a send only starts after execute sets state 1 and fills sendMsge
    // in the same step.
    switch(state)
    {
    case 0:
        sendMsge.copyFromStr(KitConst.str1);
        curReceipent = 0;
        curMobileNum = 1;
        break;
    case 1:
        // curReceipent and curMobileNum follow each skipped slot so state 2 knows where it is.
        // Example: slot 0 with two numbers, slot 1 free, slot 2 with one number and the rest free
        // gives sends to 0/#1, 0/#2 and 2/#1, after which the next call finds curReceipent 10 and
        // returns to state 0.
        int k = curReceipent;

        while(k<10)
        {
            receipient = getReceipient(k);
            // Free slots and disabled recipients are skipped.
            if(null == receipient )
            {
                k++;
                curReceipent=k;
                curMobileNum = 1;
                continue;
            }
            if(receipient.enable==0)
            {
                k++;
                curReceipent=k;
                curMobileNum = 1;
                continue;
            }


             // Once the daily limit is reached the message is given up for all remaining
             // recipients by going back to state 0.
             if(totalSendToday<maxSendablePerDay)
             {
                // The phone number is set before the message; setMessage gets the sendMsge text
                // and its length, and state 2 then polls for the result.
                receipient.loadMobileNumArray();
                smsNative.setPhoneNum(receipient.getMobileNumber(curMobileNum));
                smsNative.setMessage((byte)1,Buf_n.toStr(sendMsge, Sys.context),Str_n.length(Buf_n.toStr(sendMsge, Sys.context), Sys.context));
                state = 2;
             }
             else
                  state = 0;


             break ;
           }
        // Reached when every remaining slot was free or held a disabled recipient.
        if(curReceipent>=10)
            state = 0;

        break;
    case 2:
        // A nonzero message status means the native send is still in progress, so this call just
        // waits.
        if(smsNative.getstatus_message() != 0)
        {
            break ;
        }
        // A lost connection, or any error other than KitConst.str1, marks the send failed and
        // drops the rest of this message's recipients.
        if(smsNative.getstatus_connection() != 1)
        {
            setBool(KitConst.slotSmsService_lastSendMessageStatus,(byte)0);
            setBool(KitConst.slotSmsService_connectionStatus,(byte)0);
            state = 0;
            break ;
        }
        if(Str_n.equals(smsNative.getstatus_error(),KitConst.str1, Sys.context) != 1)
        {
            setModemError(smsNative.getstatus_error());
            setBool(KitConst.slotSmsService_lastSendMessageStatus,(byte)0);
            state = 0;
            break ;

        }
         // Success counts toward the daily limit and records the text, then returns to state 1 for
         // the next number, or for the first number of the next slot once curMobileNum reaches
         // totalNum.
         setInt(KitConst.slotSmsService_totalSendToday,(totalSendToday+1));
         setBool(KitConst.slotSmsService_lastSendMessageStatus,(byte)1);
         setLastSendMessage(Buf_n.toStr(sendMsge, Sys.context));
         state = 1;
          if(curMobileNum==receipient.totalNum)
          {
              curReceipent++;
              curMobileNum=1;
          }else
          {

            curMobileNum++;
          }
        break;
    }
    return 0;
 }



 ////////////////////////////////////////////////////////////////
  // Stop
  ////////////////////////////////////////////////////////////////


  public void stop()
  {
    // Disables the native modem before the base stop.
    openPort((byte)0,(byte)0);
    super.stop();
  }




    public void ping()
    {

        // Pings at once, independent of isPing and pingTimer.
        smsNative.ping((byte)1);
    }

    public void resetNumberSendToday()
    {
      setInt(KitConst.slotSmsService_totalSendToday,0);
    }


    /**
     * Builds the text in testMsge through o, which _iInit bound to testMsge: KitConst.str4, the
     * subject, separators, a timestamp and KitConst.str31, ending with a 0x00 byte. The queue
     * stores its own copy, and the message is dropped if ten already wait.
     */
    public void sendTestMessage()
    {
        testMsge.clear();
        o.print(KitConst.str4);
        o.print(Buf_n.toStr(subject, Sys.context));
        o.print(KitConst.str5);
        o.print(KitConst.str6);
        printTimeStamp(o);
        o.print(KitConst.str5);
        o.print(KitConst.str31);
        o.write(0x00);
        addMessage(testMsge);


    }

    public void printTimeStamp(BufOutStream s)
    {

        // Prints nothing when no date service exists. Otherwise it prints day, month name, year
        // and time, separated by KitConst.str32 and KitConst.str34, with KitConst.str33 printed
        // before any hour, minute or second below 10.
        if(getDateTimeServiceStd()!=null)
        {
            s.print(KitConst.str1);
            s.print(Sys_n.intStr(((DateTimeService)getDateTimeServiceStd()).day&0xff, Sys.context));
            s.print(KitConst.str32);
            s.print(monthRange[(((DateTimeService)getDateTimeServiceStd()).month&0xff)-1]);
            s.print(KitConst.str32);
            s.print(Sys_n.intStr(((DateTimeService)getDateTimeServiceStd()).year, Sys.context));
            s.print(KitConst.str32);

            if((((DateTimeService)getDateTimeServiceStd()).hour&0xff)<10)
                s.print(KitConst.str33);
            s.print(KitConst.str1);
            s.print(Sys_n.intStr(((DateTimeService)getDateTimeServiceStd()).hour&0xff, Sys.context));
            s.print(KitConst.str34);

            if((((DateTimeService)getDateTimeServiceStd()).minute&0xff)<10)
                s.print(KitConst.str33);
            s.print(KitConst.str1);
            s.print(Sys_n.intStr(((DateTimeService)getDateTimeServiceStd()).minute&0xff, Sys.context));
            s.print(KitConst.str34);

            if((((DateTimeService)getDateTimeServiceStd()).second&0xff)<10)
                s.print(KitConst.str33);
            s.print(KitConst.str1);
            s.print(Sys_n.intStr(((DateTimeService)getDateTimeServiceStd()).second&0xff, Sys.context));
        }
    }

    public void addMessage(Buf msge)
    {
      // Messages beyond ten waiting are dropped silently, so SmsStack's own eviction at 50 is
      // never reached through this path.
      if(stk.size() < 10)
      {
        stk.push(msge);
      }
    }

  /////////////////////////////////////////////////
  // timer
  /////////////////////////////////////////////////

    public void resetResponseTimer()
    {
      // Arms the response timer 1000000000 ticks ahead; isResponseTimeout reports 1 only once
      // ticks pass it strictly.
      waitTimer  = Sys_n.ticks(Sys.context)+1000000000L;

    }

    public byte isResponseTimeout()
    {
      return Sys_n.ticks(Sys.context)>waitTimer?(byte)1:(byte)0;
    }

    public void resetPingTimer()
    {
      pingTimer  = Sys_n.ticks(Sys.context)+60000000000L;// 60 seconds

    }

    public byte isPingTimeout()
    {
      return Sys_n.ticks(Sys.context)>pingTimer?(byte)1:(byte)0;
    }

    public void openPort(byte flag,byte mg)
    {
      // With flag nonzero the modem is enabled and configured only if ipAddress parses and port is
      // nonzero; otherwise no native call is made. mg is passed as the first setConnectionParam
      // argument, and both delays are multiplied by 1000, so the default responseTimeout of 5 goes
      // out as 5000. A flag of 0 always disables.
      if(flag != 0)
     {
      if(ipAdd.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0 && 0!=port)
      {
        smsNative.enable((byte)1);
        smsNative.setConnectionParam(mg,port,ipAdd,responseTimeout*1000,interMessageDelay*1000);
      }

    }
    else
    {
      smsNative.enable((byte)0);
    }
  }
    ////////////////////////////////////////////////////////////////
  // sets
  ////////////////////////////////////////////////////////////////

  public void setFaultCause(StrRef s) { faultCause.copyFromStr(s); changed(KitConst.slotSmsService_faultCause); }
 /**
  * Each setter copies the string into its slot buffer and then calls changed for that slot.
  */
 public void setModemError(StrRef s) { modemError.copyFromStr(s); changed(KitConst.slotSmsService_modemError); }
 public void setLastSendMessage(StrRef s) { lastSendMessage.copyFromStr(s); changed(KitConst.slotSmsService_lastSendMessage); }

    /**
     * Sets the defaults and buffer capacities: port 1001, 5 for both delays and a limit of 100
     * sends a day.
     */
    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeSmsService;
     this.faultCause._iInit(128);
     this.faultCause.copyFromStr(KitConst.str1);
     this.enable = (byte)0;
     this.version._iInit(32);
     this.version.copyFromStr(KitConst.str1);
     this.debugMode = (byte)0;
     this.port = 1001;
     this.ipAddress._iInit(16);
     this.ipAddress.copyFromStr(KitConst.str35);
     this.interMessageDelay = 5;
     this.responseTimeout = 5;
     this.connectionStatus = (byte)0;
     this.modemError._iInit(250);
     this.modemError.copyFromStr(KitConst.str1);
     this.signalStrength = (float)0.0;
     this.maxSendablePerDay = 100;
     this.subject._iInit(50);
     this.subject.copyFromStr(KitConst.str1);
     // work only writes 0 or 1 here, so 2 remains until the first send finishes.
     this.lastSendMessageStatus = (byte)2;
     this.lastSendMessage._iInit(250);
     this.lastSendMessage.copyFromStr(KitConst.str1);
     this.toOffNormal = (byte)1;
     this.toNormal = (byte)1;
     this.ipAdd._iInit();
     this.waitTimer = 0L;
     this.pingTimer = 0L;
     // 20 bytes, two per recipient slot scanned by register() and work().
     this.receipientId._iInit(20);
     this.sendMsge._iInit(160);
     this.testMsge._iInit(160);
     // o writes into testMsge, which sendTestMessage depends on.
     this.o._iInit(this.testMsge);


     this.stk._iInit();


    }

  }
