/*
 * Reads and writes the float in2 field of a lastwriteFloat, casting the passed Object to that
 * class.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteFloat_in2 extends SlotAccessor {

  public final float getFloat(Object obj) { return ((lastwriteFloat)obj).in2; }
  public final void setFloat(Object obj, float val) { ((lastwriteFloat)obj).in2 = val; }
}
