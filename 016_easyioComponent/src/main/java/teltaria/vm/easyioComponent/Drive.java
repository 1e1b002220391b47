/*
 * Drives an open/close actuator by counting its position instead of measuring it. Each time the
 * timer registered in start reaches 1000, curPos moves one step out of travelTime steps. A state
 * machine first drives fully closed for travelTime steps to calibrate. It then maps in through
 * lowScale/highScale to a 0–100 target, applies hysteresis, and opens or closes until the counter
 * reaches the matching step. Every step also publishes the counter as a percentage on
 * currentPosition, and resetPosition restarts calibration.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class Drive extends Component
{
  public byte open;
  public byte close;
  public float currentPosition;
  public float in;
  public float lowScale;
  public float highScale;
  public float hysteresis;
  public byte travelTime;
  public SDTimer timer = new SDTimer();
  public byte curPos;
  public float prevPos;
  public byte destPos;
  /**
   * 0 starts calibration, 1 closes down to zero, 2 tracks the input.
   */
  public byte state;
  
  public void resetPosition()
  {
    // The next timed step begins a fresh calibration and drives closed for travelTime steps.
    state = 0;
  }
  
  public void execute()
  {
    boolean bVal = this.timer.uTimer >= 1000; if (bVal != false) { 
      // Subtracting instead of zeroing keeps any surplus, so on average there is one step per 1000
      // counts.
      this.timer.uTimer -= 1000;
      switch (this.state & 0xFF)
      {
      case 0: 
        // drive fully closed to calibrate the position
        this.curPos = ((byte)(this.travelTime & 0xFF));
        this.setBool(KitConst.slotDrive_open, (byte)0);
        this.setBool(KitConst.slotDrive_close, (byte)1);
        this.state = ((byte)1);
        this.destPos = ((byte)0);
        break;
      case 1: 
        this.setBool(KitConst.slotDrive_open, (byte)0);
        this.setBool(KitConst.slotDrive_close, (byte)1);
        bVal = (this.curPos & 0xFF) > 0; if (bVal != false) { 
          this.curPos = ((byte)((this.curPos & 0xFF) - 1));
        }
        bVal = (this.curPos & 0xFF) == 0; if (bVal != false) { 
          this.state = ((byte)2);
          this.prevPos = (0.0F);
        }
        break;
      case 2: 
        float pos = 0.0F;
        int open = 0;
        int close = 0;
        // An in at or above highScale clamps to 100. With lowScale 0 and highScale 100, an in of
        // 40 gives 40.
        bVal = !(this.in < this.highScale); if (bVal != false) { 
          pos = 100;
        } else { bVal = this.in <= this.lowScale; if (bVal != false) { 
            pos = 0.0F;
          } else {
            pos = (this.in - this.lowScale) / (this.highScale - this.lowScale) * 100;
          }
        }
        // prevPos moves only when pos leaves the band prevPos ± hysteresis. With prevPos 40 and
        // hysteresis 5, a pos of 44 is ignored and 46 is taken.
        bVal = !(pos <= this.prevPos + this.hysteresis); if (bVal == false) { 
          bVal = pos < this.prevPos - this.hysteresis; }
        if (bVal != false) {
          this.prevPos = pos;
        }
        // The cast truncates: prevPos 46 with travelTime 30 gives 13.8, so destPos is 13.
        this.destPos = ((byte)(this.prevPos * (this.travelTime & 0xFF) / 100));
        
        bVal = this.open == 1; if (bVal != false) { 
          open = 1;
          bVal = (this.curPos & 0xFF) < (this.travelTime & 0xFF); if (bVal != false) { 
            this.curPos = ((byte)((this.curPos & 0xFF) + 1));
          }
        }
        
        bVal = this.close == 1; if (bVal != false) { 
          close = 1;
          bVal = (this.curPos & 0xFF) > 0; if (bVal != false) { 
            this.curPos = ((byte)((this.curPos & 0xFF) - 1));
          }
        }
        
        // The outputs follow only the counter against destPos: equal stops both, below opens,
        // above closes.
        bVal = (this.curPos & 0xFF) == (this.destPos & 0xFF); if (bVal != false) { 
          open = 0; close = 0;
        }
        else {
          bVal = (this.curPos & 0xFF) < (this.destPos & 0xFF); if (bVal != false) { 
            open = 1; } else { open = 0; }
          bVal = (this.curPos & 0xFF) > (this.destPos & 0xFF); if (bVal != false) { 
            close = 1;
          } else {
            close = 0;
          }
        }
        
        bVal = open == 1; if (bVal != false) { 
          this.setBool(KitConst.slotDrive_open, (byte)1);
        } else {
          this.setBool(KitConst.slotDrive_open, (byte)0);
        }
        bVal = close == 1; if (bVal != false) { 
          this.setBool(KitConst.slotDrive_close, (byte)1);
        } else {
          this.setBool(KitConst.slotDrive_close, (byte)0);
        }
      }
      // This runs in every state, calibration included. curPos 13 of travelTime 30 reports about
      // 43.3.
      this.setFloat(KitConst.slotDrive_currentPosition, (float)(this.curPos & 0xFF) * 100 / (this.travelTime & 0xFF));
    }
  }
  
  public void start()
  {
    Timer_n.reg1msTimer(this.timer, Sys.context);
  }
  
  public void stop()
  {
    Timer_n.unreg1msTimer(this.timer, Sys.context);
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDrive;
    this.highScale = (100);
    // With these defaults the input band is 0 to 100, the hysteresis is 5 points, and a full
    // stroke is 30 steps.
    this.hysteresis = (5);
    this.travelTime = ((byte)30);
    this.timer._iInit();
    this.curPos = ((byte)0);
    this.prevPos = (0.0F);
    this.destPos = ((byte)0);
    // State 0 makes the first timed step calibrate before any tracking.
    this.state = ((byte)0);
  }
}
