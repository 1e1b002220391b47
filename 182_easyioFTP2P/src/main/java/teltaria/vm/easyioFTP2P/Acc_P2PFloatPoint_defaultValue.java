/*
 * Exposes P2PFloatPoint.defaultValue as a float slot, reading and writing the field directly;
 * passing any other object type throws ClassCastException.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PFloatPoint_defaultValue implements SlotAccessor for P2PFloatPoint.defaultValue
 */
public final class Acc_P2PFloatPoint_defaultValue extends SlotAccessor
{

  public final float getFloat(Object obj) { return ((P2PFloatPoint)obj).defaultValue; }

  public final void setFloat(Object obj, float val) { (((P2PFloatPoint)obj).defaultValue) = val; }
}
