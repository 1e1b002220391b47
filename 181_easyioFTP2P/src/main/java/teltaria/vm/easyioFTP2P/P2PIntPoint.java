/*
 * Mirrors one integer value at a P2P address: in is written through P2p and out is polled back.
 * execute reconciles the point name once while startValue is set, then writes in whenever it
 * differs from lastIn or on the first cycle, and every 250 ticks refreshes the name and out.
 * Because changed also writes edits to the in slot, an edit made through set is sent twice: once
 * from changed and once on the next execute, when lastIn still differs. doMaxWrite resends in, and
 * doFallback copies defaultValue into out when fallback is 1.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P2PIntPoint extends P2PPoint
{
  ////////////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////////////

  public void set(int value)
  {
    // Uses setInt so that changed runs and can forward the new input straight away.
    this.setInt(KitConst.slotP2PIntPoint_in, value);
  }

  public void execute()
  {
    super.execute();
    if (isConfigOk() != 0){
      if (startValue != 0){
        // Cleared before changed is called below, so changed does not return early; the names then
        // match, so nothing is written back.
        startValue = 0;
        // A remote name of length zero causes the local name to be published; otherwise the local
        // buffer takes the remote name.
        if (!(Str_n.length(P2p.getPointName(address), Sys.context) != 0)){
          P2p.setPointName(address, pointName, (byte)0, readWrite);
        }
        else {
          pointName.copyFromStr(P2p.getPointName(address));
          this.changed(KitConst.slotP2PIntPoint_pointName);
        }
      }
      else {
        // Comparing with lastIn also catches assignments to in that bypass setInt. For example,
        // with lastIn 5 and in 7, the value 7 is written and lastIn becomes 7.
        if (bIsFirstTime != 0 || lastIn != in){
          lastIn = in;
          bIsFirstTime = 0;
          if (readWrite != 0){
            P2p.setIntegerValue(address, in, (byte)1);
          }
        }
        if (getTick() >= pollTimer)
        {
          // A poll at tick 1000 schedules the next one for tick 1250; cycles in between skip the
          // reads.
          pollTimer = getTick() + 250L;
          if (!(Str_n.equals(Buf_n.toStr(this.pointName, Sys.context), P2p.getPointName(address), Sys.context) != 0)){
            pointName.copyFromStr(P2p.getPointName(address));
            this.changed(KitConst.slotP2PIntPoint_pointName);
          }
          // The long from getIntegerValue is narrowed to int before being stored in out.
          this.setInt(KitConst.slotP2PIntPoint_out, (int)P2p.getIntegerValue(address));
          this.setInt(KitConst.slotP2PIntPoint_defaultValue, out);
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
    // Nothing is forwarded until execute's startup phase has cleared startValue.
    if (startValue != 0)
    {
      return;
    }
    if (isConfigOk() != 0)
    {
      // The pointName slot is matched by reference to the shared name constant; the name is sent
      // only when it differs from the remote one.
      if (slot.name == KitConst.str5){
        if (!(Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context) != 0))
        {
          P2p.setPointName(address, pointName, (byte)1, readWrite);
        }
      }
      else if (slot == KitConst.slotP2PIntPoint_in && readWrite != 0)
      {
        P2p.setIntegerValue(address, in, (byte)1);
      }
    }
  }

  public byte isMaxWriteEnabled()
  {
    return enableMaxWrite;
  }

  public void doMaxWrite()
  {
    // Writes in without the readWrite check that execute and changed apply.
    P2p.setIntegerValue(address, in, (byte)1);
  }

  public void doFallback()
  {
    // Only a fallback value of 1 acts; other values leave out as it is.
    if (fallback == 1)
    {
      this.setInt(KitConst.slotP2PIntPoint_out, defaultValue);
    }
  }

  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////

  public int in;
  public int out;
  public int defaultValue;
  public Buf pointName = new Buf();
  public static StrRef fallbackStr;
  public int fallback;
  public byte enableMaxWrite;
  public int lastIn;
  public long pollTimer;

  ////////////////////////////////////////////////////////////////
  // Virtual Methods
  ////////////////////////////////////////////////////////////////

  public void _iInit() {
    // Unlike the float and boolean points, in, out and defaultValue are not reset here, so they
    // keep the values they already hold.
    super._iInit();
    this.type = KitConst.typeP2PIntPoint;
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.str1);
    fallback = 0;
    enableMaxWrite = (byte)0;
  }
}
