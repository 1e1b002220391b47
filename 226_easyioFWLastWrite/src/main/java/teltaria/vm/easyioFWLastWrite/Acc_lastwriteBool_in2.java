/*
 * Reads and writes the byte in2 field of a lastwriteBool, casting the passed Object, which must be
 * one.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_in2 extends SlotAccessor {

  public final byte getBool(Object obj) { return ((lastwriteBool)obj).in2; }
  public final void setBool(Object obj, byte val) { ((lastwriteBool)obj).in2 = val; }
}
