/*
 * Gets and sets the byte in3 field on a lastwriteBool; passing any other type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_in3 extends SlotAccessor {

  public final byte getBool(Object obj) { return ((lastwriteBool)obj).in3; }
  public final void setBool(Object obj, byte val) { ((lastwriteBool)obj).in3 = val; }
}
