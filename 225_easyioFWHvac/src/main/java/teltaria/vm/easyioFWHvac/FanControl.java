/*
 * Chooses one of up to three fan speed outputs, or none, from setSpeed. It uses hysteresis bands
 * around the switch points, a minimum on time before stopping and a kick period on high after a
 * start. Each pass reads the current speed back from the high, medium and low fields. onTimer
 * holds the tick count of the last start, or of the latest pass that found the fan off.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FanControl extends Component
{   

  public void execute()
  {
    if (enable == 0)
    {
      // Outputs are cleared only on the first disabled pass; later disabled passes return without
      // writing anything.
      if (lastEnable == 1)
      {
        setBool(KitConst.slotFanControl_high, (byte)0);
        setBool(KitConst.slotFanControl_medium, (byte)0);
        setBool(KitConst.slotFanControl_low, (byte)0);
        onTimer = Sys_n.ticks(Sys.context);      
        lastEnable = 0;
      }
      return;
    }
    
    lastEnable = 1;
    // Current Speed in number
    int curSpeed = 0;
    if (high == 1) curSpeed = 3;
    if (medium == 1) curSpeed = 2;
    // Low is checked last, so it wins if several of these fields are 1.
    if (low == 1) curSpeed = 1;
    

    int setSpeedNo = curSpeed;
    if (setSpeed <= (hysteresis / 2))
    {
      if (curSpeed != 0)
      {
        // minOnTime and kickTime are read as unsigned seconds (0..65535) and scaled by 1000000000
        // ticks; the long literal keeps the product from overflowing int.
        if ((Sys_n.ticks(Sys.context) - onTimer) >= ((minOnTime & 0xffff) * 1000000000L))
        {
          setSpeedNo = 0;
        }
      }
      else onTimer = Sys_n.ticks(Sys.context);
      
    }
    else if (setSpeed <= hysteresis)
    {
      // Between hysteresis/2 and hysteresis, a running fan drops to low and an off fan stays off;
      // with three speeds and hysteresis 10, a setSpeed of 8 turns high or medium into low.
      if (noOfSpeed == 2)
      {
        if (curSpeed == 3) setSpeedNo = 1;
      }
      else if (noOfSpeed == 3)
      {
        if (curSpeed == 2 || curSpeed == 3) setSpeedNo = 1;
      }
    }
    
    else if (noOfSpeed == 1)
    {
      if (curSpeed == 0) onTimer = Sys_n.ticks(Sys.context);
      setSpeedNo = 1;
    }
    else if (noOfSpeed == 2)
    {
      // For kickTime seconds after onTimer was last reset, the fan runs on high. A start from off
      // resets onTimer, so the kick starts when demand rises.
      if (curSpeed == 0) onTimer = Sys_n.ticks(Sys.context);
      if ((Sys_n.ticks(Sys.context) - onTimer) < ((kickTime & 0xffff) * 1000000000L)) setSpeedNo = 3;
      else 
      {
        // This branch picks only low (1) or high (3); inside 50 ± hysteresis the current speed is
        // kept, except that an off fan goes to high.
        if (setSpeed < (50 - hysteresis))
        {
          setSpeedNo = 1;
        }
        else if (setSpeed <= (50 + hysteresis))
        {
          if (curSpeed == 0) setSpeedNo = 3;
        }
        else 
        {
          setSpeedNo = 3;
        }
      }
    }
    else if (noOfSpeed == 3)
    {
      if (curSpeed == 0) onTimer = Sys_n.ticks(Sys.context);
      if ((Sys_n.ticks(Sys.context) - onTimer) < ((kickTime & 0xffff) * 1000000000L)) setSpeedNo = 3;
      else 
      {
        // With hysteresis 5, a setSpeed of 30 lies in the 28.33..38.33 band, so low or medium is
        // kept while off or high becomes medium; a setSpeed of 50 gives medium.
        if (setSpeed < ((float)33.33 - hysteresis))
        {
          setSpeedNo = 1;
        }
        else if (setSpeed <= ((float)33.33 + hysteresis))
        {
          if ((curSpeed != 1) && (curSpeed != 2)) setSpeedNo = 2;
        }
        else if (setSpeed < ((float)66.66 - hysteresis))
        {
          setSpeedNo = 2;
        }
        else if (setSpeed <= ((float)66.66 + hysteresis))
        {
          if ((curSpeed != 2) && (curSpeed != 3)) setSpeedNo = 3;
        }
        else
        {
          setSpeedNo = 3;
        }
      }
    }
    
    switch(setSpeedNo)
    {
      case 1:
        setBool(KitConst.slotFanControl_high, (byte)0);
        setBool(KitConst.slotFanControl_medium, (byte)0);
        setBool(KitConst.slotFanControl_low, (byte)1);
        break;
      case 2:
        setBool(KitConst.slotFanControl_high, (byte)0);
        setBool(KitConst.slotFanControl_medium, (byte)1);
        setBool(KitConst.slotFanControl_low, (byte)0);
        break;
      case 3:
        setBool(KitConst.slotFanControl_high, (byte)1);
        setBool(KitConst.slotFanControl_medium, (byte)0);
        setBool(KitConst.slotFanControl_low, (byte)0);
        break;
      case 0:
        setBool(KitConst.slotFanControl_high, (byte)0);
        setBool(KitConst.slotFanControl_medium, (byte)0);
        setBool(KitConst.slotFanControl_low, (byte)0);
        break;
    }
  }
  
  public void start()
  {
  }
  
  public void stop()
  {
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFanControl;

    noOfSpeed = 3;
    onTimer = 0;
    lastEnable = 0;
  }

  public byte enable;
  public byte low;
  public byte medium;
  public byte high;
  public float setSpeed;
  public byte noOfSpeed;
  public short minOnTime;
  public short kickTime;
  public float hysteresis;

  public long onTimer;
  public byte lastEnable;


}
