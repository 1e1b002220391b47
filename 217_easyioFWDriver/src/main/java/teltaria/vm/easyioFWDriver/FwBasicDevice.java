package teltaria.vm.easyioFWDriver;

import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * A device holds one row in its network's device table and keeps a 32-row table of point ids. Its
 * execute only flags when a ping is due.
 */
public abstract class FwBasicDevice extends FwDevice
{

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////  

  public void start()
  {
    // If the Parent Network are absent or NULL then set the
    // status to FAULT

    if (getNetwork() == null)
    {
      this.setInt(KitConst.slotFwDevice_status, 2); // fault
      return;
    }

    // Register this device within the network to allocate a Index

    this.setInt(KitConst.slotFwDevice_index, getNetwork().registerDevice(this.id & 0xffff));

    // Failed to allocate a Index then set the status to FAULT

    if (this.index == -1)
    {
      this.setInt(KitConst.slotFwDevice_status, 2);
      return;
    }

    // Reset The Retry Count

    retryCount = 0;

    // If the network is a FwBasicNetwork then enable the PING

    if (getNetwork().type.is(KitConst.typeFwBasicNetwork) != 0)
    {
      // Setting the due time to now makes execute raise a ping on the first later tick.
      nextPingTime = FwNetwork.getTick();
    }
  }

  public void stop()
  {
    // If the Parent Network are absent or NULL then set the
    // status to FAULT

    if (getNetwork() == null)
    {
      this.setInt(KitConst.slotFwDevice_status, 2);
      return;
    }

    // Register this device within the network to obtain its Index

    this.setInt(KitConst.slotFwDevice_index, getNetwork().registerDevice(this.id & 0xffff));

    // Failed to allocate a Index then set the status to FAULT

    if (this.index == -1)
    {
      this.setInt(KitConst.slotFwDevice_status, 2);
      return;
    }

    // The index becomes -1 only when the row held an id. If the row was already empty, the index
    // is left as it is.
    if (getNetwork().unregisterDevice(this.index) == 0)
      this.setInt(KitConst.slotFwDevice_index, -1);

  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Enable the device to start a PING

    if (slot.name == KitConst.str6)
      this.nextPingTime = 0;
  }


////////////////////////////////////////////////////////////////
// Device Ping
////////////////////////////////////////////////////////////////   

  public byte isDown()
  {
    // status 1 is down
    return this.status == 1 ? (byte)1 : (byte)0;
  }

  public byte isDevicePing()
  {
    return devicePing;
  }
  
  public void ping()
  {
    // A due time of 0 makes execute raise a ping on its next pass, if the device is enabled and
    // registered.
    this.nextPingTime = 0;
  }

  public void execute()
  {
    // Disabled devices and devices without a table row never schedule pings.
    if ((this.enable != 1) || (this.index == -1))
      return;

    long now = FwNetwork.getTick();

    // A pending ping is not re-armed. With now 1000 and a pingFrequency of 60000, the next ping is
    // due after 61000.
    if ((devicePing != 1) && (now > nextPingTime))
    {
      nextPingTime = now + getNetwork().pingFrequency;
      devicePing = 1;
    }

  }

////////////////////////////////////////////////////////////////
// Utilities
////////////////////////////////////////////////////////////////   

  public FwBasicNetwork getNetwork()
  {
    App app = Sys.app;
    // This walks up the parent chain, using each parent id as unsigned 16 bits, until it finds a
    // FwBasicNetwork. It returns null if there is none.
    Component comp = app.lookup(this.parent & 0xffff);

    while (comp != null)
    {
      if (comp.type.is(KitConst.typeFwBasicNetwork) != 0)
        return (FwBasicNetwork)comp;

      comp = app.lookup(comp.parent & 0xffff);
    }

    return null;
  }

  public int registerPoint(int pntid)
  {
    // the point table holds 32 entries
    for (int i = 0; i < 32; i++)
    {
      // A row already holding this id is reused, otherwise the first free (zero) row is taken. It
      // returns -1 when all 32 rows are in use.
      if ((getPointId(i) == 0) || (getPointId(i) == pntid))
      {
        pntId.bytes[2 * i] = (byte)(pntid >> 8);
        pntId.bytes[2 * i + 1] = (byte)pntid;
        return i;
      }
    }
    return -1;
  }

  public int unregisterPoint(int pntIndex)
  {
    // It returns 0 when an id was cleared and -1 when the row was already empty.
    if (getPointId(pntIndex) != 0)
    {
      pntId.bytes[2 * pntIndex] = 0;
      pntId.bytes[2 * pntIndex + 1] = 0;
      return 0;
    }
    else
      return -1;
  }

  public int getPointId(int pntRow)
  {
    return ((pntId.bytes[2 * pntRow] & 0xff) << 8) | (pntId.bytes[2 * pntRow + 1] & 0xff);
  }

  public FwBasicPoint getPoint(int pntRow)
  {
    int pntId = getPointId(pntRow);

    // An id of 0 means an empty row. The result is also null when the id no longer resolves to a
    // FwBasicPoint.
    if (pntId != 0)
    {
      Component comp = Sys.app.lookup(pntId);
      if ((comp != null) && (comp.type.is(KitConst.typeFwBasicPoint) != 0))
        return (FwBasicPoint)comp;
    }
    return null;
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////
  public byte devicePing;  // Ping
  /**
   * execute raises the next ping once the tick passes this value.
   */
  public long nextPingTime;

  public int retryCount; // Retry Counter
  // R/W Point Table
  public Buf pntId = new Buf();
  public static int MAX_POINT;

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
   super._iInit(); 

    this.type = KitConst.typeFwBasicDevice;

    this.retryCount = 0;
    this.devicePing = 0;
    this.nextPingTime = 0;

    // The table is sized to the 32 rows that registerPoint scans, two bytes per id.
    this.pntId._iInit(64);
  }

  public void doPing()
  {
  }

  public void pingComplete()
  {
    // Clearing the flag lets execute schedule the next ping.
    this.devicePing = 0;
  }

  public void pingFail()
  {
    // A failed ping gives status 1, so isDown returns 1.
    this.setInt(KitConst.slotFwDevice_status, 1); // down
  }

  public void pingOk()
  {
    this.setInt(KitConst.slotFwDevice_status, 0); // ok
  }

}
