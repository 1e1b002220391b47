/*
 * Gets and sets the float in3 field on a lastwriteFloat; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteFloat_in3 extends SlotAccessor {

  public final float getFloat(Object obj) { return ((lastwriteFloat)obj).in3; }
  public final void setFloat(Object obj, float val) { ((lastwriteFloat)obj).in3 = val; }
}
