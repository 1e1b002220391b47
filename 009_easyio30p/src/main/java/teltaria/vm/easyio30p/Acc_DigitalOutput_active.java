/*
 * Calls active on a DigitalOutput passed as a plain Object.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_active extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((DigitalOutput)obj).active(); }
}
