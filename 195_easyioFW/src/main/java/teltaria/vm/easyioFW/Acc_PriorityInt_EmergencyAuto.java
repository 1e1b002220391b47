/*
 * Casts the target to PriorityInt and calls its no-argument EmergencyAuto.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_EmergencyAuto extends SlotAccessor
{
  public final void invokeVoid(Object obj) {
    ((PriorityInt)obj).EmergencyAuto();
  }
}
