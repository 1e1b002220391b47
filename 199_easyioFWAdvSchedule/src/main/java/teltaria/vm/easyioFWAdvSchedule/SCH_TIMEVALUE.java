/*
 * Holds startHour and startMin plus value fields of several kinds (int, byte, float, StrRef)
 * alongside valueType and valueIsNull. It has no logic, and its empty _iInit leaves every field at
 * 0 or null.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class SCH_TIMEVALUE
{

////////////////////////////////////////////////////////////////
// fields
////////////////////////////////////////////////////////////////

  public int startHour;
  public int startMin;
  public byte valueIsNull;
  public teltaria.vm.StrRef valueStr;
  public int valueType;
  public int valueInt;
  public byte valueBool;
  public float valueFloat;

////////////////////////////////////////////////////////////////
// inits
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
  }

}
