/*
 * Gets and sets the byte-coded boolean fb field of a Drive. A non-Drive argument throws
 * ClassCastException at the cast.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_fb extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((Drive)o).fb; }

  public final void setBool(Object o, byte b) { ((Drive)o).fb = b; }

}
