/*
 * Boolean P2P point that maps one bit of the shared integer stored at its address. On the first
 * configured cycle it publishes defaultValue to out and, while the service's default-value window
 * is open, writes that bit back with flag 0. After that, each cycle reads the bit into out and
 * mirrors it into defaultValue. With readWrite 1, it also writes in into the bit with flag 1
 * whenever in changes.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.sys.Slot;

public class P2PBoolPoint extends P2PPoint
{

/*+ ------------ BEGIN TELTARIA MANAGED SCOPE ------------ +*/
     public int bit;
     public byte in;
     public byte out;
     public byte defaultValue;

     //Internal to execute fast lane
     public long resVal;
     /**
      * Both setters write in through its slot, so the change goes through setBool rather than a
      * direct field store.
      */
     public void setTrue() { this.setBool(KitConst.slotP2PBoolPoint_in, (byte)1);}
     public void setFalse(){ this.setBool(KitConst.slotP2PBoolPoint_in,(byte)0);}
    public byte lastIn;

    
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
              this.setBool(KitConst.slotP2PBoolPoint_out, defaultValue);
              // The whole word is read first so that the other bits are kept when only this bit is
              // written back.
              resVal =  P2p.getIntegerValue(address);
              if (getP2pService().isDefaultValue() != 0)
              {
                  // Example: bit 3 gives bitmask 8, and clearing uses 8 ^ 0xFFFFFFFF = 0xFFFFFFF7,
                  // which keeps bits 0 to 31 except bit 3 and zeroes any bits above 31.
                  long bitmask = 1L << bit;
                  if (out != 0)
                      resVal |= (bitmask);
                  else
                      resVal &= (bitmask ^ 0xFFFFFFFFL);
                  P2p.setIntegerValue(address,resVal,(byte)0);
              }
              setOk();              
          }
          else          
          {
              resVal =  P2p.getIntegerValue(address);
              long bitmask = 1L << bit;
              this.setBool(KitConst.slotP2PBoolPoint_out, ((resVal & bitmask) == 0)?(byte)0:(byte)1);
              // defaultValue follows the last value read, so it tracks the remote state.
              this.setBool(KitConst.slotP2PBoolPoint_defaultValue, out);
              setOk();
              // Only readWrite 1 writes in. Any other value leaves this point read-only.
              if (readWrite != 1)return;
              // 2 is the null value of a Teltaria bool
              if ((in == 2)? true :false)return;
              // bIsFirstTime forces one write even when in equals lastIn. After that, only a
              // change of in causes a write.
              if (bIsFirstTime != 0 || (lastIn != in))
              {
                  lastIn = in;
                  bIsFirstTime = 0;
                  if (in != 0)
                      resVal |= bitmask;
                  else
                      resVal &= (bitmask ^ 0xFFFFFFFFL);
                  P2p.setIntegerValue(address, resVal, (byte)1); 
              }
          }
      }
  }
  
  
  public void changed(Slot slot) { super.changed(slot); }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PBoolPoint;
    // lastIn and resVal are not reset here.
    bit = 0;
    out = 0;
    defaultValue = 0;
  }
/*+ ------------ END TELTARIA MANAGED SCOPE ------------ +*/


}
