/*
 * Holds the register address and the 16-bit in and out values that ShortWr sends with setData and
 * reads back with getData.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcData;

public class ShortWrData extends fcData { 


///////////////////////////////////////////////////////////////////////
// Attributes that correspond with component data slots
///////////////////////////////////////////////////////////////////////

  public short addr;
    
  public short out; 

  public short in;
  
  public short m_prevIn;

  public void _iInit()
  {  
    super._iInit();
  }
}
