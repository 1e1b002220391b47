/*
 * Gets and sets the s byte field as a bool on an object cast to NumLatch.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_NumLatch_s extends SlotAccessor
{
  public final byte getBool(Object co) 	   { return ((NumLatch)co).s; }
  public final void setBool(Object co, byte v)   { ((NumLatch)co).s = v; }
}
