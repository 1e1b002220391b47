/*
 * Gives untyped int access to Override's short remainTime: reads mask to 0..65535, and writes keep
 * the low 16 bits.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

/**
  * Accessor for "easyioFCControl::Override::remainTime"
  */
public final class Acc_Override_remainTime extends SlotAccessor
{
  public final int  getInt  (Object a)  { return (((Override)a).remainTime & 0xffff); }
  public final void setInt  (Object a, int v)  { ((Override)a).remainTime = (short)v; }
}
