/*
 * Gets and sets sqlFloat.lastIn as a float, by direct field access after a cast.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFloat_lastIn extends SlotAccessor {
  public float getFloat(Object obj) { return ((sqlFloat)obj).lastIn; }
  public void setFloat(Object obj, float val) { ((sqlFloat)obj).lastIn = val; }
}
