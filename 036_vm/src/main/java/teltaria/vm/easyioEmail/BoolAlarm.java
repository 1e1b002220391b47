/*
 * Watches a boolean input and sends email through the app's SmtpService once the input has held a
 * new value for a hold time. changed() detects an edge of in against lastIn and arms a pending
 * check stamped with the current tick. execute(), called repeatedly, fires that check once the
 * hold time has passed and calls sendEmail. sendEmail updates Status, sets or clears alarm and
 * writes the body into the static buf through out. While alarm is set, execute() also resends at
 * up to three escalation delays measured from EscalationStartTime.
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

////////////////////////////////////////////////////////////////////////////////
//BoolAlarm
////////////////////////////////////////////////////////////////////////////////

public class BoolAlarm
    extends Component
{

  public void start()
  {
    this.resetFlags();
    this.firstChanged = (byte) 0;
  }

  /**
   * A rising edge (lastIn not 1, in nonzero) arms checkAlarm, and a falling edge (lastIn nonzero,
   * in not 1) arms checkNormal. Because lastIn moves only when a hold expires, a bounce cancels
   * the check. For example, with lastIn 0, in going to 1 arms checkAlarm, and in returning to 0
   * before the hold ends reaches the last branch, which clears both flags.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str0)
    {
      if (((this.lastIn ^ 1) != 0) && (in != 0))
      {
        this.checkAlarm = (byte) 1;
        this.checkNormal = (byte) 0;
        this.counter =  Sys_n.ticks(Sys.context);
      }
      else if ((this.lastIn != 0) && ((this.in ^ 1) != 0))
      {
        this.checkNormal = (byte) 1;
        this.checkAlarm = (byte) 0;
        this.counter =  Sys_n.ticks(Sys.context);
      }
      else
      {
        this.checkNormal = (byte) 0;
        this.checkAlarm = (byte) 0;
      }
    }
  }

  /**
   * Zeroes all 20 bytes of Status, the capacity set in _iInit, before copying the new text in.
   */
  public void setStatus(StrRef Status)
  {
    this.Status.clear();
    this.clearBuff(this.Status, 20);
    this.Status.copyFromStr(Status);
  }

  /**
   * Runs on each status change, so a new off-normal episode escalates from level 1 again.
   */
  public void resetFlags()
  {
    this.alarm = (byte) 0;
    this.EscalationStartTime = 0L;
    this.level1Sent = (byte) 0;
    this.level2Sent = (byte) 0;
    this.level3Sent = (byte) 0;
  }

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
  public int offNormalHoldTime;
  public int toNormalHoldTime;
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte checkAlarm;
  public byte checkNormal;
  public long counter;
  /**
   * Last confirmed input, set only when a hold time expires.
   */
  public byte lastIn;
  /**
   * Shared by every BoolAlarm as the message body; out writes into it after _sInit.
   */
  public static Buf buf = new Buf();

  public void execute()
  {
    // Example: with offNormalHoldTime 5, the check fires once ticks are at least 5,000,000,000
    // past counter.
    if (checkAlarm != 0)
    {
      // hold times are in seconds, ticks in nanoseconds
      if ((Sys_n.ticks(Sys.context) - this.counter) >= (this.offNormalHoldTime * 1000000000L))
      {
        checkAlarm = (byte) 0;
        lastIn = this.in;
        sendEmail(this.in, (byte) 1);
      }
    }
    if (checkNormal != 0)
    {
      if ((Sys_n.ticks(Sys.context) - this.counter) >= (this.toNormalHoldTime * 1000000000L))
      {
        checkNormal = (byte) 0;
        lastIn = this.in;
        // in is passed as the reason, so a confirmed 0 takes sendEmail's to-normal branch.
        sendEmail(this.in, (byte) 1);
      }
    }
    if (this.alarm != 0)
    {
      // escalation times are in minutes
      if (this.EscalationLevel1Enabled != 0)
      {
        // The & 65535 reads the short as unsigned; with the default EscalationTime1 of 1, the
        // resend is due 60,000,000,000 ticks after EscalationStartTime.
        if ((this.level1Sent ^ 1) != 0)
          if (Sys_n.ticks(Sys.context) >= (this.EscalationStartTime +
              ((this.EscalationTime1 & 65535) * 60000000000L)))
          {
            // Passing 0 as fromExecute skips the same-status test, so Status and
            // EscalationStartTime are left alone.
            sendEmail(this.in, (byte) 0);
            this.level1Sent = (byte) 1;
          }
      }
      else
        this.level1Sent = (byte) 1;
      if (this.EscalationLevel2Enabled != 0)
      {
        if ((this.level2Sent ^ 1) != 0)
          if (Sys_n.ticks(Sys.context) >= (this.EscalationStartTime +
              ((this.EscalationTime2 & 65535) * 60000000000L)))
          {
            sendEmail(this.in, (byte) 0);
            this.level2Sent = (byte) 1;
          }
      }
      else
        this.level2Sent = (byte) 1;
      if (this.EscalationLevel3Enabled != 0)
      {
        if ((this.level3Sent ^ 1) != 0)
          if (Sys_n.ticks(Sys.context) >= (this.EscalationStartTime +
              ((this.EscalationTime3 & 65535) * 60000000000L)))
          {
            sendEmail(this.in, (byte) 0);
            this.level3Sent = (byte) 1;
          }
      }
      else
        this.level3Sent = (byte) 1;
    }
  }

  /**
   * With no SmtpService registered, nothing happens, not even a Status change. A nonzero reason
   * takes the off-normal branch, and zero takes the to-normal branch.
   */
  public void sendEmail(byte reason, byte fromExecute)
  {
    // buf and out are static, so the previous body from any BoolAlarm is wiped first.
    this.clearBuff(buf, 128);
    buf.clear();

    Service s = Sys.app.lookupService(KitConst.typeSmtpService);
    if (s != null)
    {
      SmtpService smtp = (SmtpService)s;
      if (reason != 0)
      {
        if (fromExecute != 0)
        {
          // already in this status, nothing to send
          if (Str_n.equals( Buf_n.toStr(this.Status, Sys.context), KitConst.str1, Sys.context) != 0)
            return;

          // Only calls from execute restart escalation here, stamping EscalationStartTime with the
          // current tick.
          setStatus(KitConst.str1);
          resetFlags();
          this.EscalationStartTime =  Sys_n.ticks(Sys.context);
        }
        // _iInit sets firstChanged to 1 but start() clears it, so this skip only affects a call
        // made before start().
        if (this.firstChanged != 0)
        {
          this.firstChanged = (byte) 0;
          return;
        }
        this.alarm = (byte) 1;
        if ((smtp.toOffNormal != 0) &&
            (Str_n.length( Buf_n.toStr(this.toOffnormalText, Sys.context), Sys.context) > 0))
        {
          ((OutStream) out).print(SmtpService.getTimeStamp());
          ((OutStream) out).print(KitConst.str2);
          ((OutStream) out).print(KitConst.str3);
          ((OutStream) out).print( Buf_n.toStr(this.toOffnormalText, Sys.context));
          ((OutStream) out).print(KitConst.str2);
          ((OutStream) out).print(KitConst.str4);
          // reason is nonzero here, so trueText is printed unless it equals KitConst.str5;
          // otherwise printBool is used.
          if ((reason != 0) && (Str_n.equals( Buf_n.toStr(this.trueText, Sys.context), KitConst.str5, Sys.context) == 0))
            ((OutStream) out).print(KitConst.str5).print( Buf_n.toStr(this.trueText, Sys.context));
          else if (((reason ^ 1) != 0) && (Str_n.equals( Buf_n.toStr(this.falseText, Sys.context), KitConst.str5, Sys.context) == 0))
            ((OutStream) out).print(KitConst.str5).print( Buf_n.toStr(this.falseText, Sys.context));
          else
            ((OutStream) out).print(KitConst.str5).printBool(reason);
          if (this.useAlarmTextAsSubject != 0)
            smtp.send(buf, this.toOffnormalText);
          else
            smtp.send(buf, smtp.subject);
        }
      }
      else
      {
        setStatus(KitConst.str6);
        resetFlags();
        if ((smtp.toNormal != 0) &&
            (Str_n.length( Buf_n.toStr(this.toNormalText, Sys.context), Sys.context) > 0))
        {
          ((OutStream) out).print(SmtpService.getTimeStamp());
          ((OutStream) out).print(KitConst.str2);
          ((OutStream) out).print(KitConst.str3);
          ((OutStream) out).print( Buf_n.toStr(this.toNormalText, Sys.context));
          ((OutStream) out).print(KitConst.str2);
          ((OutStream) out).print(KitConst.str4);
          // reason is 0 here, so falseText is printed unless it equals KitConst.str5; otherwise
          // printBool is used.
          if ((reason != 0) && (Str_n.equals( Buf_n.toStr(this.trueText, Sys.context), KitConst.str5, Sys.context) == 0))
            ((OutStream) out).print(KitConst.str5).print( Buf_n.toStr(this.trueText, Sys.context));
          else if (((reason ^ 1) != 0) && (Str_n.equals( Buf_n.toStr(this.falseText, Sys.context), KitConst.str5, Sys.context) == 0))
            ((OutStream) out).print(KitConst.str5).print( Buf_n.toStr(this.falseText, Sys.context));
          else
            ((OutStream) out).print(KitConst.str5).printBool(reason);
          if (this.useAlarmTextAsSubject != 0)
            smtp.send(buf, this.toNormalText);
          else
            smtp.send(buf, smtp.subject);
        }
      }
      // Reached unless an early return was taken, so a Status change is reported even when a flag
      // or empty text stopped the email.
      this.changed(KitConst.slotBoolAlarm_Status);
    }
  }

  /**
   * Zeroes bytes 0 to length - 1; a length of 0 or less writes nothing.
   */
  public static void clearBuff(Buf buf, int length)
  {
    int i = 0;
    if (i < length)
    {
    do { buf.bytes[i] = 0; }
    while (++i < length);
    }
  }

  /**
   * Must run before any sendEmail so that out prints into the 128-byte buf.
   */
  public static void _sInit()
  {
    buf._iInit(128);
    out._iInit(buf);
  }
  /**
   * Defaults are hold times of 5 seconds, escalation delays of 1, 2 and 3 minutes, and the alarm
   * text used as the subject.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBoolAlarm;
    this.Status._iInit(20);
    this.Status.copyFromStr(KitConst.str6);
    this.EscalationTime1 = (short) 1;
    this.EscalationTime2 = (short) 2;
    this.EscalationTime3 = (short) 3;
    this.useAlarmTextAsSubject = (byte) 1;
    this.toOffnormalText._iInit(128);
    this.toNormalText._iInit(128);
    this.offNormalHoldTime = 5;
    this.toNormalHoldTime = 5;
    this.trueText._iInit(16);
    this.falseText._iInit(16);
    this.checkAlarm = (byte) 0;
    this.checkNormal = (byte) 0;
    this.counter = 0L;
    this.lastIn = (byte) 0;
    this.firstChanged = (byte) 1;
    this.alarm = (byte) 0;
    this.EscalationStartTime = 0L;
    this.level1Sent = (byte) 0;
    this.level2Sent = (byte) 0;
    this.level3Sent = (byte) 0;
  }
  public byte firstChanged;
  public byte alarm;
  public long EscalationStartTime;
  public byte level1Sent;
  public byte level2Sent;
  public byte level3Sent;
  public static BufOutStream out = new BufOutStream();
}
