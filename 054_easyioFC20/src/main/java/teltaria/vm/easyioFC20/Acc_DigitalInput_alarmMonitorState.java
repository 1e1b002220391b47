/*
 * Gets and sets the alarmMonitorState byte of a DigitalInput; casting obj throws
 * ClassCastException for any other type.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_alarmMonitorState extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).alarmMonitorState; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).alarmMonitorState = v; }
}
