/*
 * Gets and sets the byte-coded boolean loopAction field of a Loop. The byte passes through without
 * conversion.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_loopAction extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((Loop)o).loopAction; }

  public final void setBool(Object o, byte b) { ((Loop)o).loopAction = b; }

}
