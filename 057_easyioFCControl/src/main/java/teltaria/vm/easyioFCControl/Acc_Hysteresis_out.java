/*
 * Boolean slot for Hysteresis.out, carried as a byte in both directions with no conversion
 * applied.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Hysteresis_out extends SlotAccessor
{   
  final public byte getBool(Object obj) { return ((Hysteresis)obj).out; }  
  final public void  setBool(Object obj, byte val) { ((Hysteresis)obj).out = val; } 
}
