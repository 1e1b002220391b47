/*
 * Gets and sets the byte-coded boolean enable field of a Loop. Each call casts its Object argument
 * to Loop.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_enable extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((Loop)o).enable; }

  public final void setBool(Object o, byte b) { ((Loop)o).enable = b; }

}
