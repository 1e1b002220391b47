/*
 * Reads and writes a ConstFloat's out value directly, passing the float through unchanged.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstFloat_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ConstFloat)o).out; }

  public final void setFloat(Object o, float v) { ((ConstFloat)o).out = v; } 

}
