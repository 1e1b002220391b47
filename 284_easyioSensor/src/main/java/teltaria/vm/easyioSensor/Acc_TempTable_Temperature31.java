/*
 * Reads and writes the float Temperature31 field of a block cast to TempTable; any other block
 * type throws ClassCastException.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.SlotAccessor;

public final class Acc_TempTable_Temperature31 extends SlotAccessor
{
  public final float getFloat(Object block)
  {
    return ((TempTable)block).Temperature31;
  }
  public final void setFloat(Object block, float x)
  {
    ((TempTable)block).Temperature31 = x;
  }
}
