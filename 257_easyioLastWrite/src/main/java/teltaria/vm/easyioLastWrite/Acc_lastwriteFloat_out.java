/*
 * Reads and writes the float field out of a lastwriteFloat through SlotAccessor, casting the
 * object argument first.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteFloat_out
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    float value = ((lastwriteFloat) obj).out;
    return value;
  }

  public final void setFloat(Object obj, float value)
  {
    ((lastwriteFloat) obj).out = value;
  }
}
