/*
 * Positions an open/close actuator from an analog input, counting its position in curPos steps of
 * one timer period each. execute acts once every 1000000000 ticks. State 0 starts calibration by
 * driving closed, and state 1 counts curPos down from travelTime to zero. State 2 then steers
 * toward a target derived from in. A rising edge on resetPos sets state 0, so the next period
 * recalibrates.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Drive extends Component
{   

  public void resetPosition()
  {
    state = 0;
  }

  public float currentPosition;

  
  public void execute()
  {
    boolean gte;
    // The body runs only once the tick count reaches timer1s. start() sets timer1s one period
    // ahead, so the first pass waits a full period.
    gte = Sys_n.ticks(Sys.context) >= timer1s;
    if (gte)
    {
      float pos = prevPos;
      timer1s = Sys_n.ticks(Sys.context) + 1000000000;
      switch(state)
      {
        case 0:
          // calibration: drive closed for the whole travel time
          curPos = travelTime;
          setBool(KitConst.slotDrive_open, (byte)0);
          setBool(KitConst.slotDrive_close, (byte)1);
          state = 1;
          destPos = 0;
          break;
        case 1:
          setBool(KitConst.slotDrive_open, (byte)0); // open
          setBool(KitConst.slotDrive_close, (byte)1); // close
          if ((curPos & 0xff) > 0) curPos--;
          if (curPos == 0)
          {
            state = 2;
            prevPos = 0;
          }
          break;
        case 2:
          // A NaN in, or an in at or above highScale, gives 100, and an in at or below lowScale
          // gives 0; with lowScale 0 and highScale 100, an in of 40 gives 40.
          if (!(in < highScale)) pos = 100;
          else if (in <= lowScale) pos = 0;
          else pos = ((in - lowScale) / (highScale - lowScale)) * 100;
          

          // prevPos moves only when pos leaves prevPos ± hysteresis: with hysteresis 5 and prevPos
          // 40, a pos of 44 is ignored and 46 is taken.
          if (!(pos <= prevPos + hysteresis)
              || pos < prevPos - hysteresis)
          {
            prevPos = pos;
          }
          // A prevPos of 40 with a travelTime of 30 gives a target of 12 steps.
          destPos = (byte)(prevPos * (travelTime & 0xff) / 100);
          boolean openBool = false;
          boolean closeBool = false;
          
          // Each of open and close read as 1 moves curPos one step toward its end, and the
          // unsigned & 0xff checks keep curPos within 0..travelTime.
          if (open == 1)
          {
            openBool = true;
            if ((curPos & 0xff) < (travelTime & 0xff)) curPos++;
          }
        
          if (close == 1)
          {
            closeBool = true;
            if ((curPos & 0xff) > 0) curPos--;
          }
          if (curPos == destPos)
          {
            openBool = false;
            closeBool = false;
          }
          else if ((curPos & 0xff) < (destPos & 0xff)) 
          {
            openBool = true;
            closeBool = false;
          }
          else if ((curPos & 0xff) > (destPos & 0xff)) 
          {
            openBool = false;
            closeBool = true;
          }

          if (openBool == true) setBool(KitConst.slotDrive_open, (byte)1);
          else setBool(KitConst.slotDrive_open, (byte)0);

          if (closeBool == true) setBool(KitConst.slotDrive_close, (byte)1);
          else setBool(KitConst.slotDrive_close, (byte)0);       
          break;
      }
      setFloat(KitConst.slotDrive_currentPosition, ((float)(curPos & 0xff) * 100) / (float)(travelTime & 0xff));
    }
  }
  public void start()
  {
    timer1s = Sys_n.ticks(Sys.context) + 1000000000;
  }
  
  public void stop()
  {
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if (slot.name == KitConst.resetPosStr)
    {
      if (lastResetPos != 1 && resetPos != 0) resetPosition();
      lastResetPos = resetPos;
    }
    
  }
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDrive;
    
    highScale = 100;
    hysteresis = 5;
    travelTime = 30;
    timer1s = 0;
    curPos = 0;  
    prevPos = 0;
    destPos = 0;
    state = 0;
    lastResetPos = 0;
  }
  
  public byte open;
  public byte close;
  public float in;
  public float lowScale;
  public float highScale;
  public float hysteresis;
  public byte travelTime;  

  public byte resetPos;
  

  public byte state;
  public long timer1s;
  public byte curPos;
  public byte destPos;
  public float prevPos;
  public byte lastResetPos;

}
