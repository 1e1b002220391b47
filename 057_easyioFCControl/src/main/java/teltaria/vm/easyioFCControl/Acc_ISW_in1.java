/*
 * Int slot accessor for ISW.in1, which casts the object and touches only that field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_ISW_in1 extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((ISW)obj).in1; }  
  final public void  setInt(Object obj, int val) { ((ISW)obj).in1 = val; } 
}
