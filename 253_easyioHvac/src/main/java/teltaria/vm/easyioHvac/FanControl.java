package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Drives one of three relay outputs (low, medium, high) from setSpeed, using noOfSpeed stages and
 * a hysteresis band around each switch point.
 */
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
  public long onTimer;
  public byte lastEnable;

  public void execute() {
    // Outputs are cleared only on the scan where enable drops, and onTimer is restamped then;
    // later disabled scans return without writing anything.
    if (enable == 0) {
      if (lastEnable == 1) {
        setBool(KitConst.slotFanControl_high, (byte)0);
        setBool(KitConst.slotFanControl_medium, (byte)0);
        setBool(KitConst.slotFanControl_low, (byte)0);
        this.onTimer = Sys_n.ticks(Sys.context);
        this.lastEnable = 0;
      }
      return;
    }
    this.lastEnable = 1;
    // Speed currently on the outputs: 0 = off, 1 = low, 2 = medium, 3 = high
    byte selectedSpeed = 0;
    // If several outputs are on, the later checks overwrite the earlier ones, so low beats medium
    // and medium beats high. With none on, this reads as off.
    if (high == 1) {
      selectedSpeed = 3;
    }
    if (medium == 1) {
      selectedSpeed = 2;
    }
    if (low == 1) {
      selectedSpeed = 1;
    }
    byte newSelection = selectedSpeed;
    // minOnTime and kickTime are in seconds, ticks in nanoseconds
    if (setSpeed <= hysteresis / 2) {
      if (newSelection != 0) {
        long elapsed = Sys_n.ticks(Sys.context) - this.onTimer;
        if (elapsed >= (minOnTime & 0xffff) * 1000000000L) {
          newSelection = 0;
        }
      } else {
        this.onTimer = Sys_n.ticks(Sys.context);
      }
    } else if (setSpeed <= hysteresis) {
      // The mask compares noOfSpeed as an unsigned byte.
      if ((noOfSpeed & 0xff) == 2) {
        if (newSelection == 3) {
          newSelection = 1;
        }
      } else if ((noOfSpeed & 0xff) == 3 && (newSelection == 2 || newSelection == 3)) {
        newSelection = 1;
      }
    } else if ((noOfSpeed & 0xff) == 1) {
      if (selectedSpeed == 0) {
        this.onTimer = Sys_n.ticks(Sys.context);
      }

      newSelection = 1;
    } else if ((noOfSpeed & 0xff) == 2) {
      // A start from off stamps onTimer; during kickTime after it a two-speed fan is forced to
      // high. After that it switches at 50 with a held band: with hysteresis 5, below 45 gives low,
      // 45 to 55 keeps the current speed, and above 55 gives high.
      if (selectedSpeed == 0)
        this.onTimer = Sys_n.ticks(Sys.context);
      if (Sys_n.ticks(Sys.context) - this.onTimer < (kickTime & 0xffff) * 1000000000L)
        newSelection = 3;
      else if (setSpeed < 50 - hysteresis) {
        newSelection = 1;
      } else if (setSpeed <= 50 + hysteresis) {
        if (newSelection == 0)
          newSelection = 3;
      } else
        newSelection = 3;
    }
    else if ((noOfSpeed & 0xff) == 3) {
      // Same kick, then switch points at 33.33 and 66.66. With hysteresis 5: below 28.33 gives
      // low, 28.33 to 38.33 keeps low or medium, up to 61.66 gives medium, 61.66 to 71.66 keeps
      // medium or high, and above that gives high.
      if (selectedSpeed == 0)
        this.onTimer = Sys_n.ticks(Sys.context);
      if (Sys_n.ticks(Sys.context) - this.onTimer < (kickTime & 0xffff) * 1000000000L)
        newSelection = 3;
      else if (setSpeed < 33.33F - hysteresis) {
        newSelection = 1;
      } else if (setSpeed <= 33.33F + hysteresis) {
        if ((selectedSpeed != 1) && (selectedSpeed != 2)) {
          newSelection = 2;
        }
      } else if (setSpeed < 66.66F - hysteresis) {
        newSelection = 2;
      } else if (setSpeed <= 66.66F + hysteresis) {
        if ((selectedSpeed != 2) && (selectedSpeed != 3)) {
          newSelection = 3;
        }
      } else
        newSelection = 3;
    }
    // Every case writes all three outputs, so at most one of them is on after a scan.
    switch ((int)newSelection) {
    case 0:
      setBool(KitConst.slotFanControl_high, (byte)0);
      setBool(KitConst.slotFanControl_medium, (byte)0);
      setBool(KitConst.slotFanControl_low, (byte)0);
      break;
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
    }
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeFanControl;

    // Defaults to three speeds; onTimer is stamped whenever the fan starts from off, so the kick
    // and minimum-on times count from that start.
    this.noOfSpeed = 3;

    this.onTimer = 0L;
    this.lastEnable = 0;
  }

  public void start() {
  }

  public void stop()
  {
  }

}
