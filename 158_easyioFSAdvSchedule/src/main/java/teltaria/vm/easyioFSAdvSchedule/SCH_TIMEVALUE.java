/*
 * One timed value: start hour and minute, a value-type code, a null flag and one field per value
 * kind.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;

public class SCH_TIMEVALUE
{

  public int startHour;

  public int startMin;

  public int valueType;

  public byte valueIsNull;

  public int valueInt;

  public byte valueBool;

  public float valueFloat;

  public StrRef valueStr;

  public void _iInit() {}
}
