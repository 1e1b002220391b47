/*
 * Watches a float input against a high and a low limit, each widened by deadband, keeps the
 * current state text in Status and mails state changes through the SmtpService looked up by type.
 * start, and any change to the slot whose name is KitConst.str0, call sendEmail with flag 1. On a
 * new state, that call stores Status, clears the escalation flags and stamps EscalationStartTime.
 * execute then calls sendEmail with flag 0 once for each enabled escalation level whose delay has
 * passed. All instances share the static buf and out, so each message body is built and sent
 * before the next one starts.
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

public class FloatAlarm
  extends Component
{
  /**
   * State text, sized to 20 bytes in _iInit. setStatus overwrites it, and sendEmail compares
   * against it to skip a repeat of the same state.
   */
  public Buf Status = new Buf();
  public float in;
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
  public float deadband;
  /**
   * Set to 1 by _iInit and to 0 by start. While it is set, an alarm branch of sendEmail clears it
   * and returns before setting alarm or mailing.
   */
  public byte firstChanged;
  /**
   * Nonzero while escalation is armed. execute does nothing while it is 0, and resetFlags clears
   * it.
   */
  public byte alarm;
  /**
   * Tick count at which the current state began; it is the base for all three escalation
   * deadlines.
   */
  public long EscalationStartTime;
  public byte level1Sent;
  public byte level2Sent;
  public byte level3Sent;
  /**
   * Shared by every instance. _sInit binds out to it, so text printed to out becomes the body
   * passed to send.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  
  public void start()
  {
    // firstChanged is cleared first, so an out-of-range input at start sends its alarm mail. An
    // in-range input finds Status still at its _iInit text and returns without mailing.
    resetFlags();
    this.firstChanged = 0;
    sendEmail(this.in, (byte) 1);
  }
  
  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
    // Names are compared by reference, so only a slot whose name is the very KitConst.str0 object
    // triggers a re-evaluation with flag 1.
    if ((paramSlot.name != KitConst.str0 ? 0 : 1) != 0) {
      sendEmail(this.in, (byte) 1);
    }
  }
  
  public void execute()
  {
    if (this.alarm != 0)
    {
      // escalation times are minutes, ticks are nanoseconds
      if (this.EscalationLevel1Enabled != 0)
      {
        // level1Sent ^ 1 is nonzero only while the level is unsent. For example, with
        // EscalationTime1 = 1 and the state starting at tick T, this fires once when ticks reach T
        // + 60000000000.
        if (((this.level1Sent ^ 1) != 0) && ((Sys_n.ticks(Sys.context) < this.EscalationStartTime + (this.EscalationTime1 & 0xFFFF) * 60000000000L ? 0 : 1) != 0))
        {
          sendEmail(this.in, (byte) 0);
          this.level1Sent = 1;
        }
      }
      else 
      {
        // A disabled level is marked as sent, so enabling it later has no effect until resetFlags
        // runs on the next state change.
        this.level1Sent = 1;
      }
      if (this.EscalationLevel2Enabled != 0)
      {
        if (((this.level2Sent ^ 1) != 0) && ((Sys_n.ticks(Sys.context) < this.EscalationStartTime + (this.EscalationTime2 & 0xFFFF) * 60000000000L ? 0 : 1) != 0))
        {
          sendEmail(this.in, (byte) 0);
          this.level2Sent = 1;
        }
      }
      else 
      {
        this.level2Sent = 1;
      }
      if (this.EscalationLevel3Enabled != 0)
      {
        if (((this.level3Sent ^ 1) != 0) && ((Sys_n.ticks(Sys.context) < this.EscalationStartTime + (this.EscalationTime3 & 0xFFFF) * 60000000000L ? 0 : 1) != 0))
        {
          sendEmail(this.in, (byte) 0);
          this.level3Sent = 1;
        }
      }
      else 
      {
        this.level3Sent = 1;
      }
    }
  }
  
  /**
   * With paramByte 1, the method compares Status with the new state text, returns when it is
   * unchanged, and otherwise restarts escalation. With 0, as execute passes, it skips that check
   * and mails the current state again.
   */
  public void sendEmail(float paramFloat, byte paramByte)
  {
    buf.clear();
    // Zeroes the first 128 bytes, the size set in _sInit, so bytes from a longer earlier body are
    // not left behind.
    clearBuff(buf, 128);
    Service localService = Sys.app.lookupService(KitConst.typeSmtpService);
    // Without a registered SmtpService nothing changes: Status, AlarmActive and the flags keep
    // their values and no changed call is made.
    if ((localService == null ? 0 : 1) != 0)
    {
      SmtpService localSmtpService = (SmtpService)localService;
      // The high alarm applies only when the input exceeds highLimit + deadband. For example,
      // highLimit 50 and deadband 2 give 52, so 52.0 stays normal and 52.1 alarms.
      if ((paramFloat <= this.highLimit + this.deadband ? 0 : 1) != 0)
      {
        this.setBool(KitConst.slotFloatAlarm_AlarmActive, (byte) 1);
        if (paramByte != 0)
        {
          // If the state is the same, return before mailing or calling changed, so repeated input
          // changes while high send one mail.
          if (Str_n.equals(Buf_n.toStr(this.Status, Sys.context), KitConst.str43, Sys.context) != 0) {
            return;
          }
          setStatus(KitConst.str43);
          resetFlags();
          this.EscalationStartTime = Sys_n.ticks(Sys.context);
        }
        if (this.firstChanged != 0)
        {
          this.firstChanged = 0;
          return;
        }
        this.alarm = 1;
        // Mails only when the service's toOffNormal is set and highLimitText is not empty. alarm
        // is already set either way, so escalation still runs.
        if ((localSmtpService.toOffNormal != 0) && (Str_n.length(Buf_n.toStr(this.highLimitText, Sys.context), Sys.context) > 0))
        {
          // Body order: timestamp, KitConst.str2, KitConst.str3, the limit text, KitConst.str2,
          // KitConst.str4, then the input as formatted by Sys_n.floatStr.
          out.print(SmtpService.getTimeStamp());out.print(KitConst.str2);out.print(KitConst.str3);out.print(Buf_n.toStr(this.highLimitText, Sys.context));out.print(KitConst.str2);out.print(KitConst.str4);out.print(Sys_n.floatStr(paramFloat, Sys.context));
          if (this.useAlarmTextAsSubject != 0) {
            localSmtpService.send(buf, this.highLimitText);
          } else {
            localSmtpService.send(buf, localSmtpService.subject);
          }
        }
      }
      else if ((paramFloat < this.lowLimit - this.deadband ? 1 : 0) != 0)
      {
        // Low branch: the input is below lowLimit - deadband. For example, lowLimit 10 and
        // deadband 2 alarm at 7.9 but not at 8.0.
        this.setBool(KitConst.slotFloatAlarm_AlarmActive, (byte) 1);
        if (paramByte != 0)
        {
          if (Str_n.equals(Buf_n.toStr(this.Status, Sys.context), KitConst.str44, Sys.context) != 0) {
            return;
          }
          setStatus(KitConst.str44);
          resetFlags();
          this.EscalationStartTime = Sys_n.ticks(Sys.context);
        }
        if (this.firstChanged != 0)
        {
          this.firstChanged = 0;
          return;
        }
        this.alarm = 1;
        if ((localSmtpService.toOffNormal != 0) && (Str_n.length(Buf_n.toStr(this.lowLimitText, Sys.context), Sys.context) > 0))
        {
          out.print(SmtpService.getTimeStamp());out.print(KitConst.str2);out.print(KitConst.str3);out.print(Buf_n.toStr(this.lowLimitText, Sys.context));out.print(KitConst.str2);out.print(KitConst.str4);out.print(Sys_n.floatStr(paramFloat, Sys.context));
          if (this.useAlarmTextAsSubject != 0) {
            localSmtpService.send(buf, this.lowLimitText);
          } else {
            localSmtpService.send(buf, localSmtpService.subject);
          }
        }
      }
      else
      {
        // Normal covers lowLimit - deadband up to highLimit + deadband inclusive. With flag 0 the
        // Status check is skipped, so the to-normal mail can be sent again.
        if (paramByte != 0)
        {
          if (Str_n.equals(Buf_n.toStr(this.Status, Sys.context), KitConst.str6, Sys.context) != 0) {
            return;
          }
          this.setBool(KitConst.slotFloatAlarm_AlarmActive, (byte) 0);
          setStatus(KitConst.str6);
          resetFlags();
          // The normal state also restarts the clock, but alarm stays 0 after resetFlags, so
          // execute sends no escalation.
          this.EscalationStartTime = Sys_n.ticks(Sys.context);
        }
        if ((localSmtpService.toNormal != 0) && (Str_n.length(Buf_n.toStr(this.toNormalText, Sys.context), Sys.context) > 0))
        {
          out.print(SmtpService.getTimeStamp());out.print(KitConst.str2);out.print(KitConst.str3);out.print(Buf_n.toStr(this.toNormalText, Sys.context));out.print(KitConst.str2);out.print(KitConst.str4);out.print(Sys_n.floatStr(paramFloat, Sys.context));
          if (this.useAlarmTextAsSubject != 0) {
            localSmtpService.send(buf, this.toNormalText);
          } else {
            localSmtpService.send(buf, localSmtpService.subject);
          }
        }
      }
      // Early returns above skip this notification, so it fires only after a state was evaluated
      // with a service present.
      changed(KitConst.slotFloatAlarm_Status);
    }
  }
  
  public void setStatus(StrRef paramStrRef)
  {
    // Status is cleared and its 20 bytes zeroed before the copy, so a shorter new text leaves no
    // trailing bytes of the old one.
    this.Status.clear();
    clearBuff(this.Status, 20);
    this.Status.copyFromStr(paramStrRef);
  }
  
  /**
   * Runs at start and on each new state. Clearing alarm stops execute from escalating until an
   * alarm branch sets it again.
   */
  public void resetFlags()
  {
    this.alarm = 0;
    this.EscalationStartTime = 0L;
    this.level1Sent = 0;
    this.level2Sent = 0;
    this.level3Sent = 0;
  }
  
  /**
   * Writes zero into bytes 0 to paramInt - 1. paramInt must not exceed the array length or the
   * indexing throws; 0 or less does nothing.
   */
  public static void clearBuff(Buf paramBuf, int paramInt)
  {
    int i = 0;
    for (;;)
    {
      if ((i >= paramInt ? 0 : 1) == 0) {
        break;
      }
      paramBuf.bytes[i] = 0;i++;
    }
    return;
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFloatAlarm;
    // Status starts at KitConst.str6, the same text the normal branch compares against. Escalation
    // delays default to 1, 2 and 3 minutes, the text buffers hold 128 bytes, and firstChanged
    // stays set until start runs.
    this.Status._iInit(20);this.Status.copyFromStr(KitConst.str6);this.EscalationTime1 = 1;this.EscalationTime2 = 2;this.EscalationTime3 = 3;this.AlarmActive = 0;this.useAlarmTextAsSubject = 1;this.highLimitText._iInit(128);this.lowLimitText._iInit(128);this.toNormalText._iInit(128);this.highLimit = 0.0F;this.lowLimit = 0.0F;this.deadband = 0.0F;this.firstChanged = 1;this.alarm = 0;this.EscalationStartTime = 0L;this.level1Sent = 0;this.level2Sent = 0;this.level3Sent = 0;
  }
  
  public static void _sInit()
  {
    // Binds the shared stream to the 128-byte shared buffer; this must run before any sendEmail
    // prints.
    buf._iInit(128);out._iInit(buf);
  }
}
