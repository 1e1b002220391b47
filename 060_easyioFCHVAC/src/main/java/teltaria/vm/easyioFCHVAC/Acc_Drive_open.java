/*
 * Gets and sets the byte-coded boolean open field of a Drive. The Object argument is cast to Drive
 * on every call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_open extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((Drive)o).open; }

  public final void setBool(Object o, byte b) { ((Drive)o).open = b; }

}
