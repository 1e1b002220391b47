/*
 * Casts the target object to DigitalOutput and calls its Auto method, returning nothing.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_Auto extends SlotAccessor 
{
  public final void invokeVoid(Object obj) { ((DigitalOutput)obj).Auto(); }
}
