/*
 * Boolean slot for Not.in, stored as a byte and returned as that raw byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Not_in extends SlotAccessor
{   
  final public byte getBool(Object obj) { return ((Not)obj).in; }  
  final public void  setBool(Object obj, byte val) { ((Not)obj).in = val; } 
}
