/*
 * Casts its argument to rebootApp and reads or writes its int field holdtime.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_rebootApp_holdtime extends SlotAccessor
{
  public int getInt(Object x) { return ((rebootApp)x).holdtime; }
  public void setInt(Object x, int v) { ((rebootApp)x).holdtime = v; }
}
