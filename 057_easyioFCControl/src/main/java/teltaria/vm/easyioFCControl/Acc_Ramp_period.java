/*
 * Exposes Ramp's short period as unsigned 0..65535; a stored -1 reads back as 65535.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Ramp_period extends SlotAccessor {
 public final int getInt(Object o) { return 0xffff & ((Ramp)o).period; }
 public final void  setInt(Object o, int val) { ((Ramp)o).period = (short)val; }
}
