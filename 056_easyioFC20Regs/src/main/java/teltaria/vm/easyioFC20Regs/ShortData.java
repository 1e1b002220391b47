/*
 * Carries the register address and the 16-bit in value that Short sends to the fc service and
 * refreshes with getData.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcData;

public class ShortData extends fcData { 


///////////////////////////////////////////////////////////////////////
// Attributes that correspond with component data slots
///////////////////////////////////////////////////////////////////////

  public short addr;

  public short in;
  

  public void _iInit()
  {  
    super._iInit();
  }
}
