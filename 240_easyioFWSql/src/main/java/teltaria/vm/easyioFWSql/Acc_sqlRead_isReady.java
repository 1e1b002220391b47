/*
 * Gets and sets sqlRead.isReady as a byte, casting the object to sqlRead.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_isReady extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlRead)obj).isReady; }
  public void setBool(Object obj, byte val) { ((sqlRead)obj).isReady = val; }
}
