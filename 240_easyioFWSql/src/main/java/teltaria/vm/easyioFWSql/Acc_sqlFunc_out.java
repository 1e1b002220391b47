/*
 * Gets and sets the float out of an sqlFunc, casting the object on each call.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFunc_out extends SlotAccessor {
  public float getFloat(Object obj) { return ((sqlFunc)obj).out; }
  public void setFloat(Object obj, float val) { ((sqlFunc)obj).out = val; }
}
