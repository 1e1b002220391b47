/*
 * Checks an integer input against high and low limits, each widened by a deadband, and queues SMS
 * text messages through the application's SMS service once a new band has lasted long enough.
 * Edits to two watched slots set inChange; execute() then compares the band from getCurrent() with
 * the latched band sv and starts a tick timer in counter. It then moves through hold states 1 to
 * 3, state 4 to arm escalation, and state 5 to send up to three delayed repeats. Each message is
 * built in msg through the stream o, ends with a 0 byte, and is handed to the service with
 * addMessage().
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class IntAlarm extends Component{

//---------------------------------------------------------------------------
// Fault Control
//---------------------------------------------------------------------------
   public Buf faultCause = new Buf() ;
   /**
    * Band description written by updatestatus(); execute() refills it whenever its text has zero
    * length.
    */
   public Buf status = new Buf() ;
   /**
    * Watched integer value, printed in messages with Sys_n.intStr.
    */
   public int in ;

//---------------------------------------------------------------------------
// Configuration
//---------------------------------------------------------------------------
   public byte escalationLevel1Enable ;
   /**
    * Stored as short and read as unsigned through & 0xffff, so -1 means 65535 units of 60×10^9
    * ticks, counted from counter.
    */
   public short escalationTime1 ;
   public byte escalationLevel2Enable ;
   public short escalationTime2 ;
   public byte escalationLevel3Enable ;
   public short escalationTime3 ;
   public byte useAlarmTextAsSubject ;
   public byte alarmActive ;

//---------------------------------------------------------------------------
// Integer Alarming Parameters
//---------------------------------------------------------------------------
   public Buf highLimitText = new Buf() ;
   public Buf lowLimitText = new Buf() ;
   public Buf toNormalText = new Buf() ;
   /**
    * A change only latches when highLimit is strictly above lowLimit; equal limits still yield
    * bands from getCurrent() but never start a hold.
    */
   public int highLimit ;
   public int lowLimit ;
   /**
    * Added to highLimit and subtracted from lowLimit in int arithmetic, widening the normal band
    * on both sides; a sum past Integer.MAX_VALUE wraps to a negative value.
    */
   public int deadband ;
   /**
    * Hold counts scaled by 10^9 ticks each; they are widened to long before the multiply, so large
    * counts do not overflow.
    */
   public int offNormalHoldTime ;
   public int toNormalHoldTime ;

   /**
    * Any nonzero value stops execute() before the state machine; only the value 1 keeps changed()
    * from latching.
    */
   public byte alarmInhibit ;

    public static int   S_IDLE;
    public static int   S_HIGH;
    public static int   S_NORMAL;
    public static int   S_LOW;
    public static int   S_SETUP;
    public static int   S_ESCALATION;
    public static int   HI;
    public static int   NORM;
    public static int   LO;


//---------------------------------------------------------------------------
// Instance members
//---------------------------------------------------------------------------
    public int          sv;
    /**
     * Band from the latest getCurrent(): 1 above high, 2 normal, 3 below low.
     */
    public int          cur;
    /**
     * Set by changed() and cleared by the next execute(), whether or not a transition starts.
     */
    public byte        inChange;
    /**
     * Pending escalation sends, one per level, armed in state 4 and cleared as each repeat is
     * sent.
     */
    public byte        esc1;
    public byte        esc2;
    public byte        esc3;
    /**
     * 0 idle, 1 high hold, 2 normal hold, 3 low hold, 4 escalation setup, 5 escalation.
     */
    public int          state;
    /**
     * Tick time of the latched change; hold windows and every escalation delay are measured from
     * it.
     */
    public long        counter;
    public Buf    b = new Buf();

    /**
     * 160-byte message buffer; o is bound to it in _iInit().
     */
    public Buf    msg = new Buf() ;
    public BufOutStream    o = new BufOutStream();

