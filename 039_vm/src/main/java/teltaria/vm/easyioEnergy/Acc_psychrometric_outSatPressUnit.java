/*
 * Returns the outSatPressUnit field of a psychrometric object directly; this accessor only reads
 * it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_psychrometric_outSatPressUnit extends SlotAccessor {

  public final Object getBuf(Object obj) {
    return ((psychrometric)obj).outSatPressUnit;
  }
}
