/*
 * Float slot accessor for Hysteresis.in, where the caller must pass a Hysteresis or the cast
 * throws.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Hysteresis_in extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Hysteresis)obj).in; }  
  final public void  setFloat(Object obj, float val) { ((Hysteresis)obj).in = val; } 
}
