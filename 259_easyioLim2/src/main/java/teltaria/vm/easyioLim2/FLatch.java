package teltaria.vm.easyioLim2;

import teltaria.vm.sys.Component;

public class FLatch extends Component
{

// out - teltariaVar: float
  public float out;

// in - teltariaVar: float
  public float in;

// latch - teltariaVar: bool
  public byte latch;

// last - teltariaVar: bool
  public byte last;


  public void execute()
  {
    // Any change of latch counts as an edge. Only a rising edge copies in to out, and last follows
    // both edges.
    boolean edge = (latch == last ? 0 : 1)  != 0;
    if (edge)   {
      if ((latch)  != 0)       setFloat(KitConst.slotFLatch_out, in);
      last = latch;
    }

  }

  public void _iInit()   {
    super._iInit();
    super.type=KitConst.typeFLatch;
    last   =  0;
  }

}
