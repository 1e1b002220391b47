/*
 * Float slot for Linearize.y4, where the passed object must be a Linearize or the cast throws.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_y4 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).y4; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).y4 = val; } 
}
