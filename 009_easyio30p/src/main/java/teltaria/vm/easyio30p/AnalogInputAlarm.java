/*
 * Exposes the alarm state of one aip_n analog input channel. execute copies the channel value to
 * out and turns the code from getAlarm into the alarm, high and low flags. changed pushes edited
 * limit, enable, deadband, delay and reset settings to aip_n. resetAlarm acts only when manual
 * reset is selected.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AnalogInputAlarm
  extends Component
{
  public static StrRef channelRange;
  
  /**
   * Does nothing unless manualReset is exactly 1; any other value, including the default 0, skips
   * the aip_n call.
   */
  public void resetAlarm()
  {
    if (manualReset == 1) {
      aip_n.resetAlarm(channel & 0xFF, Sys.context);
    }
  }
  
  public void execute()
  {
    setFloat(KitConst.slotAnalogInputAlarm_out, aip_n.get(channel & 0xFF, Sys.context));
    // alarmdata is kept as a field, so the last code read stays visible after execute returns.
    alarmdata = aip_n.getAlarm(channel & 0xFF, Sys.context);
    
    // Code 1 sets alarm and low, and code 2 sets alarm and high; 0 or any other code clears all
    // three flags, so a code of 3, for example, reports no alarm.
    if (alarmdata == 1)
    {
      setBool(KitConst.slotAnalogInputAlarm_alarm, (byte)1);
      setBool(KitConst.slotAnalogInputAlarm_high, (byte)0);
      setBool(KitConst.slotAnalogInputAlarm_low, (byte)1);
    }
    else if (alarmdata == 2)
    {
      setBool(KitConst.slotAnalogInputAlarm_alarm, (byte)1);
      setBool(KitConst.slotAnalogInputAlarm_high, (byte)1);
      setBool(KitConst.slotAnalogInputAlarm_low, (byte)0);
    }
    else
    {
      setBool(KitConst.slotAnalogInputAlarm_alarm, (byte)0);
      setBool(KitConst.slotAnalogInputAlarm_high, (byte)0);
      setBool(KitConst.slotAnalogInputAlarm_low, (byte)0);
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // str11 re-sends all seven settings; each other name forwards one field.
    if (slot.name == KitConst.str11)
    {
      aip_n.setAlarmHighEnable(channel & 0xFF, highEnable, Sys.context);
      aip_n.setAlarmLowEnable(channel & 0xFF, lowEnable, Sys.context);
      aip_n.setAlarmHighLimit(channel & 0xFF, highLimit, Sys.context);
      aip_n.setAlarmLowLimit(channel & 0xFF, lowLimit, Sys.context);
      aip_n.setAlarmDeadband(channel & 0xFF, deadband, Sys.context);
      // delay & 0xFFFF passes the short as unsigned, so a stored -1 becomes 65535 instead of a
      // negative time.
      aip_n.setAlarmDelayTime(channel & 0xFF, delay & 0xFFFF, Sys.context);
      aip_n.setAlarmResetType(channel & 0xFF, manualReset, Sys.context);
    }
    else if (slot.name == KitConst.str12)
    {
      aip_n.setAlarmHighEnable(channel & 0xFF, highEnable, Sys.context);
    }
    else if (slot.name == KitConst.str13)
    {
      aip_n.setAlarmLowEnable(channel & 0xFF, lowEnable, Sys.context);
    }
    else if (slot.name == KitConst.str14)
    {
      aip_n.setAlarmHighLimit(channel & 0xFF, highLimit, Sys.context);
    }
    else if (slot.name == KitConst.str15)
    {
      aip_n.setAlarmLowLimit(channel & 0xFF, lowLimit, Sys.context);
    }
    else if (slot.name == KitConst.str16)
    {
      aip_n.setAlarmDeadband(channel & 0xFF, deadband, Sys.context);
    }
    else if (slot.name == KitConst.str17)
    {
      aip_n.setAlarmDelayTime(channel & 0xFF, delay & 0xFFFF, Sys.context);
    }
    else if (slot.name == KitConst.str18) {
      aip_n.setAlarmResetType(channel & 0xFF, manualReset, Sys.context);
    }
  }
  
  public float out;
  public byte alarm;
  public byte high;
  public byte low;
  public byte channel;
  public byte highEnable;
  public float highLimit;
  public byte lowEnable;
  public float lowLimit;
  public float deadband;
  public short delay;
  public byte manualReset;
  public int alarmdata;
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeAnalogInputAlarm;
    
    // Defaults are high limit 100, deadband 1 and delay 5; the enables, lowLimit and manualReset
    // start at zero.
    highLimit = 100.0F;
    deadband = 1.0F;
    delay = 5;
  }
}
