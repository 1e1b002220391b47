/*
 * Int slot accessor for ISW.in2, which casts the object and touches only that field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_ISW_in2 extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((ISW)obj).in2; }  
  final public void  setInt(Object obj, int val) { ((ISW)obj).in2 = val; } 
}
