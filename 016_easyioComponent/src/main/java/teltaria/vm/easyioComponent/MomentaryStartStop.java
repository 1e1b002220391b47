/*
 * Turns level changes of in into timed pulses: a rise gives a startPulse and a fall gives a
 * stopPulse. Each pulse is held for its delay, counted on the timer registered in start. A pulse
 * requested while the other one is on is withheld. Once the other pulse ends while the input still
 * holds the same level, the withheld pulse starts with its full delay. lastState remembers the
 * level from the last change.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class MomentaryStartStop extends Component
{
  public byte startPulse;
  public byte stopPulse;
  public byte in;
  public short startPulseDelay;
  public short stopPulseDelay;
  public SDTimer timer = new SDTimer();
  /**
   * Counts elapsed since the previous pass, subtracted from both pulse timers.
   */
  public int timeCount;
  public int startTimer;
  public int stopTimer;
  public byte lastState;
  
  public void execute()
  {
    // Runs only after more than 200 counts. The whole elapsed amount is consumed and the counter
    // is zeroed.
    boolean bVal = this.timer.uTimer > 200; if (bVal != false) {
      this.timeCount = this.timer.uTimer;
      this.timer.uTimer = 0;
      
      boolean startEnd = false;
      boolean stopEnd = false;
      // Seeded from the current outputs so that a running pulse stays on unless it is cleared
      // below.
      byte startOutput = this.startPulse;
      byte stopOutput = this.stopPulse;
      
      bVal = this.startTimer > 0; if (bVal != false) {
        bVal = this.startTimer > this.timeCount; if (bVal != false) {
          this.startTimer -= this.timeCount;
        } else {
          this.startTimer = 0;
        }
        // Only a timer that was running at the start of this pass can end here, so startEnd marks
        // the pass in which the pulse finished.
        bVal = this.startTimer == 0; if (bVal != false) {
          startEnd = true;
          startOutput = 0;
        }
      }
      
      bVal = this.stopTimer > 0; if (bVal != false) {
        bVal = this.stopTimer > this.timeCount; if (bVal != false) {
          this.stopTimer -= this.timeCount;
        } else {
          this.stopTimer = 0;
        }
        bVal = this.stopTimer == 0; if (bVal != false) {
          stopEnd = true;
          stopOutput = 0;
        }
      }
      
      bVal = this.lastState == this.in; if (bVal != false) {
        // input unchanged: retrigger a pulse once the opposite pulse has ended
        bVal = this.in == 1; if (bVal != false) {
          bVal = stopEnd; if (bVal != false) {
            // The mask reads the short as unsigned, 0 to 65535.
            this.startTimer = (this.startPulseDelay & 0xFFFF);
            bVal = stopOutput == 0; if (bVal != false) {
              startOutput = 1;
            }
          }
        }
        bVal = this.in == 0; if (bVal != false) {
          bVal = startEnd; if (bVal != false) {
            this.stopTimer = (this.stopPulseDelay & 0xFFFF);
            bVal = startOutput == 0; if (bVal != false) {
              stopOutput = 1;
            }
          }
        }
      } else {
        // With lastState 0 from _iInit, an input already at 1 on the first pass counts as a rising
        // edge.
        bVal = this.in == 1; if (bVal != false) {
          bVal = this.lastState == 0; if (bVal != false) {
            this.startTimer = (this.startPulseDelay & 0xFFFF);
            bVal = stopOutput == 0; if (bVal != false) {
              startOutput = 1;
            }
          }
        } else { bVal = this.lastState == 1; if (bVal != false) {
            this.stopTimer = (this.stopPulseDelay & 0xFFFF);
            bVal = startOutput == 0; if (bVal != false) {
              stopOutput = 1;
            }
          }
        }
        // lastState is updated only here, on a change, so the steady branch always compares
        // against the last edge.
        this.lastState = this.in;
      }
      
      this.setBool(KitConst.slotMomentaryStartStop_startPulse, startOutput);
      this.setBool(KitConst.slotMomentaryStartStop_stopPulse, stopOutput);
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
    super.type = KitConst.typeMomentaryStartStop;
    this.startPulseDelay = (1000);
    this.stopPulseDelay = (1000);
    this.timer._iInit();
    this.timeCount = 0;
    this.startTimer = 0;
    this.stopTimer = 0;
    this.lastState = 0;
  }
}
