/*
 * Reads and writes the int instanceNumber of a BACSvrSchEnumerated passed as a plain Object,
 * casting it on each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_instanceNumber extends SlotAccessor
{
  public final int getInt(Object obj)                    { return ((BACSvrSchEnumerated)obj).instanceNumber; }  
  public final void setInt(Object obj, int val)          { ((BACSvrSchEnumerated)obj).instanceNumber = val; }
}
