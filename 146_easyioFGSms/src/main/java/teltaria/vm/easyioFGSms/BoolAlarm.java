/*
 * Turns a boolean input into queued SMS text once the input has held a new value long enough. Each
 * execute call looks up the SmsService and sets a fault cause, then compares in with sv to find an
 * edge; an edge resets the timer and escalation flags and picks state 1 (off-normal) or 2
 * (normal). After the hold time, status is refreshed and one message sent, state 3 arms the
 * enabled escalation levels, and state 4 resends one level per call as its minutes pass from the
 * edge. sendSMS prints into msg through o, which _iInit binds to msg, then passes msg to
 * addMessage.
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

public class BoolAlarm extends Component
{
  /**
   * Sized to 128 bytes in _iInit and rewritten through setFaultCause on every execute call.
   */
  public Buf faultCause = new Buf();
  /**
   * Sized to 16 bytes; holds one of two texts chosen by updatestatus from in, and is refilled
   * whenever its length is zero.
   */
  public Buf status = new Buf();
  public byte in;
  public byte escalationLevel1Enable;
  /**
   * Read through & 0xffff, so each escalation time counts as 0 to 65535 minutes; defaults are 1, 2
   * and 3.
   */
  public short escalationTime1;
  public byte escalationLevel2Enable;
  public short escalationTime2;
  public byte escalationLevel3Enable;
  public short escalationTime3;
  public byte useAlarmTextAsSubject;
  public Buf toOffnormalText = new Buf();
  public Buf toNormalText = new Buf();
  /**
   * Hold times are in seconds: execute scales one unit to 1,000,000,000 ticks, and both default to
   * 1.
   */
  public int offNormalHoldTime;
  public int toNormalHoldTime;
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte alarmInhibit;

  public static int S_IDLE;
  public static int S_ONALARM;
  public static int S_OFFALARM;
  public static int S_SETUP;
  public static int S_ESCALATION;

  /**
   * Last input value acted on; when in differs from it, execute treats that as an edge.
   */
  public byte sv;
  /**
   * Escalation flags: armed in state 3 from the enable bytes, each cleared after its single
   * resend.
   */
  public byte esc1;
  public byte esc2;
  public byte esc3;
  // 0 idle, 1 going off-normal, 2 going normal, 3 escalation setup, 4 escalating
  public int state;
  /**
   * Tick count at the last edge; hold and escalation times are both measured from it, so
   * escalation minutes include the hold time.
   */
  public long counter;
  public Buf msg = new Buf();
  public BufOutStream o = new BufOutStream();

  public void loaded()
  {
    super.loaded();
    resetParam();
    // Both loaded and start copy in into sv, so the starting input value is not taken as an edge.
    sv=in;
  }

  public void start()
  {
    super.start();
    resetParam();
    sv=in;
  }

  public void changed(Slot property)
  {
    super.changed(property);
  }

  public void execute()
  {
    super.execute();

    SmsService service = getSmsService();
    boolean isFaul = !(null != service);

    // A missing service returns before edge detection, so sv stays stale and a change made
    // meanwhile is acted on once the service is found.
    if (isFaul)
    {
      setFaultCause(KitConst.str0);
      return;
    }
    else
    {
      setFaultCause(KitConst.str1);
    }

    // Refilled here only when the text has zero length; otherwise status changes only after a hold
    // time passes.
    boolean isNullStatus = !(Str_n.length(Buf_n.toStr(status, Sys.context), Sys.context) != 0);
    if (isNullStatus)
    {
      updatestatus();
    }
    
    // Inhibit returns before sv is updated, so a change made during inhibit is still handled as an
    // edge when inhibit clears, if in still differs from sv.
    if(alarmInhibit != 0)
        return;

    if (sv != in)
    {

      // A new edge clears pending escalations and restarts the timer; flipping back before the
      // hold time ends swaps state 1 for 2 or the reverse, so only the latest direction is
      // reported.
      resetParam();
      sv = in;
      counter = Sys_n.ticks(Sys.context);

      if (in != 0)
      {
        state = 1;
      }
      else
      {
        state = 2;
      }

    }

    switch (state)
    {
      case 0:
        break;

      case 1:
       
         // Waits while elapsed ticks are at most the hold time; with offNormalHoldTime 5, the send
         // happens on the first call more than 5,000,000,000 ticks after the edge.
         if ((Sys_n.ticks(Sys.context) - counter <= ((offNormalHoldTime) * 1000000000L))) 
        {
               break;
        }
        else
         {
          // Moving to state 3 first means the status update and message happen once, and the next
          // call arms escalation.
          state = 3;
          updatestatus();
          sendSMS((byte) 1);
          break;
         }

      case 2:
          if ((Sys_n.ticks(Sys.context) - counter <= ((toNormalHoldTime) * 1000000000L))) 
        {
                break;
        }
        else
        {
          state = 3;
          updatestatus();
          sendSMS((byte) 0);
          break;
        }
        
     

      case 3:
        // Arms one flag per enabled level; with none enabled the alarm returns to idle and nothing
        // is resent.
        if (escalationLevel1Enable != 0) {
        esc1 = 1;
        }
        if (escalationLevel2Enable != 0) {
          esc2 = 1;
        }
        if (escalationLevel3Enable != 0) {
          esc3 = 1;
        }

        if (esc1 == 0 && esc2 == 0 && esc3 == 0)
        {
          state = 0;
          break;
        }
        else
        {
          state = 4;
          break;
        }


      case 4:

        // With all flags cleared the alarm goes idle; the checks below then all fail and control
        // falls into default.
        if (esc1 == 0 && esc2 == 0 && esc3 == 0)
        {
          state = 0;

        }

        // escalation times are in minutes
        if (esc1 != 0 && (Sys_n.ticks(Sys.context) - counter) >= ((escalationTime1 & 0xffff) * 60 * 1000000000L))
        {
          // Level 1 fires after escalationTime1 minutes from the edge, e.g. 1 minute is
          // 60,000,000,000 ticks; each break limits resends to one level per call, tried in order
          // 1, 2, 3.
          sendSMS(in);
          esc1 = 0;
          break;
        }
        else if (esc2 != 0 && (Sys_n.ticks(Sys.context) - counter) >= ((escalationTime2 & 0xffff) * 60 * 1000000000L))
        {
          sendSMS(in);
          esc2 = 0;
          break;
        }
        else if (esc3 != 0 && (Sys_n.ticks(Sys.context) - counter) >= ((escalationTime3 & 0xffff) * 60 * 1000000000L))
        {
          sendSMS(in);
          esc3 = 0;
          break;
        }

      default:
        break;

    }

  }
  /**
   * getSmsService - find the SmsService in the application
   */
  public SmsService getSmsService()
  {
    // Checks the type again before the cast; returns null when no service is found or it is
    // another type.
    Component ltbs = Sys.app.lookupService(KitConst.typeSmsService);
    if (ltbs != null && ltbs.type.is(KitConst.typeSmsService) != 0)
    {
      return (SmsService) (ltbs);
    }
    return null;
  }

  public void resetParam()
  {
    // Leaves state untouched; callers set state themselves after resetting.
    esc1 = 0;
    esc2 = 0;
    esc3 = 0;
    counter = 0;
    msg.clear();
  }

  public void updatestatus()
  {

    if (in != 0)
    {
      status.copyFromStr(KitConst.str2);

    }
    else
    {

      status.copyFromStr(KitConst.str3);
    }

    // Signals a change on the status slot after the copy.
    changed(KitConst.slotBoolAlarm_status);

  }
  /**
   * sendSMS
   */
  public void sendSMS(byte off)
  {
    msg.clear();
    boolean hasService = !(getSmsService() == null);
    if (hasService)
    {
      // Builds text only when the service flag for that direction is set: toOffNormal when off is
      // nonzero, toNormal when it is zero; otherwise nothing is queued.
      if (off != 0 && getSmsService().toOffNormal != 0)
      {
        // Parts are a label, the subject (the service subject unless useAlarmTextAsSubject is
        // set), the service timestamp, the alarm text and the input text, with KitConst.str5
        // between them.
        o.print(KitConst.str4);
        if (useAlarmTextAsSubject == 0)
         o.print(Buf_n.toStr(getSmsService().subject, Sys.context));
         else o.print(Buf_n.toStr(toOffnormalText, Sys.context));
        o.print(KitConst.str5);
        o.print(KitConst.str6);
        getSmsService().printTimeStamp(o);
        o.print(KitConst.str5);
        o.print(KitConst.str7);
        o.print(Buf_n.toStr(toOffnormalText, Sys.context));
       
        o.print(KitConst.str5);
        o.print(KitConst.str8);
        o.print(Buf_n.toStr(trueText, Sys.context));
        // A zero byte ends the text before msg is passed to addMessage.
        o.write(0);
        getSmsService().addMessage(msg);
      }
      else if (off == 0 && getSmsService().toNormal != 0)
      {
        o.print(KitConst.str4);
        if (useAlarmTextAsSubject == 0)
         o.print(Buf_n.toStr(getSmsService().subject, Sys.context));
         else o.print(Buf_n.toStr(toOffnormalText, Sys.context));
        o.print(KitConst.str5);
        o.print(KitConst.str6);
        getSmsService().printTimeStamp(o);
        o.print(KitConst.str5);
        o.print(KitConst.str7);         
        o.print(Buf_n.toStr(toNormalText, Sys.context));
        o.print(KitConst.str5);
        o.print(KitConst.str8);
        o.print(Buf_n.toStr(falseText, Sys.context));
        o.write(0);
        getSmsService().addMessage(msg);
      }
    }
  }
  
  public void setInAlarmTrue()
  {
  // Writes in through setBool on its slot rather than assigning the field.
  this.setBool(KitConst.slotBoolAlarm_in, (byte)1);
  }
  
  public void setInAlarmFalse()
  {
  this.setBool(KitConst.slotBoolAlarm_in, (byte)0);
  }

  public void setFaultCause(StrRef s)
  {
    faultCause.copyFromStr(s);
    // Signals a change on the faultCause slot after each copy.
    changed(KitConst.slotBoolAlarm_faultCause);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBoolAlarm;
    // Capacities: faultCause 128 bytes, status 16, each text 250, msg 160.
    faultCause._iInit(128);
    faultCause.copyFromStr(KitConst.str1);
    status._iInit(16);
    status.copyFromStr(KitConst.str1);
    escalationTime1 = 1;
    escalationTime2 = 2;
    escalationTime3 = 3;
    toOffnormalText._iInit(250);
    toOffnormalText.copyFromStr(KitConst.str1);
    toNormalText._iInit(250);
    toNormalText.copyFromStr(KitConst.str1);
    offNormalHoldTime = 1;
    toNormalHoldTime = 1;
    trueText._iInit(250);
    trueText.copyFromStr(KitConst.str1);
    falseText._iInit(250);
    falseText.copyFromStr(KitConst.str1);
    alarmInhibit = 0;
    sv = 0;
    esc1 = 0;
    esc2 = 0;
    esc3 = 0;
    state = 0;
    counter = 0L;
    msg._iInit(160);
    // Binds o to msg so everything sendSMS prints lands in msg.
    o._iInit(msg);
  }
}
