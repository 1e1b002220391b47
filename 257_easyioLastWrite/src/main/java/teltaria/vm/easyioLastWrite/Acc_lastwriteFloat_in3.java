/*
 * Reads and writes the float field in3 of a lastwriteFloat through SlotAccessor, casting the
 * object argument first.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.SlotAccessor;

public final class Acc_lastwriteFloat_in3
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    float value = ((lastwriteFloat) obj).in3;
    return value;
  }

  public final void setFloat(Object obj, float value)
  {
    ((lastwriteFloat) obj).in3 = value;
  }
}
