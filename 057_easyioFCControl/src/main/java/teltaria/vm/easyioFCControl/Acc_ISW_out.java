/*
 * Int slot accessor for ISW.out, which casts the object and touches only that field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_ISW_out extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((ISW)obj).out; }  
  final public void  setInt(Object obj, int val) { ((ISW)obj).out = val; } 
}
