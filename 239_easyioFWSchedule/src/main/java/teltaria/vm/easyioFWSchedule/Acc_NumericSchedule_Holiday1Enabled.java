/*
 * Reads and writes a NumericSchedule's Holiday1Enabled flag as a raw byte; setBool stores any byte
 * unchanged, so values other than zero and one survive.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_Holiday1Enabled extends SlotAccessor
{
  public final void setBool(Object app, byte val) { ((NumericSchedule)app).Holiday1Enabled = val; }
  public final byte getBool(Object app) { return ((NumericSchedule)app).Holiday1Enabled; }

}
