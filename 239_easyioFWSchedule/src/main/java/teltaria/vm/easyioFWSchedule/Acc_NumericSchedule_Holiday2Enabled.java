/*
 * Reads and writes a NumericSchedule's Holiday2Enabled flag as a raw byte; setBool stores any byte
 * unchanged, so values other than zero and one survive.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_Holiday2Enabled extends SlotAccessor
{
  public final void setBool(Object app, byte val) { ((NumericSchedule)app).Holiday2Enabled = val; }
  public final byte getBool(Object app) { return ((NumericSchedule)app).Holiday2Enabled; }

}
