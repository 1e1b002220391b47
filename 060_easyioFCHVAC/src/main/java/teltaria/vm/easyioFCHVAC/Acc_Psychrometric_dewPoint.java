/*
 * Reads and writes the float dewPoint field of a Psychrometric. The Object argument is cast to
 * Psychrometric, and values are stored unchanged.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Psychrometric_dewPoint extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Psychrometric)o).dewPoint; }

  public final void setFloat(Object o, float f) { ((Psychrometric)o).dewPoint = f; }

}
