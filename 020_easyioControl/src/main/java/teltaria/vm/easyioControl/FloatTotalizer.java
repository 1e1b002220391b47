/*
 * Adds a rate input into totalOut about once per second. updateRate() turns in into a per-second
 * value according to timebase. start() computes that value and sets secCounter as the tick
 * baseline. execute() adds elapsed time times the rate whenever at least 1,000,000,000 ticks have
 * passed, and a rising edge on reset sets the total to zero.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatTotalizer
  extends Component
{
  public float totalOut;
  public float in;
  public static StrRef timebaseRange;
  public int timebase;
  public byte reset;
  public float valPerSecond;
  public long secCounter;
  public byte lastReset;
  
  public void start()
  {
    updateRate();
    // Without this baseline secCounter stays 0 from _iInit, so the first interval would cover
    // every tick since zero.
    this.secCounter = Sys_n.ticks(Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name == KitConst.str7) || (slot.name == KitConst.str8))
    {
      if (Sys.isFloatValid(this.in) != 0) {
        updateRate();
      }
    }
    else if (slot.name == KitConst.str9)
    {
      if ((this.lastReset == 0) && (this.reset != 0)) {
        setFloat(KitConst.slotFloatTotalizer_totalOut, 0.0F);
      }
      this.lastReset = this.reset;
    }
  }
  
  public void execute()
  {
    if (Sys_n.ticks(Sys.context) - this.secCounter >= 1000000000L)
    {
      // For example, a rate of 2 and 1,250,000,000 elapsed ticks give 1250 ms, which adds 2.5.
      // secCounter restarts either way, so intervals with an invalid rate or input are dropped
      // rather than carried forward.
      if ((Sys.isFloatValid(this.valPerSecond) != 0) && (Sys.isFloatValid(this.in) != 0))
      {
        // elapsed whole milliseconds times the per-second rate
        float outVal = (Sys_n.ticks(Sys.context) - this.secCounter) / 1000000L * this.valPerSecond / 1000.0F;
        setFloat(KitConst.slotFloatTotalizer_totalOut, this.totalOut + outVal);
      }
      this.secCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void updateRate()
  {
    // Timebase 0 is per second, 1 divides by 60 and 2 divides by 3600; any other value gives 0.
    // For example, in 120 with timebase 1 gives 2.
    switch (this.timebase)
    {
    case 0: 
      this.valPerSecond = this.in;
      break;
    case 1: 
      this.valPerSecond = (this.in / 60.0F);
      break;
    case 2: 
      this.valPerSecond = (this.in / 3600.0F);
      break;
    default: 
      this.valPerSecond = 0.0F;
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFloatTotalizer;
    
    this.timebase = 0;
    this.reset = 0;
    
    this.valPerSecond = 0.0F;
    this.secCounter = 0L;
    this.lastReset = 0;
  }
}
