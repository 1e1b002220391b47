/*
 * Estimates an actuator's position by counting the periods in which its open or close output is
 * on, and drives those outputs toward a target. execute runs a state machine once per
 * 1000000000-tick period. State 0 starts homing, state 1 drives closed until the count reaches
 * zero, and state 2 scales in into a target and steps toward it. A rising edge on resetPos sends
 * the machine back to state 0.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Drive
  extends Component
{

  public void resetPosition()
  {
    state = 0;
  }

  public void execute()
  {
    if(Sys_n.ticks(Sys.context) >= timer1s)
    {
      // The timer is rearmed from the current ticks, so late calls do not build up catch-up
      // periods.
      timer1s = Sys_n.ticks(Sys.context) + 1000000000L;
      switch(state & 0xff)
      {
      case 0:
        // start homing: assume fully open and drive closed for the whole travel time
        curPos = travelTime;
        setBool(KitConst.slotDrive_open, (byte)0);
        setBool(KitConst.slotDrive_close, (byte)1);
        state = 1;
        destPos = 0;
        break;

      // Homing starts from curPos = travelTime and lasts travelTime periods (30 with the default)
      // before state 2 begins.
      case 1:
        setBool(KitConst.slotDrive_open, (byte)0);
        setBool(KitConst.slotDrive_close, (byte)1);
        if((curPos & 0xff) > 0)
          curPos--;
        if(curPos == 0)
        {
          state = 2;
          prevPos = 0.0F;
        }
        break;

      case 2:
      {
        // scale the input to a 0..100 % target position
        float newPos;
        if(in >= highScale)
          newPos = 100F;
        else
        if(in <= lowScale)
          newPos = 0.0F;
        else
          newPos = (in - lowScale) / (highScale - lowScale) * 100F;
        // With prevPos 50 and hysteresis 5, a newPos of 53 leaves prevPos at 50, while 56 replaces
        // it.
        if(newPos > prevPos + hysteresis || newPos < prevPos - hysteresis)
          prevPos = newPos;
        // For example, prevPos 50 and travelTime 30 give destPos (50*30)/100 = 15 periods of
        // travel.
        destPos = (byte)(int)((prevPos * (float)(travelTime & 0xff)) / 100F);
        boolean openOut = false;
        boolean closeOut = false;
        // track the estimated position from the outputs driven last second
        if(open == 1 && (curPos & 0xff) < (travelTime & 0xff))
          curPos++;
        if(close == 1 && (curPos & 0xff) > 0)
          curPos--;
        if(curPos == destPos)
        {
          openOut = false;
          closeOut = false;
        } else
        {
          // The & 0xff masks read the bytes as unsigned 0..255 values in these comparisons.
          openOut = (curPos & 0xff) < (destPos & 0xff);
          closeOut = (curPos & 0xff) > (destPos & 0xff);
        }
        if(openOut)
          setBool(KitConst.slotDrive_open, (byte)1);
        else
          setBool(KitConst.slotDrive_open, (byte)0);
        if(closeOut)
          setBool(KitConst.slotDrive_close, (byte)1);
        else
          setBool(KitConst.slotDrive_close, (byte)0);
        break;
      }

      default:
        break;
      }
      // Reported as a percentage of full travel, so curPos 15 of travelTime 30 gives 50.
      setFloat(KitConst.slotDrive_currentPosition, (float)((curPos & 0xff) * 100) / (float)(travelTime & 0xff));
    }
  }

  public void start()
  {
    timer1s = Sys_n.ticks(Sys.context) + 1000000000L;
  }

  public void stop()
  {
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if(slot.name == KitConst.resetPosName)
    {
      // reset only on a rising edge of resetPos
      if(lastResetPos != 1 && resetPos != 0)
        resetPosition();
      // Stored on every resetPos change, so the next change is compared against it.
      lastResetPos = resetPos;
    }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDrive;
    // The defaults give 0..100 input scaling, 5-point hysteresis and 30 periods of full travel.
    highScale = 100F;
    hysteresis = 5F;
    travelTime = 30;
    timer1s = 0L;
    curPos = 0;
    prevPos = 0.0F;
    destPos = 0;
    state = 0;
    lastResetPos = 0;
  }

  public byte open;
  public byte close;
  public float currentPosition;
  public float in;
  public float lowScale;
  public float highScale;
  public float hysteresis;
  public byte travelTime;
  public byte resetPos;
  public long timer1s;
  public byte curPos;
  public float prevPos;
  public byte destPos;
  public byte state;
  public byte lastResetPos;
}
