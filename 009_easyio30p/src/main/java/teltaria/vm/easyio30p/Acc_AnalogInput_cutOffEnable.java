/*
 * Gets and sets AnalogInput.cutOffEnable through the bool slot methods; setBool stores whatever
 * byte it receives, not only 0 or 1.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.cutOffEnable} slot
 */
public final class Acc_AnalogInput_cutOffEnable extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInput)o).cutOffEnable & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInput)o).cutOffEnable = val;
  }
}
