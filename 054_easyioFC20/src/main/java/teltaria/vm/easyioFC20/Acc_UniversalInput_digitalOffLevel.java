/*
 * Reads and writes the float digitalOffLevel of a UniversalInput unchanged, with no range check on
 * the value.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_digitalOffLevel extends SlotAccessor
{
  public final float getFloat(Object obj)         { return ((UniversalInput)obj).digitalOffLevel; }
  public final void setFloat(Object obj, float v) { ((UniversalInput)obj).digitalOffLevel = v; }
}
