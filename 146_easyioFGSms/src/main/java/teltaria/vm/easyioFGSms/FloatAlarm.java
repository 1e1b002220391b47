/*
 * Checks a float input against high and low limits, each widened by a deadband, and queues SMS
 * messages through the application's SMS service once the input has stayed in a new band long
 * enough. changed() marks edits to two watched slots as pending. execute() then compares the band
 * from getCurrent() with the last latched band in sv and runs a numeric state machine: states 1
 * and 3 wait out the off-normal hold, 2 waits out the return-to-normal hold, 4 arms escalation
 * flags and 5 sends up to three delayed repeats. All timing is measured from the tick value stored
 * in counter when a change is latched. Each message is built in msg through the stream o, and the
 * status text and alarmActive are refreshed when a hold completes.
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

public class FloatAlarm extends Component {
//---------------------------------------------------------------------------
// Fault Control
//---------------------------------------------------------------------------
   public  Buf faultCause = new Buf();
   /**
    * Text naming the current band, written by updatestatus(); execute() refills it whenever it
    * reads back with zero length.
    */
   public  Buf status = new Buf();
   /**
    * Value under watch, compared with the limits each cycle and printed in messages with precision
    * decimals.
    */
   public  float in ;

//---------------------------------------------------------------------------
// Configuration
//---------------------------------------------------------------------------
   public  byte escalationLevel1Enable ;
   /**
    * Escalation delays are stored as short but read as unsigned through & 0xffff, so -1 counts as
    * 65535; each unit is 60×10^9 ticks counted from counter.
    */
   public  short escalationTime1 ;
   public  byte escalationLevel2Enable ;
   public  short escalationTime2 ;
   public  byte escalationLevel3Enable ;
   public  short escalationTime3 ;
   /**
    * When 0 the message subject comes from the SMS service; otherwise the band's own alarm text is
    * used as subject.
    */
   public  byte useAlarmTextAsSubject ;
   /**
    * Written only by updatestatus() through setBool: 1 after a high or low status update, 0 after
    * a normal one.
    */
   public  byte alarmActive ;

//---------------------------------------------------------------------------
// Floating Point Alarming Parameters
//---------------------------------------------------------------------------

   public  Buf highLimitText = new Buf() ;
   public  Buf lowLimitText = new Buf() ;
   public  Buf toNormalText = new Buf() ;
   public  float highLimit ;
   public  float lowLimit ;
   /**
    * Widens the normal band on both sides: with highLimit 50 and deadband 2 the input must exceed
    * 52 to count as high.
    */
   public  float deadband ;
   /**
    * Hold counts, each unit worth 10^9 ticks; the new band must have been latched longer than this
    * before a message is sent.
    */
   public  int offNormalHoldTime ;
   public  int toNormalHoldTime ;
   /**
    * Number of decimals printed for in; _iInit() sets it to 2.
    */
   public  int precision ;
   /**
    * Any nonzero value stops execute() before the state machine runs; only the value 1 also keeps
    * changed() from latching edits.
    */
   public  byte alarmInhibit ;
   public static int	S_IDLE;
   public static int	S_HIGH;
   public static int	S_NORMAL;
   public static int	S_LOW;
   public static int	S_SETUP;
   public static int	S_ESCALATION;
   public static int	HI;
   public static int	NORM;
   public static int	LO;

//---------------------------------------------------------------------------
// Instance members
//---------------------------------------------------------------------------

   public  int		sv ;
   /**
    * Band from the latest getCurrent(): 1 above high, 2 normal, 3 below low; sv keeps the band
    * last latched.
    */
   public  int		cur ;
   /**
    * Set by changed() and consumed by the next execute(), so an edit only takes effect on the
    * following cycle.
    */
   public  byte	inChange ;
   /**
    * Pending escalation sends for levels 1 to 3, armed in state 4 from the enable flags and
    * cleared as each repeat goes out.
    */
   public  byte	esc1 ;
   public  byte	esc2 ;
   public  byte	esc3 ;
   /**
    * State machine position: 0 idle, 1 high hold, 2 normal hold, 3 low hold, 4 escalation setup, 5
    * escalation.
    */
   public  int		state ;
   /**
    * Tick time at which the last band change was latched; the hold times and all escalation delays
    * are measured from it, not from the first message.
    */
   public  long	counter ;
   /**
    * Scratch buffer for printFloatPrec(); each call overwrites it.
    */
   public  Buf	b = new Buf() ;

   /**
    * Message buffer that o writes into; o is bound to it in _iInit(), and sendSMS() hands it to
    * the service with addMessage().
    */
   public  Buf	msg= new Buf();
   public  BufOutStream	o = new BufOutStream();


