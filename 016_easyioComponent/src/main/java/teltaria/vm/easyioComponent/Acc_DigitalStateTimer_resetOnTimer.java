/*
 * Lets the slot layer call resetOnTimer on a DigitalStateTimer passed as Object, returning
 * nothing.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalStateTimer_resetOnTimer extends SlotAccessor {
  public void invokeVoid(Object target)
  {
    ((DigitalStateTimer) target).resetOnTimer();
  }
}
