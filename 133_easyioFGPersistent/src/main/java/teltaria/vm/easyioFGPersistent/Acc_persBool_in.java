/*
 * Gets and sets a persBool's byte in field, casting the passed object to persBool.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persBool_in extends SlotAccessor {
  public final byte getBool(Object obj) { return ((persBool)obj).in; }
  public final void setBool(Object obj, byte val) { ((persBool)obj).in = val; }
}
