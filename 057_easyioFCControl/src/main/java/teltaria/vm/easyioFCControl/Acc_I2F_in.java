/*
 * Int slot accessor for I2F.in that reads and writes the field directly through a cast.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_I2F_in extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((I2F)obj).in; }  
  final public void  setInt(Object obj, int val) { ((I2F)obj).in = val; } 
}
