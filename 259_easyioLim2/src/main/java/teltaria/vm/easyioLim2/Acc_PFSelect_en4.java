package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PFSelect.en4; a Teltaria bool is held as a byte.
 */
public final class Acc_PFSelect_en4
  extends SlotAccessor
{
  public final byte getBool(Object inst)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    return teltariaInst.en4;
  }
  public final void setBool(Object inst, byte v)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    teltariaInst.en4 = v;
  }
}
