/*
 * Reads and writes the UI pulseOut field as a long slot value, without any conversion.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_pulseOut extends SlotAccessor
{
 public final long getLong(Object self) { return ((UI)self).pulseOut; }
 public final void setLong(Object self, long val) { ((UI)self).pulseOut = val; }
}
