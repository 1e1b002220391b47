/*
 * Smooths a float input: when it rises by more than the allowed step over the last accepted value,
 * the output holds that value and takes the new input only after cycleTime new seconds. Smaller
 * changes and all drops pass straight through. preVal keeps the last accepted value between
 * execute calls.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AnalogFilter
  extends Component
{
  public float in;
  public float preVal;
  public float difVal;
  public float dif;
  public float outVal;
  public int cycleTime;
  public long tickPeriod;
  public long now;
  public long notEqual;
  public long current;
  public int counter;


  public AnalogFilter() {}


  @Override
  public void start()
  {
    // tickPeriod is cycleTime in nanoseconds. With the default of 4 it is 4,000,000,000. The
    // multiplication is done in long, so it cannot overflow int.
    this.tickPeriod = 1000000000L * this.cycleTime;
  }


  @Override
  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
    // Slots are compared by identity, so only a cycleTime change recomputes tickPeriod.
    if (paramSlot == KitConst.slotAnalogFilter_cycleTime)
    {
      this.tickPeriod = (1000000000L * this.cycleTime);
    }
  }


  @Override
  public void execute()
  {
    // On the first run (or whenever preVal is zero), preVal is seeded with the input, so the first
    // step difference is 0.
    if (VmUtil.floatEQ(this.preVal, 0.0F)) {
      setFloat(KitConst.slotAnalogFilter_preVal, this.in);
    }
    // With dif = 1, preVal = 10 and in = 15, difVal is 5. A dif of 0 gives an infinite or NaN
    // difVal, and either sends execute to the holding branch.
    setFloat(KitConst.slotAnalogFilter_difVal, (this.in - this.preVal) / this.dif);
    if (this.difVal <= this.dif)
    {
      setFloat(KitConst.slotAnalogFilter_outVal, this.in);
      // This runs after outVal is written, so preVal takes the value just passed through.
      setFloat(KitConst.slotAnalogFilter_preVal, this.outVal);
    }
    else
    {
      // count whole seconds; pass the input through once cycleTime of them have elapsed
      this.now = Sys_n.ticks(Sys.context);
      this.notEqual = (this.now / 1000000000L);
      if (this.current != this.notEqual)
      {
        this.current = this.notEqual;
        this.counter += 1;
        if (this.counter >= this.cycleTime)
        {
          setFloat(KitConst.slotAnalogFilter_outVal, this.in);
          setFloat(KitConst.slotAnalogFilter_preVal, this.outVal);
          this.counter = 0;
        }
        else
        {
          // Until the count is reached, the output stays at the last accepted value. With
          // cycleTime 4, a jump is shown on the fourth new second.
          setFloat(KitConst.slotAnalogFilter_outVal, this.preVal);
        }
      }
    }
  }


  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeAnalogFilter;
    this.dif = 1.0F;
    // Defaults: an allowed ratio of 1 and a hold of 4 seconds.
    this.cycleTime = 4;
  }
}
