/*
 * Reads and writes the int field updateInterval of a NumericDelay through getInt and setInt,
 * passing any value through unchanged, whether negative or zero.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericDelay_updateInterval extends SlotAccessor
{
  public final  int getInt(Object teltariaObj)            { return ((NumericDelay)teltariaObj).updateInterval; }
  public final void  setInt(Object teltariaObj, int v)    { ((NumericDelay)teltariaObj).updateInterval = v; }
}
