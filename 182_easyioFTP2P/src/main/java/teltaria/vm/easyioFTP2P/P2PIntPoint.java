/*
 * Same lifecycle as the float point, but for a plain int kept directly in the integer store.
 * Start-up publishes defaultValue and settles the point name; afterwards execute writes in
 * whenever it differs from lastIn, reads the stored value into out and defaultValue, and polls the
 * name every 250 tick units.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P2PIntPoint extends P2PPoint
{
  public int in;
  public int out;
  public int defaultValue;
  public teltaria.vm.sys.Buf pointName = new teltaria.vm.sys.Buf();
  public int lastIn;
  public long pollTimer;

  public void set(int v)
  {
    this.setInt(KitConst.slotP2PIntPoint_in, v);
  }

  public void execute()
  {
    super.execute();
    
    if (this.isConfigOk() != 0)
    {
      if (this.startValue != 0)
      {
        this.startValue = 0;
        this.setInt(KitConst.slotP2PIntPoint_out, this.defaultValue);
        
        if (this.getP2pService().isDefaultValue() != 0)
        {
          // Broadcast flag 0, and only while the service reports its default-value phase.
          P2p.setIntegerValue(this.address, this.out, (byte)0);
        }
        
        if (Str_n.length(P2p.getPointName(this.address),Sys.context) == 0)
        {
          // If the store has no name yet, the local one seeds it; otherwise the store's name is
          // copied in.
          P2p.setPointName(this.address, this.pointName, (byte)0);
        }
        else
        {
          this.pointName.copyFromStr(P2p.getPointName(this.address));
          this.changed(KitConst.slotP2PIntPoint_pointName);
        }
        
        return;
      }

      // This also catches in changing without a slot event, so with readWrite set the same value
      // may be written both here and from changed().
      if (this.bIsFirstTime != 0 || this.lastIn != this.in)
      {
        this.lastIn = in;
        this.bIsFirstTime = 0;

        if (this.readWrite != 0)
        {
          P2p.setIntegerValue(this.address, this.in, (byte)1);
        }        
      }
      
      // getIntegerValue returns a long; the cast keeps only its low 32 bits.
      this.setInt(KitConst.slotP2PIntPoint_out, (int)P2p.getIntegerValue(this.address));
      this.setInt(KitConst.slotP2PIntPoint_defaultValue,out);
      
      if (P2PPoint.getTick() < this.pollTimer)
      {
        return;
      }
      
      // The next name check falls 250 tick units after this one.
      this.pollTimer = P2PPoint.getTick() + 250L;
      
      if (Str_n.equals(Buf_n.toStr(this.pointName, Sys.context), P2p.getPointName(this.address), Sys.context) == 0)
      {
        this.pointName.copyFromStr(P2p.getPointName(this.address));
        this.changed(KitConst.slotP2PIntPoint_pointName);
      }

      this.setOk();
    }
    else
    {
      this.setOk();
      this.generateFault();
    }
  }

  public void changed(Slot s)
  {
    super.changed(s);
    
    if (this.startValue != 0)
    {
      return;
    }
    
    if (this.isConfigOk() != 0)
    {   
      // Name changes are pushed only when the local text differs from the store's.
      if (s.name == KitConst.str5)
      {
        if (Str_n.equals(Buf_n.toStr(this.pointName, Sys.context), P2p.getPointName(this.address), Sys.context) == 0)
        {
          P2p.setPointName(this.address, this.pointName, (byte)1);
        }
      }
      else if (s == KitConst.slotP2PIntPoint_in)
      {
        if (this.readWrite != 0)
        {
          P2p.setIntegerValue(this.address, this.in, (byte)1);
        }
      }
    }
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeP2PIntPoint;
    // The name buffer holds 16 bytes.
    this.pointName._iInit(16);
    this.pointName.copyFromStr(KitConst.str1);
  }

}
