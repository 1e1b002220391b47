/*
 * Configures a firmware multiple-register read for the Modbus device that contains this component.
 * It finds its network and device ancestors, claims one entry in a static table of five shared by
 * all instances, and pushes enable, register type, start address, count and policy through native
 * call 323. execute retries this at intervals until it succeeds once, and later slot changes push
 * the config again. The result is reported in the status slot. stop clears the firmware config and
 * then releases the table entry.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusMulread extends Component
{
  public byte enable;
  public static StrRef statusRange;
  public int status;
  public static StrRef regTypeRange;
  public int regType;
  public int startAddr;
  public int numOfReg;
  public static StrRef tuningRange;
  public int policy;
  public static int MBSERIAL_SET_MULREAD_CONFIG;
  /**
   * A single parameter block is reused for every native call. Fields i0 to i6 carry the device
   * index, table index and the five settings.
   */
  public ParamModbusMaster params = new ParamModbusMaster();
  /**
   * Found lazily on first use and kept, so a later move to a different parent is not seen.
   */
  public ModbusNetwork net;
  public ModbusDevice dev;
  /**
   * The entry claimed in mulReadIndex, or -1 if none was claimed. The firmware config needs it to
   * be 0 or more.
   */
  public int index;
  public static int STATUS_OK;
  public static int STATUS_ILLEGALPARENT;
  public static int STATUS_INVALIDSHMEM;
  public static int STATUS_EXCONFLIMIT;
  public static int STATUS_UNKNOWN;
  public static int MB_MAX_MULREAD;
  /**
   * Static table shared by all instances. It holds each owner's 16-bit id, and 0 marks a free
   * entry.
   */
  public static int[] mulReadIndex = new int[5];
  public byte mulReadStarted;
  public long initTick;
  public static long initCheckInterval;

  /**
   * Walks up the parent links one ancestor at a time and returns the first one whose type is a
   * ModbusNetwork, or null at the root.
   */
  public ModbusNetwork getModbusNetwork()
  {
    for (Component com = Sys.app.lookup(this.parent & 0xFFFF); com != null; com = Sys.app.lookup(com.parent & 0xFFFF))
    {
      if (com.type.is(KitConst.typeModbusNetwork) != 0) {
        return (ModbusNetwork)com;
      }
    }
    return null;
  }

  public ModbusDevice getDevice() {
    for (Component com = Sys.app.lookup(this.parent & 0xFFFF); com != null; com = Sys.app.lookup(com.parent & 0xFFFF))
    {
      if (com.type.is(KitConst.typeModbusDevice) != 0) {
        return (ModbusDevice)com;
      }
    }
    return null;
  }

  /**
   * Succeeds only when both ancestors exist and the device has a firmware index other than -1.
   */
  public byte isParentOk() {
    if (this.net == null) {
      this.net = getModbusNetwork();
    }
    if (this.dev == null) {
      this.dev = getDevice();
    }
    if ((this.net != null) && (this.dev != null)) {
      return ((FwDevice)this.dev).index != -1 ? (byte)1 : (byte)0;
    }
    return 0;
  }

  /**
   * Writes status 1 when a parent is missing, 3 when no table entry was claimed, and 0 otherwise.
   * It returns 1 only in the last case.
   */
  public byte validate() {
    if (isParentOk() == 0) {
      setInt(KitConst.slotModbusMulread_status, 1);
      return 0;
    }
    if (this.index == -1) {
      setInt(KitConst.slotModbusMulread_status, 3);
      return 0;
    }

    setInt(KitConst.slotModbusMulread_status, 0);
    return 1;
  }

  /**
   * Scans from entry 0 and stops at the first free entry or the first entry with this id. With
   * table {7,0,9,0,0} and id 9, entry 1 is free and comes first, so id 9 claims entry 1 and
   * returns 1. It returns -1 when all five entries belong to other ids.
   */
  public int getIndex() {
    for (int i = 0; i < 5; i++) {
      if (mulReadIndex[i] == 0) {
        mulReadIndex[i] = (this.id & 0xFFFF); return i;
      }
      if (mulReadIndex[i] == (this.id & 0xFFFF)) return i;
    }
    return -1;
  }

  public void regMulRead()
  {
    this.index = getIndex();
  }

  /**
   * Clears the entry only if it is still held by this id. this.index itself is left unchanged.
   */
  public void unregMulRead() {
    if ((this.index >= 0) && (this.index < 5) && (mulReadIndex[this.index] == (this.id & 0xFFFF)))
      mulReadIndex[this.index] = 0;
  }

  public void setMulReadConfig()
  {
    if (this.dev == null) {
      return;
    }

    if ((((FwDevice)this.dev).index < 0) || (this.index < 0)) {
      return;
    }

    this.params.i0 = ((FwDevice)this.dev).index;
    this.params.i1 = this.index;
    this.params.i2 = (this.enable != 0 ? 1 : 0);
    // The regType slot starts at 0, but the firmware receives it shifted up by one.
    this.params.i3 = (this.regType + 1);
    this.params.i4 = this.startAddr;
    this.params.i5 = this.numOfReg;
    this.params.i6 = this.policy;
    // native call 323: set multiple-read config
    int resp = Lib_n.CallFunc(323, this.params, Sys.context);

    // Status is 0 on success, 2 for -1, and 4 for any other reply.
    if (resp == 0)
      setInt(KitConst.slotModbusMulread_status, 0);
    else if (resp == -1)
      setInt(KitConst.slotModbusMulread_status, 2);
    else
      setInt(KitConst.slotModbusMulread_status, 4);
  }

  public void resetMulReadConfig()
  {
    if (this.dev == null) {
      return;
    }

    if ((((FwDevice)this.dev).index < 0) || (this.index < 0)) {
      return;
    }

    this.params.i0 = ((FwDevice)this.dev).index;
    this.params.i1 = this.index;
    // Sending zeros for enable, type, address, count and policy clears this entry in the firmware.
    this.params.i2 = 0;
    this.params.i3 = 0;
    this.params.i4 = 0;
    this.params.i5 = 0;
    this.params.i6 = 0;
    int resp = Lib_n.CallFunc(323, this.params, Sys.context);

    if (resp == 0)
      setInt(KitConst.slotModbusMulread_status, 0);
    else if (resp == -1)
      setInt(KitConst.slotModbusMulread_status, 2);
    else
      setInt(KitConst.slotModbusMulread_status, 4);
  }

  public void start()
  {
    Sys.out.print(KitConst.str39).nl();

    // start only claims a table entry. The config is sent later from execute or changed.
    regMulRead();

    Sys.out.print(KitConst.str40).nl();
  }

  public void stop()
  {
    // The reset runs before unregistering, while this.index still refers to the entry this
    // component owns.
    resetMulReadConfig();
    unregMulRead();
  }

  public void changed(Slot slot) {
    super.changed(slot);

    // Any change except a status change revalidates and sends the whole config again.
    if ((slot != KitConst.slotModbusMulread_status) && (validate() != 0))
      setMulReadConfig();
  }

  public void execute()
  {
    // until configured, retry at most once per 3 seconds
    if ((this.mulReadStarted != 0) || 
      (Sys_n.ticks(Sys.context) - this.initTick <= 3000000000L))
    {
      return;
    }

    if (validate() != 0) {
      setMulReadConfig();
      this.mulReadStarted = 1;
    }

    // The timestamp is updated after every attempt, including successful ones.
    this.initTick = Sys_n.ticks(Sys.context);
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeModbusMulread;

    this.regType = 0;
    this.startAddr = 0;
    // Defaults are register type 0, start address 0, 10 registers and policy 1, with no table
    // entry claimed.
    this.numOfReg = 10;
    this.policy = 1;
    this.params._iInit();
    this.index = -1;
    this.mulReadStarted = 0;
    this.initTick = 0L;
  }
}
