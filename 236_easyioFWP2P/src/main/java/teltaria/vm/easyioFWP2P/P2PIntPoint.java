package teltaria.vm.easyioFWP2P;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/** 
 * Host to Host Communication.
 *
 */
public class  P2PIntPoint extends P2PPoint 
{

public void set(int value) { ((Component)this).setInt(KitConst.slotP2PIntPoint_in, value); }

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0)
    {
      if (startValue != 0)
      {
        startValue = 0;
      // set the initial value and name 
        ((Component)this).setInt(KitConst.slotP2PIntPoint_out, defaultValue);
        // Unlike the float point, the int value goes out as is, with no bit conversion.
        if (getP2pService().isDefaultValue() != 0) P2p.setIntegerValue(address, out, (byte) 0);

        // Adopt the remote name if it has one; otherwise publish ours with mod 0.
        if  (Str_n.length(P2p.getPointName(address), Sys.context) == 0)
        { P2p.setPointName(address, pointName, (byte) 0, readWrite);
        }else
        { pointName.copyFromStr(P2p.getPointName(address));
          changed(KitConst.slotP2PIntPoint_pointName);
        }
      }else
      {
        if (getTick() < pollTimer) return;
        pollTimer = getTick() + 250L;

        //Get the name from the other side
        if (Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) == 0)
        { pointName.copyFromStr(P2p.getPointName(address));
          changed(KitConst.slotP2PIntPoint_pointName);
        }

        // set the value
        ((Component)this).setInt(KitConst.slotP2PIntPoint_out, (int)P2p.getIntegerValue(address));
        ((Component)this).setInt(KitConst.slotP2PIntPoint_defaultValue, out);
        setOk();

        // Read-only points stop here: out and status were updated, but nothing is written.
        if (readWrite == 0) return;
        
        // write the value
        if ((bIsFirstTime != 0)||(lastIn != in))
        { lastIn = in;
          bIsFirstTime = 0;
          // This write uses mod 1; the startup default push uses mod 0.
          P2p.setIntegerValue(address, in, (byte)1);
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
    The lastIn holds the last set input value.
  */
  public int lastIn;

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Ignore slot changes until the first execute has synced the name, so loading slots at startup
    // does not overwrite the remote name.
    if (startValue != 0) return;

   if ( (isConfigOk() != 0) && (slot.name == KitConst.str5))
   { if  (Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) == 0)
     {  P2p.setPointName(address, pointName, (byte) 1, readWrite);
     }
   }
  }

/**
  IN of the P2P-interface.
*/
  public int in;
/**
  OUT of the P2P-interface.
*/
  public int out;
/**
  The value IN and OUT is set to, until a successful
  value poll result is received from the other side.
 */
  public int defaultValue;

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeP2PIntPoint;
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);
  }
}
