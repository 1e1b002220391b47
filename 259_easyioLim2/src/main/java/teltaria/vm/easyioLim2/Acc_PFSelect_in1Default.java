package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PFSelect.in1Default; a Teltaria bool is held as a byte.
 */
public final class Acc_PFSelect_in1Default
  extends SlotAccessor
{
  public final byte getBool(Object inst)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    return teltariaInst.in1Default;
  }
  public final void setBool(Object inst, byte v)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    teltariaInst.in1Default = v;
  }
}
