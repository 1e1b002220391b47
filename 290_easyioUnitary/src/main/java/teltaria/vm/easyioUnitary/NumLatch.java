/*
 * Latches a float: while s is nonzero, each execute copies in to out through setFloat; while s is
 * zero, out keeps its last value.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.sys.Component;

//! NumLatch
public class NumLatch extends Component
{
  public float in;
  public byte s;
  public float out;

  //* Start Method
  public void start()
  {
  }

  //* Execute Method
  public void execute()
  {
    if (this.s != 0)
      this.setFloat(KitConst.slotNumLatch_out, this.in);
  }
  
 //************************************************************************
  //  Virtual Methods
  //************************************************************************
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeNumLatch;
  }

}
