/*
 * Reads and writes the byte-coded boolean close field of a Drive. Each call first casts its Object
 * argument to Drive.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_close extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((Drive)o).close; }

  public final void setBool(Object o, byte b) { ((Drive)o).close = b; }

}