//---------------------------------------------------------------------------
// Lifecycle
//---------------------------------------------------------------------------

  public void loaded() {
        // Clears pending work and seeds sv with the present band, so an unchanged reading does not
        // start a hold after loading; start() repeats this.
        super.loaded();
        resetParam();
        sv = getCurrent();
    }

  public void start() {
        super.start();
        resetParam();
        sv = getCurrent();
    }
//---------------------------------------------------------------------------
// Change Management
//---------------------------------------------------------------------------

  public void changed(Slot slot) {
        // Slots whose names are reference-equal to KitConst.str9 or str10 latch a pending change,
        // unless alarmInhibit is exactly 1.
        super.changed(slot);
        if ((slot.name == KitConst.str9) || (slot.name ==KitConst.str10))
            if (alarmInhibit != 1)
                inChange = 1;
    }


//---------------------------------------------------------------------------
// Execution
//---------------------------------------------------------------------------

  public void execute() {
        super.execute();
        // A missing SMS service sets a fault text and ends the cycle; the lookup is repeated every
        // cycle.
        if (getSmsService() == null) {
            setFaultCause(KitConst.str15);
            return;
        }
        setFaultCause(KitConst.str1);

        /* if status is blank, set it to current tolimit */
        if (Str_n.length(Buf_n.toStr(status,Sys.context),Sys.context) == 0)
            updatestatus();
        // Inhibit is checked after the status refill, so the status text is set even while alarms
        // are off.
        if (alarmInhibit != 0)
            return ;

        cur = getCurrent();

        /* put high limit independent */
        if (inChange != 0) {
            inChange = 0;
            // Only a valid range and a band different from sv start a hold; with a valid range cur
            // is 1, 2 or 3, so the switch always sets state. Example: lowLimit 10, highLimit 50,
            // deadband 0, sv 2 and in 5 give cur 3 and a low hold.
            if ((highLimit > lowLimit) && (sv != cur))  {
                resetParam();
                sv = cur;
                // The timer starts after resetParam(), so escalations still pending from an
                // earlier transition are discarded.
                counter = Sys_n.ticks(Sys.context);
                switch(cur) {
                case 1:
                    state = 1;
                    break;
                case 2:
                    state = 2;
                    break;
                case 3:
                    state = 3;
                    break;
                }
            }
        }

        if (Str_n.length(Buf_n.toStr(status,Sys.context),Sys.context) == 0)
            updatestatus();

        switch(state)  {
        case 0 :
            return;
        case 1 : case 3:
            // Example: offNormalHoldTime 3 sends after more than 3×10^9 ticks; if nothing has been
            // sent by the time 10×10^9 ticks pass, the state returns to idle. The message uses the
            // band as read at send time.
            if (Sys_n.ticks(Sys.context) - counter > ((long)offNormalHoldTime * 1000000000)) {
                state = 4;
                updatestatus();
                sendSMS(getCurrent());        // offNormal escalation
            }
            else if (Sys_n.ticks(Sys.context) - counter > ((long)10*1000000000))
                state = 0;
            break;
        case 2 :
            // Return to normal always sends band 2 once toNormalHoldTime has passed.
            if (Sys_n.ticks(Sys.context) - counter > ((long)toNormalHoldTime * 1000000000)) {
                state = 4;
                updatestatus();
                sendSMS(2);               /* toNormal escalation */
            }
            else if (Sys_n.ticks(Sys.context) - counter > ((long)10*1000000000))
                state = 0;
            break;
        case 4 :
            if (escalationLevel1Enable != 0)
                esc1 = 1;                /* offnormal escalation */
            if (escalationLevel2Enable != 0)
                esc2 = 1;                /* offnormal escalation */
            if (escalationLevel3Enable != 0)
                esc3 = 1;                 /* offnormal escalation */

            // With no level enabled the machine goes idle; otherwise escalation starts on the next
            // call.
            if ( (esc1 != 1) && (esc2 != 1) && (esc3 != 1) )
                state = 0 ;     /* goto idle */
            else
                state = 5 ; /* goto escalation */
            break ;
        case 5 :
            // Once every repeat is sent the state goes idle, and the checks below find nothing to
            // do.
            if ((esc1 != 1) && (esc2 != 1) && (esc3 != 1) )
                state = 0 ;

            // At most one repeat is sent per call, and when several are due the lowest level goes
            // first. The defaults 1, 2 and 3 place the repeats 60×10^9, 120×10^9 and 180×10^9
            // ticks after counter.
            if ( (esc1 == 1) && (Sys_n.ticks(Sys.context) - counter >= ((long)escalationTime1 & 0xffff) * 60000000000L) )  {
                sendSMS(getCurrent());
                esc1 = 0;
            }
            else if ((esc2 == 1) && (Sys_n.ticks(Sys.context) - counter >= ((long)escalationTime2 & 0xffff) * 60000000000L) )  {
                sendSMS(getCurrent());
                esc2 = 0;
            }
            else if ((esc3 == 1) && (Sys_n.ticks(Sys.context) - counter >= ((long)escalationTime3 & 0xffff) * 60000000000L) )  {
                sendSMS(getCurrent());
                esc3 = 0 ;
            }
            break ;
        }
}

