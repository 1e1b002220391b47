package teltaria.vm.easyioFWP2P;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
 * One bit of a P2P point, shared through the FW P2P service. Taken from easyioFTP2P's
 * P2PBoolPoint (folder 181), whose base and P2p calls are the same as this kit's; the FT point's
 * fallback and max-write members, which nothing calls, are left out as in this kit's other points.
 */
public class P2PBoolPoint extends P2PPoint
{
  public void setTrue()
  {
    setBool(KitConst.slotP2PBoolPoint_in, (byte)1);
  }

  public void setFalse()
  {
    setBool(KitConst.slotP2PBoolPoint_in, (byte)0);
  }

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0){
      // On the first pass a name already on the remote side wins; an empty one gets ours.
      if (startValue != 0){
        startValue = 0;
        if (!(Str_n.length(P2p.getPointName(address), Sys.context) != 0)){
          P2p.setPointName(address, pointName, (byte)0, readWrite);
        }
        else {
          pointName.copyFromStr(P2p.getPointName(address));
          this.changed(KitConst.slotP2PBoolPoint_pointName);
        }
        setOk();
      }
      else {
        if (bIsFirstTime != 0){
          lastIn = in;
          bIsFirstTime = 0;
          // A bool value of 2 means null here, and it is never written.
          if (readWrite != 0 && !(in == 2)){
            P2p.setBooleanValue(address, bit, in, (byte)1);
          }
        }
        if (getTick() >= pollTimer)
        {
          pollTimer = getTick() + 250L;
          if (!(Str_n.equals(Buf_n.toStr(this.pointName, Sys.context), P2p.getPointName(address), Sys.context) != 0)){
            pointName.copyFromStr(P2p.getPointName(address));
            this.changed(KitConst.slotP2PBoolPoint_pointName);
          }
          this.setBool(KitConst.slotP2PBoolPoint_out, P2p.getBooleanValue(address, bit));
          setOk();
        }
      }
    }
    else {
      setOk();
      generateFault();
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (startValue != 0)
    {
      return;
    }
    if (isConfigOk() != 0)
    {
      if (slot.name == KitConst.str5){
        if (!(Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) != 0))
        {
          P2p.setPointName(address, pointName, (byte)1, readWrite);
        }
      }
      else if (slot == KitConst.slotP2PBoolPoint_in && readWrite != 0 && !(in == 2))
      {
        P2p.setBooleanValue(address, bit, in, (byte)1);
      }
    }
  }

  public int bit;
  public byte in;
  public byte out;
  public byte defaultValue;
  public Buf pointName = new Buf();
  public byte lastIn;
  public long pollTimer;

  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeP2PBoolPoint;
    bit = 0;
    out = (byte)0;
    defaultValue = (byte)0;
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);
  }
}
