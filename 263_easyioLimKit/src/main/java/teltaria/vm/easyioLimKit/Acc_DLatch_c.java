/*
 * Gets and sets the byte DLatch.c; an object that is not a DLatch throws ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_DLatch_c extends SlotAccessor
{ 
  public final byte getBool(Object obj) 
  {
    return ((DLatch)obj).c;
  }

  public final void setBool(Object obj, byte val) 
  {
    ((DLatch)obj).c = val;
  }
}
