/*
 * Gets and sets sqlInt.lastIn as an int after casting the object to sqlInt.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlInt_lastIn extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlInt)obj).lastIn; }
  public void setInt(Object obj, int val) { ((sqlInt)obj).lastIn = val; }
}
