/*
 * Reads and writes the int tempScale field of a Psychrometric. The int is copied directly, with no
 * masking or validation.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Psychrometric_tempScale extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return ((Psychrometric)o).tempScale; }

  public final void setInt(Object o, int i) { ((Psychrometric)o).tempScale= i; }

}
