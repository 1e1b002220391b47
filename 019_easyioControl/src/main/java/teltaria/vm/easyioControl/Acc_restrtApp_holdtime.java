/*
 * Casts its argument to restrtApp and reads or writes its int field holdtime.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_restrtApp_holdtime extends SlotAccessor
{
  public int getInt(Object x) { return ((restrtApp)x).holdtime; }
  public void setInt(Object x, int v) { ((restrtApp)x).holdtime = v; }
}
