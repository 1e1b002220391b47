/*
 * Gets and sets the out float field directly on an object cast to NumLatch.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_NumLatch_out extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((NumLatch)co).out; }
  public final void setFloat(Object co, float v)   { ((NumLatch)co).out = v; }
}
