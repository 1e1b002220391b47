/*
 * Gets and sets the byte-coded boolean resetIntegral field of a Loop. A non-Loop argument throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_resetIntegral extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((Loop)o).resetIntegral; }

  public final void setBool(Object o, byte b) { ((Loop)o).resetIntegral = b; }

}
