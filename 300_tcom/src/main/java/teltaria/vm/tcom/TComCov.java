/*
 * Base for components that watch one slot of their parent component, named by the slotName buffer,
 * and report the outcome in the status slot. execute runs at most once every 500 ms. Once start
 * has run, it finds the parent and slot lazily and calls the calc hook only when both are found. A
 * change to slotName after start looks the slot up again at once.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public abstract class TComCov extends Component
{
  public static int OK;
  public static int ILLEGAL_PARENT;
  public static int ILLEGAL_SLOT_NAME;
  public static int ILLEGAL_DATA_TYPE;
  public static StrRef statusRange;
  public byte status;
  public Buf slotName = new Buf();
  public Component parComp;
  public Slot parSlot;
  public App app;
  public long nextPollTime;
  public byte isStarted;
  
  public Component getTComParent()
  {
    // The parent id is read as an unsigned 16-bit value before lookup.
    return this.app.lookup(this.parent & 0xFFFF);
  }
  
  public void start()
  {
    this.isStarted = 1;
  }
  
  public void stop() {}
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (this.isStarted != 1) {
      return;
    }
    if ((slot.name == KitConst.str0) && (this.parComp != null)) {
      this.parSlot = this.parComp.type.findSlot(Buf_n.toStr(this.slotName, Sys.context));
    }
  }
  
  public void execute()
  {
    long nowMilis = TComService.getMilis();
    // Throttle example: with nextPollTime 0 and now 1000, it runs and sets 1500; a call at 1400
    // returns, and one at 1501 runs. The deadline moves even before the isStarted check, so
    // unstarted components wait too.
    if (nowMilis <= this.nextPollTime) {
      return;
    }
    this.nextPollTime = (nowMilis + 500L);
    if (this.isStarted != 1) {
      return;
    }
    if (this.parComp == null) {
      this.parComp = getTComParent();
    }
    if ((this.parSlot == null) && (this.parComp != null)) {
      this.parSlot = this.parComp.type.findSlot(Buf_n.toStr(this.slotName, Sys.context));
    }
    if ((this.parComp == null) || (this.parSlot == null))
    {
      // 1 = no parent component, 2 = slot not found on parent
      if (this.parComp == null) {
        setFault(1);
      } else if (this.parSlot == null) {
        setFault(2);
      }
    }
    else
    {
      // calc is empty here, and status is set to 0 only after it returns.
      calc();
      setOk();
    }
  }
  
  public void setFault(int faultCode)
  {
    setInt(KitConst.slotTComCov_status, faultCode);
  }
  
  public void setOk()
  {
    setInt(KitConst.slotTComCov_status, 0);
  }
  
  public void calc() {}
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTComCov;
    this.status = 0;
    // New components default to watching the slot named out, held in a buffer of size 7.
    this.slotName._iInit(7);this.slotName.copyFromStr(KitConst.str1);
    this.parComp = null;
    this.parSlot = null;
    this.app = Sys.app;
    this.nextPollTime = 0L;
    this.isStarted = 0;
  }
}
