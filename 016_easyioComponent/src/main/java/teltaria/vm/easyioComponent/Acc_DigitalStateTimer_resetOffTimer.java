/*
 * Lets the slot layer call resetOffTimer on a DigitalStateTimer passed as Object, returning
 * nothing.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalStateTimer_resetOffTimer extends SlotAccessor {
  public void invokeVoid(Object target)
  {
    ((DigitalStateTimer) target).resetOffTimer();
  }
}
