/*
 * Reads and writes the float out field of a lastwriteFloat, casting the Object argument to it.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteFloat_out extends SlotAccessor {

  public final float getFloat(Object obj) { return ((lastwriteFloat)obj).out; }
  public final void setFloat(Object obj, float val) { ((lastwriteFloat)obj).out = val; }
}
