/*
 * Watches a float input against a high limit and a low limit, each enabled separately, and reports
 * high (status 4), low (status 3) or back-to-normal (status 1). checkAlarm sets one of the
 * mutually exclusive flags alarmHigh, alarmLow and alarmNormal. It uses deadband as hysteresis on
 * the way back to normal and keeps the extreme value in lastHigh or lastLow. processAlarm copies
 * the flag into alarmStatus and sets isRequest only when the status changes. sendAlarm then writes
 * the value with its units and the matching text.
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

public class FloatExt extends teltaria.vm.easyioAlarm.alarmExt
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public float in; 
  public byte enableHigh; 
  public byte enableLow; 
  public float highLimit; 
  public float lowLimit; 
  public float deadband; 
  public Buf units = new Buf();
  public Buf highAlarmText = new Buf();
  public Buf lowAlarmText = new Buf();
  public Buf normalText = new Buf();
  public byte alarmHigh; 
  public byte alarmLow; 
  public byte alarmNormal; 
  public float lastHigh; 
  public float lastLow; 

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void changed(Slot slot) 
  {
    super.changed(slot);
    // A change to any of three slot names, matched by reference, re-runs the check while enable is
    // nonzero.
    boolean last = ((slot.name == KitConst.str70) || (slot.name == KitConst.str71) || (slot.name == KitConst.str67));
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
    return KitConst.str72;
  }

  public void disabledAlarm() 
  {
    setAlarm(0);
  }

  public void resetAlarmFlag() 
  {
    alarmHigh = 0;
    alarmLow = 0;
    alarmNormal = 0;
    alarmDelayTick = 0L;
  }

  public byte updateAlarmIn(Component component, Slot slot) 
  {
    float iN = Component_n.getFloat(component, slot, Sys.context);
    if (VmUtil.floatNE(iN,this.in))
    {
      // Only a different value is written to in, and it goes through the slot setter; the result
      // is always 1.
      this.setFloat(KitConst.slotFloatExt_in, iN);
    }
    return 1;
  }

  public void setAlarm(int type) 
  {
    // Each nonzero type sets exactly one of the three flags and stamps alarmDelayTick with the
    // current tick. Type 0 clears all the flags and the tick, and other values change nothing.
    switch(type)
    {
      case 4:
        alarmHigh = 1;
        alarmLow = 0;
        alarmNormal = 0;
        alarmDelayTick = Sys_n.ticks(Sys.context);
        break;
      case 3:
        alarmHigh = 0;
        alarmLow = 1;
        alarmNormal = 0;
        alarmDelayTick = Sys_n.ticks(Sys.context);
        break;
      case 1:
        alarmHigh = 0;
        alarmLow = 0;
        alarmNormal = 1;
        alarmDelayTick = Sys_n.ticks(Sys.context);
        break;
      case 0:
        alarmHigh = 0;
        alarmLow = 0;
        alarmNormal = 0;
        alarmDelayTick = 0L;
        break;
      default:
        break;
    }
  }

  public void checkAlarm() 
  {
    // High is tested first, so if lowLimit is at or above highLimit, an input that meets both
    // limits is reported high. The negated test also treats a NaN input as high.
    if ((this.enableHigh != 0) && !(this.in < this.highLimit))
    {
      if ((this.alarmHigh != 1))
      {
        setAlarm(4);
        // Seeds the peak on entry into the high alarm, which replaces the NaN set at init.
        this.lastHigh = this.in;
      }
      // track the peak value while in high alarm
      if (!(this.in <= this.lastHigh))
      {
        this.lastHigh = this.in;
      }
    }
    else if ((this.enableLow != 0) && (this.in <= this.lowLimit))
    {
      if ((this.alarmLow != 1))
      {
        setAlarm(3);
        this.lastLow = this.in;
      }
      // track the lowest value while in low alarm
      if ((this.in < this.lastLow))
      {
        this.lastLow = this.in;
      }
    }
    else if ((this.enableHigh != 0) && (this.enableLow != 0))
    {
      if ((this.alarmNormal != 1))
      {
        // Return to normal needs the input inside both limits by more than deadband. Example: with
        // low 10, high 50 and deadband 0.5, an input of 30 goes normal. An input of 49.7 after a
        // high alarm matches no branch, so alarmHigh stays set until the input drops below 49.5.
        if (!(this.in <= this.lowLimit + this.deadband) && (this.in < this.highLimit - this.deadband))
        {
          setAlarm(1);
        }
      }
    }
    else if ((this.enableHigh != 0))
    {
      if ((this.alarmNormal != 1))
      {
        // With only the high limit enabled, the input must fall below highLimit minus deadband.
        if ((this.in < this.highLimit - this.deadband))
        {
          setAlarm(1);
        }
      }
    }
    else if ((this.enableLow != 0))
    {
      if ((this.alarmNormal != 1))
      {
        // With only the low limit enabled, the input must rise above lowLimit plus deadband.
        if (!(this.in <= this.lowLimit + this.deadband))
        {
          setAlarm(1);
        }
      }
    }
  }

  public void processAlarm() 
  {
    // Each branch writes alarmStatus only when it differs, so isRequest is raised once per
    // transition. A flag the status already reflects falls through to the early return.
    if ((this.alarmHigh != 0) && (this.alarmStatus != 4))
    {
      this.setInt(KitConst.slotalarmExt_alarmStatus, 4);
    }
    else if ((this.alarmLow != 0) && (this.alarmStatus != 3))
    {
      this.setInt(KitConst.slotalarmExt_alarmStatus, 3);
    }
    else if ((this.alarmNormal != 0) && (this.alarmStatus != 1))
    {
      this.setInt(KitConst.slotalarmExt_alarmStatus, 1);
    }
    else
    {
      return;
    }
    isRequest = 1;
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
    // The value sent is the peak for high, the minimum for low and the live input for normal, each
    // with units.
    if ((alarmStatus == 4))
    {
      addFloat(KitConst.str54, lastHigh, Buf_n.toStr(units, Sys.context));
      addString(KitConst.str55, Buf_n.toStr(highAlarmText, Sys.context));
    }
    else if ((alarmStatus == 3))
    {
      addFloat(KitConst.str54, lastLow, Buf_n.toStr(units, Sys.context));
      addString(KitConst.str55, Buf_n.toStr(lowAlarmText, Sys.context));
    }
    else if ((alarmStatus == 1))
    {
      addFloat(KitConst.str54, in, Buf_n.toStr(units, Sys.context));
      addString(KitConst.str55, Buf_n.toStr(normalText, Sys.context));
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
    // The body and its length are also echoed to Sys.out.
    Sys.out.print(KitConst.str73).printInt(len).nl();
    Sys.out.print(buf).nl();
    Sys.out.print(KitConst.str62).nl();
    // The flags are not cleared here; processAlarm's status comparison keeps the same state from
    // being requested again.
    return 1;
  }


  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeFloatExt;
    this.in = 0.0f;
    this.enableHigh = 1;
    this.enableLow = 1;
    this.highLimit = 0.0f;
    this.lowLimit = 0.0f;
    this.deadband = 0.5f;
    this.units._iInit(16);
    this.units.copyFromStr(KitConst.str2);
    this.highAlarmText._iInit(64);
    this.highAlarmText.copyFromStr(KitConst.str74);
    this.lowAlarmText._iInit(64);
    this.lowAlarmText.copyFromStr(KitConst.str75);
    this.normalText._iInit(64);
    this.normalText.copyFromStr(KitConst.str76);
    this.alarmHigh = 0;
    this.alarmLow = 0;
    // Starts as normal with no extreme recorded, and both limits default to 0.
    this.alarmNormal = 1;
    this.lastHigh = Float.NaN;
    this.lastLow = Float.NaN;
  }


} // FloatExt
