/*
 * Reads and writes isUseBacObject, stored as a byte flag, of a BACSvrTrendLog passed as a plain
 * Object, casting it each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_isUseBacObject extends SlotAccessor
{
  public final byte getBool(Object obj)                    { return ((BACSvrTrendLog)obj).isUseBacObject; }  
  public final void setBool(Object obj, byte val)          { ((BACSvrTrendLog)obj).isUseBacObject = val; }
}
