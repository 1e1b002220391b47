/*
 * Raises a float alarm with an optional start delay and up to three timed e-mail escalations.
 * changed() reacts to the in slot. In-band input, or any input with the delay off, is passed to
 * sendEmail at once; out-of-band input with the delay on only arms a timer. execute() runs the
 * delayed evaluation once the timer expires, and while alarm is set it resends mail at each
 * enabled escalation deadline. sendEmail classifies the value as high, low or normal and updates
 * Status and AlarmActive. On a real status change it resets escalation state, then builds the
 * message in a static buffer shared by every instance.
 */
package teltaria.vm.easyioFGMail;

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

public class FloatAlarmEd extends Component {

  /**
   * Sized to 20 bytes in _iInit and holds one of the three status strings; sendEmail compares
   * against it to ignore a repeated transition.
   */
  public Buf Status = new Buf();
  public float in;
  public byte DelayEnabled;
  public short DelayTime;
  public byte EscalationLevel1Enabled;
  public short EscalationTime1;
  public byte EscalationLevel2Enabled;
  public short EscalationTime2;
  public byte EscalationLevel3Enabled;
  public short EscalationTime3;
  public byte AlarmActive;
  public byte useAlarmTextAsSubject;
  public Buf highLimitText = new Buf();
  public Buf lowLimitText = new Buf();
  public Buf toNormalText = new Buf();
  public float highLimit;
  public float lowLimit;
  public float deadband; //margin applied above highLimit and below lowLimit
  
  public byte timestarted; //flag to indicate that timer has started
  public long startTime;
  
  /**
   * Shared by all instances: out writes into buf after _sInit, and each sendEmail clears buf
   * before printing into it.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  
  /**
   * While nonzero, an out-of-band evaluation sets AlarmActive and Status, then returns once
   * without mailing or arming escalation; _iInit sets it to 1 and start clears it.
   */
  public byte firstChanged;
  public byte alarm;
  public long EscalationStartTime;
  public byte level1Sent;
  public byte level2Sent;
  public byte level3Sent;
  
  /**
   * Clears firstChanged first, so the value present at start is judged as a real status change and
   * can be mailed; if Status already matches, nothing is sent.
   */
  public void start() {
    firstChanged = 0;
    resetFlags();
    sendEmail(in, (byte) 1);
  }
 
  public void changed(Slot slot) {
    super.changed(slot);

    if (slot.name == KitConst.nameIn) {
    
      // Only out-of-band input with delay enabled arms the timer. Further such changes leave a
      // running timer alone, so the delay counts from the first change. Input back in band is
      // evaluated at once and disarms the timer.
      if ((DelayEnabled != 0 && (in > (highLimit + deadband) || in < (lowLimit - deadband))) == false) { //if delay not enabled or not triggered by input
        // Clearing the flag cancels a pending delay, so an out-of-band value that comes back in
        // band before the delay runs out never raises the alarm.
        timestarted = 0;
        sendEmail(in, (byte) 1);
      } else {
        if (timestarted == 0) {
          startTime = Sys_n.ticks(Sys.context);  //get current time and save
          timestarted = 1;
        }
      }
    }
  }
  
  public void execute() {
  
    if( alarm != 0 ) {
      if( EscalationLevel1Enabled != 0 ) {
        // The short is masked to 0..65535 and scaled by 60,000,000,000 ticks per unit; with the
        // default EscalationTime1 of 2 the mail goes out 120,000,000,000 ticks after
        // EscalationStartTime. All three levels count from that same start.
        if( (level1Sent == 0) && (Sys_n.ticks(Sys.context) >= (EscalationStartTime + (long)( EscalationTime1 & 0xFFFF ) * (long)(60000000000L))) ) {
          sendEmail(in, (byte) 0);
          level1Sent = 1;
        }
      } else {
        // A disabled level is marked sent, so enabling it during the same alarm has no effect
        // until resetFlags clears the flag.
        level1Sent = 1;
      }
      
      if( EscalationLevel2Enabled != 0 ) {
        if( (level2Sent == 0) && (Sys_n.ticks(Sys.context) >= (EscalationStartTime + (long)( EscalationTime2 & 0xFFFF ) * (long)(60000000000L))) ) {
          sendEmail(in, (byte) 0);
          level2Sent = 1;
        }
      } else {
        level2Sent = 1;
      }
      
      if( EscalationLevel3Enabled != 0 ) {
        if( (level3Sent == 0) && (Sys_n.ticks(Sys.context) >= (EscalationStartTime + (long)( EscalationTime3 & 0xFFFF ) * (long)(60000000000L))) ) {
          sendEmail(in, (byte) 0);
          level3Sent = 1;
        }
      } else {
        level3Sent = 1;
      }
    }
    if( timestarted == 1 ) {
      long now = Sys_n.ticks(Sys.context);
      if( now >= (startTime + ((long)(DelayTime & 0xFFFF) * (long)(60000000000L))) ) {
        timestarted = 0;
        sendEmail(in, (byte) 1);
      }
    }
  }

