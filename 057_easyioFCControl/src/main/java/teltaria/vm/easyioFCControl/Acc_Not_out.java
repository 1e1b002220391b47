/*
 * Boolean slot for Not.out, stored as a byte and returned as that same raw byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Not_out extends SlotAccessor
{   
  final public byte getBool(Object obj) { return ((Not)obj).out; }  
  final public void  setBool(Object obj, byte val) { ((Not)obj).out = val; } 
}
