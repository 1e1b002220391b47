/*
 * Exposes sqlFloat.trendDelta through the byte-valued getBool and setBool, not the float pair.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlFloat_trendDelta extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlFloat)obj).trendDelta; }
  public void setBool(Object obj, byte val) { ((sqlFloat)obj).trendDelta = val; }
}
