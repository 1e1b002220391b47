/*
 * Gives untyped int access to Override's short overrideTime: reads mask to 0..65535, and writes
 * keep only the low 16 bits.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

/**
  * Accessor for "easyioFCControl::Override::overrideTime"
  */
public final class Acc_Override_overrideTime extends SlotAccessor
{
  public final int  getInt  (Object a)  { return (((Override)a).overrideTime & 0xffff); }
  public final void setInt  (Object a, int v)  { ((Override)a).overrideTime = (short)v; }
}
