/*
 * Lets the slot layer call resetPosition on a Drive passed as Object.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_resetPosition extends SlotAccessor {
  public void invokeVoid(Object target)
  {
    ((Drive) target).resetPosition();
  }
}
