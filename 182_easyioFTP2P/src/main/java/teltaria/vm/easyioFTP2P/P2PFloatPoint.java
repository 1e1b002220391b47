/*
 * Mirrors one float at a numeric address in the shared P2P store that is reached through P2p. On
 * the first configured execute it publishes defaultValue as out and may push it unbroadcast while
 * the service is still in its default-value phase. It also settles the point name, in whichever
 * direction applies. On later cycles it reads the stored bits back into out and defaultValue, and
 * every 250 tick units it pulls a point name that was changed remotely. changed() pushes edits of
 * in and of the name slot outward once start-up is over. Floats are stored as raw 32-bit patterns
 * in the integer store.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class P2PFloatPoint extends P2PPoint
{
  public float in;
  public float out;
  public float defaultValue;
  public teltaria.vm.sys.Buf pointName = new teltaria.vm.sys.Buf();
  public float lastIn;
  public long pollTimer;

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  /**
   * Method to set the <code>P2PFloatPoint.in</code> property and
   * propagate the change to linked inputs.
   * @see #in
   */
  public void set(float v)
  {
    // Going through setFloat rather than assigning the field fires slot change handling, so
    // changed() can forward the value to the store.
    this.setFloat(KitConst.slotP2PFloatPoint_in, v);
  }
  
  /**
   * Main execute loop.
   */
  public void execute()
  {
    super.execute();
    
    if (this.isConfigOk() != 0)
    {
      if (this.startValue != 0)
      {
        this.startValue = 0;
        // startValue is 1 after _iInit, so this branch runs only once; the early return defers all
        // store reads to the next cycle.
        this.setFloat(KitConst.slotP2PFloatPoint_out, this.defaultValue);
        
        if (this.getP2pService().isDefaultValue() != 0)
        {
          // Broadcast flag 0. floatToBits keeps the exact bit pattern; for example, 1.0f is stored
          // as 1065353216.
          P2p.setIntegerValue(this.address, Sys_n.floatToBits(this.out,Sys.context), (byte)0);
        }
        
        // An empty name in the store is seeded from the local buffer; otherwise the store's name
        // wins and replaces the local one.
        if (Str_n.length(P2p.getPointName(this.address),Sys.context) == 0)
        {
          P2p.setPointName(this.address, this.pointName, (byte)0);
        }
        else
        {
          this.pointName.copyFromStr(P2p.getPointName(this.address));
          this.changed(KitConst.slotP2PFloatPoint_pointName);
        }
        
        return;
      }
      
      // Runs once after start-up; later edits of in are written by changed(), not here.
      if (this.bIsFirstTime != 0)
      {
        this.lastIn = in;
        this.bIsFirstTime = 0;
        
        if (this.readWrite != 0)
        {
          // Writes, with broadcast flag 1, only when floatNE reports in as different from NaN.
          if (VmUtil.floatNE(this.in, Float.NaN))
          {
            P2p.setIntegerValue(this.address, Sys_n.floatToBits(this.in,Sys.context), (byte)1);
          }
        } 
      }
      
      // Keeping defaultValue equal to out makes the next start publish the last value read.
      this.setFloat(KitConst.slotP2PFloatPoint_out, Sys_n.bitsToFloat((int)P2p.getIntegerValue(this.address), Sys.context));
      this.setFloat(KitConst.slotP2PFloatPoint_defaultValue,out);
      
      // Only the name comparison below is throttled; the value read above runs every cycle.
      if (P2PPoint.getTick() < this.pollTimer)
      {
        return;
      }
      
      this.pollTimer = P2PPoint.getTick() + 250L;
      
      if (Str_n.equals(Buf_n.toStr(this.pointName, Sys.context), P2p.getPointName(this.address),Sys.context) == 0)
      {
        this.pointName.copyFromStr(P2p.getPointName(this.address));
        this.changed(KitConst.slotP2PFloatPoint_pointName);
      }
      
      this.setOk();
    }
    else
    {
      this.setOk();
      this.generateFault();
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // While startValue is still set, slot changes (including the pointName change made in
    // execute's start branch) are not written back.
    if (this.startValue != 0)
    {
      return;
    }
    
    if (this.isConfigOk() != 0)
    {
      // The slot name is compared by reference with KitConst.str5; only a differing name is sent,
      // with broadcast flag 1.
      if (slot.name == KitConst.str5)
      {
        if (Str_n.equals(Buf_n.toStr(this.pointName, Sys.context),
          P2p.getPointName(this.address), Sys.context) == 0)
        {
          P2p.setPointName(this.address, this.pointName, (byte)1);
        }
      }
      else if (slot == KitConst.slotP2PFloatPoint_in)        
      {
        if (this.readWrite != 0)
        {
          if (VmUtil.floatNE(this.in, Float.NaN))
          {
            P2p.setIntegerValue(this.address, Sys_n.floatToBits(this.in,Sys.context), (byte)1);
          }
        }
      }
    }
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeP2PFloatPoint;
    this.in = 0;
    this.out = 0;
    this.defaultValue = 0;
    this.pointName._iInit(16);
    this.pointName.copyFromStr(KitConst.str1);
  }

}
