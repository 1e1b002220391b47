/*
 * Raises alarms for an integer input. With allStateAlarm set, any change of value alarms;
 * otherwise the value must match one of the integers listed in alarmState, and leaving that list
 * gives a normal report. checkAlarm sets isAlarm or isNormal, but only for a value that differs
 * from lastAlarmState. processAlarm moves the flag into alarmStatus (2 or 1), saves the input as
 * lastAlarmState and sets isRequest. sendAlarm then writes the value and the matching text.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;
import teltaria.vm.sys.strArray;

public class IntExt extends teltaria.vm.easyioAlarm.alarmExt
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public int in; 
  public byte allStateAlarm; 
  public Buf alarmState = new Buf();
  public Buf alarmText = new Buf();
  public Buf normalText = new Buf();
  public int lastAlarmState; 
  public byte isAlarm; 
  public byte isNormal; 

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void changed(Slot slot) 
  {
    super.changed(slot);
    // Slot names are matched by reference against two KitConst names. For the second name,
    // all-state mode clears the flags again straight after the check.
    boolean last = (slot.name == KitConst.str77);
    if (last)
    {
      if (enable != 0)
      {
        checkAlarm();
      }
    }
    else
    {
      boolean last1 = (slot.name == KitConst.str78);
      if (last1) if (enable != 0)
      {
        checkAlarm();
        if (allStateAlarm != 0)
        {
          resetAlarmFlag();
        }
      }
    }
  }

  public Type alarmType() 
  {
    return teltaria.vm.sys.KitConst.typeint;
  }

  public StrRef defaultTag() 
  {
    return KitConst.str79;
  }

  public void disabledAlarm() 
  {
    setAlarm(0);
  }

  public void resetAlarmFlag() 
  {
    isAlarm = 0;
    isNormal = 0;
    alarmDelayTick = 0L;
  }

  public byte updateAlarmIn(Component component, Slot slot) 
  {
    int iN = Component_n.getInt(component, slot, Sys.context);
    if ((iN != this.in))
    {
      this.setInt(KitConst.slotIntExt_in, iN);
    }
    return 1;
  }

  public void setAlarm(int type) 
  {
    switch(type)
    {
      case 2:
        isAlarm = 1;
        isNormal = 0;
        alarmDelayTick = Sys_n.ticks(Sys.context);
        break;
      case 1:
        isAlarm = 0;
        isNormal = 1;
        alarmDelayTick = Sys_n.ticks(Sys.context);
        break;
      case 0:
        isAlarm = 0;
        isNormal = 0;
        alarmDelayTick = 0L;
        break;
      default:
        break;
    }
  }

  // true when every character is an ASCII digit
  public byte isNumber(StrRef src) 
  {
    // Each character code must lie from 48 to 57, so a minus sign or a space makes an entry
    // non-numeric. Example: "12" gives 1 and "-3" gives 0.
    int i = 0;
    for (;i < Str_n.length(src, Sys.context);i++)
    {
      int digit = Str_n.get(src, i, Sys.context);
      if ((digit < 48) || (digit > 57))
      {
        return 0;
      }
    }
    return 1;
  }

  public void checkAlarm() 
  {
    if (this.allStateAlarm != 0)
    {
      if ((this.isAlarm != 1))
      {
        // Any value other than the last reported one raises the alarm, and a flag that is already
        // raised is kept.
        if ((this.lastAlarmState != this.in))
        {
          setAlarm(2);
        }
      }
    }
    else
    {
      // alarm states are a comma separated list of integers
      StrRef buf = Buf_n.toStr(alarmState, Sys.context);
      strArray list = Str_n.split(buf, 44, Sys.context);
      int i = 0;
      // Entries are scanned in order and non-numeric ones are skipped. The first match returns, so
      // the normal branch runs only when no entry matches. Example: with alarmState "3,7" and
      // lastAlarmState 0, an input of 7 raises the alarm and 5 goes normal.
      for (;i < list.getSize();i++ )
      {
        StrRef temp = list.getStr(i);
        if (isNumber(temp) != 0)
        {
          int theAlarmState = Str_n.parseInteger(temp, Sys.context);
          if ((this.in == theAlarmState))
          {
            if ((this.isAlarm != 1))
            {
              if ((this.lastAlarmState != this.in))
              {
                setAlarm(2);
              }
            }
            return;
          }
        }
      }
      if ((this.isNormal != 1))
      {
        // Comparing with lastAlarmState keeps a value that was already reported from being flagged
        // again.
        if ((this.lastAlarmState != this.in))
        {
          setAlarm(1);
        }
      }
    }
  }

  public void processAlarm() 
  {
    if ((this.isAlarm != 0))
    {
      // Status and lastAlarmState are rewritten when the status is not yet 2, or always in
      // all-state mode. isRequest is still set on every call while isAlarm is set.
      if ((this.alarmStatus != 2) || (this.allStateAlarm != 0))
      {
        this.setInt(KitConst.slotalarmExt_alarmStatus, 2);
        this.setInt(KitConst.slotIntExt_lastAlarmState, this.in);
      }
    }
    else if ((this.isNormal != 0) && (this.alarmStatus != 1))
    {
      this.setInt(KitConst.slotalarmExt_alarmStatus, 1);
      this.setInt(KitConst.slotIntExt_lastAlarmState, this.in);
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
    if ((alarmStatus == 2))
    {
      // Status 2 reports the saved alarm value, and status 1 reports the live input.
      addString(KitConst.str54, Sys_n.intStr(lastAlarmState, Sys.context));
      addString(KitConst.str55, Buf_n.toStr(alarmText, Sys.context));
    }
    else if ((alarmStatus == 1))
    {
      addString(KitConst.str54, Sys_n.intStr(in, Sys.context));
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
    Sys.out.print(KitConst.str62).nl();
    // Only all-state mode clears the flags here, which lets the next change of value raise isAlarm
    // again.
    if (this.allStateAlarm != 0)
    {
      resetAlarmFlag();
    }
    return 1;
  }


  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeIntExt;
    this.in = 0;
    this.allStateAlarm = 0;
    this.alarmState._iInit(128);
    this.alarmState.copyFromStr(KitConst.str2);
    this.alarmText._iInit(64);
    this.alarmText.copyFromStr(KitConst.str80);
    this.normalText._iInit(64);
    this.normalText.copyFromStr(KitConst.str81);
    // With lastAlarmState at 0, an input of 0 raises nothing until the value changes.
    this.lastAlarmState = 0;
    this.isAlarm = 0;
    this.isNormal = 0;
  }


} // IntExt
