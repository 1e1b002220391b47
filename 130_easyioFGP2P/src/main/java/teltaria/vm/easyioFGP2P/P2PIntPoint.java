/*
 * Integer P2P point that maps the whole shared integer at its address to out. The start cycle
 * publishes defaultValue and writes it with flag 0 while the service's default-value window is
 * open. Later cycles read the value into out and copy it into defaultValue. With readWrite 1, in
 * is written with flag 1 on the first cycle or whenever it differs from lastIn.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.sys.Slot;

public class P2PIntPoint  extends P2PPoint
{

/*+ ------------ BEGIN TELTARIA MANAGED SCOPE ------------ +*/
    public int in;
    public int out;
    public int defaultValue;
    public void set(int val){ this.setInt(KitConst.slotP2PIntPoint_in, val);}
    //Internal to execute fast lane
    public int lastIn;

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
                this.setInt(KitConst.slotP2PIntPoint_out, defaultValue);
                if (getP2pService().isDefaultValue() != 0)
                   P2p.setIntegerValue(address, out,(byte)0);
            }
            else
            {    
                // The cast keeps only the low 32 bits of the long value that was read.
                this.setInt(KitConst.slotP2PIntPoint_out, (int)P2p.getIntegerValue(address));
                this.setInt(KitConst.slotP2PIntPoint_defaultValue, out);
            }
            setOk();        
            if (readWrite != 1)return;
            if (bIsFirstTime != 0 || (lastIn != in))
            {
                lastIn = in;
                bIsFirstTime = 0;
                P2p.setIntegerValue(address, in,(byte)1);
            }
        }
   }
   
   
  public void changed(Slot slot)  { super.changed(slot); }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PIntPoint;

  }
/*+ ------------ END TELTARIA MANAGED SCOPE ------------ +*/
  
}
