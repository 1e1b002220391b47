/*
 * Gets and sets AnalogInput.squareRoot through the bool slot methods; setBool stores whatever byte
 * it receives, not only 0 or 1.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.squareRoot} slot
 */
public final class Acc_AnalogInput_squareRoot extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInput)o).squareRoot & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInput)o).squareRoot = val;
  }
}
