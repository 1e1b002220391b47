/*
 * Forwards the boolean argument, carried as a byte, to Set on a DigitalOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_Set extends SlotAccessor 
{
  public final void invokeBool(Object obj, byte val) { ((DigitalOutput)obj).Set(val); }
}
