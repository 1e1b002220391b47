/*
 * Float get and set for log.out; any p not a log throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_log_out extends SlotAccessor
{
  public final float getFloat (Object p) { return ((log)p).out;  }
  public final void  setFloat (Object p, float v) { ((log)p).out = v; }
}
