package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class tickTockF
  extends Component 
{
  public byte out;
  public byte in;
  public int period;
  public long inTimer;
  public long delayTimer;
  public int inChangedCount;
  public int inSuccess;
  public byte lastIn;
  
  
  public void start()
  {
    // For the first two periods (60 s by default) inTimer keeps being reset, so no window can
    // expire.
    delayTimer = Sys_n.ticks(Sys.context);
  }
  
  public void execute() 
  {
    // startup delay of two periods before monitoring begins
    if ((Sys_n.ticks(Sys.context) - delayTimer) < (long)2 * period * 1000000000) 
    {
      inTimer = Sys_n.ticks(Sys.context);
    }
    
    // in changed within the period: count changes, clear out after inSuccess of them
    else if ((Sys_n.ticks(Sys.context) - inTimer) < ((long)period * 1000000000))
    {
      if (lastIn != in)
      {
        if (out != 0) 
        {
          inChangedCount = inChangedCount + 1;
          // With defaults, six changes, each within 30 s of the previous one, clear out.
          if (inChangedCount >= inSuccess) 
          {
            setBool(KitConst.slottickTockF_out, (byte) 0);
          }
        }
        inTimer = Sys_n.ticks(Sys.context);
        lastIn = in;
      }
    }
    // no change of in for a whole period: raise out
    else 
    {
      // A whole period without a change raises out and resets the count.
      setBool(KitConst.slottickTockF_out, (byte) 1);
      inChangedCount = 0;
      inTimer = Sys_n.ticks(Sys.context);
      lastIn = in;
    }
  }
  
  public void _iInit() 
  {
    super._iInit();  super.type = KitConst.typetickTockF;
    period = 30;
    inTimer = 0;
    delayTimer = 0;
    inChangedCount = 0;
    inSuccess = 6;
  }
}
