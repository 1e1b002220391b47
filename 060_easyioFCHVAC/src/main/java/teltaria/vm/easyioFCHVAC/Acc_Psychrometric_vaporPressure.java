/*
 * Gets and sets the float vaporPressure field of a Psychrometric through the float slot calls.
 * Each call casts its argument to Psychrometric.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Psychrometric_vaporPressure extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Psychrometric)o).vaporPressure; }

  public final void setFloat(Object o, float f) { ((Psychrometric)o).vaporPressure = f; }

}
