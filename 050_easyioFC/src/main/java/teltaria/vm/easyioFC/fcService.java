/*
 * Service that links the VM to a controller through fcAccess_n. Once at least 1000000000 ticks
 * have passed since last, work() reads the device clock into the date and time slots, and on every
 * call it reads the connection record into the status and configuration slots. connect,
 * disconnect, download and edits to the five port settings send the shared data record back with
 * setData. The field last is shared by the clock poll and by the delayed removal of a duplicate
 * component registered through CheckDuplicate.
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

public class fcService
  extends Service
{
  public static StrRef baudrateRange;
  public static StrRef parityRange;
  public static StrRef stopbitRange;
  public static StrRef wdayRange;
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
   * Fills the record with this service's name and meta, raises the connect flag and sends it;
   * disconnect and download differ only in the flag they raise.
   */
  public void connect()
  {
    data.compName.copyFromStr(name);
    data.meta = meta;
    data.connect = 1;
    fcAccess_n.setData(type.name, data, Sys.context);
  }

  public void disconnect()
  {
    data.compName.copyFromStr(name);
    data.meta = meta;
    data.disconnect = 1;
    fcAccess_n.setData(type.name, data, Sys.context);
  }

  public void download()
  {
    data.compName.copyFromStr(name);
    data.meta = meta;
    data.download = 1;
    fcAccess_n.setData(type.name, data, Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference with the KitConst constants, and nothing is sent until
    // a successful read in work has set bStarted.
    if (((slot.name == KitConst.str1) || (slot.name == KitConst.str2) || (slot.name == KitConst.str3) || (slot.name == KitConst.str4) || (slot.name == KitConst.str5)) && (bStarted != 0))
    {
      data.compName.copyFromStr(name);
      data.meta = meta;
      // Port settings are narrowed to a byte, so a commPort of 300 is sent as 44, while baudRate
      // is passed as its zero-extended 16-bit value.
      data.commPort = ((byte)(commPort & 0xFFFF));
      data.baudRate = (baudRate & 0xFFFF);
      data.parity = ((byte)(parity & 0xFFFF));
      data.stopBit = ((byte)(stopBit & 0xFFFF));
      data.deviceId = ((byte)(deviceId & 0xFFFF));
      fcAccess_n.setData(type.name, data, Sys.context);
    }
  }

  public byte work()
  {
    long now = Sys_n.ticks(Sys.context);
    long elapsed = now - last;
    // comp is removed once more than 50000000 ticks have passed since CheckDuplicate stamped last.
    if ((comp != null) && (elapsed > 50000000L))
    {
      Sys.app.remove(comp);
      comp = null;
    }
    // Because last is shared with the duplicate timer, CheckDuplicate also restarts this clock
    // interval.
    if (elapsed >= 1000000000L)
    {
      timeData.compName.copyFromStr(KitConst.str6);
      timeData.meta = meta;
      if (fcAccess_n.getData(type.name, timeData, Sys.context) == 1)
      {
        setInt(KitConst.slotfcService_year, timeData.year & 0xFFFF);
        setInt(KitConst.slotfcService_month, timeData.month & 0xFFFF);
        setInt(KitConst.slotfcService_day, timeData.day & 0xFFFF);
        setInt(KitConst.slotfcService_weekOfDay, timeData.wday & 0xFFFF);
        setInt(KitConst.slotfcService_hour, timeData.hour & 0xFFFF);
        setInt(KitConst.slotfcService_minute, timeData.min & 0xFFFF);
        setInt(KitConst.slotfcService_second, timeData.sec & 0xFFFF);
      }
      // last advances even when getData fails, so a failed read waits a full interval before it is
      // retried.
      last = now;
    }
    data.compName.copyFromStr(name);
    data.meta = meta;
    if (fcAccess_n.getData(type.name, data, Sys.context) == 1)
    {
      // bStarted is cleared while device values are copied in, so any changed() call made during
      // the copy skips sending them back.
      bStarted = 0;
      setBool(KitConst.slotfcService_connected, data.connected);
      setInt(KitConst.slotfcService_commPort, data.commPort & 0xFF);
      setInt(KitConst.slotfcService_parity, data.parity & 0xFF);
      setInt(KitConst.slotfcService_stopBit, data.stopBit & 0xFF);
      setInt(KitConst.slotfcService_deviceId, data.deviceId & 0xFF);
      setInt(KitConst.slotfcService_availableBlocks, data.availableBlocks & 0xFFFF);
      setInt(KitConst.slotfcService_availableMemory, data.availableMemory & 0xFFFF);
      setInt(KitConst.slotfcService_baudRate, data.baudRate);
      // lastAction is a Buf updated in place, so its change is reported explicitly.
      lastAction.copyFromStr(data.lastAction);
      changed(KitConst.slotfcService_lastAction);
      bStarted = 1;
    }
    return 0;
  }

  // Recursively counts the descendants of the component that are of the given type
  public int search(Component component, Type type)
  {
    App app = Sys.app;
    int i = 0;
    if ((component.children & 0xFFFF) != 65535)
    {
      for (Component child = app.lookup(component.children & 0xFFFF); child != null; child = app.lookup(child.nextSibling & 0xFFFF))
      {
        if (child.type.is(type) != 0) {
          i++;
        }
        i += search(child, type);
      }
    }
    return i;
  }

  /**
   * Searching from the app root counts every component of the type anywhere in the tree, but not
   * the root itself.
   */
  public int ComponentCount(Type type)
  {
    return search(Sys.app, type);
  }

  /**
   * When more than one component of the type exists, this one is held for removal by work after
   * the delay; only one pending component is kept, so a later call replaces it.
   */
  public byte CheckDuplicate(Component component)
  {
    if (ComponentCount(component.type) > 1)
    {
      comp = component;
      last = Sys_n.ticks(Sys.context);
      return 1;
    }
    return 0;
  }

  /**
   * lastAction is initialised with size 100 before its default text is copied in.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typefcService;
    availableBlocks = 150;
    availableMemory = 5120;
    connected = 0;
    lastAction._iInit(100);
    lastAction.copyFromStr(KitConst.str7);
    year = 2013;
    month = 1;
    day = 1;
    weekOfDay = 2;
    hour = 0;
    minute = 0;
    second = 0;
    commPort = 1;
    baudRate = 1;
    parity = 2;
    stopBit = 0;
    deviceId = 1;
    comp = null;
    bStarted = 0;
    data._iInit();
    timeData._iInit();
  }
}
