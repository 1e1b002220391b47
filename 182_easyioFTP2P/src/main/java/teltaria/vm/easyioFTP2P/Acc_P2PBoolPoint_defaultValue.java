/*
 * Exposes P2PBoolPoint.defaultValue as a bool slot, passing the raw byte through unchanged in both
 * directions, with no range check.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PBoolPoint_defaultValue implements SlotAccessor for P2PBoolPoint.defaultValue
 */
public final class Acc_P2PBoolPoint_defaultValue extends SlotAccessor
{

  public final byte getBool(Object obj) { return ((P2PBoolPoint)obj).defaultValue; }

  public final void setBool(Object obj, byte val) { (((P2PBoolPoint)obj).defaultValue) = val; }
}
