/*
 * Reads and writes the long out of a BACSvrSchUnsigned passed as a plain Object, casting it each
 * call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_out extends SlotAccessor
{
  public final long getLong(Object obj)                    { return ((BACSvrSchUnsigned)obj).out; }  
  public final void setLong(Object obj, long val)          { ((BACSvrSchUnsigned)obj).out = val; }
}
