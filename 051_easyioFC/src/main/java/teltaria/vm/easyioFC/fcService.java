/*
 * A service component that mirrors a device's connection state, serial settings and clock into its
 * slots through fcAccess_n, keyed by the type name. connect, disconnect and download set a flag in
 * the shared deviceData and push it with setData, and changed pushes the serial slots once a read
 * has succeeded. work polls: it drops a remembered duplicate component, refreshes the clock at
 * most once per time interval and reads device data on every call. The duplicate checks count
 * components by walking the app tree and remember the component for work to remove.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class fcService extends Service
{
  public static StrRef wdayRange;

  public static StrRef baudrateRange;

  public static StrRef parityRange;

  public static StrRef stopbitRange;

  public short availableBlocks;
  public short availableMemory;
  public byte connected;
  public Buf lastAction = new Buf();
  public short year;
  public short month;
  public short day;
  public short weekOfDay;
  public short hour;
  public short minute;
  public short second;
  public short commPort;
  public short baudRate;
  public short parity;
  public short stopBit;
  public short deviceId;
  public deviceData data = new deviceData();
  public deviceTimeData timeData = new deviceTimeData();
  public Component comp;
  public static Log log;
  public long last;
  public byte bStarted;

  /**
   * This class never clears the flag itself, so data.connect stays 1 in later setData calls unless
   * getData overwrites it.
   */
  public void connect()
  {
    this.data.compName.copyFromStr(this.name);
    this.data.meta = this.meta;
    this.data.connect = 1;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }

  public void disconnect() {
    this.data.compName.copyFromStr(this.name);
    this.data.meta = this.meta;
    this.data.disconnect = 1;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }

  public void download() {
    this.data.compName.copyFromStr(this.name);
    this.data.meta = this.meta;
    this.data.download = 1;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }

  public void changed(Slot slot) {
    super.changed(slot);
    // bStarted is 0 until work has completed a read, so edits before that are not sent; work also
    // clears it while copying device values into the slots, so any changed call that causes is not
    // echoed back.
    if (((slot.name == KitConst.str1) || (slot.name == KitConst.str2) || (slot.name == KitConst.str3) || (slot.name == KitConst.str4) || (slot.name == KitConst.str5)) && (this.bStarted != 0))
    {
      this.data.compName.copyFromStr(this.name);
      this.data.meta = this.meta;
      // Each value is masked to 16 bits and then narrowed to a byte; commPort 300 gives 300 and
      // then 44. baudRate keeps the full 16 bits.
      this.data.commPort = ((byte)(this.commPort & 0xFFFF));
      this.data.baudRate = this.baudRate & 0xFFFF;
      this.data.parity = ((byte)(this.parity & 0xFFFF));
      this.data.stopBit = ((byte)(this.stopBit & 0xFFFF));
      this.data.deviceId = ((byte)(this.deviceId & 0xFFFF));
      fcAccess_n.setData(this.type.name, this.data, Sys.context);
    }
  }

  public byte work() {
    long now = Sys_n.ticks(Sys.context);
    long diff = now - 
      this
      .last;
    if (this.comp != null)
    {
      // The duplicate remembered by CheckDuplicate is removed once more than 50,000,000 ticks have
      // passed since last.
      if (diff > 50000000L)
      {
        Sys.app.remove(this.comp);
        this.comp = null;
      }
    }
    // The clock is read at most once per 1,000,000,000 ticks, and last advances even if the read
    // fails.
    if (diff >= 1000000000L)
    {
      this.timeData.compName.copyFromStr(KitConst.str6);
      this.timeData.meta = this.meta;
      if (fcAccess_n.getData(this.type.name, this.timeData, Sys.context) == 1)
      {
        setInt(KitConst.slotfcService_year, this.timeData.year & 0xFFFF);
        setInt(KitConst.slotfcService_month, this.timeData.month & 0xFFFF);
        setInt(KitConst.slotfcService_day, this.timeData.day & 0xFFFF);
        setInt(KitConst.slotfcService_weekOfDay, this.timeData.wday & 0xFFFF);
        setInt(KitConst.slotfcService_hour, this.timeData.hour & 0xFFFF);
        setInt(KitConst.slotfcService_minute, this.timeData.min & 0xFFFF);
        setInt(KitConst.slotfcService_second, this.timeData.sec & 0xFFFF);
      }
      this.last = now;
    }
    this.data.compName.copyFromStr(this.name);
    this.data.meta = this.meta;
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1)
    {
      this.bStarted = 0;
      setBool(KitConst.slotfcService_connected, this.data.connected);
      setInt(KitConst.slotfcService_commPort, this.data.commPort & 0xFF);
      setInt(KitConst.slotfcService_parity, this.data.parity & 0xFF);
      setInt(KitConst.slotfcService_stopBit, this.data.stopBit & 0xFF);
      setInt(KitConst.slotfcService_deviceId, this.data.deviceId & 0xFF);
      setInt(KitConst.slotfcService_availableBlocks, this.data.availableBlocks & 0xFFFF);
      setInt(KitConst.slotfcService_availableMemory, this.data.availableMemory & 0xFFFF);
      // baudRate is copied without a mask, matching the unnarrowed value that changed sends.
      setInt(KitConst.slotfcService_baudRate, this.data.baudRate);
      this.lastAction.copyFromStr(this.data.lastAction);
      // lastAction is a Buf filled in place, so changed is raised explicitly for it.
      changed(KitConst.slotfcService_lastAction);
      this.bStarted = 1;
    }
    return 0;
  }

  /**
   * Counts depth first every descendant whose type is, or derives from, type, following 16-bit
   * child and sibling ids until lookup returns null; two typed children each with one typed child
   * give 4.
   */
  public int search(Component comp, Type type) {
    App app = Sys.app;
    int count = 0;
    // 0xFFFF marks a component without children
    if ((comp.children & 0xFFFF) != 65535)
    {
      for (Component child = app.lookup(comp.children & 0xFFFF); 
        child != null; child = app.lookup(child.nextSibling & 0xFFFF))
      {
        if (child.type.is(type) != 0) count += 1;
        count += search(child, type);
      }
    }

    return count; } 

  /**
   * Starts at the app root, so the root itself is never counted.
   */
  public int ComponentCount(Type type) { return search(Sys.app, type); }

  public byte CheckDuplicate(Component comp)
  {
    // The count includes comp itself, so only more than one match means a duplicate.
    if (ComponentCount(comp.type) > 1) {
      this.comp = comp;
      
      this.last = Sys_n.ticks(
        Sys.context);
      return 1;
    }
    return 0;
  }

  public byte CheckDuplicatebyBase(Component comp) {
    // Counting by the base type also catches siblings of a different subtype, because is accepts
    // derived types.
    if (ComponentCount(comp.type.base) > 1) {
      this.comp = comp;
      
      this.last = Sys_n.ticks(
        Sys.context);
      return 1;
    }
    return 0;
  }
  public void _iInit() { super._iInit(); this.type = KitConst.typefcService;
    // Default slot values are used until the first successful device read replaces them.
    this.availableBlocks = 150; this.availableMemory = 5120;
    this.connected = 0; this.lastAction._iInit(100);
    this.lastAction.copyFromStr(KitConst.str7);
    this.year = 2013; this.month = 1; this.day = 1; this.weekOfDay = 2;
    this.hour = 0; this.minute = 0; this.second = 0; this.commPort = 1;
    this.baudRate = 1; this.parity = 2; this.stopBit = 0;
    this.deviceId = 1; this.comp = null; this.bStarted = 0;
    this.data._iInit(); this.timeData._iInit();
  }
}
