/*
 * Tracks a boolean input through an alarm with two stages. A change on the input slot calls
 * checkAlarmState, which compares in with lastIn, the last confirmed value. On an edge it arms
 * checkAlarm or checkNormal and stores the tick count in counter. execute, called repeatedly,
 * confirms an edge once its hold time has passed, copies in into lastIn and calls sendEmail.
 * sendEmail updates Status, starts or stops the escalation clock and mails a message through the
 * app's SmtpService. While alarm is set, execute also sends the enabled escalation reminders.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * easyioFGMail's BoolAlarm (the 107 copy), ported to this kit: texts mapped by text to this kit's KitConst,
 * mail handed to this kit's SmtpService (its send takes no recipient group, so recipient is only kept).
 *
 * Watches a boolean input, emails after hold-timed transitions, then repeats up to three
 * escalation emails while in alarm.
 */
public  class BoolAlarm
  extends Component
{
  /**
   * Holds the alarm state text, sized to 20 bytes in _iInit; setStatus rewrites it, and sendEmail
   * compares it with str3 to detect a repeated alarm.
   */
  public Buf Status = new Buf();
  public byte in = 0;
  public byte EscalationLevel1Enabled;
  public short EscalationTime1;
  public byte EscalationLevel2Enabled;
  public short EscalationTime2;
  public byte EscalationLevel3Enabled;
  public short EscalationTime3;
  public byte useAlarmTextAsSubject;
  public Buf toOffnormalText = new Buf();
  public Buf toNormalText = new Buf();
  /**
   * execute multiplies these by 1000000000 and compares them with elapsed Sys_n.ticks, so the
   * default of 5 means 5000000000 ticks.
   */
  public int offNormalHoldTime;
  public int toNormalHoldTime;
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte alarmInhibit;
  public int recipient;
  /**
   * Flags for an edge still waiting out its hold time; checkAlarmState always clears one when it
   * sets the other.
   */
  public byte checkAlarm;
  public byte checkNormal;
  /**
   * Tick count at the moment the current hold timer started.
   */
  public long counter;
  /**
   * The last input value confirmed after its hold time; edges are measured against this, not
   * against the previous raw input.
   */
  public byte lastIn;
  /**
   * One static 256-byte message buffer shared by every BoolAlarm instance and sized in _sInit.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  
  /**
   * Clears alarm and escalation state and firstChanged, so the first confirmed alarm after start
   * sends mail.
   */
  public void start()
  {
    resetFlags();
    firstChanged = 0;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name==KitConst.str0)        
    {
      // input updated, check for a state transition
      checkAlarmState((byte) 0);
    }
    else if (slot.name==KitConst.str1)  
    {
      // While inhibited, a change to this slot does nothing; otherwise it resets Status to str2,
      // clears every timer and flag, and forgets lastIn.
      if(alarmInhibit==0){
      setStatus(KitConst.str2);
      changed(KitConst.slotBoolAlarm_Status);
      checkAlarm = 0;
      checkNormal = 0;
      counter = 0;
      resetFlags();
      lastIn = 0;
      // With lastIn now 0, this rearms the alarm hold timer if in is still 1, so an input that is
      // still active raises the alarm again once its hold time passes.
      checkAlarmState((byte) 1);
      }
    }
  }

  /**
   * Example: lastIn is 0 and in becomes 1, so checkAlarm is armed. If in drops back to 0 before
   * execute confirms the edge, lastIn is still 0, so the last branch runs and clears both flags,
   * and no mail is sent.
   */
  public void checkAlarmState(byte reset)
  {
    if (lastIn==0 && in==1)
    {
      checkAlarm = 1;
      checkNormal = 0;
      // start alarm hold timer
      counter = Sys_n.ticks(Sys.context);
    }
    else if (reset==0 && lastIn==1 && in==0)
    {
      checkNormal = 1;
      checkAlarm = 0;
      // start normal hold timer
      counter = Sys_n.ticks(Sys.context);
    }
    else
    {
      checkNormal = 0;
      checkAlarm = 0;
    }
  }

  public void setStatus(StrRef st)
  {
    Status.clear();
    // Zeroes all 20 bytes of Status before copying, which matches the size set in _iInit.
    clearBuff(Status, 20);
    Status.copyFromStr(st);
  }

  /**
   * With alarm at 0, execute skips the reminder block, so escalation stops here.
   */
  public void resetFlags()
  {
    alarm = 0;
    EscalationStartTime = 0;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }
  
  /**
  * Used for alarm hold time and escalation timer
  */
  public void execute()
  {
    /**
    * Hold on routine for timed Alarm transition
    */
    if (checkAlarm != 0 && Sys_n.ticks(Sys.context) - counter >= (long)offNormalHoldTime * 1000000000L)
    {
      checkAlarm = 0;
      // lastIn takes the input only here, after the hold time has passed, so a short pulse never
      // changes it.
      lastIn = in;
      // firstTime 1 lets sendEmail check and update Status and restart the escalation clock.
      sendEmail(in, (byte) 1);
    }
    if (checkNormal != 0 && Sys_n.ticks(Sys.context) - counter >= (long) toNormalHoldTime * 1000000000L)
    {
      checkNormal = 0;
      lastIn = in;
      sendEmail(in, (byte) 1);
    }
    
    // Escalation times are scaled 60 times more than hold times; with the defaults 1, 2 and 3,
    // reminders fall 60000000000, 120000000000 and 180000000000 ticks after EscalationStartTime.
    if (alarm>0 ){
      if(EscalationLevel1Enabled>0){
        // The & 0xffff reads the short as unsigned, so values above 32767 do not become negative.
        if(level1Sent==0 && Sys_n.ticks(Sys.context)>= (EscalationStartTime + (EscalationTime1&0xffff)*1000000000L*60L)){
          // firstTime 0 skips the Status check, so the reminder is mailed even though Status
          // already shows the alarm.
          sendEmail(lastIn, (byte) 0);
          level1Sent=1;
        }
      }else{
        // A disabled level is marked as sent, so it cannot fire later in the same alarm even if it
        // is enabled in the meantime.
        level1Sent=1;
      }


      if(EscalationLevel2Enabled>0){
        if(level2Sent==0 && Sys_n.ticks(Sys.context)>= (EscalationStartTime + (EscalationTime2&0xffff)*1000000000L*60L)){
          sendEmail(lastIn, (byte) 0);
          level2Sent=1;
        }      
      }else{
        level2Sent=1;
      }      

      if(EscalationLevel3Enabled>0){
        if(level3Sent==0 && Sys_n.ticks(Sys.context)>= (EscalationStartTime + (EscalationTime3&0xffff)*1000000000L*60L)){
          sendEmail(lastIn, (byte) 0);
          level3Sent=1;
        }      
      }else{
        level3Sent=1;  
      }    
    }
  }
  /**
  * For the first change
  */
  public byte firstChanged;

  /**
  * Check if there is already alarm
  */
  public byte alarm;

  public long EscalationStartTime;

  public byte level1Sent;

  public byte level2Sent;

  public byte level3Sent;


  public void sendEmail(byte in, byte firstTime)
  {
    // Zeroes only the first 128 bytes of the 256-byte shared buffer before the message is built.
    clearBuff(buf, 128);
    buf.clear();
    // When no SmtpService is found nothing changes: Status, the flags and the Status slot
    // notification are all skipped.
    Service tmp = Sys.app.lookupService(KitConst.typeSmtpService);
    
    if (tmp != null){
      SmtpService smtp = (SmtpService) tmp;
      
      if(in>0)
      {
        if(firstTime>0)
        {
          // A confirmed alarm while Status already equals str3 returns at once, so a repeated edge
          // neither restarts escalation nor sends mail again.
          if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str3, Sys.context) != 0)
          {
            return;
          }
          else
          {
            // mark status as in alarm
            setStatus(KitConst.str3);        
            resetFlags();
            EscalationStartTime = Sys_n.ticks(Sys.context);
          }
        }
        
        // _iInit sets firstChanged to 1 and start clears it; while it is set, the first alarm
        // updates Status and the escalation clock but sets no alarm, sends no mail and gives no
        // Status notification.
        if(firstChanged>0)
        {
          firstChanged = 0;
          return;
        }

        // Set Alarm flag on
        alarm = 1;
        
        // Mail needs the service's toOffNormal equal to 1 and a non-empty transition text; without
        // them alarm is still set and escalation still runs, but no message is built.
        if(smtp.toOffNormal == 1 && Str_n.length(Buf_n.toStr(toOffnormalText, Sys.context), Sys.context) > 0)
        {
          out.print(SmtpService.getTimeStamp());
          out.print(KitConst.str4);
          out.print(KitConst.str5);
          out.print(Buf_n.toStr(toOffnormalText, Sys.context));
          out.print(KitConst.str4);
          out.print(KitConst.str6);
          
          // A custom true or false text is used unless it equals KitConst.str7; in that case the
          // raw input is printed through printBool.
          if (in>0 && Str_n.equals(Buf_n.toStr(trueText, Sys.context) ,KitConst.str7 ,Sys.context) == 0)
            out.print(KitConst.str7).print(Buf_n.toStr(trueText, Sys.context));
          else if (in==0 && Str_n.equals(Buf_n.toStr(falseText, Sys.context) ,KitConst.str7 ,Sys.context) == 0)
            out.print(KitConst.str7).print(Buf_n.toStr(falseText, Sys.context));
          else
            out.print(KitConst.str7).printBool(in);
            
          // The subject is either the transition text or the service's own subject; alarmInhibit
          // blocks only the send, not the state changes made above.
          if (useAlarmTextAsSubject != 0)
          {
            if(alarmInhibit==0){
              smtp.send(buf,toOffnormalText);
            }
          }
          else
          {
            if(alarmInhibit==0){
              smtp.send(buf, smtp.subject);
            }
          }
        }
      }
      else
      {
        // A return to normal always sets Status to str2 and stops escalation, whether or not a
        // message is sent.
        setStatus(KitConst.str2);
        resetFlags();
        if(smtp.toNormal == 1 && Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0)
        {
          out.print(SmtpService.getTimeStamp());
          out.print(KitConst.str4);
          out.print(KitConst.str5);
          out.print(Buf_n.toStr(toNormalText, Sys.context));
          out.print(KitConst.str4);
          out.print(KitConst.str6);
          
          if (in>0  && Str_n.equals(Buf_n.toStr(trueText, Sys.context) ,KitConst.str7 ,Sys.context) == 0)
            out.print(KitConst.str7).print(Buf_n.toStr(trueText, Sys.context));
          else if (in==0 && Str_n.equals(Buf_n.toStr(falseText, Sys.context), KitConst.str7 ,Sys.context) == 0)
            out.print(KitConst.str7).print(Buf_n.toStr(falseText, Sys.context));
          else
            out.print(KitConst.str7).printBool(in);
            
          if (useAlarmTextAsSubject != 0){
            if(alarmInhibit==0){            
              smtp.send(buf,toNormalText);
            }
          }else{
            if(alarmInhibit==0){            
              smtp.send(buf, smtp.subject);
            }
          }
        }
      }
      changed(KitConst.slotBoolAlarm_Status);
    }
  }
  
  /**
  * Clear buff
  */
  public static void clearBuff(Buf buf, int size)
  {
    // size must not exceed the buffer's allotted bytes; callers pass 20 for Status and 128 for the
    // 256-byte buf.
    for(int i=0; i<size; i++)
    {
      buf.bytes[i] = 0;
    }
  }
  public BoolAlarm()
  {
  }

  /**
   * Defaults: hold times of 5, escalation times of 1, 2 and 3 with every level disabled because
   * the enable bytes default to 0, and the transition text used as the subject.
   */
  public void _iInit()
  {
    super._iInit();
    super.type  = KitConst.typeBoolAlarm;
    Status._iInit(20);
    Status.copyFromStr(KitConst.str2);
    EscalationTime1 = (short) 1;
    EscalationTime2 = (short) 2;
    EscalationTime3 = (short) 3;
    useAlarmTextAsSubject = (byte) 1;
    toOffnormalText._iInit(128);
    toNormalText._iInit(128);
    offNormalHoldTime = 5;
    toNormalHoldTime = 5;
    trueText._iInit(16);
    falseText._iInit(16);
    alarmInhibit = (byte) 0;
    recipient = 0;
    checkAlarm = (byte) 0;
    checkNormal = (byte) 0;
    counter = (long) 0;
    lastIn = (byte) 0;
    firstChanged = (byte) 1;
    alarm = (byte) 0;
    EscalationStartTime = (long) 0;
    level1Sent = (byte) 0;
    level2Sent = (byte) 0;
    level3Sent = (byte) 0;
  }

  /**
   * Must run before any sendEmail call, because it sizes the shared buffer to 256 bytes and binds
   * out to it.
   */
  public static void _sInit()
  {
    buf._iInit(256);
    out._iInit(buf);
  }
}
