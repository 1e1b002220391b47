/*
 * Gets and sets Drive's byte-valued bool open, copying the byte with no masking.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_open extends SlotAccessor {
  public byte getBool(Object target) {
    return ((Drive) target).open;
  }
  public void setBool(Object target, byte value) {
    ((Drive) target).open = value;
  }
}
