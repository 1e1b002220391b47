/*
 * Mirrors one boolean bit at a P2P address: the local input in is written out through P2p, and
 * each poll reads the remote bit back into out. execute runs in phases: while startValue is set it
 * reconciles the point name once with the remote side, on the first later cycle it pushes the
 * initial input, and after that it refreshes the name and out every 250 ticks. changed pushes
 * input and name edits at once, but only after startup and while isConfigOk holds. doMaxWrite
 * resends the input unconditionally, and doFallback copies defaultValue into out when fallback is
 * 1.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P2PBoolPoint extends P2PPoint
{
  ////////////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////////////

  public void setTrue()
  {
    // Goes through setBool rather than assigning in, so that changed runs and can forward the
    // value to P2p.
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
      if (startValue != 0){
        // startValue is cleared before changed is called below, so changed does not return early;
        // the local name then matches the remote one, so no name is written back.
        startValue = 0;
        // A remote name of length zero means the local name is published (with flag 0); otherwise
        // the remote name overwrites the local buffer.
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
          // Only the first cycle after startup writes the input here; later edits reach P2p
          // through changed.
          lastIn = in;
          bIsFirstTime = 0;
          // An input of 2 is never written, both here and in changed.
          if (readWrite != 0 && !(in == 2)){
            P2p.setBooleanValue(address, bit, in, (byte)1);
          }
        }
        if (getTick() >= pollTimer)
        {
          // Polls at most once per 250 ticks: a poll at tick 1000 schedules the next for tick
          // 1250, and cycles in between skip the reads.
          pollTimer = getTick() + 250L;
          if (!(Str_n.equals(Buf_n.toStr(this.pointName, Sys.context), P2p.getPointName(address), Sys.context) != 0)){
            pointName.copyFromStr(P2p.getPointName(address));
            this.changed(KitConst.slotP2PBoolPoint_pointName);
          }
          // out is read back from P2p at address and bit rather than copied from in.
          this.setBool(KitConst.slotP2PBoolPoint_out, P2p.getBooleanValue(address, bit));
          setOk();
        }
      }
    }
    else {
      // With a bad configuration the point still calls setOk and then generateFault on every
      // cycle.
      setOk();
      generateFault();
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Edits made during startup are not forwarded; execute's startup phase reconciles the name
    // first.
    if (startValue != 0)
    {
      return;
    }
    if (isConfigOk() != 0)
    {
      // The pointName slot is matched by its name reference, and the name is written (flag 1) only
      // when it differs from the remote one.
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

  public byte isMaxWriteEnabled()
  {
    return enableMaxWrite;
  }

  public void doMaxWrite()
  {
    // Writes in without the readWrite and value-2 checks that execute and changed apply.
    P2p.setBooleanValue(address, bit, in, (byte)1);
  }

  public void doFallback()
  {
    // Only a fallback value of 1 acts; any other value leaves out untouched.
    if (fallback == 1)
    {
      this.setBool(KitConst.slotP2PBoolPoint_out, defaultValue);
    }
  }

  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////

  public int bit;
  public byte in;
  public byte out;
  public byte defaultValue;
  public Buf pointName = new Buf();
  public static StrRef fallbackStr;
  public int fallback;
  public byte enableMaxWrite;
  public byte lastIn;
  public long pollTimer;

  ////////////////////////////////////////////////////////////////
  // Virtual Methods
  ////////////////////////////////////////////////////////////////

  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeP2PBoolPoint;
    bit = 0;
    out = (byte)0;
    defaultValue = (byte)0;
    // The buffer is initialized with argument 16 before any text is copied into it.
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);
    fallback = 0;
    enableMaxWrite = (byte)0;
  }
}
