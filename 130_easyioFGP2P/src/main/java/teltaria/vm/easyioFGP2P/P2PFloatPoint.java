/*
 * Float P2P point that carries its value as the raw 32-bit float bit pattern inside the shared
 * integer at its address. The start cycle publishes defaultValue and, during the service's
 * default-value window, writes it with flag 0 and logs the address. Later cycles decode the stored
 * bits into out and mirror them into defaultValue. Unlike the bool point, the write of in with
 * readWrite 1 also runs on the start cycle.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class P2PFloatPoint extends P2PPoint
{

/*+ ------------ BEGIN TELTARIA MANAGED SCOPE ------------ +*/
   public float in;
   public float out;
   public float defaultValue;
   public void set(float val) { this.setFloat(KitConst.slotP2PFloatPoint_in, val);}
   //Internal to execute fast lane
   public float lastIn;
   
  public void execute()
   {
      super.execute();
     if (isConfigOk() == 0) 
     {
         setOk();
         generateFault();
     }
     else
     {
         if (startValue != 0)
         {
             startValue = 0;
             this.setFloat(KitConst.slotP2PFloatPoint_out, defaultValue);
             if (getP2pService().isDefaultValue() != 0)
             {
                P2p.setIntegerValue(address, Sys_n.floatToBits(out, Sys.context),(byte)0);
                Sys.out.print(KitConst.msgSetDefaultValue).printInt(address).nl();
             }
         }
         else          
         {
             // The (int) cast keeps the low 32 bits of the long, and bitsToFloat reads them as a
             // float bit pattern.
             this.setFloat(KitConst.slotP2PFloatPoint_out, Sys_n.bitsToFloat((int)P2p.getIntegerValue(address), Sys.context));
             this.setFloat(KitConst.slotP2PFloatPoint_defaultValue, out);
         }
         setOk();       
         if (readWrite != 1)return;
         // A NaN in is skipped, so nothing is written until in holds a number.
         if (Float.isNaN(in))return;
         if (bIsFirstTime != 0 || VmUtil.floatNE(lastIn, in))
         {
             lastIn = in;
             bIsFirstTime = 0;
             P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context),(byte)1);
         }
     }
  }
  public void changed(Slot slot)  { super.changed(slot); }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PFloatPoint;
    in = 0.0F;
    out = 0.0F;
    defaultValue = 0.0F;
  }
/*+ ------------ END TELTARIA MANAGED SCOPE ------------ +*/


}
