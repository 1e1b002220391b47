/*
 * Forwards an int invocation to WordWritable.set on the cast object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordWritable_set extends SlotAccessor
{
  public final void  invokeInt(Object o,int a0)  { ((WordWritable)o).set(a0); }
}
