/*
 * Boolean slot for MinMax.reset, passed as a raw byte in both directions without conversion.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_MinMax_reset extends SlotAccessor
{   
  final public byte getBool(Object obj) { return ((MinMax)obj).reset; }  
  final public void  setBool(Object obj, byte val) { ((MinMax)obj).reset = val; } 
}
