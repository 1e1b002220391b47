/*
 * Drives two pulsed boolean outputs from a float compared with a setpoint. Above sp, open blinks
 * for targetTime seconds and close is held off. At or below sp, close blinks for targetTime
 * seconds and open is held off. The flags fix the start of each window, so a window restarts only
 * when the comparison changes side.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatVal
  extends Component
{
  public float in;
  public float sp;
  public long targetTime;
  public int pulsePerSec;
  public byte open;
  public byte close;
  public long tickPeriod;
  public long timeOnCounter;
  public long timeOfCounter;
  public byte flagOn;
  public byte flagOf;
  public long now;


  public FloatVal() {}


  public void start()
  {
    // tickPeriod is half a pulse period in nanoseconds. The default of 3 gives 166,666,666 ns, so
    // each on/off pair lasts about 333 ms. A pulsePerSec of 0 makes this long division throw
    // ArithmeticException.
    this.tickPeriod = (500000000L / this.pulsePerSec);
  }


  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
    if (paramSlot == KitConst.slotFloatVal_pulsePerSec)
    {
      this.tickPeriod = (500000000L / this.pulsePerSec);
    }
  }


  public void execute()
  {
    if (this.in > this.sp)
    {
      this.now = Sys_n.ticks(Sys.context);
      // The deadline is set only on the first cycle above sp. With the default 120, the window is
      // 120,000,000,000 ns from that moment.
      if (this.flagOn != 1)
      {
        this.flagOn = 1;
        this.timeOnCounter = (this.now + this.targetTime * 1000000000L);
      }
      // pulse the output until targetTime seconds have passed
      if (this.now < this.timeOnCounter) {
        // The output is 1 during even-numbered tickPeriod intervals and 0 during odd ones, which
        // makes the blink.
        setBool(KitConst.slotFloatVal_open, Sys_n.ticks(Sys.context) / this.tickPeriod % 2L != 0L ? (byte) 0 : (byte) 1);
      } else {
        setBool(KitConst.slotFloatVal_open, (byte) 0);
      }
      // Crossing back re-arms the close side, so its window starts fresh next time.
      this.timeOfCounter = 0L;
      this.flagOf = 0;
      setBool(KitConst.slotFloatVal_close, (byte) 0);
    }
    else
    {
      // Clearing flagOn means the next rise above sp starts a new open window.
      this.timeOnCounter = 0L;
      this.flagOn = 0;
      setBool(KitConst.slotFloatVal_open, (byte) 0);
      
      this.now = Sys_n.ticks(Sys.context);
      if (this.flagOf != 1)
      {
        this.flagOf = 1;
        this.timeOfCounter = (this.now + this.targetTime * 1000000000L);
      }
      if (this.now < this.timeOfCounter) {
        setBool(KitConst.slotFloatVal_close, Sys_n.ticks(Sys.context) / this.tickPeriod % 2L != 0L ? (byte) 0 : (byte) 1);
      } else {
        setBool(KitConst.slotFloatVal_close, (byte) 0);
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeFloatVal;
    this.targetTime = 120L;
    // Defaults: a two-minute window and three pulses per second.
    this.pulsePerSec = 3;
  }
}
