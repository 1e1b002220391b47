/*
 * Exposes Ramp's short scanPeriod as unsigned 0..65535; setInt keeps only the low 16 bits.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Ramp_scanPeriod extends SlotAccessor {
 public final int getInt(Object o) { return 0xffff & ((Ramp)o).scanPeriod; }
 public final void  setInt(Object o, int val) { ((Ramp)o).scanPeriod = (short)val; }
}
