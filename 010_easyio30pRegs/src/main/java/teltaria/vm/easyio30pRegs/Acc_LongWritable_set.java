/*
 * Forwards an int invocation to LongWritable.set on the cast object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongWritable_set extends SlotAccessor
{
  public final void  invokeInt(Object o,int a0)  { ((LongWritable)o).set(a0); }
}
