/*
 * Gets and sets Drive's byte-valued bool close, and a target of another class throws
 * ClassCastException.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_close extends SlotAccessor {
  public byte getBool(Object target) {
    return ((Drive) target).close;
  }
  public void setBool(Object target, byte value) {
    ((Drive) target).close = value;
  }
}
