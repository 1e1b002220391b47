/*
 * Exposes Hysteresis.fallingEdge as a float slot, casting the untyped object to Hysteresis on
 * every get and set.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Hysteresis_fallingEdge extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Hysteresis)obj).fallingEdge; }  
  final public void  setFloat(Object obj, float val) { ((Hysteresis)obj).fallingEdge = val; } 
}
