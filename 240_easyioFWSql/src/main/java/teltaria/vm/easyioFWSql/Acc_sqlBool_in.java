/*
 * Gets and sets sqlBool.in as a byte, casting the object to sqlBool on each call.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBool_in extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlBool)obj).in; }
  public void setBool(Object obj, byte val) { ((sqlBool)obj).in = val; }
}
