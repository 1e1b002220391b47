/*
 * Boolean set/reset block whose output is recomputed from s and r on every execute, with no memory
 * between calls. Tracing the branches, out is 1 only when s equals 1 and r is not 1. For example,
 * s=1, r=0 gives 1; s=1, r=1 gives 0; s=0, r=0 gives 0.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;

public class SRLatch
  extends Component
{
  public byte out;
  public byte s;
  public byte r;
  public byte lastSet;
  public byte lastReset;


  public SRLatch() {}


  public void start()
  {
    // The input levels at start are recorded in lastSet and lastReset; execute does not read them.
    this.lastSet = this.s;
    this.lastReset = this.r;
  }


  public void execute()
  {
    if ((this.s != 1) && (this.r != 1)) {
      setBool(KitConst.slotSRLatch_out, (byte) 0);
    } else if ((this.s != 1) && (this.r != 0)) {
      setBool(KitConst.slotSRLatch_out, (byte) 0);
    } else if ((this.s != 0) && (this.r != 1)) {
      setBool(KitConst.slotSRLatch_out, (byte) 1);
    } else if ((this.s != 0) && (this.r != 0)) {
      setBool(KitConst.slotSRLatch_out, (byte) 0);
    } else {
      setBool(KitConst.slotSRLatch_out, (byte) 0);
    }
  }


  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeSRLatch;
  }
}
