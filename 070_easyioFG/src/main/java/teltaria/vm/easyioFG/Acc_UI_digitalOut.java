/*
 * Gets and sets a UI's digitalOut byte, which UI.execute fills from uip_n.getDigital.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_digitalOut extends SlotAccessor {
public final byte getBool(Object obj) { return ((UI)obj).digitalOut; }
public final void setBool(Object obj, byte val) { ((UI)obj).digitalOut = val; }
}
