/*
 * Reads and writes the long out of a BACSvrSchEnumerated passed as a plain Object, casting it each
 * call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_out extends SlotAccessor
{
  public final long getLong(Object obj)                    { return ((BACSvrSchEnumerated)obj).out; }  
  public final void setLong(Object obj, long val)          { ((BACSvrSchEnumerated)obj).out = val; }
}
