/*
 * Gets and sets sqlBase.enable as a byte; the value passes through without normalising.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBase_enable extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlBase)obj).enable; }
  public void setBool(Object obj, byte val) { ((sqlBase)obj).enable = val; }
}
