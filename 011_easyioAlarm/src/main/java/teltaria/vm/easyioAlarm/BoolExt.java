/*
 * Raises and clears alarms for a boolean input. When the watched slot changes while enabled,
 * checkAlarm compares in with alarmValue and lastAlarmState and, through setAlarm, marks a pending
 * alarm or return to normal and stamps alarmDelayTick. processAlarm then turns a pending flag into
 * alarmStatus 2 or 1, stores lastAlarmState and sets isRequest. It acts only after checkAlarm has
 * set a flag. sendAlarm prints a header, builds a payload in buf2 and sends its length and then
 * its body through TcpPrintln.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class BoolExt extends alarmExt
{
  /**
   * Input value as a byte: 0 or 1, with 2 used as the null bool that checkAlarm skips.
   */
  public byte in;

  /**
   * Input value that counts as an alarm; the normal value is always alarmValue ^ 1.
   */
  public byte alarmValue;

  public Buf alarmValueStr = new Buf();

  public Buf normalValueStr = new Buf();

  public Buf alarmText = new Buf();

  public Buf normalText = new Buf();

  /**
   * Last state reported by processAlarm; checkAlarm acts only when the input differs from it.
   */
  public byte lastAlarmState;
  /**
   * isAlarm and isNormal are pending flags; setAlarm never leaves both set at once.
   */
  public byte isAlarm;
  public byte isNormal;

  public void changed(Slot slot)
  {
    super.changed(slot);
    // The slot name is compared by reference against a KitConst string, so only that exact
    // constant triggers a check, and only while enable is nonzero.
    if ((slot.name == KitConst.str38))
      if ((super.enable != 0))
        checkAlarm();
  }

  public StrRef defaultTag()
  {
    return KitConst.str39;
  }

  public void disabledAlarm()
  {
    // Same effect as resetAlarmFlag: both pending flags and the delay tick become zero.
    setAlarm(0);
  }

  public void resetAlarmFlag()
  {
    this.isAlarm = 0;
    this.isNormal = 0;
    super.alarmDelayTick = 0L;
  }

  public byte updateAlarmIn(Component component, Slot slot)
  {
    byte value = Component_n.getBool(component, slot, Sys.context);
    if ((value != this.in))
      setBool(KitConst.slotBoolExt_in, value);
    return 1;
  }

  public void setAlarm(int state)
  {
    // State 0 clears, 1 marks pending normal and 2 marks pending alarm, and the last two start the
    // delay clock. Any other value leaves every field unchanged.
    switch (state)
    {
    case 0:
      this.isAlarm = 0;
      this.isNormal = 0;
      super.alarmDelayTick = 0L;
      break;
    case 1:
      this.isNormal = 1;
      this.isAlarm = 0;
      super.alarmDelayTick = Sys_n.ticks(Sys.context);
      break;
    case 2:
      this.isAlarm = 1;
      this.isNormal = 0;
      super.alarmDelayTick = Sys_n.ticks(Sys.context);
    }
  }

  public void checkAlarm()
  {
    // 2 is the null bool value
    if ((this.in == 2))
      return;
    // Example with alarmValue 1 and lastAlarmState 0: an input of 1 calls setAlarm(2). With
    // lastAlarmState 1, an input of 0 calls setAlarm(1).
    if ((this.in == this.alarmValue))
    {
      // The isAlarm guard keeps repeated checks from restarting alarmDelayTick while an alarm is
      // already pending.
      if ((this.lastAlarmState != this.in) && this.isAlarm == 0)
        setAlarm(2);
    }
    else if ((this.lastAlarmState != this.in) && this.isNormal == 0)
    {
      setAlarm(1);
    }
  }

  public void processAlarm()
  {
    // If isAlarm is set but the status is already 2, control falls to the else branch, where
    // isNormal is 0, so the method returns without setting isRequest.
    if (this.isAlarm != 0 && super.alarmStatus != 2)
    {
      setInt(KitConst.slotalarmExt_alarmStatus, 2);
      setBool(KitConst.slotBoolExt_lastAlarmState, this.alarmValue);
    }
    else
    {
      if (this.isNormal == 0 || super.alarmStatus == 1)
        return;
      setInt(KitConst.slotalarmExt_alarmStatus, 1);
      // The normal state is the inverse of alarmValue, so alarmValue 1 stores 0.
      setBool(KitConst.slotBoolExt_lastAlarmState, (byte)(this.alarmValue ^ 0x1));
    }
    // Reached only when the status has just changed to 1 or 2.
    super.isRequest = 1;
  }

  public byte sendAlarm()
  {
    Sys.out.print(KitConst.str40).nl();
    Sys.out.print(KitConst.str41).printBool(super.client.isClosed()).nl();
    TcpPrintln(KitConst.str42, super.debug);
    TcpPrintln(KitConst.str43, super.debug);
    TcpPrintln(KitConst.str25, super.debug);
    TcpPrintln(KitConst.str44, super.debug);

    TcpPrintln(KitConst.str45, super.debug);
    Sys.out.print(KitConst.str46).nl();
    // buf2 is cleared first so that fields from an earlier send do not carry over into this
    // payload.
    super.buf2.clear();
    addString(KitConst.str47, KitConst.str48);
    addString(KitConst.str49, getUUID());
    addString(KitConst.str50, Sys_n.intStr(super.alarmPriority, Sys.context));
    addString(KitConst.str51, Sys_n.intStr(super.alarmClass, Sys.context));
    addString(KitConst.str52, getTags());
    addString(KitConst.str53, Sys_n.intStr(super.alarmStatus, Sys.context));
    // The value and text fields are added only for status 2 or 1; any other status sends only the
    // common fields.
    byte inAlarm = (super.alarmStatus == 2) ? (byte)1 : (byte)0;
    if (inAlarm != 0)
    {
      addBool(KitConst.str54, this.alarmValue, Buf_n.toStr(this.alarmValueStr, Sys.context));
      addString(KitConst.str55, Buf_n.toStr(this.alarmText, Sys.context));
    }
    else {
      byte inNormal = (super.alarmStatus == 1) ? (byte)1 : (byte)0;
      if (inNormal != 0)
      {
        // The normal value is sent as alarmValue ^ 1, together with normalValueStr.
        addBool(KitConst.str54, (byte)(this.alarmValue ^ 0x1), Buf_n.toStr(this.normalValueStr, Sys.context));
        addString(KitConst.str55, Buf_n.toStr(this.normalText, Sys.context));
      }
    }
    Sys.out.print(KitConst.str56).nl();
    StrRef payload = Buf_n.toStr(super.buf2, Sys.context);
    // The length is taken after every field has been added, and it is sent before the payload
    // lines.
    int length = Str_n.length(payload, Sys.context);
    TcpPrintln(KitConst.str57, super.debug);
    TcpPrintln(KitConst.str44, super.debug);
    TcpPrintln(KitConst.str58, super.debug);
    TcpPrintln(Sys_n.intStr(length, Sys.context), super.debug);
    TcpPrintln(KitConst.str44, super.debug);
    TcpPrintln(KitConst.str59, super.debug);
    TcpPrintln(KitConst.str60, super.debug);
    Sys.out.print(KitConst.str61).nl();
    TcpPrintln(payload, super.debug);
    TcpPrintln(KitConst.str60, super.debug);
    Sys.out.print(KitConst.str62).nl();
    return 1;
  }

  public Type alarmType()
  {
    return teltaria.vm.sys.KitConst.typebool;
  }

  /**
   * The parent is initialised first, then type is set. The value strings get 16-character buffers
   * and the texts 64, each filled from KitConst defaults, and alarmValue starts at 1.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBoolExt;
    this.in = 0;
    this.alarmValue = 1;
    this.alarmValueStr._iInit(16);
    this.alarmValueStr.copyFromStr(KitConst.str63);
    this.normalValueStr._iInit(16);
    this.normalValueStr.copyFromStr(KitConst.str64);
    this.alarmText._iInit(64);
    this.alarmText.copyFromStr(KitConst.str65);
    this.normalText._iInit(64);
    this.normalText.copyFromStr(KitConst.str66);
    this.lastAlarmState = 0;
    this.isAlarm = 0;
    this.isNormal = 0;
  }
}
