package teltaria.vm.easyioFWP2P;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/** 
 * Host to Host Communication.
 *
 */
public class P2PFloatPoint
  extends P2PPoint
{

public void set(float value) { ((Component)this).setFloat(KitConst.slotP2PFloatPoint_in, value); }

  public void execute() 
  {
    super.execute();
    if (isConfigOk() != 0)
    {
      // First pass after start: seed out from defaultValue and sync the name before any polling.
      if (startValue != 0)
      {
        startValue = 0;
      // set the initial value and name 
        ((Component)this).setFloat(KitConst.slotP2PFloatPoint_out, defaultValue);
        // While the service's default window is open, push the default to the remote as raw float
        // bits over the integer channel, with mod 0.
        if (getP2pService().isDefaultValue() != 0) P2p.setIntegerValue(address, Sys_n.floatToBits(out, Sys.context), (byte) 0);

        // An empty remote name means the remote has none yet, so ours is sent; otherwise the
        // remote name wins.
        if (Str_n.length(P2p.getPointName(address), Sys.context) == 0) P2p.setPointName(address, pointName, (byte) 0, readWrite);
        else 
        { pointName.copyFromStr(P2p.getPointName(address));
          changed(KitConst.slotP2PFloatPoint_pointName);
        }
      }else
      {
        if (getTick() < pollTimer) return; 
        // getTick is in milliseconds, so this polls and writes at most every 250 ms.
        pollTimer = getTick() + 250L;

        //Get the name from the other side
        if (Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) == 0)
        { pointName.copyFromStr(P2p.getPointName(address));
          changed(KitConst.slotP2PFloatPoint_pointName);
        }

        // set the value
        ((Component)this).setFloat(KitConst.slotP2PFloatPoint_out, Sys_n.bitsToFloat((int)P2p.getIntegerValue(address), Sys.context));
        ((Component)this).setFloat(KitConst.slotP2PFloatPoint_defaultValue, out);
        setOk();

        if (readWrite == 0) return;
        //Once in every poll interval send the input data to the other side, unless the input is null (NaN).
        if (VmUtil.floatEQ(in, Float.NaN))  return; 
        // Write only on the first pass or when in changed, so the same value is not resent each
        // poll.
        if ((bIsFirstTime != 0)||(VmUtil.floatNE(lastIn,in)))
        { lastIn = in;
          bIsFirstTime = 0;
          P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context), (byte)1);
        }

      }
    }else
    { setOk();
      generateFault();
    }

  }

  public Buf pointName = new Buf();

  /**
    The pollTimer is used to poll and write the current input value at a given interval.
  */
  public long pollTimer;
  /**
    The last set input value.
  */
  public float lastIn;

  public void changed(Slot slot) 
  {
    super.changed(slot);

    if (startValue != 0)return;

    if ((isConfigOk() != 0) && (slot.name == KitConst.str5))
    { if (Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) == 0) 
         P2p.setPointName(address, pointName, (byte) 1, readWrite);
    }
  }

/**
  IN of the P2P-interface.
*/
  public float in;
/**
  OUT of the P2P-interface.
*/
  public float out;
/**
  The value IN and OUT is set to, until a successful
  value poll result is received from the other side.
 */
  public float defaultValue;

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeP2PFloatPoint;
    in = 0.0F;
    out = 0.0F;
    defaultValue = 0.0F;
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);
  }
}
