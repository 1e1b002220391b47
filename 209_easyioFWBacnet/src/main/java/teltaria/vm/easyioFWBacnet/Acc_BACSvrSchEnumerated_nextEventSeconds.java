/*
 * Reads and writes the long nextEventSeconds of a BACSvrSchEnumerated passed as a plain Object,
 * casting it on each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_nextEventSeconds extends SlotAccessor
{
  public final long getLong(Object obj)                    { return ((BACSvrSchEnumerated)obj).nextEventSeconds; }  
  public final void setLong(Object obj, long val)          { ((BACSvrSchEnumerated)obj).nextEventSeconds = val; }
}
