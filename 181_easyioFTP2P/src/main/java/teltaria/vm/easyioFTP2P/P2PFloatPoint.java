/*
 * Mirrors one float value at a P2P address by carrying its raw bit pattern over P2p's integer
 * channel. execute works in phases: while startValue is set it reconciles the point name once, on
 * the first later cycle it pushes the initial input, and after that it refreshes the name and out
 * every 250 ticks. Unlike the boolean point, the startup phase does not call setOk. changed
 * forwards name and input edits once startup is over and isConfigOk holds, and doMaxWrite and
 * doFallback resend the input or restore defaultValue into out.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class P2PFloatPoint extends P2PPoint
{
  ////////////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////////////

  public void set(float value)
  {
    // Uses setFloat so that changed runs and can forward the value to P2p.
    this.setFloat(KitConst.slotP2PFloatPoint_in, value);
  }

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0){
      if (startValue != 0){
        // Cleared before changed is called below, so changed runs its checks; the names then
        // match, so no write back happens.
        startValue = 0;
        // A remote name of length zero causes the local name to be published; otherwise the remote
        // name replaces the local one.
        if (!(Str_n.length(P2p.getPointName(address), Sys.context) != 0)){
          P2p.setPointName(address, pointName, (byte)0, readWrite);
        }
        else {
          pointName.copyFromStr(P2p.getPointName(address));
          this.changed(KitConst.slotP2PFloatPoint_pointName);
        }
      }
      else {
        if (bIsFirstTime != 0){
          lastIn = in;
          bIsFirstTime = 0;
          if (readWrite != 0 && VmUtil.floatNE(in, Float.NaN)){
            // The float is sent as its 32-bit IEEE pattern, for example 1.0f as 0x3F800000, and
            // the poll below turns it back with bitsToFloat.
            P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context), (byte)1);
          }
        }
        if (getTick() >= pollTimer)
        {
          // With the next poll at tick 1000, for example, the poll at that tick moves it to 1250,
          // and cycles in between skip the reads.
          pollTimer = getTick() + 250L;
          if (!(Str_n.equals(Buf_n.toStr(this.pointName, Sys.context), P2p.getPointName(address), Sys.context) != 0)){
            pointName.copyFromStr(P2p.getPointName(address));
            this.changed(KitConst.slotP2PFloatPoint_pointName);
          }
          // getIntegerValue's result is narrowed to int, keeping the 32 bits that floatToBits
          // produced, before being turned back into a float.
          this.setFloat(KitConst.slotP2PFloatPoint_out, Sys_n.bitsToFloat((int)P2p.getIntegerValue(address), Sys.context));
          setOk();
        }
      }
    }
    else {
      // A bad configuration still calls setOk and then generateFault on every cycle.
      setOk();
      generateFault();
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Edits are not forwarded until execute has finished the startup phase.
    if (startValue != 0)
    {
      return;
    }
    if (isConfigOk() != 0)
    {
      // The pointName slot is recognised by reference to the shared name constant, and the name is
      // sent only when it differs from the remote copy.
      if (slot.name == KitConst.str5){
        if (!(Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) != 0))
        {
          P2p.setPointName(address, pointName, (byte)1, readWrite);
        }
      }
      else if (slot == KitConst.slotP2PFloatPoint_in && readWrite != 0 && VmUtil.floatNE(in, Float.NaN))
      {
        P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context), (byte)1);
      }
    }
  }

  public byte isMaxWriteEnabled()
  {
    return enableMaxWrite;
  }

  public void doMaxWrite()
  {
    // Sends in unconditionally, skipping the readWrite check that changed applies.
    P2p.setIntegerValue(address, Sys_n.floatToBits(in, Sys.context), (byte)1);
  }

  public void doFallback()
  {
    // Only a fallback value of 1 replaces out; other values leave it unchanged.
    if (fallback == 1)
    {
      this.setFloat(KitConst.slotP2PFloatPoint_out, defaultValue);
    }
  }

  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////

  public float in;
  public float out;
  public float defaultValue;
  public Buf pointName = new Buf();
  public static StrRef fallbackStr;
  public int fallback;
  public byte enableMaxWrite;
  public float lastIn;
  public long pollTimer;

  ////////////////////////////////////////////////////////////////
  // Virtual Methods
  ////////////////////////////////////////////////////////////////

  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeP2PFloatPoint;
    in = 0.0f;
    // in, out and defaultValue are reset to 0.0f here, and pointName gets a buffer initialized
    // with argument 16.
    out = 0.0f;
    defaultValue = 0.0f;
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);
    fallback = 0;
    enableMaxWrite = (byte)0;
  }
}
