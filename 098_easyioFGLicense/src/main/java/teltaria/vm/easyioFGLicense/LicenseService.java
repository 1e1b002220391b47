/*
 * Tracks the license state of a service. On start it copies the host id from the platform service
 * and verifies the unlock code through Lib_n. verifyLicense sets valid and expired, fills
 * expiredDate from the code and writes a fault text, reporting each buffer change through changed.
 * Because changed re-runs verification when the unlockCode slot changes, editing the code
 * refreshes the status. _iInit sizes the buffers and starts in the not-valid, expired state.
 */
package teltaria.vm.easyioFGLicense;

import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class LicenseService
  extends Service
{
  public Buf faultCause = new Buf();
  public Buf hostId = new Buf();
  public Buf unlockCode = new Buf();
  public Buf expiredDate = new Buf();
  public byte valid;
  public byte expired;
  
  public void verifyLicense()
  {
    if (Lib_n.LicenseVerify(KitConst.str6, KitConst.str1, Buf_n.toStr(this.unlockCode, Sys.context), Sys.context) > 0)
    {
      setBool(KitConst.slotLicenseService_valid, (byte)1);
      this.expiredDate.copyFromStr(Lib_n.LicenseGetDate(Buf_n.toStr(this.unlockCode, Sys.context), Sys.context));
      changed(KitConst.slotLicenseService_expiredDate);
      // Only a result of exactly 1 marks the license expired; any other value clears the flag and
      // empties faultCause.
      if (Lib_n.IsExpired(Buf_n.toStr(this.expiredDate, Sys.context), Sys.context) == 1)
      {
        setBool(KitConst.slotLicenseService_expired, (byte)1);
        this.faultCause.copyFromStr(KitConst.str2);
        changed(KitConst.slotLicenseService_faultCause);
      }
      else
      {
        setBool(KitConst.slotLicenseService_expired, (byte)0);
        this.faultCause.copyFromStr(KitConst.str3);
        changed(KitConst.slotLicenseService_faultCause);
      }
    }
    else
    {
      setBool(KitConst.slotLicenseService_valid, (byte)0);
      this.faultCause.copyFromStr(KitConst.str4);
      changed(KitConst.slotLicenseService_faultCause);
    }
  }
  
  public byte isLicenseOk()
  {
    verifyLicense();
    // Returns 1 only when valid is nonzero and expired is not 1; for example, valid 1 with expired
    // 0 gives 1.
    return (this.valid != 0 && this.expired != 1) ? (byte)1 : (byte)0;
  }
  
  public void start()
  {
    Service service = Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    this.hostId.copyFromStr(Buf_n.toStr(((EasyIOPlatform)service).hostId, Sys.context));
    changed(KitConst.slotLicenseService_hostId);
    isLicenseOk();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // re-check the license whenever the unlock code slot changes
    if (slot.name == KitConst.str5) {
      verifyLicense();
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLicenseService;
    this.faultCause._iInit(128);
    this.hostId._iInit(100);
    this.unlockCode._iInit(100);
    this.expiredDate._iInit(100);
    this.valid = 0;
    this.expired = 1;
  }
}
