/*
 * Point that maps one bit of the P2p integer at its address to a boolean. execute reads the word
 * into resVal, sets out from the selected bit, and when readWrite is 1 changes only that bit in
 * resVal and writes the whole word back.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.sys.Slot;

public class P2PBoolPoint
  extends P2PPoint
{
  public void setTrue()
  {
    // Writes through the slot setter rather than the field, so the change goes through the
    // component's slot handling.
    setBool(KitConst.slotP2PBoolPoint_in, (byte)1);
  }  
  public void setFalse()
  {
    setBool(KitConst.slotP2PBoolPoint_in, (byte)0);
  }

  public void execute()
  {
    super.execute();
    
    if((isConfigOk() != 0))
    {
      // resVal is a field, so the write step below edits the word that was just read.
      resVal = P2p.getIntegerValue(address);
      // Example: with bit 3, bitB is 8; if resVal is 0x0C, resVal & 8 is nonzero, so out becomes
      // 1.
      long bitB = 1L << bit;
      setBool(KitConst.slotP2PBoolPoint_out, ((resVal & bitB) == 0 ? (byte)0 : (byte)1));      

      setOk();
      
      // write P2P point
      if((readWrite ^ 1) != 0) return;
      // Skips the write when in equals 2.
      if((!((in == 2 ? 0 : 1) != 0))) return;

      if( (bIsFirstTime != 0) || ((lastIn == in ? 0 : 1) != 0) )
      {
        lastIn = in;
        bIsFirstTime = 0;
        long bit = 1L << this.bit;

        // Example: with bit 3 and in 0, the mask is 0xFFFFFFF7, turning 0x0C into 0x04. The mask
        // also clears any bits of resVal above 31.
        if(in != 0) resVal |= bit;
        else resVal &= (0xffffffffL ^ bit);
        
        P2p.setIntegerValue(address, resVal, (byte)1);        
      }      
    }
    else
    {
      setOk();
      generateFault();
    }
  }
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PBoolPoint;
    bit = 0;
    out = 0;
  }

  public int bit; 
  public byte in; 
  public byte out; 
  
  public long resVal;
  public byte lastIn;    
}
