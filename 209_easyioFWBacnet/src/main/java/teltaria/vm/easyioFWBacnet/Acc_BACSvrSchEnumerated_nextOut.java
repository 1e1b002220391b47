/*
 * Reads and writes the long nextOut of a BACSvrSchEnumerated passed as a plain Object, casting it
 * each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_nextOut extends SlotAccessor
{
  public final long getLong(Object obj)                    { return ((BACSvrSchEnumerated)obj).nextOut; }  
  public final void setLong(Object obj, long val)          { ((BACSvrSchEnumerated)obj).nextOut = val; }
}