  // statusChange is nonzero for an input change and zero for an escalation resend
  public void sendEmail(float value, byte statusChange) {

    buf.clear();
    clearBuff(buf, 128);
    
    Service service = Sys.app.lookupService(KitConst.typeSmtpService);
    // With no SMTP service nothing changes: AlarmActive, Status and escalation state keep their
    // values and the Status slot is not notified.
    if (service == null) return;

    SmtpService smtp = (SmtpService)service;

    // Bounds are strict: with highLimit 50 and deadband 2, a value of 52 is normal and 52.5 is
    // high. High is tested before low.
    if( value > (highLimit + deadband) ) { 
      setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 1); //set alarm slot
      if( statusChange != 0 ) {
        // Same status as before: return without mailing and without notifying the Status slot.
        if( Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.alarmHighStatus, Sys.context) != 0 ) return;
        setStatus(KitConst.alarmHighStatus);
        resetFlags();
        EscalationStartTime = Sys_n.ticks(Sys.context); //get current time and save
      }
      if( firstChanged != 0 ) {
        firstChanged = 0;
        return;
      }
      alarm = 1;  //to initiate escalation timers
      // alarm is already set, so escalation timing runs even when this mail is skipped because the
      // service switch is off or the text is empty.
      if (smtp.toOffNormal != 0 && Str_n.length(Buf_n.toStr(highLimitText, Sys.context), Sys.context) > 0) {
        out.print(SmtpService.getTimeStamp()).print(KitConst.crlf);
        out.print(KitConst.messageTextLabel).print(Buf_n.toStr(highLimitText, Sys.context)).print(KitConst.crlf);
        out.print(KitConst.valueLabel).print(Sys_n.floatStr(value, Sys.context));            
        if (useAlarmTextAsSubject != 0) smtp.send(buf, highLimitText);            
        else smtp.send(buf, smtp.subject);
      }
    } else if(value < (lowLimit - deadband)) {
      setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 1); //set alarm slot
      if( statusChange != 0 ) {
        if( Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.alarmLowStatus, Sys.context) != 0 ) return;
        setStatus(KitConst.alarmLowStatus);
        resetFlags();
        EscalationStartTime = Sys_n.ticks(Sys.context); //get current time and save
      }
      if( firstChanged != 0 ) {
        firstChanged = 0;
        return;
      }
      alarm = 1;  //to initiate escalation timers
      if (smtp.toOffNormal != 0 && Str_n.length(Buf_n.toStr(lowLimitText, Sys.context), Sys.context) > 0) {
        out.print(SmtpService.getTimeStamp()).print(KitConst.crlf);
        out.print(KitConst.messageTextLabel).print(Buf_n.toStr(lowLimitText, Sys.context)).print(KitConst.crlf);
        out.print(KitConst.valueLabel).print(Sys_n.floatStr(value, Sys.context));
        if (useAlarmTextAsSubject != 0) smtp.send(buf, lowLimitText);
        else smtp.send(buf, smtp.subject);
      }
    } else {  //normal
      setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte) 0); //set alarm slot
      if( statusChange != 0 ) {
        if( Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.normalStatus, Sys.context) != 0 ) return;
        setStatus(KitConst.normalStatus);
        resetFlags();
        EscalationStartTime = Sys_n.ticks(Sys.context); //get current time and save
      }
      if (smtp.toNormal != 0 && Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0) {
        out.print(SmtpService.getTimeStamp()).print(KitConst.crlf);
        out.print(KitConst.messageTextLabel).print(Buf_n.toStr(toNormalText, Sys.context)).print(KitConst.crlf);
        out.print(KitConst.valueLabel).print(Sys_n.floatStr(value, Sys.context));
        if (useAlarmTextAsSubject != 0) smtp.send(buf, toNormalText);
        else smtp.send(buf, smtp.subject);
      }
    }
    changed(KitConst.slotFloatAlarm_Status);    
  }

  public void setStatus(StrRef status) {
    Status.clear();
    clearBuff(Status, 20);
    Status.copyFromStr(status);
  }
  
  public void resetFlags() {
    alarm = 0;
    EscalationStartTime = 0;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }
  
  /**
   * Zeroes bytes 0 to len-1; a len above the length of the buffer's byte array throws
   * ArrayIndexOutOfBoundsException.
   */
  public static void clearBuff(Buf buf, int len) {
    int i = 0;
    while(i < len) {
      buf.bytes[i] = 0x0;
      i++;
    }
  }

  /**
   * Defaults: delay on with DelayTime 1, escalation times 2, 3 and 4, limits and deadband 0, so
   * until configured any value above 0 is high, below 0 low, and exactly 0 normal.
   */
  public void _iInit() {
    super._iInit();
    type = KitConst.typeFloatAlarmEd;
    Status._iInit(20);
    Status.copyFromStr(KitConst.normalStatus);
    DelayEnabled = 1;
    DelayTime = 1;
    EscalationTime1 = 2;
    EscalationTime2 = 3;
    EscalationTime3 = 4;
    AlarmActive = 0;
    useAlarmTextAsSubject = 1;
    highLimitText._iInit(128);
    lowLimitText._iInit(128);
    toNormalText._iInit(128);
    highLimit = 0.0F;
    lowLimit = 0.0F;
    deadband = 0.0F;
    timestarted = 0;
    startTime = 0L;
    firstChanged = 1;
    alarm = 0;
    EscalationStartTime = 0L;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }
  
  /**
   * Binds out to buf; must run before any sendEmail, since out prints into buf.
   */
  public static void _sInit() { 
    buf._iInit(128);
    out._iInit(buf);
  }
  
}
