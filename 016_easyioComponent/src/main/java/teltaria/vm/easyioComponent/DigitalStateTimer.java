package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
 * Reports how long in has held its current value, counted by a 1 s timer.
 */
public class DigitalStateTimer extends Component
{

  public byte out;
  public int onTimer;
  public int offTimer;
  public byte in;

  public SDTimer timer = new SDTimer();
  public byte prevState;

  /**
   * uTimer is reset only while in is 1, so clearing onTimer while the input is off leaves the
   * running off count intact.
   */
  public void resetOnTimer()
  {

     //running timer is only restarted when in == 1
     this.setInt(KitConst.slotDigitalStateTimer_onTimer, 0);

     if(in == 1)
        timer.uTimer = 0;
     return;
  }

  public void resetOffTimer()
  {

     //running timer is only restarted when in == 0
     this.setInt(KitConst.slotDigitalStateTimer_offTimer, 0);

     if(in == 0)
        timer.uTimer = 0;
     return;
  }

  public void execute()
  {

     //Output the same as the input
     this.setBool(KitConst.slotDigitalStateTimer_out, in);
     // prevState starts at 0, so an initial in of 1 counts as a change and clears onTimer.

     // state has changed, reset the appropriate timer, no matter what
     if(in != prevState)
     {
         if(in == (byte)1)
            this.setInt(KitConst.slotDigitalStateTimer_onTimer, 0);
         else
            this.setInt(KitConst.slotDigitalStateTimer_offTimer, 0);

         timer.uTimer = 0;
         prevState = in;
     }

     // report elapsed time in the current state

     // Only the current state's counter advances. The other counter keeps its last value until the
     // next change.
     if(in == 0)
        this.setInt(KitConst.slotDigitalStateTimer_offTimer, timer.uTimer);
     else
        this.setInt(KitConst.slotDigitalStateTimer_onTimer, timer.uTimer);

     return;
  }

  public void start()  { Timer_n.reg1sTimer(timer, Sys.context); }
  public void stop()   { Timer_n.unreg1sTimer(timer, Sys.context); }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDigitalStateTimer;
    timer._iInit();

    prevState = 0;
  }
}
