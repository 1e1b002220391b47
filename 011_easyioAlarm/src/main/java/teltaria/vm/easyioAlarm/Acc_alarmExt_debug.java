/*
 * Gets and sets the debug byte that BoolExt passes to every TcpPrintln call.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_alarmExt_debug
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((alarmExt)obj).debug;
  }

  public final void setBool(Object obj, byte value)
  {
    ((alarmExt)obj).debug = value;
  }
}