//---------------------------------------------------------------------------
// Lifecycle
//---------------------------------------------------------------------------

  public void loaded() {
        // Loading and starting both clear pending work and seed sv with the present band, so a
        // reading that is already outside the limits does not start a hold on the next edit.
        super.loaded() ;
        resetParam() ;
        sv = getCurrent() ;
    }

  public void start() {
        super.start() ;
        resetParam() ;
        sv = getCurrent() ;
    }

//---------------------------------------------------------------------------
// Change Management
//---------------------------------------------------------------------------

  public void changed(Slot slot) {
        // Only slots whose names are reference-equal to KitConst.str9 or str10 latch a pending
        // change, and an alarmInhibit of exactly 1 suppresses even that.
        super.changed(slot) ;
        if ((slot.name == KitConst.str9) || (slot.name == KitConst.str10))
            if (alarmInhibit != 1)
                inChange = 1 ;
    }

//---------------------------------------------------------------------------
// Execution
//---------------------------------------------------------------------------

    public void execute() {
        super.execute() ;
        // Without an SMS service the component reports a fault and skips the rest of the cycle;
        // the lookup repeats each cycle, and on success faultCause is set back to str1, the text
        // _iInit() gives it.
        if (getSmsService() == null)  {
            setFaultCause(KitConst.str11) ;
            return ;
        }
        setFaultCause(KitConst.str1) ;
        /* if status is blank, set it to current tolimit */
        if (Str_n.length(Buf_n.toStr(status,Sys.context),Sys.context) == 0)
            updatestatus() ;
        // Inhibit is checked after the status refill, so status still gets its first value while
        // alarms are inhibited.
        if (alarmInhibit != 0 )
            return;
        cur = getCurrent() ;
        /* put high limit independent */
        if(inChange != 0) {
            inChange = 0 ;
            // A change latches only when highLimit is above lowLimit and the band differs from sv.
            // Example: sv 2, highLimit 50, deadband 2 and an input of 53 give cur 1, which starts
            // a high hold.
            if ( !(highLimit <= lowLimit) && (sv != cur) ) {
                resetParam() ;
                sv = cur ;
                // The timer starts after resetParam() has run, so escalations still pending from
                // an earlier transition are dropped.
                counter = Sys_n.ticks(Sys.context) ;
                // cur can only be 1, 2 or 3 here: getCurrent() falls back to sv only when lowLimit
                // exceeds highLimit, and the guard above rules that out.
                switch(cur) {
                case 1:
                    state = 1 ;
                    break ;
                case 2:
                    state = 2 ;
                    break ;
                case 3:
                    state = 3 ;
                    break ;
                }
            }
        }
        switch(state) {
        case 0 : return;
        case 1 : case 3:
            // Example: with offNormalHoldTime 1 the message goes out once more than 10^9 ticks
            // have passed; if 10×10^9 ticks pass without this branch firing, the machine drops to
            // idle instead. The band is read again at send time, so the message follows the input
            // at that moment.
            if (Sys_n.ticks(Sys.context) - counter > ((long)offNormalHoldTime * 1000000000)) {
                state = 4 ;
                updatestatus();
                sendSMS(getCurrent()) ;
            }
            else if (Sys_n.ticks(Sys.context) - counter > ((long)10*1000000000))
                state = 0 ;
            break ;
        case 2 :
            // Return to normal waits toNormalHoldTime and always sends band 2, whatever the
            // reading is now.
            if (Sys_n.ticks(Sys.context) - counter > ((long)toNormalHoldTime * 1000000000))  {
                state = 4 ;
                updatestatus();
                sendSMS(2) ;
            }
            else if (Sys_n.ticks(Sys.context) - counter > ((long)10*1000000000))
                state = 0 ;
            break ;
        case 4 :
            // Each enabled level arms one repeat message; if no level is enabled the machine goes
            // back to idle.
            if (escalationLevel1Enable!=0) {
                esc1 = 1 ;                /* offnormal escalation */
            }
            if (escalationLevel2Enable!=0) {
                esc2 = 1 ;                /* offnormal escalation */
            }
            if (escalationLevel3Enable!=0) {
                esc3 = 1 ;                /* offnormal escalation */
            }
            if ((esc1 == 1) || (esc2 == 1)|| (esc3 == 1))
                state = 5 ; /* goto escalation */
            else
                state = 0 ;           /* goto idle */
            break ;
        case 5 :
            // When every level has been sent the machine goes idle; the checks below still run in
            // this call but find no pending flag.
            if ( (esc1 != 1) && (esc2 != 1) && (esc3 != 1) )
                state = 0 ;
            // The else-if chain sends at most one repeat per call, and when several are due the
            // lowest level goes first. With the defaults 1, 2 and 3 the repeats fall 60×10^9,
            // 120×10^9 and 180×10^9 ticks after counter.
            if ( (esc1 == 1) && (Sys_n.ticks(Sys.context) - counter >= ((long)escalationTime1 & 0xffff) * 60000000000L) ) {
                sendSMS(getCurrent()) ;
                esc1 = 0 ;
            }
            else if ( (esc2 == 1) && (Sys_n.ticks(Sys.context) - counter >= ((long)escalationTime2 & 0xffff) * 60000000000L) ) {
                sendSMS(getCurrent()) ;
                esc2 = 0 ;
            }
            else if ( (esc3 == 1) && (Sys_n.ticks(Sys.context) - counter >= ((long)escalationTime3 & 0xffff) * 60000000000L) )  {
                sendSMS(getCurrent()) ;
                esc3 = 0 ;
            }
            break ;
        }
    }

