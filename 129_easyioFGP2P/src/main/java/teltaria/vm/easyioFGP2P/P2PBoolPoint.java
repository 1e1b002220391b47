package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

////////////////////////////////////////////////////////////////
// P2PBoolPoint
////////////////////////////////////////////////////////////////

/**
 * P2PBoolPoint
 */
public class P2PBoolPoint 
  extends P2PPoint
{ 


////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public int bit;                 
  public byte in;                  /** P2PBoolPoint.in */
  public byte out;                 /** P2PBoolPoint.out */
  public byte defaultValue;        /** P2PBoolPoint.defaultValue */
  public Buf pointName = new Buf();  /** P2PBoolPoint.pointName */
  public static StrRef fallbackStr;
  public int fallback;             /** P2PBoolPoint.fallback */
  public byte enableMaxWrite;      /** P2PBoolPoint.enableMaxWrite */
  public byte lastSavedOut;        /** P2PBoolPoint.lastSavedOut */
  /**
   * Last in written to the parent; after the first write, only a different in is sent.
   */
  public byte lastIn;              
  /**
   * Next getTick() value at which execute polls the parent again.
   */
  public long pollTimer;           

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

public void start()
{
  // out survives a restart because changed() copies every out change into lastSavedOut.
  super.start();
  // restore last saved output value
  setBool(KitConst.slotP2PBoolPoint_out, lastSavedOut);
}

/**
 * When you receive the message setTrue,
 * it will change the value of the input field to true
 */
public void setTrue()
{
  setBool(KitConst.slotP2PBoolPoint_in, (byte)1);
}

/**
 * When you receive the message setFalse,
 * it will change the value of the input field to false
 */
public void setFalse()
{
  setBool(KitConst.slotP2PBoolPoint_in, (byte)0);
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

    // Each failed config check restarts the timer, so polling resumes only 5 s after the config
    // becomes valid.
    statusUpTimer = Sys_n.ticks(Sys.context);
    return;
  }

  // if status.ok is false, after 5 seconds to check the point again
  if (Sys_n.ticks(Sys.context) - statusUpTimer < 5000000000L) return;

  // The first pass after the hold-off only syncs pointName: an empty parent name gets the local
  // one, otherwise the parent name wins. No value is read until the next call.
  if (startValue != 0)
  {
    // Cleared first so the changed() call below is not stopped by its startValue guard; the names
    // already match, so nothing is written back.
    startValue = 0;

    // Compared with address value pointName and modify pointName
    if (Str_n.length(P2p.getPointName(address), Sys.context) == 0)
    {
      P2p.setPointName(address, pointName, (byte)0, readWrite);
    }
    else
    {
      pointName.copyFromStr(P2p.getPointName(address));
      changed(KitConst.slotP2PBoolPoint_pointName);
    }
    setOk();
    return;
  }

  // Start capturing parent and children data after 250 ms
  if(getTick() < pollTimer) return;
  pollTimer = getTick() + 250L;

  // Compared with address value pointName and modify pointName
  if (Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) == 0)
  {
    // The parent name wins; changed() then finds the names equal and does not write back.
    pointName.copyFromStr(P2p.getPointName(address));
    changed(KitConst.slotP2PBoolPoint_pointName);
  }

  // Setting out here also updates lastSavedOut through changed().
  setBool(KitConst.slotP2PBoolPoint_out, P2p.getBooleanValue(address, bit));

  setOk();

  // about write property priority process 
  if (readWrite != 1) return;
  // An in of 2 is never written to the parent.
  if (in == 2) return;
  // bIsFirstTime forces one write even when in equals lastIn; after that only changes are written.
  if (bIsFirstTime == 0 && lastIn == in) return;

  lastIn = in;
  bIsFirstTime = 0;
  P2p.setBooleanValue(address, bit, in, (byte)1);
}

/**
 * when point value change, modify data of parent by address
 * @param slot
 */
public void changed(Slot slot)
{
  super.changed(slot);

  // While startup sync is pending, slot changes are not pushed to the parent.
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
    // Mirrors out into lastSavedOut so start() can restore it.
    setBool(KitConst.slotP2PBoolPoint_lastSavedOut, out);
  }
}

////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  /**
   * check enable max write
   * @return
   */
  public byte isMaxWriteEnabled()
  {
    return enableMaxWrite;
  }

  /**
   * doMaxWrite
   */
  public void doMaxWrite()
  {
    // Writes in without the readWrite or lastIn checks that execute applies.
    P2p.setBooleanValue(address, bit, in, (byte)1);
  }

  /**
   * If the parent is missing, assign the default value to Out
   */
  public void doFallback()
  {
    // Only fallback == 1 replaces out; any other value leaves out unchanged.
    if (fallback == 1) setBool(KitConst.slotP2PBoolPoint_out, defaultValue);
  }

  /**
   * initial P2PBoolPoint variable
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PBoolPoint;
    bit = 0;
    out = 0;
    defaultValue = 0;
    // The buffer gets its 16-byte capacity before the empty string is copied in.
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);

    fallback = 0;

    // Max write is on by default for new points.
    enableMaxWrite = 1;
    lastSavedOut = 0;
  }

}
