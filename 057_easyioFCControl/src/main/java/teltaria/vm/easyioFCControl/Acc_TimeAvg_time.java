/*
 * Exposes TimeAvg's short time as unsigned 0..65535; setInt keeps only the low 16 bits.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_time extends SlotAccessor
{
  public final int getInt(Object o) { return 0xffff & ((TimeAvg)o).time; }
  public final void setInt(Object o, int val) { ((TimeAvg)o).time = (short)val; }


}
