/*
 * Raises a change-of-value alarm for a float input when it moves at least deadband away from the
 * value last reported. updateAlarmIn copies the source value into in, and slot changes run
 * checkAlarm, which sets isAlarm and stamps alarmDelayTick. processAlarm turns a set flag into
 * alarmStatus 2, saves the input as lastAlarmState and sets isRequest. sendAlarm then builds the
 * message in buf2, sends it and clears the flag.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class FloatCovExt extends teltaria.vm.easyioAlarm.alarmExt
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public float in; 
  public float deadband; 
  public Buf alarmText = new Buf();
  public float lastAlarmState; 
  public byte isAlarm; 

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void changed(Slot slot) 
  {
    super.changed(slot);
    // Slot names are compared by reference, so only the StrRef held in KitConst.str67 matches. The
    // check runs only while enable is nonzero.
    boolean last = (slot.name == KitConst.str67);
    if (last) if (enable != 0)
    {
      checkAlarm();
    }
  }

  public Type alarmType() 
  {
    return teltaria.vm.sys.KitConst.typefloat;
  }

  public StrRef defaultTag() 
  {
    return KitConst.str68;
  }

  public void disabledAlarm() 
  {
    setAlarm(0);
  }

  public void resetAlarmFlag() 
  {
    isAlarm = 0;
    alarmDelayTick = 0L;
  }

  public byte updateAlarmIn(Component component, Slot slot) 
  {
    // The value is written through the slot setter rather than the field, and only when floatNE
    // reports a difference; the result is always 1.
    float iN = Component_n.getFloat(component, slot, Sys.context);
    if (VmUtil.floatNE(iN,this.in))
    {
      this.setFloat(KitConst.slotFloatCovExt_in, iN);
    }
    return 1;
  }

  public void setAlarm(int type) 
  {
    // Type 2 raises the flag and stamps the current tick, type 0 clears both, and any other type
    // changes nothing.
    switch(type)
    {
      case 2:
        isAlarm = 1;
        alarmDelayTick = Sys_n.ticks(Sys.context);
        break;
      case 0:
        isAlarm = 0;
        alarmDelayTick = 0L;
        break;
      default:
        break;
    }
  }

  public void checkAlarm() 
  {
    // alarm once the input has moved at least deadband away from the last alarm value
    boolean nAlarm = !((this.lastAlarmState - this.in) < this.deadband);
    // Both tests are negated less-than checks, so a NaN difference counts as a move, and with
    // deadband 0 an unchanged input also alarms. Example: last 10.0, in 10.6 and deadband 0.5 give
    // a difference of 0.6, which is not below 0.5, so pAlarm is true.
    boolean pAlarm = !((this.in - this.lastAlarmState) < this.deadband);
    if (nAlarm || pAlarm)
    {
      // A flag that is already raised is left alone, so alarmDelayTick keeps the tick of the first
      // crossing.
      if ((this.isAlarm != 1))
      {
        setAlarm(2);
      }
    }
    else
    {
      resetAlarmFlag();
    }
  }

  public void processAlarm() 
  {
    if ((this.isAlarm != 0))
    {
      // There is no comparison with the current status, so every call while isAlarm is set repeats
      // this update until sendAlarm clears the flag.
      this.setInt(KitConst.slotalarmExt_alarmStatus, 2);
      this.setFloat(KitConst.slotFloatCovExt_lastAlarmState, this.in);
      isRequest = 1;
    }
  }

  public byte sendAlarm() 
  {
    Sys.out.print(KitConst.str40).nl();
    Sys.out.print(KitConst.str41).printBool(client.isClosed()).nl();
    TcpPrintln(KitConst.str42, debug);
    TcpPrintln(KitConst.str43, debug);
    TcpPrintln(KitConst.str25, debug);
    TcpPrintln(KitConst.str44, debug);
    TcpPrintln(KitConst.str45, debug);
    Sys.out.print(KitConst.str46).nl();
    buf2.clear();
    addString(KitConst.str47, KitConst.str48);
    addString(KitConst.str49, getUUID());
    addString(KitConst.str50, Sys_n.intStr(alarmPriority, Sys.context));
    addString(KitConst.str51, Sys_n.intStr(alarmClass, Sys.context));
    addString(KitConst.str52, getTags());
    addString(KitConst.str53, Sys_n.intStr(alarmStatus, Sys.context));
    if ((alarmStatus == 2))
    {
      // The value entry is the input saved by processAlarm, not the live input.
      addString(KitConst.str54, Sys_n.floatStr(lastAlarmState, Sys.context));
      addString(KitConst.str55, Buf_n.toStr(alarmText, Sys.context));
    }
    Sys.out.print(KitConst.str56).nl();
    StrRef buf = Buf_n.toStr(buf2, Sys.context);
    int len = Str_n.length(buf, Sys.context);
    TcpPrintln(KitConst.str57, debug);
    TcpPrintln(KitConst.str44, debug);
    TcpPrintln(KitConst.str58, debug);
    TcpPrintln(Sys_n.intStr(len, Sys.context), debug);
    TcpPrintln(KitConst.str44, debug);
    TcpPrintln(KitConst.str59, debug);
    TcpPrintln(KitConst.str60, debug);
    Sys.out.print(KitConst.str61).nl();
    TcpPrintln(buf, debug);
    TcpPrintln(KitConst.str60, debug);
    Sys.out.print(KitConst.str62).nl();
    // Clearing the flag after sending lets the next deadband crossing raise a new alarm.
    resetAlarmFlag();
    return 1;
  }


  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeFloatCovExt;
    this.in = 0.0f;
    this.deadband = 0.5f;
    this.alarmText._iInit(64);
    this.alarmText.copyFromStr(KitConst.str69);
    this.lastAlarmState = 0.0f;
    this.isAlarm = 0;
  }


} // FloatCovExt
