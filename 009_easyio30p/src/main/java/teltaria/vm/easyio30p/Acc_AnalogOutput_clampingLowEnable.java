/*
 * Gets and sets AnalogOutput.clampingLowEnable through the bool slot methods; setBool stores
 * whatever byte it receives, not only 0 or 1.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.clampingLowEnable} slot
 */
public final class Acc_AnalogOutput_clampingLowEnable extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogOutput)o).clampingLowEnable & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogOutput)o).clampingLowEnable = val;
  }
}