//---------------------------------------------------------------------------
// Utilities
//---------------------------------------------------------------------------

public SmsService getSmsService() {
    // Returns the registered SMS service only if its type matches, otherwise null.
    Component c = Sys.app.lookupService(KitConst.typeSmsService);
    if ( (c!=null) && c.type.is(KitConst.typeSmsService) != 0 )
        return (SmsService)c;
    else
        return null;
}

/**
 * Clears the latch, escalation flags, timer and buffers, leaving state and sv unchanged.
 */
public void resetParam() {
    inChange = 0;
    esc1 = 0;
    esc2 = 0;
    esc3 = 0;
    counter = 0L;
    b.clear();
    msg.clear();
}

/**
 * Sets the status text and alarmActive from the band read now: 1 for high or low, 0 for normal or
 * any other value.
 */
public void updatestatus() {
    switch(getCurrent()) {
    case 1:
        status.copyFromStr(KitConst.str12);
        setBool(KitConst.slotIntAlarm_alarmActive,(byte)1);
        break;
    case 2:
        status.copyFromStr(KitConst.str3);
        setBool(KitConst.slotIntAlarm_alarmActive,(byte)0);
        break;
    case 3:
        status.copyFromStr(KitConst.str13);
        setBool(KitConst.slotIntAlarm_alarmActive,(byte)1);
        break;
    default:
        status.copyFromStr(KitConst.str3);
        setBool(KitConst.slotIntAlarm_alarmActive,(byte)0);
        break;
    }
    changed(KitConst.slotFloatAlarm_status);
}

public int getCurrent()
{
    // With lowLimit above highLimit the latched sv is returned unchanged. Example with lowLimit
    // 10, highLimit 50, deadband 5: 56 gives 1, 55 gives 2 and 4 gives 3.
    if (lowLimit > highLimit)
        return sv;
    else if (in > (highLimit+deadband))
        return 1;
    else if (in < (lowLimit-deadband))
        return 3;
    return 2;
}

