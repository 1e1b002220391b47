/*
 * Links a component's serial settings and status to a native layer through one deviceData record.
 * connect, disconnect and download each set one request flag in that record. Each then passes the
 * record to fcAccess_n.setData, keyed by the type name and tagged with the component's name and
 * meta. execute polls fcAccess_n.getData and copies any new values into slots. changed sends
 * edited serial settings back, but only after a sync has set bStarted. CheckDuplicate and execute
 * together remove a second instance of the same type after a delay in ticks.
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
  public short availableBlocks;
  public short availableMemory;
  public byte connected;
  public Buf lastAction = new Buf();
  public short commPort;
  public short baudRate;
  public short parity;
  public short stopBit;
  public short deviceId;
  public Component comp;
  public static Log log;
  public long last;
  public byte bStarted;
  public deviceData data = new deviceData();
  public static StrRef baudrateRange;
  public static StrRef parityRange;
  public static StrRef stopbitRange;
  
  /**
   * Name and meta are filled in first so the native side can tell which component sent the
   * request. The flag is set to 1 and is not reset in this method.
   */
  public void connect()
  {
    this.data.compName.copyFromStr(((Component)this).name);
    this.data.meta = ((Component)this).meta;
    this.data.connect = 1;
    fcAccess_n.setData(((Component)this).type.name, this.data, Sys.context);
  }
  
  public void disconnect()
  {
    this.data.compName.copyFromStr(((Component)this).name);
    this.data.meta = ((Component)this).meta;
    this.data.disconnect = 1;
    fcAccess_n.setData(((Component)this).type.name, this.data, Sys.context);
  }
  
  public void download()
  {
    this.data.compName.copyFromStr(((Component)this).name);
    this.data.meta = ((Component)this).meta;
    this.data.download = 1;
    fcAccess_n.setData(((Component)this).type.name, this.data, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // push serial settings to the native side once the service has synced
    if (((slot.name == KitConst.str0) || (slot.name == KitConst.str1) || 
      (slot.name == KitConst.str2) || (slot.name == KitConst.str3) || 
      (slot.name == KitConst.str4)) && (this.bStarted != 0))
    {
      this.data.compName.copyFromStr(((Component)this).name);
      this.data.meta = ((Component)this).meta;
      // These settings are narrowed to bytes, so only the low 8 bits are sent: a commPort of 258
      // goes out as 2. baudRate goes out as a full int, read as unsigned 0 to 65535.
      this.data.commPort = ((byte)(this.commPort & 0xFFFF));
      this.data.baudRate = (this.baudRate & 0xFFFF);
      this.data.parity = ((byte)(this.parity & 0xFFFF));
      this.data.stopBit = ((byte)(this.stopBit & 0xFFFF));
      this.data.deviceId = ((byte)(this.deviceId & 0xFFFF));
      fcAccess_n.setData(((Component)this).type.name, this.data, Sys.context);
    }
  }
  
  public void execute()
  {
    // drop a duplicate service instance some time after it was detected
    if ((this.comp != null) && (Sys_n.ticks(Sys.context) - this.last > 50000000L))
    {
      // Clearing comp stops the next execute call from removing the same component again.
      Sys.app.remove(this.comp);
      this.comp = null;
    }
    this.data.compName.copyFromStr(((Component)this).name);
    this.data.meta = ((Component)this).meta;
    // getData refreshes the record in place. Only a return of 1 counts as new data; any other
    // result leaves every slot unchanged.
    if (fcAccess_n.getData(((Component)this).type.name, this.data, Sys.context) == 1)
    {
      // bStarted is cleared while the slots are written, so that changed skips sending these
      // values back if these setters reach it. Byte fields are masked with 0xFF, so a byte of -1
      // appears as 255.
      this.bStarted = 0;
      ((Component)this).setBool(KitConst.slotfcService_connected, this.data.connected);
      ((Component)this).setInt(KitConst.slotfcService_commPort, this.data.commPort & 0xFF);
      ((Component)this).setInt(KitConst.slotfcService_parity, this.data.parity & 0xFF);
      ((Component)this).setInt(KitConst.slotfcService_stopBit, this.data.stopBit & 0xFF);
      ((Component)this).setInt(KitConst.slotfcService_deviceId, this.data.deviceId & 0xFF);
      ((Component)this).setInt(KitConst.slotfcService_availableBlocks, this.data.availableBlocks & 0xFFFF);
      ((Component)this).setInt(KitConst.slotfcService_availableMemory, this.data.availableMemory & 0xFFFF);
      ((Component)this).setInt(KitConst.slotfcService_baudRate, this.data.baudRate);
      // lastAction is a Buf with no setter accessor, so it is copied directly and changed is
      // called by hand to report the update.
      this.lastAction.copyFromStr(this.data.lastAction);
      changed(KitConst.slotfcService_lastAction);
      // From here on, changed forwards edits to the serial settings to the native side.
      this.bStarted = 1;
    }
  }
  
  /**
   * Counts, depth first, every descendant of component for which type.is returns nonzero; the
   * component itself is not counted. Example: an app with one matching child that has no children
   * returns 1.
   */
  public int search(Component component, Type type)
  {
    int i = 0;
    App app = Sys.app;
    // A children id of 65535 means the component has no children. Ids are masked to 16 bits before
    // the check and before each lookup.
    if ((component.children & 0xFFFF) != 65535)
    {
      Component child;
      for (child = app.lookup(component.children & 0xFFFF); child != null; child = app.lookup(child.nextSibling & 0xFFFF))
      {
        if (child.type.is(type) != 0) {
          i++;
        }
        // Recursion adds matches from deeper levels, so a match nested under a non-matching child
        // still counts.
        i += search(child, type);
      }
    }
    return i;
  }
  
  public int ComponentCount(Type type)
  {
    return search(Sys.app, type);
  }
  
  /**
   * When more than one component of comp's type exists in the app, this returns 1 and records comp
   * together with the current tick count. execute removes that comp once more than 50000000 ticks
   * have passed. Only one pending comp is held, so a later call replaces it.
   */
  public byte CheckDuplicate(Component comp)
  {
    if (ComponentCount(comp.type) > 1)
    {
      this.comp = comp;
      this.last = Sys_n.ticks(Sys.context);
      return 1;
    }
    return 0;
  }
  
  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typefcService;
    this.availableBlocks = 150;
    this.availableMemory = 5120;
    this.connected = 0;
    // These are the defaults the slots show before the first sync. lastAction starts as a copy of
    // str5.
    this.lastAction._iInit(100);
    this.lastAction.copyFromStr(KitConst.str5);
    this.commPort = 1;
    this.baudRate = 1;
    this.parity = 2;
    this.stopBit = 0;
    this.deviceId = 1;
    this.comp = null;
    this.bStarted = 0;
    this.data._iInit();
  }
}
