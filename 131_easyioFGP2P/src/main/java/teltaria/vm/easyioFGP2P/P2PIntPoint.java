/*
 * Point that mirrors the P2p integer at its address into out and, when readWrite is 1, writes in
 * on the first run or whenever in differs from lastIn.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.sys.Slot;

public class P2PIntPoint
  extends P2PPoint
{
  public void set(int newVal)
  {
    setInt(KitConst.slotP2PIntPoint_in, newVal);
  }
  public void execute()
  {
    super.execute();
    
    if((isConfigOk() != 0))
    {
      // Casting the long to int keeps its low 32 bits.
      setInt(KitConst.slotP2PIntPoint_out, (int)P2p.getIntegerValue(address));
      setOk();
      
      // write P2P point
      if((readWrite ^ 1) != 0) return;      
      // lastIn records the last value written, so an unchanged input causes no further writes.
      if(bIsFirstTime != 0 || (lastIn == in ? 0 : 1) != 0)
      {
        lastIn = in;
        bIsFirstTime = 0;
        P2p.setIntegerValue(address, in, (byte)1);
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
    type = KitConst.typeP2PIntPoint;
  }

  public int in;
  public int out;
  public int lastIn;

}