public void sendSMS(int alarmState)   {
    // msg is emptied first because o writes into it.
    msg.clear();

   if (getSmsService() == null)        return;
// offNormal escalation
    if (getSmsService().toOffNormal != 0) {
        // High and low messages need the service's toOffNormal flag and the normal message needs
        // toNormal; any other band value queues nothing.
        if (alarmState == 1) {
            // Order: prefix, subject (the service subject or the band text), separator, timestamp,
            // line constants, band text, value label with the integer value, then a 0 byte end
            // marker.
            o.print(KitConst.str4);
            if (useAlarmTextAsSubject==0)
                o.print(Buf_n.toStr(getSmsService().subject,Sys.context));
            else
                o.print(Buf_n.toStr(highLimitText,Sys.context));
            o.print(KitConst.str6);
            getSmsService().printTimeStamp(o);

            o.print(KitConst.str5);
            o.print(KitConst.str7);

            o.print(Buf_n.toStr(highLimitText,Sys.context));
            o.print(KitConst.str5);
            o.print(KitConst.str8).print(Sys_n.intStr(in,Sys.context));
            o.write(0);
            getSmsService().addMessage(msg);
        }
        else if (alarmState == 3) {
            o.print(KitConst.str4);
            if (useAlarmTextAsSubject==0)
                o.print(Buf_n.toStr(getSmsService().subject,Sys.context));
            else
                o.print(Buf_n.toStr(lowLimitText,Sys.context));
            o.print(KitConst.str6);
            getSmsService().printTimeStamp(o);

            o.print(KitConst.str5);
            o.print(KitConst.str7);
            o.print(Buf_n.toStr(lowLimitText,Sys.context));
            o.print(KitConst.str5);
            o.print(KitConst.str8).print(Sys_n.intStr(in,Sys.context));
            o.write(0);
            getSmsService().addMessage(msg);
        }
    }
// toNormal escalation
    if (getSmsService().toNormal != 0) {
        if (alarmState == 2) {
            o.print(KitConst.str4);

            if (useAlarmTextAsSubject==0)
                o.print(Buf_n.toStr(getSmsService().subject,Sys.context));
            else
                o.print(Buf_n.toStr(toNormalText,Sys.context));

            o.print(KitConst.str6);
            getSmsService().printTimeStamp(o);

            o.print(KitConst.str5);
            o.print(KitConst.str7);

            o.print(Buf_n.toStr(toNormalText,Sys.context));
            o.print(KitConst.str5);
            o.print(KitConst.str8).print(Sys_n.intStr(in,Sys.context));
            o.write(0);
            getSmsService().addMessage(msg);
        }
    }
}

  /**
   * Stores the value through the slot API using the in slot.
   */
  public void setIn(int v) {
        setInt(KitConst.slotIntAlarm_in, v);
    }
  /**
   * Copies the text into faultCause, then announces the slot change.
   */
  public void setFaultCause(StrRef s) {
        this.faultCause.copyFromStr(s);changed(KitConst.slotIntAlarm_faultCause);
    }
  /**
   * Sets the type, sizes the buffers and binds o to msg, which sendSMS() relies on; limits start
   * at 0, hold times at 1 and escalation delays at 1, 2 and 3.
   */
  public void  _iInit() {
        super._iInit();
        super.type = teltaria.vm.easyioFGSms.KitConst.typeIntAlarm;
                        faultCause._iInit(128); faultCause.copyFromStr(teltaria.vm.easyioFGSms.KitConst.str1);
                        status._iInit(16); status.copyFromStr(teltaria.vm.easyioFGSms.KitConst.str1);
                        escalationLevel1Enable = 0;
                        escalationTime1 = 1;
                        escalationLevel2Enable = 0;
                        escalationTime2 = 2;
                        escalationLevel3Enable = 0;
                        escalationTime3 = 3;
                        useAlarmTextAsSubject =0;
                        alarmActive = 0;
                        highLimitText._iInit(250); highLimitText.copyFromStr(teltaria.vm.easyioFGSms.KitConst.str1);
                        lowLimitText._iInit(250); lowLimitText.copyFromStr(teltaria.vm.easyioFGSms.KitConst.str1);
                        toNormalText._iInit(250); toNormalText.copyFromStr(teltaria.vm.easyioFGSms.KitConst.str1);
                        lowLimit =  0;
                        highLimit =  0;
                        deadband =  0;
                        offNormalHoldTime = 1;
                        toNormalHoldTime = 1;
                        sv = 0;
                        cur = 0;
                        inChange = 0;
                        esc1 = 0;
                        esc2 = 0;
                        esc3 = 0;
                        state = 0;
                        counter = 0L;
                        b._iInit(128);
                        msg._iInit(160);
                        o._iInit(msg);
                        alarmInhibit = 0;
    }
}
