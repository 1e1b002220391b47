package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

////////////////////////////////////////////////////////////////
// P2PIntPoint
////////////////////////////////////////////////////////////////

/**
 * P2PIntPoint
 */
public class P2PIntPoint 
  extends P2PPoint
{ 


////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public int in;             /** P2PIntPoint.in */
  public int out;            /** P2PIntPoint.out */
  public int defaultValue;   /** P2PIntPoint.defaultValue */
  public Buf pointName = new Buf();  /** P2PIntPoint.pointName */
  public static StrRef fallbackStr;
  public int fallback;       /** P2PIntPoint.fallback */
  public byte enableMaxWrite;  /** P2PIntPoint.enableMaxWrite */
  public int lastSavedOut;   /** P2PIntPoint.lastSavedOut */
  /**
   * Last in written to the parent; after the first write, only a different in is sent.
   */
  public int lastIn;         
  public long pollTimer;     

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

/**
 * start
 */
public void start()
{
  super.start();
  // out survives a restart because changed() keeps lastSavedOut equal to out.
  setInt(KitConst.slotP2PIntPoint_out, lastSavedOut);
}

/**
 * function set
 * @param value
 */
public void set(int value)
{
  setInt(KitConst.slotP2PIntPoint_in, value);
}

/**
 * execute
 */
public void execute()
{
  super.execute();

  // if the point not set enable or the point do not have parent, do nothing
  if (isConfigOk() == 0)
  {
    setOk();
    generateFault();

    // Each failed config check restarts the 5 s hold-off.
    statusUpTimer = Sys_n.ticks(Sys.context);
    return;
  }

  // if status.ok is false, after 5 seconds to check the point again
  if (Sys_n.ticks(Sys.context) - statusUpTimer < 5000000000L) return;

  // The startup pass syncs pointName only and returns without setOk; values are read from the next
  // call on.
  if (startValue != 0)
  {
    // Cleared before the changed() call below so its startValue guard does not skip it.
    startValue = 0;

    // Compared with address value pointName and modify pointName
    if (Str_n.length(P2p.getPointName(address), Sys.context) == 0)
    {
      P2p.setPointName(address, pointName, (byte)0, readWrite);
    }
    else
    {
      pointName.copyFromStr(P2p.getPointName(address));
      changed(KitConst.slotP2PIntPoint_pointName);
    }

    return;
  }

  // Start capturing parent and children data after 250 ms
  if(getTick() < pollTimer) return;
  pollTimer = getTick() + 250L;

  // Compared with address value pointName and modify pointName
  if (Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) == 0)
  {
    pointName.copyFromStr(P2p.getPointName(address));
    changed(KitConst.slotP2PIntPoint_pointName);
  }
  
  // If getIntegerValue returns a wider type, the cast keeps only its low 32 bits.
  setInt(KitConst.slotP2PIntPoint_out, (int)P2p.getIntegerValue(address));

  setOk();

  // about write property priority process 
  if (readWrite != 1) return;
  // Unlike the bool and float points, no value of in is skipped here; every change is written.
  if (bIsFirstTime == 0 && lastIn == in) return;

  lastIn = in;
  bIsFirstTime = 0;
  P2p.setIntegerValue(address, in, (byte)1);
}

/**
 * @param slot
 */
public void changed(Slot slot)
{
  super.changed(slot);

  // Changes are not pushed to the parent until startup sync has run.
  if (startValue != 0) return;

  // if the point not set enable or the point do not have parent, do nothing
  if (isConfigOk() == 0) return;

  // update pointName
  if (slot.name == KitConst.str5)
  {
    if (Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) == 0)
    {
      P2p.setPointName(address, pointName, (byte)1, readWrite);
    }
  }
  else if (slot.name == KitConst.str6)
  {
    // Copies out into lastSavedOut for start() to restore.
    setInt(KitConst.slotP2PIntPoint_lastSavedOut, out);
  }
}

////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  /**
   * is max write enabled
   * @return
   */
  public byte isMaxWriteEnabled()
  {
    return enableMaxWrite;
  }

  /**
   * on max write
   */
  public void doMaxWrite()
  {
    // Writes in directly, without the readWrite and change checks that execute applies.
    P2p.setIntegerValue(address, in, (byte)1);
  }

  /**
   * on fallback
   */
  public void doFallback()
  {
    // Only fallback == 1 replaces out with defaultValue.
    if (fallback == 1) setInt(KitConst.slotP2PIntPoint_out, defaultValue);
  }

  /**
   * initial variable
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PIntPoint;
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);

    fallback = 0;

    enableMaxWrite = 1;
  }

}
