/*
 * Watches a boolean input and sends email through the app's SmtpService when the input changes and
 * then holds its new value long enough. changed() passes an input update to checkAlarmState(),
 * which records the direction of the edge and stamps it with ticks. Each call to execute()
 * confirms a pending edge once its hold time has passed and calls sendEmail(). A confirmed true
 * input sets the alarm status, restarts the escalation clock and sets alarm, after which execute()
 * can send up to three more emails at the configured delays. A confirmed false input restores the
 * normal status and stops escalation.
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

public class BoolAlarm
        extends Component
{

  /**
   * Status text of the component, 20 bytes, rewritten only through setStatus.
   */
  public Buf Status = new Buf();
  public byte in;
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
   * Seconds the true input must persist before the alarm email, scaled by 1,000,000,000 ticks
   * each; 5 by default.
   */
  public int offNormalHoldTime;
  public int toNormalHoldTime;
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte alarmInhibit;
  public byte checkAlarm;
  public byte checkNormal;
  /**
   * Tick stamp of the last unconfirmed input edge, where the hold time starts.
   */
  public long counter;
  /**
   * Input value last confirmed by execute() or forced in changed(); checkAlarmState compares in
   * against it.
   */
  public byte lastIn;
  /**
   * Static and shared by every BoolAlarm instance, so each sendEmail overwrites the text built by
   * the previous one.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();
  /**
   * Set only in _iInit; while nonzero, the first alarm reaching the email step clears it and sends
   * nothing.
   */
  public byte firstChanged;
  /**
   * Nonzero from a confirmed alarm until the return to normal; only then does execute() check
   * escalation.
   */
  public byte alarm;
  public long EscalationStartTime;
  /**
   * Per-level flags so each escalation email goes out at most once per alarm; resetFlags clears
   * them.
   */
  public byte level1Sent;
  public byte level2Sent;
  public byte level3Sent;

  /**
   * Zeroes the first 20 bytes before copying, so no tail of a longer earlier status remains.
   */
  public void setStatus(StrRef name)
  {
    Status.clear();
    clearBuff(Status, 20);
    Status.copyFromStr(name);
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
   * Zeroes bytes 0 to size-1 in place; size must not exceed b.bytes.length or the loop throws
   * ArrayIndexOutOfBoundsException.
   */
  public static void clearBuff(Buf b, int size)
  {
    int i = 0;
    while (i < size)
    {
      b.bytes[i] = 0;
      i++;
    }
  }

  /**
   * Also clears firstChanged, so once start has run the first confirmed alarm is emailed.
   */
  public void start()
  {
    resetFlags();

    firstChanged = 0;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // An update to the slot named KitConst.str0 is checked for an input edge.
    if (slot.name == KitConst.str0)
    {
      checkAlarmState();
    }
    else if ((slot.name == KitConst.str1) &&
            (alarmInhibit == 0))
    {
      // For the slot named KitConst.str1, unless alarms are inhibited, the component returns to
      // the normal status and drops pending checks and escalation.
      setStatus(KitConst.str2);

      changed(KitConst.slotBoolAlarm_Status);
      checkAlarm = 0;
      checkNormal = 0;
      counter = 0L;
      resetFlags();
      // Setting lastIn opposite to in forces checkAlarmState to see an edge, so the current input
      // is confirmed again after its hold time; in=1 gives lastIn=0 and a new alarm check.
      lastIn = (byte)(in ^ 0x1);
      checkAlarmState();
    }
  }

  /**
   * A false-to-true edge arms checkAlarm and a true-to-false edge arms checkNormal, each stamping
   * counter; no edge cancels both, so an input that returns to lastIn before its hold time ends
   * sends nothing.
   */
  public void checkAlarmState()
  {
    if ((lastIn == 0) && (in != 0))
    {
      checkAlarm = 1;
      checkNormal = 0;
      counter = Sys_n.ticks(Sys.context);
    }
    else if ((lastIn != 0) && (in == 0))
    {
      checkNormal = 1;
      checkAlarm = 0;
      counter = Sys_n.ticks(Sys.context);
    }
    else
    {
      checkNormal = 0;
      checkAlarm = 0;
    }
  }

  public void execute()
  {
    // Confirms a rising edge after offNormalHoldTime seconds; with the default 5 that is
    // 5,000,000,000 ticks past counter. Updating lastIn first makes later edges compare against
    // the confirmed value.
    if ((checkAlarm == 1) && (Sys_n.ticks(Sys.context) - counter >= offNormalHoldTime * 1000000000L))
    {
      checkAlarm = 0;
      lastIn = in;
      sendEmail(in , (byte)1);
    }
    // The same for a falling edge with toNormalHoldTime; in is 0 here, so sendEmail takes its
    // return-to-normal branch.
    if ((checkNormal == 1) && (Sys_n.ticks(Sys.context) - counter >= toNormalHoldTime * 1000000000L))
    {
      checkNormal = 0;
      lastIn = in ;
      sendEmail(in, (byte)1);
    }
    if (alarm != 0)
    {
      // Each enabled level fires once its delay has passed since EscalationStartTime.
      // EscalationTime1 of 1 gives 1 × 60 × 1000 × 1000000 = 60,000,000,000 ticks, sixty times the
      // per-second hold factor. The & 0xFFFF reads the short as unsigned, 0 to 65535. A disabled
      // level is marked sent.
      if (EscalationLevel1Enabled != 0)
      {
        if (level1Sent == 0)
          if (Sys_n.ticks(Sys.context) >= EscalationStartTime + (EscalationTime1 & 0xFFFF) * 60L * 1000L * 1000000L)
          {
            // newEscalation 0 makes sendEmail skip the status check and the clock restart, so the
            // sent flags survive.
            sendEmail(lastIn, (byte)0);
            level1Sent = (byte)1;
          }
      }
      else level1Sent = 1;
      if (EscalationLevel2Enabled != 0)
      {
        if (level2Sent == 0)
          if (Sys_n.ticks(Sys.context) >= EscalationStartTime + (EscalationTime2 & 0xFFFF) * 60L * 1000L * 1000000L)
          {
            sendEmail(lastIn, (byte)0);
            level2Sent = (byte)1;
          }
      }
      else level2Sent = 1;
      if (EscalationLevel3Enabled != 0)
      {
        if (level3Sent == 0)
          if (Sys_n.ticks(Sys.context) >= EscalationStartTime + (EscalationTime3 & 0xFFFF) * 60L * 1000L * 1000000L)
          {
            sendEmail(lastIn, (byte)0);
            level3Sent = (byte)1;
          }
      }
      else level3Sent = 1;
    }
  }

  /**
   * reportType is the input value being reported; newEscalation is 1 for a freshly confirmed edge
   * and 0 for an escalation resend. With no SmtpService registered nothing happens, not even a
   * status update.
   */
  public void sendEmail(byte reportType, byte newEscalation)
  {
    // Zeroes the first 128 of the shared buffer's 256 bytes and clears it before out prints the
    // new message into it.
    clearBuff(buf, 128);
    buf.clear();
    Service s = Sys.app.lookupService(KitConst.typeSmtpService);
    if (s != null)
    {
      SmtpService service = (SmtpService)s;
      if (reportType != 0)
      {
        if (newEscalation != 0)
        {
          // A new alarm while Status already equals KitConst.str3 is dropped, so a repeated
          // confirmation neither resends nor restarts escalation.
          if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str3, Sys.context) != 0)
            return;
          // Otherwise the alarm status is set, and the escalation clock restarts now with all
          // levels unsent.
          setStatus(KitConst.str3);
          resetFlags();
          EscalationStartTime = Sys_n.ticks(Sys.context);
        }
        // If start has not cleared firstChanged, the first alarm is consumed here without an
        // email, without setting alarm and without the Status notification.
        if (this.firstChanged != 0)
        {
          this.firstChanged = 0;
          return;
        }
        alarm = 1;
        // The email is built only when the service enables off-normal reports and toOffnormalText
        // is not empty; the body is the timestamp, fixed KitConst pieces, the alarm text and the
        // value text.
        if ((service.toOffNormal != 0) && (Str_n.length(Buf_n.toStr(toOffnormalText, Sys.context), Sys.context) > 0))
        {
          out.print(SmtpService.getTimeStamp());
          out.print(KitConst.str4);
          out.print(KitConst.str5);
          out.print(Buf_n.toStr(toOffnormalText, Sys.context));
          out.print(KitConst.str4);
          out.print(KitConst.str6);
          // The value text is trueText for a true input unless trueText equals KitConst.str7, and
          // falseText likewise for a false one; otherwise printBool writes the raw value.
          if ((reportType != 0) && (Str_n.equals(Buf_n.toStr(trueText, Sys.context), KitConst.str7, Sys.context) == 0))
          {
            out.print(KitConst.str7).print(Buf_n.toStr(trueText, Sys.context));
          }
          else if ((reportType==0) && (Str_n.equals(Buf_n.toStr(falseText, Sys.context), KitConst.str7, Sys.context) == 0))
          {
            out.print(KitConst.str7).print(Buf_n.toStr(falseText, Sys.context));
          }
          else {
            out.print(KitConst.str7).printBool(reportType);
          }
          // The subject is the alarm text itself or the service's default subject; alarmInhibit
          // stops the send in both cases but not the status change above.
          if (useAlarmTextAsSubject != 0)
          {
            if (alarmInhibit == 0)
              service.send(buf, toOffnormalText);
          }
          else if (alarmInhibit == 0)
            service.send(buf, service.subject);
        }
      }
      else {
        // A return to normal restores the normal status and clears alarm, which stops any
        // escalation still pending.
        setStatus(KitConst.str2);
        resetFlags();
        if ((service.toNormal != 0) && (Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0))
        {
          out.print(SmtpService.getTimeStamp());
          out.print(KitConst.str4);
          out.print(KitConst.str5);
          out.print(Buf_n.toStr(toNormalText, Sys.context));
          out.print(KitConst.str4);
          out.print(KitConst.str6);
          if ((reportType != 0) && (Str_n.equals(Buf_n.toStr(trueText, Sys.context), KitConst.str7, Sys.context) == 0))
          {
            out.print(KitConst.str7).print(Buf_n.toStr(trueText, Sys.context));
          }
          else if ((reportType==0) && (Str_n.equals(Buf_n.toStr(falseText, Sys.context), KitConst.str7, Sys.context) == 0))
          {
            out.print(KitConst.str7).print(Buf_n.toStr(falseText, Sys.context));
          }
          else {
            out.print(KitConst.str7).printBool(reportType);
          }
          if (useAlarmTextAsSubject != 0)
          {
            if (alarmInhibit == 0)
              service.send(buf, toNormalText);
          }
          else if (alarmInhibit == 0)
            service.send(buf, service.subject);
        }
      }
      // Reports the Status change; the early returns above skip this.
      changed(KitConst.slotBoolAlarm_Status);
    }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBoolAlarm;

    // Status gets 20 bytes, the same count setStatus zeroes.
    this.Status._iInit(20);
    this.Status.copyFromStr(KitConst.str2);

    this.EscalationTime1 = 1;

    this.EscalationTime2 = 2;

    this.EscalationTime3 = 3;

    this.useAlarmTextAsSubject = 1;

    this.toOffnormalText._iInit(128);

    this.toNormalText._iInit(128);

    this.offNormalHoldTime = 5;

    this.toNormalHoldTime = 5;

    this.trueText._iInit(16);

    this.falseText._iInit(16);

    this.alarmInhibit = 0;
    this.checkAlarm = 0;
    this.checkNormal = 0;
    this.counter = 0L;
    this.lastIn = 0;
    this.firstChanged = 1;
    this.alarm = 0;
    this.EscalationStartTime = 0L;
    this.level1Sent = 0;
    this.level2Sent = 0;
    this.level3Sent = 0;
  }

  /**
   * Sizes the shared buffer to 256 bytes and binds out to it; this must run before any sendEmail
   * prints.
   */
  public static void _sInit()
  {
    buf._iInit(256);
    out._iInit(buf);
  }
}
