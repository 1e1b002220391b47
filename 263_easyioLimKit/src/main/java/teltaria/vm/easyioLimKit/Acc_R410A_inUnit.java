/*
 * Returns R410A.inUnit as an Object through getBuf; no setter is defined here.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_R410A_inUnit extends SlotAccessor
{ 
  public final Object getBuf(Object obj) 
  {
    return ((R410A)obj).inUnit;
  }
}
