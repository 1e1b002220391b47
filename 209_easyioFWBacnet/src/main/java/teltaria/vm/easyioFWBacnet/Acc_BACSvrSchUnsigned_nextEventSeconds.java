/*
 * Reads and writes the long nextEventSeconds of a BACSvrSchUnsigned passed as a plain Object,
 * casting it on each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_nextEventSeconds extends SlotAccessor
{
  public final long getLong(Object obj)                    { return ((BACSvrSchUnsigned)obj).nextEventSeconds; }  
  public final void setLong(Object obj, long val)          { ((BACSvrSchUnsigned)obj).nextEventSeconds = val; }
}
