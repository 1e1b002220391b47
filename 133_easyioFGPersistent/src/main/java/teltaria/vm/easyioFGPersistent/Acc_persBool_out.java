/*
 * Gets and sets a persBool's byte out field, casting the passed object to persBool.
 */
package teltaria.vm.easyioFGPersistent;

import teltaria.vm.SlotAccessor;

public final class Acc_persBool_out extends SlotAccessor {
  public final byte getBool(Object obj) { return ((persBool)obj).out; }
  public final void setBool(Object obj, byte val) { ((persBool)obj).out = val; }
}