//---------------------------------------------------------------------------
// Utilities
//---------------------------------------------------------------------------

     public  SmsService getSmsService() {
        // Looks up the service registered under the SMS service type and checks its type again
        // before casting; returns null if nothing or a different type is found.
        Component c = Sys.app.lookupService(KitConst.typeSmsService) ;
        if ( (c!=null) && c.type.is(KitConst.typeSmsService) != 0 )
            return (SmsService)c;
        else           return null;
    }

    /**
     * Clears the latch, escalation flags, timer and both buffers, leaving state and sv for the
     * caller to set.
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


    public void updatestatus() {
        // Status text and alarmActive follow the band read now, not the latched one; any band
        // value other than 1, 2 or 3 gets the normal text.
        switch(getCurrent()) {
        case 1:
            status.copyFromStr(KitConst.str12);
            setBool(KitConst.slotFloatAlarm_alarmActive,(byte)1);
            break;
        case 2:
            status.copyFromStr(KitConst.str3);
            setBool(KitConst.slotFloatAlarm_alarmActive,(byte)0);
            break;
        case 3:
            status.copyFromStr(KitConst.str13);
            setBool(KitConst.slotFloatAlarm_alarmActive,(byte)1);
            break;
        default:
            status.copyFromStr(KitConst.str3);
            setBool(KitConst.slotFloatAlarm_alarmActive,(byte)0);
        }

        changed(KitConst.slotFloatAlarm_status);
    }

    /**
     * Returns 1 for high, 3 for low and 2 for normal, and keeps the latched sv when the limits are
     * inverted or either limit is NaN. Example with lowLimit 10, highLimit 50, deadband 2: 52.5
     * gives 1, 52 gives 2 and 7.9 gives 3; a NaN input fails the first band test and reads as
     * high.
     */
    public int getCurrent()
    {
        if (!(lowLimit <= highLimit)) return sv;
        else
    if (!(in <= (highLimit+deadband))) return 1;
        else
    if (in < (lowLimit-deadband))return 3;
        return 2;
    }

    public void sendSMS(int alarmState)   {

        // Empties msg, the buffer o writes into, so each call builds a fresh message.
        msg.clear();

        if (getSmsService() == null)       {
            return;
        }
        // High and low messages need the service's toOffNormal flag and the normal message needs
        // toNormal; any other band value queues nothing.
        if (getSmsService().toOffNormal != 0) {
            if (alarmState == 1) {
                // Layout: prefix, subject, separator, service timestamp, line constants, the
                // band's text, value label and the rounded value, then a 0 byte that ends the
                // message before it is queued.
                o.print(KitConst.str4);
                if (useAlarmTextAsSubject==0) {
                    o.print(Buf_n.toStr(getSmsService().subject,Sys.context));
                }
                else {
                    o.print(Buf_n.toStr(highLimitText,Sys.context));
                }
                o.print(KitConst.str6);
                getSmsService().printTimeStamp(o);
                o.print(KitConst.str5);
                o.print(KitConst.str7);
                o.print(Buf_n.toStr(highLimitText,Sys.context));
                o.print(KitConst.str5);
                o.print(KitConst.str8);
                printFloatPrec(o,in,precision);
                o.write(0);
                getSmsService().addMessage(msg);
            }
            else if (alarmState == 3) {
                o.print(KitConst.str4);
                if (useAlarmTextAsSubject==0)
                    o.print(Buf_n.toStr(getSmsService().subject,Sys.context));
                else
                    o.print(Buf_n.toStr(lowLimitText,Sys.context));
                o.print(KitConst.str14);
                getSmsService().printTimeStamp(o);
                o.print(KitConst.str5);
                o.print(KitConst.str7);
                o.print(Buf_n.toStr(lowLimitText,Sys.context));
                o.print(KitConst.str5);
                o.print(KitConst.str8);
                printFloatPrec(o,in,precision);
                o.write(0);
                getSmsService().addMessage(msg);
            }
        }
        if (getSmsService().toNormal != 0) {
            if ( alarmState == 2) {                 /* normal level */
                o.print(KitConst.str4);
                if (useAlarmTextAsSubject==0)
                    o.print(Buf_n.toStr(getSmsService().subject,Sys.context));
                else
                    o.print(Buf_n.toStr(toNormalText,Sys.context));

                o.print(KitConst.str14);

                getSmsService().printTimeStamp(o);
                o.print(KitConst.str5);
                o.print(KitConst.str7);
                o.print(Buf_n.toStr(toNormalText,Sys.context));
                o.print(KitConst.str5);
                o.print(KitConst.str8);
                printFloatPrec(o,in,precision);
                o.write(0);
                getSmsService().addMessage(msg);
            }
        }
    }


    /**
     * Adds half of the last kept digit, then cuts the float string after prec decimals. Example:
     * prec 2 gives an offset of 0.005, so 2.346 becomes 2.351 and copying up to '.' plus 1 plus 2
     * bytes prints 2.35.
     */
    public void printFloatPrec(BufOutStream o, float f, int prec) {
        int i = 0;
        float offset = 0.5F;

        while (i < prec) {
            offset /= 10;
            i = (i + 1);
        }
        /* round half away from zero before the digits are cut off */
        if (f < 0)
            f -= offset;
        else
            f += offset;

        b.clear();

        // With prec 0 the copy stops before '.', so -2.5 becomes -3.0 and prints -3.
        if (prec == 0) {
            b.copyFromBytes(Str_n.toBytes(Sys_n.floatStr(f,Sys.context),Sys.context),0,
                            Str_n.index(Sys_n.floatStr(f,Sys.context),'.',Sys.context) + prec);
        }
        else {
            b.copyFromBytes(Str_n.toBytes(Sys_n.floatStr(f,Sys.context),Sys.context),0,
                            Str_n.index(Sys_n.floatStr(f,Sys.context),'.',Sys.context) + 1 + prec);
        }
        o.print(Buf_n.toStr(b,Sys.context));
    }
  /**
   * Writes the value through the component's slot API using the in slot, rather than assigning the
   * field.
   */
  public void setIn(float v) {
        setFloat(KitConst.slotFloatAlarm_in, v);
    }
  /**
   * Copies the text into faultCause, then announces the slot change.
   */
  public void setFaultCause(StrRef s) {
        this.faultCause.copyFromStr(s);changed(KitConst.slotFloatAlarm_faultCause);
    }

  /**
   * Sets the component type and sizes the buffers: 128 bytes for faultCause and b, 16 for status,
   * 250 for each text and 160 for msg. o is bound to msg here, so sendSMS() depends on this having
   * run.
   */
  public void  _iInit() {
         super._iInit();
        super.type = teltaria.vm.easyioFGSms.KitConst.typeFloatAlarm;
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
                        lowLimit =  (float)0;
                        highLimit =  (float)0;
                        deadband =  (float)0;
                        offNormalHoldTime = 1;
                        toNormalHoldTime = 1;
                        precision = 2;
                        sv = 0;
                        cur = 0;
                        inChange =0;
                        esc1 =0;
                        esc2 =0;
                        esc3 =0;
                        state = 0;
                        counter = 0L;
                        b._iInit(128);
                        msg._iInit(160);
                        o._iInit(msg);
                        alarmInhibit = 0;
    }
}
