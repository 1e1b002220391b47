/*
 * Float get and set for log.in; any p not a log throws ClassCastException.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_log_in extends SlotAccessor
{
  public final float getFloat (Object p) { return ((log)p).in;  }
  public final void  setFloat (Object p, float v) { ((log)p).in = v; }
}
