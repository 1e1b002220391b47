/*
 * Splits the float input in into five byte outputs. The start method registers timer with
 * reg1msTimer, and execute does nothing until timer.uTimer reaches scanTime, which _iInit sets to
 * 150. Once two samples in a row agree, Util_n.getDUI5 turns the input into the bits that drive
 * the outputs.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.VmUtil;
import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class DEM5 extends Component
{
  public byte out1;
  public byte out2;
  public byte out3;
  public byte out4;
  public byte out5;

  public float in;
  public int scanTime;

  public float InLast;
  public int  curState;

  public SDTimer timer = new SDTimer();

  public void execute()
  {
    if (timer.uTimer < scanTime)
     return;
    // Restarting the count here makes every check wait a full scanTime, including a check that
    // returns early because the input was still changing.
    timer.uTimer = 0;

    // wait until the input has been stable for one scan before decoding
	
	if (VmUtil.floatNE(in, InLast))
    {
      InLast = in;
      return;
    }

    // Bit 0x01 feeds out5 and 0x10 feeds out1, so a state of 0x12 sets out1 and out4 and clears
    // the other three outputs.
    curState = Util_n.getDUI5(in, Sys.context);

    //Update output
    // Each output is 1 exactly when its bit is set.
    this.setBool(KitConst.slotDEM5_out5, (curState & 0x01) != 0 ? (byte)1 : (byte)0);    
    
    this.setBool(KitConst.slotDEM5_out4, (curState & 0x02) != 0 ? (byte)1 : (byte)0);    

    this.setBool(KitConst.slotDEM5_out3, (curState & 0x04) != 0 ? (byte)1 : (byte)0);    

    this.setBool(KitConst.slotDEM5_out2, (curState & 0x08) != 0 ? (byte)1 : (byte)0);    

    this.setBool(KitConst.slotDEM5_out1, (curState & 0x10) != 0 ? (byte)1 : (byte)0); 
 
    return;
  }

  public void start()
  {
    Timer_n.reg1msTimer(timer, Sys.context);
  }

  public void stop()
  {
    Timer_n.unreg1msTimer(timer, Sys.context);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDEM5;
    scanTime = 150;
    InLast = 0;
    curState = 0x0;
    timer._iInit();
    return;
  }
}
