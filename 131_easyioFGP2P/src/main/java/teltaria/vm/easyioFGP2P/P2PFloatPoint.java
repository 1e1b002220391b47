/*
 * Point that treats the P2p integer at its address as the bit pattern of a float. It sets out from
 * that integer and, when readWrite is 1, writes in as raw bits on the first run or whenever in
 * differs from lastIn.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class P2PFloatPoint
  extends P2PPoint
{
  public void set(float newVal)
  {
    setFloat(KitConst.slotP2PFloatPoint_in, newVal);
  }

  public void execute()
  {
    super.execute();
    
    if((isConfigOk() != 0))
    {
      // The long from P2p is cast to int, which keeps its low 32 bits; those bits are then
      // reinterpreted as an IEEE float.
      setFloat(KitConst.slotP2PFloatPoint_out, 
               Sys_n.bitsToFloat((int)P2p.getIntegerValue(address), Sys.context));
      setOk();
      
      // write P2P point
      if((readWrite ^ 1) != 0) return;    
      if((VmUtil.floatEQ(in, Float.NaN))) return;    

      // Writes on the first run or when in differs from the last value sent.
      if((bIsFirstTime != 0) || VmUtil.floatNE(lastIn, in))
      {
        lastIn = in;
        bIsFirstTime = 0;
        // Sends the float's raw bit pattern, the reverse of the read above.
        P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context), (byte)1);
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
    type = KitConst.typeP2PFloatPoint;
    in = 0.0f;
    out = 0.0f;
  }
  public float in;
  public float out;
  public float lastIn;

}
