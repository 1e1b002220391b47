/*
 * Raises a float alarm and mails it: sendEmail compares a value with highLimit and lowLimit, each
 * widened by deadband, sets Status to the high, low or normal text and sets the AlarmActive slot,
 * and may hand a short message to the SMTP service it finds by type lookup. start and changes to
 * the "in" slot call it with newAlarm set, so a status change resets the escalation flags and
 * stamps EscalationStartTime. execute then resends once per enabled level as each delay passes.
 * All instances share the static message buffer that _sInit sizes.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatAlarm
    extends Component
{

  public float in;

  public byte EscalationLevel1Enabled;

  /**
   * Minutes after EscalationStartTime; execute reads it as unsigned via & 0xffff, giving 0 to
   * 65535, and _iInit defaults levels 1 to 3 to 1, 2 and 3.
   */
  public short EscalationTime1;

  public byte EscalationLevel2Enabled;

  public short EscalationTime2;

  public byte EscalationLevel3Enabled;

  public short EscalationTime3;

  public byte AlarmActive;

  public byte useAlarmTextAsSubject;

  public Buf highLimitText;
  {
    highLimitText = new Buf();
  }

  public Buf lowLimitText;
  {
    lowLimitText = new Buf();
  }

  public Buf toNormalText;
  {
    toNormalText = new Buf();
  }

  public float highLimit;

  public float lowLimit;

  /**
   * Widens both limits outward: with highLimit 50, lowLimit 10 and deadband 2, 52.5 is high, 7.5
   * is low and 8 to 52 is normal.
   */
  public float deadband;

  /**
   * Set to 1 by _iInit until start clears it; while it is 1, an out-of-range sendEmail still sets
   * status and stamps the start time, then clears the flag and returns without setting alarm or
   * sending.
   */
  public byte firstChanged;

  /**
   * execute does nothing while this is 0, and resetFlags clears it on every status change.
   */
  public byte alarm;

  public long EscalationStartTime;

  public byte level1Sent;

  public byte level2Sent;

  public byte level3Sent;

  public void start()
  {
    resetFlags();
    firstChanged = 0;
    sendEmail(in, (byte)1);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only a slot whose name is the same object as the "in" constant re-evaluates, because ==
    // compares references, not text.
    if ((slot.name == KitConst.str0)?true:false)
    {
      sendEmail(in, (byte)1);
    }
  }

  public void execute()
  {
    // escalation times are in minutes, ticks are in nanoseconds
    if (alarm != 0)
    {
      if (EscalationLevel1Enabled != 0)
      {
        if ((level1Sent ^ 1) != 0)
        {
          // EscalationTime1 of 2 fires once ticks reach EscalationStartTime + 120,000,000,000; the
          // long literal makes the multiply 64-bit.
          if ((Sys_n.ticks(Sys.context) >= EscalationStartTime + ((EscalationTime1 & 0xffff)) * 60000000000L)?true:false)
          {
            // newAlarm 0 skips the status guard, so the message follows the current value, not the
            // stored Status.
            sendEmail(in, (byte)0);
            level1Sent = 1;
          }
        }
      }
      else
      {
        // A disabled level counts as sent, so enabling it mid-alarm has no effect until the next
        // status change resets the flags.
        level1Sent = 1;
      }

      if (EscalationLevel2Enabled != 0)
      {
        if ((level2Sent ^ 1) != 0)
        {
          if ((Sys_n.ticks(Sys.context) >= EscalationStartTime + ((EscalationTime2 & 0xffff)) * 60000000000L)?true:false)
          {
            sendEmail(in, (byte)0);
            level2Sent = 1;
          }
        }
      }
      else
      {
        level2Sent = 1;
      }

      if (EscalationLevel3Enabled != 0)
      {
        if ((level3Sent ^ 1) != 0)
        {
          if ((Sys_n.ticks(Sys.context) >= EscalationStartTime + ((EscalationTime3 & 0xffff)) * 60000000000L)?true:false)
          {
            sendEmail(in, (byte)0);
            level3Sent = 1;
          }
        }
      }
      else
      {
        level3Sent = 1;
      }

    }

  }

  public void sendEmail(float value, byte newAlarm)
  {
    buf.clear();
    // Zeroes all 128 bytes _sInit gave the shared buffer, so no text from an earlier, longer
    // message remains.
    clearBuff(buf, 128);
    Service service = Sys.app.lookupService(KitConst.typeSmtpService);
    // Without an SMTP service, Status, flags and AlarmActive are left untouched.
    if (service == null)
    {
      return;
    }
    SmtpService smtpservice = (SmtpService)service;
    if ((value > highLimit + deadband)?true:false)
    {
      setBool(KitConst.slotFloatAlarm_AlarmActive, (byte)1);
      if (newAlarm != 0)
      {
        // Further calls while Status already holds the high text stop here, so new high values
        // neither restart escalation nor resend.
        if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str36, Sys.context) != 0)
        {
          return;
        }
        setStatus(KitConst.str36);
        resetFlags();
        EscalationStartTime = Sys_n.ticks(Sys.context);
      }
      if (firstChanged != 0)
      {
        firstChanged = 0;
        return;
      }
      alarm = 1;
      if (smtpservice.toOffNormal != 0)
      {
        // An empty highLimitText sends nothing, here or on escalation.
        byte byte1 = Str_n.length(Buf_n.toStr(highLimitText, Sys.context), Sys.context) <= 0 ? (byte)0 : (byte)1;
        if (byte1 != 0)
        {
          // Body lines: the timestamp; the message label and alarm text; the value label and the
          // value as text.
          out.print(SmtpService.getTimeStamp());
          out.print(KitConst.str2);
          out.print(KitConst.str3);
          out.print(Buf_n.toStr(highLimitText, Sys.context));
          out.print(KitConst.str2);
          out.print(KitConst.str4);
          out.print(Sys_n.floatStr(value, Sys.context));
          if (useAlarmTextAsSubject != 0)
          {
            smtpservice.send(buf, highLimitText);
          }
          else
          {
            smtpservice.send(buf, smtpservice.subject);
          }
        }
      }
    }
    else
    if ((value < lowLimit - deadband)?true:false)
    {
      setBool(KitConst.slotFloatAlarm_AlarmActive, (byte)1);
      if (newAlarm != 0)
      {
        if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str37, Sys.context) != 0)
        {
          return;
        }
        setStatus(KitConst.str37);
        resetFlags();
        EscalationStartTime = Sys_n.ticks(Sys.context);
      }
      if (firstChanged != 0)
      {
        firstChanged = 0;
        return;
      }
      alarm = 1;
      if (smtpservice.toOffNormal != 0)
      {
        byte byte3 = Str_n.length(Buf_n.toStr(lowLimitText, Sys.context), Sys.context) <= 0 ? (byte)0 : (byte)1;
        if (byte3 != 0)
        {
          out.print(SmtpService.getTimeStamp());
          out.print(KitConst.str2);
          out.print(KitConst.str3);
          out.print(Buf_n.toStr(lowLimitText, Sys.context));
          out.print(KitConst.str2);
          out.print(KitConst.str4);
          out.print(Sys_n.floatStr(value, Sys.context));
          if (useAlarmTextAsSubject != 0)
          {
            smtpservice.send(buf, lowLimitText);
          }
          else
          {
            smtpservice.send(buf, smtpservice.subject);
          }
        }
      }
    }
    else
    {
      // Only a newAlarm call back in band clears AlarmActive; its resetFlags clears alarm, which
      // stops escalation.
      if (newAlarm != 0)
      {
        if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str6, Sys.context) != 0)
        {
          return;
        }
        setBool(KitConst.slotFloatAlarm_AlarmActive, (byte)0);
        setStatus(KitConst.str6);
        resetFlags();
        EscalationStartTime = Sys_n.ticks(Sys.context);
      }
      if (smtpservice.toNormal != 0)
      {
        byte byte5 = Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) <= 0 ? (byte)0 : (byte)1;
        if (byte5 != 0)
        {
          out.print(SmtpService.getTimeStamp());
          out.print(KitConst.str2);
          out.print(KitConst.str3);
          out.print(Buf_n.toStr(toNormalText, Sys.context));
          out.print(KitConst.str2);
          out.print(KitConst.str4);
          out.print(Sys_n.floatStr(value, Sys.context));
          if (useAlarmTextAsSubject != 0)
          {
            smtpservice.send(buf, toNormalText);
          }
          else
          {
            smtpservice.send(buf, smtpservice.subject);
          }
        }
      }
    }
    changed(KitConst.slotFloatAlarm_Status);
  }

  public Buf Status;
  {
    Status = new Buf();
  }

  /**
   * Zeroes the 20 bytes _iInit gives Status first, so a shorter status leaves no trailing text.
   */
  public void setStatus(StrRef s)
  {
    Status.clear();
    clearBuff(Status, 20);
    Status.copyFromStr(s);
  }

  public void resetFlags()
  {
    alarm = 0;
    EscalationStartTime = 0L;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }

  /**
   * Zeroes bytes 0 to len-1; a len above the byte array length throws
   * ArrayIndexOutOfBoundsException after zeroing the bytes that fit.
   */
  public static void clearBuff(Buf buf, int len)
  {
    int i = 0;
    do
    {
      if (!((i < len)?true:false))
      {
        break;
      }
      buf.bytes[i] = 0;
      i++;
    } while (true);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFloatAlarm;
    Status._iInit(20);
    Status.copyFromStr(KitConst.str6);
    EscalationTime1 = 1;
    EscalationTime2 = 2;
    EscalationTime3 = 3;
    AlarmActive = 0;
    useAlarmTextAsSubject = 1;
    highLimitText._iInit(128);
    lowLimitText._iInit(128);
    toNormalText._iInit(128);
    highLimit = 0.0F;
    lowLimit = 0.0F;
    deadband = 0.0F;
    firstChanged = 1;
    alarm = 0;
    EscalationStartTime = 0L;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }

  public static Buf buf;

  public static BufOutStream out;

  /**
   * Must run before sendEmail: it sizes the shared buffer to 128 bytes and binds out to it.
   */
  public static void _sInit()
  {
    buf._iInit(128);
    out._iInit(buf);
  }

  static
  {
    buf = new Buf();
    out = new BufOutStream();
  }
}
