/*
 * Gets and sets AnalogOutput.clampingHighEnable through the bool slot methods; setBool stores
 * whatever byte it receives, not only 0 or 1.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.clampingHighEnable} slot
 */
public final class Acc_AnalogOutput_clampingHighEnable extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogOutput)o).clampingHighEnable & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogOutput)o).clampingHighEnable = val;
  }
}
