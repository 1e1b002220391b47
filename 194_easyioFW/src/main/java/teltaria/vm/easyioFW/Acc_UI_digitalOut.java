/*
 * Gets and sets the UI digitalOut byte as a boolean slot value, unchanged in either direction.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_digitalOut extends SlotAccessor
{
 public final byte getBool(Object self) { return ((UI)self).digitalOut; }
 public final void setBool(Object self, byte val) { ((UI)self).digitalOut = val; }
}
