/*
 * Exposes sqlInt.trendDelta through getBool and setBool, so it travels as a byte.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlInt_trendDelta extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlInt)obj).trendDelta; }
  public void setBool(Object obj, byte val) { ((sqlInt)obj).trendDelta = val; }
}
