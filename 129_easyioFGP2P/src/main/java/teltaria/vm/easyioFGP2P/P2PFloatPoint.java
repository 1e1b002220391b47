package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

////////////////////////////////////////////////////////////////
// P2PFloatPoint
////////////////////////////////////////////////////////////////

/**
 * P2PFloatPoint
 */
public class P2PFloatPoint 
  extends P2PPoint
{ 


////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public float in;                 /** P2PFloatPoint.in */
  public float out;                /** P2PFloatPoint.out */
  public float defaultValue;       /** P2PFloatPoint.defaultValue */
  public Buf pointName = new Buf();  /** P2PFloatPoint.pointName */
  public static StrRef fallbackStr;
  public int fallback;             /** P2PFloatPoint.fallback */
  public byte enableMaxWrite;      /** P2PFloatPoint.enableMaxWrite */
  public float lastSavedOut;       /** P2PFloatPoint.lastSavedOut */
  /**
   * Last in sent to the parent; compared with floatNE so that after the first write only changes
   * are sent.
   */
  public float lastIn;             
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
  setFloat(KitConst.slotP2PFloatPoint_out, lastSavedOut);
}

/**
 * set
 * @param value
 */
public void set(float value)
{
  setFloat(KitConst.slotP2PFloatPoint_in, value);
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

    // Each failed config check restarts the timer, delaying polling until 5 s after the config
    // becomes valid.
    statusUpTimer = Sys_n.ticks(Sys.context);
    return;
  }

  // if status.ok is false, after 5 seconds to check the point again
  if (Sys_n.ticks(Sys.context) - statusUpTimer < 5000000000L) return;

  // The startup pass only syncs pointName and returns without setOk; values are first read on the
  // next call.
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
      changed(KitConst.slotP2PFloatPoint_pointName);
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
    changed(KitConst.slotP2PFloatPoint_pointName);
  }
  
  // The parent holds the float as raw IEEE bits in an integer: bits 0x3F800000 read back as 1.0f.
  setFloat(KitConst.slotP2PFloatPoint_out, Sys_n.bitsToFloat((int)P2p.getIntegerValue(address), Sys.context));

  setOk();

  // about write property priority process 
  if (readWrite != 1) return;
  // A NaN in is never written. Java == could not catch this, because NaN is unequal even to
  // itself.
  if (VmUtil.floatEQ(in, Float.NaN)) return;
  // After the first forced write, only a changed in is sent.
  if (bIsFirstTime == 0 && !VmUtil.floatNE(lastIn, in)) return;

  lastIn = in;
  bIsFirstTime = 0;
  // Encoded the same way it is read: 2.5f is sent as bits 0x40200000.
  P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context), (byte)1);
}

/**
 * when point value change, modify data of parent by address
 * @param slot
 */
public void changed(Slot slot)
{
  super.changed(slot);

  // No name push or lastSavedOut update happens while startup sync is pending.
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
    // Keeps lastSavedOut equal to out so start() can restore it.
    setFloat(KitConst.slotP2PFloatPoint_lastSavedOut, out);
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
   * doMaxWrite
   */
  public void doMaxWrite()
  {
    // Sends in as float bits without the NaN, readWrite or change checks that execute applies.
    P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context), (byte)1);
  }

  /**
   * doFallback
   */
  public void doFallback()
  {
    // Only fallback == 1 applies defaultValue to out.
    if (fallback == 1) setFloat(KitConst.slotP2PFloatPoint_out, defaultValue);
  }

  /**
   * initial variable
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PFloatPoint;
    in = 0.0f;
    out = 0.0f;
    defaultValue = 0.0f;
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);

    fallback = 0;

    enableMaxWrite = 1;
    lastSavedOut = 0.0f;
  }

}
