/*
 * Reads and writes the byte out field of a lastwriteBool, casting the Object argument to that
 * class.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteBool_out extends SlotAccessor {

  public final byte getBool(Object obj) { return ((lastwriteBool)obj).out; }
  public final void setBool(Object obj, byte val) { ((lastwriteBool)obj).out = val; }
}
