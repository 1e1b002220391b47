/*
 * A flat record extending fcData that holds byte flags, short settings and float values for a
 * universal input; the fields are grouped by width, with the bytes first, then the shorts, then
 * the floats, and there is no logic beyond the base initialisation.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcData;

public class IO22UUI extends fcData
{

  //Fields

  public byte alarm;

  public byte alarmType;

  public byte alarmReset;

  public byte alarmResetType;

  public byte highAlarmEnable;

  public byte lowAlarmEnable;

  public byte linearization;

  public byte lowCutoffEnable;

  public byte outOfService;

  public byte resetMinValue;

  public byte resetMaxValue;

  public short reliability;

  public short alarmDelay;

  public short type;

  public short decimalPoint;

  public short temperatureTable;

  public float maxValue;

  public float minValue;

  public float rawValue;

  public float value;

  public float alarmDeadband;

  public float alarmHighLimit;

  public float alarmLowLimit;

  public float digitalOffLevel;

  public float digitalOnLevel;

  public float lowCutoffValue;

  public float offset;

  public float scaleHighValue;

  public float scaleLowValue;

  public float userSetValue;

  /**
   * Declares no starting values of its own and only passes on to the base initialisation, so every
   * field keeps what that base call leaves until a caller fills the record.
   */
  public void _iInit()
  {
    super._iInit();
  }
}
