/*
 * Holds the register address and the 32-bit in and out values that LongWr exchanges with the fc
 * service through setData and getData.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcData;

public class LongWrData extends fcData { 


///////////////////////////////////////////////////////////////////////
// Attributes that correspond with component data slots
///////////////////////////////////////////////////////////////////////

  public short addr;
    
  public int out;

  public int in;
  
  public int m_prevIn;


  public void _iInit()
  {  
    super._iInit();
  }
}
