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
     boolean expr0;

     //running timer is only restarted when in == 1
     this.setInt(KitConst.slotDigitalStateTimer_onTimer, 0);

     expr0 = in == 1;
     if(expr0)
        timer.uTimer = 0;
     return;
  }

  public void resetOffTimer()
  {
     boolean expr0;

     //running timer is only restarted when in == 0
     this.setInt(KitConst.slotDigitalStateTimer_offTimer, 0);

     expr0 = in == 0;
     if(expr0)
        timer.uTimer = 0;
     return;
  }

  public void execute()
  {
     boolean expr0;
     boolean expr1;

     //Output the same as the input
     this.setBool(KitConst.slotDigitalStateTimer_out, in);
     // prevState starts at 0, so an initial in of 1 counts as a change and clears onTimer.
     expr0 = in != prevState;

     // state has changed, reset the appropriate timer, no matter what
     if(expr0)
     {
         expr1 = in == (byte)1;
         if(expr1)
            this.setInt(KitConst.slotDigitalStateTimer_onTimer, 0);
         else
            this.setInt(KitConst.slotDigitalStateTimer_offTimer, 0);

         timer.uTimer = 0;
         prevState = in;
     }

     // report elapsed time in the current state
     expr0 = in == 0;

     // Only the current state's counter advances. The other counter keeps its last value until the
     // next change.
     if(expr0)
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
