/*
 * Base behaviour for a BACnet server point, driven by the periodic execute call. One timer
 * re-checks service, network and configuration state and sets status and faultCause. A second
 * timer pushes values to the server once the point is configured, started and healthy. The first
 * such update after start writes all priority inputs and the default through writeAllIn, and later
 * ones call updatePoint. Registration, point type, validation and per-input writes go through hook
 * methods that here are empty or return 0, while object names are pushed through BACSvr.regPoint.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrPoint extends FgPoint
{
  /**
   * _iInit sizes this buffer to 64; setObjName sends at most 63 characters of it.
   */
  public Buf objName = new Buf();

  public long checkStateCounter;

  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  public int instanceNumber;
  public int lastInstanceNumber;
  public static BACServerAV[] AV = new BACServerAV[64];

  public static BACServerBV[] BV = new BACServerBV[64];

  public long updateCounter;

  public long updateTimeout;

  public byte regPointFailed;

  public byte initObjName;

  public byte onPointUpdate;

  public byte started;

  public byte startupWrite;

  /**
   * True only when enable is nonzero, the instance number is 0 or more, and BACServerNetwork.net
   * exists; the default instanceNumber of -1 keeps this false.
   */
  public byte isConfigOk()
  {
    return (this.enable != 0 && this.instanceNumber >= 0 && BACServerNetwork.net != null ? 1 : 0) != 0 ? (byte) 1 : (byte) 0;
  }

  /**
   * Restarts both timers from now, so the first status check comes checkStateTimeout later. It
   * also re-arms the one-time name push and the startup write for each start.
   */
  public void start()
  {
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.updateCounter = Sys_n.ticks(Sys.context);
    this.started = 1;
    this.initObjName = 1;
    this.startupWrite = 1;
  }

  public void stop()
  {
    unregPoint();
  }

  public void execute()
  {
    super.execute();

    // Timeouts are multiplied by 1,000,000,000 before they are compared with the tick difference;
    // with the defaults 5 and 1, the status check runs after 5,000,000,000 ticks and the update
    // after 1,000,000,000.
    if ((Sys_n.ticks(Sys.context) - this.checkStateCounter < this.checkStateTimeout * 1000000000L ? 0 : 1) != 0) {
      updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }

    if ((Sys_n.ticks(Sys.context) - this.updateCounter < this.updateTimeout * 1000000000L ? 0 : 1) != 0) {
      // Updates only when the point is configured, status is 0 and start has run; the timer below
      // is reset whether or not an update happened.
      if ((isConfigOk() != 0 && (this.status != 0 ? 0 : 1) != 0 ? 1 : 0) != 0 && this.started != 0) {
        if (this.startupWrite != 0) {
          writeAllIn();
          this.startupWrite = 0;
        } else {
          this.onPointUpdate = 1;
          updatePoint();
          this.onPointUpdate = 0;
        }
      }
      this.updateCounter = Sys_n.ticks(Sys.context);
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Compares slot.name by reference with KitConst.str0; on a match the current objName is sent
    // to the server again.
    if ((slot.name != KitConst.str0 ? 0 : 1) != 0)
      setObjName(this.objName);
  }

  /**
   * Checks run in order, and the first failure sets status 2 (3 when disabled) with a matching
   * fault cause and returns, so later steps run only when every earlier check passed.
   */
  public void updateStatus()
  {
    if ((((BACnetService)Sys.app.lookupService(KitConst.typeBACnetService)) != null ? 0 : 1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    if ((BACServerNetwork.net != null ? 0 : 1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    if ((((FgNetwork) BACServerNetwork.net).status != 0 ? 1 : 0) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // Faults only when both the IP and MSTP service statuses are nonzero; either one at 0 is
    // enough to continue.
    if ((BACServerNetwork.net.ipServiceStatus != 0 ? 1 : 0) != 0 && (BACServerNetwork.net.mstpServiceStatus != 0 ? 1 : 0) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // True for any enable value other than 1.
    if ((this.enable ^ 0x1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    if ((this.instanceNumber >= 0 ? 0 : 1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // A lastInstanceNumber below 0, either the initial -1 or the value set after a failed
    // validation, triggers registration on this pass.
    if ((this.lastInstanceNumber >= 0 ? 0 : 1) != 0) {
      regPoint();
    }

    if ((isValidInstNumber() ^ 0x1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);

      // Resetting to -1 makes the next status pass call regPoint again.
      this.lastInstanceNumber = -1;
      this.regPointFailed = 1;
      return;
    }

    // While regPointFailed is set, the method stops here and leaves the status 2 set by the
    // earlier failure; in this class only _iInit sets it to 0.
    if (this.regPointFailed != 0) {
      return;
    }

    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);

    // After start, the name is pushed once on the first healthy pass if it differs from
    // KitConst.str5 and is not empty; the flag is cleared either way.
    if (this.initObjName != 0) {
      if ((Str_n.equals(Buf_n.toStr(this.objName, Sys.context), KitConst.str5, Sys.context) ^ 1) != 0) {
        if (Str_n.length(Buf_n.toStr(this.objName, Sys.context), Sys.context) != 0) {
          setObjName(this.objName);
        }
      }
      this.initObjName = 0;
    }
  }

  public void setObjName(Buf obj)
  {
    // object names longer than 63 characters are truncated
    if ((Str_n.length(Buf_n.toStr(obj, Sys.context), Sys.context) > 63 ? 0 : 1) != 0) {
      BACSvr.regPoint(this.instanceNumber, getBacPointType(), Buf_n.toStr(obj, Sys.context));
    } else {
      // For example, a 70-character name is sent as its first 63 characters.
      BACSvr.regPoint(this.instanceNumber, getBacPointType(),
          Str_n.substr(Buf_n.toStr(obj, Sys.context), 0, 63, Sys.context));
    }
  }

  public void updateObjName()
  {
  }

  public void updatePoint()
  {
  }

  public byte regPoint()
  {
    return 0;
  }

  public void unregPoint()
  {
  }

  public int getBacPointType()
  {
    return 0;
  }

  public byte isValidInstNumber()
  {
    return 0;
  }

  public void setPriorityIn(StrRef slotName)
  {
  }

  public void writeDefault()
  {
  }

  /**
   * Writes the sixteen priority input slots in order and then the default value; execute runs this
   * once per start in place of updatePoint.
   */
  public void writeAllIn()
  {
    setPriorityIn(KitConst.str8);
    setPriorityIn(KitConst.str9);
    setPriorityIn(KitConst.str10);
    setPriorityIn(KitConst.str11);
    setPriorityIn(KitConst.str12);
    setPriorityIn(KitConst.str13);
    setPriorityIn(KitConst.str14);
    setPriorityIn(KitConst.str15);
    setPriorityIn(KitConst.str16);
    setPriorityIn(KitConst.str17);
    setPriorityIn(KitConst.str18);
    setPriorityIn(KitConst.str19);
    setPriorityIn(KitConst.str20);
    setPriorityIn(KitConst.str21);
    setPriorityIn(KitConst.str22);
    setPriorityIn(KitConst.str23);
    writeDefault();
  }

  /**
   * instanceNumber and lastInstanceNumber start at -1, so isConfigOk stays false until an instance
   * is set, and the first healthy status pass after that calls regPoint.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACSvrPoint;
    this.instanceNumber = -1;
    this.objName._iInit(64);
    this.objName.copyFromStr(KitConst.str5);
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5L;
    this.lastInstanceNumber = -1;
    this.updateCounter = 0L;
    this.updateTimeout = 1L;
    this.regPointFailed = 0;
    this.initObjName = 0;
    this.onPointUpdate = 0;
    this.started = 0;
    this.startupWrite = 1;
  }
}
