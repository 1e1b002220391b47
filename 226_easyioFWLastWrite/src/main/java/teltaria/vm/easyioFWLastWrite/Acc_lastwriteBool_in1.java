/*
 * Gets and sets the byte in1 field of a lastwriteBool; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_in1 extends SlotAccessor {

  public final byte getBool(Object obj) { return ((lastwriteBool)obj).in1; }
  public final void setBool(Object obj, byte val) { ((lastwriteBool)obj).in1 = val; }
}
