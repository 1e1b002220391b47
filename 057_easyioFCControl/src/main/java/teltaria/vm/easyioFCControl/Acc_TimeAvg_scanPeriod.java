/*
 * Exposes TimeAvg's short scanPeriod as unsigned 0..65535; setting 70000 stores the low 16 bits,
 * reading 4464.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_scanPeriod extends SlotAccessor
{
  public final int getInt(Object o) { return 0xffff & ((TimeAvg)o).scanPeriod; }
  public final void setInt(Object o, int val) { ((TimeAvg)o).scanPeriod = (short)val; }


}
