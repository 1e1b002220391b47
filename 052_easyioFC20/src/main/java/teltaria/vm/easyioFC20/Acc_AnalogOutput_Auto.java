/*
 * Casts the target object to AnalogOutput and calls its Auto method, returning nothing.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_Auto extends SlotAccessor 
{
  public final void invokeVoid(Object obj) { ((AnalogOutput)obj).Auto(); }
}
