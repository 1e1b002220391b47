/*
 * Gets and sets the float ambientTemp field of a Psychrometric through the float slot calls. Each
 * call casts its argument to Psychrometric.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Psychrometric_ambientTemp extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Psychrometric)o).ambientTemp; }

  public final void setFloat(Object o, float f) { ((Psychrometric)o).ambientTemp = f; }

}
