/*
 * Exposes Hysteresis.risingEdge as a float slot, casting the untyped object to Hysteresis on every
 * get and set.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Hysteresis_risingEdge extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Hysteresis)obj).risingEdge; }  
  final public void  setFloat(Object obj, float val) { ((Hysteresis)obj).risingEdge = val; } 
}
