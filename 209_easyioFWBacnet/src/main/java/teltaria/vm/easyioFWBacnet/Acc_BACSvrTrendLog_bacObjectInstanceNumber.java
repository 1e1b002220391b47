/*
 * Reads and writes the int bacObjectInstanceNumber of a BACSvrTrendLog passed as a plain Object,
 * casting it on each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_bacObjectInstanceNumber extends SlotAccessor
{
  public final int getInt(Object obj)                    { return ((BACSvrTrendLog)obj).bacObjectInstanceNumber; }  
  public final void setInt(Object obj, int val)          { ((BACSvrTrendLog)obj).bacObjectInstanceNumber = val; }
}
