/*
 * Keeps the platform's id and version in buffers of 64 and 32 bytes, set up in _iInit. Here
 * refreshMemory and notify do nothing, and restart and reboot pass to the app when there is one.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/** The service that stands for the platform the app runs on. */
public class PlatformService extends Service
{
  public Buf platformId = new Buf();
  public long memAvailable;
  public Buf platformVer = new Buf();

  public void _iInit() { super._iInit(); type = KitConst.typePlatformService; platformId._iInit(64); platformVer._iInit(32); }

  /** Each scan, memAvailable takes the platform's free memory. */
  public void execute() { refreshMemory(); }

  /** Sets memAvailable from the platform; each platform gives its own. */
  public void refreshMemory() {}

  public void updatePlatformId(StrRef id)
  {
    // copyFromStr writes the Buf in place without comparing, so the change event is raised here on
    // every call.
    platformId.copyFromStr(id);
    changed(KitConst.slotPlatformService_platformId);
  }

  /** Tells the platform of a setting that a service took up (such as the port it listens on). */
  public void notify(StrRef key, StrRef val) {}

  public void restart() { if (Sys.app != null) Sys.app.restart(); }

  public void reboot() { if (Sys.app != null) Sys.app.reboot(); }
}
