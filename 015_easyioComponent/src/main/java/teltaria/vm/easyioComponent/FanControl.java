/*
 * Drives a fan with one, two or three speeds from the demand in setSpeed, setting at most one of
 * the low, medium and high outputs. Each execute pass works out the speed now running from those
 * outputs, picks a new speed from setSpeed, hysteresis, noOfSpeed, minOnTime and kickTime, and
 * writes all three outputs back. FanOnTimer supplies uTimer: start registers it and stop removes
 * it. execute zeroes uTimer when the fan starts from off and compares it with minOnTime and
 * kickTime.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class FanControl extends Component {
    public byte high;
    public byte medium;
    public byte low;
    public byte enable;
    public float setSpeed;
    public byte noOfSpeed;
    public short minOnTime;
    public short kickTime;
    public float hysteresis;
    public SDTimer FanOnTimer = new SDTimer();
    /**
     * Set on every enabled pass, so the disable branch clears the outputs and the timer only on
     * the first disabled pass after running.
     */
    public byte lastEnable;

    public void execute() {
        // Any nonzero enable counts as enabled, while the high, medium and low checks below accept
        // only exactly 1.
        if (enable == 0) {
            if(lastEnable == 1) {
                this.setBool(KitConst.slotFanControl_high, (byte) 0);
                this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                this.setBool(KitConst.slotFanControl_low, (byte) 0);

                //clear on timer
                FanOnTimer.uTimer = 0;
                lastEnable = 0;
            }
            return;
        }

        lastEnable = 1;

        // Later checks win, so low overrides medium and high. With no output set, the speed counts
        // as 0 (off).
        int speed = 0;
        if(high == 1)
            speed = 3;
        if(medium == 1)
            speed = 2;
        if(low == 1)
            speed = 1;

        int newSpeed = speed;

        // Below half the hysteresis the fan is asked to stop. With hysteresis 10, a setSpeed of 4
        // turns a running fan off once uTimer reaches minOnTime, read as unsigned 16 bits, so a
        // minOnTime of -1 waits for 65535.
        if(setSpeed <= (0.5f*hysteresis)) {
            if(newSpeed != 0) {
                //running: switch off once the min on time has elapsed
                if(FanOnTimer.uTimer >= (0xffff & minOnTime))
                    newSpeed = 0;
            }
            else {
                //off so reset min run timer
                FanOnTimer.uTimer = 0;
            }
        }
        else if(setSpeed <= hysteresis) {
            // Between half and all of the hysteresis the only change allowed is a drop to low: a
            // fan that is off stays off, and with two speeds medium stays as it is. noOfSpeed is
            // read unsigned, and any value other than 1, 2 or 3 leaves the speed unchanged in
            // every band.
            if((0xff & noOfSpeed) == 2) {
                if(newSpeed == 3)
                    newSpeed = 1;
            }
            else if((0xff & noOfSpeed) == 3) {
                if((newSpeed == 2)||(newSpeed == 3))
                    newSpeed = 1;
            }
        }
        else if((0xff & noOfSpeed) == 1) {

            if(speed == 0) {
               //reset min run timer
               FanOnTimer.uTimer = 0;
            }
            // Above the hysteresis a one-speed fan always runs at low.
            newSpeed = 1;
        }
        else if((0xff & noOfSpeed) == 2) {
            // Kick start: a start from off zeroes uTimer, and the fan runs at high until uTimer
            // reaches kickTime. After that the split is at 50. Example with hysteresis 5: low below
            // 45, high above 55, current speed kept from 45 to 55.
            if(speed == 0)
               FanOnTimer.uTimer = 0;
            if(FanOnTimer.uTimer < (0xffff & kickTime))
                newSpeed = 3;
            else {
                if(setSpeed < (50.0f - hysteresis))
                    newSpeed = 1;
                else if(setSpeed <= (50.0f + hysteresis)) {
                    if(newSpeed == 0)
                        newSpeed = 3;
                }
                else
                    newSpeed = 3;
            }
        }
        else if((0xff & noOfSpeed) == 3) {
            if(speed == 0)
               FanOnTimer.uTimer = 0;
            // A start from off runs at high for kickTime, as in two-speed mode; with a kickTime of
            // 0 the test 0 < 0 fails and the bands apply at once.
            if(FanOnTimer.uTimer < (0xffff & kickTime))
                newSpeed = 3;
            else {
                // With hysteresis 5: low below 28.33; from 28.33 to 38.33 low or medium is kept
                // and off or high goes to medium; medium below 61.66; from 61.66 to 71.66 medium
                // or high is kept and off or low goes to high; high above 71.66.
                if(setSpeed < 33.33f - hysteresis)
                    newSpeed = 1;
                else if(setSpeed <= 33.33f + hysteresis) {
                    if((speed!=1)&&(speed!=2))
                        newSpeed = 2;
                }
                else if(setSpeed < 66.66f - hysteresis)
                    newSpeed = 2;
                else if(setSpeed <= 66.66f + hysteresis) {
                    if((speed!=2)&&(speed!=3))
                        newSpeed = 3;
                }
                else
                    newSpeed = 3;
            }
        }

        // newSpeed is always 0 to 3 here, so one case always runs and all three outputs are
        // rewritten on every enabled pass.
        switch(newSpeed) {
            case 0:
                this.setBool(KitConst.slotFanControl_high, (byte) 0);
                this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                this.setBool(KitConst.slotFanControl_low, (byte) 0);
                break;
            case 1:
                this.setBool(KitConst.slotFanControl_high, (byte) 0);
                this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                this.setBool(KitConst.slotFanControl_low, (byte) 1);
                break;
            case 2:
                this.setBool(KitConst.slotFanControl_high, (byte) 0);
                this.setBool(KitConst.slotFanControl_medium, (byte) 1);
                this.setBool(KitConst.slotFanControl_low, (byte) 0);
                break;
            case 3:
                this.setBool(KitConst.slotFanControl_high, (byte) 1);
                this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                this.setBool(KitConst.slotFanControl_low, (byte) 0);
                break;
        }
    }

    public void start() {
        Timer_n.reg1sTimer(FanOnTimer, Sys.context);
    }

    public void stop() {
        Timer_n.unreg1sTimer(FanOnTimer, Sys.context);
    }

    public void _iInit() {
        super._iInit();
        super.type = KitConst.typeFanControl;
        // Defaults to three speeds. A lastEnable of 0 means a disabled first pass leaves the
        // outputs alone.
        noOfSpeed = 3;

        FanOnTimer._iInit();
        lastEnable = 0;
    }
}
