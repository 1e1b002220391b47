/*
 * Boolean slot for ISW.s1, held as a raw byte and returned without conversion.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_ISW_s1 extends SlotAccessor
{   
  final public byte getBool(Object obj) { return ((ISW)obj).s1; }  
  final public void  setBool(Object obj, byte val) { ((ISW)obj).s1 = val; } 
}
