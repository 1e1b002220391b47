/*
 * Reads and writes the int instanceNumber of a BACSvrSchUnsigned passed as a plain Object, casting
 * it on each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_instanceNumber extends SlotAccessor
{
  public final int getInt(Object obj)                    { return ((BACSvrSchUnsigned)obj).instanceNumber; }  
  public final void setInt(Object obj, int val)          { ((BACSvrSchUnsigned)obj).instanceNumber = val; }
}
